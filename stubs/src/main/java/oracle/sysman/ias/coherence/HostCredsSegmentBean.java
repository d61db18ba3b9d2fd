// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ias.coherence;

public class HostCredsSegmentBean {
    public HostCredsSegmentBean() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredentialReference() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
}
