/*
 * Checks the Lists screen against the server data that ScreenTest provides. The cases cover the
 * purchases in order with their status icons, the earnings with label, age and signed amount, the
 * empty state for a user with no earnings, and rows with an empty time that still render and still
 * open UserProfile. Each case signs in through signIn, opens the screen with the LIST extra and
 * waits for the progress bar to go before reading texts.
 */
package com.galnerix.firebucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerix.firebucks.stub.Host;
import com.galnerix.firebucks.ui.Lists;
import com.galnerix.firebucks.ui.UserProfile;

import org.junit.Test;

import java.util.List;

public class ListsTest extends ScreenTest {

    private Lists open(String list) throws Exception {
        Lists lists = Host.launch(Lists.class, new Intent().putExtra("LIST", list));
        // Waiting for pr to leave VISIBLE marks that the answer has arrived, because show hides it
        // on both success and failure.
        Host.waitFor(() -> lists.findViewById(R.id.pr).getVisibility() != android.view.View.VISIBLE);
        return lists;
    }

    private static int statusIcon(RecyclerView rows, int row) {
        ImageView status = rows.getChildAt(row).findViewById(R.id.status);
        // The drawables are compared by the resource they were created from, through Robolectric's
        // shadow.
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void purchasesShowNewestFirstWithStatus() throws Exception {
        signIn("player@example.com");
        Lists lists = open("buys");
        // The toolbar title comes first, then each row's texts in order, so this list also fixes
        // the newest-first order of the rows.
        assertEquals(List.of("Purchases", "Player One", "bought 500 Game Credits", "30 minutes",
                "mira", "bought Gift Card $5", "2 days"), Host.texts(lists));
        RecyclerView rows = lists.findViewById(R.id.recyle);
        assertEquals(R.drawable.ic_pending, statusIcon(rows, 0));
        assertEquals(R.drawable.ic_done, statusIcon(rows, 1));
    }

    @Test
    public void earningsShowLabelAndAmount() throws Exception {
        signIn("player@example.com");
        Lists lists = open("earns");
        assertEquals(List.of("Earnings", "Daily bonus", "1 hours", "+100", "Gift card refund", "1 days", "+5000",
                "Offer completed", "14 days", "+2400"), Host.texts(lists));
        TextView refund = ((RecyclerView) lists.findViewById(R.id.recyle)).getChildAt(1).findViewById(R.id.name);
        // The second earnings row, the refund, must be drawn in the red colour.
        assertEquals(app.getColor(R.color.red), refund.getCurrentTextColor());
    }

    @Test
    public void noEarningsShowsEmptyState() throws Exception {
        signIn("kaan@example.com");
        assertTrue(Host.texts(open("earns")).contains(app.getString(R.string.empty)));
    }

    @Test
    public void unreadableTimesShowRowsAndOpenProfile() throws Exception {
        signIn("player@example.com");
        // The time of the earning with uniqid 7 is emptied, and the listed texts must still appear
        // afterwards.
        server.set("earnings", "uniqid", "7", "time", "");
        assertTrue(Host.texts(open("earns")).containsAll(List.of("Gift card refund", "+5000", "Offer completed", "14 days")));

        server.set("purchases", "item", "11", "time", "");
        server.set("users", "id", "2", "time", "");
        Lists buys = open("buys");
        assertTrue(Host.texts(buys).containsAll(List.of("mira", "bought Gift Card $5")));
        // Tapping the buyer's name must start UserProfile even though that user's time is empty.
        Host.tap(buys, "mira");
        assertEquals(UserProfile.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
