// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class M_FMWDiscTMBDataProviderAg {
    public M_FMWDiscTMBDataProviderAg() {}
    public static java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> getMBeanInfo(java.lang.String lName, java.lang.String lType) { return new java.util.ArrayList<>(); }
}
