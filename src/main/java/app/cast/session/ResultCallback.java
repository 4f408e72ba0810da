/*
 * Asynchronous outcome callback: onSuccess gets a result object, and onError gets an Error.
 */
package app.cast.session;

public interface ResultCallback {
    void onSuccess(Object paramObject);
    void onError(Error paramError);
}
