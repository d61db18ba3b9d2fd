// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. The project priorities, in the order 131's ProjectNLSUtils names them (its priority order), each with its own id, found back by valueOfId; no file shows the ids, so they are the priorities' initials of this stand-in.
package oracle.sysman.eml.ecm.lm.project;

public enum ProjectPriority {
    URGENT('U'), VERY('V'), HIGH('H'), MEDIUM('M'), LOW('L');
    private final char id;
    ProjectPriority(char id) { this.id = id; }
    public char getId() { return id; }
    /** The priority whose id is this Character; null when none has it. */
    public static oracle.sysman.eml.ecm.lm.project.ProjectPriority valueOfId(java.lang.Object id) {
        for (ProjectPriority p : values()) {
            if (id instanceof java.lang.Character && p.id == (java.lang.Character) id) return p;
        }
        return null;
    }
}
