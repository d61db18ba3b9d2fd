// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentDescriptionState {
    public ComponentDescriptionState() {}
    public void setDescription(java.lang.String a0) {}
    public void setDisplayName(java.lang.String a0) {}
    public void setInternalName(java.lang.String a0) {}
    public void setParentUrn(oracle.sysman.emSDK.swlib.URN a0) {}
}
