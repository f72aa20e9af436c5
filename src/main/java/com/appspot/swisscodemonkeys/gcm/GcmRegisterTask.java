/*
 * Carries out one GCM registration change for GcmRegistrar. Depending on enabled, doInBackground
 * either fetches a new id or removes the stored one, and onPostExecute writes the outcome back to
 * the owner.
 */
package com.appspot.swisscodemonkeys.gcm;

import android.content.Context;

import cmn.BackgroundTask;

final class GcmRegisterTask extends BackgroundTask {
    final String senderId;
    final Context context;
    final GcmRegistrar owner;
    final boolean enabled;
    final String registrationId;
    final StateChecker callback;

    GcmRegisterTask(GcmRegistrar gcmRegistrar, boolean enabled, Context context, String senderId, StateChecker callback, String registrationId) {
        this.owner = gcmRegistrar;
        this.enabled = enabled;
        this.context = context;
        this.senderId = senderId;
        this.callback = callback;
        this.registrationId = registrationId;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return enabled
                ? GcmRegistrar.fetchRegistrationId(context, senderId, callback)
                : GcmRegistrar.removeRegistration(context, callback, registrationId);
    }

    @Override
    protected final void onPostExecute(Object o) {
        RegistrationResult result = (RegistrationResult) o;

        // A failed result leaves the stored id untouched, while a successful removal carries a
        // null id, which clears the stored keys.
        if (result.success) {
            owner.storeRegistrationId(result.registrationId);
        }

        // Cleared whatever the outcome, so the owner's next register() call can start a new task.
        owner.registering = false;
    }
}
