/*
 * Shows the merchant's conversations in a vertical list and opens a chat screen when one is
 * tapped. Each time the fragment resumes it asks the presenter to load sessions, and each pause
 * cancels a pending load. While a load runs, the hosting SessionActivity's toolbar swaps its title
 * for a loading area, and failures appear as short toasts.
 */
package com.alrarix.merchant.message.sessionlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Session;
import com.alrarix.merchant.message.messagepage.MessageActivity;

import java.util.ArrayList;
import java.util.List;

public class SessionFragment extends Fragment implements SessionContract.View{

    private SessionContract.Presenter mPresenter;

    private RecyclerView recyclerView;

    private List<Session> sessionList;

    private SessionListAdapter recyclerAdapter;

    public static SessionFragment newInstance() {
        return new SessionFragment();
    }

    @Override
    public void setPresenter(SessionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Casts the host to SessionActivity, so this fragment only works inside that activity.
     */
    @Override
    public void startRequestData(String action) {
        ((SessionActivity) getActivity()).getTitleView().setVisibility(View.GONE);
        ((SessionActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRequestData(String action, int code, String data) {
        ((SessionActivity) getActivity()).getTitleView().setVisibility(View.VISIBLE);
        ((SessionActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);

        // A toast appears only for a failed request that carries a message: the call with 0 and ""
        // after a normal completion shows nothing, while 500 with "busy", or an error text with 0,
        // does show one.
        if (code != 200 && !TextUtils.isEmpty(data)) {
            Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View root = inflater.inflate(R.layout.fragment_session, container, false);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // This same list object is handed to the adapter, so later updates must change it in
        // place.
        sessionList = new ArrayList<>();
        recyclerAdapter = new SessionListAdapter(getContext(), sessionList);
        recyclerAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(recyclerAdapter);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings the list up to date after the user returns from a chat
        // screen.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    SessionListAdapter.OnItemClickListener onItemClickListener = new SessionListAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(android.view.View view, int position) {
            // The four extras carry the session's id, both party ids and the username into
            // MessageActivity.
            Intent intent = new Intent(getContext(), MessageActivity.class);
            intent.putExtra("session_id", sessionList.get(position).getId());
            intent.putExtra("sender_uid", sessionList.get(position).getSender_uid());
            intent.putExtra("receiver_uid", sessionList.get(position).getReceiver_uid());
            intent.putExtra("username", sessionList.get(position).getUsername());
            startActivity(intent);
        }
    };

    @Override
    public void onRequestSessionDataBack(List<Session> sessionList) {
        // Clearing and refilling keeps the adapter's reference valid; assigning a new list here
        // would leave the adapter showing the old one.
        this.sessionList.clear();
        this.sessionList.addAll(sessionList);
        recyclerAdapter.notifyDataSetChanged();
    }
}
