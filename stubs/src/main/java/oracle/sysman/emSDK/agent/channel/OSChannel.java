// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.channel;

public class OSChannel {
    public OSChannel() {}
    public int errorValue() { return 0; }
    public void runCommand(java.lang.String cmdToRun, java.lang.Object a1, java.lang.Object a2, boolean a3, boolean a4, int a5, boolean a6) {}
    public void setStdinInput(java.lang.String stdin) throws java.io.IOException, java.lang.InterruptedException {}
    public java.lang.String stderrOutput() { return null; }
    public java.lang.String stdoutOutput() { return null; }
    public void terminate() {}
}
