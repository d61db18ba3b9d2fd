// Stand-in for a class of the project's own package ssa.dbaas.model.dbprov.dbcreate.config.info (part 116) that is not in this source tree: it holds only the members this code uses; it keeps the sub-handlers set on it by name and gives them back (a subclass registers them in initializeSubInfoHandlers, which it calls when made: nothing else in the tree calls it), and does no other work.
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.config.info;

public class NestedInformationHandler {
    private final java.util.Map<java.lang.String, java.lang.Object> subInfoHandlers = new java.util.HashMap<>();
    public NestedInformationHandler() { initializeSubInfoHandlers(); }
    public java.lang.Object getSubInfoHandler(java.lang.String a0) { return subInfoHandlers.get(a0); }
    public void initializeSubInfoHandlers() {}
    public void setSubInfoHandler(java.lang.String a0, java.lang.Object a1) { subInfoHandlers.put(a0, a1); }
}
