// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.server;

public class ViewRowImpl {
    public ViewRowImpl() {}
    protected java.lang.Object getAttrInvokeAccessor(int index, oracle.jbo.server.AttributeDefImpl attrDef) throws java.lang.Exception { return null; }
    public java.lang.Object getAttribute(java.lang.String a0) { return null; }
    public java.lang.Object getAttributeInternal(int a0) { return null; }
    protected void setAttrInvokeAccessor(int index, java.lang.Object value, oracle.jbo.server.AttributeDefImpl attrDef) throws java.lang.Exception {}
    public void setAttributeInternal(int a0, java.lang.String value) {}
}
