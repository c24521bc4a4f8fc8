/*
 * Builds the home screen each time it is created and routes taps to the other screens.
 * _activity_create loads the menu layout and prepares the static _bookintent on the process's
 * first create only. It then calls _showgroups, which reads bookgroup in id order and stacks one
 * label per row, each sized from functions._textheight. Group labels share the event prefix
 * "lblgroup", so every tap reaches _lblgroup_click, which writes the group into _bookintent's
 * extras and starts books. The search button writes into content's _searchkey and searchfull's
 * _clearresult before starting searchfull; the other buttons start their screens directly.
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
 * The home screen: the book groups, one label each in svgroups, and the buttons to favourites,
 * bookmarks, search in all books and about. A tap on a group opens its books through _bookintent.
 */
public  class menu extends Activity implements B4AActivity{
	public static menu mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
/**
 * Static and initialized once per process. Its extras persist between taps, and each group tap
 * overwrites both keys.
 */
public static anywheresoftware.b4a.objects.IntentWrapper _bookintent = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svgroups = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltest = null;
public com.renvarel.shrohat.main _main = null;
public com.renvarel.shrohat.content _content = null;
public com.renvarel.shrohat.about _about = null;
public com.renvarel.shrohat.bookmarks _bookmarks = null;
public com.renvarel.shrohat.favorites _favorites = null;
public com.renvarel.shrohat.searchfull _searchfull = null;
public com.renvarel.shrohat.functions _functions = null;

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return menu.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Cleared so that a queued WaitForLayout stops instead of using a paused menu.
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
        // Only the process's first create builds processBA; a later create finishes the older
        // paused menu if it is still alive.
        if (isFirst) {
       		processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.shrohat", "com.renvarel.shrohat.menu");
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
			// No layout pass yet, so the size check repeats every 5 ms.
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
		activityBA = new BA(this, layout, processBA, "com.renvarel.shrohat", "com.renvarel.shrohat.menu");
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        // Globals first, so the views named in the menu layout have wrappers to bind to.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

/**
 * _bookintent is made on the first create only: content's list button starts it later even when
 * no group was tapped, so it must exist from here on.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("menu",mostCurrent.activityBA);
if (_firsttime) { 
// Empty action and data; the component set next is what makes the intent start books.
_bookintent.Initialize("","");
_bookintent.SetComponent("com.renvarel.shrohat/.books");
 };
// Runs on every create, not just the first, so the group list is rebuilt from the database each
// time.
_showgroups();
return "";
}
public static String  _btnabout_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._about.getObject()));
return "";
}
public static String  _btnbookmarks_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._bookmarks.getObject()));
return "";
}
public static String  _btnfavorites_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._favorites.getObject()));
return "";
}
/**
 * Asks for the text as content's search button does; the search then runs over all books.
 */
public static String  _btnsearch_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _input = null;
String _key = "";
_input = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// Plain single-line text input. The hint is empty, and only its colour, ARGB(196, 255, 140, 0), is
// set.
_input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_input.setHint("");
_input.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
// The response is read right after Show, which returns once the dialog is closed.
_input.Show("بحث عن الكلمة","بحث","بحث","إلغاء","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Cancel, or any answer other than the positive button, does nothing.
if (_input.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The text is trimmed first, so input of only spaces counts as empty.
_key = _input.getInput().trim();
 // normalise Persian yeh and keheh to their Arabic forms
_key = _key.replace("\u06cc","\u064a");
_key = _key.replace("\u06a9","\u0643");
// Empty text gets a message box and no search.
if ((_key).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("يرجى ادخال عبارة البحث","تنبيه",mostCurrent.activityBA);
 }else {
// Both shared values are written before searchfull is started, so they are in place when it runs.
mostCurrent._content._searchkey = _key;
mostCurrent._searchfull._clearresult = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._searchfull.getObject()));
 };
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._svgroups = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbltest = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The group's id is in the label's Tag; its title is the label's text.
 */
public static String  _lblgroup_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that raised the click; it is wrapped so its Tag and text can be read.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The Tag holds the int set in _showgroups; it goes through ObjectToNumber and back to int.
_bookintent.PutExtra("groupId",(Object)((int)(BA.ObjectToNumber(_lbl.getTag()))));
_bookintent.PutExtra("groupTitle",(Object)(_lbl.getText()));
// The same static intent is started each time, carrying these two freshly written extras.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_bookintent.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_bookintent = new anywheresoftware.b4a.objects.IntentWrapper();
return "";
}
/**
 * One label per group, stacked in svgroups. lbltest, as wide as the list and never shown, measures
 * each title; the labels get the 1.5 line spacing that functions._textheight allows for.
 */
public static String  _showgroups() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _test = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _i = 0;
int _top = 0;
int _h = 0;
// The panel is cleared through functions._clearlist before refilling, because this runs on every
// create.
mostCurrent._functions._clearlist(mostCurrent.activityBA,mostCurrent._svgroups);
// lbltest takes the list's width, so measured titles wrap at the same width as the real labels.
mostCurrent._lbltest.setWidth(mostCurrent._svgroups.getWidth());
mostCurrent._lbltest.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
_test = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// _test is lbltest seen as a plain view, the form in which functions._textheight receives it.
_test.setObject((android.view.View)(mostCurrent._lbltest.getObject()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT id, title FROM bookgroup ORDER BY id"));
_top = (int) (0);
{
final int step1 = 1;
final int limit1 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_cur.setPosition(_i);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lblgroup");
_lbl.setText((Object)(_cur.GetString("title")));
_lbl.setTag((Object)(_cur.GetInt("id")));
// Same size and font as lbltest, so the measured height matches what the label draws.
_lbl.setTextSize(mostCurrent._lbltest.getTextSize());
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (109),(int) (76),(int) (65)));
_lbl.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_r.Target = (Object)(_lbl.getObject());
// Android's setLineSpacing(add, mult), called through reflection: 1 px added and a 1.5 multiplier.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
// textheight returns a string, which is parsed and truncated to int.
_h = (int)(Double.parseDouble(mostCurrent._functions._textheight(mostCurrent.activityBA,_test,_lbl.getText())));
// 12 dip of padding is added to the measured height.
_h = (int) (_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._svgroups.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0),_top,mostCurrent._svgroups.getWidth(),_h);
// Worked example on a scale-1 device with measured heights 40 and 60. The first label sits at 0
// with height 52, and top becomes 58. The second sits at 58 with height 72, and top becomes 136.
_top = (int) (_top+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
 }
};
_cur.Close();
// The panel height is the final top, 136 in that example, including the last 6-dip gap, so the
// scroll view can reach the bottom label.
mostCurrent._svgroups.getPanel().setHeight(_top);
return "";
}
}
