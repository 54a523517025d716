package exceptions;

/**
 * Unchecked failure of a service call, such as using Audit before it is initialized.
 */
public class ServiceException extends RuntimeException {

    /**
     * Unchecked, so callers of Audit need not declare it.
     */
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
