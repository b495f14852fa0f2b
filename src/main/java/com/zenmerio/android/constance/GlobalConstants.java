/*
 * App-wide settings: a test flag, a secret string, server address strings, and the key names used
 * for locally stored values.
 */
package com.zenmerio.android.constance;

public class GlobalConstants {

	public static final int IS_TEST = 1;
	public static final String Secret= "YOUR_SECRET";
	public static final String SERVICE_URL="";
	public static final String TEST_URL="";
	
	public static final String C="http://203.0.113.10:9999";
	
    /**
     * Each constant's value, not its field name, is the storage key, so KKJZ_TOKEN reads and
     * writes under "APP_TOKEN".
     */
    public static class LocalSP{
        public static final String ISFIRSTINSTALL = "ISFIRSTINSTALL";
        public static final String KKJZ_TOKEN = "APP_TOKEN";
        public static final String KKJZ_MOBILE = "APP_PHONE";
        public static final String USERID = "KKJZ_USERID";
    }
	
}
