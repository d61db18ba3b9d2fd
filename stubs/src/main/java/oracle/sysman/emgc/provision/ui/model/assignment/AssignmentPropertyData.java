// Stand-in for a class of the project's own model package emgc.provision.ui.model.assignment (part 027) that is not in this source tree: it holds only the members this code uses; it keeps the state and view type it is made with and one hardware server table (027's HardwareServerTable, made from them on first use), and does no other work.
package oracle.sysman.emgc.provision.ui.model.assignment;

public class AssignmentPropertyData {
    public AssignmentPropertyData() {}
    private oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState assignmentState;
    private oracle.sysman.emgc.provision.ui.model.CreateEditViewType viewType;
    public AssignmentPropertyData(oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState currState, oracle.sysman.emgc.provision.ui.model.CreateEditViewType viewType) { this.assignmentState = currState; this.viewType = viewType; }
    public void assertValidFormValues() {}
    public oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState getAssignmentState() { return assignmentState; }
    private oracle.sysman.emgc.provision.ui.model.assignment.HardwareServerTable hardwareServerTable;
    /** The assignment's hardware server table, made once from its state and view type (027's HardwareServerTable). */
    public oracle.sysman.emgc.provision.ui.model.assignment.HardwareServerTable getHardwareServerTable() {
        if (hardwareServerTable == null) hardwareServerTable = new oracle.sysman.emgc.provision.ui.model.assignment.HardwareServerTable(assignmentState, viewType);
        return hardwareServerTable;
    }
    @SuppressWarnings("unchecked")
    public <T> T getViewType() { return (T) viewType; }

    public boolean isOnlyOneHWAllowed() { return false; }
    public void setAgentInstallGroup(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setAgentInstallLoc(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setAgentInstallRPMPath(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setAgentInstallUser(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setBootProp(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setEnableSudo(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setFIREWALL(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setINITTAB(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setNFS(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setNIS(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setNTP(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setOracleHomePath(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setPOSTSECTION(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setParameter(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setSELINUX(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
    public void setSYSCTL(java.lang.String name, java.lang.String value, java.util.Locale locale) {}
}
