// Stand-in for the JPush SDK's JCommonService (JPush is not served and is native): the service the
// push SDK binds to; push is a server, so on this one device the service holds nothing and binds
// nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
