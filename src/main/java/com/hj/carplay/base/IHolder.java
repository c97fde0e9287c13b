/*
 * Base for row holders: the constructor keeps nothing from the view, and subclasses bind the row
 * in setData.
 */
package com.hj.carplay.base;

import android.content.Context;
import android.view.View;

public abstract class IHolder<T> {

    public IHolder(View itemView) {
    }

    public abstract void setData(Context context, T data, int position);
}
