/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenmerio.android.http;

public class CustomSignInterceptor {

}
