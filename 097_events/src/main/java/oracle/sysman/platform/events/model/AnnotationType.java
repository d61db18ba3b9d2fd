package oracle.sysman.platform.events.model;

import java.util.Locale;

/**
 * Annotation types with their internal codes.
 */
public enum AnnotationType
{
	SYSTEM(0),
	COMMENT(1);

	private int mInternalCode;

	AnnotationType(int code)
	{
		mInternalCode = code;
	}

	public int getInternalCode()
	{
		return mInternalCode;
	}

	public String getLocalizedLabel(Locale locale)
	{
		// No localized label is provided; the constant name is the label.
		return this.name();
	}

	public static AnnotationType getAnnotationType(int val)
	{
		for (AnnotationType aType : AnnotationType.values())
		{
			if (val == aType.getInternalCode())
			{
				return aType;
			}
		}

		// Unknown codes return null.
		return null;
	}
}
