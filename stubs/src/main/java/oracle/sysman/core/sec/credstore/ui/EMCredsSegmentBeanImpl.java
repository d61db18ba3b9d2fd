// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.sec.credstore.ui;

public class EMCredsSegmentBeanImpl extends oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean {
    public EMCredsSegmentBeanImpl() {}
    public void setPrefCredName(java.lang.String a0) {}
}
