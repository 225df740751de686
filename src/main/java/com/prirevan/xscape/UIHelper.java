/*
 * Applies shared Android window settings for the game: a full-screen window without a title bar
 * that keeps the screen on. Also shows or hides a view by id.
 */
package com.prirevan.xscape;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UIHelper {
	
	public static void initGameStyle(Activity activity) {
		// init window, no title, no status bar.
		final int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		// This must precede setContentView on the activity.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final Window window = activity.getWindow();
		window.setFlags(flag, flag);
		// keep on
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	public static void showView(Activity activity, final int id, boolean isShow) {
		View view = activity.findViewById(id);
		// GONE removes the view from layout, not just from sight.
		int flag = isShow ? View.VISIBLE : View.GONE;
		view.setVisibility(flag);
	}
}
