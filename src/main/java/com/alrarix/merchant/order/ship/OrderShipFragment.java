/*
 * Collects shipping details for an order: the user picks a company from a picker filled by the
 * presenter, types or scans a waybill number, and confirms. onResume starts the presenter, which
 * fetches the company list, and onPause stops it. Presenter callbacks fill ships, build the
 * picker, and report results through finishRequestData and onOrderShipBack. Scan results come back
 * through onActivityResult under SCAN_CODE. The host must be OrderShipActivity, because its
 * toolbar views are reached by casting getActivity().
 */
package com.alrarix.merchant.order.ship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Ship;

import java.util.ArrayList;
import java.util.List;

public class OrderShipFragment extends Fragment implements OrderShipContract.View, View.OnClickListener {

    /**
     * Request code for the scan screen; onActivityResult matches against it.
     */
    private static final int SCAN_CODE = 1;

    private OrderShipContract.Presenter presenter;
    private RelativeLayout shipCompanyLayout;
    private TextView shipNameTv;
    private EditText shipSnEdt;
    private ImageView scanCodeImg;
    private Button shipBtn;

    /**
     * Kept in the same order as the names given to the picker, so a picker index selects the
     * matching Ship directly.
     */
    private List<Ship> ships;
    private OptionsPickerView shipPickerView;
    /**
     * shipId and shipName are set only by a picker selection; shipSn is read from the text box
     * when the user confirms.
     */
    private String shipId;
    private String shipName;
    private String shipSn;

    public static OrderShipFragment newInstance() {
        return new OrderShipFragment();
    }

    @Override
    public void setPresenter(OrderShipContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startRequestData(String action) {
        ((OrderShipActivity) getActivity()).getTitleView().setVisibility(View.GONE);
        ((OrderShipActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRequestData(String action, int code, String info) {
        ((OrderShipActivity) getActivity()).getTitleView().setVisibility(View.VISIBLE);
        ((OrderShipActivity) getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);

        // Only a ship submission disables the button, so only the end of that request re-enables
        // it and restores its label.
        if (action.equals("orderShip")) {
            shipBtn.setEnabled(true);
            shipBtn.setText(R.string.fragment_order_logistics_confirm_btn);
        }
        // A failure with a non-empty message shows a toast. For example, a network error arrives
        // as code 0 with the RetrofitException message and shows it, while onComplete's code 0
        // with "" shows nothing.
        if (code != 200) {
            if (!TextUtils.isEmpty(info))
                Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches the company list again, including the return from the scan screen.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing pending requests keeps their callbacks from reaching the fragment while it is
        // paused.
        presenter.unsubscribe();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_order_ship, container, false);

        shipCompanyLayout = (RelativeLayout) contentView.findViewById(R.id.fragment_order_logistics_info_express_rl);
        shipCompanyLayout.setOnClickListener(this);

        shipNameTv = (TextView) contentView.findViewById(R.id.fragment_order_logistics_info_express_name);

        shipSnEdt = (EditText) contentView.findViewById(R.id.fragment_order_logistics_info_waybill_number_edit);

        scanCodeImg = (ImageView) contentView.findViewById(R.id.fragment_order_logistics_info_scan_it_iv);
        scanCodeImg.setOnClickListener(this);

        shipBtn = (Button) contentView.findViewById(R.id.fragment_order_logistics_confirm_btn);
        shipBtn.setOnClickListener(this);

        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_order_logistics_info_express_rl:
                // The picker is built only once a company list has arrived, so a non-empty ships
                // list guarantees that shipPickerView exists.
                if (ships != null && ships.size() != 0) {
                    shipPickerView.show();
                } else {
                    Toast.makeText(getContext(), "暂时无法获取您开通的快递公司", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fragment_order_logistics_info_scan_it_iv:
                Intent intentScan = new Intent(getContext(), ScanActivity.class);
                startActivityForResult(intentScan, SCAN_CODE);
                break;
            case R.id.fragment_order_logistics_confirm_btn:
                shipSn = shipSnEdt.getText().toString().trim();
                // All three values are required; without a company picked, shipId and shipName are
                // still null.
                if (TextUtils.isEmpty(shipId)
                        || TextUtils.isEmpty(shipSn)
                        || TextUtils.isEmpty(shipName)) {
                    Toast.makeText(getContext(), "请补全物流信息", Toast.LENGTH_SHORT).show();
                } else {
                    // The button stays disabled until finishRequestData for "orderShip" re-enables
                    // it, which blocks a second submit while the first is in flight.
                    shipBtn.setEnabled(false);
                    shipBtn.setText(R.string.shipping);
                    presenter.orderShip(shipId, shipSn, shipName);
                }
                break;
        }
    }

    private void initShipPickerView(List<String> companyList) {
        if (companyList != null) {
            shipPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is an index into the names passed to setPicker, which follow the
                    // order of ships.
                    Ship ship = ships.get(options1);
                    shipId = ship.getId();
                    shipName = ship.getLogistics_name();
                    shipNameTv.setText(shipName);
                }
            }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                }
            }).build();
            shipPickerView.setPicker(companyList);
        }
    }

    @Override
    public void onShipNameBack(List<Ship> shipList) {
        // shipList must not be null, because the loop below would throw.
        this.ships = shipList;
        List<String> companyList = new ArrayList<>();
        for (Ship ship : ships) {
            companyList.add(ship.getLogistics_name());
        }
        // Each arriving list builds a new picker that replaces the previous one.
        initShipPickerView(companyList);
    }

    @Override
    public void onOrderShipBack(int code, String info) {
        // On success the activity returns RESULT_OK to its caller and closes.
        if (code == 200) {
            Toast.makeText(getContext(), getContext().getString(R.string.ship_succeed), Toast.LENGTH_SHORT).show();
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_CODE && resultCode == Activity.RESULT_OK) {
            // The scanned value only fills the text box; the shipSn field is read from the box
            // again on confirm.
            String shipSn = data.getStringExtra("ship_sn");
            shipSnEdt.setText(shipSn);
        }
    }
}
