// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a search's summary keeps the component it sums up and answers its URN, display name, description, creator, type, subtype, state and parent folder; the rest does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentSummary {
    private oracle.sysman.emSDK.swlib.URN urn = new oracle.sysman.emSDK.swlib.URN();
    private oracle.sysman.emSDK.swlib.component.Component component = new oracle.sysman.emSDK.swlib.component.Component();
    public ComponentSummary() {}
    public ComponentSummary(oracle.sysman.emSDK.swlib.component.Component component) { this.urn = component.getUrn(); this.component = component; }
    public java.lang.String getCategoryDisplayPath() { return null; }
    public java.lang.Object getCompParameters() { return null; }
    public java.lang.Object getCompRevParameters() { return null; }
    public java.lang.String getCreator() { return component.getCreator(); }
    public java.lang.String getDescription() { return component.getDescription(); }
    public java.lang.String getDescription(java.util.Locale locale) { return component.getDescription(locale); }
    public java.lang.Object getDirectoryName() { return null; }
    public java.lang.String getDisplayName() { return component.getDisplayName(); }
    public java.lang.String getDisplayName(java.util.Locale a0) { return component.getDisplayName(); }
    public oracle.sysman.emSDK.swlib.storage.FileSet getFileSet() { return null; }
    public java.util.Date getLastModifiedTime() { return null; }
    public oracle.sysman.emSDK.swlib.component.MaturityType getMaturity() { return new oracle.sysman.emSDK.swlib.component.MaturityType(); }
    public java.lang.String getParentCategoryDisplayName() { return null; }
    public oracle.sysman.emSDK.swlib.URN getParentCategoryUrn() { return component.getParentCategoryUrn(); }
    public oracle.sysman.emSDK.swlib.component.StateType getState() { return component.getStateType(); }
    public oracle.sysman.emSDK.swlib.component.ComponentSubtype getSubtype() { return component.getSubtype(); }
    public java.lang.String getTenantId() { return null; }
    public java.lang.Long getTotalSize() { return null; }
    public oracle.sysman.emSDK.swlib.component.ComponentType getType() { return component.getType(); }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return urn; }
    public java.lang.String getVersion() { return null; }
    public boolean isOracleOwned() { return false; }
}
