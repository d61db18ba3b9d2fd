// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.hamanager.parser;

public class StatusParser {
    public StatusParser() {}
    public oracle.sysman.emo.hamanager.jaxb.status.Status getStatusObject(java.lang.String a0, oracle.sysman.emo.hamanager.HALogger m_logger) { return new oracle.sysman.emo.hamanager.jaxb.status.Status(); }
}
