/*
 * Declares what a credential-set region model must offer: its credential and whether one is
 * available, the credential type name, testing, and storing the edited credential.
 * DiscoveredTargetCredentialsSetMonRegionModel implements it for monitoring sets.
 */
package oracle.sysman.vt.ovca.model.target;

import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;

public abstract class DiscoveredTargetCredentialsSetRegionModel
{
    public abstract String getCredTypeName() throws EMCredentialException;

    public abstract boolean isCredentialAvailable();

    public abstract EMCredential getCredential() throws EMCredentialException;

    public abstract List<DiscoveredTargetMessage> testCredential();

    public abstract boolean isTestSupported();

    public abstract void storeCredential() throws EMCredentialException;
}
