// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; one the component manager makes keeps its URN, the state it is made from and the user who made it, and answers that user as its creator and that state's name, description, parent folder, type, subtype, statuses, properties, attachments and file set; the rest does no real work.
package oracle.sysman.emSDK.swlib.component;

public class Component extends oracle.sysman.swlib.impl.component.AbstractComponent {
    private oracle.sysman.emSDK.swlib.URN urn = new oracle.sysman.emSDK.swlib.URN();
    final oracle.sysman.emSDK.swlib.component.ComponentState state;
    public Component() { this.state = new oracle.sysman.emSDK.swlib.component.ComponentState(); }
    private java.lang.String creator;
    public Component(oracle.sysman.emSDK.swlib.URN urn, oracle.sysman.emSDK.swlib.component.ComponentState state, java.lang.String creator) { this.urn = urn; this.state = state; this.creator = creator; }
    public java.lang.Iterable<oracle.sysman.emSDK.swlib.component.Attachment> getAttachments() { return state.getAttachments(); }
    public java.lang.Object getCompParameters() { return null; }
    public java.util.Map getCompRevParameters() { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getConfigurationProperties() { return state.getConfigurationProperties(); }
    public oracle.sysman.emSDK.swlib.component.Configured getConfigured() { return new oracle.sysman.emSDK.swlib.component.Configured(state.getConfigured()); }
    public java.util.Date getCreatedTime() { return null; }
    public java.lang.String getCreator() { return creator; }
    public java.lang.String getDescription() { return state.getDescription(); }
    public java.lang.String getDescription(java.util.Locale locale) { return state.getDescription(); }
    public java.lang.String getDisplayName() { return state.getDisplayName(); }
    public java.lang.String getDisplayName(java.util.Locale locale) { return state.getDisplayName(); }
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary getEntityPropertyDictionary() { return state.getEntityPropertyDictionary(); }
    public oracle.sysman.emSDK.swlib.storage.FileSet getFileSet() { return state.getFileSet(); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getFullConfigurationProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(); }
    public java.lang.String getJobExecId() { return null; }
    public java.lang.Object getJobStatus() { return null; }
    public java.util.Date getLastModifiedTime() { return null; }
    public java.lang.Object getLastModifier() { return null; }
    public oracle.sysman.emSDK.swlib.component.MaturityType getMaturity() { return state.getMaturity(); }
    public oracle.sysman.emSDK.swlib.component.Parent getParent() { return new oracle.sysman.emSDK.swlib.component.Parent(); }
    public oracle.sysman.emSDK.swlib.URN getParentCategoryUrn() { return state.getParentUrn(); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary getPropertyDictionary() { return state.getPropertyDictionary(); }
    public oracle.sysman.emSDK.swlib.component.StateType getStateType() { return state.getStateType(); }
    public oracle.sysman.emSDK.swlib.component.ComponentSubtype getSubtype() { return state.getSubtype(); }
    public java.lang.String getTenantId() { return null; }
    public oracle.sysman.emSDK.swlib.component.ComponentType getType() { return state.getType(); }
    public oracle.sysman.emSDK.swlib.component.UploadStatusType getUploadStatus() { return new oracle.sysman.emSDK.swlib.component.UploadStatusType(); }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return urn; }
    public java.lang.String getVersion() { return null; }
}
