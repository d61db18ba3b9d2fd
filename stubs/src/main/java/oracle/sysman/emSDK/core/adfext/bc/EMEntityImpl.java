// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the attribute values set on it by index and hands them back (setAttributeInternal, getAttributeInternal), the rest does no real work.
package oracle.sysman.emSDK.core.adfext.bc;

public class EMEntityImpl {
    public int DML_DELETE;
    public int DML_INSERT;
    public int DML_UPDATE;
    private final java.util.Map<java.lang.Integer, java.lang.Object> attributes = new java.util.HashMap<>();
    public EMEntityImpl() {}
    protected void create(oracle.jbo.AttributeList attributeList) {}
    protected void doDML(int operation, oracle.jbo.server.TransactionEvent e) {}
    protected java.lang.Object getAttrInvokeAccessor(int index, oracle.jbo.server.AttributeDefImpl attrDef) throws java.lang.Exception { return null; }
    public java.lang.Object getAttributeInternal(int index) { return attributes.get(index); }
    public oracle.sysman.emSDK.core.adfext.bc.DBTransaction getDBTransaction() { return new oracle.sysman.emSDK.core.adfext.bc.DBTransaction(); }
    public void lock() {}
    public void remove() {}
    protected void setAttrInvokeAccessor(int index, java.lang.Object value, oracle.jbo.server.AttributeDefImpl attrDef) throws java.lang.Exception {}
    public void setAttributeInternal(int index, java.lang.Object value) { attributes.put(index, value); }
    public void validateEntity() {}
}
