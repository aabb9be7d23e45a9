package i1;

/** Stands for emoji2's {@code EmojiProcessor.EmojiProcessCallback}: {@code a} handleEmoji, {@code b} getResult. */
public interface o_2 {
    /**
     * start and end bound the emoji's characters within text.
     */
    boolean a(CharSequence text, int start, int end, w_2 rasterizer);

    Object b();
}
