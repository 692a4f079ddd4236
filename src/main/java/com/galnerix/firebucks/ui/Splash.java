/*
 * Acts as the launch gate. onCreate builds a Google sign-in client that asks for an ID token and
 * email, and checkStatus queries the server when a network is reported. The approved value in the
 * reply picks the next step. "4" opens MainActivity if a Google account is already signed in and
 * Login if not. Any other value shows a blocking update dialog, and a null value recreates the
 * activity to ask again. Without a network nothing further happens and the splash layout stays up.
 */
package com.galnerix.firebucks.ui;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.galnerix.firebucks.BaseActivity;
import com.galnerix.firebucks.MainActivity;
import com.galnerix.firebucks.R;
import com.galnerix.firebucks.api.RetrofitAPI;
import com.galnerix.firebucks.modals.ProfilModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splash extends Activity {

    /**
     * Only configured in this class; nothing here signs in or out with it.
     */
    GoogleSignInClient mGoogleSignInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        if (isInternetAvailable(Splash.this)) {
            checkStatus();
        }
    }

    /**
     * Returns false only when there is no active network info; any non-null network counts as
     * available, connected or not, and only the log message differs.
     */
    public boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            Log.d(TAG, "no internet connection");
            return false;
        } else {

            if (netInfo.isConnected()) {
                Log.d(TAG, " internet connection available...");
            } else {
                Log.d(TAG, " internet connection");
            }

            return true;
        }
    }

    private void checkStatus() {
        // Each check builds its own Retrofit instance with a Gson converter against
        // BaseActivity.BASE_URL instead of the ApiClient used by Shop and TopList.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BaseActivity.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitAPI api = retrofit.create(RetrofitAPI.class);
        Call<ProfilModal> call = api.getguncel();
        call.enqueue(new Callback<ProfilModal>() {
            @Override
            public void onResponse(Call<ProfilModal> call, Response<ProfilModal> response) {
                ProfilModal post = response.body();
                // An error status or an empty body brings no approval value: it is told as a
                // failure is.
                if (post == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                String approved = post.getApproved();
                if (approved != null) {
                    if (approved.equals("4")) {
                        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(Splash.this);
                        if (account != null) {
                            // Even with zero delay the start is queued on the main looper, so
                            // MainActivity launches after this callback returns.
                            mHandler.postDelayed(mStartMainTask, 0);
                        } else {
                            startActivity(new Intent(getApplicationContext(), Login.class));
                        }
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(Splash.this).create();
                        // Neither back nor an outside touch closes the dialog, so OK is the only
                        // way out.
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setMessage(getString(R.string.notguncel));
                        alertDialog.setButton(getString(R.string.okey), (dialogInterface, i) -> {
                            Uri web = Uri.parse("https://app-update.example/update");
                            Intent intent = new Intent(Intent.ACTION_VIEW, web);
                            startActivity(intent);
                            alertDialog.dismiss();
                            // After the update page is handed to a viewer, finishAffinity closes
                            // this activity and those below it in its task.
                            finishAffinity();
                        });
                        alertDialog.show();
                    }
                } else {
                    // recreate() rebuilds the activity, so onCreate repeats the network check and
                    // the request; this loops for as long as the server sends a null approved
                    // value.
                    recreate();
                }
            }

            @Override
            public void onFailure(Call<ProfilModal> call, Throwable t) {
                // Failures, including the error responses routed here above, only show a toast
                // while the splash stays up.
                Toast.makeText(Splash.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created along with the activity on the main thread, so posted tasks run on the main looper.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mStartMainTask = () -> {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    };

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
