// Stand-in for Firebase Storage's reference to a file or folder of the bucket, by path. The bucket
// is a local folder: system property "firebase.storage.dir" (default stubs/firebase-storage), so
// listing a folder lists its files and downloading copies one. A path that is not there fails as
// with no network (StorageException, HTTP result code -2).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /** The last segment of the path. */
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    private java.io.File local() {
        return new java.io.File(System.getProperty("firebase.storage.dir", "stubs/firebase-storage"), path);
    }

    /** The files of this folder, by name. */
    public Task<ListResult> listAll() {
        java.io.File[] files = local().listFiles(java.io.File::isFile);
        if (files == null) return Tasks.forException(offline());
        java.util.Arrays.sort(files);
        java.util.List<StorageReference> items = new java.util.ArrayList<>();
        for (java.io.File file : files) items.add(child(file.getName()));
        return Tasks.forResult(new ListResult(items));
    }

    /** Downloads the file to the local file that destination names. */
    public Task<Object> getFile(Uri destination) {
        try {
            java.nio.file.Files.copy(local().toPath(), new java.io.File(destination.getPath()).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(destination);
        } catch (IOException e) {
            return Tasks.forException(offline());
        }
    }

    private StorageException offline() {
        return StorageException.b(-2, new IOException("no network: " + getPath()));
    }
}
