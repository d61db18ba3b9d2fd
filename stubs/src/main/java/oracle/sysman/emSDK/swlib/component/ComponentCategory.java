// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentCategory extends oracle.sysman.swlib.impl.component.AbstractComponent {
    public ComponentCategory() {}
    public oracle.sysman.emSDK.swlib.component.ComponentCategory[] getChildCategories() { return new oracle.sysman.emSDK.swlib.component.ComponentCategory[0]; }
    public oracle.sysman.emSDK.swlib.component.Describeable[] getChildren() { return new oracle.sysman.emSDK.swlib.component.Describeable[0]; }
    public java.util.Date getCreatedTime() { return null; }
    public java.lang.String getCreator() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getDescription(java.util.Locale locale) { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getDisplayName(java.util.Locale a0) { return null; }
    public java.lang.String getInternalName() { return null; }
    public oracle.sysman.emSDK.swlib.URN getParentCategoryUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
    public java.lang.String getTenantId() { return null; }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
}
