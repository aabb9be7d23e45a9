package v4;

/** Stands for emoji2's {@code EmojiCompat.SpanFactory}. */
public interface j {
}
