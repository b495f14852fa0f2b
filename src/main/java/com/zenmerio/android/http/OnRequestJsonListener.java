/*
 * Callback for JSON requests; requestCode lets a single listener tell apart several requests on
 * success or error.
 */
package com.zenmerio.android.http;

import org.json.JSONObject;

public interface OnRequestJsonListener {
	void onSuccess(int requestCode, JSONObject result);
	void onError(int requestCode, String message);
}
