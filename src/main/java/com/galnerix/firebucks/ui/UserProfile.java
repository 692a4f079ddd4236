/*
 * Shows another user's profile entirely from intent extras, without a profile request. USERNAME,
 * TIME, GOLDS, REFS, TOTAL_F, TOTAL_G and IMG_URL fill the header, and each count is followed by
 * its label string. Only the task list is fetched, by USER_ID through getusertasks, and it is
 * handed to UserTasksAdapter when the body is not null.
 */
package com.galnerix.firebucks.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerix.firebucks.R;
import com.galnerix.firebucks.adapter.TopMAdapter;
import com.galnerix.firebucks.adapter.UserTasksAdapter;
import com.galnerix.firebucks.api.ApiClient;
import com.galnerix.firebucks.api.RetrofitAPI;
import com.galnerix.firebucks.modals.UserTasksModal;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Another user's profile, from the extras LastBuysAdapter sends, with the user's tasks below.
 */
public class UserProfile extends AppCompatActivity {

    UserTasksAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's back arrow acts like the system back key.
        toolbar.setNavigationOnClickListener(view -> super.onBackPressed());

        // The name is kept in a local variable because the avatar letter also uses it. A missing
        // count extra shows as the text "null" before its label, because Java string concatenation
        // turns null into that text.
        String username = getIntent().getStringExtra("USERNAME");
        ((TextView) findViewById(R.id.username)).setText(username);
        ((TextView) findViewById(R.id.time)).setText(getIntent().getStringExtra("TIME"));
        ((TextView) findViewById(R.id.golds)).setText(getIntent().getStringExtra("GOLDS") + " " + getString(R.string.gold));
        ((TextView) findViewById(R.id.refs)).setText(getIntent().getStringExtra("REFS") + " " + getString(R.string.refs));
        ((TextView) findViewById(R.id.total_f)).setText(getIntent().getStringExtra("TOTAL_F") + " " + getString(R.string.total_f));
        ((TextView) findViewById(R.id.total_g)).setText(getIntent().getStringExtra("TOTAL_G") + " " + getString(R.string.total_g));
        // IMG_URL must be present, because avatar compares it with "null"; username must be
        // non-empty for the letter fallback.
        TopMAdapter.avatar(findViewById(R.id.image), getIntent().getStringExtra("IMG_URL"), username);

        RecyclerView recyclerView = findViewById(R.id.recyle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list so the RecyclerView has an adapter before the
        // answer arrives.
        adapter = new UserTasksAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        RetrofitAPI api = ApiClient.getClient().create(RetrofitAPI.class);
        api.getusertasks(getIntent().getStringExtra("USER_ID")).enqueue(new Callback<List<UserTasksModal>>() {
            @Override
            public void onResponse(Call<List<UserTasksModal>> call, Response<List<UserTasksModal>> response) {
                // An error answer leaves the list empty.
                if (response.body() != null) {
                    adapter.setItemList(response.body());
                }
            }

            // On a network failure nothing is shown, and the list stays empty.
            @Override
            public void onFailure(Call<List<UserTasksModal>> call, Throwable t) {

            }
        });
    }
}
