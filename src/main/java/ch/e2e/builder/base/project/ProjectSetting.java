package ch.e2e.builder.base.project;

public interface ProjectSetting {

    /**
     * get all ProjectEntries
     *
     * @return ProjectEntry[]
     */
    public ProjectEntry[] getProjectEntries();
}
