/*
 * Single-method callback that is handed one sa_2 result.
 */
package ads.layout;

import com.google.android.gms.internal.ads.sa_2;

public interface ResultCallback { void onResult(sa_2 result); }
