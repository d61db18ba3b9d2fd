package oracle.sysman.si.core.utils.agent.pojo.parsers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IpLinkParser
{
    /** "2: eth0: <...> mtu 1500 ..."; a name may carry "@link" (e.g. "eth0.10@eth0"), which is not part of it. */
    private static final Pattern LINK_LINE = Pattern.compile("^\\d+:\\s+([^:@\\s]+)(?:@\\S*)?:", Pattern.MULTILINE);

    /** One link of "ip link show" output. */
    public static class IpLinkShow
    {
        private final String name;

        IpLinkShow(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }
    }

    public static List<IpLinkShow> parse(String iplOut)
    {
        List<IpLinkShow> list = new ArrayList<IpLinkShow>();
        if (iplOut == null) {
            return list;
        }
        Matcher m = LINK_LINE.matcher(iplOut);
        while (m.find()) {
            list.add(new IpLinkShow(m.group(1)));
        }
        return list;
    }
}
