/*
 * Keeps a process-wide stack of open activities so any code can reach the top one, look one up by
 * class, or finish some or all of them. A lazily created singleton fronts a static Stack that
 * addActivity creates on first use. Every other method reads that stack, so addActivity must run
 * before them. Finishing a single activity goes through finishActivity(Activity), which removes
 * the entry and then calls finish().
 */
package com.synedex.horse;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Stack;

public final class ECarActivityManager {
	private static ECarActivityManager instance;

	public static ECarActivityManager getInstance() {
		if (instance == null) {
			instance = new ECarActivityManager();
		}

		return instance;
	}

	private static Stack<Activity> activityStack;

	public int getCount() {
		return activityStack.size();
	}

	/**
	 * 添加Activity到堆栈
	 */
	public void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/**
	 * 获取当前Activity（堆栈中最后一个压入的）
	 */
	public FragmentActivity topActivity() {
		// Before the first addActivity the stack is null, so this throws instead of returning
		// null; an empty stack returns null.
		if (activityStack == null) {
			throw new NullPointerException(
					"Activity stack is Null");
		}
		Activity activity = null;
		if (activityStack.isEmpty()) {
			activity = null;
		} else {
			activity = activityStack.lastElement();
		}
		// The cast needs the top entry to be a FragmentActivity.
		return (FragmentActivity) activity;
	}

	public FragmentActivity findActivity(Class<?> cls) {
		Activity activity = null;
		for (Activity aty : activityStack) {
			if (aty.getClass().equals(cls)) {
				activity = aty;
				break;
			}
		}
		return (FragmentActivity) activity;
	}
	/**
	 * 结束当前Activity（堆栈中最后一个压入的）
	 */
	public void finishActivity() {
		Activity activity = activityStack.lastElement();
		finishActivity(activity);
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 结束指定的Activity
	 */
	public void finishActivity(Class<?> cls) {
		// Iterates a copy because finishActivity(Activity) removes entries from the stack inside
		// the loop.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}
	
	/**
	 * 结束除cls类型以外的所有Activity
	 */
	public void finishOthersActivity(Class<?> cls){
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (!activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}
	
	/**
	 * 结束所有Activity
	 */
	public void finishAllActivity() {
		for (int i = 0, size = activityStack.size(); i < size; i++) {
			if (null != activityStack.get(i)) {
				activityStack.get(i).finish();
			}
		}
		// Entries are finished by index first and cleared afterwards, so nothing is removed while
		// the loop runs.
		activityStack.clear();
	}

	/**
	 * 退出应用程序
	 */
	public void AppExit(Context context) {
		try {
			finishAllActivity();
			ActivityManager activityMgr = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityMgr.killBackgroundProcesses(context.getPackageName());
			// Exit status is 0 after a clean shutdown and -1 if any step threw.
			Runtime.getRuntime().exit(0);
		} catch (Exception e) {
			Runtime.getRuntime().exit(-1);
		}
	}
}
