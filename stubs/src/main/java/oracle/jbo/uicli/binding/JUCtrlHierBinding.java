// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.uicli.binding;

public class JUCtrlHierBinding {
    public JUCtrlHierBinding() {}
    public oracle.jbo.uicli.binding.JUCtrlHierNodeBinding findNodeByKeyPath(java.util.List rowKey) { return new oracle.jbo.uicli.binding.JUCtrlHierNodeBinding(); }
    public int getAttributeCount() { return 0; }
    public oracle.jbo.AttributeDef getAttributeDef(int i) { return new oracle.jbo.AttributeDef(); }
    public oracle.adf.model.binding.DCIteratorBinding getDCIteratorBinding() { return new oracle.adf.model.binding.DCIteratorBinding(); }
    public oracle.jbo.uicli.binding.IteratorBinding getIteratorBinding() { return new oracle.jbo.uicli.binding.IteratorBinding(); }
    public oracle.jbo.uicli.binding.JUCtrlHierNodeBinding getRootNodeBinding() { return new oracle.jbo.uicli.binding.JUCtrlHierNodeBinding(); }
}
