package api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Stands for Play services' {@code com.google.android.gms.common.api.ApiException}. */
public class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
