package com.renvarel.shrohat;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher. It opens the database (creating it from the schema in assets on a new install),
 * shows the splash layout, starts the menu and finishes. Its process global _dbsql is the one
 * database connection that every module uses.
 */
public  class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
public static anywheresoftware.b4a.sql.SQL _dbsql = null;
public static String  _dbname = "";
public static String  _schemafile = "";
public com.renvarel.shrohat.menu _menu = null;

/**
 * Runs the process globals of every module, once per process. Every other activity reaches this
 * by reflection before its own globals.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
books._process_globals();
content._process_globals();
search._process_globals();
settings._process_globals();
about._process_globals();
bookmarks._process_globals();
favorites._process_globals();
searchfull._process_globals();
menu._process_globals();
functions._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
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
       		processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.shrohat", "com.renvarel.shrohat.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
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
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.renvarel.shrohat", "com.renvarel.shrohat.main");
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

/**
 * Opens the database once per process, then hands over to the menu at once; the splash shows
 * only while that happens.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
 // a new install has no database yet: build it from the schema in assets
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname)==anywheresoftware.b4a.keywords.Common.False) { 
_createdatabase();
 }else {
_dbsql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.False);
 };
 };
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs the schema file's statements, one a line (blank lines and "--" comments skipped), in one
 * transaction. On a failure the half-made file is deleted, so the next start tries again.
 */
public static String  _createdatabase() throws Exception{
String _schema = "";
String _stmt = "";
_dbsql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);
_schema = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_schemafile);
_dbsql.BeginTransaction();
try {
for (String _line : _schema.split("\n")) {
_stmt = _line.trim();
if ((_stmt).equals("") || _stmt.startsWith("--")) { 
continue;
 };
_dbsql.ExecNonQuery(_stmt);
 }
;
_dbsql.TransactionSuccessful();
 } 
       catch (Exception e) {
			_dbsql.EndTransaction();
_dbsql.Close();
new java.io.File(anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname)).delete();
throw e;
 };
_dbsql.EndTransaction();
return "";
}
public static String  _process_globals() throws Exception{
_dbsql = new anywheresoftware.b4a.sql.SQL();
_dbname = "shrohat.db";
_schemafile = "shrohat.sql";
return "";
}
}
