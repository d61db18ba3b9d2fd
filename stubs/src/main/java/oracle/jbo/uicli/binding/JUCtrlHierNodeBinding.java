// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.uicli.binding;

public class JUCtrlHierNodeBinding {
    public JUCtrlHierNodeBinding() {}
    public java.lang.Object getAttribute(java.lang.Object a0) { return null; }
    public java.util.List<oracle.jbo.uicli.binding.JUCtrlHierNodeBinding> getChildren() { return new java.util.ArrayList<>(); }
    public oracle.jbo.uicli.binding.HierTypeBinding getHierTypeBinding() { return new oracle.jbo.uicli.binding.HierTypeBinding(); }
    public oracle.jbo.Row getRow() { return null; }
    public java.lang.Object getRowKey() { return null; }
}
