package tb;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stands for kotlinx.coroutines' {@code Dispatchers}: {@code u} is its IO dispatcher. */
public final class d_2 {
    public static final CoroutineDispatcher u = Dispatchers.getIO();
}
