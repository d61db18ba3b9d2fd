// Stand-in for a class of the project's own package ssa.dbaas.model.dbprov.api (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.api;

public class DbPlacement {
    public DbPlacement() {}
    public java.util.List<java.lang.String> filterInitParams(java.util.List<java.lang.String> originalInitList, java.sql.Connection a1) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public void updateConfigData(java.lang.String targetType, java.util.Map<java.lang.String, java.lang.Object> params, oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData cData) throws oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException {}
}
