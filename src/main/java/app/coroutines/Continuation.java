package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Interface representing a continuation after a suspension point that returns a value of type T.
 */
public interface Continuation<T> {

  CoroutineContext getContext();

  /**
   * Resumes after the suspension point, passing the result.
   */
  void resumeWith(Object result);
}
