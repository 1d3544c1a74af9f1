/*
 * Loads a UTF-8 properties table from the classpath once, when the class is first used, and
 * translates codes into display text with it. Lookups work by key, by reverse lookup from text to
 * key, and by a composite "key_value" key; changeToCHListData applies the composite lookup to
 * every entry of a list of maps.
 */
package com.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class PropertiesUtil{

	private static Properties pro = new Properties();
    
	static {
		try {
			
			InputStream is = StringUtil.class.getResourceAsStream("/assets/zhmap.properties");
			InputStreamReader isr = new InputStreamReader(is,"UTF-8");
			pro.load(isr);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
   //根据英文，得到中文
   public static String getCHByKey(String value){
    	// The loop behaves like a direct key lookup and returns "" when value is not a key.
    	Set<Object> keys = pro.keySet();
		String keyString = "";

		for (Object object : keys) {
			if (object.equals(value)) {
				keyString = pro.getProperty(value);
				break;
			}
		}

	return keyString;

    }

   //根据中文，得到英文
    public static String getCodeByCh(String ch){
  	
      	// The value-to-key lookup: returns the key whose text is ch, or "" when no value matches.
      	Set<Object> keys = pro.keySet();
  		String keyString = "";
  
        for (Object object : keys) {
  			// Properties is a Hashtable, so when several keys share the same text, which key is
  			// returned depends on iteration order.
  			if (pro.getProperty((String) object).equals(ch)) {
  				keyString = (String) object;
  				break;
  			}
  		}
  
  	return keyString;
  
    }
	
	//根据key和值，得到中文
	public static String getCHByKeyValue(String key,String value){
		
		String result = value;
		// For example, key "status" and value "1" look up "status_1"; if that key is absent, value
		// itself is returned unchanged.
		String tmp = key+"_"+value;
		
    	Set<Object> keys = pro.keySet();
		for (Object object : keys) {
			if (object.equals(tmp)) {
				result = pro.getProperty(tmp);
				break;
			}
		}
		
		return result;
	}
	
	  public static List<Map<String, Object>> changeToCHListData(List<Map<String, Object>> datas){
	    	
	    	List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> data : datas) {
				Map<String, Object> tmp = new HashMap<String, Object>();
				Set<String> keys = data.keySet();
				for (String key : keys) {
					// Every value must be a String, because it is cast before the lookup. Each map
					// is translated into a new HashMap, and the input maps are not changed.
					String value = (String) data.get(key);
					tmp.put(key, getCHByKeyValue(key, value));
				}
				listData.add(tmp);
			}
			return listData;
	    }
	
	
}
