// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the attribute values set on it by index and hands them back (setAttributeInternal, its view object's populateAttributeForRow; getAttributeInternal), the rest does no real work.
package oracle.jbo.server;

public class ViewRowImpl {
    final java.util.Map<java.lang.Integer, java.lang.Object> attributes = new java.util.HashMap<>();
    public ViewRowImpl() {}
    protected java.lang.Object getAttrInvokeAccessor(int index, oracle.jbo.server.AttributeDefImpl attrDef) throws java.lang.Exception { return null; }
    public java.lang.Object getAttribute(java.lang.String a0) { return null; }
    public java.lang.Object getAttributeInternal(int index) { return attributes.get(index); }
    protected void setAttrInvokeAccessor(int index, java.lang.Object value, oracle.jbo.server.AttributeDefImpl attrDef) throws java.lang.Exception {}
    public void setAttributeInternal(int index, java.lang.String value) { attributes.put(index, value); }
}
