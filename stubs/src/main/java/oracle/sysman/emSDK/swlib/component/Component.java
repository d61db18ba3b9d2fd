// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class Component extends oracle.sysman.swlib.impl.component.AbstractComponent {
    public Component() {}
    public static java.lang.Iterable<oracle.sysman.emSDK.swlib.component.Attachment> getAttachments() { return new java.util.ArrayList<>(); }
    public java.lang.Object getCompParameters() { return null; }
    public java.util.Map getCompRevParameters() { return new java.util.HashMap<>(); }
    public static oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getConfigurationProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(); }
    public oracle.sysman.emSDK.swlib.component.Configured getConfigured() { return new oracle.sysman.emSDK.swlib.component.Configured(); }
    public java.util.Date getCreatedTime() { return null; }
    public java.lang.String getCreator() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getDescription(java.util.Locale locale) { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getDisplayName(java.util.Locale locale) { return null; }
    public static oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary getEntityPropertyDictionary() { return new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary(); }
    public oracle.sysman.emSDK.swlib.storage.FileSet getFileSet() { return null; }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getFullConfigurationProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(); }
    public java.lang.String getJobExecId() { return null; }
    public java.lang.Object getJobStatus() { return null; }
    public java.util.Date getLastModifiedTime() { return null; }
    public java.lang.Object getLastModifier() { return null; }
    public oracle.sysman.emSDK.swlib.component.MaturityType getMaturity() { return new oracle.sysman.emSDK.swlib.component.MaturityType(); }
    public oracle.sysman.emSDK.swlib.component.Parent getParent() { return new oracle.sysman.emSDK.swlib.component.Parent(); }
    public oracle.sysman.emSDK.swlib.URN getParentCategoryUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary getPropertyDictionary() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary(); }
    public oracle.sysman.emSDK.swlib.component.StateType getStateType() { return new oracle.sysman.emSDK.swlib.component.StateType(); }
    public oracle.sysman.emSDK.swlib.component.ComponentSubtype getSubtype() { return new oracle.sysman.emSDK.swlib.component.ComponentSubtype(); }
    public java.lang.String getTenantId() { return null; }
    public oracle.sysman.emSDK.swlib.component.ComponentType getType() { return new oracle.sysman.emSDK.swlib.component.ComponentType(); }
    public oracle.sysman.emSDK.swlib.component.UploadStatusType getUploadStatus() { return new oracle.sysman.emSDK.swlib.component.UploadStatusType(); }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
    public java.lang.String getVersion() { return null; }
}
