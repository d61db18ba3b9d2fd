package oracle.sysman.xa.csdiscovery.validation;

import java.util.Collection;
import java.util.List;

/**
 * Checks and formatting shared by the validators.
 */
public class ValidationUtil
{
	/** null, an empty collection, or a value whose text is blank */
	public static boolean isEmpty(Object value)
	{
		if (value == null)
			return true;
		if (value instanceof Collection)
			return ((Collection<?>) value).isEmpty();
		return value.toString().trim().isEmpty();
	}

	public static boolean containsEmptyStrValue(List<String> lst)
	{
		for (String s : lst)
		{
			if (isEmpty(s))
				return true;
		}
		return false;
	}

	/** one entry per line, in list order */
	public static String printableString(List<String> messages)
	{
		return String.join("\n", messages);
	}
}
