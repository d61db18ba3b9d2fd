// Stand-in for a class of the project's own package oip.oipc.oipcr (part 080) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcr;

public class OipcrIRulesEngine {
    public OipcrIRulesEngine() {}
    public java.lang.Object getKnowledgeSource(java.lang.String a0) { return null; }
    public java.lang.Object getRefKnowledgeSource(java.lang.String a0, java.lang.String sRefFile) { return null; }
}
