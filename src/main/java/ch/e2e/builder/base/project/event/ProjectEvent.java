package ch.e2e.builder.base.project.event;

import ch.e2e.builder.base.project.E2EBuilderProject;

import java.util.EventObject;

/**
 * Represents an event concerning a builder project.
 */
public class ProjectEvent extends EventObject {

    /**
     * The project the event refers to.
     */
    private E2EBuilderProject project;

    /**
     * Constructs a new {@link ProjectEvent}.
     * @param source the source of the event
     * @param project the project
     */
    public ProjectEvent(Object source, E2EBuilderProject project) {
        super(source);
        this.project = project;
    }

    /**
     * Returns the project the event refers to.
     * @return the project
     */
    public E2EBuilderProject getProject() {
        return this.project;
    }

}
