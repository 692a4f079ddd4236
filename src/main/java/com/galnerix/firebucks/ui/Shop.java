/*
 * Shows one product's shop screen. onCreate reads the product's id, image URL, name, info link and
 * header colour from the launching Intent and uses them to fill the header. It then fetches that
 * product's items into a two-column grid. The coin balance comes from the "firebucks" preferences.
 * The adapter starts with an empty list and is handed the server's list later, from the Retrofit
 * callback. An empty server list shows the placeholder layout instead.
 */
package com.galnerix.firebucks.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerix.firebucks.MainActivity;
import com.galnerix.firebucks.R;
import com.galnerix.firebucks.adapter.ShopListAdapter;
import com.galnerix.firebucks.api.ApiClient;
import com.galnerix.firebucks.api.RetrofitAPI;
import com.galnerix.firebucks.modals.ShopListModal;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Shop extends AppCompatActivity {

    /**
     * Replaced wholesale by the response list; until then the adapter holds the empty list created
     * in onCreate.
     */
    List<ShopListModal> itemList;
    RecyclerView recyclerView;
    ShopListAdapter shopAdapter;
    TextView coins;
    SharedPreferences pref;
    LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        coins = findViewById(R.id.coins);

        pref = getApplicationContext().getSharedPreferences("firebucks", Context.MODE_PRIVATE);
        if (pref.contains("golds")) {
            // The balance is stored as a string and parsed as an int, so a stored value that is
            // not a decimal integer throws NumberFormatException; without the key the text keeps
            // its layout default.
            coins.setText(MainActivity.decimal(Integer.parseInt(pref.getString("golds", ""))));
        }

        linearLayout = findViewById(R.id.layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            super.onBackPressed();
        });

        // ID, PROD_URL, PROD_NAME and HEX are all dereferenced with isEmpty() below, so the
        // launching Intent must supply each one; a missing extra is null and throws
        // NullPointerException.
        String id = getIntent().getStringExtra("ID");
        String prodUrl = getIntent().getStringExtra("PROD_URL");
        String prodName = getIntent().getStringExtra("PROD_NAME");
        String info = getIntent().getStringExtra("INFO");

        TextView prodNameTop = findViewById(R.id.prodnametop);

        CardView infoBtn = findViewById(R.id.info_btn);
        TextView infoBtnId = findViewById(R.id.info_btn_id);
        // The info button appears when the image URL is non-empty, and its click hands the INFO
        // string, parsed as a URI, to whatever app handles ACTION_VIEW.
        if (!prodUrl.isEmpty()) {
            infoBtnId.setVisibility(View.VISIBLE);
            infoBtn.setVisibility(View.VISIBLE);
            infoBtn.setOnClickListener(view -> {
                Uri site = Uri.parse(info);
                Intent infoIntent = new Intent(Intent.ACTION_VIEW, site);
                startActivity(infoIntent);
            });
        }

        if (!prodName.isEmpty()) {
            prodNameTop.setText(prodName);
            toolbar.setTitle(prodName);
        }

        if (!prodUrl.isEmpty()) {
            ImageView prodimg = findViewById(R.id.prodimg);
            Picasso.get()
                    .load(prodUrl)
                    .into(prodimg);
        }

        String hex = getIntent().getStringExtra("HEX");
        if (!hex.isEmpty()) {
            View topv = findViewById(R.id.relotop);
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" (e.g. "#FF8800") and
            // throws IllegalArgumentException for anything else.
            topv.setBackgroundColor(Color.parseColor(hex));
        }

        itemList = new ArrayList<>();

        recyclerView = findViewById(R.id.recyle);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        shopAdapter = new ShopListAdapter(Shop.this, itemList);
        recyclerView.setAdapter(shopAdapter);

        RetrofitAPI api = ApiClient.getClient().create(RetrofitAPI.class);
        // With an empty id no request is made, so the grid stays empty and the placeholder stays
        // hidden.
        if (!id.isEmpty()) {
            api.getShopList(id).enqueue(new Callback<List<ShopListModal>>() {
                @Override
                public void onResponse(Call<List<ShopListModal>> call, Response<List<ShopListModal>> response) {
                    // A null body, as with an error status, leaves the screen unchanged.
                    if (response.body() == null) {

                    } else {
                        if (response.body().isEmpty()) {
                            linearLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Retrofit delivers this callback on the main thread on Android, so
                            // the adapter can be updated directly.
                            itemList = response.body();
                            shopAdapter.setItemList(itemList);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ShopListModal>> call, Throwable t) {
                    // Network and parsing failures are reported only as a short toast with the
                    // exception message.
                    Toast.makeText(Shop.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
