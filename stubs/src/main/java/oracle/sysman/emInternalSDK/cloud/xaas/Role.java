// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas;

public class Role {
    public Role() {}
    public Role(java.lang.String a0, java.lang.Object a1) {}
    public oracle.sysman.emInternalSDK.cloud.xaas.Description getDescription() { return new oracle.sysman.emInternalSDK.cloud.xaas.Description(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.DisplayName getDisplayName() { return new oracle.sysman.emInternalSDK.cloud.xaas.DisplayName(); }
}
