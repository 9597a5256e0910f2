package com.belvotia.util;

/**
 * What QuickDialog keeps between its calls. TerraceUrl5 is the notice server's address, a
 * setting that a run points at its server before init.
 */
public class Conetq {
	public static String TerraceUrl5 = "";
	public static String productCode;
	public static String ProductKey;
	public static String gameid;
	public static String qId;
	public static String sdkTypes;
	public static String imei2;
	public static String ip_imei;
	public static int webstate;
	public static int timer;
	public static String weburl;
}
