/*
 * Binds a ranking list to rows of a RecyclerView: onCreateViewHolder inflates the toplist layout,
 * MyviewHolder looks up its four views once, and onBindViewHolder fills them from the TopModal at
 * that position. The list lives in itemList and is swapped whole by setItemList, which rebinds
 * every row. avatar and CircleTransform are static so that other screens, such as UserProfile, can
 * draw the same round avatar: either a Picasso load cropped to a circle, or a round drawable
 * holding a letter when the URL is the text "null".
 */
package com.galnerix.firebucks.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.galnerix.firebucks.MainActivity;
import com.galnerix.firebucks.R;
import com.galnerix.firebucks.modals.TopModal;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

/**
 * Lists a ranking: each row shows the rank, the user's avatar, name and the gold earned.
 */
public class TopMAdapter extends RecyclerView.Adapter<TopMAdapter.MyviewHolder> {

    Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    List<TopModal> itemList;

    public TopMAdapter(Context context, List<TopModal> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Replaces the list and rebinds every row. mode tells the period ranked (1 the month, 0 the
     * week), which the rows don't show.
     */
    public void setItemList(List<TopModal> itemList, int mode) {
        // The list is replaced rather than copied, and every row is rebound because no per-item
        // difference is computed.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.toplist, parent, false);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        TopModal modal = itemList.get(position);

        // The rank comes from the position, so the list must arrive already sorted: position 0
        // shows "1".
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(modal.getUsername());
        // golds must parse as an int; for example, "12500" shows as "12,500" through
        // MainActivity.decimal.
        holder.golds.setText(MainActivity.decimal(Integer.parseInt(modal.getGolds())));
        avatar(holder.image, modal.getUrl(), modal.getUsername());
    }

    /**
     * Shows the image at url cropped round, or, when url is the text "null", the name's first
     * letter on a round colour.
     */
    public static void avatar(ImageView image, String url, String name) {
        // Only the exact text "null" selects the letter avatar, and url itself must not be null
        // for this comparison.
        if (!url.equals("null")) {
            Picasso.get()
                    .load(url)
                    .transform(new CircleTransform())
                    .into(image);
        } else {
            // The colour is picked at random on each call, so the same user's letter can change
            // colour between binds; name must be non-empty for charAt(0).
            int color = ColorGenerator.DEFAULT.getRandomColor();
            image.setImageDrawable(TextDrawable.builder()
                    .buildRound(String.valueOf(name.charAt(0)).toUpperCase(), color));
        }
    }

    @Override
    public int getItemCount() {
        if (itemList != null) {
            return itemList.size();
        }
        return 0;
    }

    /**
     * Crops an image to the largest centred circle.
     */
    public static class CircleTransform implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            // The side of the square is the shorter edge. For example, a 200x100 image gives size
            // 100 and is cropped from x 50, y 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            // createBitmap can return the source itself when the crop covers all of it, so the
            // source is recycled only when a new bitmap was made.
            if (squared != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // A circle centred at (r, r) with radius r touches all four edges of the size-by-size
            // bitmap.
            float r = size / 2f;
            new Canvas(bitmap).drawCircle(r, r, r, paint);
            // The squared copy is no longer needed once it has been drawn into the new bitmap.
            squared.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso uses this key to tell cached transformed images apart; a fixed value fits
            // because the crop has no parameters.
            return "circle";
        }
    }

    public static class MyviewHolder extends RecyclerView.ViewHolder {

        TextView rank, name, golds;
        ImageView image;

        public MyviewHolder(View view) {
            super(view);

            rank = view.findViewById(R.id.rank);
            name = view.findViewById(R.id.name);
            golds = view.findViewById(R.id.golds);
            image = view.findViewById(R.id.image);
        }
    }
}
