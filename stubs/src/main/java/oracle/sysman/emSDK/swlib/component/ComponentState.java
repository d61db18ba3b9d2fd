// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it, the comments added to it and the attachments added to it (one of a name it keeps is refused with a ComponentException; removed by name) and gives them back (its configuration properties as a reader of the property writer set; its state INCOMPLETE until one is set, as 027's ComponentState), and does no other work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentState {
    private java.lang.Object type = new oracle.sysman.emSDK.swlib.component.ComponentType();
    private oracle.sysman.emSDK.swlib.component.properties.PropertySetter configurationProperties = new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter();
    private java.lang.String description;
    private java.lang.String displayName;
    private oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary entityPropertyDictionary = new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary();
    private oracle.sysman.emSDK.swlib.storage.FileSet fileSet;
    private java.lang.String internalName;
    private java.lang.Object maturity = new oracle.sysman.emSDK.swlib.component.MaturityType();
    private java.lang.Object parentUrn = new oracle.sysman.emSDK.swlib.URN();
    private oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary propertyDictionary = new oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary();
    private oracle.sysman.emSDK.swlib.component.ComponentSubtype subtype = new oracle.sysman.emSDK.swlib.component.ComponentSubtype();
    private final java.util.List<oracle.sysman.emSDK.swlib.component.Comment> comments = new java.util.ArrayList<>();
    private final java.util.List<oracle.sysman.emSDK.swlib.component.Attachment> attachments = new java.util.ArrayList<>();
    private java.lang.String configured;
    private oracle.sysman.emSDK.swlib.component.StateType stateType = oracle.sysman.emSDK.swlib.component.StateType.INCOMPLETE;
    public ComponentState() {}
    public ComponentState(java.lang.Object compType) { this.type = compType; }
    public ComponentState(oracle.sysman.emSDK.swlib.component.ComponentType compType, oracle.sysman.emSDK.swlib.component.ComponentSubtype subType) { this.type = compType; this.subtype = subType; }
    public void addAttachment(java.lang.String m_attachmentSaveAs, java.io.InputStream m_newAttachmentStream, long m_newAttachmentLength, java.lang.String m_newAttachmentContentType, boolean hidden) {
        for (oracle.sysman.emSDK.swlib.component.Attachment kept : attachments) if (java.util.Objects.equals(kept.getFileName(), m_attachmentSaveAs)) throw new oracle.sysman.emSDK.swlib.component.ComponentException();
        try {
            attachments.add(new oracle.sysman.emSDK.swlib.component.Attachment(m_attachmentSaveAs, m_newAttachmentStream == null ? null : org.apache.commons.io.IOUtils.toByteArray(m_newAttachmentStream), m_newAttachmentLength, m_newAttachmentContentType, hidden));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
    public void addComment(java.lang.String m_text) { comments.add(new oracle.sysman.emSDK.swlib.component.Comment(m_text)); }
    public java.util.List<oracle.sysman.emSDK.swlib.component.Attachment> getAttachments() { return attachments; }
    public java.lang.Iterable<oracle.sysman.emSDK.swlib.component.Comment> getComments() { return comments; }
    public java.lang.String getConfigured() { return configured; }
    public java.util.Map getCompRevParameters() { return new java.util.HashMap<>(); }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyGetter getConfigurationProperties() { return configurationProperties instanceof oracle.sysman.emSDK.swlib.component.properties.PropertyGetter ? (oracle.sysman.emSDK.swlib.component.properties.PropertyGetter) configurationProperties : new oracle.sysman.emSDK.swlib.component.properties.PropertyGetter(configurationProperties); }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getDisplayName() { return displayName; }
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary getEntityPropertyDictionary() { return entityPropertyDictionary; }
    public oracle.sysman.emSDK.swlib.storage.FileSet getFileSet() { return fileSet; }
    public java.lang.String getInternalName() { return internalName; }
    public oracle.sysman.emSDK.swlib.component.MaturityType getMaturity() { return (oracle.sysman.emSDK.swlib.component.MaturityType) maturity; }
    public oracle.sysman.emSDK.swlib.URN getParentUrn() { return (oracle.sysman.emSDK.swlib.URN) parentUrn; }
    public oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary getPropertyDictionary() { return propertyDictionary; }
    public oracle.sysman.emSDK.swlib.component.StateType getStateType() { return stateType; }
    public oracle.sysman.emSDK.swlib.component.ComponentSubtype getSubtype() { return subtype; }
    public oracle.sysman.emSDK.swlib.component.ComponentType getType() { return (oracle.sysman.emSDK.swlib.component.ComponentType) type; }
    public oracle.sysman.emSDK.swlib.URN getUrn() { return new oracle.sysman.emSDK.swlib.URN(); }
    public void removeAttachment(java.lang.String fileName) { attachments.removeIf(kept -> java.util.Objects.equals(kept.getFileName(), fileName)); }
    public void setConfigurationProperties(oracle.sysman.emSDK.swlib.component.properties.PropertySetter propertySetter) { this.configurationProperties = propertySetter; }
    public void setConfigured(java.lang.String configured) { this.configured = configured; }
    public void setDescription(java.lang.String m_desc) { this.description = m_desc; }
    public void setDisplayName(java.lang.String fileName) { this.displayName = fileName; }
    public void setEntityPropertyDictionary(oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary epd) { this.entityPropertyDictionary = epd; }
    public void setFileSet(oracle.sysman.emSDK.swlib.storage.FileSet wfs) { this.fileSet = wfs; }
    public void setInternalName(java.lang.String fileName) { this.internalName = fileName; }
    public void setMaturity(java.lang.Object maturity) { this.maturity = maturity; }
    public void setParentUrn(java.lang.Object folderURN) { this.parentUrn = folderURN; }
    public void setProductVersion(java.lang.String a0) {}
    public void setPropertyDictionary(oracle.sysman.emSDK.swlib.component.properties.PropertyDictionary m_dict) { this.propertyDictionary = m_dict; }
    public void setStatus(oracle.sysman.emSDK.swlib.component.StateType stateType) { this.stateType = stateType; }
    public void setSubtype(oracle.sysman.emSDK.swlib.component.ComponentSubtype jeeCompSubType) { this.subtype = jeeCompSubType; }
    public void setUploadStatus(java.lang.String a0) {}
    public void setVendor(java.lang.String a0) {}
}
