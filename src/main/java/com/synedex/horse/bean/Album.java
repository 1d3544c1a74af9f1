/*
 * Album entry with a list of image addresses, a remark and a capture time kept as text. It is
 * Serializable, so it can be put whole into an Intent or Bundle extra.
 */
package com.synedex.horse.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 好友相册：一组照片的地址、说明和拍摄时间
 */
public class Album implements Serializable {

	/**
	 * Fixed at 1. Changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private ArrayList<String> imageUrls;
	private String remark;
	private String timeTakePhoto;

	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTimeTakePhoto() {
		return timeTakePhoto;
	}

	public void setTimeTakePhoto(String timeTakePhoto) {
		this.timeTakePhoto = timeTakePhoto;
	}
}
