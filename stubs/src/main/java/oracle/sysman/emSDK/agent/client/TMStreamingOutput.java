// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMStreamingOutput {
    public TMStreamingOutput() {}
    public java.lang.String getError() { return null; }
    public int getExitCode() { return 0; }
    public java.io.InputStream getStream() { return null; }
}
