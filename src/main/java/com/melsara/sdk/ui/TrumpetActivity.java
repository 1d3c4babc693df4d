/*
 * Shows the signed-in user's sub-accounts (小号) in a list, lets the user add one, and returns the
 * tapped entry to the caller through setResult with TRUMPET_RESULT before finishing. onCreate
 * builds the views and then starts getTrumpet and getNoticeBoard. Each request is an AsyncTask:
 * its background step builds JSON from static fields of WancmsSDKAppService and calls GetDataImpl,
 * and its onPostExecute updates the UI on the main thread. mDatas is one list shared by the
 * activity and the adapter, so loading and adding change it in place. While realNameRequired is
 * "1", a tap opens the identity dialog instead of selecting; an under-18 selection may also record
 * a login timestamp.
 */
package com.melsara.sdk.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.LoginTimeStampInfo;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.domain.TrumpetResult;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.Logger;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.util.Md5Util;
import com.melsara.sdk.view.BindCallback2;
import com.melsara.sdk.view.CancelCallback;
import com.melsara.sdk.view.IdentifyDialog;
import com.melsara.sdk.view.NoticeDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 小号列表
 */

public class TrumpetActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Created in initView over mDatas; every change to mDatas is followed by notifyDataSetChanged
     * on it.
     */
    TrumpetAdapter adapter;
    private TextView tvUsername;
    private Button btnAdd;
    private ListView lvTrumpet;
    /**
     * Holds TrumpetResult.DataBean entries. The adapter keeps this same instance, so it is changed
     * with clear/addAll and never reassigned; a new list would leave the adapter showing the old
     * one.
     */
    List mDatas;
    /**
     * Replaced wholesale by getTrumpet's result; onItemClick reads only its last element.
     */
    List timeStampInfoList;//防沉迷用户缓存数组
    /**
     * Copied from the intent extra "isRz". It is null when the extra is absent, and any value
     * other than "1" lets a tap select directly.
     */
    String realNameRequired;
    /**
     * Sent as the result code on both the success path and the failure path; the extras tell them
     * apart.
     */
    public static final int TRUMPET_RESULT = 900;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MResource.getIdByName(getApplication(), "layout", "wancms_activity_trumpet"));

        // Both lists must exist before initView, because the adapter captures the mDatas reference
        // there.
        mDatas = new ArrayList();
        timeStampInfoList = new ArrayList<>();
        realNameRequired = getIntent().getStringExtra("isRz");
        initView();
        // initView has already created the adapter, so these tasks' onPostExecute can notify it.
        getTrumpet();
        getNoticeBoard();
    }

    /**
     * Fetches the latest notice. When its status is 1 it shows a NoticeDialog, and closing that
     * dialog reports the notice's "id" back to the server.
     */
    private void getNoticeBoard() {
        new AsyncTask<Void, Integer, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("c", WancmsSDKAppService.appId);
                    jsonObject.put("b", WancmsSDKAppService.gameId);
                    jsonObject.put("z", WancmsSDKAppService.userInfo.username);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs on the background thread, and the GetDataImpl call blocks until the
                // response arrives. Keys are sent as named.
                return GetDataImpl.getInstance(TrumpetActivity.this).getNoticeBoard(jsonObject.toString());
            }

            @Override
            protected void onPostExecute(ResultCode code) {
                super.onPostExecute(code);
                // Any other code shows nothing. The result is used without a null check.
                if (code.code == 1) {
                    try {
                        final JSONObject json = new JSONObject(code.data);
                        // 判断 最新的消息
                        final String content = json.getString("content");
                        int status = json.getInt("status");
                        // Only status 1 shows the dialog; any other status is ignored silently.
                        if (status == 1) {
                            final NoticeDialog noticeDialog = new NoticeDialog(TrumpetActivity.this, content);
                            noticeDialog.setCanceledOnTouchOutside(false);
                            noticeDialog.show();
                            // The callback is attached after show(). Closing the notice dismisses
                            // it first and then sends a second request.
                            noticeDialog.setCallback(new CancelCallback() {
                                @Override
                                public void doCancel() {
                                    noticeDialog.dismiss();
                                    new AsyncTask<Void, Integer, ResultCode>() {
                                        @Override
                                        protected ResultCode doInBackground(Void... params) {
                                            JSONObject jsonObject = new JSONObject();

                                            try {
                                                jsonObject.put("c", WancmsSDKAppService.appId);
                                                jsonObject.put("b", WancmsSDKAppService.gameId);
                                                jsonObject.put("z", WancmsSDKAppService.userInfo.username);
                                                // json is final so the inner task can read the
                                                // notice id. If "id" is missing, the JSONException
                                                // is caught and logged, and the request is still
                                                // sent without "tt".
                                                jsonObject.put("tt", json.getString("id"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            return GetDataImpl.getInstance(TrumpetActivity.this).getNoticeBoardMsgChange(jsonObject.toString());
                                        }

                                        // The acknowledgement's result is not inspected.
                                        @Override
                                        protected void onPostExecute(ResultCode code) {
                                            super.onPostExecute(code);

                                        }
                                    }.execute();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Malformed data or a missing "content"/"status" key lands here, and no
                        // dialog is shown.
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    private void initView() {
        tvUsername = (TextView) findViewById(MResource.getIdByName(getApplication(), "id", "trumpet_username"));
        tvUsername.setText(WancmsSDKAppService.userInfo.username);
        btnAdd = (Button) findViewById(MResource.getIdByName(getApplication(), "id", "trumpet_add"));
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText editText = new EditText(TrumpetActivity.this);
                AlertDialog.Builder inputDialog =
                        new AlertDialog.Builder(TrumpetActivity.this);
                // The input field is built in code rather than from a layout.
                inputDialog.setTitle("添加小号").setView(editText);
                inputDialog.setNegativeButton("取消", null);
                inputDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Input is trimmed first, so "  ab  " is checked as "ab", which is
                                // 2 characters.
                                String inputStr = editText.getText().toString().trim();

                                // Blank input is rejected, as is input longer than 8
                                // (String.length counts UTF-16 units): "abcdefgh" passes and
                                // "abcdefghi" fails. An AlertDialog button dismisses the dialog in
                                // every case, so after a rejection the user must open it again.
                                if (inputStr.equals("")) {
                                    Toast.makeText(getApplication(), "昵称不能为空", Toast.LENGTH_SHORT).show();

                                } else if (inputStr.length() > 8) {
                                    Toast.makeText(getApplication(), "昵称长度不能超过8位", Toast.LENGTH_SHORT).show();
                                } else {
                                    addTrumpet(inputStr);
                                }
                            }
                        }).create().show();
            }
        });

        lvTrumpet = (ListView) findViewById(MResource.getIdByName(getApplication(), "id", "trumpet_listview"));
        adapter = new TrumpetAdapter(this, mDatas);
        lvTrumpet.setAdapter(adapter);
        // Taps are handled by this activity's onItemClick.
        lvTrumpet.setOnItemClickListener(this);

    }


    private void realName() {
        IdentifyDialog identifyDialog = new IdentifyDialog(this,
                MResource.getIdByName(this, "style", "dialog_style"));
        // The user cannot close the dialog by touching outside it or pressing back. It is
        // dismissed only after a successful identify call.
        identifyDialog.setCanceledOnTouchOutside(false);
        identifyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//AlertDialog不能获取到焦点的解决办法
        EditText edit = new EditText(this);
        identifyDialog.setView(edit);
        identifyDialog.setCancelable(false);
        identifyDialog.show();
        identifyDialog.setBindCallback(new BindCallback2() {
            @Override
            public void doBind(final String username, final String id) {

                // An empty name or ID only shows a toast, and the dialog stays open so the user
                // can correct it.
                if (username.equals("")) {
                    Toast.makeText(TrumpetActivity.this, "请填写真实姓名", Toast.LENGTH_LONG).show();
                } else if (id.equals("")) {
                    Toast.makeText(TrumpetActivity.this, "请填写身份证号", Toast.LENGTH_LONG).show();
                } else {
                    new AsyncTask<Void, Integer, ResultCode>() {
                        @Override
                        protected ResultCode doInBackground(Void... params) {
                            JSONObject jsonObject = new JSONObject();

                            try {
                                // This request uses the keys "i", "r" and "id", unlike the other
                                // requests in this class.
                                jsonObject.put("i", WancmsSDKAppService.userInfo.username);
                                jsonObject.put("r", username);
                                jsonObject.put("id", id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return GetDataImpl.getInstance(TrumpetActivity.this).identify(jsonObject.toString());
                        }

                        @Override
                        protected void onPostExecute(ResultCode code) {
                            super.onPostExecute(code);
                            // On success realNameRequired becomes "0". The activity does not
                            // finish, so the user must tap an entry again to select it.
                            if (code.code == 1) {
                                //关闭界面
                                realNameRequired = "0";
                                // code.data is shown as the message text in both branches.
                                Toast.makeText(TrumpetActivity.this, code.data, Toast.LENGTH_SHORT).show();
                                identifyDialog.dismiss();
                            } else {
                                Toast.makeText(TrumpetActivity.this, code.data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                }
            }
        });
    }

    /**
     * Records timestamp (seconds) for the current user, with "1" and "0" as the last two
     * arguments. On success it sets loginTimeChecked and appends a matching LoginTimeStampInfo to
     * the global cache. onItemClick finishes the activity right after starting this task, so
     * onPostExecute may run after finish(); it touches only static state and the logger.
     */
    private void saveUserLoginTime(final int position, final long timestamp) {

        new AsyncTask<Void, Integer, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {

                return GetDataImpl.getInstance(TrumpetActivity.this).saveLoginOutTime(WancmsSDKAppService.userInfo.username, timestamp, "1" ,"0");
            }

            @Override
            protected void onPostExecute(ResultCode code) {
                super.onPostExecute(code);
                if (code.code == 1) {
                    Logger.msg("保存成功");
                    WancmsSDKAppService.loginTimeChecked = true;

                    LoginTimeStampInfo loginTimeStampInfo = new LoginTimeStampInfo();
                    loginTimeStampInfo.setUsername(WancmsSDKAppService.userInfo.username);
                    // The type "1" and is_out_time "0" match the values sent on the save call
                    // above, so the cached entry mirrors what was stored.
                    loginTimeStampInfo.setType("1");
                    loginTimeStampInfo.setIs_out_time("0");
                    loginTimeStampInfo.setTimestamp(timestamp);
                    WancmsSDKAppService.loginTimeStampInfos.add(loginTimeStampInfo);
                } else {
                    Logger.msg("保存失败");
                }
            }
        }.execute();
    }

    /**
     * Sends the new nickname as "x". The server answers with the full updated list, not just the
     * new entry.
     */
    public void addTrumpet(final String in) {
        new AsyncTask<Void, Integer, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("z", WancmsSDKAppService.userInfo.username);
                    jsonObject.put("c", WancmsSDKAppService.appId);
                    jsonObject.put("e", WancmsSDKAppService.gameId);
                    jsonObject.put("f", WancmsSDKAppService.agentId);
                    jsonObject.put("x", in);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return GetDataImpl.getInstance(TrumpetActivity.this).addtrumpet(jsonObject.toString());
            }

            @Override
            protected void onPostExecute(ResultCode code) {
                super.onPostExecute(code);
                if (code.code == 1) {
                    Toast.makeText(getApplication(), "添加成功", Toast.LENGTH_SHORT).show();
                    // clear followed by addAll replaces the whole contents while keeping the
                    // instance the adapter holds.
                    mDatas.clear();
                    mDatas.addAll(code.mdatas);
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the list is left as it was and the server's msg is shown.
                    Toast.makeText(TrumpetActivity.this, code.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Loads the sub-account list along with the login timestamp history used for the under-18
     * check.
     */
    public void getTrumpet() {
        new AsyncTask<Void, Integer, ResultCode>() {
            @Override
            protected ResultCode doInBackground(Void... params) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("z", WancmsSDKAppService.userInfo.username);
                    jsonObject.put("c", WancmsSDKAppService.appId);
                    jsonObject.put("e", WancmsSDKAppService.gameId);
                    jsonObject.put("f", WancmsSDKAppService.agentId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return GetDataImpl.getInstance(TrumpetActivity.this).gettrumpet(jsonObject.toString());
            }

            @Override
            protected void onPostExecute(ResultCode code) {
                super.onPostExecute(code);
                if (code.code == 1) {
                    timeStampInfoList = code.timeStampInfoList;
                    // The global cache is replaced with this user's server history.
                    WancmsSDKAppService.loginTimeStampInfos.clear();
                    WancmsSDKAppService.loginTimeStampInfos.addAll(timeStampInfoList);
                    // This appends without clearing. It runs once from onCreate, when mDatas is
                    // still empty.
                    mDatas.addAll(code.mdatas);
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the caller receives an empty username and the server's msg, and
                    // this screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("username", "");
                    intent.putExtra("msg",code.msg);
                    setResult(TRUMPET_RESULT, intent);
                    finish();
                }
            }
        }.execute();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Comparing with the literal first also handles a null realNameRequired.
        if ("1".equals(realNameRequired)) {
            realName();
        } else {
                Intent service = new Intent(this, WancmsSDKAppService.class);
                service.putExtra("login_success", "login_success");
                startService(service);
                // Cuts milliseconds down to seconds by dropping the last three digits:
                // "1234567890123" becomes "1234567890".
                String time = String.valueOf(System.currentTimeMillis());
                time = time.substring(0, time.length() - 3);
                //用户名+密钥+时间戳
                String sign = Md5Util.md5("username=" + WancmsSDKAppService.userInfo.username + "&appkey=YOUR_APP_KEY&logintime=" + time);
                // sign and timeStramp are built from the same seconds string, so they stay
                // consistent with each other.
                WancmsSDKAppService.userInfo.sign = sign;
                WancmsSDKAppService.userInfo.timeStramp = time;
                // position indexes mDatas directly, because the adapter shows mDatas in order.
                WancmsSDKAppService.userInfo.trumpetusername = ((TrumpetResult.DataBean)mDatas.get(position)).getUsername();
                WancmsSDKAppService.userInfo.uid = ((TrumpetResult.DataBean)mDatas.get(position)).getUid();

                // An empty or null age takes the else branch and marks the login check as done
                // without saving.
                if(!TextUtils.isEmpty(WancmsSDKAppService.userInfo.age) && Integer.valueOf(WancmsSDKAppService.userInfo.age) < 18){

                    // A new login time is saved unless the last history entry has type "1" and
                    // is_out_time "1". An empty list saves. A last entry of {type "2"} saves, as
                    // does {type "1", is_out_time "0"}. Only {type "1", is_out_time "1"} skips the
                    // save and just sets the flag.
                    if(timeStampInfoList.size()>0){
                        if("1".equals(((LoginTimeStampInfo) timeStampInfoList.get(timeStampInfoList.size()-1)).getType())){
                            if(!"1".equals(((LoginTimeStampInfo) timeStampInfoList.get(timeStampInfoList.size()-1)).getIs_out_time())){
                                saveUserLoginTime(position,System.currentTimeMillis() / 1000);
                            }else{
                                WancmsSDKAppService.loginTimeChecked = true;
                            }
                        }else {
                            saveUserLoginTime(position,System.currentTimeMillis() / 1000);
                        }
                    }else {
                        saveUserLoginTime(position,System.currentTimeMillis() / 1000);
                    }

                }else {
                    WancmsSDKAppService.loginTimeChecked = true;
                }

            // The result carries the selected entry's username, its login_time parsed as a long,
            // and the sign from the server entry, not the locally computed sign.
            Intent intent = new Intent();
            intent.putExtra("username", ((TrumpetResult.DataBean)mDatas.get(position)).getUsername());
            intent.putExtra("logintime",Long.parseLong(((TrumpetResult.DataBean)mDatas.get(position)).getLogin_time()));
            intent.putExtra("sign",((TrumpetResult.DataBean)mDatas.get(position)).getSign());
            setResult(TRUMPET_RESULT, intent);
            // Finishing here does not wait for a saveUserLoginTime task that has been started.
            finish();
        }
    }

    /**
     * 小号列表适配器
     */

    class TrumpetAdapter extends BaseAdapter {
        /**
         * Used only to obtain the LayoutInflater.
         */
        private Context context;
        /**
         * The same list instance as the activity's mDatas, so changes made there appear after
         * notifyDataSetChanged.
         */
        public List mdatas;

        public TrumpetAdapter(Context context, List mdatas) {
            this.mdatas = mdatas;
            this.context = context;
        }

        @Override
        public int getCount() {
            return mdatas.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the entry. Callers read entries from mDatas
            // instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TrumpetAdapter.ViewHolder holder;
            // A fresh row is inflated only when nothing is recycled; a recycled row reuses the
            // holder stored in its tag.
            if(convertView==null){
                convertView = LayoutInflater.from(context).inflate(MResource.getIdByName(TrumpetActivity.this.getApplication(), "layout", "ttw_trumpet_list"), null);
                holder = new TrumpetAdapter.ViewHolder();
                holder.nickName = (TextView) convertView.findViewById(MResource.getIdByName(TrumpetActivity.this.getApplication(), "id", "lv_trumpet_username"));
                convertView.setTag(holder);
            }else{
                holder = (TrumpetAdapter.ViewHolder) convertView.getTag();
            }
            // Rows display the nickname, while selection returns the username.
            holder.nickName.setText(((TrumpetResult.DataBean)mdatas.get(position)).getNickname());
            return convertView;
        }
        /**
         * Caches the row's nickname TextView so that recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView nickName;
        }
    }

}
