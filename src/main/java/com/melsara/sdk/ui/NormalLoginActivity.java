/*
 * Runs an account-and-password login screen. onCreate sets up the views and listeners first,
 * because initData then reads the input fields, prefills them from the last stored user and loads
 * a channel logo. The login button checks the input, copies it into userInfo and runs
 * UserLoginAsyTask, which posts it as JSON. On success the task stores the account in
 * UserLoginDao, publishes userInfo through WancmsSDKAppService statics and opens TrumpetActivity
 * under request code NORMAL_LOGIN, whose result onActivityResult passes back to the caller before
 * finishing. A dropdown popup backed by PwAdapter lists the stored accounts by reading the
 * activity's userLoginInfos list directly.
 */
package com.melsara.sdk.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.database.UserLoginDao;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.domain.WancmsUserInfo;
import com.melsara.sdk.util.DialogUtil;
import com.melsara.sdk.util.DimensionUtil;
import com.melsara.sdk.util.GetDataImpl;
import com.melsara.sdk.util.MResource;
import com.melsara.sdk.util.NetworkImpl;

import org.json.JSONException;
import org.json.JSONObject;

import android.net.Uri;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NormalLoginActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Serves as the request code for RegisterActivity and TrumpetActivity, and also as the result
	 * code when the user backs out.
	 */
	public static final int NORMAL_LOGIN = 800;
	ImageView mIvLogo;
	private ImageView iv_userselect;
	private Button btn_login;
	private Button btn_forget;
	private ImageView iv_pwdishow;
	EditText et_username;
	EditText et_pwd;
	/**
	 * Whether the password is currently shown as plain text; the eye icon in onClick flips it.
	 */
	private boolean is_pwdshow = false;

	/**
	 * Filled by initData, popup selection, onActivityResult and onClick; on success
	 * UserLoginAsyTask installs this same instance as WancmsSDKAppService.userInfo.
	 */
	WancmsUserInfo userInfo;

	private TextView tvRegister;

	PopupWindow pw_select_user;
	PwAdapter pw_adapter;
	/**
	 * Reloaded from UserLoginDao each time the popup opens; PwAdapter indexes into it by row
	 * position, so it must be set before the adapter builds views.
	 */
	List userLoginInfos;
	WancmsUserInfo userinfo_select;

	/**
	 * Loads the login logo for the current channel.
	 */
	private void getLoginImg() {
		new AsyncTask<Void, Void, ResultCode>() {
			@Override
			protected ResultCode doInBackground(Void... params) {
				JSONObject object = new JSONObject();
				try {
					// The agent id is sent as cpsname so the server can pick the logo for this
					// channel.
					object.put("cpsname", WancmsSDKAppService.agentId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return GetDataImpl.getInstance(NormalLoginActivity.this).getLogo(object.toString());
			}

			@Override
			protected void onPostExecute(ResultCode result) {
				super.onPostExecute(result);
				// Only code 1 loads the URL from result.data; the bundled wancms_login drawable
				// shows while loading and on load error.
				if (result.code == 1) {
					Glide.with(NormalLoginActivity.this)
							.load(Uri.parse(result.data))
							.placeholder(MResource.getIdByName(NormalLoginActivity.this, "drawable", "wancms_login"))
							.error(MResource.getIdByName(NormalLoginActivity.this, "drawable", "wancms_login"))
							.into(mIvLogo);
				}
			}
		}.execute();
	}
	/**
	 * Fills in the last stored user.
	 */
	private void getSqliteUser(){
		new AsyncTask<Void, Void, WancmsUserInfo>(){

			@Override
			protected WancmsUserInfo doInBackground(Void... params) {
				WancmsUserInfo user = null;
				try{
					// DAO exceptions are logged and leave null, which onPostExecute treats as no
					// stored user.
					user = UserLoginDao.getInstance(NormalLoginActivity.this).getLastUser();
				}catch(Exception ex){
					ex.printStackTrace();
				}
				return user;
			}

			@Override
			protected void onPostExecute(WancmsUserInfo result) {
				super.onPostExecute(result);
				// Fields are filled only when both name and password are non-empty, so a partial
				// record leaves the inputs as they are.
				if(result!=null && !TextUtils.isEmpty(result.username)&&
						!TextUtils.isEmpty(result.password)){
					et_username.setText(result.username);
					et_pwd.setText(result.password);
				}
			}
			
		}.execute();
	}
	
	private void initData() {
		userInfo = new WancmsUserInfo();
		userInfo.imeil = WancmsSDKAppService.deviceInfo.imei;
		userInfo.deviceinfo = WancmsSDKAppService.deviceInfo.deviceinfo;
		String username = et_username.getText().toString().trim();
		String pwd = et_pwd.getText().toString().trim();
		// Empty trimmed input becomes null, as in onClick; getSqliteUser fills the fields later,
		// and onClick reads them again before any login.
		userInfo.username = TextUtils.isEmpty(username) ? null: username;
		userInfo.password = TextUtils.isEmpty(pwd) ? null : pwd;
		
		getSqliteUser();
		getLoginImg();
	}

	private void initView() {
		et_username = (EditText) findViewById(MResource.getIdByName(this, "id",
				"et_username"));
		et_pwd = (EditText) findViewById(MResource.getIdByName(this, "id",
				"et_pwd"));
		iv_userselect = (ImageView) findViewById(MResource.getIdByName(this,
				"id", "iv_userselect"));
		btn_login = (Button) findViewById(MResource.getIdByName(this, "id",
				"btn_login"));
		btn_forget = (Button) findViewById(MResource.getIdByName(this, "id",
				"btn_forget"));
		iv_pwdishow = (ImageView) findViewById(MResource.getIdByName(this, "id",
				"iv_pwdishow"));
		mIvLogo = (ImageView) findViewById(MResource.getIdByName(this, "id", "iv_logo"));
		tvRegister = (TextView) findViewById(MResource.getIdByName(this, "id", "tv_register"));
		tvRegister.setOnClickListener(this);
		btn_forget.setOnClickListener(this);
		iv_userselect.setOnClickListener(this);
		iv_pwdishow.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		findViewById(MResource.getIdByName(this, "id", "tv_back")).setOnClickListener(this);
	}

	private void userselect(View v){
		// The same icon toggles: tapping while the list is open only closes it.
		if(pw_select_user!=null && pw_select_user.isShowing()){
			pw_select_user.dismiss();
		}else{
			if(userLoginInfos!=null){
				userLoginInfos.clear();
			}
			userLoginInfos = UserLoginDao.getInstance(this).getAllUsers();
			if(userLoginInfos!=null){
				// Adapter and popup are built once and reused; later opens only notify the adapter
				// about the freshly loaded list.
				if(pw_adapter==null)pw_adapter = new PwAdapter(this);
				// Popup width is screen width minus 100dp, e.g. 1080px at density 3 gives 1080 -
				// 300 = 780px.
				int width = DimensionUtil.getWidth(this)-DimensionUtil.dip2px(this, 100);
				if(pw_select_user==null){
					View root = LayoutInflater.from(this).inflate(MResource.getIdByName(this, "layout", "wancms_pw_list"),null);
					ListView lv_pw = (ListView)root.findViewById(MResource.getIdByName(this, "id", "lv_pw"));
					lv_pw.setCacheColorHint(Color.TRANSPARENT);
					lv_pw.setAdapter(pw_adapter);
					lv_pw.setOnItemClickListener(new AdapterView.OnItemClickListener(){

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							pw_select_user.dismiss();
							// position indexes userLoginInfos directly because PwAdapter serves
							// rows from that same list in order.
							userinfo_select = (WancmsUserInfo) userLoginInfos.get(position);
							et_username.setText(userinfo_select.username);
							et_pwd.setText(userinfo_select.password);
							et_username.setEnabled(true);
							// Copied into userInfo so the picked account is the current request.
							userInfo.username = userinfo_select.username;
							userInfo.password = userinfo_select.password;
						}});
					// Focusable, so the popup takes key and touch focus; the transparent
					// background is what older platform versions need before outside touches
					// dismiss it.
					pw_select_user = new PopupWindow(root, width, LayoutParams.WRAP_CONTENT, true);
					pw_select_user.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					pw_select_user.setContentView(root);
				}else{
					pw_adapter.notifyDataSetChanged();
				}
				// showAsDropDown aligns left edges, so an x offset of -width + 39dp puts the
				// popup's right edge 39dp right of the anchor's left edge; with 780px and density
				// 3 the offset is -663px.
				pw_select_user.showAsDropDown(v, -width+DimensionUtil.dip2px(this, 39), 0);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Registration returns the new account's username and pwd extras, which go straight into
		// userInfo and start a login without touching the input fields.
		if (requestCode == NORMAL_LOGIN && resultCode == RegisterActivity.REGISTER_RESULT) {
			userInfo.username = data.getStringExtra("username");
			userInfo.password = data.getStringExtra("pwd");
			DialogUtil.showDialog(this, "\u767b\u5f55\u4e2d...");
			new UserLoginAsyTask(this).execute();
		}
		// TrumpetActivity's extras are copied into a new intent and returned under the same result
		// code, then this screen closes; logintime becomes -1 if absent.
		if (requestCode == NORMAL_LOGIN && resultCode == TrumpetActivity.TRUMPET_RESULT) {
			Intent i = new Intent();
			i.putExtra("username", data.getStringExtra("username"));
			i.putExtra("logintime", data.getLongExtra("logintime", -1));
			i.putExtra("sign", data.getStringExtra("sign"));
			i.putExtra("msg", data.getStringExtra("msg"));
			setResult(TrumpetActivity.TRUMPET_RESULT, i);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// The network check comes before every branch, so even the eye toggle and back need a
		// connection.
		if (!NetworkImpl.isNetWorkConneted(this)) {
			Toast.makeText(this, "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u5f53\u524d\u7f51\u7edc\u72b6\u6001\uff01", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (btn_login != null && v.getId() == btn_login.getId()) {
			String username = et_username.getText().toString().trim();
			String pwd = et_pwd.getText().toString().trim();
			// userInfo is updated before validation, so a rejected attempt still leaves the
			// trimmed values in it.
			userInfo.username = TextUtils.isEmpty(username) ? null : username;
			userInfo.password = TextUtils.isEmpty(pwd) ? null : pwd;
			if (TextUtils.isEmpty(username)) {
				Toast.makeText(this, "\u8bf7\u8f93\u5165\u8d26\u53f7", Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(pwd)) {
				Toast.makeText(this, "\u8bf7\u8f93\u5165\u5bc6\u7801", Toast.LENGTH_SHORT).show();
				return;
			}

			// Matches any character in U+4E00..U+9FA5 (CJK ideographs); find() looks anywhere in
			// the string, and other non-ASCII characters still pass.
			Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
			Matcher m = p.matcher(username);
			if (m.find()) {
				Toast.makeText(this, "\u8d26\u53f7\u53ea\u80fd\u7531\u82f1\u6587\u6216\u6570\u5b57\u7ec4\u6210", Toast.LENGTH_SHORT).show();
				return;
			}
			// The same ideograph check is applied to the password.
			p = Pattern.compile("[\u4e00-\u9fa5]");
			Matcher m1 = p.matcher(pwd);
			if (m1.find()) {
				Toast.makeText(this, "\u5bc6\u7801\u53ea\u80fd\u7531\u82f1\u6587\u6216\u6570\u5b57\u7ec4\u6210", Toast.LENGTH_SHORT).show();
				return;
			}
			// UserLoginAsyTask.onPostExecute dismisses this dialog.
			DialogUtil.showDialog(NormalLoginActivity.this, "\u767b\u5f55\u4e2d...");
			new UserLoginAsyTask(this).execute();
		} else if (iv_userselect != null && v.getId() == iv_userselect.getId()) {
			userselect(v);
			return;
		} else if (btn_forget != null && v.getId() == btn_forget.getId()) {
			startActivity(new Intent(this, ForgetPwdActivity.class));
		} else if (iv_pwdishow != null && v.getId() == iv_pwdishow.getId()) {
			if (is_pwdshow) {
				is_pwdshow = false;
				iv_pwdishow.setImageResource(MResource.getIdByName(this, "drawable",
						"wancms_eye_close"));
				// Changing the input type can move the cursor, so it is put back at the end of the
				// text.
				et_pwd.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				Editable etable = et_pwd.getText();
				Selection.setSelection(etable, etable.length());
			} else {
				iv_pwdishow
						.setImageResource(MResource.getIdByName(this, "drawable", "wancms_eye_open"));
				is_pwdshow = true;
				et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				Editable etable = et_pwd.getText();
				Selection.setSelection(etable, etable.length());
			}

		} else if (v.getId() == MResource.getIdByName(this, "id", "tv_register")) {
			startActivityForResult(new Intent(this, RegisterActivity.class), NORMAL_LOGIN);
		}else if (v.getId() == MResource.getIdByName(this, "id", "tv_back")) {
			Intent intent = new Intent();
			intent.putExtra("username", "");
			intent.putExtra("msg", "\u7528\u6237\u5173\u95ed\u767b\u5f55");
			// Backing out returns NORMAL_LOGIN as the result code, an empty username and a
			// message.
			setResult(NORMAL_LOGIN, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(MResource.getIdByName(this, "layout",
				"aiqu_activity_normal_login"));
		// initView must come first because initData reads et_username and et_pwd.
		initView();
		initData();
	}

	/**
	 * A static class holding the activity explicitly; it reaches userLoginInfos, the inputs and
	 * pw_adapter through that reference.
	 */
	static class PwAdapter extends BaseAdapter{
		
		final NormalLoginActivity activity;
		/**
		 * Overwritten on every getView call, so it only refers to the last bound row's button.
		 */
		private ImageView iv_delete;

		PwAdapter(NormalLoginActivity activity){
			this.activity = activity;
		}
		
		@Override
		public int getCount() {
			// The count comes from the live list, so a removal in the delete handler shows after
			// the next notify.
			return activity.userLoginInfos.size();
		}

		public Object getItem(int position) {
			return activity.userLoginInfos.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			// Recycled views get a new delete listener on each bind, so the captured position
			// always matches the row being shown.
			if(view==null){
				view = LayoutInflater.from(activity).inflate(MResource.getIdByName(activity, "layout", "wancms_pw_list_item"), null);
			}
			TextView tv_username = (TextView)view.findViewById(MResource.getIdByName(activity, "id", "tv_username"));
			
			iv_delete = (ImageView)view.findViewById(MResource.getIdByName(activity, "id", "ib_delete"));
			// Removes the stored account and clears the inputs if they show it
			iv_delete.setOnClickListener(new View.OnClickListener(){
				
				public void onClick(View v) {
					// If the username field shows the deleted account, both inputs are cleared so
					// a removed account is not left filled in.
					if(activity.et_username.getText().toString().trim().equals(((WancmsUserInfo) activity.userLoginInfos.get(position)).username)){
						activity.et_username.setText("");
						activity.et_pwd.setText("");
					}
					// Storage is deleted before the list entry is removed, because the name is
					// read from the list at this position.
					UserLoginDao.getInstance(activity).deleteUser(((WancmsUserInfo) activity.userLoginInfos.get(position)).username);
					activity.userLoginInfos.remove(position);
					if(activity.pw_adapter!=null)activity.pw_adapter.notifyDataSetChanged();
				}});
		
			
			tv_username.setText(((WancmsUserInfo) activity.userLoginInfos.get(position)).username);
			
			
			return view;
		}
	}

	/**
	 * Shared by the login button and the registration path; it reads activity.userInfo on the
	 * worker thread, so userInfo must be filled before execute.
	 */
	public static class UserLoginAsyTask extends AsyncTask<Void, Void, ResultCode> {
		final NormalLoginActivity activity;
		public UserLoginAsyTask(NormalLoginActivity activity) {
			this.activity = activity;
		}


		@Override
		protected ResultCode doInBackground(Void... params) {
			JSONObject json = activity.userInfo.buildJson(activity);
			return GetDataImpl.getInstance(activity).login(json.toString());
		}

		

		@Override
		protected void onPostExecute(ResultCode result) {
			super.onPostExecute(result);
			// A failed dismiss is only logged and does not stop the result handling.
			if(DialogUtil.isShowing()){
				try {
					DialogUtil.dismissDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Only code 1 counts as success; a null result falls through to the error toast. The
			// username and password returned by the server are what gets stored.
			if(result!=null&&result.code==1){
				if(!UserLoginDao.getInstance(activity).hasUser(result.username)){
					UserLoginDao.getInstance(activity).saveUser(result.username, result.password);
				}else{
					// Re-save so this account becomes the most recent one
					UserLoginDao.getInstance(activity).deleteUser(result.username);
					UserLoginDao.getInstance(activity).saveUser(result.username, result.password);
				}
				// The global session now points at this activity's userInfo; username is replaced
				// by the server's value, and an empty age becomes the marker "-1".
				WancmsSDKAppService.userInfo = activity.userInfo;
				WancmsSDKAppService.userInfo.username = result.username;
				if(!TextUtils.isEmpty(result.age)){
					WancmsSDKAppService.userInfo.age = result.age;
				}else{
					WancmsSDKAppService.userInfo.age = "-1";
				}
				WancmsSDKAppService.holiday = result.holiday;
				
				Intent i = new Intent(activity,TrumpetActivity.class);
				// The rz flag is passed on as isRz; TrumpetActivity's answer comes back through
				// onActivityResult under NORMAL_LOGIN.
				i.putExtra("isRz", result.rz);
				activity.startActivityForResult(i, NORMAL_LOGIN);
			}else{
				// Shows the server's msg when present, otherwise a fixed fallback text.
				Toast.makeText(activity,result==null||TextUtils.isEmpty(result.msg)?"\u53c2\u6570\u9519\u8bef": result.msg,Toast.LENGTH_SHORT).show();
			}
		}

		

	}

}
