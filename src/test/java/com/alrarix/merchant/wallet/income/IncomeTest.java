/*
 * Tests the income log. It first shows the current month, for which the stub has no entries. It
 * then picks another month in a year-and-month dialog, checks that month's totals and six entries,
 * and filters them by type through a toolbar popup. In both months row 0 is a totals header, so
 * entries start at position 1; the list field is set at the start and read by row() and orders().
 */
package com.alrarix.merchant.wallet.income;

import static com.alrarix.merchant.Views.text;
import static com.alrarix.merchant.Views.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.SignedIn;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    private RecyclerView list;

    @Test
    public void incomeLogShowsTheMonthPicksAnotherAndFiltersByType() throws Exception {
        TestServer.start();
        SignedIn.merchant();
        IncomeActivity activity = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        list = activity.findViewById(R.id.fragment_capital_details_recyclerview);
        // A single item is only the header, because the current month has no entries, as the toast
        // also reports.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("本月暂无收支记录", ShadowToast.getTextOfLatestToast());
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), text(row(0), R.id.fragment_capital_details_time_tv));

        row(0).findViewById(R.id.fragment_capital_details_calendar_iv).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        // In the dialog the first wheel is the year and the second is the month.
        NumberPicker year = wheels.get(0), month = wheels.get(1);
        assertEquals(2026, year.getMinValue());
        spin(year, 2026);
        // The month wheel's lower bound of 10 is read after the year is set to 2026, so the month
        // range follows the chosen year.
        assertEquals(10, month.getMinValue());
        spin(month, 11);
        views(picker, TextView.class).stream().filter(v -> "确定".equals(v.getText().toString())).findFirst().get().performClick();
        // Six entry rows after the header are the sign that the chosen month's reply has been
        // bound.
        TestServer.waitFor(() -> orders().size() == 6);
        View total = row(0);
        String[] totals = {"2026年11月", "60.00易豆+运费：4.00元", "182.00元", "10.00元（赚单运费）"};
        int[] totalIds = {R.id.fragment_capital_details_time_tv, R.id.fragment_capital_details_voucher_num_tv,
                R.id.fragment_capital_details_cash_tv, R.id.fragment_capital_details_feight_price_tv};
        for (int i = 0; i < totals.length; i++) {
            assertEquals(totals[i], text(total, totalIds[i]));
        }
        String[][] rows = {
                {"-5.00元", "（退运费）"}, {"-20.00易豆", "（退运费）（运费：¥4.00）"}, {"-30.00元", "（退运费）"},
                {"+15.00元", "赚单订单运费"}, {"+80.00易豆", "（运费：¥8.00）"}, {"+212.00元", ""}};
        for (int i = 0; i < rows.length; i++) {
            TextView price = row(i + 1).findViewById(R.id.capital_detail_item_order_price_tv);
            TextView freight = row(i + 1).findViewById(R.id.capital_detail_item_feight_tv);
            assertEquals(rows[i][0], price.getText().toString());
            // A hidden freight view counts as "", so the last entry must hide it rather than show
            // empty text.
            assertEquals(rows[i][1], freight.getVisibility() == View.VISIBLE ? freight.getText().toString() : "");
            // The three negative entries are grey and the three positive ones blue.
            assertEquals(i < 3 ? 0xFF9E9E9E : 0xFF1E88E5, price.getCurrentTextColor());
        }

        // Each filter radio is paired with the order numbers it must leave, in list order; the all
        // filter brings back all six.
        Object[][] filters = {
                {R.id.capital_details_filter_voucher_rb, Arrays.asList("202611150005", "202611060002")},
                {R.id.capital_details_filter_cash_rb, Arrays.asList("202611120004", "202611030001")},
                {R.id.capital_detail_filter_freight_rb, Arrays.asList("KZ202611200006", "KZ202611090003")},
                {R.id.capital_details_filter_all_rb, Arrays.asList("KZ202611200006", "202611150005", "202611120004",
                        "KZ202611090003", "202611060002", "202611030001")}};
        for (Object[] filter : filters) {
            // The popup is opened afresh for each filter, and the wait also needs it gone, so
            // choosing a filter must close it.
            shadowOf(activity).clickMenuItem(R.id.toolbar_action);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById((Integer) filter[0]).performClick();
            TestServer.waitFor(() -> orders().equals(filter[1]) && !popup.isShowing());
        }
    }

    /** Row POSITION as the adapter builds and binds it. */
    private View row(int position) {
        return Views.row(list, position).itemView;
    }

    private List<String> orders() {
        List<String> orders = new ArrayList<>();
        // Starts at 1 to skip the totals header, and strips the label in front of each order
        // number.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            orders.add(text(row(i), R.id.capital_detail_item_order_number_tv).replace("订单：", ""));
        }
        return orders;
    }

    /** Turns the wheel to VALUE as a user would, so that its change listener hears of it. */
    private static void spin(NumberPicker picker, int value) throws Exception {
        // setValue does not call the change listener, so the private setValueInternal is called
        // with notify set to true; the month wheel's bounds checked above depend on that listener.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker, value, true);
    }
}
