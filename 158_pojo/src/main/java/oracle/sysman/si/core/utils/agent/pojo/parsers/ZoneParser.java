package oracle.sysman.si.core.utils.agent.pojo.parsers;

import oracle.sysman.si.core.utils.agent.pojo.osutils.SolarisOperatingSystemUtils;

public class ZoneParser
{
    /**
     * @return true for the global zone's name, which is exactly "global" in lower case
     */
    public static boolean isGlobalZone(String zoneName)
    {
        return SolarisOperatingSystemUtils.GLOBAL_ZONE_NAME.equals(zoneName);
    }
}
