/*
 * Robolectric tests of the category screen, each opened through EventsTest.open so the launcher
 * builds the intent exactly as a user's tap would. The cards and card helpers find the recycler
 * view and the view holder bound at a position. The tests check the cards each key yields, the
 * empty list for an unknown key, the collapsing bar's title, the intents the card buttons start,
 * and the grid spacing offsets.
 */
package com.soltaria.souradeepdas.soltaria2k18;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the category screen, each reached from the launcher as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    static RecyclerView cards(event screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /**
     * Returns null when no view is bound at that position, so a test must only ask for cards that
     * have been laid out.
     */
    static eventAdapter.MyViewHolder card(event screen, int position) {
        return (eventAdapter.MyViewHolder) cards(screen).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void roboticsListsItsCardsWithTheirTextsAndPictures() throws InterruptedException {
        event screen = EventsTest.open(0);
        // Key 0 lists five cards, and the first one's text fields are checked one by one below.
        assertEquals(5, cards(screen).getAdapter().getItemCount());
        eventAdapter.MyViewHolder first = card(screen, 0);
        assertEquals("Robo War", first.title.getText().toString());
        assertEquals("Entry Fee =  ₹60", first.entryfee.getText().toString());
        assertEquals("Coordinator name: Aarav Sen", first.contname.getText().toString());
        assertTrue(first.details.getText().toString().startsWith("1st law"));
        ImageView backdrop = screen.findViewById(R.id.backdrop);
        // Glide loads off the main thread: idle the looper until both pictures arrive, or 2 s pass.
        for (int i = 0; i < 100 && (first.thumbnail.getDrawable() == null || backdrop.getDrawable() == null); i++) {
            // The sleep gives Glide's background thread time to finish, and idling the main looper
            // then delivers the decoded images to the views.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the loop stopped after 100 rounds rather than because both pictures arrived, these
        // assertions fail.
        assertNotNull(first.thumbnail.getDrawable());
        assertNotNull(backdrop.getDrawable());
    }

    @Test
    public void eachKeyGivesItsCategorysCount() {
        // Entry n is the expected card count for key n, covering keys 0 to 8.
        int[] counts = {5, 6, 3, 1, 1, 4, 5, 1, 1};
        for (int key = 0; key < counts.length; key++) {
            // The message names the key, so a failure shows which category's count is off.
            assertEquals("key " + key, counts[key], cards(EventsTest.open(key)).getAdapter().getItemCount());
        }
    }

    @Test
    public void keyOutsideTheCategoriesGivesAnEmptyList() {
        // Built by hand instead of through the launcher so the extra can carry key 9, one past the
        // keys the counts above cover.
        Intent intent = new Intent().putExtra("index", "9 Other");
        event screen = Robolectric.buildActivity(event.class, intent).setup().get();
        assertEquals(0, cards(screen).getAdapter().getItemCount());
    }

    @Test
    public void collapsingBarShowsTheTitleOnlyWhenFullyCollapsed() {
        event screen = EventsTest.open(3);
        AppBarLayout bar = screen.findViewById(R.id.appbar);
        CollapsingToolbarLayout collapsing = screen.findViewById(R.id.collapsing_toolbar);
        // Expanded, the title is a single space.
        assertEquals(" ", collapsing.getTitle().toString());
        // Collapsing without animation and then idling lets the offset change reach the screen
        // before the title is read.
        bar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.app_name), collapsing.getTitle().toString());
        bar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" ", collapsing.getTitle().toString());
    }

    @Test
    public void cardButtonsCallWhatsAppAndOpenTheRules() {
        event screen = EventsTest.open(2);
        eventAdapter.MyViewHolder second = card(screen, 1);

        // getNextStartedActivity takes intents off a queue, so each click is checked right after
        // it is made.
        second.call.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 9000000009", dial.getDataString());

        second.whatsapp.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp/.Conversation", chat.getComponent().flattenToShortString());
        assertEquals("+919000000009@s.whatsapp.net", chat.getStringExtra("jid"));
        // Where WhatsApp is not installed the tap tells so instead of crashing.
        shadowOf(screen.getApplication()).checkActivities(true);
        second.whatsapp.performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        // Checking is turned off again so the rules intent below is recorded rather than resolved.
        shadowOf(screen.getApplication()).checkActivities(false);

        second.ruleslink.performClick();
        Intent rules = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rules.getAction());
        assertEquals("http://fest.example/Soltaria/bridgetrix.pdf", rules.getDataString());
    }

    @Test
    public void inOpensTheExamplePage() {
        event screen = EventsTest.open(4);
        ((eventAdapter) cards(screen).getAdapter()).in(card(screen, 0).itemView);
        // Calling in directly with the first card's view must start a view intent for the example
        // page.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.example.com", view.getDataString());
    }

    /**
     * The tall screen qualifier makes the list lay out at least three cards, which the next
     * assertion confirms.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void gridSpacingGivesTheStatedOffsets() {
        event screen = EventsTest.open(1);
        assertTrue(cards(screen).getChildCount() >= 3);
        // Rows are left, top, right, bottom for positions 0 to 2 with two columns and spacing 20.
        // With edges, column 0 gets 20 left and 10 right, column 1 the mirror, and only the first
        // row gets a top of 20. Without edges the outer sides are 0, and only later rows get a top
        // of 20.
        int[][] withEdges = {{20, 20, 10, 20}, {10, 20, 20, 20}, {20, 0, 10, 20}};
        int[][] withoutEdges = {{0, 0, 10, 0}, {10, 0, 0, 0}, {0, 20, 10, 0}};
        for (int position = 0; position < 3; position++) {
            // The decoration is an inner class of event, so each instance is created from the
            // screen.
            assertArrayEquals(withEdges[position], offsets(screen.new GridSpacingItemDecoration(2, 20, true), screen, position));
            assertArrayEquals(withoutEdges[position], offsets(screen.new GridSpacingItemDecoration(2, 20, false), screen, position));
        }
    }

    /**
     * A fresh Rect and State are used for each call, and the sides are returned in the same order
     * as the tables above.
     */
    private static int[] offsets(RecyclerView.ItemDecoration decoration, event screen, int position) {
        Rect rect = new Rect();
        decoration.getItemOffsets(rect, card(screen, position).itemView, cards(screen), new RecyclerView.State());
        return new int[]{rect.left, rect.top, rect.right, rect.bottom};
    }
}
