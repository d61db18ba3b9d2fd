/*
 * Answers target-login requests by returning a connection pool built from
 * EMVITargetConnectionPool. The four login overloads differ only in how the caller proves
 * identity: a credential record, a stored credential reference, a javax.security.auth.Subject, or
 * a byte-array token. Only the credential-reference overload passes the target and its credentials
 * on to the pool.
 */
package oracle.sysman.vi.service.target.auth;

import java.util.Map;

import javax.security.auth.Subject;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.creds.CredRecord;
import oracle.sysman.emSDK.sec.targetauth.EMTargetAuthPoolIntfc;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnectionHandler;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnectionPool;
import oracle.sysman.emSDK.sec.targetauth.EMTargetInfo;
import oracle.sysman.sdkImpl.vi.service.target.auth.EMVITargetConnectionPool;

public class EMVINimbulaSiteConnectionHandler extends EMTargetConnectionHandler implements EMTargetAuthPoolIntfc {
    public EMVINimbulaSiteConnectionHandler() {
    }

    /**
     * Returns null for any name and type, so no target info is produced for single-target mode.
     */
    public EMTargetInfo getTargetInfoForSingleTargetMode(String targetName, String targetType) {
        return null;
    }

    /**
     * The record, Subject and token overloads all build the pool with its no-argument constructor
     * and do not read their arguments.
     */
    public EMTargetConnectionPool login(EMTargetInfo p_targetInfo, CredRecord p_credentials, Map extraInfo) {
        return new EMVITargetConnectionPool();
    }

    /**
     * Any exception the pool constructor throws reaches the caller unchanged.
     */
    public EMTargetConnectionPool login(EMTargetInfo p_targetInfo, EMCredentialReference p_credRef, Map extraInfo) throws EMCredentialException, Exception {
        return new EMVITargetConnectionPool(p_targetInfo, p_credRef);
    }

    public EMTargetConnectionPool login(EMTargetInfo p_targetInfo, Subject subject, Map extraInfo) {
        return new EMVITargetConnectionPool();
    }

    public EMTargetConnectionPool login(EMTargetInfo p_targetInfo, byte[] ssoToken, Map extraInfo) {
        return new EMVITargetConnectionPool();
    }

    private String getCredSetName() {
        return "NimbulaCredsAdmin";
    }

}
