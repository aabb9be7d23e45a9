package app.util;

/** Told when an update download has ended, so the screen can offer the update button again. */
public interface MessageListener {
    void showUpdateButton();
}
