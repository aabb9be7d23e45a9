package providers;

import provide.ValueProvider;

/** Stands for {@code javax.inject.Provider}, as the app's generated providers implement it. */
public interface ObjectProvider<T> extends ValueProvider<T> {
}
