/*
 * Callback contract with a single onDismiss method that takes and returns nothing.
 */
package com.branelin.kaitu.lantern.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
