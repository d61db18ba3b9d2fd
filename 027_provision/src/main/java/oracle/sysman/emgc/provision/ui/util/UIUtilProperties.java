package oracle.sysman.emgc.provision.ui.util;

import java.util.ListResourceBundle;

/**
 * The resource properties for UI Utility class
 */
public class UIUtilProperties extends ListResourceBundle
{
	/**
	 * Each key must match a key built in UIUtilRsrc, for example "LBL_Any" for LBL_ANY_OPTION_KEY.
	 */
	private static final Object[][] CONTENTS =
	{
      { "LBL_Any","--Any--" }
	  
	};

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
	  return CONTENTS;
	}
}
