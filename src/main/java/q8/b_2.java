package q8;

import injector.MemberInjector;

/** Stands for dagger-android's {@code AndroidInjector.Builder}: {@code b} seedInstance, {@code a} build. */
public interface b_2 {
    void b(Object instance);

    /**
     * Call b with the instance before a, just as seedInstance comes before build.
     */
    MemberInjector a();
}
