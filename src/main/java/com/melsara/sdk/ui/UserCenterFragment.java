/*
 * Builds the account panel for the SDK, hosted in FloatWebActivity, whose pager the message button
 * switches. On view creation it looks up its widgets by resource name, attaches the button
 * handlers and queues two background requests. One request loads the nickname or account name and
 * the platform-currency and voucher balances. The other loads the rebate text and an optional VIP
 * image. Both requests read login, game and device values from static fields of
 * WancmsSDKAppService and write their results into this fragment's views on the main thread.
 */
package com.melsara.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.floatwindow.FloatWebActivity;
import com.melsara.sdk.util.AppUtil;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The widget fields are filled once by initView and then updated by the two task callbacks. The
 * listeners and tasks are static nested classes that reach the fragment through an explicit
 * reference.
 */
public class UserCenterFragment extends BaseFragment {

    private ImageView btnUserCenter;
    private ImageView btnMessage;
    private Button btn_gamebox;
    private Button btnRebateApply; // 申请返利

    TextView tvUserName;
    TextView tvPtb;
    TextView tvDjq;
    TextView tvRebate;
    RelativeLayout rlVip;
    ImageView ivVip;
    TextView tvVipTip;
    private LinearLayout llBottom;

    private void getGameDetail() {
        new GameDetailTask(this).execute();
    }

    private void getUserInfo() {
        new UserInfoTask(this).execute();
    }

    /**
     * execute() queues user info first and the game detail second on AsyncTask's default executor.
     * Each task updates its own set of views, so the order they finish in does not change what is
     * shown.
     */
    private void initData() {
        getUserInfo();
        getGameDetail();
    }

    /**
     * Ids are resolved by name at run time through MResource instead of R constants, so ctx must
     * already be set. Every listener is attached here, before any click can arrive.
     */
    private void initView() {
        llBottom = (LinearLayout) contentView.findViewById(MResource.getIdByName(ctx, "id", "ll_bottom"));
        tvUserName = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_username"));
        tvPtb = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_ptb"));
        tvDjq = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_djq"));
        btn_gamebox = (Button) contentView.findViewById(MResource.getIdByName(ctx, "id", "btn_gamebox"));
        btn_gamebox.setOnClickListener(new GameBoxClickListener(this));
        btnUserCenter = (ImageView) contentView.findViewById(MResource.getIdByName(ctx, "id", "btn_user_center"));
        btnUserCenter.setOnClickListener(new ChangeInfoClickListener(this));
        btnMessage = (ImageView) contentView.findViewById(MResource.getIdByName(ctx, "id", "btn_message"));
        btnMessage.setOnClickListener(new MessageClickListener(this));
        btnRebateApply = (Button) contentView.findViewById(MResource.getIdByName(ctx, "id", "btn_rebate"));
        btnRebateApply.setOnClickListener(new RebateApplyClickListener(this));

        tvRebate = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_rebate"));
        ivVip = (ImageView) contentView.findViewById(MResource.getIdByName(ctx, "id", "iv_vip"));
        rlVip = (RelativeLayout) contentView.findViewById(MResource.getIdByName(ctx, "id", "rl_vip"));
        tvVipTip = (TextView) contentView.findViewById(MResource.getIdByName(ctx, "id", "tv_vip_tip"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ctx must be assigned before inflating and before initView, because every resource lookup
        // below passes it to MResource.
        ctx = getActivity();
        contentView = inflater.inflate(MResource.getIdByName(ctx, "layout", "aiqu_fragment_user_center"), container, false);
        initView();
        // initData runs after initView so the task callbacks find their views already bound.
        initData();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("UserCenterFragment", "onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 点击打开游戏盒
     */
    private static class GameBoxClickListener
            implements View.OnClickListener
    {
        final UserCenterFragment fragment;

        GameBoxClickListener(final UserCenterFragment fragment)
        {
            this.fragment = fragment;
        }

        /**
         * With the box app installed it is opened directly; otherwise its web page opens with the
         * channel value WancmsSDKAppService.agentId as a query parameter.
         */
        public void onClick(final View view)
        {
            if (AppUtil.isAppInstalled(fragment.ctx, "com.box.aiqu"))
            {
                AppUtil.openOtherApp(fragment.ctx, "com.box.aiqu");
            }
            else
            {
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // WancmsSDKAppService.agentId is appended as is, without URL encoding.
                intent.setData(Uri.parse("http://m.portal.example/index.php?channel=" + WancmsSDKAppService.agentId));
                fragment.startActivity(intent);
            }
        }
    }

    /**
     * 个人中心
     */
    private static class ChangeInfoClickListener
            implements View.OnClickListener
    {
        final UserCenterFragment fragment;

        ChangeInfoClickListener(final UserCenterFragment fragment)
        {
            this.fragment = fragment;
        }

        public void onClick(final View view)
        {
            Intent intent = new Intent(fragment.ctx, ChangeInfoActivity.class);
            fragment.startActivity(intent);
        }
    }

    /**
     * 点击消息，跳转
     */
    private static class MessageClickListener
            implements View.OnClickListener {
        final UserCenterFragment fragment;

        MessageClickListener(final UserCenterFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * fragment.ctx is cast to FloatWebActivity, so this fragment must be hosted by that
         * activity or the click throws ClassCastException. Index 3 selects the fourth page of its
         * pager.
         */
        public void onClick(final View view) {
            ((FloatWebActivity) fragment.ctx).viewPager.setCurrentItem(3);
        }
    }

    /**
     * 申请返利
     */
    private static class RebateApplyClickListener implements View.OnClickListener {
        final UserCenterFragment fragment;

        RebateApplyClickListener(final UserCenterFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Unlike the game box button, there is no web fallback here: without the app installed,
         * only a toast asking the user to install it is shown.
         */
        public void onClick(final View view) {
            if (AppUtil.isAppInstalled(fragment.ctx, "com.box.aiqu")) {
                AppUtil.openOtherApp(fragment.ctx, "com.box.aiqu");
            } else {
                Toast.makeText(fragment.ctx, "请安装星点游戏盒", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 从接口获取 返利 vip等信息
     */
    private static class GameDetailTask
            extends AsyncTask<Void, Void, ResultCode> {
        final UserCenterFragment fragment;

        GameDetailTask(final UserCenterFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * Sends the game id, the device IMEI and type "0". A JSONException while filling the body
         * is only logged, and whatever fields were added before it are still sent.
         */
        protected ResultCode doInBackground(final Void... params) {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("gid", WancmsSDKAppService.gameId);
                jsonObject.put("imei", WancmsSDKAppService.deviceInfo.imei);
                jsonObject.put("type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return GetDataImpl.getInstance(fragment.getActivity()).getGameDeail(jsonObject.toString());
        }

        protected void onPostExecute(final ResultCode resultCode) {
            super.onPostExecute(resultCode);
            // Only code 1 counts as success; any other code shows the server's msg as a toast.
            if (resultCode.code == 1) {
                // getString throws when a key is absent. The exception is only logged, and views
                // set before it keep their new values; for example, the rebate text stays if
                // vippic is missing.
                try {
                    final JSONObject jsonObject = new JSONObject(resultCode.data);
                    fragment.tvRebate.setText(jsonObject.getString("fanli"));
                    final String vipPic = jsonObject.getString("vippic");
                    // The server sends the literal text "null" when there is no VIP image, and
                    // that hides the VIP row and its tip. Any other value is parsed as a URI and
                    // loaded into ivVip with Glide.
                    if (vipPic.equals("null")) {
                        fragment.rlVip.setVisibility(View.GONE);
                        fragment.tvVipTip.setVisibility(View.GONE);
                    } else {
                        fragment.rlVip.setVisibility(View.VISIBLE);
                        fragment.tvVipTip.setVisibility(View.VISIBLE);
                        fragment.ivVip.setVisibility(View.VISIBLE);
                        Glide.with(fragment.ctx).load(Uri.parse(vipPic)).into(fragment.ivVip);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(fragment.ctx, resultCode.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 从接口获取，用户名，平台币，代金券等基本信息
     */
    private static class UserInfoTask
            extends AsyncTask<Void, Void, ResultCode> {
        final UserCenterFragment fragment;

        UserInfoTask(final UserCenterFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * Sends the channel id, username, sign, game id and login time, all read from the static
         * login state.
         */
        protected ResultCode doInBackground(final Void... params) {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cpsname", WancmsSDKAppService.agentId);
                // username, sign and the login time come from the login result stored in
                // WancmsSDKAppService.userInfo, which must be set before this panel opens.
                jsonObject.put("username", WancmsSDKAppService.userInfo.username);
                jsonObject.put("sign", WancmsSDKAppService.userInfo.sign);
                jsonObject.put("gameid", WancmsSDKAppService.gameId);
                jsonObject.put("logintime", WancmsSDKAppService.userInfo.timeStramp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return GetDataImpl.getInstance(fragment.getActivity()).getUserInfo(jsonObject.toString());
        }

        protected void onPostExecute(final ResultCode resultCode) {
            super.onPostExecute(resultCode);
            try {
                // Codes other than 1 are dropped without a message, unlike GameDetailTask, so the
                // three labels keep whatever the layout gave them.
                if (resultCode.code == 1) {
                    final JSONObject jsonObject = new JSONObject(resultCode.data);
                    // The nickname is preferred, and an empty one falls back to the account name.
                    // Example: user_nicename "" with username "abc" sets "账号：abc".
                    if (!TextUtils.isEmpty(jsonObject.getString("user_nicename"))) {
                        fragment.tvUserName.setText("昵称：" + jsonObject.getString("user_nicename"));
                    } else {
                        fragment.tvUserName.setText("账号：" + jsonObject.getString("username"));
                    }
                    fragment.tvPtb.setText("平台币：" + jsonObject.getString("ttb"));
                    fragment.tvDjq.setText("代金券：" + jsonObject.getString("djq"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
