package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of client-side stubs for IPC interfaces. */
public abstract class RemoteProxy implements IInterface {

  public final int version;
  public final IBinder remote;
  public final String descriptor;

  public RemoteProxy(IBinder binder, String interfaceDescriptor, int version) {
    this.version = version;
    this.remote = binder;
    this.descriptor = interfaceDescriptor;
  }

  /**
   * Creates {@link Parcel} for sending request to the server.
   *
   * @return Parcel with the interface token of this Binder interface written.
   */
  public Parcel newRequestParcel() {
    Parcel result = Parcel.obtain();
    result.writeInterfaceToken(descriptor);
    return result;
  }

  public Parcel newParcelByVersion() {
    return switch (version) {
      case 1 -> {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        yield parcel;
      }
      default -> {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        yield parcel;
      }
    };
  }

  public Parcel newHeaderParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }

  @Override
  public final IBinder asBinder() {
    return switch (version) {
      case 1 -> remote;
      case 2 -> remote;
      case 3 -> remote;
      case 0 -> remote;
      default -> remote;
    };
  }

  /**
   * Sends Parcel data to the server without waiting for a reply.
   *
   * @param parcel Parcel to be sent to the server.
   * @param code Integer identifying method to be called on the server.
   */
  public void transactOneway(Parcel parcel, int code) {
    try {
      try {
        remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
      } finally {
        parcel.recycle();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Transfers Parcel data to the server and receives a reply.
   *
   * @param parcel Parcel to be sent to the server.
   * @param code Integer identifying method to be called on the server.
   * @return a Parcel with response from the server.
   * @throws RemoteException if there is an error during calling {@code transact} on the remote
   *     binder.
   */
  public Parcel transactAndRead(Parcel parcel, int code) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, parcel, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
    return reply;
  }

  public Parcel transactAndRead2(Parcel parcel, int code) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, parcel, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
    return reply;
  }

  public Parcel transactSync(Parcel parcel, int code) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, parcel, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
    return reply;
  }

  public Parcel transactReturningReply(Parcel parcel, int code) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(code, parcel, reply, 0);
        reply.readException();
      } catch (RuntimeException e) {
        reply.recycle();
        throw e;
      } finally {
        parcel.recycle();
      }
      return reply;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void transactWithoutReply(Parcel parcel, int code) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(code, parcel, reply, 0);
        reply.readException();
      } finally {
        parcel.recycle();
        reply.recycle();
      }
    } catch (Throwable throwable) {
      rethrow(throwable);
    }
  }

  /** Rethrows any throwable, including checked ones, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
      throws T
          {
    throw (T) throwable;
  }

  public void transactVoid(Parcel parcel, int code) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(code, parcel, reply, 0);
        reply.readException();
      } finally {
        parcel.recycle();
        reply.recycle();
      }
    } catch (Throwable throwable) {
      rethrow(throwable);
    }
  }
}
