/*
 * Runs the app's screens end to end on a simulated phone and checks what each one shows and opens.
 * Every test starts a fresh process with Phone.start, which lets the launcher build or reopen the
 * database and then land on the menu. Taps, list picks and dialog answers go through Phone, which
 * follows each started activity, so p.front() is always the screen in front. Some tests change
 * rows directly through main._dbsql to set up marked pages or to tell kept results from a new
 * query.
 */
package com.renvarel.shrohat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common.DialogResponse;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * Name of the single group and title of its single book, as the bundled data is expected to
     * provide them.
     */
    static final String GROUP = "كتب مختارة", BOOK = "رسالة في آداب القراءة";
    /**
     * Replaced by each Phone.start(), so helpers that read p always see the current run.
     */
    private Phone p;

    /**
     * The scroll view's inner panel holds one child view per listed row.
     */
    private static ViewGroup rows(ScrollViewWrapper sv) {
        return (ViewGroup) sv.getPanel().getObject();
    }

    private String text(String id) {
        return ((TextView) p.view(id)).getText().toString();
    }

    /**
     * The answer is queued before the tap so the input dialog opened by btnsearch returns it at
     * once; both the menu and the content screen have a view with that id.
     */
    private void ask(String answer) throws Exception {
        InputDialog.answer(DialogResponse.POSITIVE, answer);
        p.tap(p.view("btnsearch"));
    }

    /**
     * The condition is pasted into the SQL as written, and the count comes back as text, e.g.
     * "14".
     */
    private String count(String where) {
        return Phone.value("SELECT count(*) FROM bookpage WHERE " + where);
    }

    @Test
    public void launcherCreatesDatabaseThenMenuListsGroups() throws Exception {
        p = Phone.start();
        assertTrue(p.front() instanceof menu);
        assertEquals("14", count("bookId=1"));
        ViewGroup g = rows(menu.mostCurrent._svgroups);
        assertEquals(1, g.getChildCount());
        assertEquals(GROUP, ((TextView) g.getChildAt(0)).getText().toString());
        // A positive height shows the row was sized by layout rather than left at zero.
        assertTrue(g.getChildAt(0).getLayoutParams().height > 0);
        // a later start opens the existing database instead of making a new one
        main._dbsql.ExecNonQuery("UPDATE bookpage SET fav=1 WHERE id=3");
        p = Phone.start();
        assertTrue(p.front() instanceof menu);
        assertEquals("1", count("fav=1"));
    }

    @Test
    public void groupTapListsItsBooksAndBookTapOpensContent() throws Exception {
        p = Phone.start();
        p.tap(rows(menu.mostCurrent._svgroups).getChildAt(0));
        assertTrue(p.front() instanceof books);
        // The menu hands the tapped group's id to the books screen as an extra.
        assertEquals(1, menu._bookintent.GetExtra("groupId"));
        assertEquals(GROUP, text("lbltitle"));
        ListView lv = p.view("lvbooks");
        assertEquals(1, lv.getCount());
        // The list item's value is the book id, not its title.
        assertEquals(1, lv.getItemAtPosition(0));
        p.tap(p.view("btnback"));
        assertTrue(p.front() instanceof menu);
        p.openBook();
        assertTrue(p.front() instanceof content);
        assertEquals(1, books._contentintent.GetExtra("bookId"));
        assertEquals(BOOK, books._contentintent.GetExtra("contentTitle"));
        assertEquals(BOOK, text("lbltitle"));
        assertEquals(1, content._bookid);
    }

    /**
     * Opens a marked-pages list from the menu, checks its title and row count, picks row pos and
     * expects that page's number in content. The static flag named by flag must then be true, and
     * btnlist must lead back to the list rather than the menu.
     */
    private void openFromList(String btn, Class<?> list, String flag, String title, int n, int pos, String page) throws Exception {
        p.tap(p.view(btn));
        assertEquals(list, p.front().getClass());
        assertEquals(title, text("lbltitle"));
        assertEquals(n, ((ListView) p.view("lvfavorites")).getCount());
        p.pick(p.view("lvfavorites"), pos);
        assertTrue(p.front() instanceof content);
        // Reads the public static boolean by reflection, hence the null instance.
        assertTrue(list.getField(flag).getBoolean(null));
        assertEquals(page, text("lblpnum"));
        p.tap(p.view("btnlist"));
        assertEquals(list, p.front().getClass());
        p.tap(p.view("btnback"));
        assertTrue(p.front() instanceof menu);
    }

    @Test
    public void favoritesAndBookmarksOpenMarkedPagesAndContentListReturns() throws Exception {
        p = Phone.start();
        p.tap(p.view("btnfavorites"));
        // With no page marked, the favorites button is expected to raise this toast.
        assertEquals("لا توجد صفحات في المفضلة", ShadowToast.getTextOfLatestToast());
        p.tap(p.view("btnback"));
        main._dbsql.ExecNonQuery("UPDATE bookpage SET fav=1 WHERE id=3");
        main._dbsql.ExecNonQuery("UPDATE bookpage SET bookmark=1 WHERE id IN (5, 7)");
        openFromList("btnfavorites", favorites.class, "_isfromfav", "المفضلة", 1, 0, "3");
        // Two bookmarks are marked, so picking row 1 is expected to open the page numbered 7.
        openFromList("btnbookmarks", bookmarks.class, "_isfrombookmark", "العلامات", 2, 1, "7");
    }

    @Test
    public void contentSearchListsBookPagesWithKeyColouredAndKeepsThem() throws Exception {
        p = Phone.start();
        p.openBook();
        ask("الفهم");
        assertTrue(p.front() instanceof search);
        // A search started from content is limited to the open book, id 1.
        assertEquals(1, search._bkid);
        assertEquals("نتائج البحث عن «الفهم»: 3", search.mostCurrent._lbltitle.getText());
        ViewGroup r = rows(search.mostCurrent._svresults);
        assertEquals(3, r.getChildCount());
        TextView t = (TextView) r.getChildAt(1);
        Spanned s = (Spanned) t.getText();
        ForegroundColorSpan[] red = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(s.toString().indexOf("الفهم"), s.getSpanStart(red[0]));
        // The red span covers exactly the key: it starts where the key first occurs and ends five
        // characters later, the key's length.
        assertEquals(s.toString().indexOf("الفهم") + 5, s.getSpanEnd(red[0]));
        assertEquals(Color.RED, red[0].getForegroundColor());
        // The page text is changed before leaving, so the row count checked on return reflects the
        // results kept from the earlier search.
        main._dbsql.ExecNonQuery("UPDATE bookpage SET _text='x' WHERE id=3");
        p.tap(t);
        assertTrue(p.front() instanceof content);
        assertTrue(search._isfromsearch);
        // Row 1 of the results is expected to open page 5.
        assertEquals("5", text("lblpnum"));
        p.tap(p.view("btnlist"));
        assertTrue(p.front() instanceof search);
        assertEquals(3, rows(search.mostCurrent._svresults).getChildCount());
    }

    @Test
    public void menuSearchWarnsOfEmptyTextElseSearchesAllBooks() throws Exception {
        p = Phone.start();
        // Input of only spaces keeps the menu in front and shows an alert instead of searching.
        ask("   ");
        assertTrue(p.front() instanceof menu);
        assertEquals("يرجى ادخال عبارة البحث", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        searchfull._clearresult = false;
        ask(" \u06a9ث\u06ccر ");
        assertTrue(p.front() instanceof searchfull);
        // The padded input is expected to be stored trimmed, with the two escaped letters turned
        // into the characters of this key.
        assertEquals("كثير", content._searchkey);
        ViewGroup r = rows(searchfull.mostCurrent._svresults);
        assertEquals(2, r.getChildCount());
        View item = r.getChildAt(1);
        WebView wv = item.findViewById(R.id.wv1);
        // Full search renders each hit as HTML in a web view, wrapping the key in a red span.
        assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("ال<span style='color:red'>كثير</span> المنقطع"));
        TextView pg = item.findViewById(R.id.pgnum);
        assertEquals(BOOK + " - الصفحة 11", pg.getText().toString());
        p.tap(pg);
        assertTrue(p.front() instanceof content);
        assertTrue(searchfull._isfromsearchfull);
        assertEquals("11", text("lblpnum"));
    }

    @Test
    public void aboutShowsAboutPageAndBackReturnsToMenu() throws Exception {
        p = Phone.start();
        p.tap(p.view("btnabout"));
        assertTrue(p.front() instanceof about);
        assertEquals("حول التطبيق", text("lbltitle"));
        assertEquals("file:///android_asset/about.html", shadowOf((WebView) p.view("wvabout")).getLastLoadedUrl());
        // The bundled page is read straight from the assets to check its content, since the web
        // view only records the loaded URL.
        assertTrue(new String(RuntimeEnvironment.getApplication().getAssets().open("about.html").readAllBytes()).contains("الشروحات"));
        p.tap(p.view("btnback"));
        assertTrue(p.front() instanceof menu);
    }
}
