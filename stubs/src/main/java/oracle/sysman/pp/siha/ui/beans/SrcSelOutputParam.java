// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.siha.ui.beans;

public class SrcSelOutputParam {
    public SrcSelOutputParam() {}
    public java.lang.Object getPlatform() { return null; }
    public java.util.List getRetFromPopUpEventList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getVersion() { return null; }
}
