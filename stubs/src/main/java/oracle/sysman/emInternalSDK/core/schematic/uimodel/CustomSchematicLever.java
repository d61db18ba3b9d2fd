// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.schematic.uimodel;

public class CustomSchematicLever {
    private boolean showTableCompType;
    private boolean showTableEntry;
    private boolean showTableIncident;
    private boolean showTableStatus;
    private boolean showTableTargetLink;
    private boolean showTableTemperature;
    public CustomSchematicLever() {}
    public java.lang.String getTextLabel(java.lang.String a0) { return null; }
    public boolean isShowTableCompType() { return showTableCompType; }
    public boolean isShowTableEntry() { return showTableEntry; }
    public boolean isShowTableIncident() { return showTableIncident; }
    public boolean isShowTableStatus() { return showTableStatus; }
    public boolean isShowTableTargetLink() { return showTableTargetLink; }
    public boolean isShowTableTemperature() { return showTableTemperature; }
    public void setShowTableCompType(boolean a0) { this.showTableCompType = a0; }
    public void setShowTableEntry(boolean a0) { this.showTableEntry = a0; }
    public void setShowTableIncident(boolean a0) { this.showTableIncident = a0; }
    public void setShowTableStatus(boolean a0) { this.showTableStatus = a0; }
    public void setShowTableTargetLink(boolean a0) { this.showTableTargetLink = a0; }
    public void setShowTableTemperature(boolean a0) { this.showTableTemperature = a0; }
}
