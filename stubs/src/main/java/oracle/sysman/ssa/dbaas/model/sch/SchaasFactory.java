// Stand-in for a class of the project's own package ssa.dbaas.model.sch (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.sch;

public class SchaasFactory {
    public SchaasFactory() {}
    public oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection getRemoteDatabaseConnection(java.lang.String targetName, java.lang.String targetType, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2) { return null; }
    public static oracle.sysman.ssa.dbaas.model.sch.SchaasFactory instance() { return new oracle.sysman.ssa.dbaas.model.sch.SchaasFactory(); }
}
