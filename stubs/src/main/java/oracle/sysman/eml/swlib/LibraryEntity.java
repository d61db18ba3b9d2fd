// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.swlib;

public class LibraryEntity {
    public LibraryEntity() {}
    public java.util.Date getCreationDate() { return null; }
    public java.lang.String getDataType() { return null; }
    public java.lang.String getDescription() { return null; }
    public oracle.sysman.eml.swlib.Directory getDirectory() { return new oracle.sysman.eml.swlib.Directory(); }
    public java.lang.String getDocument(java.lang.String documentId) { return null; }
    public java.util.Map getEncryptedSecretValueMap() { return new java.util.HashMap<>(); }
    public java.lang.String getId() { return null; }
    public java.lang.String getMaturity() { return null; }
    public java.util.Date getModifiedDate() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getProduct() { return null; }
    public java.lang.String getProductVersion() { return null; }
    public java.util.Map getProperties() { return new java.util.HashMap<>(); }
    public java.lang.String getProperty(java.lang.String a0) { return null; }
    public java.util.List getReferences() { return new java.util.ArrayList<>(); }
    public java.util.Map getRevProperties() { return new java.util.HashMap<>(); }
    public java.lang.String getRevProperty(java.lang.String a0) { return null; }
    public java.lang.String getRevision() { return null; }
    public java.lang.String getRevisionAuthor() { return null; }
    public int getStatus() { return 0; }
    public java.lang.String getType() { return null; }
    public java.lang.String getVendor() { return null; }
    public void setClearTextSecretProperties(java.util.Map clearValueSecretPropsMap) {}
    public void setData(java.io.InputStream is, java.lang.String mimeType) {}
    public void setDescription(java.lang.String a0) {}
    public void setDirectory(oracle.sysman.eml.swlib.Directory parent) {}
    public void setDocument(java.lang.String docKey, java.lang.String docValue) {}
    public void setEncryptedSecretProperties(java.util.Map a0) {}
    public void setMaturity(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setProduct(java.lang.String a0) {}
    public void setProductVersion(java.lang.String a0) {}
    public void setProperty(java.lang.String key, java.lang.String a1) {}
    public void setReferences(java.util.List a0) {}
    public void setRevProperty(java.lang.String key, java.lang.String a1) {}
    public void setRevisionAuthor(java.lang.String a0) {}
    public void setStatus(int a0) {}
    public void setType(java.lang.String a0) {}
    public void setVendor(java.lang.String a0) {}
}
