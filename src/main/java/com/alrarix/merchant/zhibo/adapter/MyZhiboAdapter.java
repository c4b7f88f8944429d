/*
 * RecyclerView adapter for the rows of the user's live broadcast list. The row count comes from
 * the list passed in, and a null list shows no rows. Each row is inflated from one item layout,
 * and an Mholder looks up its views once. onBindViewHolder is empty, so every row shows the item
 * layout as it is, whatever the list holds.
 */
package com.alrarix.merchant.zhibo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrarix.merchant.R;

import java.util.List;

/**
 * 我的直播列表适配器
 */

public class MyZhiboAdapter extends RecyclerView.Adapter {

    /**
     * Untyped list; the adapter only reads its size, and null counts as empty.
     */
    private List datas;
    private Context context;

    public MyZhiboAdapter(Context context, List datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item's root view are
        // not applied against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.my_zhibo_list_item_layout, null);
        return new Mholder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Caches every view of one row at creation so a bind would not need to search the view tree
     * again; the fields cover the title, the time, count and income values, the delete, update and
     * end actions, and the review-status area.
     */
    class Mholder extends RecyclerView.ViewHolder {
        TextView title;
        TextView start_time_value_tv;
        TextView submit_time_value_tv;
        TextView add_person_count_value_tv;
        TextView income_value_tv;
        TextView add_order_count_value_tv;
        TextView delete_tv;
        TextView update_tv;
        TextView over_tv;
        RelativeLayout check_status_rl;
        LinearLayout check_go;

        public Mholder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            start_time_value_tv = itemView.findViewById(R.id.start_time_value_tv);
            submit_time_value_tv = itemView.findViewById(R.id.submit_time_value_tv);
            add_person_count_value_tv = itemView.findViewById(R.id.add_person_count_value_tv);
            income_value_tv = itemView.findViewById(R.id.income_value_tv);
            add_order_count_value_tv = itemView.findViewById(R.id.add_order_count_value_tv);
            delete_tv = itemView.findViewById(R.id.delete_tv);
            update_tv = itemView.findViewById(R.id.update_tv);
            over_tv = itemView.findViewById(R.id.over_tv);
            check_status_rl = itemView.findViewById(R.id.check_status_rl);
            check_go = itemView.findViewById(R.id.check_go);
        }
    }
}
