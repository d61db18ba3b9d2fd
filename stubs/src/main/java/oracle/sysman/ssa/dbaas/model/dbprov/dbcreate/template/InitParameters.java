// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

public class InitParameters {
    public InitParameters() {}
    public java.util.Map<java.lang.String, oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template.DBParameter> getInitParameters() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.lang.String> getMiscParameters() { return new java.util.HashMap<>(); }
}
