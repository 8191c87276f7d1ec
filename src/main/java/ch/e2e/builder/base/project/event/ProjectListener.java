package ch.e2e.builder.base.project.event;

import ch.e2e.event.EventExecutionVetoException;

import java.util.EventListener;

/**
 * Interface which defines callbacks to be used to handle project events.
 */
public interface ProjectListener extends EventListener {

    /**
     * Executed before the project is changed.
     * @param ev the event encapsulating the current project.
     * @throws EventExecutionVetoException if the operation should be vetoed.
     */
    void doBeforeChanging(ProjectEvent ev) throws EventExecutionVetoException;

    /**
     * Invoked once the project settings have changed.
     * @param ev the event encapsulating the current project.
     */
    void projectSettingsChange(ProjectEvent ev);

    /**
     * Executed before the project is opened.
     * @param ev the event encapsulating the project.
     */
    void doBeforeProjectOpen(ProjectEvent ev);

    /**
     * Executed after the project is opened.
     * @param ev The event encapsulating the project.
     */
    void doAfterProjectOpen(ProjectEvent ev);

    /**
     * Invoked once the project has been opened.
     * @param ev the event encapsulating the current project.
     */
    void projectOpened(ProjectEvent ev);

}
