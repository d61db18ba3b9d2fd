// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class RestoreHostType {
    public RestoreHostType() {}
    public void setFrom(java.lang.String a0) {}
    public void setFromFiles(java.lang.String sourceFile) {}
    public void setTo(java.lang.String a0) {}
    public void setToFiles(java.lang.String destFile) {}
}
