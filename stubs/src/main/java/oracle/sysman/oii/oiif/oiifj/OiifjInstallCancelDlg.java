// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiif.oiifj;

public class OiifjInstallCancelDlg {
    public OiifjInstallCancelDlg() {}
    public OiifjInstallCancelDlg(java.awt.Frame a0, int button_ops, java.lang.String errstring, int a3) {}
    public int doCancelOperation(java.lang.String errstring) { return 0; }
}
