package com.galnerix.firebucks;

import androidx.appcompat.app.AppCompatActivity;

import com.galnerix.firebucks.api.ApiClient;
import com.galnerix.firebucks.api.RetrofitAPI;
import com.galnerix.firebucks.modals.TopModal;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;

import retrofit2.Call;

/**
 * Base of the app's screens that talk to the API with the signed-in account.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The API's address, ending in "/". A setting: the start and the tests point it at the server
     * stand-in.
     */
    public static String BASE_URL = "https://api.firebucks.example/";

    /**
     * The monthly ranking, which TopList shows on its first tab.
     */
    public Call<List<TopModal>> getTopm() {
        return ApiClient.getClient().create(RetrofitAPI.class).topm();
    }

    /**
     * The signed-in account's ID token, or null when no account is signed in.
     */
    public String getToken() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        return account == null ? null : account.getIdToken();
    }
}
