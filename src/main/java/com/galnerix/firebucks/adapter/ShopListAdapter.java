/*
 * Lists shop options with name, id and price, lets the user buy one from a bottom sheet, posts the
 * purchase through the API and reports the result in a dialog. Each bind also starts a Google
 * silent sign-in; success stores an ID token in the shared token field, which buy later sends.
 * Tapping a card builds a sheet whose layout and buy rule depend on the option's typo. The buy
 * button calls buy with the product id, option id, token and either typed text or "oid", and buy
 * blocks with a progress dialog until the enqueued call answers.
 */
package com.galnerix.firebucks.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnerix.firebucks.MainActivity;
import com.galnerix.firebucks.R;
import com.galnerix.firebucks.api.ApiClient;
import com.galnerix.firebucks.api.RetrofitAPI;
import com.galnerix.firebucks.modals.ShopBuyModal;
import com.galnerix.firebucks.modals.ShopListModal;
import com.galnerix.firebucks.ui.Login;
import com.safedk.android.utils.Logger;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.MyviewHolder> {

    /**
     * Shared by all rows and replaced by each successful silent sign-in; until one succeeds it is
     * null, and a purchase sends whatever value it holds at click time.
     */
    String token;
    /**
     * Set when a failed silent sign-in has sent the user to Login, so that the other rows' failures
     * do not send them again; cleared when a silent sign-in succeeds.
     */
    boolean toLogin;
    /**
     * Replaced on every bind, so it refers to the client created by the latest bind.
     */
    GoogleSignInClient mGoogleSignInClient;
    Context context;
    List<ShopListModal> itemList;

    public ShopListAdapter(Context context, List<ShopListModal> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setItemList(List<ShopListModal> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.listitems, parent, false);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        ShopListModal modal = itemList.get(position);

        holder.tvName.setText(modal.getLiName());
        holder.id.setText(modal.getId());
        // The price must be an integer string, since Integer.parseInt throws NumberFormatException
        // otherwise; the parsed value goes through MainActivity.decimal.
        holder.price.setText(MainActivity.decimal(Integer.parseInt(modal.getPrice())));

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso);

        // silentSignIn completes asynchronously, so the token is set some time after the row is
        // shown, not during this bind.
        Task<GoogleSignInAccount> task = mGoogleSignInClient.silentSignIn();
        // The casts require the context to be an Activity; listeners tied to an Activity are
        // removed when it stops, so a result arriving later is ignored.
        task.addOnSuccessListener((Activity) context, new OnSuccessListener<GoogleSignInAccount>() {
            @Override
            public void onSuccess(GoogleSignInAccount googleSignInAccount) {
                token = googleSignInAccount.getIdToken();
                toLogin = false;
            }
        }).addOnFailureListener( (Activity) context, e -> {
            // On failure the account is signed out and Login is started, once for all the bound
            // rows whose sign-in fails.
            if (!toLogin) {
                toLogin = true;
                mGoogleSignInClient.signOut();
                startActivity(context,
                        new Intent(context.getApplicationContext(), Login.class));
            }
        });

        holder.cardView.setOnClickListener(v -> {
            final BottomSheetDialog dialog;

            dialog = new BottomSheetDialog(context, R.style.Theme_Design_BottomSheetDialog);

            View sheetView;

            // Typo "1" uses bottom_sheet_lay2, whose id field the user fills; any other typo uses
            // bottom_sheet_lay and ignores the field's text.
            if(modal.getTypo().equals("1")) {
                sheetView = LayoutInflater.from(context)
                        .inflate(R.layout.bottom_sheet_lay2, null);
            } else {
                sheetView = LayoutInflater.from(context)
                        .inflate(R.layout.bottom_sheet_lay, null);
            }

            EditText id = sheetView.findViewById(R.id.id);
            TextView name = sheetView.findViewById(R.id.name);
            TextView price = sheetView.findViewById(R.id.price);
            TextView stock = sheetView.findViewById(R.id.stock);
            Button button = sheetView.findViewById(R.id.buybtn);

            name.setText(modal.getLiName());
            price.setText(context.getString(R.string.an6) + " " + MainActivity.decimal(Integer.parseInt(modal.getPrice())));

            // Stock "0" shows an7; every other value, including a non-numeric one, shows an8.
            if(modal.getLiStock().equals("0")) {
                stock.setText(context.getString(R.string.an7));
            } else {
                stock.setText(context.getString(R.string.an8));
            }

            button.setOnClickListener(v3 -> {
                if(modal.getTypo().equals("1")) {
                    // With typo "1" an empty field does nothing and leaves the sheet open;
                    // otherwise the typed text is sent as the option.
                    if (!id.getText().toString().isEmpty()) {
                        String option = id.getText().toString();
                        buy(modal.getProdId(), modal.getId(), token, option, modal.getLiName());
                        dialog.cancel();
                    }
                } else {
                    // Other typos send the fixed option "oid" and close the sheet at once.
                    buy(modal.getProdId(), modal.getId(), token, "oid", modal.getLiName());
                    dialog.cancel();
                }
            });

            dialog.setContentView(sheetView);
            dialog.show();
        });
    }

    /**
     * prodid and id come from the option's getProdId and getId; the progress dialog cannot be
     * dismissed by the user and closes only when the call answers or fails.
     */
    public void buy(String prodid, String id, String token, String option, String name) {
        ProgressDialog pr = new ProgressDialog(context);
        pr.setCancelable(false);
        pr.setCanceledOnTouchOutside(false);
        pr.setMessage(context.getString(R.string.an9));
        pr.show();
        retrofit2.Call<ShopBuyModal> call;

        RetrofitAPI service = ApiClient.getClient().create(RetrofitAPI.class);
        call = service.qgetshop(prodid, id, token, option);

        // Retrofit runs these callbacks on the Android main thread, so the dialogs can be touched
        // directly.
        call.enqueue(new retrofit2.Callback<ShopBuyModal>() {
            @Override
            public void onResponse(retrofit2.Call<ShopBuyModal> call, retrofit2.Response<ShopBuyModal> response) {
                Log.d("TAG","Response = " + itemList);

                pr.cancel();

                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(true);

                // A missing body leaves the alert with no message, yet it is still shown with its
                // OK button.
                if (response.body() != null) {
                    // Status "false" maps error 5010, 5011 and 5012 to an10, an11 and an12 and any
                    // other code to an13; every other status counts as success and names the item
                    // before an14.
                    if(response.body().getStatus().equals("false")) {
                        switch (response.body().getError()) {
                            case "5010":
                                alertDialog.setMessage(context.getString(R.string.an10));
                                break;
                            case "5011":
                                alertDialog.setMessage(context.getString(R.string.an11));
                                break;
                            case "5012":
                                alertDialog.setMessage(context.getString(R.string.an12));
                                break;
                            default:
                                alertDialog.setMessage(context.getString(R.string.an13));
                                break;
                        }
                    } else {
                        alertDialog.setMessage(name + " " + context.getString(R.string.an14));
                    }
                }

                alertDialog.setButton(context.getString(R.string.okey), (dialog, which) -> {
                    alertDialog.cancel();
                });

                alertDialog.show();
            }

            @Override
            public void onFailure(retrofit2.Call<ShopBuyModal> call, Throwable t) {
                // A network or conversion failure only logs and closes the progress dialog; no
                // alert is shown.
                Log.d("TAG","Response = " + t.toString());
                pr.cancel();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (itemList != null) {
            return itemList.size();
        }
        return 0;
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static class MyviewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView tvName, id, price;

        public MyviewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.name);
            id = view.findViewById(R.id.id);
            price = view.findViewById(R.id.price);
            cardView = view.findViewById(R.id.cardview);
        }
    }

}
