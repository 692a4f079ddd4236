/*
 * Fills an earnings list where each row shows a label chosen from its uniqid code, the gold amount
 * after a plus sign, and the time between the record's time and its tarih. onCreateViewHolder
 * inflates earnlist, and MyviewHolder caches the views and the label's original text colours.
 * onBindViewHolder restores that colour before the code switch, so a red label does not carry over
 * into a reused holder. setItemList replaces the list and redraws all rows.
 */
package com.galnerix.firebucks.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerix.firebucks.R;
import com.galnerix.firebucks.modals.LastEarnModal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class LastEarnAdapter extends RecyclerView.Adapter<LastEarnAdapter.MyviewHolder> {

    Context context;
    List<LastEarnModal> itemList;

    public LastEarnAdapter(Context context, List<LastEarnModal> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Replaces the list reference and asks every row to rebind.
     */
    public void setItemList(List<LastEarnModal> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.earnlist, parent, false);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        LastEarnModal modal = itemList.get(position);

        // Only code "7" turns the label red; every other row takes the label's own colour back.
        holder.name.setTextColor(holder.nameColor);
        // Matching is on exact strings, so "07" or " 7" falls to the default an5 label, as do
        // unlisted codes such as "9", "13" or "14".
        switch (modal.getUniqid()) {
            case "1":
                holder.name.setText(context.getString(R.string.an1));
                break;
            case "2":
                holder.name.setText(context.getString(R.string.an2));
                break;
            case "3":
                holder.name.setText(context.getString(R.string.an3));
                break;
            case "4":
                holder.name.setText(context.getString(R.string.an4));
                break;
            case "5":
                holder.name.setText(context.getString(R.string.an16));
                break;
            case "6":
                holder.name.setText(context.getString(R.string.game2));
                break;
            case "7":
                holder.name.setText(context.getString(R.string.gcgift));
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.red));
                break;
            case "8":
                holder.name.setText(context.getString(R.string.gsd19));
                break;
            case "10":
                holder.name.setText(context.getString(R.string.poolzz));
                break;
            case "11":
                holder.name.setText(context.getString(R.string.stask2s));
                break;
            case "12":
                holder.name.setText(context.getString(R.string.scratch1));
                break;
            case "15":
                holder.name.setText(context.getString(R.string.coupon));
                break;
            case "20":
                holder.name.setText(context.getString(R.string.lucky));
                break;
            default:
                holder.name.setText(context.getString(R.string.an5));
                break;
        }

        // Golds are shown as given after a plus sign, so "25" reads +25 and nothing is parsed.
        holder.golds.setText("+" + modal.getGolds());

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date datetime = null, date1 = null;

        // Both strings must match yyyy-MM-dd HH:mm:ss; if either does not, the row shows no
        // elapsed time.
        try {
            datetime = fmt.parse(modal.getTime());
            date1 = fmt.parse(modal.getTarih());
        } catch (ParseException ex) {
            ex.printStackTrace();
            holder.date.setText("");
            return;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(Objects.requireNonNull(datetime));

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(Objects.requireNonNull(date1));

        // Positive when tarih is later than the record's time; both were parsed in the device's
        // default time zone.
        long milliseconds1 = cal2.getTimeInMillis() - cal.getTimeInMillis();

        long minutes = milliseconds1/60000;
        long seconds = milliseconds1/1000;
        long hours = milliseconds1/(60 * 60000);
        // 24 * 60 * 60000 is 86,400,000 and fits in int, but the 30-day product below needs the L
        // suffix to avoid int overflow.
        long da = milliseconds1/(24 * 60 * 60000);
        long mo = milliseconds1/(24L * 60 * 60000 * 30);
        // Remaining days past whole 30-day months: 65 days gives mo 2 and daysLeft 5.
        long daysLeft = da - (mo * 30);

        // Thresholds of one minute, hour, day and 30 days pick the unit; 7,200,000 ms gives hours 2
        // with sz3. A difference below zero stays in the seconds branch.
        if(milliseconds1 < 60000) {
            holder.date.setText(seconds + " " +
                    context.getString(R.string.sz1));
        } else if(milliseconds1 < 60 * 60000) {
            holder.date.setText(minutes + " " +
                    context.getString(R.string.sz2));
        } else if(milliseconds1 < 24 * 60 * 60000) {
            holder.date.setText(hours + " " +
                    context.getString(R.string.sz3));
        } else if(milliseconds1 < 24L * 60 * 60000 * 30) {
            // Between one and thirty days only whole days show: 100,000,000 ms gives da 1.
            holder.date.setText(da + " " +
                    context.getString(R.string.sz4));
        } else {
            holder.date.setText(mo + " " +
                    context.getString(R.string.sz5) + ", " + daysLeft + " " +
                    context.getString(R.string.sz4));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so onBindViewHolder is never asked to read from it.
        if (itemList != null) {
            return itemList.size();
        }
        return 0;
    }

    /**
     * Finds all views once per inflated row; later binds reuse these references.
     */
    public static class MyviewHolder extends RecyclerView.ViewHolder {

        RelativeLayout cardView;
        TextView nametag, name2tag, name, name2, date, golds;
        ColorStateList nameColor;

        public MyviewHolder(View view) {
            super(view);

            nametag = view.findViewById(R.id.nametag);
            name2tag = view.findViewById(R.id.name2tag);
            name = view.findViewById(R.id.name);
            // Read in the constructor before any bind recolours the label, so it holds the
            // layout's own colours for later rows to restore.
            nameColor = name.getTextColors();
            name2 = view.findViewById(R.id.name2);
            date = view.findViewById(R.id.date);
            golds = view.findViewById(R.id.golds);
            cardView = view.findViewById(R.id.cardView);
        }
    }

}
