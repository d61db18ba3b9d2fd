package oracle.sysman.si.discovery.model.target;

import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;

/**
 * Model interface for EMMonitoringCredsRegionBean.
 */
public abstract class DiscoveredTargetCredentialsSetRegionModel
{

  public abstract String getCredTypeName() throws EMCredentialException;

  /**
   * @return true if credential is available; otherwise false
   */
  public abstract boolean isCredentialAvailable();

  /**
   * @return credential or null if not available
   */
  public abstract EMCredential getCredential() throws EMCredentialException;

  /**
   * Returns result messages instead of throwing, empty when testing is not supported.
   */
  public abstract List<DiscoveredTargetMessage> testCredential();

  public abstract boolean isTestSupported();

  /**
   * Copies the credential currently entered in the UI into the stored credential.
   */
  public abstract void storeCredential() throws EMCredentialException;
}
