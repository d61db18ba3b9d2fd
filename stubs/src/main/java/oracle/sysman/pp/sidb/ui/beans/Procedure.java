// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.sidb.ui.beans;

public class Procedure {
    public Procedure() {}
    public java.lang.String getHeader(java.lang.String a0) { return null; }
    public java.lang.Object getName() { return null; }
}
