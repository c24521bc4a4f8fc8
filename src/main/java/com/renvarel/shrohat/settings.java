/*
 * Shows and edits the user's reading settings, which live in the personalsetting table reached
 * through main._dbsql. onCreate builds the full-screen window, then WaitForLayout polls until the
 * root layout has a size and calls afterFirstLayout. That method raises the activity_create and
 * activity_resume events, which reach the static underscore methods below. _activity_create loads
 * the layouts, styles the views and restores the saved font type, display type, font size and font
 * colour from the first row of the table. The click and change handlers then write each new choice
 * straight back with UPDATE statements. Every handler reaches the views through the static
 * mostCurrent, so they work only while an instance is current.
 */
package com.renvarel.shrohat;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class settings extends Activity implements B4AActivity{
	/**
	 * The instance whose view wrappers the static handlers use. It is set in onCreate and onResume
	 * and cleared in onPause, and WaitForLayout, afterFirstLayout and ResumeMessage compare
	 * against it to drop work meant for an older instance.
	 */
	public static settings mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero width. Each onCreate resets it to false so
	 * polling starts again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. On that pass onCreate builds
	 * processBA; on later passes it finishes the previous instance instead. Its value is also
	 * passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created once and shared by all instances; activityBA is
	 * rebuilt for each instance in afterFirstLayout.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false and no
     * menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one settings screen stays alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null until the first key press, then whether an activity_keypress sub
     * exists, so the lookup runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
/**
 * The view and drawable wrappers below are created empty in _globals and filled when
 * _activity_create loads the layouts, so no handler may run before that.
 */
public LabelWrapper _lbltitle = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _lblfont1 = null;
public LabelWrapper _lblfont2 = null;
public LabelWrapper _lblfont3 = null;
public LabelWrapper _lblfont4 = null;
public LabelWrapper _lblfont5 = null;
public LabelWrapper _lblfont6 = null;
public LabelWrapper _seekval = null;
public LabelWrapper _lbldisplaytype1 = null;
public LabelWrapper _lbldisplaytype2 = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _panel2 = null;
public PanelWrapper _panel3 = null;
public PanelWrapper _panel4 = null;
public PanelWrapper _btn_fontcolor = null;
public GradientDrawable _gd = null;
public SeekBarWrapper _fontsize = null;
public ImageViewWrapper _imgdisabled = null;
public ImageViewWrapper _imgdisabled2 = null;
public ImageViewWrapper _imgenabled = null;
public ImageViewWrapper _imgenabled2 = null;
public ImageViewWrapper _imgenabled3 = null;
public ImageViewWrapper _imgdisabled3 = null;
public ImageViewWrapper _imgenabled4 = null;
public ImageViewWrapper _imgdisabled4 = null;
/**
 * Cursor over personalsetting; it is opened and closed inside _activity_create and is not used
 * anywhere else.
 */
public SQL.CursorWrapper _cur = null;
public InputDialog.ColorPickerDialog _fcolor = null;
public StateListDrawable _sld1 = null;
public StateListDrawable _sld2 = null;
public StateListDrawable _sld3 = null;
public StateListDrawable _sld4 = null;
public StateListDrawable _sld5 = null;
public StateListDrawable _sld6 = null;
public ButtonWrapper _btnback = null;
/**
 * One checked and one unchecked bitmap, shared by all six state lists.
 */
public BitmapDrawable _checked1 = null;
public BitmapDrawable _unchecked = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tb1 = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tb2 = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tb3 = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tb4 = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tb5 = null;
public CompoundButtonWrapper.ToggleButtonWrapper _tb6 = null;
public ScrollViewWrapper _scv1 = null;
public PanelWrapper _p = null;
/**
 * Module references; this class uses only main's database handle and the content intent held by
 * books.
 */
public main _main = null;
public books _books = null;
public content _content = null;
public search _search = null;
public about _about = null;
public bookmarks _bookmarks = null;
public favorites _favorites = null;
public searchfull _searchfull = null;
public menu _menu = null;
public functions _functions = null;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// On first launch the shared context is built from the application context, the event subs of
	// this class are loaded into it, and the screen density is recorded for BALayout scaling.
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.renvarel.shrohat", "com.renvarel.shrohat.settings");
		processBA.loadHtSubs(this.getClass());
		float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		BALayout.setDeviceScale(deviceScale);
	}
	else if (previousOne != null) {
		// A weak reference may already be cleared, and the old instance is finished only if it
		// still exists and differs from this one.
		Activity previous = previousOne.get();
		if (previous != null && previous != this) {
			BA.LogInfo("Killing previous instance (settings).");
			previous.finish();
		}
	}
	processBA.runHook("oncreate", this, null);
	// requestFeature must come before setContentView, because Android refuses window features once
	// content has been added.
	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
	// mostCurrent is set before the layout poll is posted, because WaitForLayout gives up when it
	// finds mostCurrent null.
	mostCurrent = this;
	// Drops the previous instance's activity context until afterFirstLayout stores a weak
	// reference to the new one.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
	WaitForLayout wl = new WaitForLayout();
	// Polling starts here, 5 ms later, only when startFromActivity returns true; otherwise wl is
	// handed to the starter helper.
	if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		BA.handler.postDelayed(wl, 5);
}

/**
 * Posts itself every 5 ms until the root layout reports a non-zero width, then calls
 * afterFirstLayout exactly once. It returns silently if layout already happened or no instance is
 * current.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
        if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			// Copies the measured size into the layout params, so the layout keeps that pixel size
			// when layouts are loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
/**
 * Builds the per-instance context, runs the globals, and raises create and then resume. The guard
 * skips an instance that was replaced while the layout poll was pending.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.renvarel.shrohat", "com.renvarel.shrohat.settings");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode the activity is announced to the shell and the activity wrapper is
    // reinitialised before the normal events run.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.renvarel.shrohat.settings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals go first, then _globals allocates the wrappers that activity_create will
    // fill; swapping these steps would leave the fields null during create.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (settings) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared only after the create event, so that event still sees true on the very first launch.
	isFirst = false;
	// The create handler may have started another activity that became current, in which case
	// resume is not raised for this one.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (settings) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu exists only from API 11, so it is called by reflection behind the
    // version check, and any failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/**
 * Items accumulate in order; onCreateOptionsMenu turns each one into a real menu entry.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar")
                .getMethod("setHomeButtonEnabled", boolean.class)
                .invoke(getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
		e.printStackTrace();
	}
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	if (menuItems == null)
		return false;
	for (final B4AMenuItem item : menuItems) {
		MenuItem mi = menu.add(item.title);
		if (item.drawable != null)
			mi.setIcon(item.drawable);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (item.addToBar) {
				    // Only items flagged addToBar are asked to appear on the action bar, and only
				    // if there is room.
				    Class.forName("android.view.MenuItem").getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}		
		}
		// The event name is lower-cased once here, when the listener is built, not on each click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar's home button raises the home-click event instead of reaching the base class.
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
    // The hook's result is ignored, and returning true keeps the menu visible every time it is
    // prepared.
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
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, and the focus flag is its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Gives callers the class object of this activity.
	 */
	public static Class<?> getObject() {
		return settings.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
			    if (new HandleKeyDelayed().runDirectly(keyCode))
			        return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs the key-press event either at once or later, through the handler, for a stored key
     * code.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the key was handled. A false result for Back finishes
            // the activity, and false for any other key falls through to the base class.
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
    /**
     * Carries one item's lower-cased event name and raises "<name>_click" with the item title as
     * sender.
     */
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
@Override
     public boolean onKeyUp(int keyCode, KeyEvent event) {
       if (onKeyUpSubExist == null)
           onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
		    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		    if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so that later getIntent calls return it, not the intent that first
	// launched the activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout ran, and then none of
        // the pause events are raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (settings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag: true when the activity is going away and
        // false when it is only being covered.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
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
        	// The first resume of an instance is raised by afterFirstLayout, and later resumes are
        	// posted here so they run after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was built for is still the current one; a
     * weak reference avoids keeping a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settings) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first and is then passed to the hook with only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
private static void initializeGlobals() {
    // Raises the "globals" event, which runs _globals and allocates fresh wrappers for this
    // instance.
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * Calls initializeProcessGlobals on the app's main class by reflection. Any failure, such as a
 * missing class or method, is rethrown unchecked and aborts creation.
 */
public static void initializeProcessGlobals() {
    
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Loads the outer layout, puts a transparent panel inside the scroll view and loads the settings
 * panel into it. It then styles labels, panels and toggles, restores every saved value from the
 * first row of personalsetting, closes the cursor, and finally sizes the scroll content.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("settings",mostCurrent.activityBA);
mostCurrent._p.Initialize(mostCurrent.activityBA,"");
mostCurrent._p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scv1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The inner panel starts as wide as the scroll view and as tall as the whole activity (100% of its
// height); its height is corrected at the end of this method.
mostCurrent._scv1.getPanel().AddView((android.view.View)(mostCurrent._p.getObject()),(int) (0),(int) (0),mostCurrent._scv1.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._p.LoadLayout("SettingPnl",mostCurrent.activityBA);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
// A top-to-bottom gradient from RGB(248,255,204) to white; the same drawable object is set on all
// four panels.
mostCurrent._gd.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (248),(int) (255),(int) (204)),anywheresoftware.b4a.keywords.Common.Colors.White});
mostCurrent._panel1.setBackground(mostCurrent._gd.getObject());
mostCurrent._panel2.setBackground(mostCurrent._gd.getObject());
mostCurrent._panel3.setBackground(mostCurrent._gd.getObject());
mostCurrent._panel4.setBackground(mostCurrent._gd.getObject());
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
mostCurrent._label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
mostCurrent._label3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
mostCurrent._label4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
// Each state list must be initialised before AddState is called on it.
mostCurrent._sld1.Initialize();
mostCurrent._sld2.Initialize();
mostCurrent._sld3.Initialize();
mostCurrent._sld4.Initialize();
mostCurrent._sld5.Initialize();
mostCurrent._sld6.Initialize();
mostCurrent._checked1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m_co6.png").getObject()));
mostCurrent._unchecked.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"m_co7_b.png").getObject()));
// Toggle buttons show checked1 when checked and unchecked otherwise
mostCurrent._sld1.AddState(android.R.attr.state_checked,mostCurrent._checked1.getObject());
mostCurrent._sld2.AddState(android.R.attr.state_checked,mostCurrent._checked1.getObject());
mostCurrent._sld3.AddState(android.R.attr.state_checked,mostCurrent._checked1.getObject());
mostCurrent._sld4.AddState(android.R.attr.state_checked,mostCurrent._checked1.getObject());
mostCurrent._sld5.AddState(android.R.attr.state_checked,mostCurrent._checked1.getObject());
mostCurrent._sld6.AddState(android.R.attr.state_checked,mostCurrent._checked1.getObject());
// A negated attribute means "not checked". The checked entry was added first and so is matched
// first, which gives every toggle a bitmap for each of its two states.
mostCurrent._sld1.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
mostCurrent._sld2.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
mostCurrent._sld3.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
mostCurrent._sld4.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
mostCurrent._sld5.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
mostCurrent._sld6.AddState(-android.R.attr.state_checked,mostCurrent._unchecked.getObject());
mostCurrent._tb1.setBackground(mostCurrent._sld1.getObject());
mostCurrent._tb2.setBackground(mostCurrent._sld2.getObject());
mostCurrent._tb3.setBackground(mostCurrent._sld3.getObject());
mostCurrent._tb4.setBackground(mostCurrent._sld4.getObject());
mostCurrent._tb5.setBackground(mostCurrent._sld5.getObject());
mostCurrent._tb6.setBackground(mostCurrent._sld6.getObject());
// Each font label is right-aligned and drawn in its own asset typeface, so each sample shows the
// font it stands for.
mostCurrent._lblfont1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblfont2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblfont3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblfont4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblfont5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblfont6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblfont1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
mostCurrent._lblfont2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("scheherazaderegot.ttf"));
mostCurrent._lblfont3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("algerialight.ttf"));
mostCurrent._lblfont4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("29ltbukralight.ttf"));
mostCurrent._lblfont5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("1lionsysreqa-regular.ttf"));
mostCurrent._lblfont6.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("araassaf-regular.ttf"));
mostCurrent._lbldisplaytype1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbldisplaytype2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lbldisplaytype1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
mostCurrent._lbldisplaytype2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("renvarel-reg.ttf"));
// Reads all rows but positions on row 0, so only the first row supplies the saved settings.
mostCurrent._cur.setObject(mostCurrent._main._dbsql.ExecQuery("SELECT * FROM personalsetting"));
mostCurrent._cur.setPosition((int) (0));
// Restore the saved font choice (fonttype 1..6)
switch (BA.switchObjectToInt(mostCurrent._cur.GetString("fonttype"),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6))) {
case 0: {
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.True);
_tb1_checkedchange(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.True);
_tb2_checkedchange(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.True);
_tb3_checkedchange(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._tb4.setChecked(anywheresoftware.b4a.keywords.Common.True);
_tb4_checkedchange(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
mostCurrent._tb5.setChecked(anywheresoftware.b4a.keywords.Common.True);
_tb5_checkedchange(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 5: {
mostCurrent._tb6.setChecked(anywheresoftware.b4a.keywords.Common.True);
_tb6_checkedchange(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
// The two image pairs act as one two-way choice: displaytype "1" shows enabled4 and disabled3, and
// any other value shows enabled3 and disabled4.
if ((mostCurrent._cur.GetString("displaytype")).equals(BA.NumberToString(1))) { 
mostCurrent._imgenabled3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgenabled4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled4.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imgenabled3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenabled4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled4.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// The size is stored as text and parsed as a double, then truncated; for example "18.0" becomes
// 18. The seek label then mirrors the bar's current value.
mostCurrent._fontsize.setValue((int)(Double.parseDouble(mostCurrent._cur.GetString("fontsize"))));
mostCurrent._fontsize.setMax((int) (45));
mostCurrent._seekval.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._seekval.setText(BA.ObjectToCharSequence(mostCurrent._fontsize.getValue()));
// The colour is stored as numeric text; an opaque ARGB colour is a negative int, and the sign
// survives the parse and cast.
mostCurrent._btn_fontcolor.setColor((int)(Double.parseDouble(mostCurrent._cur.GetString("fontcolor"))));
mostCurrent._cur.Close();
// Content height is the bottom edge of the last display-type label plus 20 dip, so scrolling stops
// just below that label.
mostCurrent._scv1.getPanel().setHeight((int) (mostCurrent._lbldisplaytype2.getTop()+mostCurrent._lbldisplaytype2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
return "";
}
/**
 * Back opens the content intent held by books. Every key returns True, so HandleKeyDelayed treats
 * it as handled and its finish branch is never reached from here.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._books._contentintent.getObject()));
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Pause and resume events are raised for this screen, but the handlers do nothing.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Opens the colour picker with a title, an accept caption and a cancel caption, then reads the
 * response. Only a positive answer repaints the button and stores the RGB value, and with no WHERE
 * clause the UPDATE changes every row.
 */
public static String _btn_fontcolor_click() throws Exception{
mostCurrent._fcolor.Show("اختيار اللون المطلوب","اختيار","الغاء","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._fcolor.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._btn_fontcolor.setColor(mostCurrent._fcolor.getRGB());
mostCurrent._main._dbsql.ExecNonQuery("update personalsetting set fontcolor="+BA.NumberToString(mostCurrent._fcolor.getRGB()));
 };
return "";
}
/**
 * Finishes this screen first, then opens the content intent held by books.
 */
public static String _btnback_click() throws Exception{
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._books._contentintent.getObject()));
return "";
}
/**
 * _userchanged is not consulted, so every change that raises this event updates the label and
 * writes the new size to every row.
 */
public static String _fontsize_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._seekval.setText(BA.ObjectToCharSequence(_value));
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fontsize="+BA.NumberToString(_value));
return "";
}
/**
 * Allocates new empty wrappers on each creation, so an instance never reuses the previous
 * instance's views.
 */
public static String _globals() throws Exception{
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfont1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfont2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfont3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfont4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfont5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfont6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekval = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldisplaytype1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldisplaytype2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_fontcolor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._fontsize = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._imgdisabled = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdisabled2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgenabled = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgenabled2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgenabled3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdisabled3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgenabled4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdisabled4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._fcolor = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
mostCurrent._sld1 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._sld2 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._sld3 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._sld4 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._sld5 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._sld6 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._checked1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._unchecked = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._tb1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._tb2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._tb3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._tb4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._tb5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._tb6 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._scv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Stores fonttype as the quoted text '1' and swaps the first two image pairs, so enabled and
 * enabled2 are never shown together.
 */
public static String _imgdisabled_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype='1'");
mostCurrent._imgenabled.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenabled2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The reverse of the handler above: it stores '0' and shows enabled2 in place of enabled.
 */
public static String _imgdisabled2_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype='0'");
mostCurrent._imgenabled2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenabled.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stores displaytype '0' and shows enabled3, the same state that _activity_create shows for any
 * value other than "1".
 */
public static String _imgdisabled3_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET displaytype='0'");
mostCurrent._imgenabled3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenabled4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled4.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Stores displaytype '1' and shows enabled4, the same state that _activity_create shows for "1".
 */
public static String _imgdisabled4_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET displaytype='1'");
mostCurrent._imgenabled4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenabled3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled3.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The labels repeat the image-click handlers, so tapping either the image or its text makes the
 * same choice.
 */
public static String _lbldisplaytype1_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET displaytype='0'");
mostCurrent._imgenabled3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenabled4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled4.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _lbldisplaytype2_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET displaytype='1'");
mostCurrent._imgenabled4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenabled3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled3.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same write and visibility swap as _imgdisabled_click.
 */
public static String _lblfont1_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype='1'");
mostCurrent._imgenabled.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenabled2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same write and visibility swap as _imgdisabled2_click.
 */
public static String _lblfont2_click() throws Exception{
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype='0'");
mostCurrent._imgenabled2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgdisabled2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenabled.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgdisabled.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * No process-level variables are declared, so this returns at once.
 */
public static String _process_globals() throws Exception{
return "";
}
/**
 * Runs only when the toggle becomes checked: it stores 1 and unchecks the other five, which gives
 * radio-button behaviour. Their own handlers then receive false and do nothing. If the user
 * unchecks the active toggle, nothing is written and no toggle is checked.
 */
public static String _tb1_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype=1");
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb5.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb6.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same pattern with value 2, which _activity_create maps back to tb2 through case index 1.
 */
public static String _tb2_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype=2");
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb5.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb6.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same pattern with value 3, restored as case index 2.
 */
public static String _tb3_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype=3");
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb5.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb6.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same pattern with value 4, restored as case index 3.
 */
public static String _tb4_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype=4");
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb5.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb6.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same pattern with value 5, restored as case index 4.
 */
public static String _tb5_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype=5");
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb6.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Same pattern with value 6, the last case, index 5.
 */
public static String _tb6_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype=6");
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb4.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb5.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
