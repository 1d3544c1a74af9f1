package com.synedex.horse.bean;

/**
 * 附加服务(viploginedxc 的 data)：pname 服务名，lineprice 价格
 */
public class ServiceBean {

	private String pname;
	private String lineprice;

	public String getPname() {
		return pname;
	}

	public String getLineprice() {
		return lineprice;
	}
}
