// Stand-in for the JiGuang analytics SDK (not served; an analytics service is not rebuilt): it keeps
// what the app reports in memory for this one device.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class JAnalyticsInterface {
    private static final List<String> records = new ArrayList<>();

    private JAnalyticsInterface() {}

    public static void init(Context context) { records.add("init"); }

    public static void setDebugMode(boolean debug) {}

    public static void initCrashHandler(Context context) {}

    public static void onEvent(Context context, Event event) {
        records.add("event " + event.getId() + " " + event.getValues());
    }

    public static void onPageStart(Context context, String page) { records.add("start " + page); }

    public static void onPageEnd(Context context, String page) { records.add("end " + page); }

    public static List<String> records() { return records; }
}
