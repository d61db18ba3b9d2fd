/*
 * Static helpers for property values. They join and split delimited strings, check strings,
 * arrays, objects and collections for emptiness, fetch the locale of the current execution
 * context, and convert a duration in a named unit to seconds. join and split are close inverses,
 * but join drops null elements and split keeps empty pieces. A round trip can therefore change a
 * list: ["a", null, ""] joins to "a," and splits back to ["a", ""].
 */
package oracle.sysman.ssa.taas.model.testconsole.utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.app.EMExecutionContext;

public class TaasPropertyUtil
{
    private TaasPropertyUtil()
    {
    }

    public static String join(List<String> strs, String delim)
    {
        if (delim == null)
        {
            throw new NullPointerException();
        }
        StringBuffer buff = new StringBuffer();

        if (strs != null && !strs.isEmpty())
        {
            for (String str : strs)
            {
                if (str != null)
                {
                    // Each non-null element is followed by delim, and the trailing delim is cut
                    // afterwards. For example, ["a", null, "b"] with "," gives "a,b". A null or
                    // empty list gives "".
                    buff.append(str).append(delim);
                }
            }
            // With an empty delim nothing extra was appended, so there is nothing to trim.
            if (!delim.isEmpty())
            {
                int strLength = buff.length();
                int lastDelim = buff.lastIndexOf(delim);
                if (lastDelim >= 0 && lastDelim + delim.length() == strLength)
                {
                    buff.delete(lastDelim, strLength);
                }
            }
        }
        return buff.toString();
    }

    public static List<String> split(String string, String delim)
    {
        if (delim == null)
        {
            throw new NullPointerException();
        }
        ArrayList<String> strs = new ArrayList<String>();

        if (string != null && !string.isEmpty())
        {
            // Pattern.quote makes the delimiter literal, so "." or "|" split as plain text. The
            // limit of -1 keeps trailing empty pieces: "a,,b," gives [a, "", b, ""]. Null or empty
            // input returns an empty list, not [""].
            String[] split = string.split(Pattern.quote(delim), -1);
            strs.addAll(Arrays.asList(split));
        }
        return strs;
    }
    
    public static boolean isEmpty(String str)
    {
        // Whitespace-only strings count as empty, because the check trims first.
        return (str == null || "".equals(str.trim()) ? true : false);
    }
    
    public static boolean isEmpty(Object[] objArray)
    {
        return (objArray == null || objArray.length == 0);
    }
    
    public static boolean isEmpty(Object obj)
    {
        if(obj == null)
        {
            return true;
        }
        else
        {
            // Overloads are picked by static type. A Collection or array held in an Object
            // variable comes here, so an empty ArrayList gives "[]" and counts as not empty.
            return isEmpty(obj.toString());
        }
    }
    
    @SuppressWarnings("rawtypes")
    public static boolean isEmpty(Collection coll)
    {
        return (coll == null || coll.isEmpty());
    }
    
    /**
     * To retrieve the locale from the execution context.
     * @return locale
     */
    public static Locale getLocale()
    {
    	Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        return locale;
    }
    
    /**
     * Unit codes are matched exactly and case-sensitively. An unknown code returns 0, and a null
     * option throws NullPointerException. For example, ("hh", 2) gives 2*3600 = 7200. The long
     * multiplication is not checked for overflow.
     */
    public static long converttoSeconds(String option,long value)
    {
        //value is given in the unit named by option: "dd", "hh", "mm" or "ss"
        long seconds = 0;
        if(option.equals("dd"))
        {
            seconds = value*24*3600;
        }
        if(option.equals("hh"))
        {
            seconds = value*3600;
        }
        if(option.equals("mm"))
        {
            seconds = value*60;
        }
        if(option.equals("ss"))
        {
            seconds = value;
        }
        return seconds;
    }
}
