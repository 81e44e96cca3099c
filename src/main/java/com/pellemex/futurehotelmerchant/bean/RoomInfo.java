/*
 * Describes one room as a mutable bean: prices are doubles, amenity and option flags are ints, and
 * pictures is a list of strings. Every accessor passes its value through unchanged, with no check
 * that money and original_Price relate or that any flag stays within a range. Identifiers and
 * types (room_Id, hotel_Id, room_Type, same_Type) are boxed Integers that stay null until set.
 * Every primitive field defaults to 0 or 0.0, so a freshly built RoomInfo reads as having no
 * amenities and a zero price.
 */
package com.pellemex.futurehotelmerchant.bean;

import java.util.List;

public class RoomInfo {
	private Integer room_Id;
	private String room_Name;
	private Integer hotel_Id;
	private Integer room_Type;
	/**
	 * A double cannot hold most decimal fractions exactly, so sums of money values can drift by
	 * tiny amounts; for example, 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double money;
	private int air_Conditioning;
	private String comments;
	private String introduction;
	private int room_Beds;
	private int has_Tv;
	private int has_Hyqient;
	private int has_Blower;
	private int has_WiFi;
	private int has_Park;
	private int isdeleted;
	/**
	 * Boxed like the ids above, so it may be null, and unboxing getSame_Type() into an int throws
	 * a NullPointerException in that case.
	 */
	private Integer same_Type;
	private int room_Count;//同类型的房间数量
	/**
	 * The setter keeps the caller's list reference rather than a copy, and the getter returns that
	 * same list, so adding or removing entries through either side affects this bean. It stays
	 * null until setPictures is called.
	 */
	private List<String> pictures;//房间列表的图片
	private double original_Price;//原价
	private int has_Window;//有没有窗户
	private int is_Drop_Off;//是否可取消订单
	private int has_Breakfast;//是否有早餐
	/**
	 * A whole-number int, unlike the bed dimensions below, which are doubles and can carry
	 * fractions.
	 */
	private int area; //房间面积
	private double bed_Width; //床宽度
	private double bed_Length; //床长度
	private int has_IceBox; //是否有冰箱
	private int has_Washing_Machine;//是否有洗衣机
	private int has_geyser;//是否有热水器
	public Integer getRoom_Id() {
		return room_Id;
	}
	public void setRoom_Id(Integer room_Id) {
		this.room_Id = room_Id;
	}
	public String getRoom_Name() {
		return room_Name;
	}
	public void setRoom_Name(String room_Name) {
		this.room_Name = room_Name;
	}
	public Integer getHotel_Id() {
		return hotel_Id;
	}
	public void setHotel_Id(Integer hotel_Id) {
		this.hotel_Id = hotel_Id;
	}
	public Integer getRoom_Type() {
		return room_Type;
	}
	public void setRoom_Type(Integer room_Type) {
		this.room_Type = room_Type;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	public int getAir_Conditioning() {
		return air_Conditioning;
	}
	public void setAir_Conditioning(int air_Conditioning) {
		this.air_Conditioning = air_Conditioning;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public int getRoom_Beds() {
		return room_Beds;
	}
	public void setRoom_Beds(int room_Beds) {
		this.room_Beds = room_Beds;
	}
	public int getHas_Tv() {
		return has_Tv;
	}
	public void setHas_Tv(int has_Tv) {
		this.has_Tv = has_Tv;
	}
	public int getHas_Hyqient() {
		return has_Hyqient;
	}
	public void setHas_Hyqient(int has_Hyqient) {
		this.has_Hyqient = has_Hyqient;
	}
	public int getHas_Blower() {
		return has_Blower;
	}
	public void setHas_Blower(int has_Blower) {
		this.has_Blower = has_Blower;
	}
	public int getHas_WiFi() {
		return has_WiFi;
	}
	public void setHas_WiFi(int has_WiFi) {
		this.has_WiFi = has_WiFi;
	}
	public int getHas_Park() {
		return has_Park;
	}
	public void setHas_Park(int has_Park) {
		this.has_Park = has_Park;
	}
	public int getIsdeleted() {
		return isdeleted;
	}
	public void setIsdeleted(int isdeleted) {
		this.isdeleted = isdeleted;
	}
	public Integer getSame_Type() {
		return same_Type;
	}
	public void setSame_Type(Integer same_Type) {
		this.same_Type = same_Type;
	}
	public int getRoom_Count() {
		return room_Count;
	}
	public void setRoom_Count(int room_Count) {
		this.room_Count = room_Count;
	}
	public List<String> getPictures() {
		return pictures;
	}
	public void setPictures(List<String> pictures) {
		this.pictures = pictures;
	}
	public double getOriginal_Price() {
		return original_Price;
	}
	public void setOriginal_Price(double original_Price) {
		this.original_Price = original_Price;
	}
	public int getHas_Window() {
		return has_Window;
	}
	public void setHas_Window(int has_Window) {
		this.has_Window = has_Window;
	}
	public int getIs_Drop_Off() {
		return is_Drop_Off;
	}
	public void setIs_Drop_Off(int is_Drop_Off) {
		this.is_Drop_Off = is_Drop_Off;
	}
	public int getHas_Breakfast() {
		return has_Breakfast;
	}
	public void setHas_Breakfast(int has_Breakfast) {
		this.has_Breakfast = has_Breakfast;
	}
	public int getArea() {
		return area;
	}
	public void setArea(int area) {
		this.area = area;
	}
	public double getBed_Width() {
		return bed_Width;
	}
	public void setBed_Width(double bed_Width) {
		this.bed_Width = bed_Width;
	}
	public double getBed_Length() {
		return bed_Length;
	}
	public void setBed_Length(double bed_Length) {
		this.bed_Length = bed_Length;
	}
	public int getHas_IceBox() {
		return has_IceBox;
	}
	public void setHas_IceBox(int has_IceBox) {
		this.has_IceBox = has_IceBox;
	}
	public int getHas_Washing_Machine() {
		return has_Washing_Machine;
	}
	public void setHas_Washing_Machine(int has_Washing_Machine) {
		this.has_Washing_Machine = has_Washing_Machine;
	}
	public int getHas_geyser() {
		return has_geyser;
	}
	public void setHas_geyser(int has_geyser) {
		this.has_geyser = has_geyser;
	}
}
