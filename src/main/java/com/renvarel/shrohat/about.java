/*
 * Shows a fixed page: a centred title label over a web view, plus a back button that returns to
 * menu. onCreate builds the layout host and posts WaitForLayout. WaitForLayout polls until the
 * host has a size and then calls afterFirstLayout. That method builds the activity's BA, runs
 * every module's process globals through main, then raises globals and activity_create in that
 * order, so the wrappers made in _globals exist before LoadLayout binds views to them. mostCurrent
 * is set on create and resume and cleared on pause; it is the instance every static sub works on.
 */
package com.renvarel.shrohat;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * A short page about the app, about.html from the assets, in wvabout.
 */
public  class about extends Activity implements B4AActivity{
	public static about mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the process's first afterFirstLayout ends. It makes onCreate build processBA only
	 * once, and it reaches _activity_create as _firsttime.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Set on a pause that is not finishing, so the next onCreate can finish that older instance;
     * cleared again in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.objects.WebViewWrapper _wvabout = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public com.renvarel.shrohat.menu _menu = null;
public com.renvarel.shrohat.functions _functions = null;

public static void initializeProcessGlobals() {
             try {
                // main is found by name from the package, and invoke(null, null) calls its static,
                // argument-free method. Any failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return about.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before the first layout finished, so there
        // is nothing to notify.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
       		processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.shrohat", "com.renvarel.shrohat.about");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishing the older paused instance keeps one about screen alive; the check skips
			// the case where the reference is this one.
			if (p != null && p != this)
				p.finish();
		}
        // requestFeature has to come before setContentView, or Android throws.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means there has been no layout pass yet, so the check runs again in 5
			// ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Only the current instance goes on to build its BA and raise the events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.renvarel.shrohat", "com.renvarel.shrohat.about");
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("about",mostCurrent.activityBA);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
mostCurrent._lbltitle.setText((Object)("حول التطبيق"));
mostCurrent._wvabout.LoadUrl(mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,"about.html"));
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._menu.getObject()));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._wvabout = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
