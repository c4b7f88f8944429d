/*
 * Splits the ship screen into a view that receives the shipping-company list and the ship result,
 * and a presenter that fetches companies by login id and submits shipping details.
 */
package com.alrarix.merchant.order.ship;

import com.alrarix.merchant.IPresenter;
import com.alrarix.merchant.IView;
import com.alrarix.merchant.data.module.Ship;

import java.util.List;

public interface OrderShipContract {

    interface View extends IView<Presenter> {
        void onShipNameBack(List<Ship> shipList);
        void onOrderShipBack(int code, String info);
    }

    interface Presenter extends IPresenter {
        void getShipName(String loginId);
        void orderShip(String shipId, String shipSn, String shipName);
    }
}
