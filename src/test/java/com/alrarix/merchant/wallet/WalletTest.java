/*
 * Tests the wallet screen: once the stub has replied it shows seven balance and order figures, its
 * detail link starts the income screen, and the toolbar's up arrow finishes it.
 */
package com.alrarix.merchant.wallet;

import static com.alrarix.merchant.Views.text;
import static com.alrarix.merchant.Views.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.SignedIn;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.wallet.income.IncomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsTheSevenFiguresAndOpensTheIncomeLog() throws Exception {
        TestServer.start();
        SignedIn.merchant();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        int[] ids = {R.id.fragment_wallet_voucher_num_tv, R.id.fragment_wallet_cash_num_tv, R.id.fragment_wallet_kz_num_tv,
                R.id.fragment_wallet_order_num, R.id.fragment_wallet_voucher_order_num, R.id.fragment_wallet_cash_order_num,
                R.id.fragment_wallet_earn_order_num};
        // Matches ids index by index; the two counts at indexes 2 and 3 have no decimals, and the
        // amounts have two.
        String[] figures = {"2000.00", "5000.00", "3500", "18", "320.00", "1288.50", "86.00"};
        // The first figure turning non-empty is the sign that the reply was bound; the loop then
        // reads all seven, so they must be filled in the same pass.
        TestServer.waitFor(() -> ((TextView) wallet.findViewById(ids[0])).length() > 0);
        for (int i = 0; i < ids.length; i++) {
            assertEquals(figures[i], text(wallet, ids[i]));
        }
        wallet.findViewById(R.id.fragment_wallet_see_detail).performClick();
        assertEquals(IncomeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theToolbarsUpArrowClosesTheScreen() throws Exception {
        TestServer.start();
        SignedIn.merchant();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Toolbar toolbar = wallet.findViewById(R.id.tool_bar);
        // The up arrow has no id here, so it is taken as the first ImageButton inside the toolbar.
        views(toolbar, ImageButton.class).get(0).performClick();
        assertTrue(wallet.isFinishing());
    }
}
