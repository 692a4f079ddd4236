/*
 * Binds each UserTasksModal in a list to a row inflated from R.layout.earnlist, filling a name, a
 * golds value and an elapsed-time label. RecyclerView calls onCreateViewHolder to build rows, and
 * MyviewHolder caches each row's three TextViews. It then calls onBindViewHolder to fill a row for
 * each position. setItemList swaps the list and redraws every row, and getItemCount reads the same
 * list, so the list and the adapter must change together.
 */
package com.galnerix.firebucks.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerix.firebucks.R;
import com.galnerix.firebucks.modals.UserTasksModal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class UserTasksAdapter extends RecyclerView.Adapter<UserTasksAdapter.MyviewHolder> {
    /**
     * Held by reference as passed in; a null list shows zero rows instead of failing.
     */
    List<UserTasksModal> itemList;
    Context context;

    public UserTasksAdapter(Context context, List<UserTasksModal> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setItemList(List<UserTasksModal> itemList) {
        this.itemList = itemList;
        // Rebinds all rows, since no per-item change notifications are sent.
        notifyDataSetChanged(); // Update the adapter
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.earnlist, parent, false);
        return new MyviewHolder(itemView);
    }

    public static class MyviewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per row view, so binding never calls findViewById again.
         */
        TextView name, golds,date;

        public MyviewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            golds = view.findViewById(R.id.golds);
            date=view.findViewById(R.id.date);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Every Latin "i" in the sender text is replaced with the dotless "ı" before display.
        holder.name.setText(itemList.get(position).getFrom().replaceAll("i", "ı"));
        holder.golds.setText(itemList.get(position).getGolds());
        Date date1 = null;
        Date date2 = null;
        String ds1 = itemList.get(position).getTime();
        String ds2 = itemList.get(position).getTarih();
        // Both strings must match "yyyy-MM-dd HH:mm:ss" and are read in the device's default time
        // zone. If either fails to parse, the row shows no elapsed time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date1 = format.parse(ds1);
            date2 = format.parse(ds2);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.date.setText("");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Objects.requireNonNull(date1));
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(Objects.requireNonNull(date2));
        long milis1 = calendar.getTimeInMillis();
        long milis2 = calendar1.getTimeInMillis();
        // Elapsed milliseconds from getTime() to getTarih(). Each unit below is an integer
        // division of this value, so results truncate; for example, 5,400,000 ms gives 90 minutes
        // and 1 hour.
        long diff = milis2 - milis1;
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diff / (24 * 60 * 60 * 1000);
        // The 30L makes this product a long: 30 days is 2,592,000,000 ms, which is past the int
        // maximum, so int arithmetic would overflow. Months here are fixed 30-day blocks.
        long diffMonths = diff / (30L * 24 * 60 * 60 * 1000);
        // Days left after whole months; for example, 40 days gives 1 month and 10 days.
        long diffDaysRemaining = diffDays - (30 * diffMonths);
        long diffSeconds = diff / 1000;

        // The first matching threshold picks the unit, so any difference under one minute,
        // including a negative one, is shown in seconds.
        if (diff < (60 * 1000)) {
            holder.date.setText(diffSeconds + " " + context.getString(R.string.sz1));
        } else if (diff < (60 * 60 * 1000)) {
            holder.date.setText(diffMinutes + " " + context.getString(R.string.sz2));
        } else if (diff < (24 * 60 * 60 * 1000)) {
            holder.date.setText(diffHours + " " + context.getString(R.string.sz3));
        } else if (diff < (30L * 24 * 60 * 60 * 1000)) {
            holder.date.setText(diffDays + " " + context.getString(R.string.sz4));
        } else {
            // At 30 days or more, both counts are shown joined by a comma; for example,
            // 3,456,000,000 ms gives 1 month and 10 remaining days.
            holder.date.setText(diffMonths + " " + context.getString(R.string.sz5) + ", " + diffDaysRemaining + " " + context.getString(R.string.sz4));
        }
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }
}
