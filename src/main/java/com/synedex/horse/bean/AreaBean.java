/*
 * Plain holder used in two ways: as a row of the area table, and as the district and community
 * chosen in the community picker. All values are strings.
 */
package com.synedex.horse.bean;

/**
 * 区域：字典库 area 表的一行(region_*、agency_id)，
 * 以及小区选择弹窗选出的区县和小区(districtNo/districtName、communityNo/communityName、address)
 */
public class AreaBean {

	/**
	 * The region fields and agency_id carry the table's column names. parent_id, region_type and
	 * agency_id have getters only here.
	 */
	private String region_id;
	private String parent_id;
	private String region_name;
	private String region_type;
	private String agency_id;
	/**
	 * Each No and Name value is set on its own; nothing keeps a code and its name consistent.
	 */
	private String districtNo;
	private String districtName;
	private String communityNo;
	private String communityName;
	private String address;

	public String getRegion_id() {
		return region_id;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}

	public String getParent_id() {
		return parent_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public String getRegion_type() {
		return region_type;
	}

	public String getAgency_id() {
		return agency_id;
	}

	public String getDistrictNo() {
		return districtNo;
	}

	public void setDistrictNo(String districtNo) {
		this.districtNo = districtNo;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getCommunityNo() {
		return communityNo;
	}

	public void setCommunityNo(String communityNo) {
		this.communityNo = communityNo;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
