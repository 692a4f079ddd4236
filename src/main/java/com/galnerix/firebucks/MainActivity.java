package com.galnerix.firebucks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerix.firebucks.adapter.ShopAdapter;
import com.galnerix.firebucks.api.ApiClient;
import com.galnerix.firebucks.api.RetrofitAPI;
import com.galnerix.firebucks.databinding.ActivityMainBinding;
import com.galnerix.firebucks.modals.ProfilModal;
import com.galnerix.firebucks.modals.ShopModal;
import com.galnerix.firebucks.ui.Lists;
import com.galnerix.firebucks.ui.TopList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: the signed-in user's balance and the shop's products, with a bottom navigation to
 * the rankings, the recent purchases and the user's earnings.
 */
public class MainActivity extends BaseActivity {

    ActivityMainBinding binding;
    ShopAdapter shopAdapter;
    SharedPreferences pref;

    /**
     * The number with grouping separators, such as 1234567 as "1,234,567".
     */
    public static String decimal(int number) {
        return String.format("%,d", number);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pref = getApplicationContext().getSharedPreferences("firebucks", MODE_PRIVATE);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(shopAdapter);
        binding.frameContainer.addView(recyclerView);

        binding.swipeRefreshLayout.setOnRefreshListener(this::load);

        binding.navigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_top) {
                startActivity(new Intent(this, TopList.class));
            } else if (id == R.id.nav_buys || id == R.id.nav_earns) {
                startActivity(new Intent(this, Lists.class)
                        .putExtra("LIST", id == R.id.nav_buys ? "buys" : "earns"));
            }
            // Only home is a tab of this screen; the others open a screen of their own.
            return id == R.id.nav_home;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also on coming back from Shop, where a purchase may have lowered the balance.
        load();
    }

    /**
     * Loads the balance, which is kept under "golds" for Shop, and the products.
     */
    private void load() {
        RetrofitAPI api = ApiClient.getClient().create(RetrofitAPI.class);
        api.qgetprofil(getToken()).enqueue(new Callback<ProfilModal>() {
            @Override
            public void onResponse(Call<ProfilModal> call, Response<ProfilModal> response) {
                if (response.body() != null && response.body().getGolds() != null) {
                    String golds = response.body().getGolds();
                    pref.edit().putString("golds", golds).apply();
                    binding.coins.setText(decimal(Integer.parseInt(golds)));
                }
            }

            @Override
            public void onFailure(Call<ProfilModal> call, Throwable t) {

            }
        });
        api.getShop().enqueue(new Callback<List<ShopModal>>() {
            @Override
            public void onResponse(Call<List<ShopModal>> call, Response<List<ShopModal>> response) {
                binding.swipeRefreshLayout.setRefreshing(false);
                if (response.body() != null) {
                    shopAdapter.setItemList(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ShopModal>> call, Throwable t) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
