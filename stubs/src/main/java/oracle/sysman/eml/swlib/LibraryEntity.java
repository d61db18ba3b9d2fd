// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (also its properties, revision properties and documents by key) and gives them back, and does no other work.
package oracle.sysman.eml.swlib;

public class LibraryEntity {
    private java.lang.String description;
    private oracle.sysman.eml.swlib.Directory directory = new oracle.sysman.eml.swlib.Directory();
    private java.lang.String maturity;
    private java.lang.String name;
    private java.lang.String product;
    private java.lang.String productVersion;
    private java.util.List references = new java.util.ArrayList<>();
    private java.lang.String revisionAuthor;
    private int status;
    private java.lang.String type;
    private java.lang.String vendor;
    private final java.util.Map<java.lang.String, java.lang.String> documents = new java.util.HashMap<>();
    private final java.util.Map properties = new java.util.HashMap<>();
    private final java.util.Map revProperties = new java.util.HashMap<>();
    public LibraryEntity() {}
    public java.util.Date getCreationDate() { return null; }
    public java.lang.String getDataType() { return null; }
    public java.lang.String getDescription() { return description; }
    public oracle.sysman.eml.swlib.Directory getDirectory() { return directory; }
    public java.lang.String getDocument(java.lang.String documentId) { return documents.get(documentId); }
    public java.util.Map getEncryptedSecretValueMap() { return new java.util.HashMap<>(); }
    public java.lang.String getId() { return null; }
    public java.lang.String getMaturity() { return maturity; }
    public java.util.Date getModifiedDate() { return null; }
    public java.lang.String getName() { return name; }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getProduct() { return product; }
    public java.lang.String getProductVersion() { return productVersion; }
    public java.util.Map getProperties() { return properties; }
    public java.lang.String getProperty(java.lang.String key) { return (java.lang.String) properties.get(key); }
    public java.util.List getReferences() { return references; }
    public java.util.Map getRevProperties() { return revProperties; }
    public java.lang.String getRevProperty(java.lang.String key) { return (java.lang.String) revProperties.get(key); }
    public java.lang.String getRevision() { return null; }
    public java.lang.String getRevisionAuthor() { return revisionAuthor; }
    public int getStatus() { return status; }
    public java.lang.String getType() { return type; }
    public java.lang.String getVendor() { return vendor; }
    public void setClearTextSecretProperties(java.util.Map clearValueSecretPropsMap) {}
    public void setData(java.io.InputStream is, java.lang.String mimeType) {}
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setDirectory(oracle.sysman.eml.swlib.Directory parent) { this.directory = parent; }
    public void setDocument(java.lang.String docKey, java.lang.String docValue) { documents.put(docKey, docValue); }
    public void setEncryptedSecretProperties(java.util.Map a0) {}
    public void setMaturity(java.lang.String maturity) { this.maturity = maturity; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setProduct(java.lang.String product) { this.product = product; }
    public void setProductVersion(java.lang.String productVersion) { this.productVersion = productVersion; }
    public void setProperty(java.lang.String key, java.lang.String value) { properties.put(key, value); }
    public void setReferences(java.util.List references) { this.references = references; }
    public void setRevProperty(java.lang.String key, java.lang.String value) { revProperties.put(key, value); }
    public void setRevisionAuthor(java.lang.String revisionAuthor) { this.revisionAuthor = revisionAuthor; }
    public void setStatus(int status) { this.status = status; }
    public void setType(java.lang.String type) { this.type = type; }
    public void setVendor(java.lang.String vendor) { this.vendor = vendor; }
}
