/*
 * Shows the negotiation log as a vertical list. When its view is created, it reads the host
 * activity's "rebatelog" order detail and "goodsType" extras, builds a NegotiateHistoryAdapter
 * from the order's log list, and configures the adapter with order-level values before attaching
 * it.
 */
package com.alrarix.merchant.order.refund.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.RebateOrderDetail;

public class NegotiateHistoryFragment extends Fragment{


    private RecyclerView recyclerView;
    private NegotiateHistoryAdapter adapter;
    private RebateOrderDetail rebateOrderDetail;
    private String goodsType;
    /**
     * Takes no arguments; all data comes from the host activity's intent when the view is created.
     */
    public static NegotiateHistoryFragment newInstance(){
        return new NegotiateHistoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.negotiate_history_fragment, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.negotiate_history_fragment_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Depends on the host intent carrying a RebateOrderDetail under "rebatelog"; without it,
        // building the adapter below throws a NullPointerException.
        rebateOrderDetail = (RebateOrderDetail) getActivity().getIntent().getSerializableExtra("rebatelog");
        goodsType = getActivity().getIntent().getStringExtra("goodsType");

        adapter = new NegotiateHistoryAdapter(getActivity(), rebateOrderDetail.getRebatelog());
        // setRebateStatus runs before setAdapter so the shared refund type and goods type are in
        // place before any row binds.
        adapter.setRebateStatus(rebateOrderDetail.getRebate_type(), goodsType, rebateOrderDetail.getRebate_price(),rebateOrderDetail.getRebate_point());
        recyclerView.setAdapter(adapter);
        return root;
    }
}
