// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.common.services.thread;

public class InputStreamPuller {
    public InputStreamPuller() {}
    public InputStreamPuller(java.io.InputStream a0, java.lang.String a1) {}
    public java.lang.String getOutput() { return null; }
    public void stop() {}
}
