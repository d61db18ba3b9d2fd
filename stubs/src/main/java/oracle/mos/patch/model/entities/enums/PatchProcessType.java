// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public enum PatchProcessType {
    ADD, FORCE_REMOVE, READD, REMOVE;
    public static int getId() { return 0; }
}
