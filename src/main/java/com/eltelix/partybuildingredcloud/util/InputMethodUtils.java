/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager.
 */
package com.eltelix.partybuildingredcloud.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class InputMethodUtils {

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    public static void showInputMethod(View view) {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 收起 view 所在窗口的软键盘
     */
    public static void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the window token, so any attached view of that window can be passed.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
