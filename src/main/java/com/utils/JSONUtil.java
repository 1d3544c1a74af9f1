/*
 * Reads server JSON text with org.json: getJSONObject parses the text or yields null, and the
 * other two methods build on that object to pull one value as text or to flatten the top level
 * into a Map.
 */
package com.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 服务器返回JSON的读取工具（org.json）
 */
public class JSONUtil {

	/**
	 * 把原始JSON文本转成JSONObject，文本为空或不是JSON对象时返回null
	 */
	public static JSONObject getJSONObject(String json) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 取key对应的值的文本：字符串原样返回，数字按其文本，对象和数组返回其JSON文本。
	 * jsonObject为null、没有该key或值为null时返回null
	 */
	public static String getString(JSONObject jsonObject, String key) {
		// isNull is true both for a missing key and for an explicit JSON null, so both cases give
		// null here.
		if (jsonObject == null || key == null || jsonObject.isNull(key)) {
			return null;
		}
		Object value = jsonObject.opt(key);
		return value == null ? null : value.toString();
	}

	/**
	 * 把一层JSON对象转成Map：字符串为String，整数为Integer（大数为Long），小数为Double，
	 * 布尔为Boolean，null为null，嵌套的对象和数组保持JSONObject和JSONArray。
	 * 文本不是JSON对象时返回空Map
	 */
	public static Map<String, Object> getJsonToMap(String json) {
		Map<String, Object> map = new HashMap<String, Object>();
		JSONObject jsonObject = getJSONObject(json);
		if (jsonObject == null) {
			return map;
		}
		Iterator<String> keys = jsonObject.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = jsonObject.opt(key);
			// JSONObject.NULL is replaced by Java null so callers can test map values with ==
			// null.
			map.put(key, value == JSONObject.NULL ? null : value);
		}
		return map;
	}
}
