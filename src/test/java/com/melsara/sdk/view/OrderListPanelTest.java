/*
 * Checks the order-records panel that the charge screen opens. PayAdapterTest.pay opens a charge
 * screen for a logged-in payer. Ten orders are then sent through WxH5Pay, with the backend marking
 * the first nine paid and the tenth not. The test opens the records and pages the paid list by
 * driving its scroll listener by hand. It then switches to the wait and fail tabs and goes back to
 * the channel list.
 */
package com.melsara.sdk.view;

import static com.quicksdk.apiadapter.game5535.PayAdapterTest.find;
import static com.quicksdk.apiadapter.game5535.PayAdapterTest.order;
import static com.quicksdk.apiadapter.game5535.PayAdapterTest.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.ui.ChargeActivity;
import com.melsara.sdk.util.GetDataImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListPanelTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /**
     * The charge screen's records control opens the records: 9 paid orders come 8 to a page, the
     * second page when the list is scrolled to its footer; the other tabs show their own orders or
     * the empty view; back returns to the charge screen.
     */
    @Test
    public void recordsPageThroughTabs() {
        ChargeActivity charge = pay(sdk, order());
        GetDataImpl api = GetDataImpl.getInstance(charge);
        // Orders o0 to o8 are paid; o9 (i = 9) is left unpaid, so it does not appear in the paid
        // list.
        for (int i = 0; i < 10; i++) {
            sdk.backend.setPaid(i < 9);
            api.WxH5Pay("wx", 6, "payer01", "r1", "s1", WancmsSDKAppService.gameId, "o" + i, "", WancmsSDKAppService.appId,
                    WancmsSDKAppService.agentId, "钻石", "1", "钻石", "", "6");
        }
        View root = charge.getWindow().getDecorView();
        find(root, "iv_ingame").performClick();
        sdk.drain();
        ListView paid = (ListView) find(root, "lv_order_success");
        // Because the list has a footer, getAdapter() returns a wrapping adapter that counts the
        // footer too: the 8 orders of the first page plus the footer make 9.
        assertEquals(9, paid.getAdapter().getCount());
        TextView footer = (TextView) shadowOf(paid).getFooterViews().get(0);
        assertEquals("数据加载中!", footer.getText().toString());

        AbsListView.OnScrollListener scroll = shadowOf(paid).getOnScrollListener();
        // onScroll with first visible 1, 8 visible and 9 in total puts the last item, the footer,
        // in view; the idle state change that follows then loads the next page.
        scroll.onScroll(paid, 1, 8, 9);
        scroll.onScrollStateChanged(paid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        sdk.drain();
        // This is 9 orders plus the footer. The one new row at position 8 is o0, the first order
        // sent, so the list runs newest first.
        assertEquals(10, paid.getAdapter().getCount());
        assertEquals("o0", ((com.melsara.sdk.domain.Order) paid.getAdapter().getItem(8)).orderid);
        assertEquals("数据加载完成", footer.getText().toString());

        find(root, "tv_wait").performClick();
        sdk.drain();
        assertEquals(2, ((ListView) find(root, "lv_order_wait")).getAdapter().getCount());
        find(root, "tv_fail").performClick();
        sdk.drain();
        // The fail list and its empty view share a parent, so the empty view is looked up under
        // that parent.
        View fail = (View) find(root, "lv_order_fail").getParent();
        assertEquals(View.VISIBLE, find(fail, "ll_null").getVisibility());
        assertEquals(View.GONE, find(fail, "lv_order_fail").getVisibility());

        // Back leaves the records, and the channel list lv_pay is found in the window again.
        find(root, "tv_back").performClick();
        assertNotNull(find(charge.getWindow().getDecorView(), "lv_pay"));
    }
}
