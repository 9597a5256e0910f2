/*
 * Reads two device facts into NoticeInfo on each call: an identifier from the telephony service or
 * secure settings, and an IPv4 address from the network interfaces.
 */
package com.belvotia.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class UtilOther {
	/**
	 * Fills NoticeInfo.imei with the device id (ANDROID_ID where the device id can't be read) and
	 * NoticeInfo.ip with the device's IPv4 address (loopback when it has none). Neither is left null.
	 */
	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static void InitImei(Activity activity) {
		String imei = null;
		try {
			// getDeviceId can return null or throw a SecurityException; both cases fall through to
			// ANDROID_ID.
			imei = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			// No READ_PHONE_STATE, or an Android version that gives apps no device id.
		}
		if (TextUtils.isEmpty(imei)) {
			imei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		// ANDROID_ID can itself be null, so the empty string is stored instead.
		NoticeInfo.imei = imei == null ? "" : imei;

		// Loopback is the starting value, so ip stays set when enumeration throws or finds no IPv4
		// address.
		String ip = InetAddress.getLoopbackAddress().getHostAddress();
		try {
			// Every interface is scanned and the last non-loopback IPv4 address found wins. If
			// getNetworkInterfaces returns null, Collections.list throws and the catch keeps the
			// loopback address.
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						ip = address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// Keeps the loopback address.
		}
		NoticeInfo.ip = ip;
	}
}
