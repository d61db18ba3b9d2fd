package oracle.sysman.si.core.utils.agent.pojo.network;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.si.core.utils.agent.pojo.executor.Exec;
import oracle.sysman.si.core.utils.agent.pojo.osutils.UnixOperatingSystemCommands;

/**
 * Looks a host up in the ARP cache of the monitored host.
 */
public class ArpUtils
{
    /**
     * A resolved entry of arp -a: "name (address) at hardware-address ...".
     */
    private static final Pattern ARP_ENTRY_PATTERN = Pattern.compile("\\((\\S+)\\) at (\\S+)");
    private static final String INCOMPLETE_ENTRY = "<incomplete>";

    protected final Properties requestEnv;
    private final String arpPath;

    protected ArpUtils(Properties requestEnv, String arpPath)
    {
        this.requestEnv = requestEnv;
        this.arpPath = arpPath;
    }

    /**
     * @return the IP address of the host's resolved ARP entry, or null when it has none
     */
    public String getIPAddrFromArp(String hostName) throws FetchletException
    {
        String output = Exec.exec(requestEnv, arpPath + " -a " + hostName);
        if (output == null)
            return null;
        Matcher m = ARP_ENTRY_PATTERN.matcher(output);
        while (m.find()) {
            if (!INCOMPLETE_ENTRY.equals(m.group(2)))
                return m.group(1);
        }
        return null;
    }

    public static class Linux extends ArpUtils
    {
        public Linux(Properties requestEnv)
        {
            super(requestEnv, UnixOperatingSystemCommands.Linux.ARP_PATH);
        }
    }
}
