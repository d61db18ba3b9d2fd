// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class RestoreFilesType {
    public RestoreFilesType() {}
    public java.util.List getRestoreHost() { return new java.util.ArrayList<>(); }
    public void setAnnotation(java.lang.String a0) {}
    public void setSelectByDateTime(oracle.sysman.ha.fabr.pojo.jaxb.SelectByDateTime dateTime) {}
}
