// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcr;

public class OipcrIRulesEngine {
    public OipcrIRulesEngine() {}
    public java.lang.Object getKnowledgeSource(java.lang.String a0) { return null; }
    public java.lang.Object getRefKnowledgeSource(java.lang.String a0, java.lang.String sRefFile) { return null; }
}
