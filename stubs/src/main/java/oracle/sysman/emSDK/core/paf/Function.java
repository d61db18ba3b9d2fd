// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf;

public interface Function {
    default java.lang.Object execute(oracle.sysman.emSDK.core.paf.ExecutionContext execContext, java.lang.Object[] arg1) throws oracle.sysman.emSDK.core.paf.ProcedureException { return null; }
}
