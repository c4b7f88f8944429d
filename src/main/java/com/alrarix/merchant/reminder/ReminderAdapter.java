/*
 * Shows reminder orders as rows, each with a formatted time and a prefixed message, and reports
 * row taps to one listener. The adapter reads the list it was given directly, so the owner refills
 * that same list and then notifies the adapter. A tap passes a route name chosen from the order
 * type, plus the order id.
 */
package com.alrarix.merchant.reminder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.ReminderOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    /**
     * Kept as the caller's own reference rather than a copy, so changes the caller makes show up
     * once it notifies the adapter.
     */
    private List<ReminderOrder> reminderOrders;

    public ReminderAdapter(Context context, List<ReminderOrder> reminderOrders) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.reminderOrders = reminderOrders;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ReminderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.reminder_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The tap handler is attached only if a listener was set before this row was bound; a row
        // bound earlier gets no handler until it is bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Orders of type goods or points route to OrderManage; any other type routes
                    // to getKzOrders.
                    if(reminderOrders.get(position).getOrdertype().equals("goods")||reminderOrders.get(position).getOrdertype().equals("points")){
                        onItemClickListener.onItemClick(v, "OrderManage", reminderOrders.get(position).getOrderid());
                    } else {
                        onItemClickListener.onItemClick(v, "getKzOrders", reminderOrders.get(position).getOrderid());
                    }

                }
            });
        }

        ReminderOrder reminderOrder = reminderOrders.get(position);
        // The reminder time is a count of seconds stored as a string, so it is multiplied by 1000
        // for Date, which takes milliseconds: 1500000000 becomes 1500000000000 ms. A string that
        // is not a number makes Long.valueOf throw NumberFormatException.
        long time = Long.valueOf(reminderOrder.getReminder_time());
        Date date = new Date(time * 1000);
        // The format uses a two-digit year and a 24-hour clock, in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        holder.mTimeTv.setText(sdf.format(date));
        // Unread reminders (read_status "0") get a red prefix; every other status shows the same
        // text with no colour.
        if (reminderOrder.getRead_status().equals("0")) {
            SpannableString spannableString = new SpannableString("[催单提醒]" + reminderOrder.getContent());
            // The span runs from 0 to the prefix length, so only the bracketed prefix turns red
            // and the content after it keeps the default colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                    0, "[催单提醒]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mContentTv.setText(spannableString);
        } else {
            holder.mContentTv.setText("[催单提醒]" + reminderOrder.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return reminderOrders.size();
    }

    /**
     * A non-static inner class, so it can reach the adapter's context to load resources.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTimeTv;
        private TextView mContentTv;
        private TextView mSeeDetailTv;

        public ViewHolder(View itemView) {
            super(itemView);

            mTimeTv = (TextView) itemView.findViewById(R.id.reminder_list_item_time_tv);
            mContentTv = (TextView) itemView.findViewById(R.id.reminder_list_item_content_tv);
            mSeeDetailTv = (TextView) itemView.findViewById(R.id.reminder_list_item_see_detail_tv);
            // The icon needs explicit bounds taken from dimension resources because
            // setCompoundDrawables draws a drawable at the bounds it is given, unlike the
            // WithIntrinsicBounds variant.
            Drawable drawable = context.getResources().getDrawable(R.drawable.home_see_detail_icon);
            drawable.setBounds(0, 0,context.getResources().getDimensionPixelOffset(R.dimen.reminder_list_item_see_detail_tv_img_width),
                    context.getResources().getDimensionPixelOffset(R.dimen.reminder_list_item_see_detail_tv_img_height));
            mSeeDetailTv.setCompoundDrawables(null, null, drawable, null);
            mSeeDetailTv.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.reminder_list_item_see_detail_tv_img_padding));
        }
    }

    public interface OnItemClickListener {
        /**
         * orderType names the order route picked in onBindViewHolder; orderId is the order id.
         */
        void onItemClick(View v, String orderType, String orderId);
    }
}
