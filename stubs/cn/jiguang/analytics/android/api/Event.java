// Stand-in for JAnalytics' Event (the JiGuang analytics service is not served): a named event with values.
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    private final String id;
    private final Map<String, String> values = new LinkedHashMap<>();

    public Event(String id) { this.id = id; }

    public Event addKeyValue(String key, String value) {
        values.put(key, value);
        return this;
    }

    public String getId() { return id; }

    public Map<String, String> getValues() { return values; }
}
