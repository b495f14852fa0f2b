package com.zenmerio.android.view;

/**
 * Result of a VolleyUtils string request, tagged with the caller's request code.
 */
public interface OnRequestListener {
    void onSuccess(int requestCode, String response);

    void onFailure(int requestCode, String message);
}
