/*
 * An account-settings screen: onCreate inflates a layout looked up by name, initView wires four
 * clickable rows to dialogs, and two background checks then set the state of the phone-binding and
 * real-name rows. Each dialog callback starts an AsyncTask. Its doInBackground makes one
 * GetDataImpl request, and its onPostExecute runs on the UI thread, where it reads ResultCode.code
 * and treats 1 as success before toasting, updating views or dismissing the dialog. The activity's
 * fields hold the shared state, so initView must run before isBinding and isReal, whose results
 * write to those fields. The signed-in username is read from WancmsSDKAppService.userInfo for the
 * identity and nickname requests.
 */
package com.melsara.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.CountDownTimerUtils;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.view.AccountBindCallback;
import com.melsara.sdk.view.AccountSecurityDialog;
import com.melsara.sdk.view.BindAccountDialog;
import com.melsara.sdk.view.BindCallback;
import com.melsara.sdk.view.BindCallback2;
import com.melsara.sdk.view.ChangePasswordDialog;
import com.melsara.sdk.view.IdentifyDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeInfoActivity extends Activity {

    /**
     * Assigned to this in onCreate before initView; every resource lookup, dialog and toast below
     * depends on it being set.
     */
    Context mContext;
    /**
     * Badge for a bound phone; isBinding toggles it between VISIBLE and INVISIBLE.
     */
    TextView tvBinding;
    /**
     * Badge for a completed real-name check, set by isReal or by a successful identify request.
     */
    TextView tvRealState;
    private ImageView ivBack;
    RelativeLayout tlReal;
    RelativeLayout rlphoneBinding;//手机号
    private RelativeLayout rlChangePwd;
    private RelativeLayout rlChangeNike;
    /**
     * View ids are resolved at runtime by name through MResource.getIdByName rather than by
     * generated constants. Each row's listener builds a fresh dialog on every click, so no dialog
     * state carries over between taps.
     */
    private void initView() {
        tvBinding = (TextView) findViewById(MResource.getIdByName(mContext,"id","tv_state"));
        tvRealState =(TextView) findViewById(MResource.getIdByName(mContext,"id","tv_real_state"));
        ivBack = (ImageView) findViewById(MResource.getIdByName(mContext, "id", "iv_back"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlChangePwd = (RelativeLayout) findViewById(MResource.getIdByName(mContext,"id","rl_change_pwd"));
        rlChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePasswordDialog   changePwdDialog = new ChangePasswordDialog(mContext, MResource.getIdByName(mContext, "style", "dialog_style"));
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard come up for input fields
                // inside the dialog.
                changePwdDialog.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                changePwdDialog.setView(new EditText(mContext));
                changePwdDialog.show();
            }
        });

        tlReal = (RelativeLayout) findViewById(MResource.getIdByName(mContext,"id","rl_real"));
        tlReal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final IdentifyDialog identifyDialog = new IdentifyDialog(mContext, MResource.getIdByName(mContext, "style", "dialog_style"));
                identifyDialog.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                identifyDialog.setView(new EditText(mContext));
                // The back key cannot close this dialog; the code here dismisses it only after a
                // successful verification.
                identifyDialog.setCancelable(false);
                identifyDialog.show();
                // The callback is attached after show(); this works because it only fires later,
                // on user action inside the dialog.
                identifyDialog.setBindCallback(new BindCallback2() {
                    @Override
                    public void doBind(final String username , final String id) {
                        // The name is checked before the ID number, so when both are empty only
                        // the name prompt appears. No request is sent unless both are non-empty.
                        if(username.equals("")){
                            Toast.makeText(mContext, "请填写真实姓名",Toast.LENGTH_LONG).show();
                        }else if(id.equals("")){
                            Toast.makeText(mContext, "请填写身份证号",Toast.LENGTH_LONG).show();
                        }else{
                            new AsyncTask<Void, Void, ResultCode>(){
                                @Override
                                protected ResultCode doInBackground(Void... params) {
                                    // The payload carries the current account under "i", the real
                                    // name under "r" and the ID number under "id". A JSONException
                                    // is only printed, and whatever was built is still sent.
                                    JSONObject obj = new JSONObject();
                                    try {
                                        obj.put("i",WancmsSDKAppService.userInfo.username);
                                        obj.put("r",username);
                                        obj.put("id",id);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    return GetDataImpl.getInstance(mContext).identify(obj.toString());
                                }
                                @Override
                                protected void onPostExecute(ResultCode resultCode) {
                                    super.onPostExecute(resultCode);
                                    // On success the row is disabled so verification cannot be
                                    // reopened, the badge is shown and the server's data text is
                                    // toasted. On failure the dialog stays open for another
                                    // attempt.
                                    if(resultCode.code==1){
                                        tlReal.setEnabled(false);
                                        tvRealState.setVisibility(View.VISIBLE);
                                        Toast.makeText(mContext, resultCode.data, Toast.LENGTH_SHORT).show();
                                        identifyDialog.dismiss();
                                    }else{
                                        Toast.makeText(mContext, resultCode.data, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }.execute();
                        }
                    }
                });
            }
        });
        rlChangeNike = (RelativeLayout) findViewById(MResource.getIdByName(mContext,"id","rl_change_nike"));
        rlChangeNike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              final   BindAccountDialog bindAccountDialog = new BindAccountDialog(mContext, null, 2);
                bindAccountDialog.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                bindAccountDialog.setView(new EditText(mContext));
                bindAccountDialog.setCanceledOnTouchOutside(false);
                bindAccountDialog.show();
                bindAccountDialog.setCallback(new BindCallback() {

                    @Override
                    public void doBind(final String name) {
                        new AsyncTask<Void, Void, ResultCode>(){
                            @Override
                            protected ResultCode doInBackground(Void... params) {
                                // The rename sends the current username with the new name; the
                                // returned ResultCode drives the toast below.
                                return GetDataImpl.getInstance(mContext).getChangeNameUrl(WancmsSDKAppService.userInfo.username,name);
                            }

                            @Override
                            protected void onPostExecute(ResultCode resultCode) {
                                super.onPostExecute(resultCode);
                               if(resultCode.code==1){
                                   Toast.makeText(mContext,"修改成功",Toast.LENGTH_SHORT).show();
                               }else{
                                   // The server's msg is preferred; the fixed failure text is
                                   // shown only when msg is null or empty.
                                   if(!TextUtils.isEmpty(resultCode.msg)){
                                       Toast.makeText(mContext,resultCode.msg,Toast.LENGTH_SHORT).show();
                                   }else{
                                       Toast.makeText(mContext,"修改失败",Toast.LENGTH_SHORT).show();
                                   }
                               }
                            }
                        }.execute();
                        // Dismissal happens right after the task starts, without waiting for the
                        // result. The outcome is reported only by toast, so after a failed rename
                        // the row must be tapped again.
                        bindAccountDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        bindAccountDialog.dismiss();
                    }
                });
            }
        });
        rlphoneBinding = (RelativeLayout) findViewById(MResource.getIdByName(mContext,"id","rl_phone_binding"));
        rlphoneBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog's callback has three hooks: doBind submits the binding, doCancel
                // closes the dialog, and getCode requests an SMS code.
                final   AccountSecurityDialog bindDialog = new AccountSecurityDialog(mContext, 1);
                bindDialog.setView(new EditText(mContext));
                bindDialog.setCanceledOnTouchOutside(false);
                bindDialog.show();
                bindDialog.setCallback(new AccountBindCallback() {
                    @Override
                    public void doBind(final String phone, final String yzm, final String pwd) {
                        new AsyncTask<Void, Void, ResultCode>(){
                            @Override
                            protected ResultCode doInBackground(Void... params) {
                                // Phone, verification code and password are passed straight
                                // through, with no local checks in this class.
                                return GetDataImpl.getInstance(mContext).getBindingUrl(phone,yzm,pwd);
                            }

                            @Override
                            protected void onPostExecute(ResultCode resultCode) {
                                super.onPostExecute(resultCode);
                                // A successful bind only toasts and dismisses; tvBinding and the
                                // row's enabled state are not refreshed here and change the next
                                // time isBinding runs.
                                if(resultCode.code==1){
                                    Toast.makeText(mContext,"绑定成功成功",Toast.LENGTH_SHORT).show();
                                    bindDialog.dismiss();
                                }else{
                                    // On failure the dialog stays open, so the user can correct
                                    // the input and resubmit.
                                    Toast.makeText(mContext,resultCode.msg,Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    }

                    @Override
                    public void doCancel() {
                        bindDialog.dismiss();
                    }

                    @Override
                    public void getCode(final String phoneNumber, final Button btn_get_identifycode) {
                        new AsyncTask<Void, Void, ResultCode>(){
                            @Override
                            protected ResultCode doInBackground(Void... params) {

                                // The code request sends the phone number under "val" and a fixed
                                // "type" of "1".
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("val",phoneNumber);
                                    obj.put("type","1");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return GetDataImpl.getInstance(mContext).getYzm(obj.toString());
                            }

                            @Override
                            protected void onPostExecute(ResultCode resultCode) {
                                super.onPostExecute(resultCode);
                                if(resultCode.code==1){
                                    Toast.makeText(mContext,"获取验证码成功",Toast.LENGTH_SHORT).show();
                                    // The countdown runs 60000 ms in 1000 ms ticks, so the button
                                    // sees 60 one-second steps. It starts only after the server
                                    // accepts the request, so a failed request leaves the button
                                    // as it was.
                                    new CountDownTimerUtils(mContext, btn_get_identifycode, 60000, 1000).start();
                                }else{
                                    Toast.makeText(mContext,"验证码获取失败："+resultCode.msg,Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    }
                });
            }
        });

    }

    /**
     * Asks the server whether a phone is bound. The data string is parsed as JSON and its integer
     * "state" is read. State 1 disables the row and shows the badge, and any other value
     * re-enables the row and hides the badge. A non-1 code leaves the views untouched without a
     * message, and malformed JSON or a missing "state" is only printed.
     */
    public void isBinding(){
        new AsyncTask<Void, Void, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... voids) {
                return GetDataImpl.getInstance(mContext).getcheckBindingUrl();
            }

            @Override
            protected void onPostExecute(ResultCode resultCode) {
                super.onPostExecute(resultCode);
                if(resultCode.code==1){
                    try {
                        JSONObject jsonObject = new JSONObject(resultCode.data);
                        int isbing = jsonObject.getInt("state");
                        if(isbing==1){
                            rlphoneBinding.setEnabled(false);
                            tvBinding.setVisibility(View.VISIBLE);
                        }else{
                            rlphoneBinding.setEnabled(true);
                            // INVISIBLE keeps the badge's space in the layout, unlike the GONE
                            // used for the real-name badge.
                            tvBinding.setVisibility(View.INVISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }.execute();

    }

    /**
     * Asks the server whether real-name verification is done. Unlike isBinding, the data here is
     * compared as the plain string "1" rather than parsed as JSON. A non-1 code is reported by
     * toasting the server's msg.
     */
    public void isReal() {


        new AsyncTask<Void, Void, ResultCode>(){
            @Override
            protected ResultCode doInBackground(Void... params) {
                return GetDataImpl.getInstance(mContext).checkRealName();
            }
            @Override
            protected void onPostExecute(ResultCode resultCode) {
                super.onPostExecute(resultCode);
                if(resultCode.code==1){
                   if(resultCode.data.equals("1")){
                       tlReal.setEnabled(false);
                       tvRealState.setVisibility(View.VISIBLE);
                   }else{
                       tlReal.setEnabled(true);
                       tvRealState.setVisibility(View.GONE);
                   }
                }else{
                    Toast.makeText(ChangeInfoActivity.this,resultCode.msg,Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getApplication is used for this lookup because mContext has not been assigned yet at
        // this point.
        setContentView(MResource.getIdByName(getApplication(), "layout", "aiqu_change_info"));
        mContext = this;
        initView();
        // Both status checks are started only after initView, because their onPostExecute handlers
        // write to views that initView assigns. They run once per onCreate, so the displayed
        // status reflects the server at the time the activity is created.
        isBinding();
        isReal();
    }
}
