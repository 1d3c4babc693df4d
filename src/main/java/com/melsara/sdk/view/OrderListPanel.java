package com.melsara.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melsara.sdk.domain.Order;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录: three order-status tabs in a ViewPager. Each tab's list loads its orders page by page
 * through OrderQueryTask as the player scrolls to the list's footer.
 */
public class OrderListPanel extends BaseClickView implements ViewPager.OnPageChangeListener {

    /** Order status types sent to the server: paid, waiting for payment, failed. */
    public static final String TAG_FIRST = "1";
    static final String TAG_SECOND = "2";
    static final String TAG_THIRD = "3";

    Context context;
    /**
     * Next page to ask for; onPageSelected sets it back to 1.
     */
    int page = 1;
    /** Rows of the tab loaded last; null until the first answer. */
    List<Order> orders;
    String lastTag;
    /** A query is in flight. */
    boolean loading;
    /** The current tab has no more pages. */
    boolean loadedAll;
    View emptyView;
    TextView footerText;
    OrderListAdapter adapterFirst, adapterSecond, adapterThird;
    View footerFirst, footerSecond, footerThird;
    int visibleItemCount, lastVisibleIndex;

    private ViewPager viewPager;
    private TextView backView;
    private TextView[] tabs = new TextView[3];
    private MyNoFocusListView[] lists = new MyNoFocusListView[3];

    public OrderListPanel(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(MResource.getIdByName(context, "layout", "ttw_order_account"), null);
        backView = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", "tv_back"));
        // The three arrays are parallel: index i is tab i, page i and the i-th of TAG_FIRST,
        // TAG_SECOND and TAG_THIRD.
        String[] layouts = {"ttw_order_item_sucess", "ttw_order_item_wait", "ttw_order_item_fail"};
        String[] listIds = {"lv_order_success", "lv_order_wait", "lv_order_fail"};
        String[] tabIds = {"tv_success", "tv_wait", "tv_fail"};
        TextView[] footers = new TextView[3];
        List views = new ArrayList();
        for (int i = 0; i < 3; i++) {
            View pageView = inflater.inflate(MResource.getIdByName(context, "layout", layouts[i]), null);
            views.add(pageView);
            lists[i] = (MyNoFocusListView) pageView.findViewById(MResource.getIdByName(context, "id", listIds[i]));
            footers[i] = new TextView(context);
            footers[i].setGravity(Gravity.CENTER);
            // Padding is in pixels, not dip.
            footers[i].setPadding(0, 20, 0, 20);
            // Added before any adapter is set here; ListView below API 19 takes footers only
            // before setAdapter.
            lists[i].addFooterView(footers[i]);
            tabs[i] = (TextView) rootView.findViewById(MResource.getIdByName(context, "id", tabIds[i]));
            tabs[i].setOnClickListener(this);
        }
        footerFirst = footers[0];
        footerSecond = footers[1];
        footerThird = footers[2];
        viewPager = (ViewPager) rootView.findViewById(MResource.getIdByName(context, "id", "viewPager"));
        viewPager.setAdapter(new PageViewAdapter(this, views));
        viewPager.setOnPageChangeListener(this);
        // Loads the first tab at once; must stay last, as loadMore needs the tabs, lists and
        // footers set above.
        onPageSelected(0);
    }

    /**
     * Queries the next page of the tab's orders; the empty view and footer text follow that tab.
     */
    void loadMore(String tag, MyNoFocusListView lv, View footer) {
        // Each page layout holds its own ll_null view, found through the list's parent.
        emptyView = ((View) lv.getParent()).findViewById(MResource.getIdByName(context, "id", "ll_null"));
        footerText = (TextView) footer;
        // The dialog covers only the first page; later pages load without it.
        if (page == 1) {
            DialogUtil.showDialog(context, "正在加载...");
        }
        new OrderQueryTask(this, tag, lv).execute(new String[]{tag});
    }

    public void setButtonListeners(View.OnClickListener onClickListener) {
        backView.setOnClickListener(onClickListener);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < 3; i++) {
            if (v == tabs[i]) {
                // Tab i selects page i; the reload happens in onPageSelected.
                viewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * A new tab starts again at its first page.
     */
    @Override
    public void onPageSelected(int position) {
        page = 1;
        loadedAll = false;
        for (int i = 0; i < 3; i++) {
            tabs[i].setTextColor(i == position ? Color.RED : Color.GRAY);
        }
        // position indexes the status tags and footers in the same order as the tabs.
        loadMore(new String[]{TAG_FIRST, TAG_SECOND, TAG_THIRD}[position], lists[position],
                new View[]{footerFirst, footerSecond, footerThird}[position]);
    }

    /**
     * Required by OnPageChangeListener; nothing to do.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
