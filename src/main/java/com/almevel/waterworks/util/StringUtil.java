/*
 * Static string helpers for empty checks, masking, UUID ids and reading content strings that carry
 * a ",readonly" or ",notreadonly" suffix.
 */
package com.almevel.waterworks.util;

import android.widget.EditText;

import java.util.UUID;

public class StringUtil {
	/**
	 * Yields 32 uppercase hex characters: the 36-character UUID with its four hyphens removed.
	 */
	public static String  PublicGetUUID(){
		String s = UUID.randomUUID().toString();
		//去掉“-”符号
		return s.toUpperCase().replaceAll("-", "");
	}

	public static boolean isEmpty(String input) {
		if (input == null || input.length() == 0
				|| input.trim().length() == 0)
			return true;
		return false;
	}
	/**
	 * 对字符串密文处理
	 * @param str 字符串
	 * @return 密文
	 */
	public static String hideString(String str) {
		if (StringUtil.isEmpty(str)) {
			return "";
		} else {
			// Trimmed first, then every character except the last becomes '*': "abcd" gives "***d"
			// and " 12 " gives "*2".
			str = str.trim();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < str.length(); i++) {
				if(i==str.length()-1){
					sb.append(str.charAt(str.length()-1));
				}else
				sb.append("*");
			}
			return sb.toString();
		}
	}
	public static boolean isNotEmpty(String input) {
		return !isEmpty(input);
	}

	public static boolean isNotEmptyResponse(String input) {
		// An empty JSON array "[]" counts as no data, just like null and blank strings.
		if (isEmpty(input) == true || "[]".equalsIgnoreCase(input) == true)
			return false;
		else
			return true;
	}

	public static boolean isNull(EditText editText) {
		String str = editText.getText().toString().trim();

		if (str == null || str.length() <= 0) {
			return true;
		}

		return false;
	}

	/**
	 * 截取content
	 */
	public static String getContent(String str){
		// Stays "" when neither marker is present: "abc" gives "", while "abc,readonly" gives
		// "abc". replace removes every occurrence of the marker.
		String content="";
		if(str.contains(",readonly")){
			content=str.replace(",readonly", "");
		}else{
			if(str.contains(",notreadonly"))
				content=str.replace(",notreadonly", "");
		}
		return content;
	}
	/**
	 * 判断content是否只读
	 */
	public static boolean isReadonly(String str) {
		boolean isreadonly = false;
		if (str.contains(",readonly")) {
			isreadonly = true;
		} else {
			if (str.contains(",notreadonly"))
				isreadonly = false;
		}
		return isreadonly;

	}
	public static boolean equals(String str1,String str2){
		if(str1==str2){
			return true;
		}
		// The same reference, including both null, counts as equal. A null str1 is treated as "",
		// so equals(null, "") is true while equals("", null) is false.
		str1 = str1==null?"":str1;
		return str1.equals(str2);
	}


}
