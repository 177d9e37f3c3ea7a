/*
 * Callback base with one handler for JSON parse errors and one for I/O errors.
 */
package com.branelin.common.countrypick;

import java.io.IOException;

import org.json.JSONException;

public abstract class ExceptionCallback {
    abstract public void onJSONException(JSONException e);
    abstract public void onIOException(IOException e);

}
