// Stand-in for a class of the project's own package ssa.dbaas.model.dbprov.dbcreate.config.info (part 116) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.dbcreate.config.info;

public interface IInformationHandler {
    default void endChild(java.lang.String uri, java.lang.String localName, java.lang.String name, java.lang.String chData) {}
    default void startChild(java.lang.String uri, java.lang.String localName, java.lang.String qName, org.xml.sax.Attributes attributes, java.lang.String chData) {}
}
