// Stand-in for Firebase In-App Messaging's display callbacks: the dismiss type a display reports.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType {
        AUTO
    }
}
