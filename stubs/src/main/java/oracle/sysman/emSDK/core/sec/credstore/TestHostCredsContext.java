// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.core.sec.credstore;

public class TestHostCredsContext extends oracle.sysman.emSDK.core.sec.credstore.EMTestContext {
    private java.lang.String cmd;
    public TestHostCredsContext() {}
    public TestHostCredsContext(java.lang.String a0, java.lang.String defaultCmd) { this.cmd = defaultCmd; }
    public java.lang.Object getCmd() { return cmd; }
}
