/*
 * A collapsing app bar sits over a RecyclerView of the 26 letters A to Z, with a bar whose
 * background starts fully transparent. A one-shot global-layout listener records the bar's height
 * once it is measured. The app bar offset listener compares the remaining scroll range with that
 * height. When the remaining range fits within the bar, the bar turns opaque, a title appears and
 * the tab layout moves from containerScroll into containerTop; otherwise the reverse happens.
 * barHeight is the state shared by the two listeners.
 */
package com.hj.carplay.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseActivity;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.widget.BarLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ScrollImageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.barView)
    BarLinearLayout barView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.containerScroll)
    FrameLayout containerScroll;
    @BindView(R.id.containerTop)
    FrameLayout containerTop;

    private List<String> data;

    /**
     * Stays 0 until the first layout pass. With 0, the collapse test only passes when the
     * remaining range reaches 0, that is, at full collapse.
     */
    private int barHeight = 0;

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public int getLayoutById() {
        return R.layout.activity_scroll_image;
    }

    @Override
    public void initData(Context context) {
        tab.addTab(tab.newTab().setText("猜你喜欢"));
        tab.addTab(tab.newTab().setText("超级周末"));
        tab.addTab(tab.newTab().setText("今日特价"));
        tab.addTab(tab.newTab().setText("发现好店"));
        tvTitle.setText("");
        // mutate gives the bar its own drawable state, so the alpha changes here and in the offset
        // listener do not affect other views that share the same background resource.
        barView.getBackground().mutate().setAlpha(0);
        ivBack.getBackground().setAlpha(125);
        ivShare.getBackground().setAlpha(125);
        data = new ArrayList<>();
        // Character codes 65 to 90 give the strings "A" to "Z", 26 items.
        for (int i = 65; i <= 90; i++) {
            data.add(((char) i) + "");
        }
        barView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the height is read once
                // after measurement rather than on every layout.
                barView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                barHeight = barView.getHeight();
                LogUtils.e("barHeight=" + barHeight);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ListAdapter());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int total = appBarLayout.getTotalScrollRange();
            // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
            // scrolls up; abs turns it into the distance scrolled.
            int offset = Math.abs(verticalOffset);
            LogUtils.e("total=" + total + ";offset=" + offset + ";barHeight=" + barHeight);
            // collapsed once the remaining scroll range fits within the bar
            boolean finish = (total - offset) <= barHeight;
            // For example, with total 600 and barHeight 150, an offset of 450 leaves 150, so the
            // bar becomes opaque (alpha 255); an offset of 449 leaves 151, so it stays
            // transparent.
            barView.getBackground().mutate().setAlpha(finish ? 255 : 0);
            tvTitle.setText(finish ? "折叠效果" : " ");
            if ((total - offset) <= barHeight) {
                // A view can have only one parent, so the container currently holding tab is
                // emptied before the other adds it. The child-count checks make the many repeated
                // offset callbacks do nothing once tab is already in place.
                if (containerScroll.getChildCount() > 0) {
                    containerScroll.removeAllViews();
                }
                if (containerTop.getChildCount() == 0) {
                    containerTop.addView(tab);
                }
            } else {
                if (containerTop.getChildCount() > 0) {
                    containerTop.removeAllViews();
                }
                if (containerScroll.getChildCount() == 0) {
                    containerScroll.addView(tab);
                }
            }
        });
    }

    /**
     * Builds one item_list row per string in data, reading the activity's list directly.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {

        @NonNull
        @Override
        public ListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ListViewHolder(LayoutInflater.from(ScrollImageActivity.this).inflate(R.layout.item_list, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ListViewHolder listViewHolder, int i) {
            // The position indexes straight into data, which is filled before the adapter is set.
            listViewHolder.itemContent.setText(data.get(i));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ListViewHolder extends RecyclerView.ViewHolder {

            TextView itemContent;

            /**
             * The text view is looked up once per holder, not on every bind.
             */
            ListViewHolder(View itemView) {
                super(itemView);
                itemContent = itemView.findViewById(R.id.itemContent);
            }
        }
    }
}
