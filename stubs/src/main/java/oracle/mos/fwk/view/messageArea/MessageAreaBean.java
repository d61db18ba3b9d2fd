// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.view.messageArea;

public class MessageAreaBean {
    public MessageAreaBean() {}
    public static oracle.mos.fwk.view.messageArea.MessageAreaBean getInstance() { return new oracle.mos.fwk.view.messageArea.MessageAreaBean(); }
    public void showError(java.lang.String a0) {}
    public void showMessage(java.lang.String a0, java.lang.String complianceFwkNameStr, oracle.sysman.mos.patchauto.bean.model.ViewComplianceFwkLinkHandler a2) {}
}
