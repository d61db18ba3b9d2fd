// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public class PatchRequestStatus {
    public static final java.lang.Object COMPLETED = new oracle.mos.patch.model.entities.enums.PatchRequestStatus();
    public static final java.lang.Object NOT_REQUESTED = new oracle.mos.patch.model.entities.enums.PatchRequestStatus();
    public static final java.lang.Object PENDING = new oracle.mos.patch.model.entities.enums.PatchRequestStatus();
    public PatchRequestStatus() {}
    public static oracle.mos.patch.model.entities.enums.PatchRequestStatus fromString(java.lang.Object a0) { return new oracle.mos.patch.model.entities.enums.PatchRequestStatus(); }
}
