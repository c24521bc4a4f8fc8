/*
 * Lists the pages marked "fav" and opens a tapped one in content. The screen reuses the favorites
 * layout with a fixed title and 1-dip dividers. It lets functions._listmarkedpages fill the list
 * and shows a short toast if the list is still empty. A tap converts the item's value to an int
 * page id and goes through _openpage. _openpage gives the id to functions._setpageintents, sets
 * the static _isfromfav, finishes this screen and starts books' _contentintent. _favoritesintent
 * and _isfromfav are created and reset once per process through main.initializeProcessGlobals.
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
 * The pages marked as favourites, each with its book and page number. A tap opens the page in
 * content: _contentintent of books names the book, _favoritesintent's "contentId" the page (content
 * reads it there whichever list opened the page) and _isfromfav tells content where it came from.
 */
public  class favorites extends Activity implements B4AActivity{
	public static favorites mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
/**
 * Static and created in _process_globals, so it outlives this screen and stays readable from other
 * modules.
 */
public static anywheresoftware.b4a.objects.IntentWrapper _favoritesintent = null;
/**
 * Only _openpage sets it true; _process_globals is the only place in this file that sets it false.
 */
public static boolean  _isfromfav = false;
public anywheresoftware.b4a.objects.ListViewWrapper _lvfavorites = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public com.renvarel.shrohat.main _main = null;
public com.renvarel.shrohat.books _books = null;
public com.renvarel.shrohat.menu _menu = null;
public com.renvarel.shrohat.functions _functions = null;

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return favorites.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before the first layout finished has no _activity, so no
        // activity_pause is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        mostCurrent = null;
        // Only a screen that stays alive is remembered, so the next onCreate can finish it.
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
        // In a new process this builds processBA and the device scale. Otherwise the older paused
        // instance is finished, if it is still reachable through the weak reference.
        if (isFirst) {
       		processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.shrohat", "com.renvarel.shrohat.favorites");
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
			// Stops once the layout was handled, or if the screen was paused first; a paused
			// screen gets no activity_create from this run.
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
		activityBA = new BA(this, layout, processBA, "com.renvarel.shrohat", "com.renvarel.shrohat.favorites");
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        // Globals run before activity_create because LoadLayout binds the layout's views into the
        // wrappers _globals has just made.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("favorites",mostCurrent.activityBA);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
mostCurrent._lbltitle.setText((Object)("المفضلة"));
mostCurrent._functions._setdivider(mostCurrent.activityBA,mostCurrent._lvfavorites,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (211),(int) (220),(int) (156)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// "fav" selects which marked pages are listed; bookmarks passes "bookmark" to the same helper.
mostCurrent._functions._listmarkedpages(mostCurrent.activityBA,mostCurrent._lvfavorites,"fav");
// The size is read after filling. A count of 0 gives a short toast, but the empty screen stays
// open.
if (mostCurrent._lvfavorites.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لا توجد صفحات في المفضلة",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._menu.getObject()));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lvfavorites = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _lvfavorites_itemclick(int _position,Object _value) throws Exception{
// ObjectToNumber then an int cast: a value of 7 or 7.0 both give page 7.
_openpage((int)(BA.ObjectToNumber(_value)));
return "";
}
/**
 * Opens page _id in content with this list's flag set; content's list button comes back here.
 */
public static String  _openpage(int _id) throws Exception{
mostCurrent._functions._setpageintents(mostCurrent.activityBA,_id);
// Set before content starts, so the flag is already true when content runs.
_isfromfav = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
// Content is started through books' static intent; this screen builds no intent of its own.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._books._contentintent.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_favoritesintent = new anywheresoftware.b4a.objects.IntentWrapper();
// Each new process starts with the flag false.
_isfromfav = false;
return "";
}
}
