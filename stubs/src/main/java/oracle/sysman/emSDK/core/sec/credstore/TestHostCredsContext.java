// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class TestHostCredsContext extends oracle.sysman.emSDK.core.sec.credstore.EMTestContext {
    public TestHostCredsContext() {}
    public TestHostCredsContext(java.lang.String a0, java.lang.String defaultCmd) {}
    public java.lang.Object getCmd() { return null; }
}
