// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Each annotation type has its own id, found back by valueOfId; no file shows the ids, so they are the types' initials of this stand-in.
package oracle.sysman.eml.ecm.lm.annotation;

public enum AnnotationType {
    ASSIGNEE('A'), GENERAL('G'), OUT_OF_ORDER_COMPLETION('O'), STATE('S'), USER('U');
    private final char id;
    AnnotationType(char id) { this.id = id; }
    /** The constant whose id is this one; null when none has it. */
    public static oracle.sysman.eml.ecm.lm.annotation.AnnotationType valueOfId(char id) {
        for (AnnotationType t : values()) {
            if (t.id == id) return t;
        }
        return null;
    }
}
