/*
 * Lays out one page item after scaling all views: the panel spans the full width, and the web view
 * is inset by 5 scaled units on the top, left and right.
 */
package com.renvarel.shrohat.designerscripts;

public class LS_allpageitem {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height , float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		views.get("pnl1").vw.setWidth((int)((100d * width / 100d)));
views.get("wv1").vw.setTop((int)(5d * scale));
views.get("wv1").vw.setLeft((int)(5d * scale));
views.get("wv1").vw.setWidth((int)((100d * width / 100d) - (5d * scale) - (5d * scale)));
views.get("pgnum").vw.setLeft((int)((50d * width / 100d) - (views.get("pgnum").vw.getWidth() / 2)));
// This reads the web view's top and height, so it must run after the lines that place it; top 5,
// height 300 and scale 2 put the page number at 315.
views.get("pgnum").vw.setTop((int)(views.get("wv1").vw.getTop()+ views.get("wv1").vw.getHeight() + (5d * scale)));

		
    }
}
