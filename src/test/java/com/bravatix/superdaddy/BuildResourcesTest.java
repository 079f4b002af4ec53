/*
 * Pins the generated id of the widget_card layout and checks that the app's resources, in the
 * expected package, map that id back to the same entry name.
 */
package com.bravatix.superdaddy;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    @Test
    public void pinnedLayoutIdResolvesInTheAppPackage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.bravatix.superdaddy", context.getPackageName());
        assertEquals(2131428570, R.layout.widget_card);
        assertEquals("widget_card", context.getResources().getResourceEntryName(2131428570));
    }
}
