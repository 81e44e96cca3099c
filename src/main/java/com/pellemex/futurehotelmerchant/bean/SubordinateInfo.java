/*
 * Holds one subordinate record as a mutable bean whose getters and setters copy values in and out
 * unchanged. It repeats most of the business fields of PersonalBusinessInfo and adds stop_Order
 * and auto, but several types differ. Here business_Type and isvaild are primitive ints (default
 * 0, never null) and enterprise_Id is a String, so moving values between the two beans needs
 * unboxing or string conversion.
 */
package com.pellemex.futurehotelmerchant.bean;

public class SubordinateInfo {
	private int subordinate_Id;
	private String subordinate_Name;
	private String service_Phone;
    /**
     * stop_Order and auto are plain ints with no range check in their setters, so any int value is
     * stored as given.
     */
    private int stop_Order;
    private int auto;
	private Long create_Time;
	private String subordinate_Address;
	private String license_Id; 
	private String subordinate_Num;
	private int isdeleted;
	private int business_Type;
	private Integer user_Id;
	private int isvaild;
	/**
	 * A String here, where PersonalBusinessInfo uses Integer; converting it with Integer.parseInt
	 * throws a NumberFormatException on non-numeric text.
	 */
	private String enterprise_Id;
	/**
	 * Package-private like its counterpart in PersonalBusinessInfo, so same-package code can
	 * bypass the accessors; it defaults to 0.
	 */
	int bankcard;//是否绑定银行卡
	private String weChat;//微信号
	private String alipay;//支付宝号
	public int getSubordinate_Id() {
		return subordinate_Id;
	}
	public void setSubordinate_Id(int subordinate_Id) {
		this.subordinate_Id = subordinate_Id;
	}
	public String getSubordinate_Name() {
		return subordinate_Name;
	}
	public void setSubordinate_Name(String subordinate_Name) {
		this.subordinate_Name = subordinate_Name;
	}
	public String getService_Phone() {
		return service_Phone;
	}
	public void setService_Phone(String service_Phone) {
		this.service_Phone = service_Phone;
	}
	public int getStop_Order() {
		return stop_Order;
	}
	public void setStop_Order(int stop_Order) {
		this.stop_Order = stop_Order;
	}
	public int getAuto() {
		return auto;
	}
	public void setAuto(int auto) {
		this.auto = auto;
	}
	public Long getCreate_Time() {
		return create_Time;
	}
	public void setCreate_Time(Long create_Time) {
		this.create_Time = create_Time;
	}
	public String getSubordinate_Address() {
		return subordinate_Address;
	}
	public void setSubordinate_Address(String subordinate_Address) {
		this.subordinate_Address = subordinate_Address;
	}
	public String getLicense_Id() {
		return license_Id;
	}
	public void setLicense_Id(String license_Id) {
		this.license_Id = license_Id;
	}
	public String getSubordinate_Num() {
		return subordinate_Num;
	}
	public void setSubordinate_Num(String subordinate_Num) {
		this.subordinate_Num = subordinate_Num;
	}
	public int getIsdeleted() {
		return isdeleted;
	}
	public void setIsdeleted(int isdeleted) {
		this.isdeleted = isdeleted;
	}
	public int getBusiness_Type() {
		return business_Type;
	}
	public void setBusiness_Type(int business_Type) {
		this.business_Type = business_Type;
	}
	public Integer getUser_Id() {
		return user_Id;
	}
	public void setUser_Id(Integer user_Id) {
		this.user_Id = user_Id;
	}
	public int getIsvaild() {
		return isvaild;
	}
	public void setIsvaild(int isvaild) {
		this.isvaild = isvaild;
	}
	public String getEnterprise_Id() {
		return enterprise_Id;
	}
	public void setEnterprise_Id(String enterprise_Id) {
		this.enterprise_Id = enterprise_Id;
	}
	public int getBankcard() {
		return bankcard;
	}
	public void setBankcard(int bankcard) {
		this.bankcard = bankcard;
	}
	public String getWeChat() {
		return weChat;
	}
	public void setWeChat(String weChat) {
		this.weChat = weChat;
	}
	public String getAlipay() {
		return alipay;
	}
	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}

}
