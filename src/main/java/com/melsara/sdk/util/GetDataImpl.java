/*
 * Wraps a set of HTTP endpoints for the game SDK. Every request goes through doRequest, which
 * encodes the JSON text with Encrypt, gzips it and POSTs it, and returns the response stream. That
 * stream goes to unzip, which gunzips it and decodes it with Encrypt back into JSON text. Most
 * methods then build a JSONObject and let a ResultCode parse method fill in the result. A few
 * return the raw text, a JSONObject, an int or a list, or write static fields of
 * WancmsSDKAppService instead. Many methods read static state of WancmsSDKAppService, such as
 * userInfo, appId, gameId and agentId, so the SDK must set that state before calling them.
 */
package com.melsara.sdk.util;

import android.content.Context;
import android.os.Build;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.domain.ChannelMessage;
import com.melsara.sdk.domain.ResultCode;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用于获取登陆接口数据 及充值接口数据
 */

public class GetDataImpl {
	private static final String TAG = "GetDataImpl";
	/**
	 * Instance cached by getInstance; it is replaced whenever it or ctx is null.
	 */
	private static GetDataImpl getdataImpl;
	/**
	 * Static Context set by the constructor. getInstance checks it for null, and doRequest passes
	 * it to NetworkImpl.getHttpClient below Android P.
	 */
	private static Context ctx;
	
	
	/**
	 * Private, so instances come from getInstance. Each construction overwrites the shared static
	 * ctx, so later requests use the newest Context.
	 */
	private GetDataImpl(Context context) {
		ctx = context;
	}
	/**
	 * Copies is into os through a GZIPOutputStream in 1024-byte chunks until read returns -1. The
	 * gzip stream wraps os, so closing it at the end also closes os, and the caller cannot write
	 * to os afterwards. An IOException propagates to the caller.
	 */
	public static void compress(InputStream is, OutputStream os)
			throws IOException {

		GZIPOutputStream gos = new GZIPOutputStream(os);

		int count;
		byte data[] = new byte[1024];
		
		while ((count = is.read(data, 0, data.length)) != -1) {

			gos.write(data, 0, count);

		}

		// finish writes the gzip trailer; without it the output would not be a complete gzip
		// stream.
		gos.finish();

		gos.close();
	}
	/**
	 * Gzips a byte array in memory and returns the gzipped bytes. Any exception is logged and the
	 * method returns null instead.
	 */
	public static byte[] compress(byte[] str)  {
		byte[] b;
		try {
			ByteArrayInputStream is = new ByteArrayInputStream(str);
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			// When this call returns, bos has already been closed by the gzip stream. That does no
			// harm: closing a ByteArrayOutputStream has no effect, and its bytes stay readable.
			compress(is, bos);

			// The bytes are copied out before flush and close, which are no-ops on in-memory
			// streams, so this order does not change the result.
			b = bos.toByteArray();

			bos.flush();

			bos.close();

			is.close();
		} catch (Exception e) {
			Logger.msg("数据压缩异常!");
			e.printStackTrace();
			b = null;
		}
		return b;
	}
	
	

	/**
	 * Returns the cached instance, and builds a new one when none exists or when the static ctx is
	 * null. While both are set, the context argument is ignored, so a call with a different
	 * Context still gets the old instance.
	 */
	public static GetDataImpl getInstance(Context context) {
		if (getdataImpl == null || ctx == null) {

			getdataImpl = new GetDataImpl(context);

		}

		
		return getdataImpl;

	}
	
	/**
	 * Reads a gzip stream to its end and turns the bytes into a String using the platform default
	 * charset. It returns Encrypt.decode of that String. It returns null when in is null or when
	 * an IOException occurs. Every request method here treats that null as "no usable reply".
	 */
	public static String unzip(InputStream in) {
		if (in != null) {
			try {
				// The GZIPInputStream constructor reads the gzip header immediately, so a body
				// that is not gzip fails here and goes to the catch block before anything is
				// logged as success.
				GZIPInputStream inputStream = new GZIPInputStream(new BufferedInputStream(in));

				Logger.msg("文件解压成功");
				
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buff = new byte[1024];
				int n;
				// read returns -1 at the end of the stream, which ends the loop; each chunk is
				// appended to the in-memory buffer.
				while ((n = inputStream.read(buff)) > 0) {
					out.write(buff, 0, n);
				}
				inputStream.close();
				out.close();

				String output_ = new String(out.toByteArray());
				if (UConstants.isdebug) {
					// In debug builds decode runs twice: once for this log line and once for the
					// return value.
					Logger.msg("service back data:" + Encrypt.decode(output_));
				}
				return Encrypt.decode(output_);

			} catch (IOException e) {
				Logger.msg("解压文件异常:"+e.getMessage());
				e.printStackTrace();
			} finally {
				// This finally block also closes in on the IOException path, where the gzip stream
				// may never have been created or closed.
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}else {
			
			Logger.msg("没有输入流========");
		}

		// Reached when the input is null or after an IOException has been logged.
		return null;

	}
	
	
	// 登陆
	public ResultCode login(String data) {
		// Most methods below follow this pattern: POST data, unzip the reply, then let a
		// ResultCode method parse it. rc is created before the request, so the caller always gets
		// a non-null ResultCode. It stays unfilled when the request fails, the body is unreadable,
		// or the JSON is malformed.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/LoginTwo/dologin";
		InputStream in = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();

		try {
			// unzip accepts a null stream and returns null, so a failed doRequest needs no
			// separate check here.
			String standard_json = unzip(in);

			if (standard_json != null) {
				// Malformed reply text makes this constructor throw a JSONException; it is caught
				// below, and rc is returned unfilled.
				JSONObject json = new JSONObject(standard_json);
				rc.parseLoginJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;
	}

	// 注册
	public ResultCode register(String data) {
		// Same flow as login; only the endpoint differs, and the reply is read by regJson.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/login/register";
		InputStream in = doRequest(urlStr, data);
		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);
			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.regJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	// 手机注册
	public ResultCode mobileRegister(String data) {
		// Shares regJson with register; the endpoint is the only difference.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/login/phoneRegister";
		InputStream in = doRequest(urlStr, data);
		ResultCode rc = new ResultCode();
		String jsonMsg;
		try {
			jsonMsg = unzip(in);

			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);
				rc.regJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	// 获取验证码
	public ResultCode getIdentifyCode(String data) {

		

		// The reply to the verification-code request is also read by regJson, so it fills the same
		// ResultCode fields as registration does.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/login/yzm";
		InputStream in = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.regJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;

	}

	/**
	 * 一键注册获取用户名
	 * @param data
	 * @return
	 */
	public ResultCode UserOneKeyRegister(String data) {

		

		// The reply is logged before the null check, so a failed request logs null here.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/login/oneRegister";
		InputStream in = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			// A null reply skips parsing, and rc is returned with nothing filled in by oneregJson.
			standard_json = unzip(in);
			Logger.msg("一键注册获取用户名返回数据=:"+standard_json);
			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.oneregJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;

	}

	// 金猪宝充值
	public ResultCode chargeJZ(String appKey, double price, String username,
			String trumpet, String roleId, String serverId, Double discount,
			Double costPrice, String gameId, String orderId, String imei,
			String appId, String agentId, String productName, String productDesc,
			String callback, String attach) {

		// rc starts as null here, unlike in the login-style methods. It is created only after a
		// non-null reply parses, so the caller must handle null for no reply or malformed JSON.
		// The request keys are short names built from the arguments.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", username);
			data.put("d", roleId);
			data.put("e", serverId);
			data.put("f", gameId);
			// discount and costPrice are boxed Doubles. JSONObject.put with a null value removes
			// the key instead of storing it, so a null argument leaves that field out of the
			// request.
			data.put("xx", discount);
			data.put("p", costPrice);
			data.put("tr", trumpet);
			data.put("x", orderId);
			data.put("y", productDesc);
			data.put("h", imei);
			data.put("j", appId);
			data.put("k", agentId);
			data.put("l", productName);
			data.put("n", attach);
			data.put("fcallbackurl", callback);

			Logger.msg("金猪宝请求本地服务器数据:"+data.toString());
			InputStream in = doRequest(
					"https://api.gamesdk.example/Sdkapi2/JzpayZk/pay", data.toString());

			// An HTTP failure or an unreadable body gives null here, and the method then returns
			// null.
			String standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseAlipayJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	// 添加小号
	public ResultCode addtrumpet(String data) {
		// The reply is read by parseTrumpetJson, the same parser gettrumpet uses.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/login/addxiaohao";
		InputStream in = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.parseTrumpetJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;

	}

	// 切换小号
	public ResultCode gettrumpet(String data) {
		// Same parser as addtrumpet; the endpoint is the only difference.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/login/xiaohao";
		InputStream in = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.parseTrumpetJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;

	}

	// 校验账号
	public ResultCode identify(String data) {
		// The reply is read by parseidentify, which getBindingUrl and getChangeNameUrl also use.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/Login/idcheck";
		String jsonMsg;
		InputStream is = doRequest(urlStr, data);
		ResultCode rc = new ResultCode();
		try {
			jsonMsg = unzip(is);

			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);
				rc.parseidentify(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
		return rc;
	}

	// 忘记密码
	public ResultCode forgetPwd(String data) {
		// The reply is read by parseTTBTwoJson, the same parser used by refreshTTB and refreshDjq.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/login/forgetPassword";
		InputStream is = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String str_json;
		try {
			str_json = unzip(is);
			if (str_json != null) {
				JSONObject json = new JSONObject(str_json);
				rc.parseTTBTwoJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	// 获取登录图片
	public ResultCode getLogo(String data) {
		// The reply is logged unconditionally, including null when the request fails.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/login/sdkImg";
		InputStream in = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);
			Logger.msg("getLogo返回数据："+standard_json);
			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.parseLogoJson(json);

			}

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return rc;
	}

	// 获取礼包
	public ResultCode getGift(String data) {
		// parseUserInfoJson reads this reply. getUserInfo, getServiceInfo, getMessageUrl and
		// getActivityData use the same parser.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/Sdkuser/sdkgift";
		String jsonMsg;
		InputStream is = doRequest(urlStr, data);
		ResultCode rc = new ResultCode();
		try {
			jsonMsg = unzip(is);

			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);

				rc.parseUserInfoJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
		return rc;
	}

	// 获取用户信息
	public ResultCode getUserInfo(String data) {

		
		// Same flow as getGift; the endpoint is the only difference.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/Sdkuser/sdkUsers";
		String jsonMsg;
		InputStream is = doRequest(urlStr, data);
		ResultCode rc = new ResultCode();
		try {
			jsonMsg = unzip(is);

			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);

				rc.parseUserInfoJson(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
		return rc;
	}

	// 用户修改密码
	public ResultCode changePwd(String data) {
		// The reply is read by parseChangePwdJson. A failure returns an unfilled but non-null rc.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/Sdkuser/userpwd";
		InputStream in = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.parseChangePwdJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;

	}

	// 获取获取游戏信息
	public ResultCode getGameDeail(String data) {
		// The reply is read by parseGameDetailJson. A failure returns an unfilled but non-null rc.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/phone/gameDetails";
		InputStream in = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.parseGameDetailJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;
	}

	// 获取关于我们信息
	public ResultCode getServiceInfo(String data) {

		// Uses parseUserInfoJson, like getGift and getUserInfo.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/Sdkuser/about";
		InputStream in = doRequest(urlStr, data);
		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.parseUserInfoJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}
		return rc;
	}

	// 获取游豆
	public int getTTB(String data) {
		// Defaults to 0. It stays 0 when the request fails, when the reply is malformed, or when
		// "b" is missing or null. It also stays 0 when "b" cannot be read as an int: getInt then
		// throws, and the exception is caught below.
		int youbi = 0;

		String urlStr = "https://api.gamesdk.example/Sdkapi2/Ttbpay/getTTB";
		InputStream in = doRequest(urlStr, data);
		String str_json;
		try {
			str_json = unzip(in);
			// Logs the reply text, or null, whatever the debug flag is.
			Logger.msg("test = www:" + str_json);
			if (str_json != null) {
				JSONObject json = new JSONObject(str_json);
				if (!json.isNull("b")) {
					youbi = json.getInt("b");
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return youbi;
	}

	// 游豆充值
	public ResultCode chargeTTB(String appKey, double price,
			double discount, double costPrice, String imei, String appId,
			String agentId, String username, String trumpet, String roleId,
			String serverId, String gameId, String productName, String productDesc,
			String attach, String callback) {

		// rc stays null unless a reply arrives and parses, so the caller must check for null.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("xx", discount);
			// costPrice is multiplied by 10 before it is sent; for example, 6.5 becomes 65.0. None
			// of the other request builders here scales its cost field.
			data.put("p", costPrice * 10);
			data.put("c", imei);
			data.put("d", appId);
			data.put("e", agentId);
			data.put("f", username);
			data.put("tr", trumpet);
			data.put("x", roleId);
			data.put("h", serverId);
			data.put("j", gameId);
			data.put("k", productName);
			data.put("l", productDesc);
			data.put("y", attach);
			data.put("fcallbackurl", callback);
			if (UConstants.isdebug) {
				Logger.msg("json :" + data.toString());

			}

			// 请求服务器地址
			InputStream in;
			// An appKey of "ptb" selects the first endpoint, and any other value selects the
			// second. appKey must be non-null because equals is called on it. chargeDJQ and
			// chargeDZQ route the same way.
			if (appKey.equals("ptb")) {
				 
				in = doRequest("https://api.gamesdk.example/Sdkapi2/JzpayZk/ttbnew",

						data.toString());
			} else {

				in = doRequest("https://api.gamesdk.example/Sdkapi2/NewDjq/djqpay",
						data.toString());

			}

			String standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				// All three balance-charge methods read their reply with parseTTBJson.
				rc.parseTTBJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;
	}

	

	// 点子钱兑换
	public ResultCode chargeDJQ(String appKey, double price, String appId,
			String cpSource, String serverId, String fromId, String userName,
			String ch_id, String ch_token, String ch_ext, String ch_sign,
			String gameOrderId, String callback) {
		// Routes and parses like chargeTTB. The payload differs: after the amount it carries
		// appId, cpSource, serverId, fromId, userName and the four ch_ arguments.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", appId);
			data.put("d", cpSource);
			data.put("e", serverId);
			data.put("f", fromId);
			data.put("x", userName);
			data.put("h", ch_id);
			data.put("j", ch_token);
			data.put("k", ch_ext);
			data.put("l", ch_sign);
			data.put("y", gameOrderId);
			data.put("fcallbackurl", callback);

			if (UConstants.isdebug) {
				Logger.msg("json :" + data.toString());

			}
			InputStream in;

			// Same routing rule as chargeTTB, so appKey must be non-null here too.
			if (appKey.equals("ptb")) {
				// 请求服务器地址
				 
				in = doRequest("https://api.gamesdk.example/Sdkapi2/JzpayZk/ttbnew",

						data.toString());

			} else {
				in = doRequest("https://api.gamesdk.example/Sdkapi2/NewDjq/djqpay",data.toString());

			}

			String standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseTTBJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;
	}

	// 游豆币兑换
	public ResultCode chargeDZQ(String appKey, double price, String imei,
			String appId, String agentId, String username, String trumpet,
			String roleId, String serverId, String gameId, String productName,
			String productDesc, String attach, String callback) {

		// The payload matches chargeTTB minus the discount and cost fields; routing and parsing
		// are the same.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", imei);
			data.put("d", appId);
			data.put("e", agentId);
			data.put("f", username);
			data.put("tr", trumpet);
			data.put("x", roleId);
			data.put("h", serverId);
			data.put("j", gameId);
			data.put("k", productName);
			data.put("l", productDesc);
			data.put("y", attach);
			data.put("fcallbackurl", callback);

			if (UConstants.isdebug) {
				Logger.msg("json :" + data.toString());

			}
			InputStream in;
			// "ptb" goes to the first endpoint, and every other non-null appKey goes to the
			// second.
			if (appKey.equals("ptb")) {
				// 请求服务器地址
				 
				in = doRequest("https://api.gamesdk.example/Sdkapi2/JzpayZk/ttbnew",

						data.toString());

			} else {
				in = doRequest("https://api.gamesdk.example/Sdkapi2/NewDjq/djqpay",
						data.toString());
			}

			String standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseTTBJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;
	}

	// 获取游豆
	public ResultCode refreshTTB(String data) {
		// Unlike the other methods, a missing reply is replaced by an empty JSONObject, so
		// parseTTBTwoJson still runs. Only malformed reply text throws before rc is created, and
		// that case returns null.
		JSONObject json = null;
		ResultCode rc = null;
		// Same endpoint as getTTB, but this returns the whole parsed ResultCode instead of a
		// single int.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/Ttbpay/getTTB";
		InputStream in = doRequest(urlStr, data);
		String str_json;
		try {
			str_json = unzip(in);
			if (str_json != null) {
				json = new JSONObject(str_json);
			} else {
				json = new JSONObject();
			}
			rc = new ResultCode();
			rc.parseTTBTwoJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	// 获取点子钱
	public ResultCode refreshDjq(String data) {
		JSONObject json = null;
		ResultCode rc = null;
		// Same shape as refreshTTB, including the empty-object fallback; only the endpoint
		// differs.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/NewDjq/getDJQ";
		InputStream in = doRequest(urlStr, data);
		String str_json;
		try {
			str_json = unzip(in);
			if (str_json != null) {
				json = new JSONObject(str_json);
			} else {
				json = new JSONObject();
			}
			rc = new ResultCode();
			rc.parseTTBTwoJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	// 获取公告栏消息
	public ResultCode getNoticeBoard(String data) {

		// The reply is read by parseNoticeBoardJson. A failure returns an unfilled but non-null
		// rc.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/Sdkmsg/getmsg";
		InputStream in = doRequest(urlStr, data);
		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.parseNoticeBoardJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;
	}

	// 获取公告栏消息改变的方法
	public ResultCode getNoticeBoardMsgChange(String data) {
		// Parsed the same way as getNoticeBoard; the reply is logged only in debug builds.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/sdkmsg/msgchange";
		InputStream in = doRequest(urlStr, data);
		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);
			if (UConstants.isdebug) {
				Logger.msg("公告栏返回数据："+standard_json);
			}
			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.parseNoticeBoardJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;
	}

	// 加密压缩后以POST发送请求，成功时返回响应流
	public InputStream doRequest(String urlStr, String data) {

		// Returns the open response body on HTTP 200, or null otherwise. The caller owns the
		// stream, and unzip closes it. The URL and the plain request text are logged only in debug
		// builds.
		if (UConstants.isdebug) {
			Logger.msg("request url:::" + urlStr);
			Logger.msg("request data:::" + data);
		}

		// Chooses the client by SDK level: Apache HttpClient from NetworkImpl below Android P,
		// HttpURLConnection from P on.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			HttpClient httpClient = NetworkImpl.getHttpClient(ctx);
			// Without a client no attempt is made.
			if (httpClient == null) {
				return null;
			}

			HttpPost httpPoset = new HttpPost(urlStr);
			// 设置HTTP实体内容为发送的字符转功
			httpPoset.setHeader("content-type", "text/html");

			InputStream in = null;

			// With null data no entity is set, and the POST is sent without a body.
			if (data != null) {

				String standard_data = Encrypt.encode(data);

				httpPoset.setEntity(new ByteArrayEntity(compress(standard_data
						.getBytes())));

			}

			// At most two attempts. A non-200 status or an IO or protocol error counts as a failed
			// attempt. Each failed attempt is followed by a 3-second sleep, even after the second
			// one, so two failures block the caller for about six seconds plus network time.
			int count = 0;
			while (count < 2) {
				HttpResponse response;
				try {
					response = httpClient.execute(httpPoset);
					if (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
						in = response.getEntity().getContent();

						// Leaves the loop with in set, skipping the sleep.
						break;
					}
				} catch (ClientProtocolException e) {
					Logger.msg("网络连接异常");
					e.printStackTrace();
				} catch (IOException e) {
					Logger.msg("网络连接异常");
					e.printStackTrace();
				}
				count++;
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					Logger.msg("网络连接异常");
					e.printStackTrace();
					// Restores the interrupt flag so callers can see it; retrying stops with in
					// still null.
					Thread.currentThread().interrupt();
					break;
				}
			}

			// Null unless one attempt got a 200 status.
			return in;
		} else {
			HttpURLConnection c = null;
			try {
				URL url = new URL(urlStr);
				// This path makes a single attempt with no retry.
				c = (HttpURLConnection) url.openConnection();
				c.setDoOutput(true);
				c.setDoInput(true);
				c.setUseCaches(false);
				c.setRequestMethod("POST");
				// setRequestProperty replaces any earlier value for the same key, so the
				// Content-Type actually sent is text/html.
				c.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				c.setRequestProperty("Content-Type", "text/html");
				c.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
				c.setRequestProperty("Charset", "UTF-8");

				c.connect();
				// The body is gzipped straight onto the connection's output stream rather than
				// through compress. Closing dos writes the gzip trailer and closes that stream.
				GZIPOutputStream dos = new GZIPOutputStream(
						c.getOutputStream());
				dos.write(Encrypt.encode(data).getBytes());
				dos.flush();
				dos.close();

				// 判断请求是否成功
				if (HttpURLConnection.HTTP_OK == c.getResponseCode()) {
					// The connection stays open so the returned stream can be read. It is
					// disconnected only on the paths that reach the line below.
					return c.getInputStream();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reached for a non-200 status or after an IOException.
			if (c != null) c.disconnect();
		}
		return null;
	}

	// 查询充值记录
	public String searchOrderByUsername(String username, String tag,
			String partner_id, int page) {
		

		// Returns the decoded reply text without parsing it, or null on failure; the caller parses
		// the page of records.
		JSONObject json = new JSONObject();
		String str = null;
		try {
			json.put("z", username);
			json.put("c", tag);
			json.put("b", partner_id);
			// page is sent as a JSON number, not a string.
			json.put("d", page);

			InputStream in = doRequest(
					"https://api.gamesdk.example/Sdkapi2/pay/payRecords",
					json.toString());

			str = unzip(in);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return str;

	}

	// 登出上报
	public ResultCode loginOut(String data) {
		// Logs every logout call. The reply is read by loginoutJson into a non-null rc.
		Logger.msg("loginOut = :用户登出");
		String urlStr = "https://api.gamesdk.example/Sdkapi2/login/logout";
		InputStream in = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String standard_json;
		try {
			standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc.loginoutJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;

	}

	// 绑定游客用户
	public ResultCode visitorLoginBinding(String data) {
		// The reply is read by parseVisitorBindingJson, which getYzm uses too.
		String urlStr = "https://api.gamesdk.example/Sdkapi2/visitors/bdvisitors";
		InputStream is = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String str_json;
		try {
			str_json = unzip(is);
			if (str_json != null) {
				JSONObject json = new JSONObject(str_json);
				rc.parseVisitorBindingJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	// 获取验证码
	public ResultCode getYzm(String data) {
		// The URL comes from UConstants rather than a literal; the reply is parsed like
		// visitorLoginBinding's.
		String urlStr = UConstants.getYzm;
		InputStream is = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String str_json;
		try {
			str_json = unzip(is);
			if (str_json != null) {
				JSONObject json = new JSONObject(str_json);
				rc.parseVisitorBindingJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	// 查询绑定信息
	public ResultCode getcheckBindingUrl() {
		// Reads WancmsSDKAppService.userInfo.username, so userInfo must already be set. rc is
		// non-null even when the request fails.
		JSONObject data = new JSONObject();
		ResultCode rc = new ResultCode();

		try {
			data.put("username", WancmsSDKAppService.userInfo.username);
			InputStream is = doRequest(UConstants.getcheckBinding,
					data.toString());
			String jsonMsg = unzip(is);
			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);
				rc.parseCheckBindingJson(json);

			}
		} catch (JSONException e) {

			e.printStackTrace();

		}

		return rc;

	}

	// 提交手机绑定信息
	public ResultCode getBindingUrl(String phone, String yzm, String pwd) {
		// Also reads userInfo and appId from WancmsSDKAppService. The reply is read by
		// parseidentify.
		JSONObject data = new JSONObject();
		ResultCode rc = new ResultCode();

		try {
			data.put("appid", WancmsSDKAppService.appId);
			data.put("username", WancmsSDKAppService.userInfo.username);
			data.put("phone", phone);
			data.put("yzm", yzm);
			data.put("password", pwd);
			InputStream is = doRequest(UConstants.getBinding, data.toString());
			String jsonMsg = unzip(is);
			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);
				rc.parseidentify(json);

			}
		} catch (JSONException e) {

			e.printStackTrace();

		}

		return rc;
	}

	// 用户资产查询
	public ResultCode getMessageUrl(String data) {
		// The URL comes from UConstants. The reply is read by parseUserInfoJson into a non-null
		// rc.
		String urlStr = UConstants.getMessage;
		InputStream is = doRequest(urlStr, data);

		ResultCode rc = new ResultCode();
		String str_json;
		try {
			str_json = unzip(is);
			if (str_json != null) {
				JSONObject json = new JSONObject(str_json);
				rc.parseUserInfoJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	// 修改昵称
	public ResultCode getChangeNameUrl(String username, String name) {
		// Unlike getBindingUrl, the username is passed in rather than read from userInfo; appId is
		// still read from the static state.
		JSONObject data = new JSONObject();
		ResultCode rc = new ResultCode();

		try {
			data.put("appid", WancmsSDKAppService.appId);
			data.put("username", username);
			data.put("name", name);
			InputStream is = doRequest(UConstants.set_nike_name,
					data.toString());
			String jsonMsg = unzip(is);
			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);
				rc.parseidentify(json);

			}
		} catch (JSONException e) {

			e.printStackTrace();

		}

		return rc;
	}

	// 提交查看详情验证
	public ResultCode getDetailsCodeUrl(String cid, String gid) {
		// Sends cid and gid together with the current user's name. The reply is read by
		// parseLogoJson.
		JSONObject data = new JSONObject();
		ResultCode rc = new ResultCode();

		try {
			data.put("appid", WancmsSDKAppService.appId);
			data.put("cid", cid);
			data.put("gid", gid);
			data.put("username", WancmsSDKAppService.userInfo.username);
			InputStream is = doRequest(UConstants.getCode, data.toString());
			String jsonMsg = unzip(is);
			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);
				rc.parseLogoJson(json);
			}
		} catch (JSONException e) {

			e.printStackTrace();

		}

		return rc;
	}

	// 获取活动数据
	public ResultCode getActivityData() {
		// Builds its request only from static SDK state, with type fixed to "0".
		JSONObject data = new JSONObject();
		ResultCode rc = new ResultCode();

		try {
			data.put("gid", WancmsSDKAppService.gameId);
			data.put("type", "0");
			data.put("cpsId", WancmsSDKAppService.agentId);
			InputStream is = doRequest(UConstants.getActivityData, data.toString());
			String jsonMsg = unzip(is);
			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);
				rc.parseUserInfoJson(json);
			}
		} catch (JSONException e) {

			e.printStackTrace();

		}

		return rc;
	}

	// 获取支付渠道列表
	public List getChannelMsg(String appKey) {
		// Actually returns a List<ChannelMessage> through the raw List type, or null on failure. A
		// reply without a "data" array throws, and that case also returns null.
		try {
			JSONObject data = new JSONObject();
			data.put("z", appKey);
			InputStream in = doRequest("https://api.gamesdk.example/Sdkapi2/pay2/getnewPayWay",
					data.toString());
			String standard_json = unzip(in);
			if (standard_json != null) {
				if (UConstants.isdebug) {
					Logger.msg("支付渠道返回json=" + standard_json);
				}
				JSONArray array = new JSONObject(standard_json).getJSONArray("data");
				List<ChannelMessage> list = new ArrayList<ChannelMessage>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					// Missing or null fields get defaults: "z" becomes 0, and "c" and "b" become
					// empty strings. An incomplete entry is still added instead of failing the
					// whole list.
					list.add(new ChannelMessage(item.isNull("z") ? 0 : item.getInt("z"),
							item.isNull("c") ? "" : item.getString("c"),
							item.isNull("b") ? "" : item.getString("b")));
				}
				Logger.msg("WancmsSDKAppService:::获取到的支付类型不为null");
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 获取客服电话与QQ，失败时使用默认值
	public void getTelAndQQ() {
		// Returns nothing; results go into WancmsSDKAppService static fields. If no reply arrives,
		// those fields keep their previous values.
		try {
			Logger.msg("WancmsSDKManager:::获取qq与tel");
			JSONObject data = new JSONObject();
			data.put("z", WancmsSDKAppService.appId);
			data.put("f", WancmsSDKAppService.agentId);
			InputStream in = doRequest("https://api.gamesdk.example/Sdkapi2/Service/getkefu",
					data.toString());
			String standard_json = unzip(in);
			if (standard_json != null) {
				// "data" holds JSON text inside a string, so it is read with getString and parsed
				// a second time.
				String str = new JSONObject(standard_json).getString("data");
				JSONObject json = new JSONObject(str);
				// Each field that is missing or null gets a fixed fallback value instead of
				// failing.
				WancmsSDKAppService.tel = json.isNull("z") ? "13000000000" : json.getString("z");
				WancmsSDKAppService.qq = json.isNull("b") ? "100000000" : json.getString("b");
				WancmsSDKAppService.h = json.isNull("c") ? 10 : json.getInt("c");
				WancmsSDKAppService.i = json.isNull("d") ? "" : json.getString("d");
				WancmsSDKAppService.l = json.isNull("e") ? 0 : json.getInt("e");
			}
		} catch (Exception e) {
			// Catches every exception, including a missing "data" key or a value that cannot be
			// read as an int. Only tel and qq are reset here; h, i and l keep whatever value they
			// had before, or had been given above.
			WancmsSDKAppService.tel = "13000000000";
			WancmsSDKAppService.qq = "100000000";
			e.printStackTrace();
		}
	}

	/**
	 * 盛付通服务器
	 */
	public ResultCode shengfutongServer(String appKey, double price,
			String appId, String cpSource, String serverId, String fromId,
			String userName, String ch_id, String ch_token, String ch_ext,
			String ch_sign, String extraA, String callback, String external_url) {
		// Returns null when there is no reply or the reply is malformed. Otherwise parseWXJson
		// fills a new ResultCode.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", appId);
			data.put("d", cpSource);
			data.put("e", serverId);
			data.put("f", fromId);
			data.put("x", userName);
			data.put("h", ch_id);
			data.put("j", ch_token);
			data.put("k", ch_ext);
			data.put("l", ch_sign);
			data.put("n", external_url);
			if (UConstants.isdebug) {
				Logger.msg("盛付通json :" + data.toString());
			}
			// appKey "wx" selects the first endpoint and any other value selects the second, so
			// appKey must be non-null.
			InputStream in;
			// 请求服务器地址
			if (appKey.equals("wx")) {
				 
				in = doRequest("https://api.gamesdk.example/Sdkapi2/Wxpay/xqtpay",
						data.toString());
			} else {
				in = doRequest(
						"https://api.gamesdk.example/Sdkapi2/shengpay/shengpay",
						data.toString());
			}

			String standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseWXJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	/**
	 * 盛付通H5
	 */
	public ResultCode shengfutongH5Server(String appKey, double price,
			String appId, String cpSource, String serverId, String fromId,
			String userName, String ch_id, String ch_token, String ch_ext,
			String ch_sign, String extraA, String callback, String external_url) {
		// Sends the same payload as shengfutongServer but always to one endpoint, with the same
		// parser.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", appId);
			data.put("d", cpSource);
			data.put("e", serverId);
			data.put("f", fromId);
			data.put("x", userName);
			data.put("h", ch_id);
			data.put("j", ch_token);
			data.put("k", ch_ext);
			data.put("l", ch_sign);
			data.put("n", external_url);
			if (UConstants.isdebug) {
				Logger.msg("盛付通h5json :" + data.toString());
			}

			// 请求服务器地址

			InputStream in = doRequest(
					"https://api.gamesdk.example/Sdkapi2/shengpay/shengpayWx",
					data.toString());

			// A null reply leaves rc null, which is what the caller receives.
			String standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseWXJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	/**
	 * 威富通支付
	 */
	public ResultCode WFTServer(String appKey, double price,
			String appId, String cpSource, String serverId, String fromId,
			String userName, String ch_id, String ch_token, String ch_ext,
			String ch_sign, String extraA, String callback, String external_url) {
		// Same payload and parser as shengfutongServer, sent to its own fixed endpoint.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", appId);
			data.put("d", cpSource);
			data.put("e", serverId);
			data.put("f", fromId);
			data.put("x", userName);
			data.put("h", ch_id);
			data.put("j", ch_token);
			data.put("k", ch_ext);
			data.put("l", ch_sign);
			data.put("n", external_url);
			if (UConstants.isdebug) {
				Logger.msg("盛付通h5json :" + data.toString());
			}

			// 请求服务器地址
			InputStream in = doRequest(
					"https://api.gamesdk.example/Sdkapi2/Weifutong/pay",
					data.toString());

			String standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseWXJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	/**
	 * WP支付
	 */
	public ResultCode WPServer(String appKey, double price,
			String appId, String cpSource, String serverId, String fromId,
			String userName, String ch_id, String ch_token, String ch_ext,
			String ch_sign, String extraA, String callback, String external_url) {
		// Same payload again. The request is logged in every build, and the reply is read by
		// parseWPJson.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", appId);
			data.put("d", cpSource);
			data.put("e", serverId);
			data.put("f", fromId);
			data.put("x", userName);
			data.put("h", ch_id);
			data.put("j", ch_token);
			data.put("k", ch_ext);
			data.put("l", ch_sign);
			data.put("n", external_url);
			// Logs the full request text unconditionally.
			Logger.msg("WPjson :" + data.toString());

			// 请求服务器地址
			InputStream in = doRequest(
					"https://api.gamesdk.example/Sdkapi2/Wppay/pay",
					data.toString());

			String standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseWPJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}

	/**
	 * 微信服务器
	 */
	public ResultCode wechat2server(String appKey, double price,
			String appId, String cpSource, String serverId, String fromId,
			String ch_id, String ch_token, String ch_ext, String ch_sign,
			String external_url) {
		// The payload is the shengfutongServer set without the user name key "x". The reply is
		// read by parseGFWXJson.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", appId);
			data.put("d", cpSource);
			data.put("e", serverId);
			data.put("f", fromId);
			data.put("h", ch_id);
			data.put("j", ch_token);
			data.put("k", ch_ext);
			data.put("l", ch_sign);
			data.put("n", external_url);

			// 请求服务器地址
			InputStream in = doRequest("https://api.gamesdk.example/Sdkapi2/Wxpay/wxpay",
					data.toString());

			String standard_json = unzip(in);

			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseGFWXJson(json);
			}

		} catch (JSONException e) {
			// Only a JSONException is caught and logged; rc stays null.
			Logger.msg("微信支付数据jiexi异常");
			e.printStackTrace();
		}

		return rc;
	}
	
	
	/**
	 * 微信H5支付
	 */
	public ResultCode WxH5Pay(String appKey, double price,
			String username, String roleId, String serverId, String gameId,
			String orderId, String imei, String appId, String agentId,
			String productName, String discount, String productDesc, String attach, String costPrice) {
		// discount and costPrice arrive as strings and are sent as given. "tr" comes from
		// WancmsSDKAppService.userInfo, so userInfo must be set. The reply is read by
		// parseOfficialJson.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", username);
			data.put("d", roleId);
			data.put("e", serverId);
			data.put("f", gameId);
			data.put("os", "an");
			data.put("x", orderId);
			data.put("xx", discount);
			data.put("y", productDesc);
			data.put("h", imei);
			data.put("j", appId);
			data.put("k", agentId);
			data.put("l", productName);
			data.put("tr", WancmsSDKAppService.userInfo.trumpetusername);
			data.put("n", attach);
			data.put("p", costPrice);
			// Logs the full request in every build.
			Logger.msg("json :" + data.toString());
			InputStream in = doRequest("https://api.gamesdk.example/Sdkapi2/wxh5/h5pay",
					data.toString());

			String str = unzip(in);

			if (str != null) {
				JSONObject json = new JSONObject(str);
				rc = new ResultCode();
				rc.parseOfficialJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}
	
	
	/**
	 * Xcx_wxpay
	 */
	public ResultCode WxSmallProgramWxserver(String appKey, double price,
			String username, String roleId, String serverId, String gameId,
			String orderId, String imei, String appId, String agentId,
			String productName, String discount, String productDesc, String attach, String costPrice) {
		// Same payload and parser as WxH5Pay; the endpoint is the only difference.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", username);
			data.put("d", roleId);
			data.put("e", serverId);
			data.put("f", gameId);
			data.put("os", "an");
			data.put("x", orderId);
			data.put("xx", discount);
			data.put("y", productDesc);
			data.put("h", imei);
			data.put("j", appId);
			data.put("k", agentId);
			data.put("l", productName);
			data.put("tr", WancmsSDKAppService.userInfo.trumpetusername);
			data.put("n", attach);
			data.put("p", costPrice);
			Logger.msg("json :" + data.toString());
			InputStream in = doRequest("https://api.gamesdk.example/Sdkapi2/Wxxcx/wxpay",
					data.toString());

			String str = unzip(in);

			if (str != null) {
				JSONObject json = new JSONObject(str);
				rc = new ResultCode();
				rc.parseOfficialJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}
	

	// 检查实名制
	public ResultCode checkRealName() {
		// Reads the current user from userInfo. The reply is read by parseLogoJson into a non-null
		// rc.
		JSONObject data = new JSONObject();
		ResultCode rc = new ResultCode();

		try {
			data.put("user_login", WancmsSDKAppService.userInfo.username);
			InputStream is = doRequest(UConstants.getCheckReal, data.toString());
			String jsonMsg = unzip(is);
			if (jsonMsg != null) {
				JSONObject json = new JSONObject(jsonMsg);
				rc.parseLogoJson(json);

			}
		} catch (JSONException e) {

			e.printStackTrace();

		}

		return rc;
	}

	// 获取支付优惠政策
	public ResultCode payDiscount() {

		// rc is null when no reply arrives. Otherwise parseDiscountJson fills it.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", WancmsSDKAppService.userInfo.username);
			data.put("b", WancmsSDKAppService.gameId);
			data.put("c", WancmsSDKAppService.agentId);
			InputStream in = doRequest("https://api.gamesdk.example/Sdkapi2/pay/getDiscount",
					data.toString());

			String str = unzip(in);

			if (str != null) {

				JSONObject json = new JSONObject(str);
				rc = new ResultCode();
				rc.parseDiscountJson(json);
			}
			// Runs after the null check, so a failed request logs null.
			Logger.msg("折扣信息反回："+str);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;

	}

	// 存入登录登出时间
	public ResultCode saveLoginOutTime(String user_login, long timestamp,
			String login_type, String today_is_out_time) {

		// Built in its own try, so if a put throws, the keys already added are still sent. rc is
		// always non-null.
		JSONObject data = new JSONObject();
		try {
			data.put("username", user_login);
			data.put("timestamp", timestamp);
			data.put("login_type", login_type);
			data.put("today_is_out_time", today_is_out_time);
		} catch (JSONException e1) {

			e1.printStackTrace();
		}
		InputStream is = doRequest(
				"https://api.gamesdk.example/Sdkapi2/computateTime/saveUserLoginOrOutTime",
				data.toString());
		String str_json;
		ResultCode rc = new ResultCode();

		try {
			// The reply is read by parseCodeMsgJson.
			str_json = unzip(is);

			if (str_json != null) {
				JSONObject json = new JSONObject(str_json);
				rc.parseCodeMsgJson(json);
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return rc;
	}

	// 上报角色信息
	public JSONObject setRoleDate(String roleId, String roleName, String level,
			String partId, String serverId, JSONObject otherDate) {

		// Returns the parsed reply itself rather than a ResultCode, or null when there is no reply
		// or it is malformed.
		JSONObject json;

		try {
			json = new JSONObject();
			json.put("z", WancmsSDKAppService.userInfo.username);
			json.put("b", WancmsSDKAppService.gameId);
			json.put("c", roleId);
			json.put("d", roleName);
			json.put("e", level);
			json.put("f", partId);
			json.put("x", serverId);
			json.put("m", WancmsSDKAppService.deviceInfo.imei);
			// otherDate is added only when it has at least one key. It is sent as its string form,
			// so the server receives JSON text inside "h", not a nested object.
			if (otherDate != null && otherDate.length() > 0)
				json.put("h", otherDate.toString());
			json.put("i", WancmsSDKAppService.appId);

			InputStream in = doRequest("https://api.gamesdk.example/Sdkapi2/user/setRole",
					json.toString());

			String str = unzip(in);
			if (str != null) {
				// json is reused to hold the reply, so the request object is dropped here.
				json = new JSONObject(str);
				return json;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

	// 阿里支付宝支付服务器
	public ResultCode YouYangAlipayserver(String appKey, double price,
			String username, String roleId, String serverId, String gameId,
			String orderId, String imei, String appId, String agentId,
			String productName, String discount, String callback, String attach) {
		// Logs both the request and the decoded reply in every build. The reply is read by
		// parseAlipayJson.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", username);
			data.put("d", roleId);
			data.put("e", serverId);
			data.put("f", gameId);
			data.put("os", "an");
			data.put("x", orderId);
			data.put("h", imei);
			data.put("j", appId);
			data.put("k", agentId);
			data.put("l", productName);
			data.put("n", attach);
			data.put("fcallbackurl", callback);

			Logger.msg("json :" + data.toString());

			// 请求服务器地址
			InputStream in = doRequest(
					"https://api.gamesdk.example/Sdkapi2/Aijinfu/pay",
					data.toString());

			String standard_json = unzip(in);
			// Logged before the null check, so a failure logs null.
			Logger.msg("str:"+standard_json);
			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseAlipayJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}
	
	
	
	
	
	
	// 汇付宝支付服务器
		public ResultCode Huifubaopayserver(String appKey, double price,
				String appId, String cpSource, String serverId, String fromId,
				String userName, String ch_id, String ch_token, String ch_ext,
				String ch_sign, String extraA, String callback, String external_url) {
			// Sends the shengfutongServer key set plus "os" and "fcallbackurl". The reply is read
			// by parseAlipayJson, and rc is null on failure.
			ResultCode rc = null;
			try {

				JSONObject data = new JSONObject();
				data.put("z", appKey);
				data.put("b", price);
				data.put("c", appId);
				data.put("d", cpSource);
				data.put("e", serverId);
				data.put("f", fromId);
				data.put("os", "an");
				data.put("x", userName);
				data.put("h", ch_id);
				data.put("j", ch_token);
				data.put("k", ch_ext);
				data.put("l", ch_sign);
				data.put("n", external_url);
				data.put("fcallbackurl", callback);

				Logger.msg("json :" + data.toString());

				// 请求服务器地址
				InputStream in = doRequest(
						"https://api.gamesdk.example/Sdkapi2/huifu/pay",
						data.toString());

				String standard_json = unzip(in);
				if (standard_json != null) {
					JSONObject json = new JSONObject(standard_json);
					rc = new ResultCode();
					rc.parseAlipayJson(json);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return rc;
		}
	
	
	
	// 阿里支付宝支付服务器
	public ResultCode alipay2server(String appKey, double price,
			String username, String roleId, String serverId, String gameId,
			String orderId, String imei, String appId, String agentId,
			String productName, String productDesc, String attach,
			String discount, String costPrice) {
		// "tr" comes from WancmsSDKAppService.userInfo, so userInfo must be set. discount and
		// costPrice are sent as the strings given.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", username);
			data.put("d", roleId);
			data.put("e", serverId);
			data.put("f", gameId);
			data.put("os", "an");// 区分安卓和IOS
			data.put("x", orderId);
			data.put("h", imei);
			data.put("j", appId);
			data.put("k", agentId);
			data.put("l", productName);
			data.put("y", productDesc);
			data.put("n", attach);
			data.put("xx", discount);
			data.put("tr", WancmsSDKAppService.userInfo.trumpetusername);
			data.put("p", costPrice);

			InputStream in = doRequest(
					"https://api.gamesdk.example/Sdkapi2/Alipayapp/apppay",
					data.toString());

			// A null or malformed reply leaves rc null.
			String standard_json = unzip(in);
			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseAlipayJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}
	
	

	// 支付宝H5支付接口
	public ResultCode alipayH5Pay(String appKey, double price, String username,
			String trumpet, String roleId, String serverId, Double discount,
			Double costPrice, String gameId, String orderId, String imei,
			String appId, String agentId, String productName, String productDesc,
			String callback, String attach) {
		// Uses the same keys and argument order as chargeJZ, and the same log label. The endpoint
		// is the only difference; rc is null on failure.
		ResultCode rc = null;
		try {

			JSONObject data = new JSONObject();
			data.put("z", appKey);
			data.put("b", price);
			data.put("c", username);
			data.put("d", roleId);
			data.put("e", serverId);
			data.put("f", gameId);
			data.put("xx", discount);
			data.put("p", costPrice);
			data.put("tr", trumpet);
			data.put("x", orderId);
			data.put("y", productDesc);
			data.put("h", imei);
			data.put("j", appId);
			data.put("k", agentId);
			data.put("l", productName);
			data.put("n", attach);
			data.put("fcallbackurl", callback);

			Logger.msg("金猪宝请求本地服务器数据:" + data.toString());

			// 请求服务器地址
			InputStream in = doRequest(
					"https://api.gamesdk.example/Sdkapi2/Alipayh5test/h5pay",
					data.toString());

			String standard_json = unzip(in);
			if (standard_json != null) {
				JSONObject json = new JSONObject(standard_json);
				rc = new ResultCode();
				rc.parseAlipayJson(json);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return rc;
	}


}
