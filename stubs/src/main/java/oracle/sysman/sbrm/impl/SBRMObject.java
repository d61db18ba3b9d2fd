// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl;

public class SBRMObject {
    public SBRMObject() {}
    public SBRMObject(java.sql.Connection conn, oracle.sysman.emo.hamanager.HASchedule defaultSchedule) {}
    public java.lang.String backup(java.lang.String a0, boolean a1, java.util.Locale m_locale) { return null; }
    public java.lang.String purgeBackups(java.lang.String worklist, boolean a1, java.util.Locale m_locale) { return null; }
    public void setLogger(oracle.sysman.emo.hamanager.HALogger m_logger) {}
}
