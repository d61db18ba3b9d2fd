// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.targetauth.intg;

public class TestDBCredentialHandler {
    public TestDBCredentialHandler() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMTestResult testCredential(java.lang.String target, java.lang.String targetType, oracle.sysman.emSDK.core.sec.credstore.EMCredential dbCred, oracle.sysman.emSDK.core.sec.credstore.TestDBCredsContext testContext) { return new oracle.sysman.emSDK.core.sec.credstore.EMTestResult(); }
}
