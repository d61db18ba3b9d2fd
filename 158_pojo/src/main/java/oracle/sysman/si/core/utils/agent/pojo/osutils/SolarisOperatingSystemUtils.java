package oracle.sysman.si.core.utils.agent.pojo.osutils;

import java.util.Properties;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.si.core.utils.agent.pojo.executor.Exec;

public class SolarisOperatingSystemUtils
{
    /**
     * Name of the global zone of a zoned Unix host.
     */
    public static final String GLOBAL_ZONE_NAME = "global";

    /**
     * @return the OS release as uname -r gives it, e.g. "5.11"
     */
    public static String getOsRelease(Properties requestEnv) throws FetchletException
    {
        String result = Exec.exec(requestEnv, UnixOperatingSystemCommands.SOLARIS_OS_RELEASE_CMD);
        return (result == null) ? null : result.trim();
    }
}
