package oracle.sysman.emas.mwc.common.userpreference;

import java.sql.Connection;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Util class for Mwc User Preference: fills the default PaaS zone of a user from the
 * preference map, where the zone is held by its name.
 */
public class UserPreferenceUtil
{
    private static Logger s_log = Logger.getLogger(UserPreferenceUtil.class);

    /** Preference key holding the default PaaS zone name. */
    private static final String DEFAULT_PAAS_ZONE = "DEFAULTPAASZONE";

    /** Target type of the zones a user may choose. */
    private static final String SELF_SERVICE_ZONE = "self_service_zone";

    private UserPreferenceData m_userPreferenceData;

    public UserPreferenceUtil(Connection connection, String user, Map<String, ValueHolder> servicePrefs)
    {
        m_userPreferenceData = new UserPreferenceData(user);
        ValueHolder zoneHolder = servicePrefs.get(DEFAULT_PAAS_ZONE);
        String zoneName = (zoneHolder == null) ? null : (String) zoneHolder.getValue();
        if (zoneName == null)
            return;
        // The zone is looked up through a context set for this user, removed again in finally.
        try {
            CfwContext.setContext(connection, EMExecutionContext.getExecutionContext().getLocale(), user);
            ResourceProviderManager rpm = ResourceProviderManagerFactory.getFactoryInstance()
                    .getResourceProviderManager(CfwContext.getContext());
            CfwManagedEntityInfo zone = rpm.getResourceProviderEntitySummary(zoneName, SELF_SERVICE_ZONE);
            if (zone != null) {
                m_userPreferenceData.setDefaultZoneName(zone.getTargetName());
                m_userPreferenceData.setDefaultZoneGuid(zone.getTargetGuid());
                m_userPreferenceData.setDefaultZoneType(zone.getTargetType());
                m_userPreferenceData.setDefualtZoneDesc(zone.getDescription());
            }
        } catch (CfwException e) {
            s_log.severe("Error fetching " + SELF_SERVICE_ZONE + ": " + zoneName, e);
        } finally {
            CfwContext.removeContext();
        }
    }

    public UserPreferenceData getUserPreferenceData()
    {
        return m_userPreferenceData;
    }
}
