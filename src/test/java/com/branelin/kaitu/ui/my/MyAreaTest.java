package com.branelin.kaitu.ui.my;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screens of the My tab: opening it, tapping what the user sees, following to the next screen. */
@Config(qualifiers = "w400dp-h1400dp")
public abstract class MyAreaTest extends AppTestSupport {

    /** The main screen on its My tab. */
    static MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "我的");
        return main;
    }

    /** Taps the shown view with this text (popups included), or the clickable view holding it. */
    static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** The same within this part of a screen. */
    static void tap(View part, String text) {
        tapText(part, text);
    }

    /** The last screen of this class that the app started (waits for it); others started are passed over. */
    static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    /** That screen, created and shown. */
    static <T extends Activity> T open(Class<T> type) {
        T screen = Robolectric.buildActivity(type, started(type)).setup().get();
        idle();
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
