/*
 * Reports device, package and game identifiers to a notice endpoint on a background thread and,
 * after a delay the server returns, may show a web page inside a dialog. quick stores the caller's
 * activity and identifiers in static fields and starts the request. The reply's status, time and
 * url are written into NoticeInfo, and startNoticeTimer schedules a one-shot Timer that reads them
 * when it fires. For status 2 the dialog and its WebView are built on the UI thread, and a JSHook
 * object lets the page close the dialog.
 */
package com.belvotia.activity_393;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belvotia.floatwindow.net.HttpUtil;
import com.belvotia.util.DialogUtils;
import com.belvotia.util.NoticeInfo;
import com.belvotia.util.Util;
import com.belvotia.util.UtilOther;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.httpclient.NameValuePair;
import org.json.JSONObject;

/**
 * As an Activity it only inflates the ledi_quit_dialog layout; the notice flow runs entirely
 * through static members and needs no instance.
 */
public class QuickDialog extends Activity {
	/**
	 * Holds the last activity passed to quick; the timer task later uses it to reach the UI thread
	 * and to build the dialog.
	 */
	static Activity activity;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Util.getResID(this,"ledi_quit_dialog","layout"));
	}
	/**
	 * Stores the product code, key, game id and qid in static NoticeInfo fields, which the request
	 * thread reads later, so they must be set before getGameInformation starts.
	 */
	public static void quick(Activity myactivity,String productCode,String productKey,String gameid,String qid) {
		activity=myactivity;
		NoticeInfo.productCode=productCode;
		NoticeInfo.productKey=productKey;
		NoticeInfo.gameid=gameid;
		NoticeInfo.qId=qid;
		String pkName =activity.getPackageName();
		String[] array=pkName.split("\\.");
		Log.i("pkname", array.toString());
		NoticeInfo.packageName=pkName;
		// Called before getGameInformation, whose request reads NoticeInfo.imei.
		UtilOther.InitImei(myactivity);
		getGameInformation(myactivity);
		
	}
	/*************************获取IMEI,产商，型号等信息***************************************************/
	public static void getGameInformation(final Activity activity)
	{
		// The request and parsing run off the caller's thread, and results come back only through
		// NoticeInfo fields and the timer started at the end.
		new Thread()
		{
			public void run()
			{  
				try
				{
					/******************发送IMEI****************************/
					
		        	 NameValuePair[] pairs = new NameValuePair[] { 						
		        			 new NameValuePair("imei",NoticeInfo.imei),
		        			 new NameValuePair("package", NoticeInfo.packageName),
		        			 new NameValuePair("productCode", NoticeInfo.productCode),
		        	 		 new NameValuePair("ip", NoticeInfo.ip),
		        	 		 new NameValuePair("_ryos", "android"),
		        			 new NameValuePair("_ryosversion", android.os.Build.VERSION.RELEASE),
		        	 		 new NameValuePair("_manufacturer", android.os.Build.BRAND),
		        	 		 new NameValuePair("_phonemodel", android.os.Build.MODEL),
		        	 		 new NameValuePair("type", "1"),
		        	 		 new NameValuePair("gid",NoticeInfo.gameid),
		        	 		 new NameValuePair("qid",NoticeInfo.qId),
    				 };
		        	 Log.i("imei2", NoticeInfo.imei);
		        	 Log.i("package", NoticeInfo.packageName);
		        	 Log.i("productCode", NoticeInfo.productCode);
		             // Each NameValuePair becomes one request parameter; type is always "1" and
		             // the OS, brand and model come from Build.
		             String response = HttpUtil.getData(NoticeInfo.noticeUrl, pairs);
		             // 返回字符串
		             Log.i("response", response);
		             JSONObject json = new JSONObject(response);
		             // getInt throws when status is missing, which jumps to the catch, so no timer
		             // is started.
		             NoticeInfo.webstate = json.getInt("status");
		             Log.i("status", NoticeInfo.webstate+"");
		             // optInt yields 0 when time is missing, so the task then fires at once;
		             // optString likewise yields an empty url.
		             NoticeInfo.delay=json.optInt("time");
		             Log.i("time", NoticeInfo.delay+"");
		             // The server sends seconds and Timer.schedule wants milliseconds, e.g. time 5
		             // becomes 5000.
		             NoticeInfo.delay=NoticeInfo.delay*1000;
		             Log.i("timer", NoticeInfo.delay+"");
		             NoticeInfo.weburl = json.optString("url");
		             Log.i("url", NoticeInfo.weburl);
		             // Reached only after a full parse; a negative delay, e.g. time -1 giving
		             // -1000, makes schedule throw IllegalArgumentException, which the catch below
		             // logs.
		             startNoticeTimer();
				}
				catch(Exception e)
				{
					// Any network or JSON failure ends here with only a log entry, so no dialog is
					// shown.
					Log.e("QuickDialog", "notice request failed", e);
				}
			}
		}.start();
		
	}
	/**************************开始计时弹出webview*********************************************/
	public static void startNoticeTimer() {
	
		Log.i("TIME", "dao");
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// The task runs once, so its timer's thread ends with it.
				timer.cancel();
				// Only status 2 opens the dialog; 1 and 0 just print, and any other value does
				// nothing.
				if (NoticeInfo.webstate == 1) {
					System.out.println("1");
				} else if (NoticeInfo.webstate == 2) {
					// TimerTask runs on the Timer's own thread, and Android views may only be
					// touched on the UI thread.
					activity.runOnUiThread(new Runnable() {
						@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
						@Override
						public void run() {
							
							/************************弹出对话框*********************************/
							DialogUtils.showDialog(activity);
							// showDialog must run first, since DialogUtils.dialog is read right
							// after it and the WebView is found by its "webview" resource id
							// inside that dialog's window.
							mWebView=DialogUtils.dialog.getWindow().findViewById(Util.getResID(activity, "webview", "id"));
							DialogUtils.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							mWebView.loadUrl(NoticeInfo.weburl);	
							WebSettings webSettings = mWebView.getSettings();
							JSHook js = new JSHook();
							// Page scripts reach the JSHook object as window.hello; only its
							// @JavascriptInterface methods are callable from JavaScript.
							mWebView.addJavascriptInterface(js, "hello");

							// Transparent, matching the transparent window background.
							mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
							webSettings.setJavaScriptEnabled(true);
							//此方法允许webview支持JS
							webSettings.setAllowFileAccess(false);
							//不允许在webview中访问文件
							webSettings.setBuiltInZoomControls(true);
							webSettings.setSupportZoom(false);
							webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
							// Wide viewport together with overview mode below makes the page fit
							// the dialog's width.
							webSettings.setUseWideViewPort(true);
							webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
								webSettings.setDisplayZoomControls(false);
								
								webSettings.setLoadWithOverviewMode(true);  
								webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
								webSettings.setSupportMultipleWindows(true);
								 //设置支持js支持打开新的窗口。

								webSettings.setDomStorageEnabled(true);

								webSettings.getMediaPlaybackRequiresUserGesture();

							}
					});
				} else if (NoticeInfo.webstate == 0) {
					System.out.println("0");
				}

			}
		};
		timer.schedule(task, NoticeInfo.delay); // 1秒 = 1000

	}
	/**
	 * Replaced each time a dialog is shown, so it refers to the WebView of the most recent dialog.
	 */
	static WebView mWebView;
	static public class JSHook {
		@JavascriptInterface
		public void javaMethod(String theTitle) {

		}

		/**
		 * The page calls this as hello.closeweb() to dismiss the dialog through
		 * DialogUtils.disDialog.
		 */
		@JavascriptInterface
		public void closeweb() {
			DialogUtils.disDialog();
		}
		

	}
}
