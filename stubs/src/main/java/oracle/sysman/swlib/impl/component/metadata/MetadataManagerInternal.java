// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.component.metadata;

public class MetadataManagerInternal {
    public MetadataManagerInternal() {}
    public void exportEntities(java.lang.String swlibBaseDir, java.util.List urnList, java.lang.String password, java.lang.Object a3) {}
    public void importXml(java.lang.String a0, java.lang.Object a1, boolean a2) {}
}
