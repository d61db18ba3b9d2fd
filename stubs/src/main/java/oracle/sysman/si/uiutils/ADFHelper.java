// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except: execute runs a page operation that exactly one service-facade method of the tree serves under that name, taking the parameters the callers pass by those names (findTargetByNameAndType: 188 SiSF; fetchNetSwitchByTargetName: 168 SiNetSwitchSF; getNetworkedTarget, fetchNetworkMembers, fetchFabricByTargetName: 171 SiNetworkSF; findXVirtualPlatformByTargetName: 189 SiVirtSF; findXZfssaStorageServerFindByTargetName: 181 SiStorageServerSF), and answers its result as the class asked; any other operation answers null.
package oracle.sysman.si.uiutils;

public class ADFHelper {
    public ADFHelper() {}
    public static <T> T execute(oracle.binding.BindingContainer a0, java.lang.String a1, java.util.Map params, java.lang.Class a3) {
        java.lang.Object r;
        switch (a1) {
            case "findTargetByNameAndType": r = new oracle.sysman.si.uifwk.model.service.SiSF().findTargetByNameAndType((java.lang.String) params.get("targetName"), (java.lang.String) params.get("targetType")); break;
            case "fetchNetSwitchByTargetName": r = new oracle.sysman.si.netswitch.model.service.SiNetSwitchSF().fetchNetSwitchByTargetName((java.lang.String) params.get("targetName")); break;
            case "getNetworkedTarget": r = new oracle.sysman.si.network.model.service.SiNetworkSF().getNetworkedTarget((java.lang.String) params.get("targetName"), (java.lang.String) params.get("targetType")); break;
            case "fetchNetworkMembers": r = new oracle.sysman.si.network.model.service.SiNetworkSF().fetchNetworkMembers((java.lang.String) params.get("targetName"), (java.lang.Boolean) params.get("fetchIncident")); break;
            case "findXVirtualPlatformByTargetName": r = new oracle.sysman.si.virt.model.service.SiVirtSF().findXVirtualPlatformByTargetName((java.lang.String) params.get("targetName")); break;
            case "fetchFabricByTargetName": r = new oracle.sysman.si.network.model.service.SiNetworkSF().fetchFabricByTargetName((java.lang.String) params.get("targetName")); break;
            case "findXZfssaStorageServerFindByTargetName": r = new oracle.sysman.si.storageserver.model.service.SiStorageServerSF().findXZfssaStorageServerFindByTargetName((java.lang.String) params.get("targetName")); break;
            default: return null;
        }
        return (T) a3.cast(r);
    }
    public static oracle.adf.model.binding.DCControlBinding getBindingFromComponent(javax.faces.component.UIComponent listView) { return new oracle.adf.model.binding.DCControlBinding(); }
    public static java.lang.Object getRowDataProvider(oracle.jbo.uicli.binding.JUCtrlHierBinding treeBinding, java.util.List key, java.lang.Class a2) { return null; }
    public static java.util.Set<javax.faces.component.UIComponent> getUIComponentByAttribute(javax.faces.component.UIViewRoot a0, java.lang.String a1) { return new java.util.HashSet<>(); }
    public static java.util.Set<javax.faces.component.UIComponent> getUIComponentByAttribute(javax.faces.component.UIViewRoot a0, java.lang.String a1, java.lang.String a2) { return new java.util.HashSet<>(); }
    public static <T> T getUIComponentById(javax.faces.component.UIViewRoot a0, java.lang.String a1) { return null; }
    public static java.lang.Object getUIComponentByType(oracle.adf.view.rich.component.UIXInputPopup lovComponent, java.lang.Class a1) { return null; }
}
