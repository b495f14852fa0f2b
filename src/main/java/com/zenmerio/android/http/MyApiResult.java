/*
 * Declares a generic class whose type parameter T is used by no member.
 */
package com.zenmerio.android.http;

public class MyApiResult<T> {

}
