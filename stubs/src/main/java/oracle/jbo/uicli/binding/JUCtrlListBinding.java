// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo.uicli.binding;

public class JUCtrlListBinding {
    public JUCtrlListBinding() {}
    public void clearSelectedIndices() {}
    public java.lang.Object[] getSelectedValues() { return new java.lang.Object[0]; }
    public void setSelectedIndex(int a0) {}
    public void setSelectedIndices(int[] selectedIndices) {}
}
