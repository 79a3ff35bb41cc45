/*
 * Immutable description of an error view: message, icon and button text as int values plus whether
 * a retry button is shown, with value equality and hashing over all four.
 */
package app.ui.state;

import app.factory.StringHelper;

public final class ErrorModel {
    public final int errorIcon;
    public final int errorMessage;
    public final boolean hasRetryButton;
    public final int buttonText;

    /**
     * Argument order differs from field order: message, icon, button text, then the retry flag.
     */
    public ErrorModel(int errorMessage, int errorIcon, int buttonText, boolean hasRetryButton) {
        this.errorMessage = errorMessage;
        this.hasRetryButton = hasRetryButton;
        this.errorIcon = errorIcon;
        this.buttonText = buttonText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorModel)) {
            return false;
        }
        ErrorModel errorModel = (ErrorModel) obj;
        if (this.errorMessage != errorModel.errorMessage) {
            return false;
        }
        if (this.hasRetryButton != errorModel.hasRetryButton) {
            return false;
        }
        if (this.errorIcon != errorModel.errorIcon) {
            return false;
        }
        return this.buttonText == errorModel.buttonText;
    }

    @Override
    public final int hashCode() {
        // Example: message 2, retry true, icon 3, button 4 gives ((2*31 + 1)*31 + 3)*31 + 4 =
        // 60640.
        int hash = this.errorMessage * 31;
        int retryFlag = this.hasRetryButton ? 1 : 0;
        return ((((hash + retryFlag) * 31) + this.errorIcon) * 31) + this.buttonText;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorModel(errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", hasRetryButton=");
        sb.append(this.hasRetryButton);
        sb.append(", errorIcon=");
        sb.append(this.errorIcon);
        sb.append(", buttonText=");
        // Appends the button text and the closing parenthesis through
        // StringHelper.appendIntAndString, whose String result is returned.
        return StringHelper.appendIntAndString(sb, this.buttonText, ")");
    }
}
