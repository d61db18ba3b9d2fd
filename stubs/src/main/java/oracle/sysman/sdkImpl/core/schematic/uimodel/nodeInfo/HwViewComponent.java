// Stand-in for a class of the project's own package sdkImpl.core.schematic.uimodel.nodeInfo (part 134) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo;

public class HwViewComponent {
    public HwViewComponent() {}
    public oracle.sysman.emInternalSDK.core.hwview.model.pojo.component.HwViewComponentInfo getComponentInfo() { return new oracle.sysman.emInternalSDK.core.hwview.model.pojo.component.HwViewComponentInfo(); }
    public java.lang.Object getComponentStatus() { return null; }
    public java.lang.String getExtensionPropertyValue(java.lang.String a0) { return null; }
    public java.util.List<oracle.sysman.emSDK.events.IncidentSummary> getIncidentSummary() { return new java.util.ArrayList<>(); }
}
