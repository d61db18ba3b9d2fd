// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.restfulapi.dg;

public class RestOutput {
    public RestOutput() {}
    public void setDatabaseTarget(java.lang.String a0) {}
    public void setMessage(java.lang.String a0) {}
    public void setStatus(java.lang.String a0) {}
}
