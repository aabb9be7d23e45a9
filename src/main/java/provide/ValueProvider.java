package provide;

import inject.InstanceProvider;

/** Stands for {@code javax.inject.Provider}. */
public interface ValueProvider<T> extends InstanceProvider<T> {
}
