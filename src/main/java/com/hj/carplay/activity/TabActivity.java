/*
 * Builds a tabbed set of web pages. tabJson is parsed by ObjectUrls.getListObject into JsObjectDto
 * entries, whose labels and values fill two parallel lists. One WebFragment per label is created
 * from the value at the same index and handed, with the labels, to a FragmentAdapter on the view
 * pager, which the tab strip then follows. Selecting a tab jumps the pager to that page and sets
 * the title bar text to the chosen label, so labels, urls and fragments must keep the same length
 * and order.
 */
package com.hj.carplay.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseActivity;
import com.hj.carplay.base.FragmentAdapter;
import com.hj.carplay.web.JsObjectDto;
import com.hj.carplay.web.ObjectUrls;
import com.hj.carplay.web.WebFragment;
import com.hj.carplay.widget.MyViewPager;
import com.hj.carplay.widget.TabOnSelectListener;
import com.hj.carplay.widget.TabSlidingLayout;
import com.hj.carplay.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one WebFragment per label in tabJson, with a tab strip and a title that follows the
 * selected tab.
 */
public class TabActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tab)
    TabSlidingLayout tab;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    /**
     * Index i here matches index i in labels and urls.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> labels = new ArrayList<>();
    List<String> urls = new ArrayList<>();
    /**
     * Source of the tabs: each object's label becomes a tab and title text, and its value is
     * passed to that tab's WebFragment; no other key is read in this class.
     */
    String tabJson = "[" +
            "{\"id\": \"1\"," +
            "\"label\": \"有声小说\"," +
            "\"value\": \"https://www.ximalaya.com/\"," +
            "\"selected \": 1" +
            "}, " +
            "{\"id\": \"1\"," +
            "\"label\": \"哔哩哔哩\"," +
            "\"value\": \"https://www.bilibili.com/\"," +
            "\"selected \": 0" +
            "}, " +
            "{\"id\": \"1\"," +
            "\"label\": \"百度地图\"," +
            "\"value\": \"https://map.baidu.com/\"," +
            "\"selected \": 0" +
            "}," +
            " {\"id\": \"1\"," +
            "\"label\": \"好123\"," +
            "\"value\": \"https://www.hao123.com/\"," +
            "\"selected \": 0" +
            "}," +
            " {\"id\": \"1\"," +
            "\"label\": \"好123\"," +
            "\"value\": \"https://www.hao123.com/\"," +
            "\"selected \": 0" +
            "}," +
            " {\"id\": \"1\"," +
            "\"label\": \"好123\"," +
            "\"value\": \"https://www.hao123.com/\"," +
            "\"selected \": 0" +
            "}," +
            " {\"id\": \"1\"," +
            "\"label\": \"好123456789\"," +
            "\"value\": \"https://www.hao123.com/\"," +
            "\"selected \": 0" +
            "}," +
            " {\"id\": \"1\"," +
            "\"label\": \"好123\"," +
            "\"value\": \"https://www.hao123.com/\"," +
            "\"selected \": 0" +
            "}" +
            "]";

    @Override
    public int getLayoutById() {
        return R.layout.activity_tab;
    }

    @Override
    public void initData(Context mContext) {
        List<JsObjectDto> listObject = ObjectUrls.getListObject(tabJson);
        // A null parse result leaves both lists empty.
        if (listObject != null) {
            for (JsObjectDto jsObjectDto : listObject) {
                labels.add(jsObjectDto.getLabel());
                urls.add(jsObjectDto.getValue());
            }
        }

        //设置Title的信息以及返回按钮
        titleBar.setButtonVisibility(TitleBarView.ButtonType.left, View.VISIBLE);
        titleBar.setButtonVisibility(TitleBarView.ButtonType.left_sub, View.VISIBLE);
        // Needs at least one parsed entry; with an empty list labels.get(0) throws
        // IndexOutOfBoundsException.
        titleBar.setTitleText(labels.get(0));

        for (int i = 0; i < labels.size(); i++) {
            // Each fragment gets the url at the same index as its label, e.g. tab 2 shows
            // urls.get(2).
            fragments.add(new WebFragment().setParams(urls.get(i)));
        }
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, labels));
        tab.setViewPager(viewPager);
        tab.setOnTabSelectListener(new TabOnSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The second argument false switches pages directly, and the title is updated from
                // the same index so it always names the selected tab.
                viewPager.setCurrentItem(position, false);
                titleBar.setTitleText(labels.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void back(View v) {
        // Back from the title bar simply closes the activity.
        finish();
    }
}
