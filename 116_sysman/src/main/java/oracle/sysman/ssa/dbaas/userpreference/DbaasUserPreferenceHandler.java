package oracle.sysman.ssa.dbaas.userpreference;

import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.userpreference.handler.AbstractUserPreferenceHandler;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Class for validation of user preference submitted by user
 *
 */
public class DbaasUserPreferenceHandler extends AbstractUserPreferenceHandler
{
  /**
   * Resource bundle for DBAAS model messages
   */
  private final String          DB_MODEL_BUNDLE      = "oracle.sysman.ssa.dbaas.model.SsaDbaasModelMsg";
  /**
   * Logger
   */
  private static Logger         logger               = Logger.getLogger(DbaasUserPreferenceHandler.class);

  /**
   * Task flow reference for DBAAS user preference.
   */
  private final String          TASK_FLOW_REF        = "/WEB-INF/ssa/dbaas/home/dbaas-user-preferences-task-flow.xml#dbaas-user-preferences-task-flow";

  /**
   * Constant for Defult PaaS zone preference
   */
  public static final String    DEFAULT_PASS_ZONE    = "DEFAULTPAASZONE";

  /**
   * Constant dbaas family type for service family.
   */
  public static final String    DBAAS_FAMILY_TYPE    = "DBAAS";
  
  
  /**
   * Target type passed when a zone is looked up by name, so only self service zones match.
   */
  public static final String SELF_SERVICE_ZONE = "self_service_zone";

  /*
   * (non-Javadoc)
   * 
   * @see
   * oracle.sysman.emInternalSDK.cfw.core.userpreference.handler.UserPreferenceHandler
   * #getDisplayName()
   */
  @Override
  public LocalizableString getDisplayName()
  {
    return LocalizableString.getLocalizableString("DBAAS_USR_PREF_HDR", DB_MODEL_BUNDLE);

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * oracle.sysman.emInternalSDK.cfw.core.userpreference.handler.UserPreferenceHandler
   * #getDescription()
   */
  @Override
  public LocalizableString getDescription()
  {
    return LocalizableString.getLocalizableString("DBAAS_USR_PREF_DESC", DB_MODEL_BUNDLE);

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * oracle.sysman.emInternalSDK.cfw.core.userpreference.handler.UserPreferenceHandler
   * #
   * validate(java.util.Map<java.lang.String,oracle.sysman.emInternalSDK.cfw
   * .core.value.ValueHolder>)
   */
  @Override
  public boolean validate(Map<String, ValueHolder> servicePreferenceMap) throws CfwValidationException
  {
    // A key present with a null value and an absent key are told apart below, each with its own
    // error.
    ValueHolder zone = servicePreferenceMap.get(DEFAULT_PASS_ZONE);
    Set<String> keySet = servicePreferenceMap.keySet();
    // zone is not null =if we have selected anyone of the zone
    // Zone this null means we had selected none
    if (zone != null)
    {
      // get the name of the zone
      String zoneName = (String) zone.getValue();
      // A blank name passes without a lookup; only a non-blank name must resolve to an existing
      // zone.
      if (null != zoneName && !zoneName.trim().equals(""))
      {
        CfwManagedEntityInfo zoneInfo = DbaasUserPreferenceUtil.fetchZoneFromName(zoneName);
        if (zoneInfo == null)
        {
          // This and the branches below always throw, so reaching the return means the preference
          // passed.
          validationException("DBAAS_SET_SERVICE_PREF_NO_ZONE_ERROR", new String[]
          {
            zoneName
          });
        }
      }
    }
    else if (keySet.contains(DEFAULT_PASS_ZONE))
    {
      // if we selected nothing
      validationException("DBAAS_SET_SERVICE_PREF_NO_VALUE_ERROR", new String[]
      {
        DEFAULT_PASS_ZONE
      });
    }
    else
    {
      //If there is no defult zone exist it means there is no zone for this user.
      validationException("DBAAS_SET_SERVICE_PREF_NO_ZONE_ERROR", new String[]
      {
        DEFAULT_PASS_ZONE
      });
    }
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * oracle.sysman.emInternalSDK.cfw.core.userpreference.handler.UserPreferenceHandler
   * #getTaskFlowId()
   */
  @Override
  public String getTaskFlowId()
  {
    return TASK_FLOW_REF;
  }

  /**
   * Logs the localized message and always throws; it never returns normally.
   */
  private void validationException(String id, String[] params) throws CfwValidationException
  {
    LocalizableString localizableString = LocalizableString.getLocalizableStringWithParams(id, DB_MODEL_BUNDLE, params);
    logger.severe(localizableString.getLocalizedString());
    throw new CfwValidationException(localizableString);
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.emInternalSDK.cfw.core.userpreference.handler.AbstractUserPreferenceHandler
   * #preFetch(java.util.Map)
   */
  @Override
  public void preFetch(Map<String, ValueHolder> serviceUserPreferences)
  {
    // Load path: the stored value is a zone GUID and is shown to the user as the zone name.
    if (null != serviceUserPreferences)
    {
      // Replace default pass zone GUID with the zone name, and set the name as value.
      Set<String> servicePrefs = serviceUserPreferences.keySet();
      for (String preferenceName : servicePrefs)
      {
        // The key is matched ignoring case, unlike the exact get in validate.
        if (DEFAULT_PASS_ZONE.equalsIgnoreCase(preferenceName))
        {
          ValueHolder prefValueHolder = serviceUserPreferences.get(preferenceName);
          CfwManagedEntityInfo zone = DbaasUserPreferenceUtil.fetchZoneFromGuid((String) (prefValueHolder
              .getValue()));
          // If the GUID no longer resolves, the raw GUID is left as the value.
          if (zone != null)
          {
            String name = zone.getTargetName();
            // Changes the holder in place; the map and its keys are not changed during iteration.
            prefValueHolder.setValue(name);
          }
        }
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.emInternalSDK.cfw.core.userpreference.handler.AbstractUserPreferenceHandler
   * #preSave(java.util.Map)
   */
  @Override
  public void preSave(Map<String, ValueHolder> serviceUserPreferences)
  {
    // Save path, the reverse of preFetch: the chosen zone name is stored as the zone GUID.
    if (null != serviceUserPreferences)
    {
      // Replace default pass zone name with the zone GUID, and set the GUID as value.
      Set<String> servicePrefs = serviceUserPreferences.keySet();
      for (String preferenceName : servicePrefs)
      {
        if (DEFAULT_PASS_ZONE.equalsIgnoreCase(preferenceName))
        {
          ValueHolder prefValueHolder = serviceUserPreferences.get(preferenceName);
          CfwManagedEntityInfo zone = DbaasUserPreferenceUtil.fetchZoneFromName((String) (prefValueHolder
              .getValue()));
          // An unresolved name is saved unchanged, so a later preFetch lookup by GUID fails and
          // shows it as is.
          if (zone != null)
          {
            String guid = zone.getTargetGuid();
            prefValueHolder.setValue(guid);
          }
        }
      }
    }
  }

}
