package tasks;

import androidx.media3.common.util.HandlerWrapper;

/** Stands for media3's {@code HandlerWrapper}. */
public interface TaskHandler extends HandlerWrapper {
}
