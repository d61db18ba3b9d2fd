// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class ObjectListType {
    public ObjectListType() {}
    public java.util.List getObjectName() { return new java.util.ArrayList<>(); }
    public void setExecutionMode(java.lang.String a0) {}
    public void setStopOnError(boolean a0) {}
}
