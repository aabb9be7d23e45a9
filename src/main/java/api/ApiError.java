package api;

import failures.BaseError;

/** Stands for the library's error from an API call. */
public class ApiError extends BaseError {
}
