/*
 * Keeps the login token as a lazily created singleton. getToken returns the in-memory token and
 * reloads it from SPUtils under the "authToken" key whenever the cached value is null or empty.
 * setToken and clear write through to the same key, and isLogin is true only while that lookup
 * gives a non-empty string. Creating the instance opens an ACache with MyApp.instance, so
 * MyApp.instance must be set before the first getInstance() call.
 */
package com.zenmerio.android.other;

import android.text.TextUtils;

import com.zenmerio.android.App.MyApp;
import com.zenmerio.android.Untils.ACache;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.android.http.ComParamContact;

public class TokenManager {

    private static TokenManager instance;

    /**
     * Holds the moment this singleton was created until setTimestamp replaces it.
     */
    private Long timestamp = System.currentTimeMillis();

    private String Token;

    /**
     * Double-checked locking: only the first caller builds the instance, and later calls skip the
     * lock.
     */
    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    private static final String key = "auth_model_new";

    private ACache aCache = ACache.get(MyApp.instance, key);

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        // An empty cached token also triggers a reload, so a token cleared only in memory comes
        // back from storage.
        if (Token == null || Token.equals("")) {
            Token = SPUtils.getInstance().getString(ComParamContact.Token.AUTH_TOKEN, "");
        }
        return Token;
    }

    public void setToken(String token) {
        // A null token is not persisted; the stored value stays, and the next getToken() reloads
        // it because the cached field is then null.
        if (token != null) {
            this.Token = token;
            SPUtils.getInstance().put(ComParamContact.Token.AUTH_TOKEN, token);
        }
        Token = token;
    }

    public boolean isLogin(){
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Writes an empty string, not null, so later getToken() calls read "" back and isLogin()
     * returns false.
     */
    public void clear(){
        Token = "";
        SPUtils.getInstance().put(ComParamContact.Token.AUTH_TOKEN, Token);
    }
}
