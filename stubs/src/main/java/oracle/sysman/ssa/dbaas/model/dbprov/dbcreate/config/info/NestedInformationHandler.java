// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.config.info;

public class NestedInformationHandler {
    public NestedInformationHandler() {}
    public java.lang.Object getSubInfoHandler(java.lang.String a0) { return null; }
    public void initializeSubInfoHandlers() {}
    public void setSubInfoHandler(java.lang.String a0, java.lang.Object a1) {}
}
