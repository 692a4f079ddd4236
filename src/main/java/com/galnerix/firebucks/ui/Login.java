package com.galnerix.firebucks.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnerix.firebucks.MainActivity;
import com.galnerix.firebucks.R;
import com.galnerix.firebucks.api.ApiClient;
import com.galnerix.firebucks.api.RetrofitAPI;
import com.galnerix.firebucks.databinding.ActivityLoginBinding;
import com.galnerix.firebucks.modals.LoginModal;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen. The register card starts Google sign-in; the account's ID token is sent to
 * login.php, and on success the home screen opens.
 */
public class Login extends AppCompatActivity {

    private static final int RC_SIGN_IN = 9001;

    ActivityLoginBinding binding;
    GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The same options as Splash: an ID token for default_web_client_id plus the email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        binding.register.setOnClickListener(v ->
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(this, account -> login(account.getIdToken()))
                    .addOnFailureListener(this, e -> failed());
        }
    }

    private void login(String token) {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        RetrofitAPI api = ApiClient.getClient().create(RetrofitAPI.class);
        // No push service is set up, so device_token and array go empty.
        api.qlogin(token, "", deviceId, "").enqueue(new Callback<LoginModal>() {
            @Override
            public void onResponse(Call<LoginModal> call, Response<LoginModal> response) {
                if (response.body() != null && "true".equals(response.body().getStatus())) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                } else {
                    failed();
                }
            }

            @Override
            public void onFailure(Call<LoginModal> call, Throwable t) {
                failed();
            }
        });
    }

    /**
     * Signs the account out again, so that Splash does not route it to the home screen, and tells
     * the user.
     */
    private void failed() {
        mGoogleSignInClient.signOut();
        Toast.makeText(this, R.string.login_failed, Toast.LENGTH_LONG).show();
    }
}
