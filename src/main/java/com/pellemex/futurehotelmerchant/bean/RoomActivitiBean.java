/*
 * Pairs an int pic with a text string in public fields, set either through the constructor or
 * directly.
 */
package com.pellemex.futurehotelmerchant.bean;

public class RoomActivitiBean {
	public RoomActivitiBean(int pic, String t) {
		this.pic = pic;
		this.text = t;
	}
	public RoomActivitiBean() {
	}

	public int pic;
	public String text ;
}
