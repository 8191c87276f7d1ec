/*
 * Describes one project setting: its name, a default value, an optional current value, Swing
 * GridBag layout hints (weights, fill, anchor, alignment, remainder flags) and display flags
 * (visible, required, editable, saved in project, group). The default value's type sets the
 * initial horizontal alignment. Every other hint starts at a fixed default and changes only
 * through its setter. Because getProjectEntries returns the entry itself, a single entry can be
 * used wherever a ProjectSetting is expected.
 */
package ch.e2e.builder.base.project;

import java.awt.GridBagConstraints;

import javax.swing.SwingConstants;

/**
     * Entry of a project. Describes a setting.
     */
    public class ProjectEntry implements ProjectSetting {
        
        private String name;
        /**
         * Used by the constructors to pick the alignment; it is kept apart from value and never
         * replaced after construction.
         */
        private Object defaultValue;
        /**
         * Stays null when the two-argument constructor is used, so callers must fall back to
         * defaultValue themselves.
         */
        private Object value;
        
        /**
         * Whether this entry is saved in the project.
         */
        private boolean saveInProject = false;

        /**
         * Both remainder flags start true and change only through their setters.
         */
        private boolean nameRemainder = true;
        private boolean fieldRemainder = true;
        
        /**
         * Create a ProjectEntry with a defaultValue and a value.
         * 
         * @param name
         * @param defaultValue
         * @param value
         */
        public ProjectEntry(String name, Object defaultValue, Object value) {
            // Delegates first so the alignment is derived from the default value, and only then
            // stores the explicit value.
            this(name, defaultValue);
            this.value = value;
        }
        

        /**
         * Create a ProjectEntry with a defaultValue and without a value.
         * 
         * @param name
         * @param defaultValue
         */
        public ProjectEntry(final String name, final Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
            // For example, an Integer default gives RIGHT, while a String or a null default gives
            // LEFT, because instanceof is false for null.
            horizontalAlignment = defaultValue instanceof Number ? SwingConstants.RIGHT : SwingConstants.LEFT;
        }

        @Override
        public ProjectEntry[] getProjectEntries() {
            // A fresh one-element array on each call, so a caller that changes the array does not
            // affect other callers.
            return new ProjectEntry[]{this};
        }
        
        public String getName() {
            return name;
        }
        
        public Object getDefaultValue() {
            return defaultValue;
        }
        
        public Object getValue() {
            return value;
        }

        /**
         * Both weights start at 0.0 and are meant as GridBag weights.
         */
        private double weightx = 0.0;
        private double weighty = 0.0;
        /**
         * Has no initializer, so the value computed in the constructor is not overwritten. Field
         * initializers run before the constructor body, even when they are declared below it.
         */
        private int horizontalAlignment;
        private boolean visible = true;
        private boolean required = false;
        /**
         * Defaults to stretching horizontally in the grid cell and centring via anchor.
         */
        private int fill = GridBagConstraints.HORIZONTAL;
        private boolean editable = true;
        private int anchor = GridBagConstraints.CENTER;
        /**
         * Null until setGroup is called.
         */
        private String group;
        public void setWeightx(double wx) {
            this.weightx = wx;
        }
        public double getWeightx() {
            return weightx;
        }

        public void setWeighty(double wy) {
            this.weighty = wy;
        }

        public double getWeighty() {
            return weighty;
        }
        public int getAnchor() {
            return anchor;
        }
        public void setAnchor(int anchor) {
            this.anchor = anchor;
        }
        public void setEditable(boolean editable) {
            this.editable = editable;
        }
        public boolean isEditable() {
            return editable;
        }
        public int getHorizontalAlignment() {
            return horizontalAlignment;
        }
        public void setHorizontalAlignment(int horizontalAlignment) {
            // Replaces the alignment the constructor derived from the default value's type.
            this.horizontalAlignment = horizontalAlignment;
        }
        public void setFill(int fill) {
            this.fill = fill;
        }
        public int getFill() {
            return fill;
        }
        public void setGroup(String group) {
            this.group = group;
        }
        public String getGroup() {
            return group;
        }
        public void setNameRemainder(boolean nameRemainder) {
            this.nameRemainder = nameRemainder;
        }
        public boolean isNameRemainder() {
            return nameRemainder;
        }
        public void setFieldRemainder(boolean fieldRemainder) {
            this.fieldRemainder = fieldRemainder;
        }
        public boolean isFieldRemainder() {
            return fieldRemainder;
        }
        public boolean isVisible() {
            return visible;
        }
        public void setVisible(boolean visible) {
            this.visible = visible; 
        }
        public boolean isRequired() {
            return required;
        }
        public void setRequired(boolean required) {
            this.required = required;
        }
        public boolean isSaveInProject() {
            return saveInProject;
        }
        public void setSaveInProject(boolean saveInProject) {
            this.saveInProject = saveInProject;
        }
    }
