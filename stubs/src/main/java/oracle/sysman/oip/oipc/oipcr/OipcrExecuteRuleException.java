// Stand-in for a class of the project's own package oip.oipc.oipcr (part 080) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.oip.oipc.oipcr;

public class OipcrExecuteRuleException extends java.lang.Exception {
    public OipcrExecuteRuleException() {}
    public OipcrExecuteRuleException(java.lang.String message, java.lang.Object a1) { super(message); }
}
