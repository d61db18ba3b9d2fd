// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence;

public class HostCredsSelectBean {
    public HostCredsSelectBean() {}
    public oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean getHostCredsSegmentBean() { return new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean(); }
    public static oracle.sysman.ias.coherence.HostCredsSelectBean getInstance(javax.servlet.http.HttpServletRequest request, boolean newbeans) { return new oracle.sysman.ias.coherence.HostCredsSelectBean(); }
    public void setAssociatedHostTarget(java.lang.String host) {}
    public void setCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ref) {}
}
