// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps one host credentials segment, which keeps the credential reference set on the bean; getInstance answers the bean kept in the request's session (a new one, then kept, when asked for new beans or none is kept; a new one each call without a request); it does no other work.
package oracle.sysman.ias.coherence;

public class HostCredsSelectBean {
    private final oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean hostCredsSegmentBean = new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean();
    public HostCredsSelectBean() {}
    public oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean getHostCredsSegmentBean() { return hostCredsSegmentBean; }
    public static oracle.sysman.ias.coherence.HostCredsSelectBean getInstance(javax.servlet.http.HttpServletRequest request, boolean newbeans) {
        if (request == null) return new oracle.sysman.ias.coherence.HostCredsSelectBean();
        javax.servlet.http.HttpSession session = request.getSession();
        java.lang.Object bean = newbeans ? null : session.getAttribute(HostCredsSelectBean.class.getName());
        if (bean == null) session.setAttribute(HostCredsSelectBean.class.getName(), bean = new oracle.sysman.ias.coherence.HostCredsSelectBean());
        return (oracle.sysman.ias.coherence.HostCredsSelectBean) bean;
    }
    public void setAssociatedHostTarget(java.lang.String host) {}
    public void setCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ref) { hostCredsSegmentBean.setCredentialReference(ref, null); }
}
