package oracle.sysman.si.core.utils.agent.pojo.parsers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IfconfigParser
{
    /** One interface of ifconfig output. */
    public static class Ifconfig
    {
        private final String name;

        Ifconfig(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }
    }

    public static class Linux
    {
        /**
         * An interface starts at the beginning of a line with its name, followed by ":" (newer
         * net-tools, "eth0: flags=...") or by white space (older, "eth0      Link encap:...");
         * its other lines are indented.
         */
        private static final Pattern IFC_START = Pattern.compile("^([^\\s:]+(?::\\d+)?):?\\s", Pattern.MULTILINE);

        public List<Ifconfig> parse(String ifcOut)
        {
            List<Ifconfig> list = new ArrayList<Ifconfig>();
            if (ifcOut == null) {
                return list;
            }
            Matcher m = IFC_START.matcher(ifcOut);
            while (m.find()) {
                list.add(new Ifconfig(m.group(1)));
            }
            return list;
        }
    }
}
