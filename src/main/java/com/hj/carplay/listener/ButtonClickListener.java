package com.hj.carplay.listener;

/**
 * Confirm (onNext) and cancel of a two-button prompt.
 */
public interface ButtonClickListener {

    void onNext();

    void onCancel();
}
