// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.project;

public enum ProjectStatus {
    ACTIVE, ANALYSIS_IN_PROGRESS, COMPLETED, DEACTIVATED, FAILED_ACTIVATION, PENDING_ACTIVATION, SPECIFICATION_IN_PROGRESS;
    public static java.lang.Object getId() { return null; }
    public static oracle.sysman.eml.ecm.lm.project.ProjectStatus valueOfId(java.lang.Object a0) { return null; }
}
