/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenmerio.android.pay;

/**
 * Its only member is the implicit public no-argument constructor.
 */
public class WeixinShare {

}
