// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. The project statuses, in the order 131's ProjectNLSUtils names them (its status order), each with its own id, found back by valueOfId; no file shows the ids, so they are the statuses' initials of this stand-in, ANALYSIS_IN_PROGRESS taking 'N' as ACTIVE has 'A'.
package oracle.sysman.eml.ecm.lm.project;

public enum ProjectStatus {
    PENDING_ACTIVATION('P'), ANALYSIS_IN_PROGRESS('N'), ACTIVE('A'), COMPLETED('C'), DEACTIVATED('D'), FAILED_ACTIVATION('F'), SPECIFICATION_IN_PROGRESS('S');
    private final char id;
    ProjectStatus(char id) { this.id = id; }
    public char getId() { return id; }
    /** The status whose id is this Character; null when none has it. */
    public static oracle.sysman.eml.ecm.lm.project.ProjectStatus valueOfId(java.lang.Object id) {
        for (ProjectStatus s : values()) {
            if (id instanceof java.lang.Character && s.id == (java.lang.Character) id) return s;
        }
        return null;
    }
}
