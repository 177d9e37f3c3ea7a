/*
 * Lazily created singleton holding one Activity reference, which AppApplication sets on each
 * activity creation and clears when that activity is destroyed.
 */
package com.branelin.kaitu.others;

import android.app.Activity;

public class ContextBean {
    private static ContextBean contextBean;
    private Activity activity;

    public static ContextBean getInstance() {
        if (contextBean == null) {
            contextBean = new ContextBean();
        }
        return contextBean;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity act) {
        activity = act;
    }
}
