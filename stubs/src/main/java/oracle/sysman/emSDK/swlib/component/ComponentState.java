// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentState {
    public ComponentState() {}
    public ComponentState(java.lang.Object compType) {}
    public ComponentState(oracle.sysman.emSDK.swlib.component.ComponentType compType, oracle.sysman.emSDK.swlib.component.ComponentSubtype subType) {}
    public void addAttachment(java.lang.String m_attachmentSaveAs, java.io.InputStream m_newAttachmentStream, long m_newAttachmentLength, java.lang.String m_newAttachmentContentType, boolean a4) {}
    public void addComment(java.lang.String m_text) {}
    public java.util.List<oracle.sysman.emSDK.swlib.component.Attachment> getAttachments() { return new java.util.ArrayList<>(); }
    public java.lang.Iterable<oracle.sysman.emSDK.swlib.component.Comment> getComments() { return new java.util.ArrayList<>(); }
    public java.util.Map getCompRevParameters() { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getConfigurationProperties() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(); }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary getEntityPropertyDictionary() { return new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary(); }
    public oracle.sysman.emSDK.swlib.storage.FileSet getFileSet() { return null; }
    public java.lang.String getInternalName() { return null; }
    public oracle.sysman.emSDK.swlib.component.MaturityType getMaturity() { return new oracle.sysman.emSDK.swlib.component.MaturityType(); }
    public oracle.sysman.emSDK.swlib.component.ParentUrn getParentUrn() { return new oracle.sysman.emSDK.swlib.component.ParentUrn(); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary getPropertyDictionary() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary(); }
    public oracle.sysman.emSDK.swlib.component.StateType getStateType() { return new oracle.sysman.emSDK.swlib.component.StateType(); }
    public oracle.sysman.emSDK.swlib.component.ComponentSubtype getSubtype() { return new oracle.sysman.emSDK.swlib.component.ComponentSubtype(); }
    public oracle.sysman.emSDK.swlib.component.ComponentType getType() { return new oracle.sysman.emSDK.swlib.component.ComponentType(); }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
    public void removeAttachment(java.lang.String a0) {}
    public void setConfigurationProperties(oracle.sysman.emSDK.swlib.component.properties.PropertySetter propertySetter) {}
    public void setConfigured(java.lang.String a0) {}
    public void setDescription(java.lang.String m_desc) {}
    public void setDisplayName(java.lang.String fileName) {}
    public void setEntityPropertyDictionary(oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary epd) {}
    public void setFileSet(oracle.sysman.emSDK.swlib.storage.FileSet wfs) {}
    public void setInternalName(java.lang.String fileName) {}
    public void setMaturity(java.lang.Object a0) {}
    public void setParentUrn(java.lang.Object folderURN) {}
    public void setProductVersion(java.lang.String a0) {}
    public void setPropertyDictionary(oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary m_dict) {}
    public void setStatus(oracle.sysman.emSDK.swlib.component.StateType a0) {}
    public void setSubtype(oracle.sysman.emSDK.swlib.component.ComponentSubtype jeeCompSubType) {}
    public void setUploadStatus(java.lang.String a0) {}
    public void setVendor(java.lang.String a0) {}
}
