/*
 * Checks the app's helper modules outside the normal screen flow: the inputslider control's touch
 * handling, value mapping and resizing, the functions module's text and colour helpers, and where
 * each layout places its views. Layout checks compare AbsoluteLayout parameters against fractions
 * of the front screen's width and height, read by size() into w and h. Slider events are recorded
 * in log through a handler object whose method names follow the event prefix passed at
 * initialization.
 */
package com.renvarel.shrohat;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * Marks a coordinate that is() should skip.
     */
    static final int X = -99999;
    /**
     * Each slider event appends its letter and value, e.g. "V80.0" or "P0.5".
     */
    final List<String> log = new ArrayList<>();
    int w, h;

    /**
     * Handler methods are named _<prefix>_<event> for the prefix "v" passed to _initialize; V
     * records a value change, P a position change and R a release.
     */
    public class Cb {
        public void _v_valuechanged(Object v) { log.add("V" + v); }
        public void _v_poschanged(Object v) { log.add("P" + v); }
        public void _v_released(Object v) { log.add("R" + v); }
    }

    /**
     * Action codes follow MotionEvent: 0 down, 1 up, 2 move; coordinates are relative to the bar
     * background.
     */
    private static void touch(inputslider s, int action, float x, float y) {
        s._barbg.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Compares x, y, width and height in that order; the failure message names the view id and the
     * index of the field.
     */
    private static void is(View v, int... e) {
        AbsoluteLayout.LayoutParams l = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
        int[] g = {l.x, l.y, l.width, l.height};
        for (int i = 0; i < 4; i++)
            if (e[i] != X)
                assertEquals(v.getId() + " " + i, e[i], g[i]);
    }

    /**
     * Finds a view by id name under any root, for views inside loaded layouts or list items.
     */
    private static View in(View root, String id) {
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    /**
     * The root content view gives the screen size the designer scripts used; when back is true the
     * back button is also checked: width .1027w, right edge at .99w, top .0304h, height .0578h.
     */
    private void size(Phone p, boolean back) {
        View r = ((ViewGroup) p.front().findViewById(android.R.id.content)).getChildAt(0);
        w = r.getWidth();
        h = r.getHeight();
        int bw = (int) (.1027 * w);
        if (back)
            is(p.view("btnback"), (int) (.99 * w - bw), (int) (.0304 * h), bw, (int) (.0578 * h));
    }

    @Test
    public void sliderVerticalBarClampsRaisesAndRecomputesTravel() throws Exception {
        Phone.start();
        BA ba = menu.mostCurrent.activityBA;
        inputslider s = new inputslider();
        // A vertical bar 200 tall with a 40-tall pointer gives 160 of travel, and the maximum
        // value starts equal to that travel.
        assertTrue(s._initialize(ba, new Cb(), "v", menu.mostCurrent.layout, 10, 20, 40, 200));
        assertEquals(160, s._maxmove);
        assertEquals(160, s._maxval);
        // Pressing at y 100 puts the pointer's top at 100 − 20 = 80, so value 80 and position
        // 80/160 = 0.5.
        touch(s, 0, 0, 100);
        // Moves past either end clamp to 0 and 160, giving V0/P0 and V160/P1; only the release
        // logs R.
        touch(s, 2, 0, -50);
        touch(s, 2, 0, 900);
        assertEquals(160, s._ptr.getTop());
        touch(s, 1, 0, 900);
        assertEquals("[V80.0, P0.5, V0.0, P0.0, V160.0, P1.0, R160.0]", log.toString());
        log.clear();
        // Setting the maximum logs nothing; with 320 over 160 of travel, value 80 puts the top at
        // 40 and position 0.75 puts it at 120, value 240.
        s._setmaxval(320);
        s._setvalue(80);
        assertEquals(40, s._ptr.getTop());
        s._setpos(.75);
        assertEquals(120, s._ptr.getTop());
        assertEquals("[V80.0, P0.25, V240.0, P0.75]", log.toString());
        // -1 keeps a dimension as it is, so a new left, top and width leave the 200 height and 160
        // travel unchanged.
        s._setbarbgsize(5, 6, 60, -1);
        assertEquals(160, s._maxmove);
        s._setbarbgsize(-1, -1, -1, 300);
        is(s._barbg.getObject(), 5, 6, 60, 300);
        // With the bar now 300 tall, travel is recomputed from the pointer height: 300 − 40 = 260,
        // then 300 − 60 = 240, while the maximum value stays 320.
        s._setptrsize(-1, -1, 30, -1);
        assertEquals(260, s._maxmove);
        s._setptrsize(-1, -1, -1, 60);
        assertEquals(240, s._maxmove);
        assertEquals(320, s._maxval);

        inputslider hs = new inputslider();
        // A handler object with no matching methods must not stop the slider from working.
        assertTrue(hs._initialize(ba, new Object(), "h", menu.mostCurrent.layout, 0, 0, 200, 20));
        int pw = hs._ptr.getWidth(), mm = 200 - pw;
        assertEquals(mm, hs._maxmove);
        // The horizontal bar counts from the right: the pointer's left edge at 0 is position 1,
        // and at the far right the value is 0.
        touch(hs, 0, -1000, 5);
        assertEquals(0, hs._ptr.getLeft());
        assertEquals(1, hs._getpos(), 0);
        touch(hs, 2, 0, 5);
        assertEquals(1, hs._getpos(), 0);
        touch(hs, 2, 1000, 5);
        touch(hs, 1, 1000, 5);
        assertEquals(mm, hs._ptr.getLeft());
        assertEquals(0, hs._getvalue(), 0);
        // Horizontal travel uses the pointer width: 200 − 50 = 150.
        hs._setptrsize(-1, -1, 50, -1);
        assertEquals(150, hs._maxmove);

        // Initialization reports failure when the parent is null or not a view container.
        assertFalse(new inputslider()._initialize(ba, new Cb(), "v", null, 0, 0, 9, 9));
        assertFalse(new inputslider()._initialize(ba, new Cb(), "v", "x", 0, 0, 9, 9));
    }

    /**
     * Runs the highlight helper on a label and returns each coloured span as "start-end", followed
     * by "?" when its colour is not red.
     */
    private static String spans(String text, String key) throws Exception {
        LabelWrapper l = new LabelWrapper();
        l.setObject(new TextView(RuntimeEnvironment.getApplication()));
        l.setText(text);
        Spanned s = (Spanned) functions._searchandhighlight(null, l, key).getObject();
        StringBuilder b = new StringBuilder();
        for (ForegroundColorSpan f : s.getSpans(0, s.length(), ForegroundColorSpan.class))
            b.append(s.getSpanStart(f)).append('-').append(s.getSpanEnd(f)).append(f.getForegroundColor() == Common.Colors.Red ? " " : "? ");
        return b.toString();
    }

    @Test
    public void functionsConvertColoursStripTagsHighlightAssetsAndClear() throws Exception {
        // Pairs of a colour int as text and the hex string the converter is expected to return for
        // it.
        String[] c = ("-16777216 #000000 -8388608 #800000 -29696 #f88c00 -65281 #f800f8 -65536 #f80000 -3355444 #c8ccc8 "
                + "-16744448 #008000 -16711809 #00fc78 -256 #f8fc00 -16711936 #00fc00 -1 #FFFFFF -16777088 #000080 "
                + "-12490271 #4068e0 -16711681 #00fcf8 -16776961 #0000f8").split(" ");
        for (int i = 0; i < c.length; i += 2)
            assertEquals(c[i + 1], functions._convertcolors(null, c[i]));
        // A value outside the pairs above gives an empty string.
        assertEquals("", functions._convertcolors(null, "-16777215"));

        // Each complete tag becomes one space, so "</p><BR>" leaves two spaces; a trailing "<"
        // with no ">" stays.
        assertEquals(" x  y<", functions._removetags(null, "<p class='a'>x</p><BR>y<"));

        // Matches in "ab aaab ab" start at 0, 5 and 8; in "aaa" the search resumes after the first
        // match, so only 0-2 is marked. No match or an empty key gives no spans.
        assertEquals("0-2 5-7 8-10 ", spans("ab aaab ab", "ab"));
        assertEquals("0-2 ", spans("aaa", "aa"));
        assertEquals("", spans("xyz", "q"));
        assertEquals("", spans("xyz", ""));

        // The file name is lower-cased and served from the app's assets unless a virtual assets
        // folder is set; the finally block restores null so later tests see the default.
        assertEquals("file:///android_asset/about.html", functions._webviewassetfile(null, "About.HTML"));
        File.virtualAssetsFolder = "/v";
        try {
            assertEquals("file:///v/about.html", functions._webviewassetfile(null, "About.HTML"));
        } finally {
            File.virtualAssetsFolder = null;
        }

        ScrollViewWrapper sv = new ScrollViewWrapper();
        sv.setObject(new ScrollView(RuntimeEnvironment.getApplication()));
        // Clearing returns an empty string and removes every view from the scroll view's panel.
        assertEquals("", functions._clearlist(null, sv));
        for (int i = 0; i < 3; i++)
            sv.getPanel().AddView(new View(RuntimeEnvironment.getApplication()), 0, 0, 1, 1);
        functions._clearlist(null, sv);
        assertEquals(0, sv.getPanel().getNumberOfViews());
    }

    @Test
    public void designerScriptsPlaceViewsForTheScreenSize() throws Exception {
        Phone p = Phone.start();
        size(p, false);
        // The group list is centred at width .775w and runs from .27h to .664h; the favorites
        // button is a square of .0805w centred at .6w.
        int bw = (int) (.0805 * w), sw = (int) (.775 * w);
        is(p.view("svgroups"), (int) (w * .5 - sw / 2), (int) (.27 * h), sw, (int) (.664 * h - .27 * h));
        is(p.view("btnfavorites"), (int) (.6 * w - bw / 2), (int) (.86 * h), bw, bw);
        is(p.view("btnwebsite"), X, (int) (.94 * h), (int) (.5125 * w), (int) (.0335 * h));

        BA ba = menu.mostCurrent.activityBA;
        PanelWrapper pn = new PanelWrapper();
        pn.Initialize(ba, "");
        // The splash layout is loaded into a 200×300 panel to check that its image fills it, then
        // removed so the menu's own views are unchanged.
        menu.mostCurrent._activity.AddView(pn.getObject(), 0, 0, 200, 300);
        pn.LoadLayout("splash", ba);
        is(in(pn.getObject(), "imgsplash"), 0, 0, 200, 300);
        menu.mostCurrent._activity.getObject().removeView(pn.getObject());

        p.tap(p.view("btnabout"));
        size(p, true);
        is(p.view("wvabout"), 0, (int) (.095 * h), w, (int) (h - .095 * h));
        p.back();
        p.tap(p.view("btnfavorites"));
        size(p, true);
        is(p.view("lvfavorites"), (int) (.01 * w), (int) (.098 * h), (int) (.99 * w - .01 * w), (int) (h - .098 * h));
        p.back();

        InputDialog.answer(Common.DialogResponse.POSITIVE, "القراءة");
        p.tap(p.view("btnsearch"));
        // The first result row of a full search is checked: its inner panel spans the row, the web
        // view is inset 5dip on each side, and the page label sits centred 5dip below the web
        // view.
        View item = searchfull.mostCurrent._svresults.getPanel().getObject().getChildAt(0);
        int iw = item.getLayoutParams().width, m = (int) (5 * Common.Density);
        View wv = in(item, "wv1"), pg = in(item, "pgnum");
        AbsoluteLayout.LayoutParams wl = (AbsoluteLayout.LayoutParams) wv.getLayoutParams();
        is(in(item, "pnl1"), X, X, iw, X);
        is(wv, m, m, (int) (iw - 10d * Common.Density), X);
        is(pg, (int) (iw * .5 - pg.getLayoutParams().width / 2), (int) (wl.y + wl.height + 5d * Common.Density), X, X);
        p.back();

        p.tap(menu.mostCurrent._svgroups.getPanel().getObject().getChildAt(0));
        size(p, true);
        ListView lv = p.view("lvbooks");
        is(lv, 0, (int) (.095 * h), w, (int) (h - .095 * h));
        is(p.view("lbltitle"), 0, (int) (.015 * h), (int) (.85 * w), X);
        // The books list draws a divider 1dip high.
        assertEquals(Common.DipToCurrent(1), lv.getDividerHeight());
        p.pick(lv, 0);

        size(p, false);
        // The content screen has no back button; its side menu panel is .64h tall, centred
        // vertically at .9w, and the next button is a square of .09w.
        int mh = (int) (.64 * h), bs = (int) (.09 * w);
        is(p.view("wvcontent"), 1, (int) (.095 * h), (int) (.99 * w - 1), (int) (.96 * h - .095 * h));
        is(p.view("pnlpaging"), 0, (int) (.96 * h), w, (int) (h - .96 * h));
        is(p.view("menupanel"), (int) (.9 * w), (int) (.5 * h - mh / 2), (int) (.1125 * w), mh);
        is(p.view("btnnext"), (int) (.01 * w), (int) ((int) (.08 * h) + .07 * h), bs, bs);
        p.tap(p.view("btnsettings"));

        size(p, true);
        // Settings content lies in a scroll view .98w wide; rows inside it are sized from that
        // width cw and from the screen height, e.g. panel1 is .9cw wide, centred, and .05h tall.
        int tw = (int) (.7027 * w), cw = (int) (.99 * w - .01 * w);
        is(p.view("scv1"), (int) (.01 * w), (int) (.1 * h), cw, (int) (.995 * h - .1 * h));
        is(p.view("lbltitle"), (int) (w * .5 - tw / 2), (int) (.015 * h), tw, X);
        int p1w = (int) (cw * .9), p1h = (int) (h * .05);
        is(p.view("panel1"), (int) (cw * .5 - p1w / 2), 0, p1w, p1h);
        is(p.view("lblfont1"), X, (int) (p1h + h * .017), (int) (cw * .5), p1h);
        is(p.view("seekval"), 0, X, cw, X);
        is(p.view("tb4"), X, X, (int) (cw * .05), (int) (h * .03));
    }
}
