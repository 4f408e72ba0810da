package app.ipc;

import com.google.android.gms.common.Feature;

/** Holder of the client telemetry features. */
public abstract class TelemetryFeatures {

  /** Feature for client telemetry. */
  public static final Feature clientTelemetryFeature =
      new Feature("CLIENT_TELEMETRY");

  public static final Feature[] featureList =
      new Feature[] {clientTelemetryFeature};
}
