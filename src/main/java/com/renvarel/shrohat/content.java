/*
 * Shows the pages of one book from the SQLite table bookpage in a full-screen WebView, either one
 * page at a time with next/previous buttons or as a continuous list that grows in batches of ten
 * rows as the reader scrolls. The Android lifecycle and key callbacks go to the process-wide BA
 * object, which raises named events such as activity_create, activity_keypress and
 * paging_valuechanged that reach the matching static methods below. Creation waits until the root
 * layout has a non-zero width; only then is the activity BA built and activity_create raised. The
 * static fields _bookid, _pid, _firstpage and _lastpage hold the reading position shared by the
 * buttons, the slider and the two display methods, and _cur holds the row currently shown. Origin
 * flags kept in the favorites, search, searchfull and bookmarks classes decide where the list
 * button returns and whether the search term is highlighted.
 */
package com.renvarel.shrohat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * onCreate finishes an earlier instance that is still alive, and the static event methods work on
 * whichever instance mostCurrent points to.
 */
public  class content extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; ResumeMessage, WaitForLayout and
	 * afterFirstLayout compare against it to ignore an instance that has already been replaced.
	 */
	public static content mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true once WaitForLayout sees a laid-out root,
	 * which stops any of its runs that are still queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes; it decides whether onCreate builds processBA
	 * and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process, on the first onCreate; every event, hook and subExists lookup goes
	 * through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that the next onCreate
     * can finish it.
     */
    public static WeakReference<Activity> previousOne;
        public Common __c = null;
/**
 * Last search term entered here; _showcontent wraps each occurrence in red when the page was
 * opened from a search.
 */
public static String  _searchkey = "";
public static int  _bookid = 0;
/**
 * Id of the bookpage row on screen; the bookmark and favourite buttons update this row, and
 * next/previous and the slider move it.
 */
public static int  _pid = 0;
/**
 * Ids of the book's first and last rows, which bound the next and previous buttons.
 */
public static int  _firstpage = 0;
public static int  _lastpage = 0;
public static float  _startx = 0f;
public static float  _starty = 0f;
public static String  _fonttype = "";
public static String  _fontcolor = "";
public static String  _txt = "";
public static String  _javascript = "";
/**
 * One-based batch number for the continuous view; batch n covers rows (n-1)*10 to n*10-1 of the
 * query in _showcontent2.
 */
public static int  _page_number = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshowmenupanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaddfav = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelfav = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprev = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhome = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsearch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshare = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsettings = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsettings2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaddbook = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelbook = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpnum = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvcontent = null;
/**
 * Cursor on the current page row; _btnshare_click reads its text, so it has to stay positioned on
 * the page being shown.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
/**
 * First row of personalsetting, opened in _activity_create and read again later by
 * _paging_released and both display methods.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _settingscur = null;
/**
 * Cursor for slider lookups; _paging_valuechanged closes it before it opens a new one, and
 * _paging_released closes it once the drag ends.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _pagingcur = null;
public giuseppe.salvi.icos.library.ICOSSlideAnimation _mnupanelanimation = null;
public giuseppe.salvi.icos.library.ICOSSlideAnimation _anim = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _tpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpaging = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _g = null;
public inputslider _paging = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvx = null;
public thalmy.webviewxtended.xtender _wvx_s = null;
public com.renvarel.shrohat.main _main = null;
public com.renvarel.shrohat.books _books = null;
public com.renvarel.shrohat.search _search = null;
public com.renvarel.shrohat.settings _settings = null;
public com.renvarel.shrohat.about _about = null;
public com.renvarel.shrohat.bookmarks _bookmarks = null;
public com.renvarel.shrohat.favorites _favorites = null;
public com.renvarel.shrohat.searchfull _searchfull = null;
public com.renvarel.shrohat.menu _menu = null;
public com.renvarel.shrohat.functions _functions = null;

public static void initializeProcessGlobals() {
             try {
                // Process globals are set up by the main class, found by reflection under the
                // application package name; any failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static Class<?> getObject() {
		return content.class;
	}
	/**
	 * Cached answers to whether the key handlers exist, worked out on the first key event so later
	 * events skip the lookup.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The back key on SDK 18 and later is raised later through the handler and consumed at
			// once, so the system's own back handling never runs for it; other keys are raised
			// inline and fall through to super only when the handler returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true counts as handled; false for the back key finishes the
			// activity, and false for any other key lets the system handle it.
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (onKeyUpSubExist == null)
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		// As with key presses, only an explicit false from activity_keyup passes the event on
    		// to super.
    		if (res == null || res == true)
                return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later calls to getIntent return it rather than the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has built _activity there is nothing to raise pause events on,
        // so only the system pause runs.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (content) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The user-closed flag sent with activity_pause is simply whether the activity is
        // finishing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that pauses without finishing is kept weakly so that a later onCreate can
        // close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so that it runs after the
        	// current lifecycle call has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when the activity was paused, or a different instance became
			// current, between the post and the run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (content) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
	private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
       		processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.shrohat", "com.renvarel.shrohat.content");
			 // Loads this class's event methods into processBA so that the subExists and
			 // raiseEvent calls can find them by name.
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        // Screen density feeds the scaling that later layout and percentage calculations use.
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (content).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	
            // Window features must be requested before setContentView, so this and the full-screen
            // flag come first.
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen){
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
		mostCurrent = this;
        // The old activity BA reference is dropped until afterFirstLayout registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the root has not been measured yet, so the check runs again every
			// 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any views are loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was replaced while it waited for its layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.renvarel.shrohat", "com.renvarel.shrohat.content");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.renvarel.shrohat.content", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then activity globals must exist before activity_create, because
        // _globals creates the wrappers that _activity_create fills through LoadLayout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (content) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so activity_create sees true exactly once per
		// process.
		isFirst = false;
		// Checked again after activity_create; if another instance became current in the meantime,
		// this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (content) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
                    // Called by reflection on SDK 11 and later so the options menu is rebuilt with
                    // the items added during create.
                    android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item; onCreateOptionsMenu turns its entries into menu
		// items in the order they were added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override 
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
                // The action-bar home button is enabled only when a handler for its click exists.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        this.getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
// A hook that returns true takes over the menu completely.
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
			}
			// Each item raises <eventname>_click, with the name lower-cased and the item title
			// passed as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button goes to activity_actionbarhomeclick; every other item falls through to the
    // listener set in onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _bookpages = null;
mostCurrent._activity.LoadLayout("content",mostCurrent.activityBA);
// The slider sits inside _pnlpaging, starting at 15% of the activity width and as wide as the
// panel minus that amount, with a height of 4% of the activity height; on a 1080-pixel-wide screen
// with a 1000-pixel panel it starts at 162 and is 838 wide.
mostCurrent._paging._initialize(mostCurrent.activityBA,content.getObject(),"paging",(android.view.ViewGroup)(mostCurrent._pnlpaging.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._pnlpaging.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._paging._setpointerimage(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sliderbtn.png",(int) (64),(int) (64)));
mostCurrent._paging._setbackgroundimage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sliderbg.jpg"));
mostCurrent._lblpnum.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The label starts at page 1 and is replaced when the first page is shown.
mostCurrent._lblpnum.setText((Object)(1));
 // long titles scroll across the title bar
if (BA.ObjectToString(mostCurrent._books._contentintent.GetExtra("contentTitle")).length()>50) { 
// Titles of more than 50 characters slide right by 230% of the width over 22 seconds and repeat;
// shorter ones are moved left by 20% of the width and stay still.
mostCurrent._anim.SlideToRight(mostCurrent.activityBA,"",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (230),mostCurrent.activityBA),(long) (22000));
mostCurrent._anim.StartAnim((android.view.View)(mostCurrent._lbltitle.getObject()));
mostCurrent._anim.AutoRepeat();
 }else {
mostCurrent._lbltitle.setLeft(-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
 };
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
mostCurrent._lbltitle.setText(mostCurrent._books._contentintent.GetExtra("contentTitle"));
// The book id comes from the intent built in the books activity, together with the title above.
_bookid = (int)(BA.ObjectToNumber(mostCurrent._books._contentintent.GetExtra("bookId")));
// _pid starts at the id of the first row the query returns for this book, which is the page shown
// in single-page mode.
mostCurrent._cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE bookId="+BA.NumberToString(_bookid)+" LIMIT 1"));
mostCurrent._cur.setPosition((int) (0));
_pid = mostCurrent._cur.GetInt("id");
 // first and last page ids of the book, and the slider range
_bookpages = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_bookpages.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE bookId="+BA.NumberToString(_bookid)));
_bookpages.setPosition((int) (0));
// The first and last rows of the full result give the id bounds, and the last row's _page sets the
// slider maximum; a value stored as "240" or "240.0" gives 240.
_firstpage = _bookpages.GetInt("id");
_bookpages.setPosition((int) (_bookpages.getRowCount()-1));
_lastpage = _bookpages.GetInt("id");
mostCurrent._paging._setmaxval((int) (Double.parseDouble(_bookpages.GetString("_page"))));
_bookpages.Close();
mostCurrent._settingscur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM personalsetting"));
mostCurrent._settingscur.setPosition((int) (0));
// The stored font setting "1" to "6" maps to cases 0 to 5; any other value matches no case and
// leaves _fonttype as it was before.
switch (BA.switchObjectToInt(mostCurrent._settingscur.GetString("fonttype"),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0:
mostCurrent._fonttype = "renvarel-reg.ttf";
 break;
case 1:
mostCurrent._fonttype = "scheherazaderegot.ttf";
 break;
case 2:
mostCurrent._fonttype = "algerialight.ttf";
 break;
case 3:
mostCurrent._fonttype = "29ltbukralight.ttf";
 break;
case 4:
mostCurrent._fonttype = "1lionsysreqa-regular.ttf";
 break;
case 5:
mostCurrent._fonttype = "araassaf-regular.ttf";
 break;
}
;
mostCurrent._fontcolor = mostCurrent._functions._convertcolors(mostCurrent.activityBA,mostCurrent._settingscur.GetString("fontcolor"));
 // display type 0 shows one page at a time, otherwise pages are listed continuously
if ((mostCurrent._settingscur.GetString("displaytype")).equals(BA.NumberToString(0))) { 
_showcontent("FirstTime");
 }else {
// The continuous view starts with batch 1, and the buttons that act on a single _pid or _cur row
// are disabled.
_showcontent2((int) (1),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnshare.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndelfav.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndelbook.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Keeps the slide-out menu above the WebView and the slider.
mostCurrent._menupanel.BringToFront();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back behaves like the list button; True is returned for every key, so onKeyDown treats each key
// as handled.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_btnlist_click();
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Any pause, including going to the background, clears the four origin flags (favourites, search,
 * full search and bookmarks).
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._favorites._isfromfav = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._search._isfromsearch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._searchfull._isfromsearchfull = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bookmarks._isfrombookmark = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnaddbook_click() throws Exception{
// Sets the bookmark flag on the current row and swaps the button pair, so one button of the pair
// is visible, the same rule _showcontent uses when it loads a row.
mostCurrent._main._dbsql.ExecNonQuery("UPDATE bookpage SET bookmark=1 WHERE id="+BA.NumberToString(_pid));
mostCurrent._btnaddbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndelbook.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnaddfav_click() throws Exception{
// Same pattern as the bookmark buttons, using the fav column.
mostCurrent._main._dbsql.ExecNonQuery("UPDATE bookpage SET fav=1 WHERE id="+BA.NumberToString(_pid));
mostCurrent._btnaddfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndelfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btndelbook_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE bookpage SET bookmark=0 WHERE id="+BA.NumberToString(_pid));
mostCurrent._btnaddbook.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndelbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btndelfav_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE bookpage SET fav=0 WHERE id="+BA.NumberToString(_pid));
mostCurrent._btndelfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaddfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btnhome_click() throws Exception{
// Finishes this screen and opens the menu activity.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._menu.getObject()));
return "";
}
public static String  _btnlist_click() throws Exception{
 // return to whichever list opened this page
if (mostCurrent._favorites._isfromfav) { 
mostCurrent._favorites._isfromfav = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._favorites.getObject()));
 }else if(mostCurrent._search._isfromsearch) { 
mostCurrent._search._isfromsearch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._search._clearresult = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._search.getObject()));
 }else if(mostCurrent._searchfull._isfromsearchfull) { 
mostCurrent._searchfull._clearresult = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._searchfull._isfromsearchfull = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._searchfull.getObject()));
 }else if(mostCurrent._bookmarks._isfrombookmark) { 
mostCurrent._bookmarks._isfrombookmark = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._bookmarks.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._menu._bookintent.getObject()));
 };
// Finishes this screen after the next one has been started, whichever branch ran.
mostCurrent._activity.Finish();
return "";
}
public static String  _btnnext_click() throws Exception{
// Runs only while the current id is below _lastpage, so no page query goes beyond the book's
// last id.
if (_pid<_lastpage) { 
_showcontent("Next");
 };
return "";
}
public static String  _btnprev_click() throws Exception{
// Runs only while the current id is above _firstpage.
if (_pid>_firstpage) { 
_showcontent("Prev");
 };
return "";
}
public static String  _btnsearch_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _input = null;
_input = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// Plain-text input; the dialog texts are fixed strings.
_input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_input.setHint("");
_input.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_input.Show("\u0628\u062d\u062b \u0639\u0646 \u0627\u0644\u06a9\u0644\u0645\u0629","\u0628\u062d\u062b","\u0628\u062d\u062b","\u0625\u0644\u063a\u0627\u0621","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Only the positive button leads to a search.
if (_input.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_searchkey = _input.getInput().trim();
 // normalise Persian yeh and keheh to their Arabic forms
_searchkey = _searchkey.replace("\u06cc","\u064a");
_searchkey = _searchkey.replace("\u06a9","\u0643");
// An input that is empty after trimming shows a message and leaves the reader on this page.
if ((_searchkey).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u064a\u0631\u062c\u0649 \u0627\u062f\u062e\u0627\u0644 \u0639\u0628\u0627\u0631\u0629 \u0627\u0644\u0628\u062d\u062b","\u062a\u0646\u0628\u064a\u0647",mostCurrent.activityBA);
 }else {
mostCurrent._activity.Finish();
// The search screen is told to clear its old results and to search within this book.
mostCurrent._search._clearresult = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._search._bkid = content._bookid;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._search.getObject()));
 };
 };
return "";
}
public static String  _btnsettings_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._settings.getObject()));
return "";
}
public static String  _btnsettings2_click() throws Exception{
_btnsettings_click();
return "";
}
public static String  _btnshare_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _sd = null;
mostCurrent._txt = "";
_sd = new anywheresoftware.b4a.objects.IntentWrapper();
// The shared text is the current row's text with tags removed and literal backslash-r and
// backslash-n sequences deleted, sent behind a fixed caption.
mostCurrent._txt = mostCurrent._functions._removetags(mostCurrent.activityBA,mostCurrent._cur.GetString("_text"));
if (mostCurrent._txt.contains("\\r") || mostCurrent._txt.contains("\\n")) { 
mostCurrent._txt = mostCurrent._txt.replace("\\r","").replace("\\n","");
 };
_sd.Initialize("android.intent.action.SEND","");
_sd.SetType("text/plain");
_sd.PutExtra("android.intent.extra.TEXT","\u0627\u0631\u0633\u0644 \u0628\u0648\u0627\u0633\u0637\u0629 \u062a\u0637\u0628\u064a\u0642 (\u0627\u0644\u0634\u0631\u0648\u062d\u0627\u062a): \n\n"+mostCurrent._txt);
// Wrapped in a chooser so that the user picks the app to share with.
_sd.WrapAsIntentChooser("\u0645\u0634\u0627\u0631\u0643\u0629");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_sd.getObject()));
return "";
}
public static String  _btnshowmenupanel_click() throws Exception{
// When hidden, the panel slides in from the right by 300 over 300 ms; when shown, it slides out
// and fades by 11.5% of the width over 500 ms and is then hidden.
if (mostCurrent._menupanel.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mnupanelanimation.SlideFromRight(mostCurrent.activityBA,"ic",(float) (300),(long) (300));
mostCurrent._mnupanelanimation.StartAnim((android.view.View)(mostCurrent._menupanel.getObject()));
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._mnupanelanimation.SlideFadeToRight(mostCurrent.activityBA,"ic",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.5),mostCurrent.activityBA),(long) (500));
mostCurrent._mnupanelanimation.StartAnim((android.view.View)(mostCurrent._menupanel.getObject()));
mostCurrent._menupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Creates fresh wrappers and resets the reading state for each new activity instance; _page_number
 * ends at 1.
 */
public static String  _globals() throws Exception{
mostCurrent._btnshowmenupanel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnaddfav = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndelfav = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnnext = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnprev = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlist = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhome = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshare = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsettings = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsettings2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnaddbook = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndelbook = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wvcontent = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._settingscur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._pagingcur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_bookid = 0;
_pid = 0;
_firstpage = 0;
_lastpage = 0;
mostCurrent._mnupanelanimation = new giuseppe.salvi.icos.library.ICOSSlideAnimation();
mostCurrent._anim = new giuseppe.salvi.icos.library.ICOSSlideAnimation();
mostCurrent._menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlpaging = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._g = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_startx = 0f;
_starty = 0f;
mostCurrent._fonttype = "";
mostCurrent._fontcolor = "";
mostCurrent._paging = new inputslider();
mostCurrent._wvx = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
mostCurrent._wvx_s = new thalmy.webviewxtended.xtender();
mostCurrent._txt = "";
mostCurrent._javascript = "";
_page_number = 0;
_page_number = (int) (1);
return "";
}
/**
 * Reached from the page's JavaScript through the B4A interface; it moves to the next batch and
 * appends it, so after the first call batch 2 adds query rows 10 to 19.
 */
public static String  _loadmorepage(String _tag) throws Exception{
_page_number = (int) (_page_number+1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u064a\u062a\u0645 \u0627\u0644\u0622\u0646 \u062a\u062d\u0645\u064a\u0644 \u0639\u062f\u062f \u0622\u062e\u0631 \u0645\u0646 \u0627\u0644\u0646\u0635\u0648\u0635",anywheresoftware.b4a.keywords.Common.False);
_showcontent2(_page_number,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _paging_released(float _value) throws Exception{
// Once the drag ends, the view is rebuilt for the _pid chosen by _paging_valuechanged; when _pid
// is still 0, nothing is rebuilt.
if ((mostCurrent._settingscur.GetString("displaytype")).equals(BA.NumberToString(0))) { 
if (_pid!=0) { 
_showcontent("FirstTime");
 };
 }else {
if (_pid!=0) { 
_showcontent2((int) (1),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Any failure while closing the lookup cursor is stored in processBA instead of being thrown.
try {
mostCurrent._pagingcur.Close();
 } 
       catch (Exception e104) {
			processBA.setLastException(e104);
 };
return "";
}
/**
 * The slider value is rounded to a page number: 12.6 looks up page 13. The batch is left as it is;
 * _paging_released starts again at batch 1. If no row matches, the exception is stored and _pid and
 * the label keep their previous values.
 */
public static String  _paging_valuechanged(float _value) throws Exception{
try {
// The previous lookup is closed before the cursor is reused.
if (mostCurrent._pagingcur.IsInitialized()) { 
mostCurrent._pagingcur.Close();};
mostCurrent._pagingcur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE bookId="+BA.NumberToString(_bookid)+" AND _page="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_value))));
mostCurrent._pagingcur.setPosition((int) (0));
mostCurrent._lblpnum.setText((Object)(mostCurrent._pagingcur.GetString("_page")));
_pid = mostCurrent._pagingcur.GetInt("id");
 } 
       catch (Exception e110) {
			processBA.setLastException(e110);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Clears the search term once per process.
_searchkey = "";
return "";
}
public static String  _showcontent(String _mode) throws Exception{
int _contentid = 0;
 // pages opened from a list start at the selected entry
if (mostCurrent._favorites._isfromfav || mostCurrent._search._isfromsearch || mostCurrent._searchfull._isfromsearchfull || mostCurrent._bookmarks._isfrombookmark) { 
_contentid = 0;
// The entry id is read from the favourites intent for every one of the four origins.
_contentid = (int)(BA.ObjectToNumber(mostCurrent._favorites._favoritesintent.GetExtra("contentId")));
mostCurrent._cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE id="+BA.NumberToString(_contentid)));
if ((_mode).equals("Next")) { 
// Next and Prev look up the neighbouring row by id: with _pid 57, Next loads the smallest id above
// 57 and Prev the largest id below it.
mostCurrent._cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE id>"+BA.NumberToString(_pid)+" ORDER BY id ASC LIMIT 1"));
 }else if((_mode).equals("Prev")) { 
mostCurrent._cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE id<"+BA.NumberToString(_pid)+" ORDER BY id DESC LIMIT 1"));
 };
 }else {
if ((_mode).equals("FirstTime")) { 
mostCurrent._cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE id="+BA.NumberToString(_pid)));
 }else if((_mode).equals("Next")) { 
mostCurrent._cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE id>"+BA.NumberToString(_pid)+" ORDER BY id ASC LIMIT 1"));
 }else if((_mode).equals("Prev")) { 
mostCurrent._cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE id<"+BA.NumberToString(_pid)+" ORDER BY id DESC LIMIT 1"));
 };
 };
// _pid follows the row that was actually loaded, so the next move starts from there.
mostCurrent._cur.setPosition((int) (0));
_pid = mostCurrent._cur.GetInt("id");
mostCurrent._txt = "";
// The chosen font file is registered under the family name renvarel-reg, which the body uses. This
// lets any font setting replace the default.
mostCurrent._txt = "<html><link rel='stylesheet' type='text/css' href='"+mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,"mhebooks.css")+"'><style>@font-face {font-family: 'renvarel-reg' !important;src: url('"+mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,mostCurrent._fonttype)+"') format('truetype');}</style><script src='"+mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,"jquery-1.js")+"' type='text/javascript'></script><script src='"+mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,"jquery.fittext.js")+"' Type='text/javascript'></script><body dir='rtl' class='fittext1' style='font-family:renvarel-reg;color:"+mostCurrent._fontcolor+"'>";
// fitText scales the body text, with the minimum taken from the fontsize setting and a maximum of
// 19px.
mostCurrent._txt = mostCurrent._txt+mostCurrent._cur.GetString("_text")+"</body><script type='text/javascript'>$('.fittext1').fitText(1.8,{minFontSize: '"+BA.NumberToString(mostCurrent._settingscur.GetInt("fontsize"))+"px',maxFontSize: '19px'});</script></html>";
 // strip literal "\r" and "\n" sequences stored in the text
if (mostCurrent._txt.contains("\\r") || mostCurrent._txt.contains("\\n")) { 
mostCurrent._txt = mostCurrent._txt.replace("\\r","").replace("\\n","");
 };
// The favourite and bookmark flags of the row choose which button of each pair is shown and
// brought to the front.
if (mostCurrent._cur.GetInt("fav")==0) { 
mostCurrent._btnaddfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndelfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaddfav.BringToFront();
 }else {
mostCurrent._btndelfav.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnaddfav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndelfav.BringToFront();
 };
if (mostCurrent._cur.GetInt("bookmark")==0) { 
mostCurrent._btnaddbook.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndelbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnaddbook.BringToFront();
 }else {
mostCurrent._btndelbook.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnaddbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndelbook.BringToFront();
 };
 // highlight the search term when coming from a search
if (mostCurrent._search._isfromsearch || mostCurrent._searchfull._isfromsearchfull) { 
// Each occurrence of the term is replaced, including ones inside the markup around the text.
mostCurrent._txt = mostCurrent._txt.replace(_searchkey,"<span style='color:red'>"+_searchkey+"</span>");
 };
mostCurrent._wvx_s.setVerticalScrollBarEnabled((android.webkit.WebView)(mostCurrent._wvcontent.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvcontent.LoadHtml(mostCurrent._txt);
// The background is #F8FFCC, the same colour the continuous view sets on its body.
mostCurrent._wvcontent.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (255),(int) (204)));
// The slider and the label follow the _page of the row just loaded.
mostCurrent._paging._setvalue(mostCurrent._cur.GetInt("_page"));
mostCurrent._lblpnum.setText((Object)(mostCurrent._cur.GetInt("_page")));
return "";
}
public static String  _showcontent2(int _start_page,boolean _is_load_page_from_bottom) throws Exception{
int _start_record = 0;
int _i = 0;
// Keeps the batch counter in step with the batch being loaded, so _loadmorepage continues from
// here.
_page_number = _start_page;
_start_record = 0;
_i = 0;
 // pages are loaded in batches of 10 records
_start_record = (int) ((_start_page-1)*10);
anywheresoftware.b4a.keywords.Common.Log("start_record"+BA.NumberToString(_start_record));
mostCurrent._wvx_s.getScrollY((android.webkit.WebView)(mostCurrent._wvcontent.getObject()));
// Only the first batch builds a new document: it registers the B4A JavaScript interface used by
// the scroll handler, attaches a chrome client, shows a progress dialog and starts the page head.
if (anywheresoftware.b4a.keywords.Common.Not(_is_load_page_from_bottom)) { 
mostCurrent._wvx.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._wvcontent.getObject()),"B4A");
mostCurrent._wvx.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._wvcontent.getObject()),"");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"\u062c\u0627\u0631 \u0627\u0644\u062a\u062d\u0645\u06cc\u0644...",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txt = "<html><link rel='stylesheet' type='text/css' href='"+mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,"mhebooks.css")+"'><style>@font-face {font-family: 'renvarel-reg' !important;src: url('"+mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,mostCurrent._fonttype)+"') format('truetype');}</style><script src='"+mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,"jquery-1.js")+"' type='text/javascript'></script><script src='"+mostCurrent._functions._webviewassetfile(mostCurrent.activityBA,"jquery.fittext.js")+"' Type='text/javascript'></script><body dir='rtl' class='fittext1' style='background-color: #F8FFCC; font-family:renvarel-reg; padding: 2px;margin: 0px;color:"+mostCurrent._fontcolor+"'>";
 };
// Rows of the book from _pid onward, ordered by _page; "limit 20,10" skips 20 rows and returns up
// to 10.
mostCurrent._cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM bookpage WHERE bookId="+BA.NumberToString(_bookid)+" AND id>="+BA.NumberToString(_pid)+"  order by _page asc limit "+BA.NumberToString(_start_record)+","+BA.NumberToString((int) (10))));
{
final int step40 = 1;
final int limit40 = (int) (mostCurrent._cur.getRowCount()-1);
for (_i = (int) (0) ; (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40); _i = ((int)(0 + _i + step40)) ) {
mostCurrent._cur.setPosition(_i);
// Each row becomes a bordered block with its page number in red beneath it.
mostCurrent._txt = mostCurrent._txt+"<div style='background-color: #FFFFFF; border-style: solid; border-width: 2px; border-color: #AEB28F; padding: 5px; border-color: #d3dc9c'>"+mostCurrent._cur.GetString("_text")+"<br><center><span style='color: red'>"+mostCurrent._cur.GetString("_page")+"</span></center></div>"+"<br>";
if (mostCurrent._txt.contains("\\r") || mostCurrent._txt.contains("\\n")) { 
mostCurrent._txt = mostCurrent._txt.replace("\\r","").replace("\\n","");
 };
 // when scrolling further, append the page to the already loaded document
if (_is_load_page_from_bottom) { 
// Single quotes in the wrapper and quotes and line breaks in the page are escaped because the block
// sits inside a JavaScript string literal.
mostCurrent._javascript = "document.getElementById('loadmore').innerHTML = document.getElementById('loadmore').innerHTML.concat('<div style=\\'background-color: #FFFFFF; border-style: solid; border-width: 2px; border-color: #AEB28F; padding: 5px; border-color: #d3dc9c\\'>"+mostCurrent._cur.GetString("_text").replace("'","\\'").replace("\r","\\r").replace("\n","\\n")+"<br><center><span style=\\'color: red\\'>"+mostCurrent._cur.GetString("_page")+"</span></center></div>"+"<br>');";
// Each row of a later batch is appended to the loadmore element by its own script call.
mostCurrent._wvx.executeJavascript((android.webkit.WebView)(mostCurrent._wvcontent.getObject()),mostCurrent._javascript);
 };
 }
};
if (anywheresoftware.b4a.keywords.Common.Not(_is_load_page_from_bottom)) { 
// The empty loadmore element closes the first batch's document and is where later batches are
// appended.
mostCurrent._txt = mostCurrent._txt+"<div id='loadmore'></div>"+"<br><br></body><script type='text/javascript'>$('.fittext1').fitText(1.8,{minFontSize: '"+BA.NumberToString(mostCurrent._settingscur.GetInt("fontsize"))+"px',maxFontSize: '19px'});</script></html>";
mostCurrent._wvcontent.LoadHtml(mostCurrent._txt);
 };
// The slider is set from the label text, which holds the last page number written to it.
mostCurrent._paging._setvalue((double)(Double.parseDouble(mostCurrent._lblpnum.getText())));
return "";
}
public static String  _wvcontent_pagefinished(String _url) throws Exception{
// Hides the dialog shown while the first batch loads.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 // load the next batch when the reader nears the end of the page
mostCurrent._javascript = "window.onscroll = function() {if ((window.innerHeight + window.scrollY + 300) >= document.body.offsetHeight) { B4A.CallSub('LoadMorePage', true, 'hhhhhhhhhh');}};";
mostCurrent._wvx.executeJavascript((android.webkit.WebView)(mostCurrent._wvcontent.getObject()),mostCurrent._javascript);
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
}
