/*
 * Base for ListView-style adapters that hold a list of items. addItems, setItems and clearItems
 * each change the list and then call notifyDataSetChanged. Subclasses build the rows in getView.
 */
package com.hj.carplay.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class IBaseAdapter<T> extends BaseAdapter {

    protected List<T> mItemList = new ArrayList<>();
    protected Context mContext;

    public IBaseAdapter(Context mContext, List<T> mItemList) {
        this.mContext = mContext;
        // Stores the caller's list itself, so addItems and clearItems also change that list.
        this.mItemList = mItemList;
    }

    public IBaseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addItems(List<T> mItemList) {
        // With the one-argument constructor, this appends to the initial empty ArrayList.
        this.mItemList.addAll(mItemList);
        notifyDataSetChanged();
    }

    public void setItems(List<T> mItemList) {
        //复制一份：不清空调用方的列表，传入当前列表也不会丢数据
        this.mItemList = new ArrayList<>(mItemList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        mItemList.clear();
        notifyDataSetChanged();
    }

    public List<T> getmItemList() {
        return mItemList;
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position, so an item's ID changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
