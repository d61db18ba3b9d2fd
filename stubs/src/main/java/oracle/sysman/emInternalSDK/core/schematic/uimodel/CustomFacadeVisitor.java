// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.schematic.uimodel;

public class CustomFacadeVisitor {
    public CustomFacadeVisitor() {}
    public void customizeComponent(oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.HwViewComponent a0, oracle.sysman.emInternalSDK.core.schematic.uimodel.CustomSchematicLever lever) {}
    public oracle.sysman.emInternalSDK.core.schematic.uimodel.CheckboxInfo getCustomHighlightCheckboxInfo() { return new oracle.sysman.emInternalSDK.core.schematic.uimodel.CheckboxInfo(); }
    public oracle.sysman.emInternalSDK.core.schematic.uimodel.CheckboxInfo getCustomShowCheckboxInfo() { return new oracle.sysman.emInternalSDK.core.schematic.uimodel.CheckboxInfo(); }
}
