/*
 * Builds and shows an AlertDialog with icon, title and message, routing the negative button to
 * listener.cancel() and the first entry of others, if any, to a positive button that passes that
 * label to listener.confirm. Entries after the first are ignored.
 */
package com.solvelin.fdcowcompany.Custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认框：取消按钮回调cancel()，其他按钮回调confirm(按钮文字)
 */
public class MyAlertDialog {

	public interface OnAlertViewClickListener {
		void confirm(String result);

		void cancel();
	}

	public static AlertDialog showAlertView(Context context, int icon, String title, String msg, String cancel,
			final String[] others, final OnAlertViewClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(msg)
				.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				});
		// A null or empty others gives a dialog with only the cancel button.
		if (others != null && others.length > 0) {
			builder.setPositiveButton(others[0], new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.confirm(others[0]);
				}
			});
		}
		return builder.show();
	}
}
