/*
 * Shows the pages of one book that contain the search key as a scrolling column of labels. The
 * Android lifecycle callbacks drive the B4A event flow. onCreate posts WaitForLayout, which waits
 * until the layout has a size and then raises globals and activity_create. activity_create runs
 * _findresults only while _clearresult is true, then _showresults draws the static _resultids and
 * _resulttexts lists, which outlive the activity. A tapped label's Tag carries the page id to
 * _openpage, which sets _isfromsearch and hands over to content.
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
 * Search within one book: the pages of book _bkid whose text holds content._searchkey, one label
 * each with the key coloured. Its screen is the layout search. The results are found
 * anew when _clearresult is true and kept in process globals otherwise, so that content's list button
 * comes back to the same list. A tap opens the page as favorites does, with _isfromsearch.
 */
public  class search extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground. It is set on create and resume and cleared on pause, and
	 * the static event handlers below reach their views through it.
	 */
	public static search mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * A paused instance that was not finishing, held weakly so that the next onCreate after the
     * first can finish it.
     */
    public static WeakReference<Activity> previousOne;
public static boolean  _isfromsearch = false;
/**
 * While true, the next activity_create reruns the query. It starts true in _process_globals and is
 * cleared after each search, so a later return to this screen redraws the kept lists.
 */
public static boolean  _clearresult = false;
/**
 * The book whose pages are searched; the query receives it as a string parameter.
 */
public static int  _bkid = 0;
/**
 * Parallel lists: index i of _resultids is a bookpage id, and index i of _resulttexts is the
 * display text of that same page.
 */
public static anywheresoftware.b4a.objects.collections.List _resultids = null;
public static anywheresoftware.b4a.objects.collections.List _resulttexts = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svresults = null;
public com.renvarel.shrohat.main _main = null;
public com.renvarel.shrohat.books _books = null;
public com.renvarel.shrohat.content _content = null;
public com.renvarel.shrohat.menu _menu = null;
public com.renvarel.shrohat.functions _functions = null;

/**
 * Runs main's initializeProcessGlobals by reflection on the package name. Any failure, such as a
 * missing class or method, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return search.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout has no wrapper or activityBA yet, so no pause event is
        // raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // Raises activity_pause with the finishing flag. mostCurrent is cleared afterwards, so the
        // handlers no longer reach this instance.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        mostCurrent = null;
        // Only an instance that may come back is remembered.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference means a later onCreate has no old instance to finish.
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
        // processBA, its handler table and the device scale are set once per process. Later
        // creations instead finish the instance remembered by onPause, unless it is this one.
        if (isFirst) {
       		processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.shrohat", "com.renvarel.shrohat.search");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
        // Android requires requestFeature before setContentView, so the window is set up before
        // the layout is attached.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout posted next does its work for this instance.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/**
	 * Polls every 5 ms until mostCurrent's layout has been measured; a width of 0 means layout has
	 * not happened yet.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, fixing the layout to those pixel
			// values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the poll waited, and only the current one
        // builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.renvarel.shrohat", "com.renvarel.shrohat.search");
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        // globals is raised before activity_create so that the view wrappers exist when the layout
        // file is loaded into them.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (255),(int) (204)));
mostCurrent._activity.LoadLayout("search",mostCurrent.activityBA);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
// A new search runs only when requested. Otherwise the lists from the last search are shown again,
// so content's list button returns to the same results without a query.
if (_clearresult) { 
_findresults();
_clearresult = anywheresoftware.b4a.keywords.Common.False;
 };
_showresults();
return "";
}
public static String  _btnback_click() throws Exception{
// Back finishes this screen and starts menu.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._menu.getObject()));
return "";
}
/**
 * Keeps the id and the tag-free text of each page of book _bkid that holds the key, in page order.
 */
public static String  _findresults() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
// Initialize empties both lists, so an earlier search's results never mix with the new ones.
_resultids.Initialize();
_resulttexts.Initialize();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// instr(_text, ?) > 0 keeps pages whose text contains the key as an exact substring. Example: a
// key found on pages 3 and 9 of the book gives two rows, page 3 first.
_cur.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT id, _text FROM bookpage WHERE bookId = ? AND instr(_text, ?) > 0 ORDER BY _page",new String[]{BA.NumberToString(_bkid),mostCurrent._content._searchkey}));
{
final int step1 = 1;
// With no rows the limit is -1, the loop body never runs, and both lists stay empty.
final int limit1 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_cur.setPosition(_i);
_resultids.Add((Object)(_cur.GetInt("id")));
// The text passes through functions._removetags. Then the two-character sequences backslash-r and
// backslash-n written in the text are removed and the ends are trimmed; real line-break characters
// inside the text remain.
_resulttexts.Add((Object)(mostCurrent._functions._removetags(mostCurrent.activityBA,_cur.GetString("_text")).replace("\\r","").replace("\\n","").trim()));
 }
};
// Closed only after every row has been copied into the lists.
_cur.Close();
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers that LoadLayout fills with the views of the layout file.
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._svresults = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
public static String  _lblresult_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that raised lblresult_click; its Tag is the page id that _showresults
// stored.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_openpage((int)(BA.ObjectToNumber(_lbl.getTag())));
return "";
}
/**
 * Opens page _id in content with this list's flag set; content's list button comes back here.
 */
public static String  _openpage(int _id) throws Exception{
// The page intents are prepared before content starts, so content opens on page _id.
mostCurrent._functions._setpageintents(mostCurrent.activityBA,_id);
_isfromsearch = anywheresoftware.b4a.keywords.Common.True;
// This screen finishes first. The kept lists and a false _clearresult let it redraw the same
// results when it is started again.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._books._contentintent.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_isfromsearch = false;
// Starting true means the first opening in each process always queries.
_clearresult = true;
_bkid = 0;
_resultids = new anywheresoftware.b4a.objects.collections.List();
_resultids.Initialize();
_resulttexts = new anywheresoftware.b4a.objects.collections.List();
_resulttexts.Initialize();
return "";
}
/**
 * One label per kept result, its height measured before the 1.5 line spacing that
 * functions._textheight allows for is set, then the key coloured.
 */
public static String  _showresults() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _i = 0;
int _top = 0;
int _h = 0;
// functions._clearlist clears the views of an earlier drawing before the new labels are added.
mostCurrent._functions._clearlist(mostCurrent.activityBA,mostCurrent._svresults);
// The title shows the key in guillemets followed by the number of results.
mostCurrent._lbltitle.setText((Object)("نتائج البحث عن «"+mostCurrent._content._searchkey+"»: "+BA.NumberToString(_resultids.getSize())));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_top = (int) (0);
{
final int step1 = 1;
final int limit1 = (int) (_resultids.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name lblresult routes each label's tap to _lblresult_click.
_lbl.Initialize(mostCurrent.activityBA,"lblresult");
_lbl.setTag(_resultids.Get(_i));
_lbl.setText(_resulttexts.Get(_i));
_lbl.setTextSize((float) (16));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.TOP));
// Added at the running top with the scroll view's width and a provisional 40dip height, so the
// label has a width before its text height is measured.
mostCurrent._svresults.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0),_top,mostCurrent._svresults.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_cv.setObject((android.view.View)(_lbl.getObject()));
// _textheight returns its number as a string, hence the parse. The label still holds plain text at
// this point.
_h = (int)(Double.parseDouble(mostCurrent._functions._textheight(mostCurrent.activityBA,_cv,_lbl.getText())));
_r.Target = (Object)(_lbl.getObject());
// Calls TextView.setLineSpacing(add, mult) by reflection with an extra 1 pixel and a multiplier of
// 1.5.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
// Example at density 1: a measured 100 gives a height of 108, and the next label starts at 114. A
// measured 60 then gives 68, and top ends at 188.
_h = (int) (_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_lbl.setHeight(_h);
// The key is coloured only after the height is fixed: the plain text is replaced by what
// functions._searchandhighlight returns.
_lbl.setText((Object)(mostCurrent._functions._searchandhighlight(mostCurrent.activityBA,_lbl,mostCurrent._content._searchkey).getObject()));
_top = (int) (_top+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
 }
};
// The inner panel gets the summed height, so scrolling reaches the last label; with no results the
// height is 0.
mostCurrent._svresults.getPanel().setHeight(_top);
return "";
}
}
