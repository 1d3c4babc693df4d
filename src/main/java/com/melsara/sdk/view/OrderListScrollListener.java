/*
 * Drives paged loading for an order list. onScroll records the last visible position on the panel.
 * When scrolling stops at the end, the listener asks the panel for the next page or reports that
 * none remain.
 */
package com.melsara.sdk.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

class  OrderListScrollListener implements AbsListView.OnScrollListener{
    private String listKey;
    private MyNoFocusListView listView;
    private View footerView;
    private OrderListAdapter adapter;
    final OrderListPanel panel;

    public OrderListScrollListener(OrderListPanel panel, String listKey, MyNoFocusListView listView, View footerView, OrderListAdapter adapter){
        this.panel = panel;
        this.listKey = listKey;
        this.listView = listView;
        this.footerView = footerView;
        this.adapter = adapter;
    }
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
        // Kept on panel fields because onScrollStateChanged receives no position arguments of its
        // own.
        panel.visibleItemCount = visibleItemCount;
        panel.lastVisibleIndex = (firstVisibleItem + panel.visibleItemCount - 1);
    }
    public void onScrollStateChanged(AbsListView view, int scrollState){
        // Runs only after scrolling stops at the position just past the last item: 10 items
        // gives 10.
        if ((scrollState == SCROLL_STATE_IDLE) && (panel.lastVisibleIndex == this.adapter.getCount())){
            // The loading flag prevents a second request while one is running; in that case, with
            // more data still left, the stop is ignored.
            if ((!panel.loadedAll) && (!panel.loading))
                panel.loadMore(this.listKey, this.listView, this.footerView);
            else if (panel.loadedAll)
            Toast.makeText(panel.context, "获取不到更多订单信息了！", Toast.LENGTH_SHORT).show();
        }
    }
}
