// Stand-in for a class of the project's own package gcagent.util.system (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.system;

public class ThreadManager {
    public ThreadManager() {}
    public static java.lang.Object getInstance() { return null; }
}
