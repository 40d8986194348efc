// Stand-in for World Country Data (com.blongho:worldCountryData, not served): the flag image of a
// region code, taken from the app's drawables named flag_<code>, or flag_unknown.
package com.blongho.country_data;

import android.content.Context;
import java.util.Locale;

public final class World {
    private static Context context;

    private World() {}

    public static void init(Context ctx) { context = ctx.getApplicationContext(); }

    public static int getFlagOf(String regionCode) {
        String pkg = context.getPackageName();
        int id = context.getResources().getIdentifier("flag_" + regionCode.toLowerCase(Locale.ROOT), "drawable", pkg);
        return id != 0 ? id : context.getResources().getIdentifier("flag_unknown", "drawable", pkg);
    }
}
