/*
 * Declares a class with no fields or methods beyond the implicit constructor.
 */
package com.alrarix.merchant.data.module;

public class Revenue {
}
