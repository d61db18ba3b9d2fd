// Stand-in for a class of the project's own package ssa.dbaas.model.pdb (part 214) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.pdb;

public class PdbaasFactory {
    public PdbaasFactory() {}
    public java.lang.String getServiceName(java.sql.Connection a0, java.lang.String a1) throws java.sql.SQLException { return null; }
    public static oracle.sysman.ssa.dbaas.model.pdb.PdbaasFactory instance() { return new oracle.sysman.ssa.dbaas.model.pdb.PdbaasFactory(); }
}
