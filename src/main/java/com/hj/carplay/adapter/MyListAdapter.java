/*
 * Shows a list of strings through BaseRecyclerAdapter. iHolder wraps each view in a MyHolder with
 * the given type; the holder looks up its text view only when the type is -1 and then sets each
 * row's text to the string at its position.
 */
package com.hj.carplay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseHolder;
import com.hj.carplay.base.BaseRecyclerAdapter;

import java.util.List;

public class MyListAdapter extends BaseRecyclerAdapter<String> {
    public MyListAdapter(Context context, List<String> datas, int type) {
        super(context, datas, type);
    }

    @Override
    public BaseHolder iHolder(View view, int type) {
        return new MyHolder(view, type);
    }

    private class MyHolder extends BaseHolder<String> {

        private TextView itemContent;

        private MyHolder(View itemView, int type) {
            super(itemView, type);
            initView(itemView, type);
        }

        @Override
        public void initView(View itemView, int type) {
            // For any other type itemContent is left unset.
            if (type == -1) {
                itemContent = itemView.findViewById(R.id.itemContent);
            }
        }

        @Override
        public void initData(Context mContext, List<String> datas, int position) {
            // The row text is the string at the same position in datas.
            String s = datas.get(position);
            itemContent.setText(s);
        }
    }

}
