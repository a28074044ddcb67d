/*
 * Keeps one process-wide stack of open screens, newest on top, created on first request; each
 * method locks that instance, so calls from different threads never interleave.
 */
package com.SylaNia.NavViewer;

import android.app.Activity;

import java.util.Stack;

/**
 * 画面(Activity)のスタック管理
 */
public class ActivityStackManager {

	private static ActivityStackManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static synchronized ActivityStackManager getScreenManager() {
		if (instance == null) {
			instance = new ActivityStackManager();
		}
		return instance;
	}

	// 最前面のActivityをスタックから外す
	public synchronized void popActivity() {
		if (!activityStack.isEmpty()) {
			activityStack.pop();
		}
	}

	// 最前面のActivity
	public synchronized Activity currentActivity() {
		return activityStack.isEmpty() ? null : activityStack.peek();
	}

	public synchronized void pushActivity(Activity activity) {
		activityStack.push(activity);
	}

	// 指定クラスのActivityが最前面になるまで、その上のActivityを終了する
	public synchronized void popAllActivityExceptOne(Class cls) {
		// Pops and finishes screens until one of exactly class cls is on top, or until the stack
		// is empty if none is; a subclass of cls does not stop it.
		while (!activityStack.isEmpty() && !activityStack.peek().getClass().equals(cls)) {
			activityStack.pop().finish();
		}
	}
}
