/*
 * Carries device and network details in public mutable fields. They are filled either one by one
 * after the no-argument constructor or all at once through the long constructor.
 */
package com.melsara.sdk.domain;

public class DeviceMsg {
	public String imei ="";
	public String deviceinfo="";
	public String devicename="";
	/**
	 * Kept as an int rather than text; 0 until set.
	 */
	public int userip=0;
	public String userua="aa";
	public String ProvidersName="";
	public String dpi ="";
	
	public int device =2;
	public String net_type = "";
	
	
	public DeviceMsg(){}
	/**
	 * The parameter order differs from the field order: ProvidersName comes before userip.
	 */
	public DeviceMsg(String imei, String deviceinfo, String devicename,
			String ProvidersName, int userip, String userua, String dpi,
			int device,String screenx,String screeny, String net_type) {
		super();
		this.imei = imei;
		this.deviceinfo = deviceinfo;
		this.devicename = devicename;
		this.ProvidersName = ProvidersName;
		this.userip = userip;
		this.userua = userua;
		this.dpi = dpi;
		this.device = device;
		this.net_type = net_type;
	}
	
	
	
	
}
