package app.atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.db.dao.AtomicHelper;

/**
 * {@link AtomicHelper} based on {@link AtomicIntegerFieldUpdater}.
 */
public final class AtomicFieldUpdaterHelper extends AtomicHelper {
  /**
   * Shared by every instance, so it must be built for AbstractCounted's volatile int field named
   * "A"; the reference updater is never used.
   */
  public final AtomicIntegerFieldUpdater countUpdater;

  // The reference updater is accepted but not kept.
  public AtomicFieldUpdaterHelper(
      AtomicReferenceFieldUpdater setUpdater, AtomicIntegerFieldUpdater countUpdater) {
    this.countUpdater = countUpdater;
  }

  @Override
  public final int decrement(CounterTarget target) {
    // Atomic compare-and-set decrement; returns the new value, so 1 becomes 0.
    return countUpdater.decrementAndGet(target);
  }
}
