package com.synedex.horse.bean;

/**
 * 分组列表(字母索引的品牌列表)的一行：type 为 ITEM 的是品牌，为 SECTION 的是字母标题。
 * sectionPosition 为所属字母的序号，listPostition 为该行在整个列表中的序号。
 */
public class Item {

	public static final int ITEM = 0;
	public static final int SECTION = 1;

	public int type;
	public String content;

	public int sectionPosition;
	public int listPostition;

	@Override
	public String toString() {
		return content;
	}
}
