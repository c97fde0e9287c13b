/*
 * Lists Bluetooth search results by name and address and marks at most one row as checked. Each
 * getView binds the adapter's own @BindView fields to the row being returned and then lets
 * MyHolder fill them, so the fields always point at the most recently bound row and binding must
 * come before setData. addDevice keeps addresses unique, while setCheckItem and setCurrentP move
 * the check mark and redraw the list.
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
import com.inuker.bluetooth.library.search.SearchResult;

import java.util.List;

public class CheckListAdapter extends IBaseAdapter<SearchResult> {

    @BindView(R.id.check)
    ImageView check;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    TextView name;
    /**
     * -1 matches no position, so every row shows the unchecked image until a position is chosen.
     */
    private int checkItemPosition = -1;

    public CheckListAdapter(Context context) {
        super(context);
    }

    public CheckListAdapter(Context context, List<SearchResult> data) {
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
        // Repoints check, address and name at this row's views; setData below writes through those
        // fields.
        ButterKnife.bind(this, convertView);
        holder.setData(mContext, mItemList.get(position), position);

        return convertView;
    }

    /**
     * Returns the given position unchanged after redrawing.
     */
    public int setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
        return position;
    }

    public void setCurrentP(int currentP) {
        checkItemPosition = currentP;
        notifyDataSetChanged();
    }

    public void addDevice(SearchResult profile) {
        if (mItemList.size() == 0) {
            mItemList.add(profile);
            notifyDataSetChanged();
        } else {
            // A result whose address is already listed is dropped, e.g. a second result with an
            // existing address keeps the first entry and its name.
            if (!checkDevice(profile)) {
                mItemList.add(profile);
                notifyDataSetChanged();
            }
        }
    }


    private boolean checkDevice(SearchResult profile) {
        boolean isRepeat = false;
        for (SearchResult entity : mItemList) {
            // Matching is by address only, with equals on the new result's address.
            if (profile.getAddress().equals(entity.getAddress())) {
                isRepeat = true;
                break;
            }
        }
        return isRepeat;
    }

    class MyHolder extends IHolder<SearchResult> {

        MyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Context context, SearchResult item, int position) {
            check.setVisibility(View.VISIBLE);
            name.setText(item.getName());
            address.setText(item.getAddress());
            // Only the row whose position equals checkItemPosition gets i_yes; all other rows get
            // i_no.
            if (checkItemPosition == position) {
                check.setImageResource(R.mipmap.i_yes);
            } else {
                check.setImageResource(R.mipmap.i_no);
            }
        }

    }
}
