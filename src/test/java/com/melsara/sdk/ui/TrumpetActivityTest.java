/*
 * Drives the sub-account screen that a finished login opens with the isRz extra set to "1",
 * against the backend that the SdkTestSupport rule provides. setUp initialises the SDK service and
 * registers player01 through GetDataImpl. It then builds the activity and drains pending work, so
 * the list has loaded before any test reads it. One test feeds three nicknames through the add
 * dialog and checks each toast. The other taps a row and feeds three inputs to the real-name
 * dialog, which must stay open. Static fields on WancmsSDKAppService carry the account from setUp
 * to the screen.
 */
package com.melsara.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrumpetActivityTest {

    /**
     * Each test calls the rule's drain() to run the work the screen has queued before asserting on
     * it.
     */
    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    private TrumpetActivity trumpet;
    private ListView list;

    /** A freshly registered account, logged in on the login screen, which asks for real name. */
    @Before
    public void setUp() {
        WancmsSDKAppService.initService(RuntimeEnvironment.getApplication());
        // userInfo is a static field, so each test sets it afresh here.
        WancmsSDKAppService.userInfo = new WancmsUserInfo();
        WancmsSDKAppService.userInfo.username = "player01";
        WancmsSDKAppService.userInfo.password = "secret1";
        // The account is registered with the same JSON the SDK builds for the user, so the screen
        // works with an account the backend knows.
        GetDataImpl.getInstance(RuntimeEnvironment.getApplication())
                .register(WancmsSDKAppService.userInfo.buildJson(RuntimeEnvironment.getApplication()).toString());
        trumpet = Robolectric.buildActivity(TrumpetActivity.class,
                new Intent().putExtra("isRz", "1")).setup().get();
        // Draining here lets the sub-account list load before the tests count its rows.
        sdk.drain();
        list = (ListView) trumpet.findViewById(MResource.getIdByName(trumpet, "id", "trumpet_listview"));
    }

    /** A nickname must be given and have at most 8 characters; then the list shows the new sub-account. */
    @Test
    public void addingASubAccountChecksTheNickname() {
        // Each row holds the nickname typed and the toast expected. "123456789" is one character
        // over the limit of 8 and "12345678" is exactly 8, so only the third case adds a row.
        String[][] cases = {{"", "昵称不能为空"}, {"123456789", "昵称长度不能超过8位"}, {"12345678", "添加成功"}};
        for (String[] c : cases) {
            // The add dialog is opened anew for each case, and getLatestAlertDialog picks up the
            // one just shown.
            NormalLoginActivityTest.view(trumpet, "trumpet_add").performClick();
            AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(add).getView()).setText(c[0]);
            add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            sdk.drain();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Only the third case is accepted, so 2 is the row the list started with plus the one
        // added.
        assertEquals(2, list.getCount());
    }

    /** Before real name no sub-account is picked; the step wants a name and an ID number the server accepts. */
    @Test
    public void realNameComesFirstAndChecksItsInput() {
        // No real name has been given yet, so tapping the first row opens the identify dialog
        // instead of picking the sub-account.
        list.performItemClick(null, 0, 0);
        Dialog identify = ShadowDialog.getLatestDialog();
        // Each row is name, ID number and expected toast. The first two cases stop at an empty
        // field; the third reaches the server, which turns it down.
        String[][] cases = {{"", "", "请填写真实姓名"}, {"张三", "", "请填写身份证号"}, {"张三", "11010119901301123X", "姓名或身份证号有误"}};
        for (String[] c : cases) {
            ((EditText) identify.findViewById(MResource.getIdByName(trumpet, "id", "et_username"))).setText(c[0]);
            ((EditText) identify.findViewById(MResource.getIdByName(trumpet, "id", "et_identify"))).setText(c[1]);
            identify.findViewById(MResource.getIdByName(trumpet, "id", "btn_in")).performClick();
            sdk.drain();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Failed checks keep the dialog up and the screen open.
        assertTrue(identify.isShowing());
        assertFalse(trumpet.isFinishing());
    }
}
