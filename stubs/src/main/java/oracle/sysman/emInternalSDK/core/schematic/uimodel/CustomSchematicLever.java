// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.schematic.uimodel;

public class CustomSchematicLever {
    public CustomSchematicLever() {}
    public java.lang.String getTextLabel(java.lang.String a0) { return null; }
    public boolean isShowTableCompType() { return false; }
    public boolean isShowTableEntry() { return false; }
    public boolean isShowTableIncident() { return false; }
    public boolean isShowTableStatus() { return false; }
    public boolean isShowTableTargetLink() { return false; }
    public boolean isShowTableTemperature() { return false; }
    public void setShowTableCompType(boolean a0) {}
    public void setShowTableEntry(boolean a0) {}
    public void setShowTableIncident(boolean a0) {}
    public void setShowTableStatus(boolean a0) {}
    public void setShowTableTargetLink(boolean a0) {}
    public void setShowTableTemperature(boolean a0) {}
}
