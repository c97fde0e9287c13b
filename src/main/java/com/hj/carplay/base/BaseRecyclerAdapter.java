/*
 * Adapter for a RecyclerView list with one item layout plus header and footer views kept in the
 * inherited mHeaderViews and mFootViews maps. Positions run headers first, then dataList rows,
 * then footers. getItemViewType gives a header or footer its key from its map and a data row
 * TYPE_NORMAL. onCreateViewHolder then maps that type back to the stored view, or inflates
 * mLayoutId, and hands the view to the subclass's iHolder.
 */
package com.hj.carplay.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 描述 ：适用于数据类型固定的 RecyclerView 列表展示适配器. 带有头布局和尾布局
 **/

public abstract class BaseRecyclerAdapter<T> extends BaseListAdapter<T> {

    private int mLayoutId;
    /**
     * Header and footer keys must differ from -1; otherwise onCreateViewHolder would match a
     * normal row to that header or footer view.
     */
    protected final int TYPE_NORMAL = -1;
    // 用于标记HeadView 是否需要自适应大小 例:当HeadView USe GridLayout 的时候 请将此字段标记为true
    public boolean isWrapContent = false;

    /**
     * Receives either the stored header or footer view with its key as viewType, or the freshly
     * inflated item view with TYPE_NORMAL.
     */
    public abstract BaseHolder iHolder(View view, int viewType);

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.dataList = data;
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 头布局
        if (getHeaders() > 0) {
            // Header keys are matched by a linear scan of the map indexes.
            for (int i = 0; i < getHeaders(); i++) {
                if (mHeaderViews.keyAt(i) == viewType) {
                    return iHolder(mHeaderViews.get(mHeaderViews.keyAt(i)), viewType);
                }
            }
        }

        // 尾布局
        if (getFooters() > 0) {
            for (int i = 0; i < getFooters(); i++) {
                if (mFootViews.keyAt(i) == viewType) {
                    return iHolder(mFootViews.get(mFootViews.keyAt(i)), viewType);
                }
            }
        }

        // When isWrapContent is true, null is passed instead of parent, so the inflated view does
        // not take the parent's layout params.
        return iHolder(getItemViewById(mLayoutId, isWrapContent ? null : parent), TYPE_NORMAL);

    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {   // 头布局 类型
            // A header's adapter position equals its index in the header map.
            return mHeaderViews.keyAt(position);
        }
        if (isFooterView(position)) {   // 尾布局 类型
            // Footer index is position minus headers minus data rows; with 2 headers and 5 rows,
            // position 7 gives footer index 0.
            return mFootViews.keyAt(position - getHeaders() - dataList.size());
        }

        return TYPE_NORMAL; // 通用布局 类型
    }

    /**
     * 根据position 移除指定position 条目，并更新后续position 的数据
     *
     * @param position 要更新数据的position
     * @param size     item 总长度
     */
    public void updateByNotifyItemRemoved(int position, int size) {
        notifyItemRemoved(position);
        // Rebinds every row from position to the end so position-based bindings refresh; position
        // 2 with size 10 rebinds 8 rows.
        notifyItemRangeChanged(position, size - position);
    }

    public void updateByNotifyItemInserted(int position, int size) {
        notifyItemInserted(position);
        notifyItemRangeChanged(position, size - position);
    }
}
