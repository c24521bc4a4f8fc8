/*
 * Lays out a settings screen after scaling all views: a background image covering the whole
 * screen, a centred title near the top, a button whose right edge sits at 99% of the width, and a
 * view filling the area from 10% to 99.5% of the height.
 */
package com.renvarel.shrohat.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_settings
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Background image fills the screen
(views.get("imgsettings").vw).setLeft((int)(0));
(views.get("imgsettings").vw).setWidth((int)((100.0)/(double)100*width -0));
(views.get("imgsettings").vw).setTop((int)(0));
(views.get("imgsettings").vw).setHeight((int)((100.0)/(double)100*height -0));
// lbltitle keeps its scaled height; only its top, width and centred left are set. At width 1080 it
// is 0.7027 * 1080 = 758.916, truncated to 758 wide, with left 540 - 379 = 161.
LayoutBuilder.scaleView(views.get("lbltitle"));
(views.get("lbltitle").vw).setTop((int)((100.0)/(double)100*height * 0.015));
(views.get("lbltitle").vw).setWidth((int)((100.0)/(double)100*width * 0.7027));
(views.get("lbltitle").vw).setLeft((int)((100.0)/(double)100*width *0.5 -(views.get("lbltitle").vw).getWidth()/2));
(views.get("btnback").vw).setWidth((int)((100.0)/(double)100*width * 0.1027));
(views.get("btnback").vw).setHeight((int)((100.0)/(double)100*height * 0.057800000000000004));
(views.get("btnback").vw).setLeft((int)((100.0)/(double)100*width * 0.99-(views.get("btnback").vw).getWidth()));
(views.get("btnback").vw).setTop((int)((100.0)/(double)100*height * 0.0304));
(views.get("scv1").vw).setLeft((int)((100.0)/(double)100*width * 0.01));
(views.get("scv1").vw).setWidth((int)((100.0)/(double)100*width * 0.99-(100.0)/(double)100*width * 0.01));
(views.get("scv1").vw).setTop((int)((100.0)/(double)100*height * 0.1));
(views.get("scv1").vw).setHeight((int)((100.0)/(double)100*height * 0.995-(100.0)/(double)100*height * 0.1));
}
}
