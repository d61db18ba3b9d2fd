// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the targets it is given, each once (adding a kept target again changes nothing), and gives them back (its domain target is the kept weblogic_domain target, its admin server the kept target WLDiscUtil takes for an admin server; the farm name is the domain's farmPrefix, the MW home the admin server's MiddlewareHome), answers the kept target of a name and type (null for none), removes the targets given (one or a list), and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin;

public class FMWDiscTargetsModifier {
    public FMWDiscTargetsModifier() {}
    private java.util.Vector<oracle.sysman.emSDK.emd.dtd.TargetInstance> targets = new java.util.Vector<>();
    @SuppressWarnings("unchecked")
    public FMWDiscTargetsModifier(java.util.Vector targetList, java.lang.Object a1) { if (targetList != null) this.targets = targetList; }
    public void add(java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> m_elasticSearchList) { for (oracle.sysman.emSDK.emd.dtd.TargetInstance t : m_elasticSearchList) if (!targets.contains(t)) targets.add(t); }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getAdminServer() { for (oracle.sysman.emSDK.emd.dtd.TargetInstance t : targets) if (oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.weblogic.WLDiscUtil.isAdminServerTarget(t)) return t; return null; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase getDiscoveryInput() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase(); }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getDomainTarget() { java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> domains = getTargetsListOfType("weblogic_domain"); return domains.isEmpty() ? null : domains.get(0); }
    public java.lang.String getFarmName() { oracle.sysman.emSDK.emd.dtd.TargetInstance d = getDomainTarget(); return d == null ? null : d.getProperty("farmPrefix"); }
    public java.lang.String getMWHome() { oracle.sysman.emSDK.emd.dtd.TargetInstance a = getAdminServer(); return a == null ? null : a.getProperty("MiddlewareHome"); }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance(java.lang.String targetName, java.lang.String targetType) { for (oracle.sysman.emSDK.emd.dtd.TargetInstance t : getTargetsListOfType(targetType)) if (java.util.Objects.equals(targetName, t.getName())) return t; return null; }
    public java.util.Vector<oracle.sysman.emSDK.emd.dtd.TargetInstance> getTargets() { return targets; }
    public java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> getTargetsListOfType(java.lang.Object targetType) {
        java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> list = new java.util.ArrayList<>();
        for (oracle.sysman.emSDK.emd.dtd.TargetInstance t : targets) {
            if (targetType instanceof java.util.Collection ? ((java.util.Collection<?>) targetType).contains(t.getType()) : java.util.Objects.equals(targetType, t.getType())) list.add(t);
        }
        return list;
    }
    public void remove(java.lang.Object lInst) { if (lInst instanceof java.util.Collection) targets.removeAll((java.util.Collection<?>) lInst); else targets.remove(lInst); }

    public void updateReferences(java.util.List lTargets, java.util.HashMap<java.lang.String, java.lang.String> lOldToNewTargetMap) {}
}
