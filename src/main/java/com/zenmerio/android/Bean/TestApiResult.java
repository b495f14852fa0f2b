/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.zenmerio.android.Bean;

public class TestApiResult {
}
