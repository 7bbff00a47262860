/*
 * Shows a details screen built from a ListView with an inflated header image and a Toolbar whose
 * background fades in as the list scrolls, while the header image moves at half the scroll speed.
 * onCreate runs in a fixed order: initMeasure loads the header heights that onScroll and
 * getScrollY depend on, initView finds listView before initListViewHeader adds the header to it,
 * and initEvent registers this activity as the scroll listener last. Every scroll callback
 * recomputes the scroll distance with getScrollY and applies the toolbar alpha and header
 * translation from it.
 */
package com.cyralin.aiyouma.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyralin.aiyouma.adapter.StudioDetailsAdpater;
import com.cyralin.youga.aiyouma.R;

import java.util.Arrays;
import java.util.List;

public class Ac_MarryCarDetails extends AppCompatActivity implements AbsListView.OnScrollListener {

    private Toolbar toolbar;
    private ListView listView;
    private ImageView headerBg;
    private float headerHeight;
    private float minHeaderHeight;
    private String[] images = {
            "http://www.721marry.com/UploadFiles_s/2010110401385157191.jpg",
            "http://3.pic.58control.cn/p2/big/n_1497378695364623.jpg",
            "http://pic43.nipic.com/20140703/18560820_181748885001_2.jpg"
    };
    StudioDetailsAdpater studioAdpater;
    private List<String> networkImages;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_car_custom);
        // Must run before initEvent registers the scroll listener, or onScroll would work with
        // zero heights and divide by zero.
        initMeasure();
        initView();
        // Needs listView from initView; addHeaderView on a null field would throw.
        initListViewHeader();
        initListView();

        initEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume, so the title is reapplied each time the screen returns to the
        // foreground.
        toolbar.setTitle("婚车");
    }

    /**
     * 初始化尺寸
     */
    private void initMeasure() {
        headerHeight = getResources().getDimension(R.dimen.dim400);
        // The collapsed height is the library's default action bar height, so the fade completes
        // once the header has scrolled by headerHeight minus this value.
        minHeaderHeight = getResources().getDimension(net.cgsoft.widget.R.dimen.abc_action_bar_default_height_material);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        listView = (ListView) findViewById(R.id.lv_main);
        toolbar = (Toolbar) findViewById(R.id.tb_main);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return false;
            }
        });
    }

    private void initListView() {
        networkImages = Arrays.asList(images);
    }

    /**
     * 初始化ListView头部
     */
    private void initListViewHeader() {
        // Inflated against listView with attachToRoot false, so the root gets list layout params
        // without being attached; the list adds it as a header next.
        View headerContainer = LayoutInflater.from(this).inflate(R.layout.marry_car_header, listView, false);
        headerBg = (ImageView) headerContainer.findViewById(R.id.img_header_bg);
        listView.addHeaderView(headerContainer);

    }

    private void initEvent() {
        listView.setOnScrollListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        float scrollY = getScrollY(view);
        // Distance over which the toolbar goes from transparent to opaque.
        float headerBarOffsetY = headerHeight - minHeaderHeight;
        // Example with headerHeight 400px and minHeaderHeight 56px: the range is 344, and scrollY
        // 172 gives 1 - 0.5 = 0.5, so alpha is 127. Any scrollY of 344 or more clamps the ratio to
        // 0, giving offset 1 and alpha 255. scrollY 0 gives offset 0, a transparent toolbar.
        float offset = 1 - Math.max((headerBarOffsetY - scrollY) / headerBarOffsetY, 0f);
        toolbar.setBackgroundColor(Color.argb((int) (255 * offset), 244, 102, 107));
        // Moving the header down by half the scroll makes it trail the list, giving the parallax
        // effect.
        headerBg.setTranslationY(scrollY / 2);
    }

    /**
     * 获取ListView的滚动的Y距离
     */
    public float getScrollY(AbsListView view) {
        // An empty list has no child, so the distance is 0.
        View sentenceView = view.getChildAt(0);
        if (sentenceView == null) {
            return 0f;
        }
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = sentenceView.getTop();
        float headerScrollY = (firstVisiblePosition >= 1) ? headerHeight : 0;
        // Adds -top to child height times position. For position 0, top -100 gives 100. For
        // position 2, top -30 and height 200 give 30 + 400 + headerHeight. All earlier rows are
        // taken to be as tall as the current first child.
        return -top + sentenceView.getHeight() * firstVisiblePosition + headerScrollY;
    }


}
