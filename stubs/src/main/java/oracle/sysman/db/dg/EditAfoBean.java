// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the standby parameters added to its list, and does no other work.
package oracle.sysman.db.dg;

public class EditAfoBean {
    private final java.util.List<oracle.sysman.db.dg.StateBean.StbyParamStruct> stbyParams = new java.util.ArrayList<>();
    public EditAfoBean(java.util.ResourceBundle rb, javax.servlet.ServletContext ctxt, oracle.sysman.db.dg.ConfigBean bean, oracle.sysman.emSDK.core.util.jdbc.EMConnection emSess, oracle.jdbc.OracleConnection repConn) {}
    public java.util.List getStaticEdits() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.db.dg.StateBean.StbyParamStruct> getStbyParams() { return stbyParams; }
    public boolean requireStaticService(java.lang.String clusterName) { return false; }
    public void verifyStaticService(oracle.jdbc.OracleConnection repConn, oracle.sysman.db.dg.ConfigBean m_configBean, oracle.sysman.db.dg.util.DBInfo[] a2, oracle.sysman.db.dg.util.StandbyTargetInfo[] a3, java.lang.Object a4, java.lang.Object a5, java.lang.String perlPath, java.lang.String racSrvcPerlPath, boolean verifyStandbyStaticServiceOnly) {}
}
