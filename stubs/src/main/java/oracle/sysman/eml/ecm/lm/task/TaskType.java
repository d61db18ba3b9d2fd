// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. GROUP and ITEM are two task types, each with its own id, found back by valueOfId; no file shows the ids, so they are the types' initials of this stand-in ('G', 'I').
package oracle.sysman.eml.ecm.lm.task;

public enum TaskType {
    GROUP('G'), ITEM('I');
    private final char id;
    TaskType(char id) { this.id = id; }
    public char getId() { return id; }
    /** The type whose id is this Character; null when none has it. */
    public static oracle.sysman.eml.ecm.lm.task.TaskType valueOfId(java.lang.Object id) {
        for (TaskType t : values()) {
            if (id instanceof java.lang.Character && t.id == (java.lang.Character) id) return t;
        }
        return null;
    }
}
