/*
 * Keeps this device's GCM registration in step with an on/off preference, saving the id together
 * with the app version and the time it was obtained. checkRegistration compares those saved values
 * with the switch and calls register(), which checks Google Play services and starts a
 * GcmRegisterTask. The task runs fetchRegistrationId or removeRegistration and reports back
 * through storeRegistrationId and the registering flag. Success also depends on the StateChecker
 * callback telling the server.
 */
package com.appspot.swisscodemonkeys.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cmn.AppConfig;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public final class GcmRegistrar {
    /**
     * Single shared instance, created on the first getInstance call; later calls ignore their
     * context.
     */
    private static GcmRegistrar instance;
    
    private final SharedPreferences prefs;
    private final Context appContext;
    public String senderId;
    /**
     * Its sendRegistration result decides whether a register or unregister step counts as
     * successful.
     */
    public StateChecker callback = new ServerStateChecker();
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean registering = false;
    
    /**
     * Until setPreferenceKey runs, the switch is read from this key, and a missing value means
     * off.
     */
    private String preferenceKey = "gcm_enabled";
    private boolean defaultEnabled;
    private final Runnable checkRunnable = new CheckRunnable(this);
    
    private GcmRegistrar(final Context context) {
        // The application context is kept because the singleton outlives any activity that first
        // asks for it.
        appContext = context.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        senderId = AppConfig.getString(context, "gcm_key");
    }
    
    public static synchronized GcmRegistrar getInstance(final Context context) {
        if (instance == null) {
            instance = new GcmRegistrar(context);
        }
        return instance;
    }
    
    // Unregisters from GCM and reports the removal of the old id; the result never carries an id.
    static RegistrationResult removeRegistration(final Context context, final StateChecker callback, final String registrationId) {
        boolean resultSuccess = false;
        try {
            GoogleCloudMessaging.getInstance(context).unregister();
            // An empty or null stored id has nothing to report, so the removal counts as
            // successful without calling the server.
            resultSuccess = TextUtils.isEmpty(registrationId) || callback.sendRegistration(false, registrationId);
        } catch (final Exception ex) {
            // stored registration stays as it is
        }

        return new RegistrationResult(null, resultSuccess);
    }
    
    static RegistrationResult fetchRegistrationId(final Context context, final String senderId, final StateChecker callback) {
        String resultId;
        boolean resultSuccess = false;
        try {
            resultId = GoogleCloudMessaging.getInstance(context).register(senderId);
            // Success needs both the GCM id and the server report; any exception leaves the result
            // failed with a null id.
            resultSuccess = callback.sendRegistration(true, resultId);
        } catch (final Exception ex) {
            resultId = null;
        }
        
        return new RegistrationResult(resultId, resultSuccess);
    }
    
    public final synchronized void setPreferenceKey(final String preferenceKey) {
        this.preferenceKey = preferenceKey;
        // Once this is set, a missing preference value counts as enabled from then on.
        this.defaultEnabled = true;
    }
    
    public final synchronized void setEnabled(final boolean enabled) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(preferenceKey, enabled).apply();
        // The check is posted to the main-thread handler rather than run here, so it runs after
        // this call returns.
        handler.post(checkRunnable);
    }
    
    public final synchronized boolean isEnabled() {
        return prefs.getBoolean(preferenceKey, defaultEnabled);
    }
    
    public final String getRegistrationId() {
        return prefs.getString("gcm_reg_key", null);
    }
    
    final void storeRegistrationId(final String registrationId) {
        final SharedPreferences.Editor editor = prefs.edit();
        
        if (registrationId == null) {
            editor.remove("gcm_reg_key");
            editor.remove("gcm_reg_key_ver");
            editor.remove("gcm_reg_key_time");
        } else {
            editor.putString("gcm_reg_key", registrationId);
            editor.putInt("gcm_reg_key_ver", AppConfig.getPackageInfo(appContext).versionCode);
            editor.putLong("gcm_reg_key_time", System.currentTimeMillis());
        }

        editor.apply();
    }
    
    public final void checkRegistration() {
        final boolean enabled = isEnabled();
        final String regId = getRegistrationId();
        
        final long regTime = prefs.getLong("gcm_reg_key_time", 0);
        // 72 hours in milliseconds: 1000 * 60 * 60 * 72 = 259,200,000, which still fits in an int.
        final long regKeyExpiringTime = System.currentTimeMillis() - 1000 * 60 * 60 * 72;
        final int regKeyVersion = prefs.getInt("gcm_reg_key_ver", 0);
        final int appVersion = AppConfig.getPackageInfo(appContext).versionCode;
        
        // Register again when the switch is enabled and there is no id, the id is older than 72
        // hours, or it was saved under another app version; when the switch is disabled but an id
        // is still stored, unregister. Example: enabled with an id saved 80 hours ago gives a
        // regTime below the cutoff, so register() runs.
        if ((enabled && (regId == null || regTime < regKeyExpiringTime || appVersion != regKeyVersion))
            || (!enabled && regId != null)) {
            register();
        }
    }
    
    /**
     * Brings the registration in line with the app's notifications setting (on unless turned off);
     * the app calls it on every resume.
     */
    public static void register(final Context context) {
        forNotifications(context).checkRegistration();
    }

    /** Registers again at once, so the server hears of changed notification settings. */
    public static void refresh(final Context context) {
        forNotifications(context).register();
    }

    private static GcmRegistrar forNotifications(final Context context) {
        final GcmRegistrar registrar = getInstance(context);
        registrar.setPreferenceKey("pref_enable_notifications");
        return registrar;
    }

    public final void register() {
        // Without Play services the stored id is dropped and the switch is turned off, which also
        // posts another check.
        boolean gcmAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS;

        if (!gcmAvailable) {
            this.storeRegistrationId(null);

            this.setEnabled(false);
            
        } else if (!registering) {
            // Set before the task starts and cleared by the task, so calls made while a task is
            // running start none.
            registering = true;

            final boolean enabled = this.isEnabled();
            new GcmRegisterTask(this, enabled, appContext, senderId, callback, this.getRegistrationId()).executeTask(new Void[0]);
        }
    }
}
