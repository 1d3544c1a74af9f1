package com.synedex.horse.bean;

/**
 * 最新版本：version 版本号，aurl 下载地址，updatecontent 更新说明
 */
public class Version {

	private String version;
	private String aurl;
	private String updatecontent;

	public String getVersion() {
		return version;
	}

	public String getAurl() {
		return aurl;
	}

	public String getUpdatecontent() {
		return updatecontent;
	}
}
