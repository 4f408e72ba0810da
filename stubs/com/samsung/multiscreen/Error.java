// Stand-in for the Samsung Smart View (multiscreen) SDK's error (not served by Maven Central): a code, a name and a message.
package com.samsung.multiscreen;

public class Error {
    private final long code;
    private final String name;
    private final String message;

    public Error(long code, String name, String message) {
        this.code = code;
        this.name = name;
        this.message = message;
    }

    public static Error create(long code, String name, String message) {
        return new Error(code, name, message);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error(code=" + code + ", name=" + name + ", message=" + message + ")";
    }
}
