/*
 * Holds one user's account data with every field public, so callers can use the fields directly or
 * go through the getter and setter pairs, which add no checks. Primitive fields default to 0 and
 * strings to null until assigned.
 */
package com.pellemex.futurehotelmerchant.bean;

public class UserInfo {
	public int user_Id;
	public String  user_Name;//账号
	public String  user_Pwd;//密码
	public String  token;
	public String  nick_Name;//昵称
	public int isdeleted;
	public String  card;//身份证
	public int role_Id;
	/**
	 * Stored as a primitive long, so an unset registration value reads 0 rather than null.
	 */
	public long  reg_Date;
	public String  phone_Number;
	public int age;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getIsdeleted() {
		return isdeleted;
	}

	public void setIsdeleted(int isdeleted) {
		this.isdeleted = isdeleted;
	}

	public int getLogin_Type() {
		return login_Type;
	}

	public void setLogin_Type(int login_Type) {
		this.login_Type = login_Type;
	}

	/**
	 * Declared after its own accessors, which Java allows because field order inside a class does
	 * not limit method access.
	 */
	public int login_Type;
	public String getNick_Name() {
		return nick_Name;
	}
	public void setNick_Name(String nick_Name) {
		this.nick_Name = nick_Name;
	}
	public String getPhone_Number() {
		return phone_Number;
	}
	public void setPhone_Number(String phone_Number) {
		this.phone_Number = phone_Number;
	}
	public long getReg_Date() {
		return reg_Date;
	}
	public void setReg_Date(long reg_Date) {
		this.reg_Date = reg_Date;
	}
	public int getRole_Id() {
		return role_Id;
	}
	public void setRole_Id(int role_Id) {
		this.role_Id = role_Id;
	}
	public int getUser_Id() {
		return user_Id;
	}
	public void setUser_Id(int user_Id) {
		this.user_Id = user_Id;
	}
	public String getUser_Pwd() {
		return user_Pwd;
	}
	public void setUser_Pwd(String user_Pwd) {
		this.user_Pwd = user_Pwd;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}

	public String getCard() {
		return card;
	}
	public void setCard(String card) {
		this.card = card;
	}

	public String getUser_Name() {
		return user_Name;
	}

	public void setUser_Name(String user_Name) {
		this.user_Name = user_Name;
	}

	/**
	 * A plain int with no bounds check in setBanlance, so negative values, like any other int, are
	 * stored as given.
	 */
	public int banlance;

	public int getBanlance() {
		return banlance;
	}

	public void setBanlance(int banlance) {
		this.banlance = banlance;
	}

	public String association_Code;

	public String getAssociation_Code() {
		return association_Code;
	}

	public void setAssociation_Code(String association_Code) {
		this.association_Code = association_Code;
	}
}
