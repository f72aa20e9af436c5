package com.calravik.retail.android.core.matching;

import android.content.Context;
import android.content.Intent;

import com.calravik.retail.android.PlotBackgroundService;
import com.calravik.retail.android.PlotConfiguration;
import com.calravik.retail.android.contracts.Marker;
import com.calravik.retail.android.contracts.Toggle;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.QualifiedNames;
import com.calravik.retail.android.util.SomeOption;

/**
 * Starts, stops and configures PlotBackgroundService through intents, and caches the enabled state
 * locally until the stored flag is available.
 */
public final class ServiceManager implements LocationRequest {
    private final Toggle settings;
    private final Marker serviceController;
    private final Context context;
    
    
    private Option<Boolean> enabledState = NoneOption.getInstance();
    
    
    public ServiceManager(final Toggle settings, final Marker serviceController, final Context context) {
        // All three collaborators are required; a null fails at once with
        // IllegalArgumentException.
        if (settings == null || serviceController == null || context == null) {
            throw new IllegalArgumentException();
        }
        
        this.settings = settings;
        this.serviceController = serviceController;
        this.context = context;
    }

    /**
     * Every configuration change reuses the init_service action, and only the extras differ.
     */
    private Intent createServiceIntent() {
        return new Intent(QualifiedNames.qualify(context, "plot.internal.init_service"), null, context, PlotBackgroundService.class);
    }
    
    
    @Override
    public void stop() {
        final Intent intent = new Intent(QualifiedNames.qualify(context, "plot.internal.stop_service"), null, context, PlotBackgroundService.class);
        context.startService(intent);
        
        // Cached so isEnabled answers at once, without waiting for the service to write the stored
        // flag.
        enabledState = new SomeOption<Boolean>(false);
    }

    @Override
    public void setCooldownPeriod(int cooldownPeriod) {
        final Intent intent = createServiceIntent();

        intent.putExtra("cooldown_period", cooldownPeriod);

        context.startService(intent);
    }
    
    @Override
    public void init(PlotConfiguration config) {
        final Intent intent = createServiceIntent();
        
        // A null config still sends the bare init intent, with no extras.
        if (config != null) {
            if (config.publicToken != null) {
                intent.putExtra("public_token", config.publicToken);
            }
            
            intent.putExtra("enable_on_first_run", config.enableOnFirstRun);
            
            intent.putExtra("cooldown_period", config.cooldownPeriod);
            
            // when no enabled flag is stored yet, the service initializes it from enableOnFirstRun.
            // we immediately store it in enabledState, in case isEnabled() is called.
            if (settings.getEnabledFlag().isEmpty()) {
                this.enabledState = new SomeOption<Boolean>(config.enableOnFirstRun);
            }
        }
        
        context.startService(intent);
    }

    @Override
    public void setPublicToken(final String publicToken) {
        // A null token sends nothing at all.
        if (publicToken != null) {
            final Intent intent = createServiceIntent();
            intent.putExtra("public_token", publicToken);
            
            context.startService(intent);
        }
    }

    @Override
    public void start() {
        final Intent intent = new Intent(QualifiedNames.qualify(context, "plot.internal.start_service"), null, context, PlotBackgroundService.class);
        context.startService(intent);
        
        // This is also cached here so isEnabled reflects the call immediately.
        enabledState = new SomeOption<Boolean>(true);
    }

    @Override
    public boolean isEnabled() {
        // if enabledState is set, return that - otherwise take enabledFlag (and if that is set, return it),
        //  otherwise return false
        return enabledState.orElse(settings.getEnabledFlag().orElse(false));
    }
}
