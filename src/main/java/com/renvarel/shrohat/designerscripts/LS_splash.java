/*
 * Stretches the splash image over the screen's full width and height from the origin after scaling
 * all views, so the image's scaled size is replaced.
 */
package com.renvarel.shrohat.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Splash image fills the screen
(views.get("imgsplash").vw).setLeft((int)(0));
(views.get("imgsplash").vw).setWidth((int)(width*1.0 -0.0));
(views.get("imgsplash").vw).setTop((int)(0));
(views.get("imgsplash").vw).setHeight((int)(height*1.0 -0.0));
}
}
