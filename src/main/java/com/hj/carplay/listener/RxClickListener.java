package com.hj.carplay.listener;

/**
 * A throttled click, see RxViewUtils.click.
 */
public interface RxClickListener {

    void onNext();
}
