/*
 * Generic RecyclerView adapter base that places header views before a data list and footer views
 * after it. Positions below the header count are headers, and positions at or past headers plus
 * data size are footers. Header and footer views are kept in SparseArrayCompat maps keyed by int,
 * and onBindViewHolder binds only data rows, passing the holder the position with the headers
 * subtracted.
 */
package com.hj.carplay.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import timber.log.Timber;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected Context mContext;
    /**
     * Must be set before getItemCount or isFooterView run, since both call size() on it.
     */
    protected List<T> dataList;

    private final int BASE_ITEM_TYPE_HEADER = 10000;
    private final int BASE_ITEM_TYPE_FOOTER = 20000;
    public final int BASE_ITEM_TYPE_FOOTER_LOADING = 30000;

    protected SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    protected SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();

    public BaseListAdapter() {

    }

    public void addHeaderView(View headerView) {
        Timber.e("key=" + (BASE_ITEM_TYPE_HEADER + mHeaderViews.size()));
        // Default keys count up from the base: with one header stored, the next one gets 10001.
        // Putting an existing key replaces that view without changing the count.
        mHeaderViews.put(BASE_ITEM_TYPE_HEADER + mHeaderViews.size(), headerView);
    }

    public void addHeaderView(int key, View headerView) {
        Timber.e("key=" + (BASE_ITEM_TYPE_HEADER + mHeaderViews.size()));
        mHeaderViews.put(key, headerView);
    }

    public void addFooterView(View headerView) {
        mFootViews.put(BASE_ITEM_TYPE_FOOTER + mFootViews.size(), headerView);
    }

    public void addFooterView(int key, View headerView) {
        Timber.e("key=" + (BASE_ITEM_TYPE_FOOTER + mFootViews.size()));
        mFootViews.put(key, headerView);
    }

    public boolean isHeaderView(int position) {
        return position < getHeaders();
    }

    public boolean isFooterView(int position) {
        return position >= getHeaders() + dataList.size();
    }

    public int getHeaders() {
        return mHeaderViews.size();
    }

    public int getFooters() {
        return mFootViews.size();
    }

    public View getItemViewById(int id, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(id, parent, false);
    }

    /**
     * 获取header和footer之后的item位置
     *
     * @param viewHolder
     * @return
     */
    private int getRelativePosition(RecyclerView.ViewHolder viewHolder) {
        // Example: with 2 headers, layout position 5 maps to data index 3.
        return viewHolder.getLayoutPosition() - getHeaders();
    }

    @Override
    public int getItemCount() {
        return getHeaders() + getFooters() + dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // Header and footer rows are not bound here; only data rows reach initData.
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        int relativePosition = getRelativePosition(holder);
        holder.initData(mContext, dataList, relativePosition);
    }
}
