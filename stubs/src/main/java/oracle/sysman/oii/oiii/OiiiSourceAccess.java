// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiii;

public class OiiiSourceAccess {
    public OiiiSourceAccess() {}
    public OiiiSourceAccess(java.lang.String a0, java.lang.String s_scratchPath, java.lang.Object a2, boolean a3) throws java.io.IOException {}
    public oracle.sysman.oii.oiii.OiiiStageInventory getStageInventory() { return new oracle.sysman.oii.oiii.OiiiStageInventory(); }
}
