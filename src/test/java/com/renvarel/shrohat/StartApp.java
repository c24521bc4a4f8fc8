package com.renvarel.shrohat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command: starts the app from the launcher and prints the screen now in front.
 * Left out of the default test run; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Phone phone = Phone.start();
        System.out.println("Screen in front: " + phone.front().getClass().getSimpleName());
        for (String text : phone.texts())
            System.out.println("  " + text);
    }
}
