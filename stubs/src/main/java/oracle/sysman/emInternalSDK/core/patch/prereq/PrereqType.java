// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its constant is its own name (no file shows its value), so a bundle that lists it (036 FACheckMsg) loads.
package oracle.sysman.emInternalSDK.core.patch.prereq;

public class PrereqType {
    public static final java.lang.Object PATCH_STATE = "PATCH_STATE";
    public PrereqType() {}
}
