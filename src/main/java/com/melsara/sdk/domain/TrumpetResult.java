package com.melsara.sdk.domain;

/**
 * Sub-account (trumpet) list result; only its entry type is used.
 */
public class TrumpetResult {

	/**
	 * One sub-account with its login sign and time.
	 */
	public static class DataBean {
		private String username;
		private String nickname;
		private String sign;
		/**
		 * Kept as the text that was received, unlike the long "logintime" extra that
		 * QuickLoginActivity reads.
		 */
		private String login_time;
		/**
		 * uid has a getter but no setter in this class.
		 */
		private String uid;

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		public String getLogin_time() {
			return login_time;
		}

		public void setLogin_time(String login_time) {
			this.login_time = login_time;
		}

		public String getUid() {
			return uid;
		}
	}
}
