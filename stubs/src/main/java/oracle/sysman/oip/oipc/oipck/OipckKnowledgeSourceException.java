// Stand-in for a class of the project's own package oip.oipc.oipck (part 080) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipck;

public class OipckKnowledgeSourceException extends java.lang.RuntimeException {
    public OipckKnowledgeSourceException() {}
}
