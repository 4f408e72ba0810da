// Stand-in for Firebase Storage's entry point: hands out the root reference of the app's bucket.
// This machine reaches no storage service, so every request made through it fails as offline.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
