/*
 * Builds a centered pop-up with a title, a list and cancel/confirm buttons. It runs in one of five
 * modes, fixed by whichever constructor is used. Each constructor records the mode in type, the
 * adapter or string list to show and which button to hide. initData later reads these to size the
 * list, apply texts and button visibility through hideButton, then attach the adapter and an item
 * click listener. Row taps and button taps are reported through xClickListener, a field inherited
 * from BaseCenterView, and initData needs the bound views, so it must run after binding.
 */
package com.hj.carplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.adapter.CheckListAdapter;
import com.hj.carplay.adapter.PrintListAdapter;
import com.hj.carplay.adapter.TextListAdapter;
import com.hj.carplay.base.BaseCenterView;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructors take extra arguments, so this view cannot be inflated from XML; the annotation
 * silences the lint warning about missing standard view constructors.
 */
@SuppressLint("ViewConstructor")
public class CenterListView extends BaseCenterView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleSub)
    TextView titleSub;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.divider)
    TextView divider;
    @BindView(R.id.confirm)
    TextView confirm;

    // Selects the list mode: 0 and 2 plain text lists, 1 check list, 3 print list, 100 text list adapter
    private int type = -1;
    /**
     * Set only by the item click listeners of types 1, 3 and 100. In every other mode it stays -1.
     */
    private int currentPosition = -1;

    /**
     * hideButton applies these only when non-empty, otherwise the layout's own text stays; no
     * constructor here assigns cancelText, so the cancel button keeps its layout text.
     */
    private String titleText;
    private String cancelText;
    private String confirmText;
    private CheckListAdapter checkListAdapter;
    private PrintListAdapter printListAdapter;
    private TextListAdapter textListAdapter;
    /**
     * Used by modes 0 and 2; the constructors store the caller's list itself rather than a copy.
     */
    private List<String> dataList = new ArrayList<>();


    /**
     * Mode 1 keeps both buttons; title and confirm are string resource ids resolved at once, so
     * they must be valid ids.
     */
    public CenterListView(@NonNull Context context, int title, int confirm, CheckListAdapter adapter_data, PopClickListener listener) {
        super(context, listener);
        this.titleText = context.getString(title);
        this.confirmText = context.getString(confirm);
        this.checkListAdapter = adapter_data;
        type = 1;
    }

    /**
     * Print mode hides confirm, leaving cancel as the only button.
     */
    public CenterListView(@NonNull Context context, int title, int confirm, PrintListAdapter adapter_data, PopClickListener listener) {
        super(context, listener);
        this.titleText = context.getString(title);
        this.confirmText = context.getString(confirm);
        this.printListAdapter = adapter_data;
        buttonType = XButtonType.HIDE_CONFIRM;
        type = 3;
    }

    public CenterListView(@NonNull Context context, int title, int confirm, TextListAdapter adapter_data, PopClickListener listener) {
        super(context, listener);
        this.titleText = context.getString(title);
        this.confirmText = context.getString(confirm);
        this.textListAdapter = adapter_data;
        type = 100;
        buttonType = XButtonType.HIDE_CONFIRM;
    }

    /**
     * A titled string list with confirm hidden; its rows report their index.
     */
    public CenterListView(@NonNull Context context, int title, List<String> data, PopClickListener listener) {
        super(context, listener);
        this.titleText = context.getString(title);
        this.dataList = data;
        buttonType = XButtonType.HIDE_CONFIRM;
        type = 2;
    }


    /**
     * Though declared after some constructors, this initializer runs right after super returns and
     * before any constructor body, so the HIDE_CONFIRM assignments stick; only modes 0 and 1 keep
     * SHOW_BOTH.
     */
    private XButtonType buttonType = XButtonType.SHOW_BOTH;

    /**
     * Untitled string list: titleText stays null, so the title keeps its layout text.
     */
    public CenterListView(@NonNull Context context, List<String> data, PopClickListener listener) {
        super(context, listener);
        this.dataList = data;
        type = 0;
    }

    @Override
    public int getLayoutById() {
        return R.layout.hj_dialog_pop_parent;
    }

    @Override
    public void initData() {
        // The params object is changed in place, and heights are a share of screen height with the
        // multiply done first to limit integer truncation; on a 1920 px screen mode 1 gets
        // 1920*22/100 = 422 and mode 3 gets 633.
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        if (type == 1) {
            lp.height = DensityUtils.getScreenHeight(mContext) * 22 / 100;
        } else if (type == 3) {
            // Only a non-null print adapter whose item type is not 0 gets the subtitle shown and
            // its text set.
            if (printListAdapter != null && printListAdapter.getItemType() != 0) {
                titleSub.setVisibility(View.VISIBLE);
                titleSub.setText("查看教程");
            }
            lp.height = DensityUtils.getScreenHeight(mContext) * 33 / 100;
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Runs for every mode, applying texts and button visibility before the adapter is chosen.
        hideButton(buttonType);
        switch (type) {
            // Mode 0 registers no item click listener, so row taps report nothing and only the
            // buttons reach the listener.
            case 0:
                ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.hj_pop_item_text, R.id.contentText, dataList);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                listView.setAdapter(checkListAdapter);
                // Records the row and has the adapter mark it before notifying, so
                // currentPosition, the check mark and the reported index agree.
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    currentPosition = position;
                    checkListAdapter.setCheckItem(currentPosition);
                    if (xClickListener != null) {
                        xClickListener.onItemSelect(currentPosition);
                    }
                });
                break;
            case 2:
                // Only this mode recolours cancel, which is its single button since confirm is
                // hidden.
                cancel.setTextColor(ContextCompat.getColor(mContext, R.color.main_color_blue_2));
                ArrayAdapter<String> listAdapter = new ArrayAdapter<>(mContext, R.layout.hj_pop_item_text, R.id.contentText, dataList);
                listView.setAdapter(listAdapter);
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    if (xClickListener != null) {
                        xClickListener.onItemSelect(position);
                    }
                });
                break;
            case 3:
                listView.setAdapter(printListAdapter);
                // Records and reports the row but, unlike mode 1, asks the adapter to mark
                // nothing.
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    currentPosition = position;
                    if (xClickListener != null) {
                        xClickListener.onItemSelect(currentPosition);
                    }

                });

                break;
            case 100:
                listView.setAdapter(textListAdapter);
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    currentPosition = position;
                    if (xClickListener != null) {
                        xClickListener.onItemSelect(currentPosition);
                    }
                });
                break;
        }
    }

    /**
     * Cancel reports an empty string and confirm reports 0; the subtitle reports 100 only in mode
     * 3, so the listener tells the two taps apart by that number. Unlike the item listeners, these
     * calls assume xClickListener is set.
     */
    @OnClick({R.id.cancel, R.id.confirm,R.id.titleSub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                xClickListener.onButtonCancel("");
                break;
            case R.id.confirm:
                xClickListener.onButtonConfirm(0);
                break;
            case R.id.titleSub:
                if (type == 3){
                    xClickListener.onButtonConfirm(100);
                }
                break;
        }
    }

    /**
     * Hides one button plus the divider and gives the remaining button the left_right selector
     * background in place of its own; SHOW_BOTH changes no visibility. The parameter shadows the
     * int field type.
     */
    private void hideButton(XButtonType type) {
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }
        switch (type) {
            case SHOW_BOTH:
                break;
            case HIDE_CANCEL:
                divider.setVisibility(GONE);
                cancel.setVisibility(GONE);
                confirm.setBackgroundResource(R.drawable.sel_button_bg_color_click_left_right);
                break;
            case HIDE_CONFIRM:
                divider.setVisibility(GONE);
                confirm.setVisibility(GONE);
                cancel.setBackgroundResource(R.drawable.sel_button_bg_color_click_left_right);
                break;
        }
    }

}
