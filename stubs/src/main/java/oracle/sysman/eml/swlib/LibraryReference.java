// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (also its documents by key) and gives them back, and does no other work.
package oracle.sysman.eml.swlib;

public class LibraryReference {
    private java.lang.String name;
    private java.lang.String type;
    private java.lang.String id;
    private java.lang.String revision;
    private final java.util.Map<java.lang.String, java.lang.String> documents = new java.util.HashMap<>();
    public LibraryReference() {}
    public LibraryReference(java.lang.String name, java.lang.String type) { this.name = name; this.type = type; }
    public java.lang.String getDocument(java.lang.String documentId) { return documents.get(documentId); }
    public java.lang.String getId() { return id; }
    public java.lang.String getName() { return name; }
    public java.lang.String getReferenceId() { return null; }
    public java.lang.String getRevision() { return revision; }
    public java.lang.String getType() { return type; }
    public void setDocument(java.lang.String a0, java.lang.String a1) { documents.put(a0, a1); }
    public void setId(java.lang.String id) { this.id = id; }
    public void setRevision(java.lang.String revision) { this.revision = revision; }
}
