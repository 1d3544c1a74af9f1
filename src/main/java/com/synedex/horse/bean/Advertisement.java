/*
 * Holds one advertisement: the address of the image shown and of the page opened on click, both
 * kept as received text with no checks.
 */
package com.synedex.horse.bean;

/**
 * 首页广告(JSON "postboard" 列表的一项)：imgpath 图片地址，contentpath 点击后打开的页面地址
 */
public class Advertisement {

	private String imgpath;
	private String contentpath;

	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public String getContentpath() {
		return contentpath;
	}

	public void setContentpath(String contentpath) {
		this.contentpath = contentpath;
	}
}
