/*
 * Base for lists with several row types: subclasses supply view types and holders, and this class
 * stores the data list. Its inserts convert list indexes to adapter positions by adding the header
 * count before notifying.
 */
package com.hj.carplay.base;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

/**
 * 描述： 抽象的 BaseRecyclerTypeAdapter。子类需要实现 onCreateViewHolder，getItemViewType 两个方法
 */

public abstract class BaseRecyclerTypeAdapter<T> extends BaseListAdapter {


    @NonNull
    @Override
    public abstract BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public abstract int getItemViewType(int position);

    public BaseRecyclerTypeAdapter(Context mContext, List<T> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }


    /**
     * 添加普通 item
     *
     * @param item item 数据
     */
    public void addData(@NonNull T item) {
        this.dataList.add(item);
        // The new item's adapter position is its list index plus the header count; with 1 header
        // and 4 items after the add, position 4 is notified.
        this.notifyItemInserted(dataList.size() - 1 + getHeaders());
        // 不加会导致找不到ViewHolder
        compatibilityDataSizeChanged(1);
    }

    /**
     * 根据 position 索引插入 item
     *
     * @param position 插入索引
     * @param item     item 数据
     */
    public void addData(@IntRange(from = 0) int position, @NonNull T item) {
        this.dataList.add(position, item);
        // A list index of 0 becomes adapter position getHeaders(), so an insert lands after the
        // headers.
        this.notifyItemInserted(position + getHeaders());
        // 不加会导致找不到ViewHolder
        compatibilityDataSizeChanged(1);
    }


    @NonNull
    public List<T> getData() {
        // Returns the live list; changing it directly sends no notification.
        return this.dataList;
    }

    // 主要用于兼容 添加数据或者移除数据后列表为空的情况 StaggeredGridLayoutManager
    protected void compatibilityDataSizeChanged(int size) {
        // 当前数据大小
        int dataSize = dataList == null ? 0 : dataList.size();
        // With size 1, the sizes match only when the list has just gone from empty to one item,
        // and then the whole list is redrawn.
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }
}
