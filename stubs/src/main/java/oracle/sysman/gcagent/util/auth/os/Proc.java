// Stand-in for a class of the project's own package gcagent.util.auth.os (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.auth.os;

public class Proc {
    public Proc() {}
    public void destroy() {}
    public void exitValue() {}
}
