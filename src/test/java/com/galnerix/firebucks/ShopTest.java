/*
 * Shop screen tests, run against the in-memory server. Each test opens a product by tapping its
 * name on MainActivity and follows the Shop that the tap starts. Purchases go through the item's
 * sheet and the answer dialog that follows it. Results are checked both in the texts the screen
 * shows and in the server's rows.
 */
package com.galnerix.firebucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerix.firebucks.stub.Host;
import com.galnerix.firebucks.ui.Login;
import com.galnerix.firebucks.ui.Shop;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ShopTest extends ScreenTest {

    /** Opens a product from the home screen, as the user does, and waits for its items or empty state. */
    private Shop open(String product) throws Exception {
        MainActivity main = Host.launch(MainActivity.class, null);
        // The product names appear only after the home screen's product list has loaded, so
        // tapping earlier would find nothing.
        Host.waitFor(() -> Host.texts(main).contains(product));
        Host.tap(main, product);
        // Host.next launches the activity that the tap started, so that it runs like a real
        // screen.
        Shop shop = (Shop) Host.next();
        RecyclerView grid = shop.findViewById(R.id.recyle);
        // A product with items fills the grid, and one without items shows the empty layout
        // instead, so waiting for either covers both cases.
        Host.waitFor(() -> grid.getChildCount() > 0 || shop.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        return shop;
    }

    /** Taps an item, then Buy on its sheet, and returns the answer's message. */
    private String buy(Shop shop, String item) throws Exception {
        Host.tap(shop, item);
        // The sheet is kept so that the wait below can tell the answer dialog apart from it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Host.tap(shop, "Buy");
        // The answer counts only once a different dialog is showing its OK button.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != sheet && Host.texts(shop).contains("OK"));
        List<String> texts = Host.texts(shop);
        Host.tap(shop, "OK");
        // The dialog's texts come after the screen's, and its last text is OK, so the message is
        // the text just before it.
        return texts.get(texts.size() - 2);
    }

    @Test
    public void productShowsItsItemsOrEmptyState() throws Exception {
        signIn("player@example.com");
        Shop shop = open("Gift Cards");
        // Prices are shown with grouping separators, so 5000 appears as "5,000".
        assertTrue(Host.texts(shop).containsAll(List.of("Gift Cards", "Gift Card $5", "5,000", "Gift Card $25", "25,000", "Gift Card $10")));
        Host.tap(shop, "Gift Card $10");
        assertTrue(Host.texts(shop).containsAll(List.of("Price: 10,000", "Out of stock")));

        // A second home screen is opened, and since Mobile Top-up has no items it shows the empty
        // text.
        assertTrue(Host.texts(open("Mobile Top-up")).contains(app.getString(R.string.empty)));
    }

    @Test
    public void buyingLowersBalanceAndStock() throws Exception {
        signIn("player@example.com");
        Shop shop = open("Gift Cards");
        assertEquals("Gift Card $5 was ordered. It will be delivered soon.", buy(shop, "Gift Card $5"));
        // The balance here is 12500, as refusedOrdersTellWhy shows, and 12500 - 5000 = 7500.
        assertEquals("7500", server.get("users", "id", "1", "golds"));
        // The server lowers the bought item's stock by one.
        assertEquals("9", server.get("items", "id", "11", "li_stock"));
    }

    @Test
    public void refusedOrdersTellWhy() throws Exception {
        signIn("player@example.com");
        Shop shop = open("Gift Cards");
        // 25,000 is more than the 12,500 balance, so the server refuses with 5010.
        assertEquals(app.getString(R.string.an10), buy(shop, "Gift Card $25"));
        assertEquals(app.getString(R.string.an11), buy(shop, "Gift Card $10"));
        // Neither refused order changes the balance.
        assertEquals("12500", server.get("users", "id", "1", "golds"));
    }

    @Test
    public void optionItemNeedsItsFieldFilled() throws Exception {
        signIn("player@example.com");
        Shop shop = open("Game Credits");
        Host.tap(shop, "500 Game Credits");
        Dialog sheet = ShadowDialog.getLatestDialog();
        Host.tap(shop, "Buy");
        // With the field empty, Buy leaves the sheet showing.
        assertTrue(sheet.isShowing());

        ((EditText) sheet.findViewById(R.id.id)).setText("PLAYER-77");
        Host.tap(shop, "Buy");
        // The balance goes from 12500 to 10500, which means this item costs 2000.
        Host.waitFor(() -> "10500".equals(server.get("users", "id", "1", "golds")));
        // The purchase keeps the text that was typed as its option.
        assertEquals("21", server.get("purchases", "option", "PLAYER-77", "item"));
    }

    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        // No account is signed in here.
        open("Gift Cards");
        assertEquals(Login.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent it returns, so null here means no second
        // start was queued.
        assertNull("one Login for all the rows", shadowOf(app).getNextStartedActivity());
    }
}
