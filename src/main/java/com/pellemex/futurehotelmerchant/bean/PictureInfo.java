/*
 * Carries one image's metadata as a mutable bean whose accessors pass values straight through. The
 * Integer fields may be null until set, while image_Size and isdeleted are primitives that default
 * to 0.
 */
package com.pellemex.futurehotelmerchant.bean;

import java.util.Date;

public class PictureInfo {
	private Integer image_Id;
	private String image_Name;
	private Integer image_Type;
	private Integer image_Belong;
	private int image_Size;
	/**
	 * java.util.Date is mutable, and the getter and setter hand over the same instance, so a
	 * caller that changes the returned Date changes this bean's value too.
	 */
	private Date upload_Date;
	private String image_Url_Parent;
	private int isdeleted;
	public Integer getImage_Id() {
		return image_Id;
	}
	public void setImage_Id(Integer image_Id) {
		this.image_Id = image_Id;
	}
	public String getImage_Name() {
		return image_Name;
	}
	public void setImage_Name(String image_Name) {
		this.image_Name = image_Name;
	}
	public Integer getImage_Type() {
		return image_Type;
	}
	public void setImage_Type(Integer image_Type) {
		this.image_Type = image_Type;
	}
	public Integer getImage_Belong() {
		return image_Belong;
	}
	public void setImage_Belong(Integer image_Belong) {
		this.image_Belong = image_Belong;
	}
	public int getImage_Size() {
		return image_Size;
	}
	public void setImage_Size(int image_Size) {
		this.image_Size = image_Size;
	}
	public Date getUpload_Date() {
		return upload_Date;
	}
	public void setUpload_Date(Date upload_Date) {
		this.upload_Date = upload_Date;
	}
	public String getImage_Url_Parent() {
		return image_Url_Parent;
	}
	public void setImage_Url_Parent(String image_Url_Parent) {
		this.image_Url_Parent = image_Url_Parent;
	}
	public int getIsdeleted() {
		return isdeleted;
	}
	public void setIsdeleted(int isdeleted) {
		this.isdeleted = isdeleted;
	}
	
}
