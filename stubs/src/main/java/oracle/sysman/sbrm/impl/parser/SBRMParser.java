// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser;

public class SBRMParser {
    public SBRMParser() {}
    public oracle.sysman.sbrm.impl.parser.generated.SBRM getSBRMObject(java.lang.Object a0, oracle.sysman.emo.hamanager.HALogger m_logger) { return new oracle.sysman.sbrm.impl.parser.generated.SBRM(); }
    public java.lang.String getSBRMXML(oracle.sysman.sbrm.impl.parser.generated.SBRM purgeWorklist, oracle.sysman.emo.hamanager.HALogger m_logger) { return null; }
}
