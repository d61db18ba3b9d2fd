// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (no parent folder until one is set), and does no other work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentDescriptionState {
    private java.lang.String description;
    private java.lang.String displayName;
    private java.lang.String internalName;
    private oracle.sysman.emSDK.swlib.URN parentUrn;
    public ComponentDescriptionState() {}
    public java.lang.String getDescription() { return description; }
    public java.lang.String getDisplayName() { return displayName; }
    public java.lang.String getInternalName() { return internalName; }
    public oracle.sysman.emSDK.swlib.URN getParentUrn() { return parentUrn; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setDisplayName(java.lang.String displayName) { this.displayName = displayName; }
    public void setInternalName(java.lang.String internalName) { this.internalName = internalName; }
    public void setParentUrn(oracle.sysman.emSDK.swlib.URN parentUrn) { this.parentUrn = parentUrn; }
}
