// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getHostCredsSelectBean answers the page request's kept HostCredsSelectBean and getAndSaveCreds the credential reference the segment holds (no credential store here); it does no other work.
package oracle.sysman.ias.coherence;

public class JobUtil {
    public JobUtil() {}
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getAndSaveCreds(oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean segmentBean) { return segmentBean.getCredentialReference(); }
    public static java.lang.String getCredesDisplayName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return null; }
    public static oracle.sysman.ias.coherence.HostCredsSelectBean getHostCredsSelectBean(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return oracle.sysman.ias.coherence.HostCredsSelectBean.getInstance(pageInfo.getServletRequest(), false); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getHostPreferredCredentialReferenceCredSet() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
}
