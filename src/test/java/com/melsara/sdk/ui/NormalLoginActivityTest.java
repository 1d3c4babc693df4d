/*
 * Tests the normal login screen and the saved-account flow that reaches it from the quick-login
 * screen. Each test initialises the SDK service in setUp, builds the activity and drains. It then
 * types into fields found by resource name and checks toasts, input types and the UserLoginDao
 * records. The view() and text() helpers find views by resource-id name.
 */
package com.melsara.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melsara.sdk.SdkTestSupport;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.database.UserLoginDao;
import com.melsara.sdk.util.MResource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NormalLoginActivityTest {

    @Rule
    public SdkTestSupport sdk = new SdkTestSupport();

    @Before
    public void setUp() {
        // The service is initialised with the application before any screen is built.
        WancmsSDKAppService.initService(RuntimeEnvironment.getApplication());
    }

    /** Empty or Chinese account or password is refused before any request, a wrong password by the server; the eye shows and hides it. */
    @Test
    public void loginChecksTheInputAndThePasswordShows() {
        NormalLoginActivity login = Robolectric.buildActivity(NormalLoginActivity.class).setup().get();
        sdk.drain();
        // The first four rows are refused locally. The last row has a valid format and is rejected
        // only after the request drains.
        String[][] cases = {{"", "secret1", "请输入账号"}, {"player01", "", "请输入密码"}, {"玩家01", "secret1", "账号只能由英文或数字组成"},
                {"player01", "密码1", "密码只能由英文或数字组成"}, {"player01", "wrong", "用户名或密码错误"}};
        for (String[] c : cases) {
            text(login, "et_username").setText(c[0]);
            text(login, "et_pwd").setText(c[1]);
            view(login, "btn_login").performClick();
            sdk.drain();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No activity is started for any of these failures.
        assertNull(shadowOf(login).getNextStartedActivity());

        // The eye toggles the password field between visible-password and password input types,
        // and a second tap restores the hidden type.
        view(login, "iv_pwdishow").performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, text(login, "et_pwd").getInputType());
        view(login, "iv_pwdishow").performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, text(login, "et_pwd").getInputType());
    }

    /** The entry screen offers the last saved account; the login screen fills it in, and its list picks and deletes accounts. */
    @Test
    public void savedAccountsAreOfferedPickedAndDeleted() {
        UserLoginDao dao = UserLoginDao.getInstance(RuntimeEnvironment.getApplication());
        // bob is saved last, so he is the account the entry screen offers.
        dao.saveUser("alice", "pw1");
        dao.saveUser("bob", "pw2");
        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class,
                new Intent().putExtra("isShowQuikLogin", true)).setup().get();
        assertEquals("bob", ((TextView) view(quick, "tv_quick_username")).getText().toString());
        view(quick, "ll_quick_login").performClick();
        // The login screen is built from the intent that quick login started for a result, and it
        // fills in bob's account and password.
        NormalLoginActivity login = Robolectric.buildActivity(NormalLoginActivity.class,
                shadowOf(quick).getNextStartedActivityForResult().intent).setup().get();
        sdk.drain();
        assertEquals("bob pw2", text(login, "et_username").getText() + " " + text(login, "et_pwd").getText());

        view(login, "iv_userselect").performClick();
        ListView list = (ListView) login.pw_select_user.getContentView().findViewById(MResource.getIdByName(login, "id", "lv_pw"));
        // Picking position 1 fills in alice, so the list shows bob first, and the popup closes.
        list.performItemClick(null, 1, 1);
        assertFalse(login.pw_select_user.isShowing());
        assertEquals("alice pw1", text(login, "et_username").getText() + " " + text(login, "et_pwd").getText());

        view(login, "iv_userselect").performClick();
        // Deleting alice's row clears both fields, shrinks the list to one row and removes her
        // from the DAO. bob stays the last user.
        list.getAdapter().getView(1, null, list).findViewById(MResource.getIdByName(login, "id", "ib_delete")).performClick();
        assertEquals("", text(login, "et_username").getText().toString() + text(login, "et_pwd").getText());
        assertEquals(1, list.getCount());
        assertFalse(dao.hasUser("alice"));
        assertEquals("bob", dao.getLastUser().username);
    }

    static View view(Activity a, String id) {
        return a.findViewById(MResource.getIdByName(a, "id", id));
    }

    static EditText text(Activity a, String id) {
        return (EditText) view(a, id);
    }
}
