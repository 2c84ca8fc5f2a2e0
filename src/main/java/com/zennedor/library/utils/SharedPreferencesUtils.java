/*
 * Keeps typed key-value pairs in one private SharedPreferences file, reached through the
 * application Context held in a static field. setParam and getParam pick the editor or getter
 * method from the value's runtime simple class name. clearDataExcludeKey reads a snapshot of the
 * kept keys, wipes the file, then writes those keys back through setParam.
 */
package com.zennedor.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zennedor.library.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class SharedPreferencesUtils {
	private static final String APPINFO = "appinfo";

	private static final Context context=BaseApplication.getContext();


	// 存数据键值对的形式
	public static void setParam( String key, Object object) {

		// A null value gives an empty type, so no branch matches and nothing is stored, though
		// commit still runs.
		String type = object!=null?object.getClass().getSimpleName():"";
		SharedPreferences.Editor editor = getEditor();

		if ("String".equals(type)) {
			editor.putString(key, (String) object);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) object);
		}
		// commit writes synchronously before returning.
		editor.commit();
	}

	public  static Object getParam( String key, Object object) {

		// The default must be non-null, since its class picks the getter; for example, passing 0
		// reads with getInt.
		String type = object.getClass().getSimpleName();
		SharedPreferences share = getSharePreference();

		if ("String".equals(type)) {
			return  share.getString(key, (String) object);
		} else if ("Integer".equals(type)) {
			return share.getInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			return  share.getBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			return share.getFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			return	share.getLong(key, (Long) object);
		}
		// An unmatched default type, such as Double, yields an empty string.
		return "";

	}

	/**
	 * 获取编辑器
	 */
	public static SharedPreferences.Editor getEditor() {
		return context.getSharedPreferences(APPINFO,
				Context.MODE_PRIVATE).edit();
	}

	/**
	 * 获取sharepreference
	 */
	public static SharedPreferences getSharePreference() {
		return context.getSharedPreferences(APPINFO,
				Context.MODE_PRIVATE);
	}

	public static void clearData(){
		SharedPreferences.Editor editor = getEditor();
		editor.clear();
		editor.commit();
	}
	public static void clearData(String... key){
		SharedPreferences.Editor editor = getEditor();
		for (String s : key) {
			if (!TextUtils.isEmpty(s)){
				editor.remove(s);
			}
		}
		editor.commit();
	}
	public static void clearDataExcludeKey(String... key){
		HashMap<String,Object> hashMap=new HashMap<>();
		Map<String, ?> all = getSharePreference().getAll();
		for (String s : key) {
			// A kept key missing from the file maps to null, which setParam later skips.
			hashMap.put(s,all.get(s));
		}
		clearData();

		for (String s : hashMap.keySet()) {
			setParam(s,hashMap.get(s));
		}
	}

}
