// Stand-in for a class of the project's own package ssa.taas.ui.setup.application (part 219) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.taas.ui.setup.application;

public class ApplicationForm {
    private java.lang.Object description;
    private java.lang.String name;
    public ApplicationForm() {}
    public java.lang.String getDescription() { return (java.lang.String) description; }
    public java.lang.String getName() { return name; }
    public void reset() {}
    public void setDescription(java.lang.Object description) { this.description = description; }
    public void setId(long a0) {}
    public void setName(java.lang.String name) { this.name = name; }
}
