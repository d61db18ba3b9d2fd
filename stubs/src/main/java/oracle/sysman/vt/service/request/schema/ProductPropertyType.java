// Stand-in for a class of the project's own package vt.service.request.schema (part 291) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vt.service.request.schema;

public class ProductPropertyType {
    private java.lang.String id;
    private java.lang.Object secret;
    private java.lang.String value;
    private java.lang.String valueGuid;
    public ProductPropertyType() {}
    public java.lang.String getId() { return id; }
    public java.lang.String getValue() { return value; }
    public java.lang.String getValueGuid() { return valueGuid; }
    public boolean isSecret() { return java.lang.Boolean.TRUE.equals(secret); }
    public void setDescription(java.lang.String a0) {}
    public void setId(java.lang.String id) { this.id = id; }
    public void setName(java.lang.Object a0) {}
    public void setRequired(boolean a0) {}
    public void setSecret(java.lang.Object secret) { this.secret = secret; }
    public void setValue(java.lang.String value) { this.value = value; }
    public void setValueGuid(java.lang.String credRefGuid) { this.valueGuid = credRefGuid; }
}
