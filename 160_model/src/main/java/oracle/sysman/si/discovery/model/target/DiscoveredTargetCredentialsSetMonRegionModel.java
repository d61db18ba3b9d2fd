/*
 * Keeps a credential set's credential in two places: a stored credential, given at construction or
 * through setCredential, and a lazily created monitoring credentials region bean. getCredential
 * prefers the stored value and otherwise reads the bean's own credential, so when nothing is
 * stored, a read creates the bean. setCredential keeps an existing bean in step: it passes a new
 * credential into the bean, or drops the bean when the credential is null so it is rebuilt later.
 * Credential tests run through the bean, using the owning set's target name and parent target
 * type.
 */
package oracle.sysman.si.discovery.model.target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.util.logging.MessageType;

public class DiscoveredTargetCredentialsSetMonRegionModel extends DiscoveredTargetCredentialsSetRegionModel
{
  private final DiscoveredTargetCredentialsSet model;
  private EMMonitoringCredsRegionBean region;
  /**
   * A null value means nothing is stored, and reads go to the bean instead.
   */
  private EMCredential storedCredential;

  /**
   * Constructor.
   * @param model
   * @param credential
   */
  public DiscoveredTargetCredentialsSetMonRegionModel(DiscoveredTargetCredentialsSet model, EMCredential credential)
  {
    this.model = model;
    this.storedCredential = credential;
  }

  /**
   * Get credentials region bean. Creates and initialized the bean if not already done so.
   */
  public EMMonitoringCredsRegionBean getRegionBean()
  {
    return getRegionBean(true);
  }

  /**
   * Get credentials region bean.
   * @param createIfNotExist
   */
  public EMMonitoringCredsRegionBean getRegionBean(boolean createIfNotExist)
  {
    // The bean is built from the stored credential on the first request. Later changes arrive
    // through setCredential.
    if (this.region == null && createIfNotExist)
    {
      this.region = initBean(this.storedCredential);
    }
    return this.region;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSetRegionModel#storeCredential()
   */
  @Override
  public void storeCredential() throws EMCredentialException
  {
    // Copies whatever the bean currently holds into the stored credential. If the bean yields
    // null, the stored credential is cleared and the bean is dropped.
    setCredential(getBeanCredential());
  }

  /* (non-Javadoc)
   * @see oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSetRegionModel#getCredTypeName()
   */
  @Override
  public String getCredTypeName() throws EMCredentialException
  {
    // Reads the bean directly and ignores the stored credential, creating the bean if needed.
    return getRegionBean().getCredential().getCredTypeName();
  }

  public List<EMCredentialAttribute> getCredentialAttributes() throws EMCredentialException
  {
    // When no credential exists, callers get an empty, immutable list instead of null.
    List<EMCredentialAttribute> attrs = Collections.emptyList();

    EMCredential cred = getCredential();
    if (cred != null)
    {
      attrs = cred.getAttributes();
    }

    return attrs;
  }

  /**
   * Returns one message, and exceptions propagate. testCredential, by contrast, wraps failures
   * into messages.
   */
  public DiscoveredTargetMessage testCredentials() throws EMCredentialException
  {
    EMTestResult result = getRegionBean().testCredential(this.model.getTargetName(), this.model.getParentTargetType());
    return DiscoveredTargetMessage.getInstance(result);
  }

  /* (non-Javadoc)
   * @see oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSetRegionModel#isTestSupported()
   */
  public boolean isTestSupported()
  {
    return getRegionBean().isTestSupported();
  }

  /* (non-Javadoc)
   * @see oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSetRegionModel#getCredential()
   */
  public EMCredential getCredential() throws EMCredentialException
  {
    // For example, when nothing is stored, the result is the bean's credential, and the bean is
    // created first if it does not exist yet.
    return this.storedCredential == null ? getBeanCredential() : this.storedCredential;
  }

  /**
   * Get credential stored in model (does not retrieve credential from bean).
   * 
   * @return stored credential
   */
  public EMCredential getStoredCredential()
  {
    return this.storedCredential;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSetRegionModel#isCredentialAvailable()
   */
  public boolean isCredentialAvailable()
  {
    try
    {
      // Any credential exception counts as unavailable.
      return getCredential() != null;
    }
    catch (EMCredentialException e)
    {
      return false;
    }
  }

  public void setCredential(EMCredential credential)
  {
    this.storedCredential = credential;

    EMMonitoringCredsRegionBean bean = getRegionBean(false);
    if (bean != null)
    {
      // re-initialize
      if (credential == null)
      {
        // Dropping the bean means the next getRegionBean call builds a fresh one from the now-null
        // stored credential.
        this.region = null; 
      }
      else
      {
        bean.setCredentialDetails(this.model.getTargetName(), this.model.getParentTargetType(), this.model.getCredSetName(), credential);
      }
    }
    else
    {
      initBean(credential);
    }
  }

  /* (non-Javadoc)
   * @see oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSetRegionModel#testCredential()
   */
  public List<DiscoveredTargetMessage> testCredential()
  {
    // Returns an empty list when the bean does not support testing, and otherwise exactly one
    // message. Exceptions become CREDS_TEST_FAILED.
    List<DiscoveredTargetMessage> results = new ArrayList<DiscoveredTargetMessage>();

    if (isTestSupported())
    {
      try
      {
        EMTestResult regResult = getRegionBean().testCredential(this.model.getTargetName(), this.model.getParentTargetType());
        results.add(DiscoveredTargetMessage.getInstance(regResult));
      }
      catch (EMCredentialException e)
      {
        DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg",
            this.model.getTargetModel(), MessageType.ERROR, "CREDS_TEST_FAILED", this.model.getCredSetDisplayName(), e);
        results.add(result);
      }
      catch (Exception e)
      {
        DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg",
            this.model.getTargetModel(), MessageType.ERROR, "CREDS_TEST_FAILED", this.model.getCredSetDisplayName(), e);
        results.add(result);
      }
    }

    return results;
  }

  /**
   * Get credential from bean; returns null if the bean fails with a NullPointerException.
   * @throws EMCredentialException
   */
  private EMCredential getBeanCredential() throws EMCredentialException
  {
    EMMonitoringCredsRegionBean bean = getRegionBean();
    try
    {
      // A NullPointerException thrown inside the bean is treated as having no credential.
      return bean == null ? null : bean.getCredential();
    }
    catch (NullPointerException ex)
    {
      return null;
    }
  }

  /**
   * Create and initialized the bean.
   * @param credential
   */
  private EMMonitoringCredsRegionBean initBean(EMCredential credential)
  {
    // Each call creates a new bean. The caller decides whether to keep it.
    EMMonitoringCredsRegionBean bean = EMCredentialObjectFactory.createMonitoringCredsRegionBean();
    bean.setCredentialDetails(this.model.getTargetName(), this.model.getParentTargetType(), this.model.getCredSetName(), credential);
    return bean;
  }

}
