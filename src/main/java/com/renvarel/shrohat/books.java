/*
 * Lists books and opens the tapped one in content. _activity_create picks its query from menu's
 * static _bookintent. With a "groupId" extra it shows that group's title and its books; otherwise
 * it shows a fixed title and every book, in id order either way. It adds one line per row, with
 * the title as text and the id as the item's value. A tap reads the row back by that value and
 * hands id and title to functions._setcontentintent. It then finishes this screen and starts the
 * static _contentintent, which is made once per process in _process_globals.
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
 * The books of the group in menu's _bookintent (all books when no group was tapped). A tap opens the
 * book in content through _contentintent, whose extras "bookId" and "contentTitle" content and
 * settings read.
 */
public  class books extends Activity implements B4AActivity{
	public static books mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
/**
 * Static and created once per process, so every screen that opens content here starts this one
 * intent. Before each start from this file, functions._setcontentintent is given the tapped book.
 */
public static anywheresoftware.b4a.objects.IntentWrapper _contentintent = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvbooks = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public com.renvarel.shrohat.main _main = null;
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
		return books.class;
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
        // processBA is built only on the first create in the process; isFirst turns false only
        // after the first afterFirstLayout.
        if (isFirst) {
       		processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.shrohat", "com.renvarel.shrohat.books");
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
			// Zero width means no layout pass yet. The check is reposted every 5 ms until there is
			// a pass, or until a pause clears mostCurrent.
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
		activityBA = new BA(this, layout, processBA, "com.renvarel.shrohat", "com.renvarel.shrohat.books");
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        // isFirst is still true here on the process's first create and is set false right after,
        // so _activity_create sees true only once.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
mostCurrent._activity.LoadLayout("books",mostCurrent.activityBA);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
// Same 1-dip divider colour as the marked-page lists.
mostCurrent._functions._setdivider(mostCurrent.activityBA,mostCurrent._lvbooks,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (211),(int) (220),(int) (156)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 // the group tapped in menu, or every book when none was
if (mostCurrent._menu._bookintent.IsInitialized() && mostCurrent._menu._bookintent.HasExtra("groupId")) { 
mostCurrent._lbltitle.setText(mostCurrent._menu._bookintent.GetExtra("groupTitle"));
// The group id goes in as a bound string parameter rather than being spliced into the SQL.
_cur.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT id, title FROM books WHERE groupId = ? ORDER BY id",new String[]{BA.ObjectToString(mostCurrent._menu._bookintent.GetExtra("groupId"))}));
 }else {
mostCurrent._lbltitle.setText((Object)("الكتب"));
_cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT id, title FROM books ORDER BY id"));
 };
{
final int step1 = 1;
// With no rows the limit is -1, so the loop body never runs and the list stays empty with no
// message.
final int limit1 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_cur.setPosition(_i);
// The id is stored as the item's value; _lvbooks_itemclick receives it back as _value.
mostCurrent._lvbooks.AddSingleLine2(BA.ObjectToCharSequence(_cur.GetString("title")),(Object)(_cur.GetInt("id")));
 }
};
_cur.Close();
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._menu.getObject()));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lvbooks = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _lvbooks_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The value is turned into a string for the bound parameter. The title handed on is taken from the
// database row, not from the list text.
_cur.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT id, title FROM books WHERE id = ?",new String[]{BA.ObjectToString(_value)}));
// Exactly one row is expected here, because the lookup uses the id the list itself stored.
_cur.setPosition((int) (0));
mostCurrent._functions._setcontentintent(mostCurrent.activityBA,_cur.GetInt("id"),_cur.GetString("title"));
_cur.Close();
// Finish comes before the start, so this list is not kept alive under content.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_contentintent.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_contentintent = new anywheresoftware.b4a.objects.IntentWrapper();
return "";
}
}
