// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one host credentials segment, which keeps the credential reference set on the bean; it does no other work.
package oracle.sysman.ias.coherence;

public class HostCredsSelectBean {
    private final oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean hostCredsSegmentBean = new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean();
    public HostCredsSelectBean() {}
    public oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean getHostCredsSegmentBean() { return hostCredsSegmentBean; }
    public static oracle.sysman.ias.coherence.HostCredsSelectBean getInstance(javax.servlet.http.HttpServletRequest request, boolean newbeans) { return new oracle.sysman.ias.coherence.HostCredsSelectBean(); }
    public void setAssociatedHostTarget(java.lang.String host) {}
    public void setCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ref) { hostCredsSegmentBean.setCredentialReference(ref, null); }
}
