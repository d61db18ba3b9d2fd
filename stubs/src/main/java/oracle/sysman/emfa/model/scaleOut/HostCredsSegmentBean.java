// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.scaleOut;

public class HostCredsSegmentBean {
    public HostCredsSegmentBean() {}
    public void setCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ecr, oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean.CredSegmentMode a1) {}
}
