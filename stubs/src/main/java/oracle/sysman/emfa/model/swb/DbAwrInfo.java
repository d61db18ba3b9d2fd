// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.swb;

public class DbAwrInfo {
    public DbAwrInfo() {}
    public DbAwrInfo(java.lang.String dbTargetName, java.lang.String dbTargetType, java.lang.String host, java.lang.String port, java.lang.String sid, java.lang.Object a5) {}
    public oracle.sysman.emfa.model.swb.DbCredsSegmentBean getDbCredsSegmentBean() { return new oracle.sysman.emfa.model.swb.DbCredsSegmentBean(); }
    public java.lang.Object getHost() { return null; }
    public java.lang.Object getPort() { return null; }
    public java.lang.Object getSid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.Object getUserName() { return null; }
    public void setDbCredsSegmentBean(oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean m_dbCredsSegmentBean) {}
}
