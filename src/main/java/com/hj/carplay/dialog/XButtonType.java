/*
 * Selects which of the dialog's two buttons TextUpdatePsView hides, if any.
 */
package com.hj.carplay.dialog;

public enum XButtonType {

    /**
     * 隐藏取消按钮
     */
    HIDE_CANCEL,

    /**
     * 隐藏确认按钮
     */
    HIDE_CONFIRM,

    /**
     * 都不隐藏
     */
    SHOW_BOTH,
}
