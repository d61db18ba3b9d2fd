// Stand-in for a class of the project's own package ssa.dbaas.model.pdb.beans (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.pdb.beans;

public class PdbTablespace {
    public PdbTablespace() {}
    public PdbTablespace(java.lang.String a0) {}
}
