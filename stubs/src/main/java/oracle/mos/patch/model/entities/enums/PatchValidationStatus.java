// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public class PatchValidationStatus {
    public static final oracle.mos.patch.model.entities.enums.PatchValidationStatus CONFLICTFREE = new oracle.mos.patch.model.entities.enums.PatchValidationStatus();
    public static final java.lang.Object CONFLICTING = null;
    public static final oracle.mos.patch.model.entities.enums.PatchValidationStatus PARTIALCONFLICTFREE = new oracle.mos.patch.model.entities.enums.PatchValidationStatus();
    public static final java.lang.Object PARTIALLY_CONFLICTING = null;
    public PatchValidationStatus() {}
    public static java.lang.String getId() { return null; }
}
