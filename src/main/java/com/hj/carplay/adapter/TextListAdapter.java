/*
 * Displays Integer items in the hj_pop_item_text_check row layout, binding the adapter's check,
 * address and name fields to each returned row before MyHolder writes into them. MyHolder fills
 * name and address with fixed text and does not read the item value. setList appends the given
 * items to those already held.
 */
package com.hj.carplay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hj.carplay.R;
import com.hj.carplay.base.IBaseAdapter;
import com.hj.carplay.base.IHolder;

import java.util.List;

public class TextListAdapter extends IBaseAdapter<Integer> {

    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    TextView name;
    private int itemType;

    public TextListAdapter(Context context, int itemType) {
        super(context);
        this.itemType = itemType;
    }

    /**
     * This constructor leaves itemType at its default 0.
     */
    public TextListAdapter(Context context, List<Integer> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.hj_pop_item_text_check, null);
            holder = new MyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // Points the adapter's fields at this row so setData writes into the returned view.
        ButterKnife.bind(this, convertView);
        holder.setData(mContext, mItemList.get(position), position);

        return convertView;
    }
    public void setList(List<Integer> strings) {
        // Appends; items already in the list are kept.
        mItemList.addAll(strings);
        notifyDataSetChanged();
    }


    class MyHolder extends IHolder<Integer> {

        MyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Context context, Integer item, int position) {
            // Every row gets the same text whatever its item or position.
            name.setText("123");
            address.setText("123");
        }

    }
}
