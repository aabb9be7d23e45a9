/*
 * Keeps a volatile int A and a volatile Set z on each instance and, once at class load, picks the
 * shared static helper for them. It uses field updaters bound to the names "z" and "A" when they
 * can be built, otherwise a synchronized helper, and logs the failure at SEVERE.
 */
package app.atomic;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

import app.db.dao.AtomicHelper;
import logging.ClassLogger;

 public abstract class AbstractCounted extends AbstractCounterBase {
  // Field names are looked up by the updaters below.
  public volatile int A;
  public volatile Set z;

  public static final AtomicHelper helper;
  public static final ClassLogger logger = new ClassLogger(AbstractCounted.class);

  static {
    // Prefer field updaters; fall back to synchronized access if they cannot be created.
    AtomicHelper tempHelper;
    Throwable sfeThrowable = null;
    try {
      tempHelper =
          new AtomicFieldUpdaterHelper(
              AtomicReferenceFieldUpdater.newUpdater(
                  AbstractCounted.class, Set.class, "z"),
              AtomicIntegerFieldUpdater.newUpdater(AbstractCounted.class, "A"));
    } catch (Throwable t) {
      sfeThrowable = t;
      tempHelper = new SynchronizedCounterHelper();
    }
    // Assigned once after the try, so the final static field gets exactly one value on either
    // path.
    helper = tempHelper;
    if (sfeThrowable != null) {
      logger.getLogger().log(Level.SEVERE, "SafeAtomicHelper is broken!", sfeThrowable);
    }
  }
}
