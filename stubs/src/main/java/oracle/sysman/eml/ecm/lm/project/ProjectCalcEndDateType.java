// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Each unit of a project's calculated end date has its own id, found back by valueOfId; no file shows the ids, so they are the units' initials of this stand-in.
package oracle.sysman.eml.ecm.lm.project;

public enum ProjectCalcEndDateType {
    DAYS('D'), MONTHS('M'), WEEKS('W');
    private final char id;
    ProjectCalcEndDateType(char id) { this.id = id; }
    public char getId() { return id; }
    /** The unit whose id is this Character; null when none has it. */
    public static oracle.sysman.eml.ecm.lm.project.ProjectCalcEndDateType valueOfId(java.lang.Character id) {
        for (ProjectCalcEndDateType t : values()) {
            if (id != null && t.id == id) return t;
        }
        return null;
    }
}
