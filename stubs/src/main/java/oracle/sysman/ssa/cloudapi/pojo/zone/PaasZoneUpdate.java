// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.pojo.zone;

public class PaasZoneUpdate {
    public PaasZoneUpdate() {}
    public java.lang.Object getConstraints() { return null; }
    public java.lang.Object getCredential() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.util.List<java.lang.String> getMembersToAdd() { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> getMembersToRemove() { return new java.util.ArrayList<>(); }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getRolesToAdd() { return null; }
    public java.util.List<java.lang.String> getRolesToRemove() { return new java.util.ArrayList<>(); }
}
