/*
 * Stand-in for the maker's common library class ch.e2e.event.EventExecutionVetoException, which can't be had:
 * the checked exception with which a listener vetoes an operation.
 */
package ch.e2e.event;

public class EventExecutionVetoException extends Exception {

    private static final long serialVersionUID = 1L;
}
