/*
 * Represents one named monitoring credential set of a discovered target and wraps a region model
 * that holds the credential itself. On construction it looks up a credential already stored in the
 * repository, either for the target or, for an access point, for its primary access points, and
 * seeds the region model with it. Credential reads, stores and tests pass through to that region
 * model. This class adds a localized display name cached across instances, a text rendering that
 * masks sensitive values, validation against the parent target type, and selection flags. Most
 * failures are logged or turned into messages instead of being thrown.
 */
package oracle.sysman.si.discovery.model.target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.meta.EMCredSetMetadata;
import oracle.sysman.emSDK.core.sec.credstore.meta.EMCredTypeColumnMetaData;
import oracle.sysman.emSDK.core.sec.credstore.meta.EMCredTypeMetadata;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.repository.DiscoveredTargetRepository;

/**
 * The Java domain model object for a target's credential set.
 */

public class DiscoveredTargetCredentialsSet
{
  private final static Logger logger = Logger.getLogger(DiscoveredTargetCredentialsSet.class);
  /**
   * Name of the target property that setSkipSnmpSelected writes.
   */
  private static final String SKIP_SNMP_SUBSCRIPTION = "SkipSnmpSubscription";
  private final DiscoveredTarget target;
  private final String apType;
  private final String credSetName;
  /**
   * Loaded lazily by getMetadata under the instance lock.
   */
  private EMCredSetMetadata metadata;
  private final DiscoveredTargetCredentialsSetMonRegionModel monModel;
  /**
   * Per-instance copy of the display name. Once set, it is not recomputed, even if the execution
   * locale changes later.
   */
  private String credSetDisplayName;
  /**
   * Shared by all instances. Keys have the form targetType_credSetName_language_country, and
   * entries are never removed.
   */
  private static final Map<String, String> CRED_SET_DISPLAYNAMES_CACHE_MAP = Collections
      .synchronizedMap(new HashMap<String, String>());
  private boolean selected = false;
  private boolean skipSnmpSelected=false;

  public boolean isSkipSnmpSelected() {
	return skipSnmpSelected;
}

public void setSkipSnmpSelected(boolean skipSnmp) {
	this.skipSnmpSelected=skipSnmp;
	// The flag is also written to the target as "true" or "false", so it travels with the target
	// and not only with this object.
	target.setPropertyValue(SKIP_SNMP_SUBSCRIPTION, Boolean.toString(skipSnmp));
}

/**
   * Constructor.
   */
  public DiscoveredTargetCredentialsSet(DiscoveredTarget target, String apType, String credSetName)
  {
    this.target = target;
    this.apType = apType;
    this.credSetName = credSetName;
    // The repository lookup runs once, during construction. A null result leaves the region model
    // to fall back on its bean.
    this.monModel = new DiscoveredTargetCredentialsSetMonRegionModel(this, tryGetRepoCredentials(target, credSetName));
  }

  /**
   * @return the target
   */
  public DiscoveredTarget getTargetModel()
  {
    return this.target;
  }

  /**
   * @return target instance name
   */
  public String getTargetInstanceName()
  {
    return this.target.getTargetName();
  }

  /**
   * @return target type of the credential set
   */
  public String getTargetType()
  {
    return this.apType;
  }
  
  /**
   * The parent target type is what validation and credential tests use as the target type.
   */
  public String getParentTargetType()
  {
    return this.target.getParentTargetType();
  }

  /**
   * @return target instance name
   */
  public String getTargetName()
  {
    return this.target.getTargetName();
  }

  public String getCredSetName()
  {
    return this.credSetName;
  }

  /**
   * Resolution order is: this instance's field, then the shared cache, then an NLS lookup scoped
   * to the target type, then the "<system>" scope, and finally the raw set name.
   */
  public String getCredSetDisplayName()
  {
    if (credSetDisplayName == null)
    {
      String targetType = getTargetType();
      Locale locale = EMExecutionContext.getExecutionContext().getLocale();

      // For example, type T, set S and locale en_US give the key "T_S_en_US". A locale with no
      // country gives "T_S_en_".
      String credSetNameKey = targetType + '_' + credSetName + '_' + locale.getLanguage() + '_' + locale.getCountry();

      credSetDisplayName = CRED_SET_DISPLAYNAMES_CACHE_MAP.get(credSetNameKey);

      if (credSetDisplayName == null)
      {
        try
        {
          // try with target type preference
          credSetDisplayName = findCredSetNameNLS(credSetName, targetType, targetType);

          // if fail, then try system scope
          if (credSetDisplayName == null)
          {
            credSetDisplayName = findCredSetNameNLS(credSetName, targetType, "<system>");
          }
        }
        catch (EMCredentialException e)
        {
          // A lookup error is only logged, and resolution falls through to the raw set name.
          logger.log(Level.WARNING, "failed to get credential set display name. " + getCredSetName() + ", " + e.getMessage(), e);
        }

        if (credSetDisplayName == null)
        {
          // Because of this fallback, the result is never null. A miss is cached as well, so a
          // failed lookup is not repeated for the same key.
          credSetDisplayName = credSetName;
        }

        CRED_SET_DISPLAYNAMES_CACHE_MAP.put(credSetNameKey, credSetDisplayName);
      }
    }

    return credSetDisplayName;
  }

  /**
   * Returns the value of the first pair whose name exactly equals the set name. It returns null
   * when the service returns no list or no pair matches.
   */
  private String findCredSetNameNLS(String thisCredSetName, String targetType, String authTargetType) throws EMCredentialException
  {
    EMCredentialService csvc = EMSecurityContext.getCredentialService();
    List<NVPair> names = csvc.findCredSetNamesNLS(targetType, authTargetType, EMCredentialService.CredSetType.Monitoring);
    String csName = null;
    if (names != null)
    {
      for (NVPair name : names)
      {
        if (thisCredSetName.equals(name.getName()))
        {
          csName = name.getValue();
          break;
        }
      }
    }

    return csName;
  }

  /**
   * Produces "DisplayName: attr=value, attr=****", masking sensitive columns. With no attributes,
   * the result is "DisplayName: ----". If the credential type name or its metadata is null, only
   * "DisplayName: " is returned.
   */
  public String getAsString() throws EMCredentialException
  {
    StringBuilder bld = new StringBuilder();
    bld.append(getCredSetDisplayName());
    bld.append(": ");

    try
    {
      List<EMCredentialAttribute> credAttrs = getCredentialAttributes();

      if (credAttrs.isEmpty())
      {
        bld.append("----"); //no credentials
      }
      else
      {
        String credTypeName = getCredTypeName();
        if (credTypeName != null)
        {
          // Get Cred type display names for attributes
          EMCredTypeMetadataService ctms = EMCredTypeMetadataService.getInstance();

          EMCredTypeMetadata ctmd = null;

          try
          {
            // Metadata specific to the target type is tried first. On an exception, the "<system>"
            // metadata is used instead.
            ctmd = ctms.getCredTypeMetadata(getTargetType(), credTypeName);
          }
          catch (EMCredentialException ex)
          {
            // fallback to system OOB
            ctmd = ctms.getCredTypeMetadata("<system>", credTypeName);
          }

          if (ctmd != null)
          {
            // Construct string output "<attr disp name>=<attVal>, ..."
            Iterator<EMCredentialAttribute> attrIt = credAttrs.iterator();
            while (attrIt.hasNext())
            {
              EMCredentialAttribute attr = attrIt.next();
              EMCredTypeColumnMetaData colmd = ctmd.getColumnMetaData(attr.getAttributeName());
              bld.append(colmd.getColumnDisplayName());
              bld.append("=");
              if (colmd.isSensitive())
              {
                bld.append("****");
              }
              else
              {
                bld.append(attr.getAttributeValue());
              }
              // A separator is added only between attributes, so the string has no trailing comma.
              if (attrIt.hasNext())
              {
                bld.append(", ");
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      logger.log(Level.WARNING, "failed to convert credentials to string", e);
      // On failure, "----" is appended after any attributes already written.
      bld.append("----"); //no credentials
    }

    return bld.toString();
  }

  public List<EMCredentialAttribute> getCredentialAttributes() throws EMCredentialException
  {
    return monModel.getCredentialAttributes();
  }

  /**
   * Get credential type name.
   */
  @SuppressWarnings("javadoc")
  public String getCredTypeName()
  {
    // Reads the credential through getCredential, which prefers the stored one. Returns null when
    // there is no credential or the lookup throws.
    String credTypeName;
    try
    {
      EMCredential cred = getCredential();
      credTypeName = cred == null? null: cred.getCredTypeName();
    }
    catch (EMCredentialException e)
    {
      credTypeName = null;
    }
    return credTypeName;
  }

  public EMCredential getCredential() throws EMCredentialException
  {
    return this.monModel.getCredential();
  }

  public void setCredential(EMCredential credential)
  {
    this.monModel.setCredential(credential);
  }

  /**
   * Stores credential as the original cred set.
   */
  public void storeCredential() throws EMCredentialException
  {
    this.monModel.storeCredential();
  }

  /**
   * @return credential retrieved from storage; may be null
   */
  public EMCredential getStoredCredential()
  {
    return this.monModel.getStoredCredential();
  }

  /**
   * Fetched on first call and kept once non-null. synchronized prevents concurrent duplicate
   * fetches on the same instance.
   */
  public synchronized EMCredSetMetadata getMetadata() throws EMCredentialException
  {
    if (metadata == null)
    {
      metadata = EMCredTypeMetadataService.getInstance().getCredSetMetadata(getTargetType(), getCredSetName());
    }
    return metadata;
  }

  /**
   * @return true if test supported, otherwise false
   */
  public boolean isTestSupported()
  {
    return this.monModel.isTestSupported();
  }

  /**
   * test credential set
   */
  public List<DiscoveredTargetMessage> testCredentials() throws EMCredentialException
  {
    return this.monModel.testCredential();
  }

  /**
   * Always returns exactly one message: CREDS_NOT_SET, CREDS_VALIDATION_PASSED or
   * CREDS_VALIDATION_FAILED.
   */
  public List<DiscoveredTargetMessage> validateCredentials()
  {
    List<DiscoveredTargetMessage> results = new ArrayList<DiscoveredTargetMessage>();
    try
    {
      EMCredential credential = this.monModel.getCredential();
      if (credential == null)
      {
        DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target,
            MessageType.ERROR, "CREDS_NOT_SET", getCredSetDisplayName());
        results.add(result);
      }
      else
      {
        // validate
        EMCredentialInfo dummyCredInfo = EMCredentialObjectFactory.createCredentialInfo();
        // This info object only carries global scope, the target name and the parent target type
        // into validateCredential.
        dummyCredInfo.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
        dummyCredInfo.setTargetName(getTargetName());
        dummyCredInfo.setTargetType(getParentTargetType());

        // An invalid credential throws here and is reported by the catch blocks below as
        // CREDS_VALIDATION_FAILED.
        credential.validateCredential(dummyCredInfo);

        DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target,
            MessageType.NOTIFICATION, "CREDS_VALIDATION_PASSED", getCredSetDisplayName());
        results.add(result);
      }
    }
    catch (EMCredentialException e)
    {
      DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target,
          MessageType.ERROR, "CREDS_VALIDATION_FAILED", getCredSetDisplayName(), e);
      results.add(result);
    }
    catch (Exception e)
    {
      DiscoveredTargetMessage result = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", target,
          MessageType.ERROR, "CREDS_VALIDATION_FAILED", getCredSetDisplayName(), e);
      results.add(result);
    }

    return results;
  }

  /**
   * @return true if credential set is available, otherwise false
   */
  public boolean isCredentialAvailable()
  {
    return this.monModel.isCredentialAvailable();
  }

  public EMMonitoringCredsRegionBean getRegionBean()
  {
    return this.monModel.getRegionBean();
  }

  /**
   * A target with no name has nothing stored, so the method returns null. For an access point,
   * each primary access point is checked in order, and the first one holding the set supplies the
   * credential. If a lookup throws, it is logged at finest and the next access point is tried.
   * Other targets use their own stored credentials. Returns null when no match is found.
   */
  private static EMCredential tryGetRepoCredentials(DiscoveredTarget target, String credSetName)
  {
    if (target.getTargetName() == null)
    {
      return null; //this is a new target, no repos credentials
    }

    DiscoveredTargetRepository repo = target.getRepository();
    EMCredential cred = null;

    if (target.isAccessPoint())
    {
      // lookup credentials for parent targets
      List<ManageableEntity> pAPs = target.getPrimaryAccessPoints();
      for (ManageableEntity pAP : pAPs)
      {
        try
        {
          Map<String, EMCredential> credMap = repo.getTargetMonitoringCredentials(pAP.getName(), pAP.getType());
          // A null map would throw here and be handled by the catch below, like a missing set.
          if (credMap.containsKey(credSetName))
          {
            cred = credMap.get(credSetName);
            return cred; //the first getTargetMonitoringCredentials() to have the credentials will be used for all parents
          }
        }
        catch (Exception e)
        {
          logger.finest("loading existing monitoring credential set " + credSetName + " for  " + target
              + " failed or does not exist.", e);
        }
      }
    }
    else
    {
      try
      {
        Map<String, EMCredential> credMap = repo.getTargetMonitoringCredentials(target.getTargetName(), target.getTargetType());
        if (credMap.containsKey(credSetName))
        {
          cred = credMap.get(credSetName);
        }
      }
      catch (Exception e)
      {
        logger.finest("loading existing monitoring credential set " + credSetName + " for  " + target
            + " failed or does not exist.", e);
      }
    }

    return cred;
  }

  /**
   * Only held in memory. Unlike the skip-SNMP flag, it is not written to the target.
   */
  public void setSelected(boolean credsSelected)
  {
    this.selected = credsSelected;
  }

  public boolean isSelected()
  {
    return selected;
  }

}
