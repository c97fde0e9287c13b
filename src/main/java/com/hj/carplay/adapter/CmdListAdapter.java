/*
 * Shows CmdObjectBean commands as item_cmd rows with an icon, a background and text. getView binds
 * the adapter's own fields to the returned row and MyHolder then writes the item's text, icon
 * resource and background resource through them, so binding must precede setData. setList appends
 * to the current items.
 */
package com.hj.carplay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hj.carplay.R;
import com.hj.carplay.base.IBaseAdapter;
import com.hj.carplay.base.IHolder;
import com.hj.carplay.been.CmdObjectBean;

import java.util.List;

public class CmdListAdapter extends IBaseAdapter<CmdObjectBean> {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.iconBg)
    LinearLayout iconBg;

    public CmdListAdapter(Context context, List<CmdObjectBean> data) {
        super(context, data);
    }




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_cmd, null);
            holder = new MyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // After this call icon, text and iconBg refer to this row's views, which setData relies
        // on.
        ButterKnife.bind(this, convertView);
        holder.setData(mContext, mItemList.get(position), position);

        return convertView;
    }

    /**
     * Appends rather than replaces: passing the same list twice shows each entry twice.
     */
    public void setList(List<CmdObjectBean> entityList) {
        mItemList.addAll(entityList);
        notifyDataSetChanged();
    }

    class MyHolder extends IHolder<CmdObjectBean> {

        MyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Context context, CmdObjectBean item, int position) {
            text.setText(item.getText());
            // getIcon and getBgResId are used directly as resource ids.
            icon.setImageResource(item.getIcon());
            iconBg.setBackgroundResource(item.getBgResId());
        }

    }
}
