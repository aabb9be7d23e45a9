package cache;

/** Stands for the library class named in its data-store corruption message. */
public final class CacheCleaner {
}
