/*
 * Holds fixed share strings and builds share links for videos, albums, showboxes and topics by
 * appending the numeric id as the id query value.
 */
package cn.dorvovo.mobile.share;

import android.text.TextUtils;

public class ShareText {
	/**
	 * For example, videoUrl(42) ends in id=42; negative ids are appended unchanged.
	 */
	public static String videoUrl(int id) {
		return "http://www.clipshare.example/share/video?id="+id;
	}

	public static String albumUrl(int id) {
		return "http://www.clipshare.example/share/album?id="+id;
	}

	public static String showboxUrl(int id) {
		return "http://www.clipshare.example/share/showbox?id="+id;
	}

	public static String topicUrl(int id) {
		return "http://www.clipshare.example/share/topic?id="+id;
	}

	public static String appUrl() {
		return "http://a.app.qq.com/o/simple.jsp?pkgname=cn.dorvovo.mobile";
	}

	public static String defaultShareTitle() {
		return "电影 科技 文化 最有料的自媒体视频app";
	}

	public static String withShareTitle(String s) {
		// Null or empty input gives a fixed fallback title; any other title gets the fixed suffix
		// appended.
		if(TextUtils.isEmpty(s))
			return "最有料的自媒体视频app！|看点视频";
		return s+" |看点视频";
	}

	public static String defaultShareDescription() {
		return "深度影评，美漫解说，前沿科技，游戏文化 推荐最有价值的自媒体视频";
	}

	public static String defaultShareSlogan() {
		return "看点视频，最有料的自媒体视频app";
	}
}
