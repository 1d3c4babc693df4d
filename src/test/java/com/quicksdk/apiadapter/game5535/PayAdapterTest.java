/*
 * Tests the host's pay call and the charge screen it opens, and holds helpers that
 * OrderListPanelTest reuses. pay() registers a player and logs it in through static fields, and
 * sets a pay notifier that writes each callback to seen. It then calls PayAdapter.pay and builds
 * the ChargeActivity from the intent the game started for a result. page() taps a channel row and
 * returns the pager's page for it, and find() looks up a view by its resource name.
 * sdk.backend.setPaid decides whether billing reports the order paid.
 */
package com.quicksdk.apiadapter.game5535;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.WancmsSDKManager;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.pager.ChannelPagerAdapter;
import com.melsara.sdk.ui.ChargeActivity;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayAdapterTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /** What the host's pay notifier received, one line per call. */
    public static final StringBuilder seen = new StringBuilder();

    /**
     * Logs a registered player in as a finished login would, makes the host's pay call of 10 yuan and
     * returns the charge screen it opens, with its channels loaded.
     */
    public static ChargeActivity pay(SdkTestSupport sdk, OrderInfo order) {
        seen.setLength(0);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        WancmsSDKManager.getInstance(game);
        WancmsUserInfo user = new WancmsUserInfo();
        user.username = "payer01";
        user.password = "secret1";
        GetDataImpl.getInstance(game).register(user.buildJson(game).toString());
        // The pay runs under sub-account payer01_1, while registration used the main name payer01.
        user.trumpetusername = "payer01_1";
        WancmsSDKAppService.userInfo = user;
        WancmsSDKAppService.isLogin = true;
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extras) {
                seen.append("success ").append(sdkOrderID).append(' ').append(cpOrderID).append(' ').append(extras).append('\n');
            }

            public void onCancel(String cpOrderID) {
                seen.append("cancel\n");
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                seen.append("failed ").append(cpOrderID).append('\n');
            }
        });
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setServerID("s1");
        PayAdapter.getInstance().pay(game, "ag1", "p1", order, role);
        sdk.drain();
        // A null order makes PayAdapter fail with an empty cpOrderID before any screen starts, so
        // there is no intent to build from.
        if (order == null) {
            return null;
        }
        // The intent comes from getNextStartedActivityForResult, so the charge screen was started
        // for a result. The second drain lets its channels load.
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, shadowOf(game).getNextStartedActivityForResult().intent).setup().get();
        sdk.drain();
        return charge;
    }

    /**
     * cpOrderID "cp1" and extras "ext" are echoed back to the notifier, which is how the tests
     * match callbacks to this order.
     */
    public static OrderInfo order() {
        OrderInfo order = new OrderInfo();
        order.setAmount(10);
        order.setCount(1);
        order.setCpOrderID("cp1");
        order.setGoodsName("钻石");
        order.setExtrasParams("ext");
        return order;
    }

    public static View find(View root, String id) {
        // Ids are resolved by name through MResource, using the context of the view being
        // searched.
        return root.findViewById(MResource.getIdByName(root.getContext(), "id", id));
    }

    /** Taps the channel list's row and returns the page the pager shows for it. */
    public static Fragment page(ChargeActivity charge, int row) {
        View root = charge.getWindow().getDecorView();
        // The shadow clicks the row by position, and the pager must then show the same index, so
        // channel rows and pages line up one to one.
        shadowOf((ListView) find(root, "lv_pay")).performItemClick(row);
        ViewPager pager = (ViewPager) find(root, "dv_chargeContent");
        assertEquals(row, pager.getCurrentItem());
        return ((ChannelPagerAdapter) pager.getAdapter()).getItem(row);
    }

    /** The coin page pays 90 coins (10 yuan at 9折): the host hears onFailed while billing is unpaid, onSuccess once paid. */
    @Test
    public void coinPayReachesTheHostsNotifier() {
        // The same flow runs twice, first with billing unpaid and then paid, each time with a
        // fresh charge screen.
        for (boolean paid : new boolean[]{false, true}) {
            sdk.backend.setPaid(paid);
            ChargeActivity charge = pay(sdk, order());
            View page = page(charge, 0).getView();
            // The price is shown as a float, hence "90.0" rather than "90".
            assertEquals("90.0", ((TextView) find(page, "tv_price_count")).getText().toString());
            assertEquals("100", ((TextView) find(page, "tv_ttb_count")).getText().toString());
            find(page, "tv_pay").performClick();
            sdk.drain();
            // On success the SDK order id reported is the "ag1" passed to pay(), followed by cp1
            // and ext.
            assertEquals(paid ? "success ag1 cp1 ext\n" : "failed cp1\n", seen.toString());
            // Either way the charge screen finishes itself.
            assertEquals(true, charge.isFinishing());
        }
    }

    /** No order fails at once; leaving the charge screen unpaid fails too. */
    @Test
    public void noOrderOrLeavingFails() {
        pay(sdk, null);
        assertEquals("failed \n", seen.toString());

        ChargeActivity charge = pay(sdk, order());
        // Back on an unpaid charge screen reports failure with the order's cpOrderID at once, with
        // no drain.
        find(charge.getWindow().getDecorView(), "tv_back").performClick();
        assertEquals("failed cp1\n", seen.toString());
    }
}
