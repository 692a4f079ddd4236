/*
 * Buyer profile tests. A row of the latest purchases leads to its buyer's UserProfile, which shows
 * totals carried in the row's extras and the buyer's earnings, listed as tasks by
 * qgetusertasks.php.
 */
package com.galnerix.firebucks;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerix.firebucks.stub.Host;
import com.galnerix.firebucks.ui.Lists;
import com.galnerix.firebucks.ui.UserProfile;

import org.junit.Test;

import java.util.List;

public class UserProfileTest extends ScreenTest {

    @Test
    public void purchaseRowOpensBuyersProfileWithTasks() throws Exception {
        signIn("player@example.com");
        // "buys" selects the latest-purchases list.
        Lists lists = Host.launch(Lists.class, new Intent().putExtra("LIST", "buys"));
        Host.waitFor(() -> Host.texts(lists).contains("mira"));
        Host.tap(lists, "mira");
        UserProfile profile = (UserProfile) Host.next();
        RecyclerView tasks = profile.findViewById(R.id.recyle);
        // The buyer has three earnings, so three task rows mean they have all loaded.
        Host.waitFor(() -> tasks.getChildCount() == 3);

        List<String> texts = Host.texts(profile);
        // The totals come from the purchase row: gold, referrals, purchase count and gold earned,
        // with the days since joining counted from its server time.
        assertTrue(texts.toString(), texts.containsAll(List.of("mira", "300 gold", "5 referrals", "1 purchases",
                "7500 gold earned", "23 days since joining", "Rewarded ad", "2 hours", "6000", "1 months, 10 days")));
    }

    @Test
    public void taskWithUnreadableTimeShowsWithoutElapsedTime() throws Exception {
        // Only the first earning labelled "Rewarded ad" loses its time.
        server.set("earnings", "from", "Rewarded ad", "time", "");
        // Launched directly, with the extras that a purchase row's tap would pass.
        UserProfile profile = Host.launch(UserProfile.class, new Intent().putExtra("USER_ID", "2")
                .putExtra("USERNAME", "mira").putExtra("IMG_URL", "null"));
        RecyclerView tasks = profile.findViewById(R.id.recyle);
        Host.waitFor(() -> tasks.getChildCount() == 3);
        // The emptied row still shows its label and gold, and the other rows keep their elapsed
        // times.
        assertTrue(Host.texts(profile).containsAll(List.of("Rewarded ad", "6000", "Scratch card", "11 days")));
    }
}
