// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses; it keeps the lists it hands out (live, as 064's JAXB classes keep theirs) and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class ObjectListType {
    public ObjectListType() {}
    private final java.util.List objectName = new java.util.ArrayList<>();
    public java.util.List getObjectName() { return objectName; }
    public void setExecutionMode(java.lang.String a0) {}
    public void setStopOnError(boolean a0) {}
}
