/*
 * Drives the floating user centre (FloatWebActivity) under Robolectric against the test backend
 * held by the SdkTestSupport rule. Each test calls open(), which logs a player in through login()
 * and builds the activity, and then drains the SDK's queued work. It then reaches one pager page
 * by its fragment tag and checks that page's views, clicks and the intents it starts. login() and
 * id() are public and static so that other tests can reuse them. login() writes the static
 * WancmsSDKAppService.userInfo and isLogin fields, which the pages read.
 */
package com.melsara.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.WancmsSDKManager;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.floatwindow.FloatWebActivity;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user centre's pages behind the floating icon, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatPagesTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    /** Registers the player with the stand-in and leaves the state a finished login leaves; returns the game. */
    public static Activity login(String name) {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        WancmsSDKManager.getInstance(game);
        WancmsUserInfo user = new WancmsUserInfo();
        user.username = name;
        user.password = "secret1";
        GetDataImpl.getInstance(game).register(user.buildJson(game).toString());
        // The timestamp is in whole seconds, so a clock of 1700000000123 ms gives "1700000000".
        user.timeStramp = String.valueOf(System.currentTimeMillis() / 1000);
        user.sign = "sign";
        // The trumpet account is the name with "_1" appended, so player01 becomes player01_1.
        user.trumpetusername = name + "_1";
        WancmsSDKAppService.userInfo = user;
        WancmsSDKAppService.isLogin = true;
        return game;
    }

    /**
     * Looks a view id up by its resource name through MResource on the application. Tests can then
     * find SDK views without generated R constants.
     */
    public static int id(String name) {
        return MResource.getIdByName(RuntimeEnvironment.getApplication(), "id", name);
    }

    private static String text(View root, String name) {
        return ((TextView) root.findViewById(id(name))).getText().toString();
    }

    private FloatWebActivity open() {
        // The login state is set before the activity is built. The drain afterwards lets the
        // pages' first requests finish before any view is read.
        login("player01");
        FloatWebActivity page = Robolectric.buildActivity(FloatWebActivity.class).setup().get();
        sdk.drain();
        return page;
    }

    private static BaseFragment page(FloatWebActivity a, int i) {
        // FragmentPagerAdapter tags each page "android:switcher:<pagerId>:<position>", so position
        // 2 in a pager with id 7 gives "android:switcher:7:2". The result is null if that page has
        // not been created yet.
        return (BaseFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + a.viewPager.getId() + ":" + i);
    }

    private static String clip() {
        ClipboardManager c = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip, so a clip must already have been
        // set.
        return c.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Registers the package and a MAIN/LAUNCHER ResolveInfo for it, pointing at pkg + ".Main". A
     * launch-intent lookup for that package then resolves.
     */
    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new android.content.pm.ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    @Test
    public void userCentreShowsTheAccountAndItsButtons() {
        FloatWebActivity page = open();
        View v = page(page, 0).contentView;
        // These values come from the backend's account data for player01.
        assertEquals("账号：player01", text(v, "tv_username"));
        assertEquals("平台币：100.00", text(v, "tv_ptb"));
        assertEquals("代金券：20.00", text(v, "tv_djq"));
        assertEquals("充值返利10%", text(v, "tv_rebate"));
        assertEquals(View.VISIBLE, v.findViewById(id("rl_vip")).getVisibility());

        // The user-centre button starts ChangeInfoActivity. The message button only switches the
        // pager to item 3 and starts no activity.
        v.findViewById(id("btn_user_center")).performClick();
        assertEquals(ChangeInfoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        v.findViewById(id("btn_message")).performClick();
        assertEquals(3, page.viewPager.getCurrentItem());

        // The box package is not installed yet, so the gamebox button opens the portal URL
        // carrying the channel. The rebate button only shows a toast.
        v.findViewById(id("btn_gamebox")).performClick();
        assertEquals("http://m.portal.example/index.php?channel=cps01", shadowOf(page).getNextStartedActivity().getDataString());
        v.findViewById(id("btn_rebate")).performClick();
        assertEquals("请安装星点游戏盒", ShadowToast.getTextOfLatestToast());
        // After installing, the same gamebox button launches the package instead of the URL.
        install("com.box.aiqu");
        v.findViewById(id("btn_gamebox")).performClick();
        assertEquals("com.box.aiqu", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void claimedGiftShowsItsCodeCopiesItAndIsListedInMyGifts() {
        FloatWebActivity page = open();
        ListView gifts = (ListView) page(page, 1).contentView.findViewById(id("listView"));
        // The backend offers two gifts. Copy claims the first one, and the claim needs a drain
        // before the code dialog appears.
        assertEquals(2, gifts.getAdapter().getCount());
        gifts.getAdapter().getView(0, null, gifts).findViewById(id("btn_copy")).performClick();
        sdk.drain();
        // The dialog's copy button puts the shown code on the clipboard.
        ShadowDialog.getLatestDialog().findViewById(id("dialog_code_copy")).performClick();
        assertEquals("LB1100001", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialog_code_code"));
        assertEquals("LB1100001", clip());
        // The row is fetched again from the adapter so that it reflects the claimed state: a
        // changed label and a disabled button.
        View row = gifts.getAdapter().getView(0, null, gifts);
        assertEquals("已领取", text(row, "btn_copy"));
        assertFalse(row.findViewById(id("btn_copy")).isEnabled());

        // Switching to page 2 and draining loads "my gifts", which now holds the one claimed code.
        page.viewPager.setCurrentItem(2);
        sdk.drain();
        ListView mine = (ListView) page(page, 2).contentView.findViewById(id("listView"));
        assertEquals(1, mine.getAdapter().getCount());
        row = mine.getAdapter().getView(0, null, mine);
        assertEquals("礼包码：LB1100001", text(row, "tv_jianjie"));
        ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).setText("");
        row.findViewById(id("btn_copy")).performClick();
        assertEquals("LB1100001", clip());

        // Making the page visible again clears the list at once, as the looper idle shows with 0
        // children. It refills only after the request drains.
        page(page, 2).setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mine.getChildCount());
        sdk.drain();
        assertEquals(1, mine.getChildCount());
    }

    @Test
    public void activityRowOpensItsPageAndCancelGoesBackAndABadItemKeepsTheList() {
        FloatWebActivity page = open();
        MessageFragment messages = (MessageFragment) page(page, 3);
        // The fragment's lvActivity, webView and ivCancel fields are read directly.
        ListView list = messages.lvActivity;
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("未开启", text(row, "tv_status"));
        // Tapping the second row, which is "not open", still shows the web view and loads that
        // activity's page.
        row.performClick();
        WebView web = messages.webView;
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://api.gamesdk.example/act/2.html", shadowOf(web).getLastLoadedUrl());
        // Cancel swaps back: the list is visible again and the web view is gone.
        messages.ivCancel.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // A result with code 1 whose single item has only an id is fed straight into
        // onPostExecute. The list keeps its two earlier rows.
        ResultCode bad = new ResultCode();
        bad.code = 1;
        bad.data = "{\"lists\":[{\"id\":\"3\"}]}";
        new ActivityDataTask(messages).onPostExecute(bad);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void serviceButtonsOpenQqTheGroupAndThePhoneOnlyWithThePermission() {
        FloatWebActivity page = open();
        View v = page(page, 4).contentView;
        assertEquals("800000000", text(v, "tv_customer_qq"));
        assertEquals("100000000", text(v, "tv_player_group"));

        // Without the messenger package the button only toasts. After install it starts a chat URI
        // carrying the customer number.
        v.findViewById(id("service_btn_qq")).performClick();
        assertEquals("未安装手机qq", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        v.findViewById(id("service_btn_qq")).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000000", shadowOf(page).getNextStartedActivity().getDataString());
        v.findViewById(id("service_btn_group")).performClick();
        // "%3D" is the URL-encoded "=", so the group link ends with k=qqgroupkey.
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().endsWith("k%3Dqqgroupkey"));

        // Without CALL_PHONE granted, the complaint button starts nothing. After the grant it
        // starts ACTION_CALL on the tel URI.
        v.findViewById(id("service_btn_complaint")).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        v.findViewById(id("service_btn_complaint")).performClick();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-00000000", call.getDataString());
    }
}
