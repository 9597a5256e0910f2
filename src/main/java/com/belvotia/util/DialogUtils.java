/*
 * Keeps the notice dialog in one static field. showDialog replaces it with a new untitled dialog,
 * and disDialog dismisses whatever is stored and does nothing if none has been shown.
 */
package com.belvotia.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

public class DialogUtils {
	/** The notice dialog, with the ledi_quit_dialog layout. */
	public static Dialog dialog;

	public static void showDialog(Activity activity) {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(Util.getResID(activity, "ledi_quit_dialog", "layout"));
		dialog.show();
	}

	public static void disDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
