/*
 * Checked exception for a setting value that cannot be created. The underlying failure is kept in
 * its own field rather than passed to Exception, so getCause() stays null and getTargetException
 * returns it.
 */
package ch.e2e.builder.base.project;

public class ValueInstantiationException extends Exception {
    
    public static final long serialVersionUID = 1L;
    
    private Throwable targetException;
    
    public ValueInstantiationException(String message) {
        super(message);
    }

    public ValueInstantiationException(String message, Throwable targetException) {
        super(message);
        this.targetException = targetException;
    }

    public Throwable getTargetException() {
        return targetException;
    }

}
