// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class ObjectNameType {
    public ObjectNameType() {}
    public void setDatabase(oracle.sysman.ha.fabr.pojo.jaxb.DatabaseType database) {}
    public void setFileList(oracle.sysman.ha.fabr.pojo.jaxb.FileListType fileList) {}
    public void setStopOnError(boolean a0) {}
    public void setType(java.lang.String a0) {}
}
