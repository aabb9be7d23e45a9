package app.db.dao;

import androidx.room.RoomOpenDelegate;

/** Stands for Room's {@code RoomOpenDelegate.ValidationResult}. */
public final class ValidationResult {
    public final RoomOpenDelegate.ValidationResult result;

    public ValidationResult(boolean isValid, String expectedFoundMsg) {
        this.result = new RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg);
    }
}
