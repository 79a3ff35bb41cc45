/*
 * Stand-in for the bank payment SDK (not available here): thrown by SadadPay when a payment
 * cannot be set up.
 */
package ir.draritra.paymentmodule.Exceptions;

public class TerminalIdException extends Exception {
    public TerminalIdException(String message) {
        super(message);
    }
}
