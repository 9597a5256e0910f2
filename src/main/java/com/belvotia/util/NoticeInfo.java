/*
 * Plain static fields shared by everything in the process; nothing here resets them, so the tests
 * set noticeUrl back to the empty string after each run.
 */
package com.belvotia.util;

/**
 * What QuickDialog keeps between its calls. noticeUrl is the notice server's address, a
 * setting that a run points at its server before init.
 */
public class NoticeInfo {
	public static String noticeUrl = "";
	public static String productCode;
	public static String productKey;
	public static String gameid;
	public static String qId;
	public static String packageName;
	public static String imei;
	public static String ip;
	public static int webstate;
	public static int delay;
	public static String weburl;
}
