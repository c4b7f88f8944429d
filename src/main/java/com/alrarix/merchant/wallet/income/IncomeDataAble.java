/*
 * Gives each income list entry an integer type so entries can be told apart.
 */
package com.alrarix.merchant.wallet.income;

public interface IncomeDataAble {
    int getType();
}
