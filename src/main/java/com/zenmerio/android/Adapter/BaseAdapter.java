/*
 * Declares an empty class with no fields or methods.
 */
package com.zenmerio.android.Adapter;

public class BaseAdapter {
}
