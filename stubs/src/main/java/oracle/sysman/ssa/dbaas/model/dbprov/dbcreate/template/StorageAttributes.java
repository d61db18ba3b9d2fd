// Stand-in for a class of the project's own package ssa.dbaas.model.dbprov.dbcreate.template (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.template;

public class StorageAttributes {
    public StorageAttributes() {}
}
