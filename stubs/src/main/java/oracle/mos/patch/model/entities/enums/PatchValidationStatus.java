// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its statuses are distinct constants, each identified by its name.
package oracle.mos.patch.model.entities.enums;

public enum PatchValidationStatus {
    CONFLICTFREE, CONFLICTING, PARTIALCONFLICTFREE, PARTIALLY_CONFLICTING;
    public java.lang.String getId() { return name(); }
}
