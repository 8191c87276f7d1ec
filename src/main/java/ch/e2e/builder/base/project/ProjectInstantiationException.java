/*
 * Checked exception raised when a project cannot be loaded. The underlying failure is kept in its
 * own field, read through getTargetException, and is not passed to Exception, so getCause() stays
 * null.
 */
package ch.e2e.builder.base.project;

public class ProjectInstantiationException extends Exception {
    
    public static final long serialVersionUID = 1L;
    
    private Throwable targetException;
    
    public ProjectInstantiationException(String message) {
        super(message);
    }

    public ProjectInstantiationException(String message, Throwable targetException) {
        super(message);
        this.targetException = targetException;
    }

    public Throwable getTargetException() {
        return targetException;
    }

}
