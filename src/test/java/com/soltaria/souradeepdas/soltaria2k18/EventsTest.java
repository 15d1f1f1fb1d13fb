/*
 * Robolectric tests of the launcher's hand-off to the category screen and of the way back through
 * Up. The open helper, which EventTest also uses, taps a launcher row, takes the intent the
 * launcher started and builds the event screen from it.
 */
package com.soltaria.souradeepdas.soltaria2k18;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher: choosing a category opens event with its key, and event's Up comes back. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /** Chooses row key on the launcher and opens the event screen with the intent it started. */
    static event open(int key) {
        // setup takes the launcher through create, start and resume, so the list is populated.
        Events events = Robolectric.buildActivity(Events.class).setup().get();
        ListView list = events.findViewById(R.id.list);
        // Passes the row's child view, which matches position key only while the list is
        // unscrolled and that row is on screen.
        list.performItemClick(list.getChildAt(key), key, list.getItemIdAtPosition(key));
        Intent started = shadowOf(events).getNextStartedActivity();
        // The screen is made visible so it gets a layout pass, and idling then runs any work it
        // posted.
        event screen = Robolectric.buildActivity(event.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void choosingACategoryStartsEventWithItsKey() {
        Intent started = open(6).getIntent();
        assertEquals(event.class.getName(), started.getComponent().getClassName());
        // Only the first space-separated token of the extra carries the key.
        assertEquals("6", started.getStringExtra("index").split(" ")[0]);
    }

    @Test
    public void upButtonStartsEvents() {
        event screen = open(0);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar shows Up as an ImageButton child, so every such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Events.class.getName(), started.getComponent().getClassName());
    }
}
