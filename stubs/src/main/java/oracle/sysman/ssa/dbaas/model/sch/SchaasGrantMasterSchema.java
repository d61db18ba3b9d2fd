// Stand-in for a class of the project's own package ssa.dbaas.model.sch (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.sch;

public class SchaasGrantMasterSchema {
    public SchaasGrantMasterSchema() {}
    public SchaasGrantMasterSchema(java.sql.Connection conn, java.util.List<java.lang.String> schemaList, java.io.Writer a2) {}
    public void grantMasterSchemaPrivileges(java.lang.String masterAccount) {}
}
