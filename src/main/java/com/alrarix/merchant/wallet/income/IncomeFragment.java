/*
 * Shows one month's income log as a list. The first entry holds the month's totals and the rest
 * are single records, with a filter popup and a month picker on top. The first request, for the
 * current month and all types, is sent from onCreateView, so the presenter must already be set.
 * timeStrForApi and incomeType hold the current month and type and are sent together whenever
 * either one changes. The picker changes the month and the popup's radio buttons change the type.
 * Each response rebuilds the list and also rebuilds the month picker, whose earliest month comes
 * from the log.
 */
package com.alrarix.merchant.wallet.income;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.IncomeData;
import com.alrarix.merchant.data.module.IncomeLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 商家端收入明细Fragment
 */
public class IncomeFragment extends Fragment implements IncomeContract.View, CompoundButton.OnCheckedChangeListener{
    private RecyclerView mRecyclerView;
    /**
     * The adapter reads this same list object. It is cleared and refilled in place and then
     * notified, never replaced.
     */
    private List<IncomeDataAble> dataAbles;
    private PopupWindow popupWindow;
    /**
     * The four filter buttons, kept so all of them can be unchecked before the chosen one is
     * checked.
     */
    private List<RadioButton> checkBoxList;
    private RadioButton allCheckBox;
    private RadioButton cashCheckBox;
    private RadioButton couponCheckBox;
    private RadioButton kzFreightCheckBox;
    private IncomeContract.Presenter presenter;
    private IncomeFragmentAdapter adapter;
    /**
     * Created only in onIncomeLogBack, so it exists only after a response has arrived.
     */
    private TimePickerView timePickerView; //选择时间
    private String timeStrForView; //用于时间页面的显示
    private String timeStrForApi; //用于接口的请求
    private Date selectDate; //当前选择的时间
    /**
     * An empty string means all types, as in the first request; the filter buttons set coupon,
     * cash or kuaizhuan.
     */
    private String incomeType = "";

    public static IncomeFragment newInstance() {
        return new IncomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_income, container, false);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.fragment_capital_details_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataAbles = new ArrayList<>();
        adapter = new IncomeFragmentAdapter(getContext(), dataAbles);
        adapter.setOnDataClickListener(onDataClickListener);
        mRecyclerView.setAdapter(adapter);
        checkBoxList = new ArrayList<>();
        // Must run after checkBoxList is created, because initPopupWindow fills it.
        initPopupWindow();
        ((IncomeActivity)getActivity()).setOnMenuItemOnClick(onMenuItemOnClick);

        // getCurrentYearAndMonth also stores timeStrForView, timeStrForApi and selectDate, which
        // later requests and the picker reuse.
        presenter.getIncomeLog(getCurrentYearAndMonth(), "");
        return root;
    }

    /**
     * 初始化筛选PopupWindow
     */
    private void initPopupWindow(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.capital_details_filter_popupwindow, null);
        // The view-only constructor gives the popup zero size, so the width and height below are
        // needed for it to show.
        popupWindow = new PopupWindow(contentView);
        // Clearing keeps the list at exactly four buttons if this ever runs again.
        checkBoxList.clear();
        allCheckBox = (RadioButton) contentView.findViewById(R.id.capital_details_filter_all_rb);
        allCheckBox.setOnCheckedChangeListener(this);
        checkBoxList.add(allCheckBox);
        cashCheckBox = (RadioButton) contentView.findViewById(R.id.capital_details_filter_cash_rb);
        cashCheckBox.setOnCheckedChangeListener(this);
        checkBoxList.add(cashCheckBox);
        couponCheckBox = (RadioButton) contentView.findViewById(R.id.capital_details_filter_voucher_rb);
        couponCheckBox.setOnCheckedChangeListener(this);
        checkBoxList.add(couponCheckBox);
        kzFreightCheckBox = (RadioButton) contentView.findViewById(R.id.capital_detail_filter_freight_rb);
        kzFreightCheckBox.setOnCheckedChangeListener(this);
        checkBoxList.add(kzFreightCheckBox);

        //设置窗口大小
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置动画
        popupWindow.setAnimationStyle(R.style.IncomePopupAnim);
        //设置背景图片
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可否获取焦点
        popupWindow.setFocusable(true);
        //设置点击界面任何地方是否可以退出 悬浮窗口
        popupWindow.setOutsideTouchable(true);

        //监听PopupWindow消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes, whether by an outside tap or by
                // the delayed dismiss after a filter choice.
                setBackgroundAlpha(getActivity(), 1);
            }
        });
    }

    private IncomeActivity.OnMenuItemOnClick onMenuItemOnClick = new IncomeActivity.OnMenuItemOnClick() {
        @Override
        public void onItemClick(View view) {
            // Shows the popup below the anchor and dims the activity to 0.7 until it is dismissed.
            popupWindow.showAsDropDown(view);
            setBackgroundAlpha(getActivity(), 0.7f);
        }
    };

    /**
     * 设置背景透明度
     */
    private void setBackgroundAlpha(Activity activity, float bgAlpha){
        // Alpha 1 clears the dim-behind flag and any other value, such as 0.7, sets it. The
        // attributes must be set back on the window for the change to take effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1){
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    //初始化时间选择器
    private void initTimePicker(Calendar startDate,Calendar endDate,Calendar selectDate) {
        //时间选择器
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the picked month in all three fields before the request. The next
                // response then labels its summary with that month, and the rebuilt picker opens
                // on it.
                timeStrForView = getTimeForView(date);
                timeStrForApi = getTimeForApi(date);
                IncomeFragment.this.selectDate = date;
                presenter.getIncomeLog(timeStrForApi, incomeType);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate,endDate)
                .setDate(selectDate)
                .isDialog(true)
                .build();

        Dialog mDialog = timePickerView.getDialog();
        // The dialog exists only in dialog mode. Its content is stretched to full width and its
        // window is anchored at the bottom with a slide animation.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This fragment never calls subscribe, so after a pause data is reloaded only by a picker
        // or filter choice.
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(IncomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startRequestData(String action) {
        // Only the getIncomeLog action toggles the toolbar, and other names are ignored. The host
        // must be an IncomeActivity for the cast to work.
        if (action.equals("getIncomeLog")) {
            ((IncomeActivity) getActivity()).getTitleView().setVisibility(View.GONE);
            ((IncomeActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishRequestData(String action,int code, String info) {
        if (action.equals("getIncomeLog")) {
            ((IncomeActivity) getActivity()).getTitleView().setVisibility(View.VISIBLE);
            ((IncomeActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);
            // Code 200 or an empty message shows nothing; any other code with text is toasted.
            if (code != 200 && !TextUtils.isEmpty(info)) {
                Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 返回收入列表
     */
    @Override
    public void onIncomeLogBack(IncomeLog incomeLog){
        //数据分类加载
        dataAbles.clear();
        //添加IncomeTotalData对象
        String selectTime = timeStrForView;
        // getChargedata must not return null, or these lines throw.
        String chargeCash = incomeLog.getChargedata().getChargecash();
        String chargeCoupon = incomeLog.getChargedata().getChargecoupon();
        String chargeKz = incomeLog.getChargedata().getChargekz();
        String couponOrderYunfei = incomeLog.getChargedata().getCouponorderyunfei();
        IncomeTotalData incomeTotalData = new IncomeTotalData(selectTime,chargeCash, chargeCoupon, chargeKz, couponOrderYunfei);
        dataAbles.add(incomeTotalData);

        //添加IncomeDetailData对象
        List<IncomeData> incomeDataList = incomeLog.getIncomedata();
        // A null or empty record list leaves only the summary entry.
        if (incomeDataList != null && incomeDataList.size() > 0){
            for (IncomeData incomeData : incomeDataList) {
                String orderSn = incomeData.getOrdersn();
                String incomeTime = incomeData.getIncometime();
                String nums = incomeData.getNums();
                String yunfei = incomeData.getYunfei();
                String orderType = incomeData.getOrdertype();
                // This local shadows the incomeType field, which keeps the current filter.
                String incomeType = incomeData.getIncometype();
                IncomeDetailData incomeDetailData = new IncomeDetailData(orderSn, incomeTime, nums, yunfei, orderType, incomeType);
                dataAbles.add(incomeDetailData);
            }
        }
        //更新数据
        adapter.notifyDataSetChanged();

        Calendar startCalendar = Calendar.getInstance();
        // The start time is in seconds, and multiplying by 1000 gives milliseconds, so 1000
        // becomes 1,000,000. Long.valueOf throws if the value is not numeric.
        startCalendar.setTimeInMillis(Long.valueOf(incomeLog.getOrderstarttime()) * 1000);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());

        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTime(selectDate);

        // A new picker replaces the old one on every response, so its range and preselected month
        // follow the latest log.
        initTimePicker(startCalendar, endCalendar, selectCalendar);
    }

    /**
     * 获取年月时间格式
     */
    private String getCurrentYearAndMonth() {
        Date date = new Date();
        timeStrForView = getTimeForView(date);
        selectDate = date;
        // Returns the API form and also stores the display form and the date as the first
        // selection.
        return timeStrForApi = getTimeForApi(date);
    }

    /**
     * API请求的时间格式为yyyy-MM
     */
    private String getTimeForApi(Date date){
        // A new formatter is made for each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    /**
     * View中显示的时间格式为yyyy年MM月
     */
    private String getTimeForView(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(date);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.capital_details_filter_all_rb:
                if (isChecked){
                    // The listener also fires when a button is unchecked, so only the checked
                    // state acts. The buttons map to types as follows: all gives the empty string,
                    // voucher gives coupon, cash gives cash and freight gives kuaizhuan.
                    onCategoryViewClick((RadioButton) buttonView,"");
                }
                break;
            case R.id.capital_details_filter_voucher_rb:
                if (isChecked){
                    onCategoryViewClick((RadioButton) buttonView,"coupon");
                }
                break;
            case R.id.capital_details_filter_cash_rb:
                if (isChecked){
                    onCategoryViewClick((RadioButton) buttonView,"cash");
                }
                break;
            case R.id.capital_detail_filter_freight_rb:
                if (isChecked){
                    onCategoryViewClick((RadioButton) buttonView,"kuaizhuan");
                }
                break;
        }
    }

    /**
     * 类型筛选监听事件
     */
    private void onCategoryViewClick(RadioButton checkedBox, String selectType){
        // Unchecks every button and then rechecks the chosen one, so only that button is left
        // checked.
        for (RadioButton radioButton : checkBoxList) {
            radioButton.setChecked(false);
        }
        checkedBox.setChecked(true);
        // Waits 300 ms on a background thread, then messages mHandler, which dismisses the popup
        // on its own thread. This leaves the new check mark visible for a moment.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(0);
            }
        });
        thread.start();
        // The request is sent at once, not after the delay, using the month already stored.
        incomeType = selectType;
        presenter.getIncomeLog(timeStrForApi, incomeType);
    }

    IncomeFragmentAdapter.OnDataClickListener onDataClickListener= new IncomeFragmentAdapter.OnDataClickListener() {
        @Override
        public void onDataClick() {
            // Opens the month picker, which exists only after a response has arrived.
            timePickerView.show(mRecyclerView);
        }
    };

    /**
     * The Handler is bound to the looper of the thread that creates the fragment. Message 0 is the
     * delayed popup dismissal.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    popupWindow.dismiss();
                    break;
            }
        }
    };
}
