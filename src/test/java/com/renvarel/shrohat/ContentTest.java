/*
 * Robolectric tests of the content reader, run through the Phone helper. Each test starts a new
 * app, may alter its database with one SQL statement, and opens a book. It then taps widgets and
 * checks what content shows: the HTML last loaded into the WebView, the last script evaluated, the
 * page label, the slider value, and which favourite and bookmark buttons are visible. Other tests
 * check the bookpage columns that taps change, the share intent, and the ways back and forth
 * between content and the menu, books, favorites, bookmarks, settings, search and searchfull
 * screens.
 */
package com.renvarel.shrohat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common.DialogResponse;
import anywheresoftware.b4a.objects.ViewWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * The running app for the current test; open replaces it.
     */
    Phone p;

    // a new app, sql run on its database, then the group and the book tapped
    void open(String sql) throws Exception {
        // Starts a fresh app, so each open begins from the database that Phone.start provides
        // before the optional SQL runs.
        p = Phone.start();
        if (sql != null) main._dbsql.ExecNonQuery(sql);
        p.openBook();
    }

    /**
     * Compares against the class of the activity Phone reports as in front.
     */
    void is(Class<?> screen) { assertEquals(screen, p.front().getClass()); }

    static content c() { return content.mostCurrent; }
    static WebView wv() { return c()._wvcontent.getObject(); }
    /**
     * The data of the last loadDataWithBaseURL call, which is how the page HTML reached the
     * WebView.
     */
    static String html() { return shadowOf(wv()).getLastLoadDataWithBaseURL().data; }
    /**
     * The last script passed to evaluateJavascript; it is used to check what continuous mode
     * appends.
     */
    static String js() { return shadowOf(wv()).getLastEvaluatedJavascript(); }
    static String label() { return c()._lblpnum.getText(); }
    static boolean shown(ViewWrapper<?> v) { return v.getVisible(); }

    static String text(int id) {
        return col("_text", id);
    }

    static String col(String c, int id) {
        // The column value of one bookpage row, read with the id joined into the SQL text.
        return Phone.value("SELECT " + c + " FROM bookpage WHERE id=" + id);
    }

    void tap(ViewWrapper<?> v) throws Exception { p.tap(v.getObject()); }

    @Test
    public void pageModeShowsTheFirstPageWithTheReadersSettings() throws Exception {
        // fontcolor holds a signed ARGB int: -8388608 is 0xFF800000, which the HTML must carry as
        // #800000.
        open("UPDATE personalsetting SET fonttype='2', fontsize=20, fontcolor='-8388608'");
        is(content.class);
        assertEquals("رسالة في آداب القراءة", c()._lbltitle.getText());
        String h = html();
        // Page mode holds a single page: page 1 is in the HTML, page 2 is not.
        assertTrue(h.contains(text(1)) && !h.contains(text(2)));
        assertTrue(h.contains("href='file:///android_asset/mhebooks.css'"));
        assertTrue(h.contains("font-family: 'renvarel-reg' !important;src: url('file:///android_asset/scheherazaderegot.ttf')"));
        assertTrue(h.contains("font-family:renvarel-reg;color:#800000"));
        assertTrue(h.contains("minFontSize: '20px'"));
        assertEquals("1", label());
        // The slider reports the page as a float, compared within 0.01.
        assertEquals(1f, c()._paging._getvalue(), 0.01);
        assertTrue(shown(c()._btnaddfav) && !shown(c()._btndelfav));
        assertTrue(shown(c()._btnaddbook) && !shown(c()._btndelbook));
    }

    @Test
    public void nextAndPrevStepWithinTheBook() throws Exception {
        open(null);
        // Prev on page 1 stays on page 1.
        tap(c()._btnprev);
        assertEquals("1", label());
        assertEquals(1, content._pid);
        tap(c()._btnnext);
        assertEquals("2", label());
        assertTrue(html().contains(text(2)));
        tap(c()._btnprev);
        assertEquals("1", label());
        assertTrue(html().contains(text(1)));
        // From page 1, thirteen taps reach page 14. The fourteenth must leave it there, so next
        // stops at the book's last page.
        for (int i = 0; i < 14; i++) tap(c()._btnnext);
        assertEquals("14", label());
        assertTrue(html().contains(text(14)));
        assertEquals(14f, c()._paging._getvalue(), 0.01);
    }

    @Test
    public void continuousModeAppendsEachBatchOnce() throws Exception {
        // displaytype 1 is continuous mode.
        open("UPDATE personalsetting SET displaytype='1'");
        String h = html();
        // The first batch holds pages 1 to 10 and stops before page 11.
        assertTrue(h.contains(text(1)) && h.contains(text(10)) && !h.contains(text(11)));
        assertTrue(h.contains("<div id='loadmore'></div>"));
        // Paging, share and removal buttons are all disabled in this mode.
        assertFalse(c()._btnnext.getObject().isEnabled() || c()._btnprev.getObject().isEnabled() || c()._btnshare.getObject().isEnabled()
                || c()._btndelfav.getObject().isEnabled() || c()._btndelbook.getObject().isEnabled());
        // A dialog stays up until the WebView reports that the page has finished loading.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // what Android calls when the page has loaded
        shadowOf(wv()).getWebViewClient().onPageFinished(wv(), "file:///android_asset/");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After loading, a scroll handler is installed that calls LoadMorePage through the B4A
        // bridge.
        assertTrue(js().startsWith("window.onscroll") && js().contains("B4A.CallSub('LoadMorePage'"));
        // a quote and a line break in a page stay inside the script's string
        main._dbsql.ExecNonQuery("UPDATE bookpage SET _text=_text||'it''s'||char(10)||'end' WHERE id=14");
        loadMore();
        // The appended page 14 must have its quote and line break escaped as backslash-quote and
        // backslash-n inside the script string.
        assertTrue(js().contains(text(14).replace("it's\nend", "it\\'s\\nend")) && js().contains("getElementById('loadmore')"));
        // A marker script is evaluated. If the second loadMore evaluated anything, js would no
        // longer equal it; the HTML must also be unchanged, so pages 11 to 14 were appended once
        // and nothing more.
        wv().evaluateJavascript("sentinel", null);
        loadMore();
        assertEquals("sentinel", js());
        assertEquals(h, html());
    }

    static void loadMore() throws Exception {
        // Gets the JavaScript interface registered under the name B4A and calls its CallSub by
        // reflection, as the page's scroll script would, then calls Phone.settle.
        Object b4a = shadowOf(wv()).getJavascriptInterface("B4A");
        b4a.getClass().getMethod("CallSub", String.class, boolean.class, String.class).invoke(b4a, "LoadMorePage", true, "x");
        Phone.settle();
    }

    void slide(int action, int page) throws Exception {
        inputslider s = c()._paging;
        // The bar runs right to left: x is the width times (1 - page / maxval). Example: width
        // 280, maxval 14 and page 7 give x = 140.
        float x = (float) (s._barbg.getWidth() * (1 - page / (double) s._maxval));
        // The touch is dispatched to the slider's background view at height 5, and then p.follow
        // is called.
        s._barbg.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5, 0));
        p.follow();
    }

    @Test
    public void sliderShowsAndPicksThePageAndReloadsThereInBothModes() throws Exception {
        for (String mode : new String[] {"0", "1"}) {
            open("UPDATE personalsetting SET displaytype='" + mode + "'");
            slide(MotionEvent.ACTION_DOWN, 7);
            // Pressing on the bar moves the label and _pid to page 7 at once.
            assertEquals("7", label());
            assertEquals(7, content._pid);
            slide(MotionEvent.ACTION_MOVE, 9);
            assertEquals("9", label());
            // Dragging updates only the label; the loaded HTML still starts at page 1.
            assertTrue(html().contains(text(1)));
            slide(MotionEvent.ACTION_UP, 9);
            // Releasing reloads from page 9. Only continuous mode's batch reaches page 14.
            assertTrue(html().contains(text(9)) && !html().contains(text(1)));
            assertEquals(mode.equals("1"), html().contains(text(14)));
        }
    }

    @Test
    public void favouriteAndBookmarkAreSavedInBookpage() throws Exception {
        // Page 2 starts bookmarked, so moving to it must show the remove-bookmark button.
        open("UPDATE bookpage SET bookmark=1 WHERE id=2");
        tap(c()._btnaddfav);
        assertEquals("1", col("fav", 1));
        assertTrue(shown(c()._btndelfav) && !shown(c()._btnaddfav));
        tap(c()._btnaddbook);
        assertEquals("1", col("bookmark", 1));
        assertTrue(shown(c()._btndelbook) && !shown(c()._btnaddbook));
        tap(c()._btnnext);
        // On page 2 the favourite state is off and the bookmark state is on, so the buttons follow
        // the page shown.
        assertTrue(shown(c()._btnaddfav) && shown(c()._btndelbook));
        tap(c()._btndelbook);
        assertEquals("0", col("bookmark", 2));
        assertTrue(shown(c()._btnaddbook) && !shown(c()._btndelbook));
        tap(c()._btnprev);
        assertTrue(shown(c()._btndelfav) && shown(c()._btndelbook));
        tap(c()._btndelfav);
        assertEquals("0", col("fav", 1));
        assertTrue(shown(c()._btnaddfav) && !shown(c()._btndelfav));
    }

    @Test
    public void shareSendsThePageTextWithoutTags() throws Exception {
        // In Java source, \\n puts a backslash and n into the SQL, so the stored text has that
        // two-character sequence plus tags.
        open("UPDATE bookpage SET _text='<b>الحمد</b>\\n لله' WHERE id=1");
        tap(c()._btnshare);
        Intent chooser = p.outside.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text ends after a blank line with the tags gone and the backslash-n sequence
        // turned into a space, which gives two spaces between the words.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n الحمد  لله"));
        is(content.class);
    }

    @Test
    public void searchWarnsOfAnEmptyTextElseOpensSearchForThisBook() throws Exception {
        open(null);
        // With no queued answer the input dialog stays open, titled search, and content stays in
        // front.
        tap(c()._btnsearch);
        assertEquals("بحث", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        is(content.class);
        // InputDialog.answer queues the response for the next dialog. A blank answer gives a
        // warning and no search.
        InputDialog.answer(DialogResponse.POSITIVE, "  ");
        tap(c()._btnsearch);
        assertEquals("يرجى ادخال عبارة البحث", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        is(content.class);
        // The answer has spaces around it and Persian forms of kaf and yeh. The key kept is
        // trimmed and uses the Arabic forms, and the search is for book 1.
        InputDialog.answer(DialogResponse.POSITIVE, " کتابی ");
        tap(c()._btnsearch);
        is(search.class);
        assertEquals("كتابي", content._searchkey);
        assertEquals(1, search._bkid);
    }

    @Test
    public void menuPanelSlidesInAndOut() throws Exception {
        open(null);
        View panel = c()._menupanel.getObject();
        assertFalse(panel.isShown());
        // The first click goes through performClick directly and checks that a TranslateAnimation
        // slides the panel in; tapping the button again hides it.
        c()._btnshowmenupanel.getObject().performClick();
        assertTrue(panel.isShown());
        assertTrue(panel.getAnimation() instanceof TranslateAnimation);
        tap(c()._btnshowmenupanel);
        assertFalse(panel.isShown());
    }

    @Test
    public void navigationLeadsHomeToTheGroupsBooksAndToSettings() throws Exception {
        open(null);
        tap(c()._btnhome);
        is(menu.class);
        // After going home, the next book opened from the list lands in content again.
        p.openBook();
        tap(c()._btnlist);
        is(books.class);
        assertEquals("كتب مختارة", books.mostCurrent._lbltitle.getText());
        // Picking the first book and going back returns to books, so content was opened on top of
        // it.
        p.pick(p.view("lvbooks"), 0);
        p.back();
        is(books.class);
        p.pick(p.view("lvbooks"), 0);
        tap(c()._btnsettings);
        is(settings.class);
        // A new app is needed to reach the second settings button from content.
        open(null);
        tap(c()._btnsettings2);
        is(settings.class);
    }

    @Test
    public void pagesOpenedFromTheListsShowTheChosenPageAndGoBackThere() throws Exception {
        // Page 3 is a favourite and page 5 a bookmark, so each list's first entry is that page.
        open("UPDATE bookpage SET fav=1 WHERE id=3");
        main._dbsql.ExecNonQuery("UPDATE bookpage SET bookmark=1 WHERE id=5");
        tap(c()._btnhome);
        p.tap(p.view("btnfavorites"));
        p.pick(favorites.mostCurrent._lvfavorites.getObject(), 0);
        assertEquals("3", label());
        assertTrue(html().contains(text(3)) && shown(c()._btndelfav));
        tap(c()._btnnext);
        assertEquals("4", label());
        // After moving to page 4, back still leads to favorites.
        p.back();
        is(favorites.class);
        p.tap(p.view("btnback"));
        p.tap(p.view("btnbookmarks"));
        p.pick(bookmarks.mostCurrent._lvfavorites.getObject(), 0);
        assertEquals("5", label());
        assertTrue(shown(c()._btndelbook));
        // The list button returns to the list the page was opened from.
        tap(c()._btnlist);
        is(bookmarks.class);
        p.pick(bookmarks.mostCurrent._lvfavorites.getObject(), 0);
        tap(c()._btnhome);
        p.openBook(); // the next book from the list opens on its first page
        assertEquals("1", label());
        String red = "<span style='color:red'>الضجيج</span>";
        InputDialog.answer(DialogResponse.POSITIVE, "الضجيج");
        tap(c()._btnsearch);
        // The first child of the results panel is the label of the first page that holds the key.
        p.tap(search.mostCurrent._svresults.getPanel().getObject().getChildAt(0));
        assertEquals("3", label());
        // Content shows the key wrapped in a red span when a page is opened from a search.
        assertTrue(html().contains(red));
        tap(c()._btnlist);
        is(search.class);
        // Back from search leads to menu, whose search button runs searchfull with the queued key.
        tap(search.mostCurrent._btnback);
        InputDialog.answer(DialogResponse.POSITIVE, "الضجيج");
        p.tap(p.view("btnsearch"));
        tap(searchfull.mostCurrent._pnl1);
        assertEquals("3", label());
        assertTrue(html().contains(red));
        tap(c()._btnlist);
        is(searchfull.class);
        // The list button returned to searchfull, and tapping the item opens the page again before
        // the settings round trip.
        tap(searchfull.mostCurrent._pnl1);
        tap(c()._btnsettings);
        tap(settings.mostCurrent._btnback);
        tap(c()._btnhome);
        p.openBook();
        // Once the lists and settings have been visited, a plain book open still starts at page 1.
        assertEquals("1", label());
    }
}
