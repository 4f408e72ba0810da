package app.ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A {@link Handler} that carries a dispatch mode. In mode 3, messages are dispatched through
 * {@link #dispatchDirect(Message)}.
 */
public class DispatchHandler extends Handler {
  public final int dispatchMode;

  public DispatchHandler() {
    super();
    dispatchMode = 5;
  }

  public DispatchHandler(Looper looper, int dispatchMode) {
    super(looper);
    this.dispatchMode = dispatchMode;
    // Every mode except 1 also looks up the main looper; the result is not used.
    if (dispatchMode != 1) {
      Looper.getMainLooper();
    }
  }

  public DispatchHandler(Looper looper, Handler.Callback callback, int dispatchMode) {
    super(looper, callback);
    this.dispatchMode = dispatchMode;
  }

  @Override
  public void dispatchMessage(Message msg) {
    switch (dispatchMode) {
      case 3:
        dispatchDirect(msg);
        break;
      default:
        super.dispatchMessage(msg);
    }
  }

  public void dispatchDirect(Message msg) {
    super.dispatchMessage(msg);
  }
}
