package oracle.sysman.emgc.provision.impl.component.properties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * Thrown when validating a property set, and it does not validate
 */

@Deprecated
public class PropertyValidationException extends PropertyException
{
    /**
     * Keys are BasePath and values LocalizedException; may be null.
     */
    private final Map _violations;

    /** Creates a new exception for specified violations, mapped through their respective path.
     * @param violations - a map of path/LocalizedException
     */
    public PropertyValidationException( Map violations )
    {
        super( PropImplRsrc.ERR_INVALID_PROPERTIES );
        _violations = violations;
    }

    /** Localizes the messages providing an immutable list of localizable messages.
     * @param locale the locale to localize thru or null for the default locale.
     * @param intoList where the list of messages is to be put. Must not be null.
     */
    public void localizeMessages(Locale locale, List intoList)
    {
        // A null violation map adds nothing to the list.
        if (null == _violations) return;
        Iterator it = _violations.keySet().iterator();
        while (it.hasNext()) {
            BasePath path = (BasePath)it.next();
            LocalizedException ex = (LocalizedException)_violations.get(path);
            ArrayList msgs = new ArrayList();
            // One violation may give several messages; they are joined with two spaces into one
            // entry per path, e.g. "a" and "b" become "a  b".
            ex.localizeMessages(locale, msgs);

            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < msgs.size(); ++i) {
                if (buf.length() > 0) buf.append("  ");
                buf.append(msgs.get(i));
            }

            String entry = PropImplRsrc.FMT_FIELD_VALUE_PATTERN.localize(locale, new Object[] { path.toString(locale), buf.toString() });
            intoList.add(entry);
        }
    }
}
