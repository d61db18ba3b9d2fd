/*
 * Backs a user preference region. The page passes in a map of region input values through
 * setUserPreferenceMap, and initializeViewData loads the stored preferences for the current user
 * and copies the OS user name and both passwords out of that map. The OS setters write to the
 * field and to the matching map entry, which keeps the two in step. Zone selection and clearing
 * update the preference data and the DEFAULTPAASZONE entry. Every method that reads inputRegionMap
 * except initializeViewData needs the map to be set first.
 */
package oracle.sysman.emas.mwc.common.uimodel.setup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.rsrcprov.ResourceProviderFilterParam;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.common.userpreference.UserPreferenceData;
import oracle.sysman.emas.mwc.common.userpreference.UserPreferenceUtil;

/**
 * Used for Mwc User Preference model
 * 
 */
public class UserPreferenceModelBean
{
    private final static String CLASS_NAME = UserPreferenceModelBean.class.getName();
    private final static Logger logger = Logger.getLogger(UserPreferenceModelBean.class);

    /**
     * The bean keeps the caller's map itself, not a copy, and reads and writes it under the keys
     * MWCPREFU, MWCPREFP1, MWCPREFP2 and DEFAULTPAASZONE.
     */
    private Map<String, ValueHolder> inputRegionMap;

    public UserPreferenceModelBean()
    {
    }

    private String initData(Map<String, ValueHolder> regionInputMap)
    {
        inputRegionMap = regionInputMap;
        // setUserPreferenceMap ignores this return value.
        return "init_view";
    }

    @PostConstruct
    public void initializeViewData()
    {
        EMExecutionContext ctx = null;
        String user = null;
        try {
            logger.entering(CLASS_NAME, "initializeViewData()", new Object[] {});
            // With a null or empty map, loading is skipped and userPreferenceData stays as built
            // by its field initializer.
            if (inputRegionMap != null && !inputRegionMap.isEmpty()) {
                ctx = EMExecutionContext.getExecutionContext();
                user = ctx.getEMUser();
                UserPreferenceUtil util = new UserPreferenceUtil(ctx.getConnection(), user, inputRegionMap);
                // This replaces the default object created at construction with the stored
                // preferences.
                userPreferenceData = util.getUserPreferenceData();

                //load the region input values
                ValueHolder valHolder = inputRegionMap.get("MWCPREFU");
                m_osUserName = (String) valHolder.getValue();

                valHolder = inputRegionMap.get("MWCPREFP1");
                m_osPassword = (String) valHolder.getValue();

                valHolder = inputRegionMap.get("MWCPREFP2");
                m_osConfirmPassword = (String) valHolder.getValue();
            }

        } catch (Exception exp) {
            // Any failure is logged and rethrown as an application error, with MWC_USER_PREF_ERR
            // as both summary and detail.
            logger.severe("Error loading Mwc User Preference region", exp);
            LocalizedMessage summaryMsg = new LocalizedMessage("MWC_USER_PREF_ERR");
            EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg, summaryMsg);
            EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
            throw emAppEx;
        }
        logger.exiting(CLASS_NAME, "initializeViewData()");
    }

    public UserPreferenceData getUserPreferenceData()
    {
        return userPreferenceData;
    }

    public void processTargetSelData(CfwManagedEntityInfo row)
    {
        // A null row leaves everything unchanged.
        if (row != null) {
            // Guid, name, type and description come from the selected row, while the map entry
            // receives only the target name.
            userPreferenceData.setDefaultZoneGuid(row.getTargetGuid());
            userPreferenceData.setDefaultZoneName(row.getTargetName());
            userPreferenceData.setDefaultZoneType(row.getTargetType());
            userPreferenceData.setDefualtZoneDesc(row.getDescription());

            ValueHolder zoneGuidValHldr = inputRegionMap.get("DEFAULTPAASZONE");
            if (null != zoneGuidValHldr) {
                zoneGuidValHldr.setValue(row.getTargetName());
            }
        }
    }

    public void processClearTargetData()
    {
        //Clear the zone
        userPreferenceData.setDefaultZoneGuid(null);
        // Clearing nulls all four zone fields and the map entry, the reverse of
        // processTargetSelData.
        userPreferenceData.setDefaultZoneName(null);
        userPreferenceData.setDefaultZoneType(null);
        userPreferenceData.setDefualtZoneDesc(null);

        ValueHolder zoneGuidValHldr = inputRegionMap.get("DEFAULTPAASZONE");
        if (null != zoneGuidValHldr) {
            zoneGuidValHldr.setValue(null);
        }
    }

    /**
     * This initializer runs during construction, so the bean can only be created where an
     * execution context with a user exists.
     */
    private UserPreferenceData userPreferenceData = new UserPreferenceData(EMExecutionContext.getExecutionContext().getEMUser());

    public void setOsUserName(String val)
    {
        m_osUserName = val;
        // A missing entry updates only the field, but a null map throws.
        ValueHolder valHolder = inputRegionMap.get("MWCPREFU");
        if (valHolder != null) {
            valHolder.setValue(m_osUserName);
        }
    }

    public String getOsUserName()
    {
        return m_osUserName;
    }

    public void setOsPassword(String val)
    {
        m_osPassword = val;
        ValueHolder valHolder = inputRegionMap.get("MWCPREFP1");
        if (valHolder != null) {
            valHolder.setValue(m_osPassword);
        }
    }

    public String getOsPassword()
    {
        return m_osPassword;
    }

    public void setOsConfirmPassword(String val)
    {
        m_osConfirmPassword = val;
        ValueHolder valHolder = inputRegionMap.get("MWCPREFP2");
        if (valHolder != null) {
            valHolder.setValue(m_osConfirmPassword);
        }
    }

    public String getOsConfirmPassword()
    {
        return m_osConfirmPassword;
    }

    public void setZoneName(String zoneName)
    {
        // The zone name is stored only in the preference data; the DEFAULTPAASZONE map entry is
        // not touched.
        userPreferenceData.setDefaultZoneName(zoneName);
    }

    public String getZoneName()
    {
        return userPreferenceData.getDefaultZoneName();
    }

    public void setUserPreferenceMap(Map<String, ValueHolder> userPreferenceMap)
    {
        // The map is stored as given, with no copy.
        initData(userPreferenceMap);
    }

    public Map<String, ValueHolder> getUserPreferenceMap()
    {
        return inputRegionMap;
    }

    private String m_osUserName;
    private String m_osPassword;
    private String m_osConfirmPassword;

    public ResourceProviderFilterParam getZoneDlgInputFilterParam()
    {
        ResourceProviderFilterParam filter = new ResourceProviderFilterParam();
        //only show self service zones
        filter.setRsrcProvType("self_service_zone");

        //exclude the current associate zone in the dialog
        List<String> excludeGuids = new ArrayList<String>();
        String zoneGuid = userPreferenceData.getDefaultZoneGuid();
        // The exclusion list is set only when a default zone exists, so with none the dialog lists
        // every self-service zone.
        if (null != zoneGuid) {
            excludeGuids.add(zoneGuid);

            filter.setExcludeRsrcProvGuids(excludeGuids);
        }

        return filter;
    }
}
