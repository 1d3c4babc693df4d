/*
 * Holds the outcome of a server reply in public fields and offers one parse method per reply kind,
 * each reading short keys from a JSONObject into the same fields. Most methods read the status
 * from "z" and the rest from "code". The same field can come from different keys: msg is read from
 * "b", "c", "d", "f", "x" or "msg" depending on the method. In the guarded methods a missing or
 * null key gives "" or 0. A value that cannot be coerced, such as non-numeric text under a code
 * key, throws JSONException, which is printed. Fields set before the throw keep their new values
 * and later ones stay as they were. Each method writes only the fields it reads, so a reused
 * instance keeps values from earlier parses.
 */
package com.melsara.sdk.domain;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultCode  implements JsonParseInterface{

	/**
	 * 结果码
	 */
	public int code =0;
	/**
	 * 错误信息
	 */
	public String msg;
	/**
	 * 用户名
	 */
	public String username;
	/**
	 * 密码
	 */
	public String password;
	/** 折扣
	 *
	 */
	public double discount;
	/**
	 * 登陆的签名串
	 */
	public String sign;
	/**
	 * 登录时间
	 */
	public long logintime =0;
	/**
	 * 报文
	 */
	public String data;
	/**
	 * 订单ID
	 */
	public String orderid;



	/**
	 * parseTrumpetJson appends TrumpetResult.DataBean items here, and no method in this class
	 * clears the list, so a second parse on the same instance adds to the first results.
	 */
	public List mdatas=new ArrayList();//trumpetInfo 用于传递参数List集合
	/**
	 * parseTrumpetJson appends LoginTimeStampInfo items here, likewise without clearing.
	 */
	public List timeStampInfoList =new ArrayList();
	/**
	 * 是否实名
	 */
	public String rz;
	/**
	 * ic and age are filled only by parseLoginJson, as strings, and stay null on instances it has
	 * not parsed.
	 */
	public String ic;
	public String age;
	/**
	 * 节日
	 */
	public String holiday;


	/**
	 * Reads a basic account reply: z as the code, b username, c password, d sign, e login time and
	 * f message.
	 */
	@Override
	public void parseJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.username = (!obj.isNull("b"))?obj.getString("b"):"";
			this.password = (!obj.isNull("c"))?obj.getString("c"):"";
			this.sign = (!obj.isNull("d"))?obj.getString("d"):"";
			// Two checks guard the login time. optString gives "" for a missing or empty e, and
			// isNull catches a JSON null. For {"e":"12345"}, getLong coerces the text to 12345,
			// while {"e":""} gives 0. Without the first check, getLong on "" would throw and skip
			// msg.
			this.logintime = (!"".equals(obj.optString("e")))?(!obj.isNull("e"))?obj.getLong("e"):0:0;
			this.msg = (!obj.isNull("f"))?obj.getString("f"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}


	}

	/**
	 * Login reply: the same z, b, c, d and e keys as parseJson, plus h as the order id, rz, ic,
	 * age, and isjq stored into holiday; msg comes from x here, not f.
	 */
	public void parseLoginJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.username = (!obj.isNull("b"))?obj.getString("b"):"";
			this.password = (!obj.isNull("c"))?obj.getString("c"):"";
			this.sign = (!obj.isNull("d"))?obj.getString("d"):"";
			this.orderid = (!obj.isNull("h"))?obj.getString("h"):"";
			this.rz = (!obj.isNull("rz"))?obj.getString("rz"):"";
			this.ic = (!obj.isNull("ic"))?obj.getString("ic"):"";
			this.age = (!obj.isNull("age"))?obj.getString("age"):"";
			this.holiday = (!obj.isNull("isjq"))?obj.getString("isjq"):"";

			// Same two-step guard as in parseJson. It runs after the string fields, so a bad e
			// leaves those already set and only msg unread.
			this.logintime = (!"".equals(obj.optString("e")))?(!obj.isNull("e"))?obj.getLong("e"):0:0;
			this.msg = (!obj.isNull("x"))?obj.getString("x"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}


	}

	/**
	 * Reads only z and d; every other field keeps its earlier value.
	 */
	public void parseChangePwdJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.msg = (!obj.isNull("d"))?obj.getString("d"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stores b as the message and c as a raw string payload in data; parseWPJson and
	 * parseAlipayJson read the same keys into the same fields.
	 */
	public void parseWXJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.data = (!obj.isNull("c"))?obj.getString("c"):"";
			this.msg = (!obj.isNull("b"))?obj.getString("b"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	public void parseWPJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.msg = (!obj.isNull("b"))?obj.getString("b"):"";
			this.data = (!obj.isNull("c"))?obj.getString("c"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	public void parseAlipayJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.msg = (!obj.isNull("b"))?obj.getString("b"):"";
			this.data = (!obj.isNull("c"))?obj.getString("c"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A "c" that is missing or not an object gives empty data.
	 */
	public void parseCheckBindingJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			JSONObject jobj=obj.optJSONObject("c");
			// toString serializes the object again, so data holds JSON text built from the parsed
			// object rather than the reply's original text.
			this.data= jobj != null ? jobj.toString() : "";
			this.msg = (!obj.isNull("b"))?obj.getString("b"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	/**
	 * Reads the username from b and msg from c; password is left untouched.
	 */
	public void oneregJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.username = (!obj.isNull("b"))?obj.getString("b"):"";
			this.msg = (!obj.isNull("c"))?obj.getString("c"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	/**
	 * Here data comes from c and msg from d.
	 */
	public void parseLogoJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.data = (!obj.isNull("c"))?obj.getString("c"):"";
			this.msg = (!obj.isNull("d"))?obj.getString("d"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only z and b are read.
	 */
	public void loginoutJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.msg = (!obj.isNull("b"))?obj.getString("b"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	/**
	 * Same key layout as parseVisitorBindingJson: b is the username, c the password and d the
	 * message.
	 */
	public void regJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.username = (!obj.isNull("b"))?obj.getString("b"):"";
			this.password = (!obj.isNull("c"))?obj.getString("c"):"";
			this.msg = (!obj.isNull("d"))?obj.getString("d"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	public void parseVisitorBindingJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.username = (!obj.isNull("b"))?obj.getString("b"):"";
			this.password = (!obj.isNull("c"))?obj.getString("c"):"";
			this.msg = (!obj.isNull("d"))?obj.getString("d"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	} 

	/**
	 * The order id comes from b here, while parseLoginJson reads it from h.
	 */
	public void parseTTBJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.orderid = (!obj.isNull("b"))?obj.getString("b"):"";
			this.msg = (!obj.isNull("c"))?obj.getString("c"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Same keys as parseTTBJson, but b goes to data instead of orderid; parseidentify reads the
	 * same way.
	 */
	public void parseTTBTwoJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.data = (!obj.isNull("b"))?obj.getString("b"):"";
			this.msg = (!obj.isNull("c"))?obj.getString("c"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A "c" that is missing or not an object gives empty data.
	 */
	public void parseUserInfoJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			JSONObject jobj=obj.optJSONObject("c");
			this.data = jobj != null ? jobj.toString() : "";
			this.msg = (!obj.isNull("d"))?obj.getString("d"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Uses the long key names code, data and msg instead of the short z/b/c/d keys.
	 */
	public void parseGFWXJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("code"))?obj.getInt("code"):0;
			this.data = (!obj.isNull("data"))?obj.getString("data"):"";
			this.msg = (!obj.isNull("msg"))?obj.getString("msg"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void parseidentify(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			this.data = (!obj.isNull("b"))?obj.getString("b"):"";
			this.msg = (!obj.isNull("c"))?obj.getString("c"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Like parseUserInfoJson, but the object sits under b; a missing or non-object b gives empty
	 * data.
	 */
	public void parseGameDetailJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("z"))?obj.getInt("z"):0;
			JSONObject jobj=obj.optJSONObject("b");
			this.data = jobj != null ? jobj.toString() : "";
			this.msg = (!obj.isNull("d"))?obj.getString("d"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void parseDiscountJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("code"))?obj.getInt("code"):0;
			// A missing or null data defaults to 1, not 0. getDouble also accepts numeric text, so
			// {"data":"0.8"} gives 0.8, while {"data":"abc"} throws and leaves msg unread.
			this.discount = (!obj.isNull("data"))?obj.getDouble("data"):1;
			this.msg = (!obj.isNull("msg"))?obj.getString("msg"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void parseOfficialJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("code"))?obj.getInt("code"):0;
			this.msg = (!obj.isNull("msg"))?obj.getString("msg"):"";
			this.data = (!obj.isNull("data"))?obj.getString("data"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same keys and results as parseOfficialJson and parseNoticeBoardJson.
	 */
	public void parseCodeMsgJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("code"))?obj.getInt("code"):0;
			this.msg = (!obj.isNull("msg"))?obj.getString("msg"):"";
			this.data = (!obj.isNull("data"))?obj.getString("data"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void parseNoticeBoardJson(JSONObject obj) {
		try {
			this.code = (!obj.isNull("code"))?obj.getInt("code"):0;
			this.data = (!obj.isNull("data"))?obj.getString("data"):"";
			this.msg = (!obj.isNull("msg"))?obj.getString("msg"):"";

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Unlike the other parsers, this one calls unguarded getters. A missing code, msg, data or
	 * time_array, or a missing field inside an item, throws and ends parsing, and items added
	 * before the failure stay in the lists.
	 */
	public void parseTrumpetJson(JSONObject obj) {
		JSONArray array = null;
		try {
			this.code = obj.getInt("code");
			this.msg = obj.getString("msg");
			array = obj.getJSONArray("data");
			JSONObject item = null;
			// Each element must be an object with username, nickname, sign and login_time; a data
			// array of two such objects appends two DataBeans to mdatas.
			for(int i=0;i<array.length();i++){
				item=array.getJSONObject(i);
				TrumpetResult.DataBean dataBean=new TrumpetResult.DataBean();
				dataBean.setUsername(item.getString("username"));
				dataBean.setNickname(item.getString("nickname"));
				dataBean.setSign(item.getString("sign"));
				dataBean.setLogin_time(item.getString("login_time"));
				this.mdatas.add(dataBean);
			}
			// Reached only if the whole data array parsed; each time_array item needs type, a
			// timestamp that is read as a long, and is_out_time.
			array = obj.getJSONArray("time_array");
			JSONObject timeItem = null;
			for(int i=0;i<array.length();i++){
				timeItem=array.getJSONObject(i);
				LoginTimeStampInfo dataBean=new LoginTimeStampInfo();
				dataBean.setType(timeItem.getString("type"));
				dataBean.setTimestamp(timeItem.getLong("timestamp"));
				dataBean.setIs_out_time(timeItem.getString("is_out_time"));
				this.timeStampInfoList.add(dataBean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getShotName() {
		return null;
	}
	@Override
	public JSONObject buildJson(Context context) {
		return null;
	}




}
