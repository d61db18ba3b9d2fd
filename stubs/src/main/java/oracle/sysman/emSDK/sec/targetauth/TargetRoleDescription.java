// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth;

public class TargetRoleDescription {
    public TargetRoleDescription() {}
    public TargetRoleDescription(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
}
