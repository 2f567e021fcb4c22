package vt.diseasedisoders.ads;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Integer settings kept in the app's default SharedPreferences; an unset key reads 0.
 */
public class Prefs {

    public static int getInt(String key, Context context) {
        // A stored 0 and a key never written read the same.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void putInt(String key, int value, Context context) {
        // apply writes to disk later, but the next getInt already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
