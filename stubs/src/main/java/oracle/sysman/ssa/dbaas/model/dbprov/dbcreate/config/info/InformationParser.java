// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.config.info;

public class InformationParser {
    public InformationParser() {}
    public void parseInformation(java.lang.String infoXML, java.util.Hashtable infoHandlerMap) {}
}
