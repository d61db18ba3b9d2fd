// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cfw.service.ui.model;

public class SelectedPrivilegesToRevoke {
    public SelectedPrivilegesToRevoke() {}
    public java.lang.Object get(java.lang.String privToRevoke) { return null; }
}
