// Stand-in for Firebase encoders' exception, thrown when a value has no encoder.
package com.google.firebase.encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
