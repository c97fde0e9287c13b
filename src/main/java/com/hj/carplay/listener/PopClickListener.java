package com.hj.carplay.listener;

/**
 * Button and list callbacks of the popups (BaseCenterView subclasses).
 */
public interface PopClickListener {

    void onButtonCancel(Object parameter);

    void onButtonConfirm(Object parameter);

    void onItemSelect(Object parameter);
}
