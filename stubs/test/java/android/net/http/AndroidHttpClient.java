/*
 * Test-only stand-in for android.net.http.AndroidHttpClient (from org.apache.http.legacy, absent
 * from Robolectric's android-all for API 28+). HotSpot verifies Volley's Volley class eagerly and
 * needs this type (and org.apache.http.client.HttpClient) to exist, though Volley never calls it
 * on API 9+.
 */
package android.net.http;

import org.apache.http.client.HttpClient;

public abstract class AndroidHttpClient implements HttpClient {
    public static AndroidHttpClient newInstance(String userAgent) {
        throw new UnsupportedOperationException("org.apache.http.legacy is not available under Robolectric");
    }
}
