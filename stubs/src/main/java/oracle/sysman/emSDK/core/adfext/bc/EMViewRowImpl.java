// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is a row (oracle.jbo.Row) and keeps the attribute values set on it by index and hands them back (setAttributeInternal, getAttributeInternal), the rest does no real work.
package oracle.sysman.emSDK.core.adfext.bc;

public class EMViewRowImpl implements oracle.jbo.Row {
    public EMViewRowImpl() {}
    public oracle.sysman.emSDK.core.adfext.bc.ApplicationModule getApplicationModule() { return null; }
    protected java.lang.Object getAttrInvokeAccessor(int i, oracle.jbo.server.AttributeDefImpl attrDef) throws java.lang.Exception { return null; }
    public java.lang.Object getAttribute(java.lang.Object a0) { return null; }
    private final java.util.Map<java.lang.Integer, java.lang.Object> m_attributes = new java.util.HashMap<>();
    public java.lang.Object getAttributeInternal(int index) { return m_attributes.get(index); }
    public oracle.sysman.emSDK.core.adfext.bc.DBTransaction getDBTransaction() { return new oracle.sysman.emSDK.core.adfext.bc.DBTransaction(); }
    public java.lang.Object getEntity(int a0) { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public oracle.jbo.ViewObject getViewObject() { return null; }
    public void populateAttribute(int a0, java.lang.Integer tp_enable) {}
    public void remove() {}
    protected void setAttrInvokeAccessor(int i, java.lang.Object value, oracle.jbo.server.AttributeDefImpl attrDef) throws java.lang.Exception {}
    public void setAttributeInternal(int index, java.lang.Object value) { m_attributes.put(index, value); }
}
