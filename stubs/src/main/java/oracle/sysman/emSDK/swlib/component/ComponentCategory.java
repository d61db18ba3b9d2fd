// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a folder the component manager makes keeps its URN and the name, description and parent folder it is made with (a folder made in the root folder answers no parent, as 027's top-level folders), and answers as its children the folders and components the manager keeps under it (as its child folders those of them that are folders); the rest does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentCategory extends oracle.sysman.swlib.impl.component.AbstractComponent {
    private oracle.sysman.emSDK.swlib.URN urn = new oracle.sysman.emSDK.swlib.URN();
    private oracle.sysman.emSDK.swlib.component.ComponentDescriptionState description = new oracle.sysman.emSDK.swlib.component.ComponentDescriptionState();
    public ComponentCategory() {}
    public ComponentCategory(oracle.sysman.emSDK.swlib.URN urn, oracle.sysman.emSDK.swlib.component.ComponentDescriptionState description) { this.urn = urn; this.description = description; }
    public oracle.sysman.emSDK.swlib.component.ComponentCategory[] getChildCategories() {
        java.util.List<oracle.sysman.emSDK.swlib.component.ComponentCategory> folders = new java.util.ArrayList<>();
        for (oracle.sysman.emSDK.swlib.component.Describeable child : getChildren()) if (child instanceof oracle.sysman.emSDK.swlib.component.ComponentCategory) folders.add((oracle.sysman.emSDK.swlib.component.ComponentCategory) child);
        return folders.toArray(new oracle.sysman.emSDK.swlib.component.ComponentCategory[0]);
    }
    public oracle.sysman.emSDK.swlib.component.Describeable[] getChildren() {
        java.util.List<oracle.sysman.emSDK.swlib.component.Describeable> children = new java.util.ArrayList<>();
        for (oracle.sysman.emSDK.swlib.component.Describeable entity : oracle.sysman.emSDK.swlib.component.ComponentManager.s_library) {
            oracle.sysman.emSDK.swlib.URN parent = entity instanceof oracle.sysman.emSDK.swlib.component.Component ? ((oracle.sysman.emSDK.swlib.component.Component) entity).getParentCategoryUrn() : ((oracle.sysman.emSDK.swlib.component.ComponentCategory) entity).description.getParentUrn();
            if (urn.toString() != null && parent != null && urn.toString().equals(parent.toString())) children.add(entity);
        }
        return children.toArray(new oracle.sysman.emSDK.swlib.component.Describeable[0]);
    }
    public java.util.Date getCreatedTime() { return null; }
    public java.lang.String getCreator() { return null; }
    public java.lang.String getDescription() { return description.getDescription(); }
    public java.lang.String getDescription(java.util.Locale locale) { return description.getDescription(); }
    public java.lang.String getDisplayName() { return description.getDisplayName(); }
    public java.lang.String getDisplayName(java.util.Locale a0) { return description.getDisplayName(); }
    public java.lang.String getInternalName() { return description.getInternalName(); }
    public oracle.sysman.emSDK.swlib.URN getParentCategoryUrn() { return description.getParentUrn() != null && description.getParentUrn().toString() != null && description.getParentUrn().toString().equals(oracle.sysman.emSDK.swlib.component.ComponentManager.s_root.getUrn().toString()) ? null : description.getParentUrn(); }
    public java.lang.String getTenantId() { return null; }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return urn; }
}
