/*
 * Shows a customer-service panel with buttons to open a QQ chat, join a QQ group and place a phone
 * call. onCreateView inflates the layout, binds the views in initView and starts getServiceData.
 * Its background request posts the logged-in username and, on code 1, fills qq, qqQunKey and the
 * two text views. Until that result arrives both strings are null: the group button then does
 * nothing, and the QQ button shows the not-installed toast.
 */
package com.melsara.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import static com.melsara.sdk.util.MResource.getIdByName;

public class ServiceFragment extends BaseFragment implements View.OnClickListener {
    private Button service_btn_qq;

    private Button service_btn_group;
    private Button service_btn_complaint;
    TextView tvQQ;
    TextView tvQQQun;

    /**
     * The findViewById results are used without null checks, so the layout must define all three
     * button ids.
     */
    private void initView() {
        service_btn_qq = (Button) contentView
                .findViewById(getIdByName(ctx, "id", "service_btn_qq"));
        service_btn_group = (Button) contentView
                .findViewById(getIdByName(ctx, "id", "service_btn_group"));
        service_btn_qq.setOnClickListener(this);
        service_btn_group.setOnClickListener(this);
        service_btn_complaint = (Button) contentView
                .findViewById(getIdByName(ctx, "id", "service_btn_complaint"));
        service_btn_complaint.setOnClickListener(this);


        tvQQ = (TextView) contentView.findViewById(getIdByName(ctx, "id", "tv_customer_qq"));
        tvQQQun = (TextView) contentView.findViewById(getIdByName(ctx, "id", "tv_player_group"));

    }

    /**
     * 直接拨打电话
     */
    public void callPhone(String number) {
        // ACTION_CALL places the call directly instead of opening the dialer. The intent is
        // started only when CALL_PHONE is already granted; otherwise the tap does nothing.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));

        if (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }

    }

    /**
     * 判断是否安装了qq
     *
     * @param context
     * @return true 为已安装
     */
    public boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package and returns true on the first name that matches either QQ
        // package name, compared case-insensitively.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Returns false and shows a toast when starting the deep link throws. The key is appended to
     * an already URL-encoded query, so it is used exactly as given.
     */
    public boolean joinQQGroup(String key) {

        boolean result = true;
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key));
        try {
            startActivity(intent);
        } catch (Exception e) {
            result = false;
            Toast.makeText(ctx, "未安装手机qq", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        // Each button is checked separately, and only one id matches per click.
        if (view.getId()==service_btn_qq.getId()){
            // The chat link needs both an installed QQ client and a loaded qq number; if either is
            // missing, the same not-installed toast appears.
            if (isQQClientAvailable(ctx) && !TextUtils.isEmpty(qq)) {
                String url="mqqwpa://im/chat?chat_type=wpa&uin="+qq;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                Toast.makeText(ctx, "未安装手机qq", Toast.LENGTH_SHORT).show();
            }

        }
        if (view.getId()==service_btn_group.getId()){
            if( !TextUtils.isEmpty(qqQunKey)){
                 joinQQGroup(qqQunKey);
            }

        }
        if (view.getId()==service_btn_complaint.getId()){
            callPhone("0000-00000000");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ctx must be set before initView and getServiceData, because both use it.
        ctx = getActivity();
        View v = inflater.inflate(getIdByName(ctx, "layout",
                "aiqu_fragment_service"), container, false);
        contentView = v;
        initView();
        getServiceData();
        return v;
    }

    String qqQunKey;
    String qq;

    private void getServiceData() {
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                JSONObject json = new JSONObject();
                try {
                    // WancmsSDKAppService.userInfo must already exist, otherwise this dereference fails
                    // inside the background thread.
                    json.put("user_login", WancmsSDKAppService.userInfo.username);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return GetDataImpl.getInstance(getActivity()).getServiceInfo(json.toString());
            }

            @Override
            protected void onPostExecute(ResultCode result) {
                super.onPostExecute(result);
                // Only code 1 is parsed, and result.data must be a JSON object. A missing key
                // makes getString throw, which leaves the later fields unset; for example, with no
                // "qq" key qqQunKey is set but the text views are not.
                if (result.code == 1) {
                    try {
                        JSONObject json = new JSONObject(result.data);
                        qqQunKey = json.getString("qunkeyan");
                        qq=json.getString("qq");
                        tvQQ.setText(qq);
                        tvQQQun.setText(json.getString("qqqun"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other code shows the server's message as a toast.
                    Toast.makeText(ctx, result.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
}
