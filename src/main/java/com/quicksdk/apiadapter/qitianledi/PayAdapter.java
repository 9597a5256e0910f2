/*
 * Turns a framework pay request into a call to the channel library's Operate.payMoney and relays
 * the outcome to the framework's pay notifier. A missing order fails at once. Otherwise the code
 * builds a subject string and an order id from the order, and reports success, failure or a thrown
 * exception through the notifier. charge does nothing and getPayParams returns null.
 */
package com.quicksdk.apiadapter.qitianledi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.belvotia.util.Operate;
import com.belvotia.util.PayCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class PayAdapter implements IPayAdapter {
	private final String TAG = "channel.qitianledi";

	public PayAdapter() {

	}

	private static class AdapterHolder {
		private static PayAdapter instance = new PayAdapter();
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public String getPayParams() {
		return null;
	}

	@Override
	public void pay(Activity activity, String sdkOrderID,
                    String payParams, OrderInfo payOrderInfo,
                    GameRoleInfo roleInfo) {
		Log.d(TAG, "pay");

		// 处理渠道支付，支付结果回调调用相应的结果对象
		// QuickSDK.getInstance().getPayNotifier()，将支付结果回调给游戏进行处理

		if (payOrderInfo == null) {
			// A null order means there is no cp order id to report, so the failure carries an
			// empty id and the library is never called.
			if (QuickSDK.getInstance().getPayNotifier() != null) {
				QuickSDK.getInstance().getPayNotifier()
						.onFailed("", "支付失败", "没有订单信息");
			}
			return;
		}
		try {
			// 商品名前加数量，数量为1时不加
			String subject = payOrderInfo.getCount() == 1 ? "" : payOrderInfo.getCount() + "";
			// Example: count 3 and goods "Gems" give "3Gems"; count 1 gives just "Gems".
			subject = subject + payOrderInfo.getGoodsName();

			int gameId = 8;

			// TextUtils.isEmpty treats both null and "" as empty, so either falls back to the
			// game's cp order id.
			String orderID = TextUtils.isEmpty(sdkOrderID) ? payOrderInfo.getCpOrderID() : sdkOrderID;
			// The cast truncates the amount toward zero, e.g. 6.99 becomes 6.
			Operate.payMoney(subject, activity, gameId, (int)payOrderInfo.getAmount(), orderID, new PayCallBack() {

				@Override
				public void payFail(String message) {
					Log.d(TAG, "pay fale;message=" + message);
					if (QuickSDK.getInstance().getPayNotifier() != null) {
						QuickSDK.getInstance().getPayNotifier()
								.onFailed(payOrderInfo.getCpOrderID(), message, "");
					}
				}

				@Override
				public void paySuccess(String orderId, int amount) {
					Log.d(TAG, "pay success");
					// The library's orderId and amount arguments are not used; the notifier gets
					// the ids from the original request.
					if (QuickSDK.getInstance().getPayNotifier() != null) {
						QuickSDK.getInstance().getPayNotifier()
								.onSuccess(sdkOrderID, payOrderInfo.getCpOrderID(),
										payOrderInfo.getExtrasParams());
					}

				}
			});
		} catch (Exception e) {
			// payOrderInfo is non-null here because the null case returned earlier, so
			// getCpOrderID can be read.
			Log.d(TAG,
					"pay excaption;message=" + e.getMessage());
			if (QuickSDK.getInstance().getPayNotifier() != null) {
				QuickSDK
						.getInstance()
						.getPayNotifier()
						.onFailed(payOrderInfo.getCpOrderID(), e.getMessage(),
								e.getStackTrace().toString());
			}
		}

	}

	@Override
	public void charge(Activity activity, OrderInfo orderInfo,
                       GameRoleInfo roleInfo) {

	}
}
