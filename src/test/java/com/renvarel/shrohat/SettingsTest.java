/*
 * Drives the app's settings screen under Robolectric through the Phone helper, opening it over a
 * book from either of two buttons. Each test checks that a control both writes its column of the
 * personalsetting table and redraws the screen: font toggles, font and display type images, the
 * font size seek bar and the colour button. The last test leaves settings and checks that the
 * content screen reloads its HTML with the new choices. Colour replies are queued through
 * ColorPickerDialog.answer before the button is tapped, because the stub's Show takes the queued
 * reply at once.
 */
package com.renvarel.shrohat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.*;

import anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog;
import anywheresoftware.b4a.keywords.Common.DialogResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Phone p;

    /**
     * Each test starts a fresh app and book, so the field p always refers to the current run.
     */
    private void open(String btn) throws Exception {
        p = Phone.start();
        p.openBook();
        settings(btn);
    }

    /**
     * For btnsettings the menu panel button is tapped first; any other id, such as btnsettings2,
     * is tapped directly. Either way the settings activity must end up in front.
     */
    private void settings(String btn) throws Exception {
        if (btn.equals("btnsettings"))
            p.tap(p.view("btnshowmenupanel"));
        p.tap(p.view(btn));
        assertTrue(p.front() instanceof settings);
    }

    /**
     * col is pasted into the SQL text, so it must be a bare column name.
     */
    private String saved(String col) {
        return Phone.value("SELECT " + col + " FROM personalsetting");
    }

    private void tap(String id) throws Exception {
        p.tap(p.view(id));
    }

    private boolean shown(String id) {
        return p.view(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Expects exactly one checked toggle when on is 1 to 6, and none when on is 0. For example,
     * assertToggles(0) fails if any of tb1 to tb6 is still checked.
     */
    private void assertToggles(int on) {
        for (int i = 1; i <= 6; i++)
            assertEquals("tb" + i, i == on, ((ToggleButton) p.view("tb" + i)).isChecked());
    }

    /**
     * With display type "1", imgdisabled3 and imgenabled4 are visible and imgenabled3 and
     * imgdisabled4 are not. Any other value, such as "0", expects the reverse.
     */
    private void assertDisplay(String type) {
        boolean one = type.equals("1");
        assertEquals(type, saved("displaytype"));
        assertEquals(!one, shown("imgenabled3"));
        assertEquals(one, shown("imgdisabled3"));
        assertEquals(one, shown("imgenabled4"));
        assertEquals(!one, shown("imgdisabled4"));
    }

    /**
     * With font type "1", imgenabled and imgdisabled2 are visible. Any other value expects the
     * other pair.
     */
    private void assertFontImages(String type) {
        boolean one = type.equals("1");
        assertEquals(type, saved("fonttype"));
        assertEquals(one, shown("imgenabled"));
        assertEquals(!one, shown("imgdisabled"));
        assertEquals(!one, shown("imgenabled2"));
        assertEquals(one, shown("imgdisabled2"));
    }

    /**
     * The colour is compared as the ARGB int of the button's ColorDrawable. The seek bar's maximum
     * must stay 45.
     */
    private void assertShown(int font, String display, int size, int colour) {
        assertToggles(font);
        assertDisplay(display);
        SeekBar bar = p.view("fontsize");
        assertEquals(size, bar.getProgress());
        assertEquals(45, bar.getMax());
        assertEquals("" + size, ((TextView) p.view("seekval")).getText().toString());
        assertEquals(colour, ((ColorDrawable) p.view("btn_fontcolor").getBackground()).getColor());
    }

    @Test
    public void openingRestoresSavedState() throws Exception {
        open("btnsettings2");
        // Fresh defaults: toggle 1, display type 0, size 16 and opaque black.
        assertShown(1, "0", 16, 0xFF000000);
        // Each row gives fonttype, displaytype, fontsize and fontcolor. -65536 is 0xFFFF0000
        // (opaque red) and -1 is 0xFFFFFFFF (opaque white).
        String[][] rows = {{"4", "1", "30", "-65536"}, {"0", "0", "9", "-1"}};
        for (String[] r : rows) {
            main._dbsql.ExecNonQuery("UPDATE personalsetting SET fonttype='" + r[0] + "', displaytype='" + r[1]
                    + "', fontsize=" + r[2] + ", fontcolor='" + r[3] + "'");
            // Leaving settings and reopening them makes the screen read the edited row again
            // instead of keeping its earlier state.
            p.back();
            settings("btnsettings");
            assertShown(Integer.parseInt(r[0]), r[1], Integer.parseInt(r[2]), Integer.parseInt(r[3]));
            // Restoring the screen must not write a different fonttype back.
            assertEquals(r[0], saved("fonttype"));
        }
    }

    @Test
    public void fontChoiceSavesNumberAndUnchecksOthers() throws Exception {
        open("btnsettings2");
        for (int i : new int[] {3, 6, 2, 5, 1, 4}) {
            tap("tb" + i);
            assertEquals("" + i, saved("fonttype"));
            assertToggles(i);
        }
        // tb4 is already checked, so this tap unchecks it. The saved value stays "4", but no
        // toggle is left checked.
        tap("tb4");
        assertEquals("4", saved("fonttype"));
        assertToggles(0);
        // Ids ending in 2 give type "0" and the rest give "1": lblfont2 gives 0, lblfont1 gives 1,
        // imgdisabled2 gives 0 and imgdisabled gives 1.
        for (String id : new String[] {"lblfont2", "lblfont1", "imgdisabled2", "imgdisabled"}) {
            tap(id);
            assertFontImages(id.endsWith("2") ? "0" : "1");
        }
    }

    @Test
    public void fontSizeSeekBarSavesAndShowsValue() throws Exception {
        open("btnsettings");
        SeekBar bar = p.view("fontsize");
        // The value 30 must reach both the fontsize column and the seekval label.
        bar.setProgress(30);
        p.follow();
        assertEquals("30", saved("fontsize"));
        assertEquals("30", ((TextView) p.view("seekval")).getText().toString());
    }

    @Test
    public void colourPickerSavesAndPaintsCancelKeeps() throws Exception {
        open("btnsettings2");
        // The queued reply is opaque blue. As a signed int 0xFF0000FF is -16776961, which is the
        // text stored in fontcolor.
        ColorPickerDialog.answer(DialogResponse.POSITIVE, 0xFF0000FF);
        tap("btn_fontcolor");
        assertEquals("-16776961", saved("fontcolor"));
        assertEquals(0xFF0000FF, ((ColorDrawable) p.view("btn_fontcolor").getBackground()).getColor());
        // A cancelled pick of red must leave both the stored colour and the button colour blue.
        ColorPickerDialog.answer(DialogResponse.CANCEL, 0xFFFF0000);
        tap("btn_fontcolor");
        assertEquals("-16776961", saved("fontcolor"));
        assertEquals(0xFF0000FF, ((ColorDrawable) p.view("btn_fontcolor").getBackground()).getColor());
    }

    @Test
    public void displayTypeSavesAndSwapsImages() throws Exception {
        open("btnsettings2");
        // Ids ending in 2 or 4 select type "1" and the others select "0": lbldisplaytype2 gives 1,
        // lbldisplaytype1 gives 0, imgdisabled4 gives 1 and imgdisabled3 gives 0.
        for (String id : new String[] {"lbldisplaytype2", "lbldisplaytype1", "imgdisabled4", "imgdisabled3"}) {
            tap(id);
            assertDisplay(id.endsWith("2") || id.endsWith("4") ? "1" : "0");
        }
    }

    /**
     * Reads the HTML most recently passed to loadDataWithBaseURL on wvcontent, as recorded by
     * Robolectric's shadow.
     */
    private String page() {
        android.webkit.WebView wv = p.view("wvcontent");
        return shadowOf(wv).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void backReopensContentWithNewSettings() throws Exception {
        // Chooses toggle 3, size 20, blue and display type 1, then leaves with btnback.
        open("btnsettings");
        tap("tb3");
        ((SeekBar) p.view("fontsize")).setProgress(20);
        ColorPickerDialog.answer(DialogResponse.POSITIVE, 0xFF0000FF);
        tap("btn_fontcolor");
        tap("lbldisplaytype2");
        Activity s = p.front();
        tap("btnback");
        assertTrue(s.isFinishing());
        assertTrue(p.front() instanceof content);
        assertEquals(1, content._bookid);
        assertEquals("رسالة في آداب القراءة", ((TextView) p.view("lbltitle")).getText().toString());
        String html = page();
        assertTrue(html.contains("algerialight.ttf") && html.contains("color:#0000f8"));
        // Display type 1 must produce the loadmore script and a disabled btnnext. The second round
        // below expects the opposite for type 0.
        assertTrue(html.contains("minFontSize: '20px'") && html.contains("loadmore"));
        assertFalse(p.view("btnnext").isEnabled());

        // The second round reopens settings through btnsettings2, picks toggle 6 and display type
        // 0, and leaves by the device back key instead of btnback.
        settings("btnsettings2");
        tap("tb6");
        tap("lbldisplaytype1");
        p.back();
        assertTrue(p.front() instanceof content);
        assertEquals(1, content._bookid);
        html = page();
        assertTrue(html.contains("araassaf-regular.ttf") && !html.contains("loadmore"));
        assertTrue(p.view("btnnext").isEnabled());
    }
}
