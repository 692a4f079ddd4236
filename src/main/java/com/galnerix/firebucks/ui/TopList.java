/*
 * Shows a ranking list with two tabs and a countdown. onCreate starts the countdown request and
 * fills the list once through topm. It then wires the tabs so that position 0 reloads through topm
 * and position 1 through topw. Both loaders share itemList, the adapter and the bar, linearLayout
 * and recyclerView views, so the response that arrives last decides what is shown. The timer built
 * by gettime is cancelled in onDestroy.
 */
package com.galnerix.firebucks.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.galnerix.firebucks.BaseActivity;
import com.galnerix.firebucks.R;
import com.galnerix.firebucks.adapter.TopMAdapter;
import com.galnerix.firebucks.api.ApiClient;
import com.galnerix.firebucks.api.RetrofitAPI;
import com.galnerix.firebucks.modals.ProfilModal;
import com.galnerix.firebucks.modals.TopModal;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopList extends BaseActivity {

    TabLayout tabLayout;
    RecyclerView recyclerView;
    List<TopModal> itemList;
    TopMAdapter topAdapter;
    LinearLayout linearLayout;
    /**
     * Assigned only when gettime receives a non-null body; stays null if that request fails or
     * returns nothing.
     */
    CountDownTimer countDownTimer;
    TextView time;
    ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_list);

        time = findViewById(R.id.time);
        // This request and the list load below are independent and may finish in either order.
        gettime();

        itemList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyle);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        topAdapter = new TopMAdapter(TopList.this, itemList);
        recyclerView.setAdapter(topAdapter);

        linearLayout = findViewById(R.id.layout);
        bar = findViewById(R.id.bar);
        // The first load is made directly, because the listener attached below reacts only to
        // later selections.
        topm();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            super.onBackPressed();
        });

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Each tab hides the list and placeholder and shows the bar before loading, so
                // rows from the other tab are not visible meanwhile; other positions do nothing.
                switch (position) {
                    case 0:
                        bar.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        topm();
                        break;
                    case 1:
                        bar.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        topw();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void gettime() {
        RetrofitAPI api = ApiClient.getClient().create(RetrofitAPI.class);
        Call<ProfilModal> call = api.givs();
        call.enqueue(new Callback<ProfilModal>() {
            @Override
            public void onResponse(Call<ProfilModal> call, Response<ProfilModal> response) {
                if (response.body() == null) {

                } else {
                    ProfilModal post = response.body();
                    // getZ() is parsed as whole seconds and multiplied by the long 1000L so the
                    // product stays long: 3,000,000 s becomes 3,000,000,000 ms, beyond int range.
                    // A non-numeric value throws from parseInt. Ticks come every 100 ms.
                    countDownTimer = new CountDownTimer(Integer.parseInt(post.getZ()) * 1000L, 100) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long ms) {
                            // Worked example: ms = 90,061,000 gives days 1, hours 25 % 24 = 1,
                            // minutes 1501 % 60 = 1 and seconds 90061 % 60 = 1, and takes the last
                            // branch, showing days and hours.
                            long days = ms / 86400000;
                            long hours = (ms / (60 * 60 * 1000)) % 24;
                            long minutes = (ms / (60 * 1000)) % 60;
                            long seconds = (ms / 1000) % 60;

                            // The thresholds are inclusive: exactly 60,000 ms takes the seconds
                            // branch and exactly 86,400,000 ms the hours branch.
                            if (ms <= 60000) {
                                // Under a minute left: seconds only
                                time.setText(seconds + " " + getString(R.string.k20));
                            } else if (ms <= 3600000) {
                                // Under an hour left: minutes and seconds
                                time.setText(minutes + " " + getString(R.string.k21) + seconds + " " + getString(R.string.k20));
                            } else if (ms <= 86400000) {
                                // Under a day left: hours and minutes
                                time.setText(hours + " " + getString(R.string.k23) + minutes + " " + getString(R.string.k22));
                            } else {
                                // A day or more left: days and hours
                                time.setText(days + " " + getString(R.string.k25) + hours + " " + getString(R.string.k24));
                            }

                        }

                        // At zero the text keeps its last tick and nothing is reloaded.
                        @Override
                        public void onFinish() {
                        }
                    };
                    countDownTimer.start();
                }
            }

            // A failed request leaves the time text at its layout default and countDownTimer null.
            @Override
            public void onFailure(Call<ProfilModal> call, Throwable t) {

            }
        });
    }

    /**
     * Stops the countdown with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the countdown request never delivered a body; cancelling stops onTick from
        // writing to this screen's view after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Loads the list for tab position 1 through a fresh ApiClient instance and passes it to the
     * adapter with flag 0; an empty list swaps the bar for the placeholder.
     */
    public void topw() {
        Call<List<TopModal>> call = ApiClient.getClient().create(RetrofitAPI.class).topw();
        call.enqueue(new Callback<List<TopModal>>() {
            @Override
            public void onResponse(Call<List<TopModal>> call, Response<List<TopModal>> response) {
                // A null body leaves the bar visible and the list hidden, as the tab handler set
                // them before the call.
                if (response.body() == null) {

                } else {
                    if (response.body().isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);
                        bar.setVisibility(View.GONE);
                    } else {
                        itemList = response.body();
                        bar.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        topAdapter.setItemList(itemList, 0);
                    }
                }
            }

            // Failures are silent here, unlike in topm, and the bar stays visible.
            @Override
            public void onFailure(Call<List<TopModal>> call, Throwable t) {

            }
        });
    }

    /**
     * Follows the same flow as topw for the initial load and tab position 0, but takes its call
     * from getTopm(), passes flag 1 to the adapter, and toasts failures.
     */
    public void topm() {
        Call<List<TopModal>> call = getTopm();
        call.enqueue(new Callback<List<TopModal>>() {
            @Override
            public void onResponse(Call<List<TopModal>> call, Response<List<TopModal>> response) {
                if (response.body() == null) {

                } else {
                    if (response.body().isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);
                        bar.setVisibility(View.GONE);
                    } else {
                        itemList = response.body();
                        bar.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        topAdapter.setItemList(itemList, 1);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TopModal>> call, Throwable t) {
                Toast.makeText(TopList.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
