// Stand-in for the Samsung Smart View (multiscreen) SDK's result callback (the SDK is not served by Maven Central).
package com.samsung.multiscreen;

public interface Result<T> {
    void onSuccess(T result);

    void onError(Error error);
}
