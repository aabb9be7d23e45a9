package i1;

/** Stands for emoji2's {@code TypefaceEmojiRasterizer}: {@code c} holds its flags. */
public class w_2 {
    /**
     * Public and mutable, so any holder of the rasterizer can change the flags.
     */
    public int c;
}
