// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.iaasconsole.ui.target.vserver.tables;

public class ColAttrsString {
    public ColAttrsString() {}
    public java.lang.String getAttr1() { return null; }
    public java.lang.String getAttr2() { return null; }
    public void setAttr1(java.lang.String a0) {}
    public void setAttr2(java.lang.String a0) {}
}
