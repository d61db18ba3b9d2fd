package oracle.sysman.si.core.utils.agent.pojo.parsers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.si.core.utils.agent.pojo.executor.Exec;
import oracle.sysman.si.core.utils.agent.pojo.osutils.UnixOperatingSystemCommands;

public class IpParser
{
    /**
     * An interface with its flags and the counters of "ip -s address".
     */
    public static class IpAddressInfo
    {
        private final String name;
        private final List<String> flags;
        private final Map<String, Long> rx;
        private final Map<String, Long> tx;

        IpAddressInfo(String name, List<String> flags, Map<String, Long> rx, Map<String, Long> tx)
        {
            this.name = name;
            this.flags = flags;
            this.rx = rx;
            this.tx = tx;
        }

        public String getName() { return name; }

        /** The flag names, e.g. UP, BROADCAST, RUNNING, MULTICAST. */
        public List<String> getFlags() { return flags; }

        public Long getRxByt() { return value(rx, "bytes"); }

        public Long getRxPkt() { return value(rx, "packets"); }

        public long getRxErr() { return value(rx, "errors"); }

        public long getRxDrp() { return value(rx, "dropped"); }

        public long getRxRun() { return value(rx, "overrun"); }

        public Long getTxByt() { return value(tx, "bytes"); }

        public Long getTxPkt() { return value(tx, "packets"); }

        public long getTxErr() { return value(tx, "errors"); }

        public long getTxDrp() { return value(tx, "dropped"); }

        public long getCarrier() { return value(tx, "carrier"); }

        public long getCollsns() { return value(tx, "collsns"); }

        /** A counter the output does not show (e.g. "overrun" where newer ip shows "missed") is 0. */
        private static Long value(Map<String, Long> counters, String column)
        {
            Long v = counters.get(column);
            return v == null ? Long.valueOf(0) : v;
        }
    }

    public static class Linux
    {
        /** "2: eth0: <BROADCAST,MULTICAST,UP,LOWER_UP> mtu 1500 ..."; a name may carry "@link". */
        private static final Pattern IFC_LINE = Pattern.compile("^\\d+:\\s+([^:@\\s]+)(?:@\\S*)?:\\s+<([^>]*)>");

        public static List<IpAddressInfo> parseIpAddress(Properties requestEnv) throws FetchletException
        {
            return parse(Exec.exec(requestEnv, UnixOperatingSystemCommands.Linux.IP_ADDRESS_STAT));
        }

        /**
         * Each interface starts with its numbered line; its counters follow as an "RX:" and a
         * "TX:" line of column names, each with a line of values under it. ip does not print the
         * kernel's RUNNING flag: an interface that is UP shows NO-CARRIER when it is not running,
         * so UP without NO-CARRIER gives RUNNING.
         */
        static List<IpAddressInfo> parse(String out)
        {
            List<IpAddressInfo> list = new ArrayList<IpAddressInfo>();
            if (out == null) {
                return list;
            }
            String[] lines = out.split("\r?\n");
            String name = null;
            List<String> flags = null;
            Map<String, Long> rx = null, tx = null;
            for (int i = 0; i < lines.length; i++) {
                Matcher m = IFC_LINE.matcher(lines[i]);
                if (m.find()) {
                    if (name != null) {
                        list.add(new IpAddressInfo(name, flags, rx, tx));
                    }
                    name = m.group(1);
                    flags = new ArrayList<String>(Arrays.asList(m.group(2).split(",")));
                    if (flags.contains("UP") && !flags.contains("NO-CARRIER")) {
                        flags.add("RUNNING");
                    }
                    rx = new HashMap<String, Long>();
                    tx = new HashMap<String, Long>();
                    continue;
                }
                String line = lines[i].trim();
                if (name != null && (line.startsWith("RX:") || line.startsWith("TX:")) && i + 1 < lines.length) {
                    String[] columns = line.substring(3).trim().split("\\s+");
                    String[] values = lines[++i].trim().split("\\s+");
                    Map<String, Long> counters = line.startsWith("RX:") ? rx : tx;
                    for (int c = 0; c < columns.length && c < values.length; c++) {
                        if (values[c].matches("\\d+")) {
                            counters.put(columns[c], Long.valueOf(values[c]));
                        }
                    }
                }
            }
            if (name != null) {
                list.add(new IpAddressInfo(name, flags, rx, tx));
            }
            return list;
        }
    }
}
