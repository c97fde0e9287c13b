// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker): a scrolling list of the items;
// tapping an item, or stopping a scroll with an item in the middle, selects it and reports it.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A single-choice ListView: a tap, or a scroll that stops with an item at the view's centre,
 * checks that item and reports it to the listener, while setData checks the first item without
 * reporting it.
 */
public class WheelPicker extends ListView {

    private OnItemSelectedListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener((parent, view, position, id) -> select(position));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                int middle = pointToPosition(getWidth() / 2, getHeight() / 2);
                if (state == SCROLL_STATE_IDLE && middle != INVALID_POSITION) {
                    select(middle);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    public void setData(List data) {
        setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_activated_1, data));
        setItemChecked(0, true);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        setItemChecked(position, true);
        if (listener != null) {
            listener.onItemSelected(this, getItemAtPosition(position), position);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
