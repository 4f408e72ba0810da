// Stand-in for Firebase Cloud Messaging: only the type, which a token task holds; nothing is called on it.
package com.google.firebase.messaging;

public class FirebaseMessaging {
}
