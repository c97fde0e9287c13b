/*
 * Abstract RecyclerView holder used by BaseListAdapter; the constructor passes only itemView
 * upward and ignores type, and subclasses bind rows in initData using a position counted after the
 * headers.
 */
package com.hj.carplay.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView, int type) {
        super(itemView);
    }

    /**
     * 初始化View
     *
     * @param itemView
     */
    public abstract void initView(View itemView, int type);

    /**
     * 初始化数据
     *
     * @param context
     * @param data
     * @param position
     */
    public abstract void initData(Context context, List<T> data, int position);
}
