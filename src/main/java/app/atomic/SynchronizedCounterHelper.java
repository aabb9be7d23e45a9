package app.atomic;

import app.db.dao.AtomicHelper;

/**
 * {@link AtomicHelper} based on Java {@code synchronized} and volatile fields. Used as the
 * fallback when the field updaters cannot be created.
 */
public final class SynchronizedCounterHelper extends AtomicHelper {

  @Override
  public final int decrement(CounterTarget target) {
    // Locks the target itself, so all writers of A must use this same monitor for the decrement to
    // stay atomic.
    synchronized (target) {
      return --target.A;
    }
  }
}
