/*
 * Project setting that groups several ProjectEntry objects and returns the same array reference it
 * was given.
 */
package ch.e2e.builder.base.project;

public class ComplexProjectEntry implements ProjectSetting {

	private ProjectEntry[] projectEntries;

	public ComplexProjectEntry(ProjectEntry[] projectEntries) {
		this.projectEntries = projectEntries;
	}
	
	/**
	 * @return Returns the projectEntries.
	 */
	@Override
	public ProjectEntry[] getProjectEntries() {
		return projectEntries;
	}

}
