// Stand-in for ConnectSDK's ServiceCommandError (not served by Maven Central): why a command or a scan failed.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }

    public ServiceCommandError(String message, Throwable cause) {
        super(message, cause);
    }
}
