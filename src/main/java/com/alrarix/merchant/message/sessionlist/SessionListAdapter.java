/*
 * Binds each session to a row showing the other party's photo, name, a preview of the last
 * message, its time and an unread dot. It reads straight from the list the fragment passes in, so
 * changes to that list show after notifyDataSetChanged. Tapping a row reports its position to the
 * listener set by setOnItemClickListener.
 */
package com.alrarix.merchant.message.sessionlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.itingchunyu.badgeview.BaseBadgeView;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Session;
import com.alrarix.merchant.message.messagepage.MessageType;
import com.alrarix.merchant.util.GlideLoader;

import java.util.List;

public class SessionListAdapter extends RecyclerView.Adapter<SessionListAdapter.VH> {

    private Context context;
    private List<Session> sessionList;

    public SessionListAdapter(Context context, List<Session> sessionList) {
        this.context = context;
        // The list is kept by reference, not copied.
        this.sessionList = sessionList;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Must be set before rows are bound; rows bound earlier get no click handler until they are
     * bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.session_item_layout, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so it points at the right item
                    // only until the list changes and the rows rebind.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        Session session = sessionList.get(position);
        GlideLoader.loadImg(context, session.getUserphoto()).into(holder.photoImg);

        holder.nameTv.setText(sessionList.get(position).getUsername());

        String messageType = session.getMessage_type();
        // Text messages show their content, images a fixed hint string, any other code a second
        // hint, and a missing type an empty line.
        if (!TextUtils.isEmpty(messageType)) {
            if (messageType.equals(MessageType.TEXT)) {
                holder.contentTv.setText(session.getContent());
            } else if (messageType.equals(MessageType.IMAGE)) {
                holder.contentTv.setText(context.getString(R.string.session_list_image_message_hint));
            } else {
                holder.contentTv.setText(context.getString(R.string.session_list_other_type_message_hint));
            }
        } else {
            holder.contentTv.setText("");
        }
        holder.timeTv.setText(sessionList.get(position).getLast_chat_time());

        // "0" marks an unread session, "1" a read one
        String sessionStatus = session.getSession_status();
        // session_status must be non-null, since equals is called on it; any value other than "0"
        // hides the badge.
        if (sessionStatus.equals("0")) {
            holder.baseBadgeView.setVisibility(View.VISIBLE);
        } else if (sessionStatus.equals("1")) {
            holder.baseBadgeView.setVisibility(View.GONE);
        } else {
            holder.baseBadgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return sessionList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * layout again.
     */
    class VH extends RecyclerView.ViewHolder{
        ImageView photoImg;
        TextView nameTv;
        TextView contentTv;
        TextView timeTv;
        BaseBadgeView baseBadgeView;

        public VH(View itemView) {
            super(itemView);
            photoImg = (ImageView) itemView.findViewById(R.id.fragment_buyer_message_item_photo_iv);
            nameTv = (TextView) itemView.findViewById(R.id.fragment_buyer_message_item_name_tv);
            contentTv = (TextView) itemView.findViewById(R.id.fragment_buyer_message_item_content_tv);
            timeTv = (TextView) itemView.findViewById(R.id.fragment_buyer_message_item_time_tv);
            baseBadgeView = (BaseBadgeView) itemView.findViewById(R.id.fragment_buyer_message_item_dot_view);
        }
    }
}
