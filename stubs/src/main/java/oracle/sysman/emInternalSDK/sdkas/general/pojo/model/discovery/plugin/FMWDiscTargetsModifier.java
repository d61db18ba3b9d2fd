// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin;

public class FMWDiscTargetsModifier {
    public FMWDiscTargetsModifier() {}
    public FMWDiscTargetsModifier(java.util.Vector targetList, java.lang.Object a1) {}
    public void add(java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> m_elasticSearchList) {}
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getAdminServer() { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase getDiscoveryInput() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase(); }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getDomainTarget() { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public java.lang.String getFarmName() { return null; }
    public java.lang.String getMWHome() { return null; }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.TargetInstance> getTargets() { return new java.util.Vector<>(); }
    public java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> getTargetsListOfType(java.lang.Object a0) { return new java.util.ArrayList<>(); }
    public void remove(java.lang.Object lInst) {}
    public void updateReferences(java.util.List lTargets, java.util.HashMap<java.lang.String, java.lang.String> lOldToNewTargetMap) {}
}
