/*
 * Hosts the reminder list in ReminderActivity and serves as the view for a presenter supplied
 * through setPresenter. Each resume asks the presenter for reminders, and the results replace the
 * list the adapter shows; onDestroy releases the presenter's requests. Tapping a row makes the
 * presenter check that order and opens the order detail screen with the route and the id.
 */
package com.alrarix.merchant.reminder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.ReminderOrder;
import com.alrarix.merchant.order.detail.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ReminderFragment extends Fragment implements ReminderContract.View {

    /**
     * Supplied from outside through setPresenter; onResume, onDestroy and row taps all use it, so
     * it must be set before the fragment resumes.
     */
    private ReminderContract.Presenter mPresenter;

    private RecyclerView mRecyclerView;
    private ReminderAdapter adapter;


    /**
     * The same list instance the adapter reads; it is created in onCreateView and afterwards only
     * cleared and refilled, never replaced.
     */
    private List<ReminderOrder> reminderOrders;

    public static ReminderFragment newInstance() {
        return new ReminderFragment();
    }

    @Override
    public void setPresenter(ReminderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Replaces the toolbar title with a loading indicator; the cast requires the host activity to
     * be ReminderActivity.
     */
    @Override
    public void startRequestData(String action) {
        ((ReminderActivity) getActivity()).getTitleView().setVisibility(View.GONE);
        ((ReminderActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRequestData(String action, int code, String info) {
        ((ReminderActivity) getActivity()).getTitleView().setVisibility(View.VISIBLE);
        ((ReminderActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);

        // A toast appears only for a code other than 200 with a non-empty message; error and
        // completion calls pass code 0, so an empty message there shows nothing.
        if (code != 200) {
            if (!TextUtils.isEmpty(info)) {
                Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reminder_fragment, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.reminder_fragment_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        reminderOrders = new ArrayList<>();
        adapter = new ReminderAdapter(getContext(), reminderOrders);
        adapter.setOnItemClickListener(onItemClickListener);

        mRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading in onResume fetches the list again every time the screen becomes visible, for
        // example on return from order detail.
        mPresenter.subscribe();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void onRequestReminderDataBack(List<ReminderOrder> reminderOrders) {
        // Clears and copies into the existing list rather than assigning a new one, because the
        // adapter holds this same reference.
        this.reminderOrders.clear();
        this.reminderOrders.addAll(reminderOrders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestCheckReminderDataBack(String orderId,int code, String info) {

    }
    private ReminderAdapter.OnItemClickListener onItemClickListener = new ReminderAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View v, String orderType, String orderId) {

            // The check request and the detail screen start together; opening the screen does not
            // wait for the check result.
            mPresenter.checkReminder(orderId);

            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("orderType", orderType);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    };
}
