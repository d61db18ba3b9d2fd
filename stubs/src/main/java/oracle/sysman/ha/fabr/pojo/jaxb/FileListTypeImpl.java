// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the list it hands out, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class FileListTypeImpl extends oracle.sysman.ha.fabr.pojo.jaxb.FileListType {
    public FileListTypeImpl() {}
    public FileListTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDocument) {}
    private java.util.List restoreFiles = new java.util.ArrayList<>();
    public java.util.List getRestoreFiles() { return restoreFiles; }
}
