/*
 * Shows shop products as coloured cards with a name, product id and image, and opens the Shop
 * screen for the tapped product. onBindViewHolder fills each holder from the item at its position
 * and tints both cards with the item's dex colour. It then sets a click handler that copies the
 * product's fields into Intent extras.
 */
package com.galnerix.firebucks.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerix.firebucks.R;
import com.galnerix.firebucks.modals.ShopModal;
import com.galnerix.firebucks.ui.Shop;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.MyviewHolder> {

    Context context;
    List<ShopModal> itemList;

    public ShopAdapter(Context context, List<ShopModal> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setItemList(List<ShopModal> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.shop_list, parent, false);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        holder.tvName.setText(itemList.get(position).getProdName());
        holder.id.setText(itemList.get(position).getProdId());

        // Picasso loads the image asynchronously into the reused ImageView, replacing any request
        // still pending for that view.
        Picasso.get().load(itemList.get(position).getProdImg()).into(holder.image);

        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else, so getDex must hold such a colour.
        holder.relativeLayout.setCardBackgroundColor(Color.parseColor(itemList.get(position).getDex()));
        holder.crd.setCardBackgroundColor(Color.parseColor(itemList.get(position).getDex()));

        holder.relativeLayout.setOnClickListener(v -> {
            Intent i = new Intent(context, Shop.class);
            // IMG and PROD_URL both carry the product image URL, and HEX passes the same colour
            // string used to tint the cards.
            i.putExtra("IMG", itemList.get(position).getProdImg());
            i.putExtra("HEX", itemList.get(position).getDex());
            i.putExtra("ID", itemList.get(position).getProdId());
            i.putExtra("PROD_URL", itemList.get(position).getProdImg());
            i.putExtra("PROD_NAME", itemList.get(position).getProdName());
            i.putExtra("PROD_USE", itemList.get(position).getProdUse());
            i.putExtra("INFO", itemList.get(position).getInfo());
            startActivity(context, i);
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

        CardView crd, relativeLayout;
        TextView tvName, id;
        ImageView image;

        public MyviewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.name);
            id = view.findViewById(R.id.id);
            image = view.findViewById(R.id.image);
            crd = view.findViewById(R.id.crd);
            relativeLayout = view.findViewById(R.id.relativeLayout);
        }
    }

}
