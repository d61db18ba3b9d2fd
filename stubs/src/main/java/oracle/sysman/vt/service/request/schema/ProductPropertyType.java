// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.request.schema;

public class ProductPropertyType {
    public ProductPropertyType() {}
    public java.lang.String getId() { return null; }
    public java.lang.String getValue() { return null; }
    public java.lang.String getValueGuid() { return null; }
    public boolean isSecret() { return false; }
    public void setDescription(java.lang.String a0) {}
    public void setId(java.lang.String a0) {}
    public void setName(java.lang.Object a0) {}
    public void setRequired(boolean a0) {}
    public void setSecret(java.lang.Object a0) {}
    public void setValue(java.lang.String a0) {}
    public void setValueGuid(java.lang.String credRefGuid) {}
}
