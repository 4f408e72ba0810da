// Stand-in for Firebase Storage's reference to a file or folder of the bucket, by path. Listing and
// downloading fail as with no network (StorageException, HTTP result code -2), as this machine
// reaches no storage service.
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

    public Task<ListResult> listAll() {
        return Tasks.forException(offline());
    }

    /** Downloads the file to the local file that destination names. */
    public Task<Object> getFile(Uri destination) {
        return Tasks.forException(offline());
    }

    private StorageException offline() {
        return StorageException.b(-2, new IOException("no network: " + getPath()));
    }
}
