/*
 * Holds one business record as a plain mutable bean, where every getter and setter pair moves a
 * value in or out unchanged, with no validation, conversion or derived values. Boxed fields
 * (Integer, Long) stay null until set, while int fields default to 0. A caller that unboxes a
 * getter result into a primitive, such as getCreate_Time into a long, gets a NullPointerException
 * when that value was never set.
 */
package com.pellemex.futurehotelmerchant.bean;

public class PersonalBusinessInfo {
	private Integer business_Id;
	private String business_Name;
	private String service_Phone;
	/**
	 * Held as a boxed Long, so the value can be absent, and the setter stores whatever is passed,
	 * including null.
	 */
	private Long create_Time;
	private String business_Address;
	private String license_Id; 
	private String business_Num;
	/**
	 * Primitive int, so an unset record reads 0 here rather than null, unlike the boxed Integer
	 * fields such as isvaild.
	 */
	private int isdeleted;
	private Integer business_Type;
	private Integer user_Id;
	private Integer isvaild;
	private Integer enterprise_Id;
	/**
	 * Declared without private, so classes in the same package can read or write it directly as
	 * well as through getBankcard and setBankcard; it defaults to 0.
	 */
	int bankcard;//是否绑定银行卡
	private String weChat;//微信号
	private String alipay;//支付宝号
	public Integer getBusiness_Id() {
		return business_Id;
	}
	public void setBusiness_Id(Integer business_Id) {
		this.business_Id = business_Id;
	}
	public String getBusiness_Name() {
		return business_Name;
	}
	public void setBusiness_Name(String business_Name) {
		this.business_Name = business_Name;
	}
	public String getService_Phone() {
		return service_Phone;
	}
	public void setService_Phone(String service_Phone) {
		this.service_Phone = service_Phone;
	}
	public Long getCreate_Time() {
		return create_Time;
	}
	public void setCreate_Time(Long create_Time) {
		this.create_Time = create_Time;
	}
	public String getBusiness_Address() {
		return business_Address;
	}
	public void setBusiness_Address(String business_Address) {
		this.business_Address = business_Address;
	}
	public String getLicense_Id() {
		return license_Id;
	}
	public void setLicense_Id(String license_Id) {
		this.license_Id = license_Id;
	}
	public String getBusiness_Num() {
		return business_Num;
	}
	public void setBusiness_Num(String business_Num) {
		this.business_Num = business_Num;
	}
	public int getIsdeleted() {
		return isdeleted;
	}
	public void setIsdeleted(int isdeleted) {
		this.isdeleted = isdeleted;
	}
	public Integer getBusiness_Type() {
		return business_Type;
	}
	public void setBusiness_Type(Integer business_Type) {
		this.business_Type = business_Type;
	}
	public Integer getUser_Id() {
		return user_Id;
	}
	public void setUser_Id(Integer user_Id) {
		this.user_Id = user_Id;
	}
	public Integer getIsvaild() {
		return isvaild;
	}
	public void setIsvaild(Integer isvaild) {
		this.isvaild = isvaild;
	}
	public Integer getEnterprise_Id() {
		return enterprise_Id;
	}
	public void setEnterprise_Id(Integer enterprise_Id) {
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
