/*
 * Carries a validation outcome in final fields. SUCCESS is a shared instance with no message or
 * cause, while failure and failureWithCause create unsuccessful results with a message and, for
 * the latter, the exception behind it.
 */
package app.alerts;

public class ValidationResult {
    public static final ValidationResult SUCCESS = new ValidationResult(true, null, null);
    public final String errorMessage;
    public final Throwable cause;
    public final boolean success;

    public ValidationResult(boolean isValid, String message, Exception throwable) {
        this.success = isValid;
        this.errorMessage = message;
        this.cause = throwable;
    }

    public static ValidationResult failure(String message) {
        return new ValidationResult(false, message, null);
    }

    public static ValidationResult failureWithCause(String message, Exception throwable) {
        return new ValidationResult(false, message, throwable);
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
