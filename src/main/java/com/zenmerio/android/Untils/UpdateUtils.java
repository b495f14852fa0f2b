/*
 * Broadcasts an update notice and repeats it on a timer, and compares dotted version strings.
 * doNewVersionUpdate broadcasts once and schedules broadcastRunnable one second later. The
 * runnable then rebroadcasts and reschedules itself every getFrequency() seconds until
 * stopTimeHandler removes it.
 */
package com.zenmerio.android.Untils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.volley.toolbox.StringRequest;
import com.zenmerio.android.Bean.UpDateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateUtils {
    Context mContext;

    private StringRequest stringRequest;

    public UpDateBean upDateBean;
    public static String updateAction="com.diandiancx.update";//广播Action
    /**
     * Built without a Looper, so runnables run on the looper of the thread that constructs this
     * object.
     */
    final Handler mHandler = new Handler();
    public UpdateUtils(Context context) {
        this.mContext = context;
    }

    public void checkVersion() {
        Map<String, String> mapPost = new HashMap<>();

        mapPost.put("apptype", "1");
        mapPost.put("version", Common.getVerName(mContext));
    }
    //停止定时查看
    public void stopTimeHandler(){
        mHandler.removeCallbacks(broadcastRunnable);
    }

    //有新版本
    private void doNewVersionUpdate() {
        // 调用更新
        Intent intent = new Intent();
        intent.setAction(updateAction);
        mContext.sendBroadcast(intent);
        mHandler.postDelayed(broadcastRunnable, 1 * 1000);
    }
    Runnable broadcastRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent();
            intent.setAction(updateAction);
            mContext.sendBroadcast(intent);
            // upDateBean must be set before the first run.
            mHandler.postDelayed(this,  upDateBean.getData().getFrequency() * 1000);
        }
    };

    /**
     * Compares numerically, segment by segment, padding old with zeros. For example, 1.2 against
     * 1.2.1 becomes 1.2.0 against 1.2.1, and 1 > 0 returns true, while 1.10 against 1.9 returns
     * false. Equal, null or empty newVersion returns false, and a non-numeric segment throws
     * NumberFormatException.
     */
    public static boolean getVersion(String oldVersion, String newVersion) {
        if (newVersion == null || newVersion.equals("")) {
            return false;
        }
        String[] oldVer = oldVersion.split("\\.");
        String[] newVer = newVersion.split("\\.");

        List<String> existList = new ArrayList<>();
        for (int i = 0; i < oldVer.length; i++) {
            existList.add(oldVer[i]);
        }

        for (int i = existList.size(); i < newVer.length; i++) {
            existList.add("0");
        }

        // Loops over newVer only, so extra trailing segments in oldVersion are ignored.
        for (int i = 0; i < newVer.length; i++) {
            int oldNum = Integer.parseInt(existList.get(i));
            int newNum = Integer.parseInt(newVer[i]);
            if (newNum > oldNum) {
                return true;
            } else if (newNum < oldNum) {
                return false;
            }
        }
        return false;
    }
}
