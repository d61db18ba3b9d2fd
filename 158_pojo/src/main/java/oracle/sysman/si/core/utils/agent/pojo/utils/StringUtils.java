package oracle.sysman.si.core.utils.agent.pojo.utils;

import java.util.List;

public class StringUtils
{
    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String value)
    {
        return value == null || value.isEmpty();
    }

    /**
     * The strings of the list in order with the delimiter between them, e.g. ("a", "b") with ", "
     * gives "a, b".
     */
    public static String joinStrings(String delimiter, List<String> strings)
    {
        return String.join(delimiter, strings);
    }
}
