// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class Association {
    public Association() {}
    public Association(java.lang.String a0, java.lang.String a1) {}
    public boolean satisfied(oracle.sysman.emInternalSDK.vt.service.placement.api.Association a) { return false; }
}
