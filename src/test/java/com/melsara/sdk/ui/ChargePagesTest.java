package com.melsara.sdk.ui;

import static com.quicksdk.apiadapter.game5535.PayAdapterTest.find;
import static com.quicksdk.apiadapter.game5535.PayAdapterTest.order;
import static com.quicksdk.apiadapter.game5535.PayAdapterTest.page;
import static com.quicksdk.apiadapter.game5535.PayAdapterTest.pay;
import static com.quicksdk.apiadapter.game5535.PayAdapterTest.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChargePagesTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /**
     * Indexed by row, so the order here must follow the rows of the charge screen: row i must show
     * PAGES[i].
     */
    private static final Class[] PAGES = {TTBFragment.class, AiLeHuaAlipayFragment.class, JZWeChatFragment.class,
            DzqFragment.class, WeChatH5Fragment.class, AlipayFragment.class, AlipayH5Fragment.class, JZWxSmallProgramFragment.class};

    /**
     * A tap on each row shows the page of its channel id (1..8); the order pages place an unpaid
     * order and open it (the mini-program one through its pay gateway's answer).
     */
    @Test
    public void eachRowShowsItsChannelsPage() throws Exception {
        ChargeActivity charge = pay(sdk, order());
        for (int row = 0; row < 8; row++) {
            Fragment page = page(charge, row);
            assertEquals(PAGES[row], page.getClass());
            // Only these page types place an order. The other rows are checked by their class
            // alone.
            if (page instanceof WebPayFragment || page instanceof WeChatH5Fragment || page instanceof JZWxSmallProgramFragment) {
                find(page.getView(), "tv_pay").performClick();
                sdk.drain();
                ShadowActivity.IntentForResult next = shadowOf(charge).getNextStartedActivityForResult();
                assertEquals(WechatH5WebPayActivity.class.getName(), next.intent.getComponent().getClassName());
                // The url must end with the same order id the intent carries, so the page opens
                // the order it just placed.
                assertTrue(next.intent.getStringExtra("url").endsWith("orderid=" + next.intent.getStringExtra("orderid")));
                // The amount of the order built by order(), passed on unchanged as a double.
                assertEquals(9.0, next.intent.getDoubleExtra("money", 0), 0);
            }
        }
        // Every order the loop placed is still waiting in state "2", because none was paid.
        String waiting = GetDataImpl.getInstance(charge).searchOrderByUsername("payer01", "2", WancmsSDKAppService.appId, 1);
        assertEquals(6, new JSONObject(waiting).getJSONArray("data").length());
        // Opening or paying through these pages reports nothing to the game while no payment has
        // gone through.
        assertEquals("", seen.toString());
    }

    /** The voucher page pays 10 of the 20 yuan of vouchers, also when its screen is gone before the answer. */
    @Test
    public void voucherPagePays() {
        sdk.backend.setPaid(true);
        for (boolean gone : new boolean[]{false, true}) {
            ChargeActivity charge = pay(sdk, order());
            Fragment page = page(charge, 3);
            find(page.getView(), "tv_pay").performClick();
            // Destroying the screen before drain makes the answer arrive with no screen. The
            // report must still reach the game.
            if (gone) ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnDestroy(charge);
            sdk.drain();
            assertEquals("success ag1 cp1 ext\n", seen.toString());
        }
    }

    /** With the server out of reach the mini-program page stays open and the voucher page reports a failure. */
    @Test
    public void chargeWithoutAnAnswer() {
        ChargeActivity charge = pay(sdk, order());
        // This test relies on this property to leave both requests below without an answer.
        System.setProperty("https.proxyPort", "1");
        find(page(charge, 7).getView(), "tv_pay").performClick();
        sdk.drain();
        // With no gateway answer, no web pay page is started and the page stays where it is.
        assertNull(shadowOf(charge).getNextStartedActivityForResult());
        find(page(charge, 3).getView(), "tv_pay").performClick();
        sdk.drain();
        assertEquals("failed cp1\n", seen.toString());
        // The failed voucher payment also closes the charge screen.
        assertTrue(charge.isFinishing());
    }

    /** The WeChat H5 page opens where the decimal separator is a comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void weChatH5PageUnderACommaLocale() {
        Fragment page = page(pay(sdk, order()), 4);
        // Under a comma locale the price must still read "9.0", not "9,0".
        assertEquals("9.0", ((TextView) find(page.getView(), "tv_price_count")).getText().toString());
    }

    /**
     * The mini-program page's pay button opens the web pay page of the order its gateway names; closing it
     * reports the order as the records know it and answers 600, which closes the charge screen.
     */
    @Test
    public void webPayPageReportsTheOrder() {
        // Run once unpaid and once paid. The flag is set before pay(), so the records already hold
        // the outcome when the web page closes.
        for (boolean paid : new boolean[]{false, true}) {
            sdk.backend.setPaid(paid);
            ChargeActivity charge = pay(sdk, order());
            find(page(charge, 7).getView(), "tv_pay").performClick();
            sdk.drain();
            ShadowActivity.IntentForResult next = shadowOf(charge).getNextStartedActivityForResult();
            WechatH5WebPayActivity web = Robolectric.buildActivity(WechatH5WebPayActivity.class, next.intent).setup().get();
            find(web.getWindow().getDecorView(), "tv_back").performClick();
            sdk.drain();
            assertEquals(paid ? "success ag1 cp1 ext\n" : "failed cp1\n", seen.toString());
            assertEquals(600, shadowOf(web).getResultCode());
            // Hands 600 back as the web pay page's result, which must close the charge screen.
            shadowOf(charge).receiveResult(next.intent, 600, new Intent());
            assertTrue(charge.isFinishing());
        }
    }
}
