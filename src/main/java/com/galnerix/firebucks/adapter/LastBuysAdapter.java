/*
 * Binds recent purchase records into a list of cards, each showing the buyer's username, the an15
 * name text, a status icon, a picture or letter badge, and the time between the record's time and
 * its tarih. onBindViewHolder fills each holder that onCreateViewHolder inflated from
 * lastbuyslist. It then attaches a click handler that opens UserProfile with the buyer's fields
 * and a joined-time text built from getUserTime and getTarih. Both time texts use the same ladder
 * of seconds, minutes, hours, days and 30-day months, and setItemList swaps the whole list and
 * redraws every row.
 */
package com.galnerix.firebucks.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.galnerix.firebucks.R;
import com.galnerix.firebucks.modals.LastBuysModal;
import com.galnerix.firebucks.ui.UserProfile;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class LastBuysAdapter extends RecyclerView.Adapter<LastBuysAdapter.MyviewHolder> {

    Context context;
    List<LastBuysModal> itemList;

    public LastBuysAdapter(Context context, List<LastBuysModal> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Keeps the given list reference and calls notifyDataSetChanged, so every visible row is
     * rebound; no finer change is reported.
     */
    public void setItemList(List<LastBuysModal> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.lastbuyslist, parent, false);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        LastBuysModal modal = itemList.get(position);

        holder.username.setText(modal.getUsername());
        // The name is passed as a format argument to the an15 string, so an15 decides where it
        // appears.
        holder.name.setText(context.getString(R.string.an15, modal.getName()));

        // Status "1" shows the pending icon; any other value, including an empty one, shows the
        // done icon.
        if (itemList.get(position).getStatus().equals("1")) {
            holder.status.setImageDrawable(context.getDrawable(R.drawable.ic_pending));
        } else {
            holder.status.setImageDrawable(context.getDrawable(R.drawable.ic_done));
        }

        // The literal text "null", not a Java null, marks a buyer with no picture; any other value
        // is loaded by Picasso through TopMAdapter.CircleTransform.
        if (!modal.getUrl().equals("null")) {
            Picasso.get()
                    .load(modal.getUrl())
                    .transform(new TopMAdapter.CircleTransform())
                    .into(holder.image);
        } else {
            // Without a picture, a round badge shows the upper-cased first letter of the username
            // on a colour picked at random on each bind, so the username must have at least one
            // character.
            char text = modal.getUsername().charAt(0);
            ColorGenerator generator = ColorGenerator.DEFAULT;
            int color = generator.getRandomColor();
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(String.valueOf(text).toUpperCase(), color);
            holder.image.setImageDrawable(drawable);
        }

        // The handler is attached before the elapsed-time parsing below, so a row whose times fail
        // to parse still opens the profile.
        holder.cardView.setOnClickListener(v -> {
            Intent i = new Intent(context, UserProfile.class);
            i.putExtra("FROM", "normal");
            i.putExtra("USERNAME", modal.getUsername());
            i.putExtra("REFS", modal.getRefs());
            i.putExtra("GOLDS", modal.getGolds());
            i.putExtra("IMG_URL", modal.getUrl());
            i.putExtra("USER_ID", modal.getUserId());
            i.putExtra("TOTAL_F", modal.getTotal_f());
            i.putExtra("TOTAL_G", modal.getTotal_g());

            // The joined time compares getUserTime with getTarih, unlike the row text further
            // down, which uses getTime.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date datetime = null, date1 = null;

            try {
                // If either fails to parse, the profile opens without the TIME extra.
                datetime = fmt.parse(itemList.get(position).getUserTime());
                date1 = fmt.parse(itemList.get(position).getTarih());
            } catch (ParseException ex) {
                ex.printStackTrace();
                startActivity(context, i);
                return;
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(Objects.requireNonNull(datetime));

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(Objects.requireNonNull(date1));

            // Positive when the tarih is later than the user time; 90,000 ms gives minutes 1 and
            // picks the sz2 branch, while a negative gap stays in the seconds branch.
            long milliseconds1 = cal2.getTimeInMillis() - cal.getTimeInMillis();

            long minutes = milliseconds1 / 60000;
            long seconds = milliseconds1 / 1000;
            long hours = milliseconds1 / (60 * 60000);
            long da = milliseconds1 / (24 * 60 * 60000);
            // The L suffix makes the product long, since 2,592,000,000 ms for 30 days would
            // overflow int.
            long mo = milliseconds1 / (24L * 60 * 60000 * 30);
            // Days left over after whole 30-day months: 45 days gives mo 1 and daysLeft 15.
            long daysLeft = da - (mo * 30);

            // Each branch appends the joined string after the unit, so TIME reads as a count, a
            // unit string and then joined.
            if (milliseconds1 < 60000) {
                i.putExtra("TIME", seconds + " " +
                        context.getString(R.string.sz1) + " " + context.getString(R.string.joined));
            } else if (milliseconds1 < 60 * 60000) {
                i.putExtra("TIME", minutes + " " +
                        context.getString(R.string.sz2) + " " + context.getString(R.string.joined));
            } else if (milliseconds1 < 24 * 60 * 60000) {
                i.putExtra("TIME", hours + " " +
                        context.getString(R.string.sz3) + " " + context.getString(R.string.joined));
            } else if (milliseconds1 < 24L * 60 * 60000 * 30) {
                i.putExtra("TIME", da + " " +
                        context.getString(R.string.sz4) + " " + context.getString(R.string.joined));
            } else {
                i.putExtra("TIME", mo + " " +
                        context.getString(R.string.sz5) + ", " + daysLeft + " " +
                        context.getString(R.string.sz4) + " " + context.getString(R.string.joined));
            }

            startActivity(context, i);
        });

        // The row text measures getTime against getTarih with a new formatter on each bind.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date datetime = null, date1 = null;

        try {
            datetime = fmt.parse(itemList.get(position).getTime());
            date1 = fmt.parse(itemList.get(position).getTarih());
        } catch (ParseException ex) {
            // An unreadable time shows no elapsed time.
            ex.printStackTrace();
            // Clearing the text matters because holders are reused, and an earlier row's elapsed
            // time would otherwise stay visible.
            holder.date.setText("");
            return;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(Objects.requireNonNull(datetime));

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(Objects.requireNonNull(date1));

        long milliseconds1 = cal2.getTimeInMillis() - cal.getTimeInMillis();

        long minutes = milliseconds1 / 60000;
        long seconds = milliseconds1 / 1000;
        long hours = milliseconds1 / (60 * 60000);
        long da = milliseconds1 / (24 * 60 * 60000);
        long mo = milliseconds1 / (24L * 60 * 60000 * 30);
        long daysLeft = da - (mo * 30);

        if (milliseconds1 < 60000) {
            holder.date.setText(seconds + " " +
                    context.getString(R.string.sz1));
        } else if (milliseconds1 < 60 * 60000) {
            holder.date.setText(minutes + " " +
                    context.getString(R.string.sz2));
        } else if (milliseconds1 < 24 * 60 * 60000) {
            holder.date.setText(hours + " " +
                    context.getString(R.string.sz3));
        } else if (milliseconds1 < 24L * 60 * 60000 * 30) {
            holder.date.setText(da + " " +
                    context.getString(R.string.sz4));
        } else {
            // Past 30 days both parts show: 40 days, 3,456,000,000 ms, gives mo 1 and daysLeft 10.
            holder.date.setText(mo + " " +
                    context.getString(R.string.sz5) + ", " + daysLeft + " " +
                    context.getString(R.string.sz4));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until a list is set.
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

    /**
     * Looks up each view once when a row is inflated, so binds only set their contents.
     */
    public static class MyviewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView name, date, username;
        ImageView image, status;

        public MyviewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            username = view.findViewById(R.id.username);
            date = view.findViewById(R.id.date);
            image = view.findViewById(R.id.image);
            status = view.findViewById(R.id.status);
            cardView = view.findViewById(R.id.cardView);
        }
    }

}
