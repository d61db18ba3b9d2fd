// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses; it keeps the list it hands out, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class FileListTypeImpl extends oracle.sysman.ha.fabr.pojo.jaxb.FileListType {
    public FileListTypeImpl() {}
    public FileListTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDocument) {}
    private java.util.List restoreFiles = new java.util.ArrayList<>();
    public java.util.List getRestoreFiles() { return restoreFiles; }
}
