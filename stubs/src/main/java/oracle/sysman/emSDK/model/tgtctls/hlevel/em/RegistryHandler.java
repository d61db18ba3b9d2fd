// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtctls.hlevel.em;

public class RegistryHandler {
    public RegistryHandler() {}
    public void addRegistry(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMRegistry a0, java.lang.String a1, java.lang.String a2, java.util.Set<java.lang.String> a3, java.util.Set<java.lang.String> a4) {}
    public static oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler getInstance() { return new oracle.sysman.emSDK.model.tgtctls.hlevel.em.RegistryHandler(); }
}
