/*
 * Builds multi-line debug text from a label followed by alternating name and value arguments,
 * keeping the arguments in order. Collection values are listed item by item under a count header;
 * other values are indented as name=value entries.
 */
package oracle.sysman.etl.objectstore;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class Format {

    /**
     * The output is the prefix and a colon, then one entry per name-value pair, joined by a comma
     * and a newline.
     */
    public static String formatArgs(String prefix, Object... args) {
        String formatted = argMap(args).entrySet().stream().map((a) -> {
            return (Collection.class.isInstance(a.getValue())) ? formatCollection(a.getKey(), (Collection) a.getValue()) : EMObjectStoreUtils.INDENT.apply(a);
        }).collect(Collectors.joining(",\n"));

        return String.format("%s:\n%s", prefix, formatted);
    }

    public static String formatCollection(Object name, Collection items) {
        //only the first 100 items are formatted
        String prefix = (name != null) ? name + "=" : "";
        String formatted = items.stream().limit(100).map((s) -> {
            return EMObjectStoreUtils.INDENT.apply(EMObjectStoreUtils.INDENT.apply(s));
        }).collect(Collectors.joining(",\n")).toString();
        // The header reports the full size, so a 250-item collection shows "(250 items)" but lists
        // only 100 items.
        String[] all = {EMObjectStoreUtils.INDENT.apply(String.format("%s(%d items)", prefix, items.size())), EMObjectStoreUtils.INDENT.apply("["), formatted, EMObjectStoreUtils.INDENT.apply("]")};
        return Arrays.asList(all).stream().collect(Collectors.joining("\n")).toString();
    }

    /**
     * Even indexes are keys and odd indexes are their values. For example, ("a", 1, "b") gives
     * {a=1, b=""}. A repeated key keeps its first position but takes the later value.
     */
    static Map<Object, Object> argMap(Object... args) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i++) {
            if (i % 2 == 0) {
                if (i + 1 == args.length) {
                    //could be that there are an odd number of args. just use the final arg as the key
                    map.put(args[i], "");
                } else {
                    map.put(args[i], args[i + 1]);
                }
            }
        }
        return map;
    }

}
