/*
 * Runnable that applies a FlagConfig through its FlagManager. It loads the config and calls
 * Q2_2.a. Unless the REFRESH_ON_CONFIG setting is on, it schedules a refresh from startTime. It
 * then applies the config with the duration, the value true and the force flag, and finally
 * notifies with both the config and the fallback.
 */
package app.config.flags;

import com.google.android.gms.internal.measurement.Q2_2;

public final class FlagRefreshTask implements Runnable {
    public final FlagConfig config;
    public final long durationMillis;
    public final boolean forceRefresh;
    public final FlagConfig fallbackConfig;
    public final FlagManager owner;
    public final long startTime;

    public FlagRefreshTask(FlagManager flagManager, FlagConfig flagConfig, long j, long j2, boolean z, FlagConfig flagConfig2) {
        this.config = flagConfig;
        this.startTime = j;
        this.durationMillis = j2;
        this.forceRefresh = z;
        this.fallbackConfig = flagConfig2;
        this.owner = flagManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FlagConfig flagConfig = this.config;
        FlagManager flagManager = this.owner;
        flagManager.loadConfig(flagConfig);
        Q2_2.a();
        // When the setting is off, scheduleRefresh runs with false, and always before the config
        // is applied.
        if (!((PlayerState) flagManager.playerState).settings.isEnabled(null, FlagKeys.REFRESH_ON_CONFIG)) {
            flagManager.scheduleRefresh(this.startTime, false);
        }
        FlagManager.applyConfig(flagManager, flagConfig, this.durationMillis, true, this.forceRefresh);
        // The notification runs only if applyConfig returned without throwing.
        FlagManager.notifyConfigApplied(flagManager, flagConfig, this.fallbackConfig);
    }
}
