// Stand-in for a class of the project's own package oip.oipc.oipcr (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcr;

public class OipcrRulesEngineInitException extends java.lang.RuntimeException {
    public OipcrRulesEngineInitException() {}
}
