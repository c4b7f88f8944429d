/*
 * Adapter for the submit-live form: position 0 is a top row bound from the SubmitLiveBean at
 * datas[0], and every later position is a goods row. Clicks are not handled here but passed to a
 * ClickItemTypeLisenter as an action code plus the row position: 0 for the picture or its update
 * text, 1 for the start time, 2 for the end time, 3 for a goods row's button. The title field
 * writes each edit straight into the bean, so the bean always holds the latest text.
 * getItemViewType and onCreateViewHolder pick the holder type from the position alone.
 */
package com.alrarix.merchant.zhibo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrarix.merchant.R;
import com.alrarix.merchant.util.TimeUtil;
import com.alrarix.merchant.zhibo.callback.ClickItemTypeLisenter;
import com.alrarix.merchant.zhibo.modle.SubmitLiveBean;

import java.util.List;

/**
 * 提交直播后期选择点击操作
 */

public class SubmitLiveAdapter extends RecyclerView.Adapter {
    /**
     * View type codes from getItemViewType: only position 0 is TOP_TYPE, all other positions are
     * GOOD_TYPE.
     */
    public static final int TOP_TYPE = 0;
    public static final int GOOD_TYPE = 1;

    /**
     * Element 0 must be a SubmitLiveBean, because the top row casts it; later elements are never
     * read, so goods rows bind nothing from the data.
     */
    private List datas;
    /**
     * Receives every click in the list as (action code, position).
     */
    ClickItemTypeLisenter lisenter;

    public SubmitLiveAdapter(List datas, ClickItemTypeLisenter lisenter) {
        this.datas = datas;
        this.lisenter = lisenter;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TOP_TYPE gets a goods row.
        if (viewType == TOP_TYPE) {
            View topView = View.inflate(parent.getContext(), R.layout.submit_item_top_layout, null);
            return new TopHolder(topView);
        } else {
            View goodView = View.inflate(parent.getContext(), R.layout.submit_item_good_layout, null);
            return new GoodHolder(goodView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Chooses the binding by holder class; only the top row reads from datas.
        if (holder instanceof TopHolder) {
            final SubmitLiveBean bean = (SubmitLiveBean) datas.get(position);
            setTopItem((TopHolder) holder, bean, position);
        } else {
            GoodHolder goodHolder = (GoodHolder) holder;

            // The selection label shows only at position 1, the first goods row; positions 2 and 3
            // hide it.
            goodHolder.good_title_select_tv.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            goodHolder.tui_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lisenter.onclickItem(3, position);
                }
            });
        }
    }

    /**
     * Fills the top row from the bean and attaches its listeners; the position passed is always 0,
     * since only the top row comes here.
     */
    private void setTopItem(final TopHolder holder, final SubmitLiveBean bean, final int position) {
        // A time of 0 counts as not set, and the text view then keeps whatever it already showed.
        if (bean.getStartTime() != 0) {
            holder.start_time_tv.setText(TimeUtil.timeMillisToTimeStrfen(bean.getStartTime()));
        }
        if (bean.getEndTime() != 0) {
            holder.end_time_tv.setText(TimeUtil.timeMillisToTimeStrfen(bean.getEndTime()));
        }
        // A null path leaves the picture view as it was.
        if (bean.getLocalPicPath() != null) {
            Glide.with(holder.pic_iv.getContext()).load(bean.getLocalPicPath()).into(holder.pic_iv);
        }
        // Each bind replaces the previous bind's watcher, which writes the current text into the
        // bean it captured.
        holder.title_edit.removeTextChangedListener(holder.titleWatcher);
        holder.titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setLiveTitle(s.toString());
            }
        };
        holder.title_edit.addTextChangedListener(holder.titleWatcher);
        // The picture and the update text next to it both report action 0.
        holder.pic_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onclickItem(0, position);
            }
        });

        holder.update_pic_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onclickItem(0, position);
            }
        });

        // Action 1 means the start time button, and action 2 below means the end time button.
        holder.start_time_btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onclickItem(1, position);
            }
        });

        holder.end_time_btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.onclickItem(2, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of three items gives types 0, 1, 1.
        return position == 0 ? TOP_TYPE : GOOD_TYPE;
    }

    /**
     * Holds the top row's picture, title field and start and end time views.
     */
    class TopHolder extends RecyclerView.ViewHolder {

        ImageView pic_iv;
        EditText title_edit;
        TextView update_pic_tv;
        TextView start_time_btn_tv;
        TextView start_time_tv;
        TextView end_time_tv;
        TextView end_time_btn_tv;
        /**
         * Holds the watcher from the last bind so the next bind can remove it before adding its
         * own.
         */
        TextWatcher titleWatcher;

        public TopHolder(View itemView) {
            super(itemView);
            pic_iv = itemView.findViewById(R.id.pic_iv);
            title_edit = itemView.findViewById(R.id.title_edit);
            update_pic_tv = itemView.findViewById(R.id.update_pic_tv);
            start_time_btn_tv = itemView.findViewById(R.id.start_time_btn_tv);
            start_time_tv = itemView.findViewById(R.id.start_time_tv);
            end_time_tv = itemView.findViewById(R.id.end_time_tv);
            end_time_btn_tv = itemView.findViewById(R.id.end_time_btn_tv);
        }
    }

    /**
     * Views of one goods row; the bind touches only the selection label and the button.
     */
    class GoodHolder extends RecyclerView.ViewHolder {

        ImageView good_iv;
        TextView good_title_tv;
        TextView good_title_select_tv;
        TextView yuan_price_tv;
        TextView price_tv;
        TextView tui_tv;

        public GoodHolder(View itemView) {
            super(itemView);
            good_iv = itemView.findViewById(R.id.good_iv);
            good_title_tv = itemView.findViewById(R.id.good_title_tv);
            good_title_select_tv = itemView.findViewById(R.id.good_title_select_tv);
            yuan_price_tv = itemView.findViewById(R.id.yuan_price_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            tui_tv = itemView.findViewById(R.id.tui_tv);
        }
    }
}
