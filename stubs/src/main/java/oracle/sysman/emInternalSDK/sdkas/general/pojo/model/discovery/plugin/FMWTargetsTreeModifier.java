// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one targets modifier, answers a node for each kept target of the types asked (one of the name and type asked, null for none); updateTargetProperties sets the properties given on the target of that name and type its targets modifier keeps, and it does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin;

public class FMWTargetsTreeModifier {
    public FMWTargetsTreeModifier() {}
    public java.lang.String getDefaultAgentURL() { return null; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWDiscTargetsModifier getFMWDiscTargetsModifier() { return targetsModifier; }
    private final oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWDiscTargetsModifier targetsModifier = new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.plugin.FMWDiscTargetsModifier();
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc getMWTargetNodeDisc(java.lang.String lName, java.lang.String lType) { oracle.sysman.emSDK.emd.dtd.TargetInstance t = getFMWDiscTargetsModifier().getTargetInstance(lName, lType); return t == null ? null : new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc(t); }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc> getMWTargetNodeDiscList(java.lang.Object lPFTypes) {
        java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc> nodes = new java.util.ArrayList<>();
        for (oracle.sysman.emSDK.emd.dtd.TargetInstance t : getFMWDiscTargetsModifier().getTargetsListOfType(lPFTypes)) nodes.add(new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc(t));
        return nodes;
    }
    public void setParentChildNode(java.lang.Object a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4, boolean a5) {}
    public void setParentChildNodeForTargetType(java.lang.String a0, java.lang.String a1, boolean a2, boolean a3) {}
    public void updateTargetProperties(java.lang.String lName, java.lang.String lType, java.util.List<oracle.sysman.emSDK.emd.dtd.TargetProperty> lListTP) {
        for (oracle.sysman.emSDK.emd.dtd.TargetInstance t : getFMWDiscTargetsModifier().getTargetsListOfType(lType)) if (t.getName().equals(lName)) for (oracle.sysman.emSDK.emd.dtd.TargetProperty p : lListTP) t.addProperty(p);
    }
}
