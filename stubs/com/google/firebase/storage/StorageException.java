// Stand-in for Firebase Storage's exception: a failed storage request with its HTTP result code.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    private StorageException(int httpResultCode, Throwable cause) {
        super("storage request failed (HTTP " + httpResultCode + ")", cause);
    }

    /** Builds the exception for a request's HTTP result code and its error (which may be null). */
    public static StorageException b(int httpResultCode, Throwable cause) {
        return new StorageException(httpResultCode, cause);
    }
}
