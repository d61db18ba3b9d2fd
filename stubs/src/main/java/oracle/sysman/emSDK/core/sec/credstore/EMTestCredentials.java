// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public interface EMTestCredentials {
    default oracle.sysman.emSDK.core.sec.credstore.EMTestResult testCredential(java.lang.String targetName, java.lang.String targetType, oracle.sysman.emSDK.core.sec.credstore.EMCredential cred) throws oracle.sysman.emSDK.core.sec.credstore.EMCredentialException { return new oracle.sysman.emSDK.core.sec.credstore.EMTestResult(); }
    default oracle.sysman.emSDK.core.sec.credstore.EMTestResult testCredential(java.lang.String targetName, java.lang.String targetType, oracle.sysman.emSDK.core.sec.credstore.EMCredential cred, oracle.sysman.emSDK.core.sec.credstore.EMTestContext context) throws oracle.sysman.emSDK.core.sec.credstore.EMCredentialException { return new oracle.sysman.emSDK.core.sec.credstore.EMTestResult(); }
}
