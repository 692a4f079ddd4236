/*
 * Checks the home screen. After sign-in, the balance shows grouped (12500 as "12,500"), is stored
 * under "golds" in the firebucks preferences, and the products are listed. Tapping a product
 * starts Shop with its ID, colour and image extras, and each bottom navigation item starts TopList
 * or Lists with LIST "buys" or "earns".
 */
package com.galnerix.firebucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.galnerix.firebucks.stub.Host;
import com.galnerix.firebucks.ui.Lists;
import com.galnerix.firebucks.ui.Shop;
import com.galnerix.firebucks.ui.TopList;

import org.junit.Test;

import java.util.List;

public class MainActivityTest extends ScreenTest {

    @Test
    public void homeShowsBalanceAndProductsAndOpensProduct() throws Exception {
        signIn("player@example.com");
        MainActivity main = Host.launch(MainActivity.class, null);
        // The test polls because the profile and shop requests answer asynchronously and in either
        // order.
        Host.waitFor(() -> Host.texts(main).containsAll(List.of("12,500", "Gift Cards", "Game Credits", "Mobile Top-up")));
        assertEquals("12500", app.getSharedPreferences("firebucks", Context.MODE_PRIVATE).getString("golds", null));

        Host.tap(main, "Game Credits");
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(Shop.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("ID"));
        assertEquals("#7C3AED", shop.getStringExtra("HEX"));
        assertTrue(shop.getStringExtra("PROD_URL").endsWith("img/game.png"));
    }

    @Test
    public void navigationOpensRankingsPurchasesAndEarnings() {
        // No sign-in is needed here, because navigation only starts screens and does not wait on
        // the server.
        MainActivity main = Host.launch(MainActivity.class, null);
        Host.tap(main, "Rankings");
        assertEquals(TopList.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Host.tap(main, "Purchases");
        Intent buys = shadowOf(app).getNextStartedActivity();
        assertEquals(Lists.class.getName(), buys.getComponent().getClassName());
        assertEquals("buys", buys.getStringExtra("LIST"));
        Host.tap(main, "Earnings");
        assertEquals("earns", shadowOf(app).getNextStartedActivity().getStringExtra("LIST"));
    }
}
