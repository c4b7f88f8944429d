package com.alrarix.merchant.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrarix.merchant.MerchantApplication;
import com.alrarix.merchant.data.module.Merchant;
import com.google.gson.Gson;

/**
 * Keeps the logged-in merchant across restarts (as JSON in shared preferences) and keeps
 * MerchantApplication's merchant in step with it.
 */
public class MerchantInfoUtil {
    private static final String PREFERENCES = "merchant_info";
    private static final String KEY_MERCHANT = "merchant";

    /**
     * The stored merchant, or null when nobody is logged in.
     */
    public static Merchant getMerchantInfo(Context context) {
        String json = preferences(context).getString(KEY_MERCHANT, null);
        Merchant merchant = json == null ? null : new Gson().fromJson(json, Merchant.class);
        MerchantApplication.getInstance().setMerchant(merchant);
        return merchant;
    }

    public static void saveMerchantInfo(Context context, Merchant merchant) {
        preferences(context).edit().putString(KEY_MERCHANT, new Gson().toJson(merchant)).commit();
        MerchantApplication.getInstance().setMerchant(merchant);
    }

    public static void updateMerchantInfo(Context context, Merchant merchant) {
        saveMerchantInfo(context, merchant);
    }

    public static void deleteMerchantInfo(Context context) {
        preferences(context).edit().remove(KEY_MERCHANT).commit();
        MerchantApplication.getInstance().setMerchant(null);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
