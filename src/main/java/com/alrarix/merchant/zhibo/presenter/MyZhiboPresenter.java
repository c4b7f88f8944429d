package com.alrarix.merchant.zhibo.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alrarix.merchant.Hbase.CallBackListener;
import com.alrarix.merchant.zhibo.adapter.MyZhiboAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the live list of MyZhiboActivity and sets up its RecyclerView. No call loads lives, so the
 * list stays as held here.
 */
public class MyZhiboPresenter {
    private CallBackListener listener;
    private List datas;
    private MyZhiboAdapter adapter;

    public MyZhiboPresenter(CallBackListener listener) {
        this.listener = listener;
        datas = new ArrayList();
    }

    public void initRec(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyZhiboAdapter(context, datas);
        recyclerView.setAdapter(adapter);
    }
}
