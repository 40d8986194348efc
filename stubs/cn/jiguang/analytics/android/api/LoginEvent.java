// Stand-in for JAnalytics' LoginEvent (see Event.java).
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {
    public LoginEvent(String method, boolean success) {
        super("login");
        addKeyValue("method", method);
        addKeyValue("success", String.valueOf(success));
    }
}
