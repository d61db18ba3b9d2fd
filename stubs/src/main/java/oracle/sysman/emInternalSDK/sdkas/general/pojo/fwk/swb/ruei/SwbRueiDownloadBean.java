// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.ruei;

public class SwbRueiDownloadBean {
    public SwbRueiDownloadBean() {}
    public SwbRueiDownloadBean(java.lang.String m_rueiUrl, java.lang.String m_user, java.lang.String m_password) {}
    public void closeConnection() {}
    public java.io.InputStream exportSessionAsZipFile(java.lang.String a0, javax.xml.datatype.XMLGregorianCalendar a1, javax.xml.datatype.XMLGregorianCalendar a2) { return null; }
}
