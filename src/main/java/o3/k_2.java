package o3;

import java.io.File;

/** Stands for Glide's {@code ResourceEncoder}: {@code o} getEncodeStrategy, {@code c} encode. */
public interface k_2 {
    int o(h_2 options);

    /**
     * Returns whether the data was written to the file, as Glide's encode does.
     */
    boolean c(Object data, File file, h_2 options);
}
