// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch.receiver;

public class PutFileName {
    public PutFileName() {}
    public PutFileName(java.lang.String fileName) {}
}
