/*
 * Searches every book for the key and shows each matching page as an allpageitem panel, one under
 * another in a scroll view. The lifecycle code matches search: onCreate waits for a measured
 * layout, then raises globals and activity_create. _findresults fills three parallel static lists
 * only when _clearresult is true, and _showresults redraws from them on every creation. A tap on
 * an item's panel or caption reads the page id from that view's Tag and passes it to _openpage,
 * which sets _isfromsearchfull and starts content.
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
 * Search in all books: every page whose text holds content._searchkey, each result an allpageitem
 * (the page in wv1 with the key in red, its book and page number in pgnum). The screen around the
 * results is built in code, as in search; the results are found anew when _clearresult is true and
 * kept otherwise. A tap on an item (its panel or pgnum; wv1 keeps its own touches) opens the page as
 * favorites does, with _isfromsearchfull.
 */
public  class searchfull extends Activity implements B4AActivity{
	/**
	 * The foreground instance, used by the static handlers; it is null between a pause and the
	 * next create or resume.
	 */
	public static searchfull mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Marks the first activity_create of this process; after it, onCreate finishes the instance
	 * kept in previousOne.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
public static boolean  _isfromsearchfull = false;
/**
 * True asks the next activity_create to query again. _process_globals starts it true, and each
 * search clears it, so returning here shows the kept results.
 */
public static boolean  _clearresult = false;
/**
 * Parallel lists holding, at each index, a page's id, its stored text and its book-and-page
 * caption.
 */
public static anywheresoftware.b4a.objects.collections.List _resultids = null;
public static anywheresoftware.b4a.objects.collections.List _resulttexts = null;
public static anywheresoftware.b4a.objects.collections.List _resultcaptions = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svresults = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wv1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _pgnum = null;
public com.renvarel.shrohat.main _main = null;
public com.renvarel.shrohat.books _books = null;
public com.renvarel.shrohat.content _content = null;
public com.renvarel.shrohat.menu _menu = null;
public com.renvarel.shrohat.functions _functions = null;

/**
 * Reaches main's initializeProcessGlobals by reflection; a failure surfaces as a RuntimeException
 * wrapping the cause.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return searchfull.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before the first layout there is no activityBA, so a pause then raises nothing.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Cleared after the pause event, so the handlers can no longer reach this paused instance.
        mostCurrent = null;
        // A screen that is only going to the background is kept, so a new instance can finish it
        // when created.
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
        // The first creation in the process builds processBA and sets the device scale. A later
        // one finishes the previous live instance instead, so two of these screens do not pile up.
        if (isFirst) {
       		processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.shrohat", "com.renvarel.shrohat.searchfull");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
        // Window features must be requested before setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The first check runs 5 ms later and repeats until the layout has a width.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A zero width means the view has not been laid out yet, so the check is posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured pixel size is written into the layout params.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips the work if a newer instance took over during the wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.renvarel.shrohat", "com.renvarel.shrohat.searchfull");
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        // isFirst is passed as firsttime and then cleared, so only the first create of the process
        // sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (255),(int) (204)));
// The same search layout as the one-book screen, giving the title, back button and scroll view.
mostCurrent._activity.LoadLayout("search",mostCurrent.activityBA);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
// Results are kept across creations. Only a set _clearresult triggers a new query, after which it
// is cleared.
if (_clearresult) { 
_findresults();
_clearresult = anywheresoftware.b4a.keywords.Common.False;
 };
_showresults();
return "";
}
public static String  _btnback_click() throws Exception{
// Finishes this screen and opens menu.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._menu.getObject()));
return "";
}
/**
 * Keeps the id, the text and the "book - page" caption of each page that holds the key, book by
 * book in page order.
 */
public static String  _findresults() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
// Initialize empties all three lists, so nothing from an earlier search remains.
_resultids.Initialize();
_resulttexts.Initialize();
_resultcaptions.Initialize();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Joins each matching page to its book for the title. instr > 0 keeps pages that contain the key
// exactly. Rows are ordered by book id, then page, so page 2 of book 1 comes before page 1 of book
// 2.
_cur.setObject(mostCurrent._main._dbsql.ExecQuery2("SELECT bookpage.id, bookpage._page, bookpage._text, books.title FROM bookpage JOIN books ON books.id = bookpage.bookId WHERE instr(bookpage._text, ?) > 0 ORDER BY bookpage.bookId, bookpage._page",new String[]{mostCurrent._content._searchkey}));
{
final int step1 = 1;
// An empty result gives a limit of -1, so the loop does not run.
final int limit1 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_cur.setPosition(_i);
_resultids.Add((Object)(_cur.GetInt("id")));
// Unlike search, tags are kept because the text goes into a WebView. Only the literal backslash-r
// and backslash-n sequences are removed, and there is no trim.
_resulttexts.Add((Object)(_cur.GetString("_text").replace("\\r","").replace("\\n","")));
// Example: title T and page 7 give the caption T followed by a dash, the Arabic word for page, and
// 7.
_resultcaptions.Add((Object)(_cur.GetString("title")+" - الصفحة "+_cur.GetString("_page")));
 }
};
// Closed after the rows have been copied.
_cur.Close();
return "";
}
public static String  _globals() throws Exception{
// Wrappers for the views of the layouts. _pnl1, _wv1 and _pgnum are rebound each time an
// allpageitem is loaded.
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._svresults = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._wv1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._pgnum = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Opens page _id in content with this list's flag set; content's list button comes back here.
 */
public static String  _openpage(int _id) throws Exception{
// The intents for page _id are set first, then the flag, then content is started, so content opens
// that page knowing where it came from.
mostCurrent._functions._setpageintents(mostCurrent.activityBA,_id);
_isfromsearchfull = anywheresoftware.b4a.keywords.Common.True;
// This screen finishes. Its lists stay, so coming back redraws the same results.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._books._contentintent.getObject()));
return "";
}
public static String  _pgnum_click() throws Exception{
// A tap on the caption is handled like a tap on its panel.
_pnl1_click();
return "";
}
/**
 * pnl1 and pgnum both hold the page id in their Tag; the sender is whichever was tapped.
 */
public static String  _pnl1_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Sender is the tapped view, either pnl1 or pgnum of one item, and its Tag holds the page id set
// in _showresults.
_v.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_openpage((int)(BA.ObjectToNumber(_v.getTag())));
return "";
}
public static String  _process_globals() throws Exception{
_isfromsearchfull = false;
// The first opening in a process always runs a query.
_clearresult = true;
_resultids = new anywheresoftware.b4a.objects.collections.List();
_resultids.Initialize();
_resulttexts = new anywheresoftware.b4a.objects.collections.List();
_resulttexts.Initialize();
_resultcaptions = new anywheresoftware.b4a.objects.collections.List();
_resultcaptions.Initialize();
return "";
}
/**
 * Each kept result goes in a panel of its own that loads allpageitem; LoadLayout binds _pnl1, _wv1
 * and _pgnum to that item's views. The panel ends 5dip below pgnum.
 */
public static String  _showresults() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _item = null;
String _key = "";
int _i = 0;
int _top = 0;
int _h = 0;
// Earlier items are removed through functions._clearlist before drawing.
mostCurrent._functions._clearlist(mostCurrent.activityBA,mostCurrent._svresults);
_key = mostCurrent._content._searchkey;
// The title joins the key in guillemets and the number of results.
mostCurrent._lbltitle.setText((Object)("نتائج البحث عن «"+_key+"»: "+BA.NumberToString(_resultids.getSize())));
_top = (int) (0);
{
final int step1 = 1;
final int limit1 = (int) (_resultids.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_item = new anywheresoftware.b4a.objects.PanelWrapper();
// An empty event name means the item panel itself raises no events; taps reach pnl1 and pgnum
// inside it.
_item.Initialize(mostCurrent.activityBA,"");
// The provisional 170dip height gives the loaded layout room before its real height is known.
mostCurrent._svresults.getPanel().AddView((android.view.View)(_item.getObject()),(int) (0),_top,mostCurrent._svresults.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170)));
// After LoadLayout, _pnl1, _wv1 and _pgnum point at this item's views. Their tags and content must
// therefore be set before the next iteration rebinds them.
_item.LoadLayout("allpageitem",mostCurrent.activityBA);
mostCurrent._pnl1.setTag(_resultids.Get(_i));
mostCurrent._pgnum.setTag(_resultids.Get(_i));
mostCurrent._pgnum.setText(_resultcaptions.Get(_i));
// The page is wrapped in an HTML document with the asset stylesheet from
// functions._webviewassetfile and right-to-left direction. String.replace wraps every literal
// occurrence of the key in a red span.
mostCurrent._wv1.LoadHtml("<html><head><meta charset='utf-8'><link rel='stylesheet' type='text/css' href='"+mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,"mhebooks.css")+"'></head><body dir='rtl'>"+BA.ObjectToString(_resulttexts.Get(_i)).replace(_key,"<span style='color:red'>"+_key+"</span>")+"</body></html>");
// The item ends 5dip below the caption's bottom. Example at density 1: pgnum at top 120 with
// height 30 gives 155, and the next item starts at 159.
_h = (int) (mostCurrent._pgnum.getTop()+mostCurrent._pgnum.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._pnl1.setHeight(_h);
// Both the inner pnl1 and the outer item shrink to the same height.
_item.setHeight(_h);
_top = (int) (_top+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 }
};
// The inner panel's height becomes the running total, so scrolling reaches the last item; with no
// results it is 0.
mostCurrent._svresults.getPanel().setHeight(_top);
return "";
}
}
