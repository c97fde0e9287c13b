/*
 * Lists fingerprint slots with a name and a registered state, where each Integer item is 0 for
 * unregistered and any other value for registered. itemType picks the layout: 1 labels rows with
 * the car_fingerprint string, 2 with the zd_fingerprint string, and 0 shows ten slots, the first
 * five with car_fingerprint and the rest with zd_fingerprint. The int constructor pre-fills zeros,
 * setList picks the slice of a ten-entry source for the type, and changeP updates one slot.
 * getView binds the adapter's fields to the row before MyHolder writes to them.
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
import com.hj.carplay.utils.LogUtils;

import java.util.List;

public class PrintListAdapter extends IBaseAdapter<Integer> {

    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    TextView name;
    /**
     * 1 and 2 select a five-slot list, any other value the full list.
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public PrintListAdapter(Context context, int itemType) {
        super(context);
        this.itemType = itemType;
        // Types 1 and 2 start with five slots, any other type with ten, all 0 so every slot reads
        // as unregistered.
        int max;
        if (itemType == 1 || itemType == 2) {
            max = 5;
        } else {
            max = 10;
        }
        for (int i = 0; i < max; i++) {
            mItemList.add(0);
        }
        LogUtils.e("mItemList="+mItemList.size());
    }

    /**
     * This constructor leaves itemType at its default 0, so rows use the ten-slot naming.
     */
    public PrintListAdapter(Context context, List<Integer> data) {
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
        ButterKnife.bind(this, convertView);
        holder.setData(mContext, mItemList.get(position), position);

        return convertView;
    }

    public void setList(List<Integer> list) {
        mItemList.clear();
        // Type 1 takes indices 0 to 4 and type 2 takes 5 to 9, so type 2 needs at least ten
        // entries; other types copy the whole list.
        if (itemType == 1) {
            mItemList.add(list.get(0));
            mItemList.add(list.get(1));
            mItemList.add(list.get(2));
            mItemList.add(list.get(3));
            mItemList.add(list.get(4));
        } else if (itemType == 2) {
            mItemList.add(list.get(5));
            mItemList.add(list.get(6));
            mItemList.add(list.get(7));
            mItemList.add(list.get(8));
            mItemList.add(list.get(9));
        } else
            mItemList.addAll(list);
        notifyDataSetChanged();
    }

    public void changeP(int p, int state) {
        // p indexes the current list, so for types 1 and 2 it ranges 0 to 4; e.g. changeP(2, 1)
        // marks the third row registered.
        mItemList.set(p, state);
        notifyDataSetChanged();
    }


    class MyHolder extends IHolder<Integer> {

        MyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Context context, Integer item, int position) {
            if (itemType == 2) {
                // Numbering starts at 1 in each list: position 0 shows "-1".
                name.setText(context.getString(R.string.zd_fingerprint) + "-" + (position + 1));
            } else if (itemType == 1) {
                name.setText(context.getString(R.string.car_fingerprint) + "-" + (position + 1));
            } else if (itemType == 0) {
                // Positions 0 to 4 use car_fingerprint and 5 to 9 zd_fingerprint, keeping the
                // running number, e.g. position 7 shows zd_fingerprint followed by "-8".
                if (position < 5) {
                    name.setText(context.getResources().getString(R.string.car_fingerprint) + "-" + (position + 1));
                }
                if (position > 4) {
                    name.setText(context.getResources().getString(R.string.zd_fingerprint) + "-" + (position + 1));
                }

            }
            // Any non-zero value counts as registered.
            if (item == 0) {
                address.setText(context.getString(R.string.unregister_fingerprint));
            } else {
                address.setText(context.getString(R.string.registered_fingerprint));
            }
        }

    }
}
