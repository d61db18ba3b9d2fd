// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.project;

public class ProjectCalcEndDateType {
    public static final java.lang.Object DAYS = null;
    public static final java.lang.Object MONTHS = null;
    public static final oracle.sysman.eml.ecm.lm.project.ProjectCalcEndDateType WEEKS = new oracle.sysman.eml.ecm.lm.project.ProjectCalcEndDateType();
    public ProjectCalcEndDateType() {}
    public char getId() { return 0; }
    public static oracle.sysman.eml.ecm.lm.project.ProjectCalcEndDateType valueOfId(java.lang.Character a0) { return new oracle.sysman.eml.ecm.lm.project.ProjectCalcEndDateType(); }
}
