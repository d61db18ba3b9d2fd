/*
 * Describes one kind of event source object: its internal type string, the message ids and bundle
 * names for its label and its subtype label, UI region and homepage names, helper class names, and
 * a per-locale cache that maps subtype values to display labels. Labels are resolved through
 * EventMessageHelper.getLocalizedLabel. Subtype data comes from a class named in
 * mSubtypesListProvider, which is loaded by name and instantiated again on every cache miss.
 * getSubtypes fills the cache for a locale, and getSubtypeValueLabel reads from it; it adds a
 * single label to a locale only after getSubtypes has created that locale's map.
 */
package oracle.sysman.platform.events.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.MissingResourceException;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class SourceObjectType
{
  /**
   * Instance logger for provider loading failures in the two subtype methods.
   */
  Logger                                          s_log            = LoggerFactory.getLogger(SourceObjectType.class);
  /**
   * Public, static, non-final type strings for targets and target components.
   */
  public static String                            TARGET           ="TARGET";
  public static String                            TARGET_COMPONENT ="TARGET_COMPONENT";
	// Internal source object type string
	private String                                  mSrcObjType;
	// NLS-ID for the label
	private String                                  mLabelNLSId;
	// Resource bundle name for NLS-ID
	private String                                  mLabelNLSRbName;
	// Rule UI Region for this source object
	private String                                  mRuleUIRegion;
	// Homepage type of the source object
	private String                                  mHomepageType;
	// NLS-ID for the label of sub-type
	private String                                  mSubtypeLabelNLSId;
	// Resource bundle name for label NLS-ID
	private String                                  mSubtypeLabelNLSRbName;
	// Class name that provides list of sub-type and value
	private String                                  mSubtypesListProvider;
  // full name of the helper class for export/import
  private String                                  mExpImpHelperClass;
	// Subtypes cached per locale
	private HashMap<Locale,LinkedHashMap<String, String>> mSubtypesList;

	/**
	 * Only the type and label fields are set here; the other fields stay null until their setters
	 * run. The cache starts as an empty map, so lookups on it never see a null map.
	 */
	public SourceObjectType(String pObjType, String pLblNlsId, String pLblNlsRb)
	{
		mSrcObjType = pObjType;
		mLabelNLSId = pLblNlsId;
		mLabelNLSRbName = pLblNlsRb;
		mSubtypesList = new HashMap<Locale,LinkedHashMap<String, String>>() ;
	}

	public void setSrcObjType(String pSrcObjType)
	{
		this.mSrcObjType = pSrcObjType;
	}

	public String getSrcObjType()
	{
		return mSrcObjType;
	}

	public void setLabelNLSId(String pLabelNLSId)
	{
		this.mLabelNLSId = pLabelNLSId;
	}

	public String getLabelNLSId()
	{
		return mLabelNLSId;
	}

	public void setLabelNLSRbName(String pLabelNLSRbName)
	{
		this.mLabelNLSRbName = pLabelNLSRbName;
	}

	public String getLabelNLSRbName()
	{
		return mLabelNLSRbName;
	}

	public void setRuleUIRegion(String pRuleUIRegion)
	{
		this.mRuleUIRegion = pRuleUIRegion;
	}

	public String getRuleUIRegion()
	{
		return mRuleUIRegion;
	}

	public void setHomepageType(String pHomepageType)
	{
		this.mHomepageType = pHomepageType;
	}

	public String getHomepageType()
	{
		return mHomepageType;
	}

	public void setSubtypeLabelNLSId(String pSubtypeLabelNLSId)
	{
		this.mSubtypeLabelNLSId = pSubtypeLabelNLSId;
	}

	public String getSubtypeLabelNLSId()
	{
		return mSubtypeLabelNLSId;
	}

	public void setSubtypeLabelNLSRbName(String pSubtypeLabelNLSRbName)
	{
		this.mSubtypeLabelNLSRbName = pSubtypeLabelNLSRbName;
	}

	public String getSubtypeLabelNLSRbName()
	{
		return mSubtypeLabelNLSRbName;
	}

	public void setSubtypesListProvider(String pSubtypesListProvider)
	{
		this.mSubtypesListProvider = pSubtypesListProvider;
	}

	public String getSubtypesListProvider()
	{
		return mSubtypesListProvider;
	}

  public void setExpImpHelperClass(String pExpImpHelperClass)
  {
    this.mExpImpHelperClass = pExpImpHelperClass;
  }
  
  public String getExpImpHelperClass()
  {
    return mExpImpHelperClass;
  }

	public String getSrcTypeLabel(Locale locale)
	{
		// Passes the raw type string as the last argument, where getSubtypeLabel passes null.
		return EventMessageHelper.getLocalizedLabel(locale,getLabelNLSId(),getLabelNLSRbName(), getSrcObjType());
	}

	public String getSubtypeLabel(Locale locale)
	{
		return EventMessageHelper.getLocalizedLabel(locale,getSubtypeLabelNLSId(),getSubtypeLabelNLSRbName(), null);
	}

	/**
	 * The label starts as the raw subtype value, so that value is returned when the cache misses
	 * and there is no provider, the locale is null, or loading fails. For example, if the cache
	 * for one locale holds A mapped to Alpha, asking for A returns Alpha without touching the
	 * provider, while asking for B creates a provider.
	 */
	public String getSubtypeValueLabel(Connection conn, String pSubtype,Locale pLocale)
		throws SQLException
	{
		String  label = pSubtype;

		LinkedHashMap<String, String> subtypes = mSubtypesList.get(pLocale);
		// A subtype whose cached label is null is treated as missing and goes to the provider.
		if ( subtypes != null && !subtypes.isEmpty() && subtypes.get(pSubtype) != null )
		{
			label  = subtypes.get(pSubtype);
		}
		else
		{
			// A null locale skips the provider, although the cache lookup above still runs with a
			// null key.
			if ( mSubtypesListProvider != null && !mSubtypesListProvider.isEmpty() && pLocale != null)
			{
				try
				{
					// newInstance needs an accessible no-argument constructor, and a fresh
					// provider is made on each call.
					@SuppressWarnings ("rawtypes")
          Class obj = Class.forName(mSubtypesListProvider);
					SubtypesListProvider       sListProvider = (SubtypesListProvider)obj.newInstance();
					// A null result from the provider replaces the raw value, so the caller
					// receives null. A SQLException thrown by the provider is not caught and
					// reaches the caller.
					label = sListProvider.getSubtypeLabel(conn, pSubtype,pLocale);
					if(label != null) {
						// The label is added only to a locale map already filled by getSubtypes,
						// so a partial list is never cached for getSubtypes to return.
						LinkedHashMap<String, String> localeList = mSubtypesList.get(pLocale);
						if(localeList != null) {
							localeList.put(pSubtype, label);   
						}
					}
				}
				catch (ClassNotFoundException e)
				{
					s_log.error("Subtype list: Class " + mSubtypesListProvider +" not found.", e);
				}
				catch (InstantiationException e)
				{
					s_log.error("Subtype list: Failed to instantiate class " + mSubtypesListProvider + " : "
						 + e.getMessage(),e);
				}
				catch (IllegalAccessException e)
				{
					s_log.error("Subtype list: (IllegalAccessException) Instantiating object and method for class " +
						mSubtypesListProvider +" : " + e.getMessage(),e);
				}
        catch(MissingResourceException mre)
        {
          s_log.error("Subtype list: (MissingResourceException) Missing Resource Bundle for class " +
            mSubtypesListProvider +" : " + mre.getMessage(),mre);
        }
			}
		}
		return label;
	}

	/**
	 * A cache hit returns the cached map itself, so changes the caller makes to it change the
	 * cache. An empty cached map counts as a miss, so a provider that returns no subtypes is asked
	 * again on every call.
	 */
	public LinkedHashMap<String, String> getSubtypes(Connection conn, Locale pLocale)
		throws SQLException
	{
		LinkedHashMap<String, String> subtypes = mSubtypesList.get(pLocale);

		if ( subtypes != null && !subtypes.isEmpty())
		{
			return subtypes;
		}
		else
		{
			// On a failed load, this new empty map is returned and nothing is cached.
			subtypes = new LinkedHashMap<>();
			if ( mSubtypesListProvider != null && !mSubtypesListProvider.isEmpty() && pLocale != null)
			{
				try
				{
					@SuppressWarnings ("rawtypes")
          Class obj = Class.forName(mSubtypesListProvider);
					SubtypesListProvider       sListProvider = (SubtypesListProvider)obj.newInstance();
					subtypes = sListProvider.getSubtypes(conn, pLocale);
					// Replaces any empty entry for this locale. If the provider returns null, null
					// is cached and returned.
					mSubtypesList.put(pLocale, subtypes);

				}
				catch (ClassNotFoundException e)
				{
					s_log.error("Subtype list: Class " + mSubtypesListProvider +" not found.");
				}
				catch (InstantiationException e)
				{
					s_log.error("Subtype list: Failed to instantiate class " + mSubtypesListProvider + " : "
							+ e.getMessage());
				}
				catch (IllegalAccessException e)
				{
					s_log.error("Subtype list: (IllegalAccessException) Instantiating object and method for class " +
						mSubtypesListProvider +" : " + e.getMessage());
				}
			}
			return subtypes;
		}
	}

}
