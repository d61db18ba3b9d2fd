// Stand-in for a class of the project's own package pa.siebel.model (part 092) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model;

public class Context {
    public Context() {}
    public java.lang.String getEMUser() { return null; }
}
