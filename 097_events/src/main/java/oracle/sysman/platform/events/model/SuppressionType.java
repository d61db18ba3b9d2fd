/*
 * Enumerates suppression types, each with an internal code from 0 to 5, and maps a code back to
 * its type.
 */
package oracle.sysman.platform.events.model;

import java.util.Locale;

/**
 * Suppression types with their internal codes.
 */
public enum SuppressionType
{
	NONE(0),
	UNTIL_MANUALLY_REMOVED (1),
	UNTIL_SPECIFIED_DATE (2),
	UNTIL_SEVERITY_CHANGE (3),
	UNTIL_CLEARED (4),
  RELATED_PROBLEM_SUPPRESSED (5);
  
	private int     mInternalCode;

  SuppressionType(int code)
	{
		mInternalCode = code;
	}

  /*
	 * Returns the internal code
	 */
	public int getInternalValue()
	{
		return mInternalCode;
	}

  /**
   * Always returns null for every constant.
   */
  public String getLocalizedLabel(Locale locale)
	{
		// No localized label is provided
		String  lbl = null;
		return lbl;
	}
  
  /**
   * A code that matches no constant, such as 6 or -1, gives null.
   */
  public static SuppressionType getSuppressionType(int val)
  {
    for(SuppressionType sType : SuppressionType.values())
    {
      if (val == sType.getInternalValue()) return sType;
    }
    
    return null;
  }
}
