package injector;

import dagger.MembersInjector;

/** Stands for Dagger's {@code MembersInjector}; {@code b} is AndroidInjector's inject. */
public interface MemberInjector extends MembersInjector<Object> {
    /**
     * Only forwards, so b and injectMembers behave the same.
     */
    default void b(Object instance) {
        injectMembers(instance);
    }
}
