/*
 * Rankings screen tests. The monthly and weekly rankings come from topm.php and topw.php over the
 * seed's earnings, dated from the fixed clock. The countdown comes from givs.php.
 */
package com.galnerix.firebucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galnerix.firebucks.stub.Host;
import com.galnerix.firebucks.ui.TopList;

import org.junit.Test;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

public class TopListTest extends ScreenTest {

    private TopList open() throws Exception {
        TopList top = Host.launch(TopList.class, null);
        // Waits until the progress bar is gone, meaning the first load has finished.
        Host.waitFor(() -> top.findViewById(R.id.bar).getVisibility() != android.view.View.VISIBLE);
        return top;
    }

    @Test
    public void rankingsOfMonthAndWeekWithCountdown() throws Exception {
        TopList top = open();
        List<String> texts = Host.texts(top);
        // The last six texts are two ranking rows, each made of rank, name and gold.
        assertEquals(List.of("1", "Player One", "7,500", "2", "mira", "6,500"), texts.subList(texts.size() - 6, texts.size()));
        assertTrue(texts.toString(), texts.contains("15 days 11 hours"));

        // The week starts on Monday 14 December at 00:00. Only earnings from then on count, which
        // reverses the order.
        Host.tap(top, "This week");
        // The list reloads, so the weekly total of 6,000 marks that the new rows have arrived.
        Host.waitFor(() -> Host.texts(top).contains("6,000"));
        texts = Host.texts(top);
        assertEquals(List.of("1", "mira", "6,000", "2", "Player One", "5,100"), texts.subList(texts.size() - 6, texts.size()));
    }

    @Test
    public void monthWithoutEarningsShowsEmptyState() throws Exception {
        // With reset dating the seed from this clock, the month's window covers only the last 30
        // minutes, and no seeded earning falls within it.
        server.clock = Clock.fixed(Instant.parse("2027-01-01T00:30:00Z"), ZoneId.of("UTC"));
        server.reset();
        assertTrue(Host.texts(open()).contains(app.getString(R.string.empty)));
    }
}
