/*
 * Requests the income log for a login id, a time string and an income type. The five arguments are
 * forwarded unchanged to IncomeAPI, and the resulting Observable is wrapped by configObservable.
 */
package com.alrarix.merchant.data.remote.loader;

import com.alrarix.merchant.data.module.IncomeLog;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.data.remote.api.IncomeAPI;

import io.reactivex.Observable;

public class IncomeLoader extends BaseLoader {
    private IncomeAPI api = RetrofitServiceManager.getInstance().create(IncomeAPI.class);

    public Observable<BaseHttpResponse<IncomeLog>> getIncomeLog(
            String method,
            String namespace,
            String loginId,
            String timeStr,
            String incomeType) {
        return configObservable(api.getIncomeLog(method, namespace, loginId, timeStr, incomeType));
    }
}
