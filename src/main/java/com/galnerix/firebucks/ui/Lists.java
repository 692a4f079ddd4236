/*
 * Shows one of two server lists in a single RecyclerView, chosen once in onCreate from the LIST
 * extra. "earns" loads the signed-in user's earnings with its ID token, and any other value loads
 * everyone's recent purchases. Both paths share show, which builds a Retrofit callback that hides
 * the progress bar pr and then either hands the rows to the chosen adapter's setItemList or
 * reveals the empty-state layout.
 */
package com.galnerix.firebucks.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnerix.firebucks.BaseActivity;
import com.galnerix.firebucks.R;
import com.galnerix.firebucks.adapter.LastBuysAdapter;
import com.galnerix.firebucks.adapter.LastEarnAdapter;
import com.galnerix.firebucks.api.ApiClient;
import com.galnerix.firebucks.api.RetrofitAPI;
import com.galnerix.firebucks.databinding.ActivityListsBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list screen: the recent purchases of all users (extra LIST "buys") or the signed-in user's
 * earnings (LIST "earns"). The progress bar shows until the answer comes.
 */
public class Lists extends BaseActivity {

    ActivityListsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar's back arrow acts like the system back key.
        binding.toolbar.setNavigationOnClickListener(view -> super.onBackPressed());
        binding.recyle.setLayoutManager(new LinearLayoutManager(this));

        RetrofitAPI api = ApiClient.getClient().create(RetrofitAPI.class);
        // The constant comes first so that a missing extra counts as purchases rather than
        // throwing.
        if ("earns".equals(getIntent().getStringExtra("LIST"))) {
            binding.toolbar.setTitle(R.string.nav_earns);
            LastEarnAdapter adapter = new LastEarnAdapter(this, new ArrayList<>());
            binding.recyle.setAdapter(adapter);
            // getToken is null when no account is signed in, and the request is still sent with
            // that value.
            api.qgetlastearn(getToken()).enqueue(show(adapter::setItemList));
        } else {
            binding.toolbar.setTitle(R.string.nav_buys);
            LastBuysAdapter adapter = new LastBuysAdapter(this, new ArrayList<>());
            binding.recyle.setAdapter(adapter);
            api.qgetlastbuys().enqueue(show(adapter::setItemList));
        }
    }

    /**
     * Hides the progress bar, then hands the rows on, or shows the empty state when there are none.
     */
    private <T> Callback<List<T>> show(Consumer<List<T>> rows) {
        return new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                // The progress bar is hidden before anything else, so the spinner stops on every
                // answer, including an HTTP error.
                binding.pr.setVisibility(View.GONE);
                // An HTTP error gives a null body and ends in the same empty state as an empty
                // list.
                if (response.body() == null || response.body().isEmpty()) {
                    binding.layout.setVisibility(View.VISIBLE);
                } else {
                    rows.accept(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                // A network failure shows the empty state too, with no retry.
                binding.pr.setVisibility(View.GONE);
                binding.layout.setVisibility(View.VISIBLE);
            }
        };
    }
}
