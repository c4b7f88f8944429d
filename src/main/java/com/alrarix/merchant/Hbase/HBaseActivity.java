package com.alrarix.merchant.Hbase;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrarix.merchant.BaseActivity;

/**
 * Base of the screens that keep their presenter in a field: onCreate sets the layout from
 * getLayoutResId, then creates the presenter, then calls initData, so initData can look up views
 * and use the presenter.
 */
public abstract class HBaseActivity<P> extends BaseActivity {
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        presenter = createPresenter();
        initData();
    }

    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    protected abstract void initData();
}
