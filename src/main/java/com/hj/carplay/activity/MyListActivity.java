/*
 * Demo list screen that fills a RecyclerView with 20 placeholder rows inside a swipe layout that
 * refreshes from the top and loads more from the bottom. Each swipe waits 500 ms, then updateData
 * either replaces the list with 10 new rows or appends 10. It then notifies the adapter and stops
 * the spinner. Both the adapter and the refresh handlers share the single dataList.
 */
package com.hj.carplay.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.hj.carplay.R;
import com.hj.carplay.adapter.MyListAdapter;
import com.hj.carplay.base.BaseActivity;
import com.hj.carplay.base.BaseItemDecoration;
import com.hj.carplay.widget.TitleBarView;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的描述：列表显示
 */
public class MyListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    SuperSwipeRefreshLayout refreshView;
    /**
     * Set back to 1 on a pull-down and raised by one on each pull-up; updateData does not read it.
     */
    private int currentPage = 1;
    private MyListAdapter adapter;

    /**
     * Shared with the adapter, so it must be changed in place; replacing the list object would
     * leave the adapter showing the old one.
     */
    private List<String> dataList = new ArrayList<>();

    @Override
    public void initData(Context context) {
        titleBar.setTitleText("列表显示");
        for (int i = 0; i < 20; i++) {
            dataList.add("一句话签名" + i);
        }
        refreshView.setColorSchemeColors(ContextCompat.getColor(context, R.color.dialog_edit_hint_color));
        // BOTH turns on pull-down refresh and pull-up loading together.
        refreshView.setDirection(SuperSwipeRefreshLayout.Direction.BOTH);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyListAdapter(context, dataList, R.layout.item_list);
        BaseItemDecoration itemDecoration = new BaseItemDecoration(context, adapter, 8, R.color.transparent);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        refreshView.setOnRefreshListener(direction -> {
            if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                currentPage = 1;
                /*下拉刷新*/
                new Handler().postDelayed(() -> updateData(direction), 500);
            } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                currentPage++;
                /*底部加载*/
                new Handler().postDelayed(() -> updateData(direction), 500);
            }
        });
        // Stops any spinner so the screen starts idle with the 20 initial rows.
        refreshView.setRefreshing(false);
    }

    @Override
    public void back(View view) {
        finish();
    }

    private void updateData(SuperSwipeRefreshLayout.Direction direction) {

        if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
            // Cleared and refilled in place: a refresh from 30 rows leaves exactly 10.
            dataList.clear();
            dataList.addAll(addData());
        } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
            dataList.addAll(addData());
            // Posting the scroll runs it after the layout pass that adds the rows, so the list
            // moves 160 px and shows some of the new items; for example 20 rows grow to 30.
            recyclerView.post(() -> {
                //向下滚动一段距离，露出新加载的数据
                recyclerView.smoothScrollBy(0, 160);
            });
        }
        adapter.notifyDataSetChanged();
        // Only TOP stays enabled when the list is empty; addData always returns 10 rows, so after
        // an update this always selects BOTH.
        refreshView.setDirection(dataList.isEmpty() ? SuperSwipeRefreshLayout.Direction.TOP : SuperSwipeRefreshLayout.Direction.BOTH);
        refreshView.setRefreshing(false);
    }

    private List<String> addData() {
        // Builds a fresh list each call, so every load adds the same 10 labels again.
        List<String> addList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            addList.add("加载的数据" + i);
        }
        return addList;
    }


    @Override
    public int getLayoutById() {
        return R.layout.activity_list;
    }
}
