/*
 * Reads report texts from one resource bundle for a locale, building each key from a fixed prefix
 * plus a segment, column or choice name. Each contains method tests the same key its matching get
 * method reads. Callers test first because getString throws MissingResourceException for an absent
 * key.
 */
package oracle.sysman.ssa.taas.model.report.olt.summary;

import java.util.Locale;
import java.util.ResourceBundle;

public class ReportLocalizer
{

    public static final String RESOURCE_BUNDLE_BASE_NAME = "oracle.sysman.ssa.taas.model.SsaTaasModelMsg";

    public static final String RB_REPORT_PAGE_SEGM_PREFIX           = "TAAS_REPORT_OLT_SUMMARY_SEGMENT_";
    public static final String RB_REPORT_PROFILE_ENTRY_NAME_PREFIX  = "TAAS_REPORT_OLT_SUMMARY_PROFILE_COLUMN_NAME_";
    public static final String RB_REPORT_PROFILE_CHOICE_PREFIX      = "TAAS_REPORT_OLT_SUMMARY_PROFILE_CHOICES_";

    
    public boolean containsKey(String key, Locale locale)
    {
        return getBundle(locale).containsKey(key);
    }

    public String getString(String key, Locale locale)
    {
        return getBundle(locale).getString(key);
    }

    public boolean containsReportPageSegment(String segment, Locale locale)
    {
        return getBundle(locale).containsKey(RB_REPORT_PAGE_SEGM_PREFIX + segment);
    }

    public String getReportPageSegmentString(String segment, Locale locale)
    {
        return getBundle(locale).getString(RB_REPORT_PAGE_SEGM_PREFIX + segment);
    }

    public boolean containsReportProfileEntryName(String profileEntryName, Locale locale)
    {
        return getBundle(locale).containsKey(RB_REPORT_PROFILE_ENTRY_NAME_PREFIX + profileEntryName);
    }

    public String getReportProfileEntryNameString(String profileEntryName, Locale locale)
    {
        return getBundle(locale).getString(RB_REPORT_PROFILE_ENTRY_NAME_PREFIX + profileEntryName);
    }

    public boolean containsReportProfileAttributeChoice(String choice, String attributeName, Locale locale)
    {
        return getBundle(locale).containsKey(RB_REPORT_PROFILE_CHOICE_PREFIX + getAttributeChoiceKey(choice, attributeName));
    }

    public String getReportProfileAttributeChoiceString(String choice, String attributeName, Locale locale)
    {
        return getBundle(locale).getString(RB_REPORT_PROFILE_CHOICE_PREFIX + getAttributeChoiceKey(choice, attributeName));
    }    
       
    /**
     * Joins the choice and the attribute name with an underscore: "0" and "MaxHeapSize" give
     * "0_MaxHeapSize". A null choice leaves only the attribute name, which is how boolean values
     * such as "true" are looked up.
     */
    private String getAttributeChoiceKey(String choice, String attributeName)
    {
        String key = null;
        if (choice != null)
            key = choice + "_" + attributeName;
        else
            key = attributeName;

        return key;
    }
    
    /**
     * Fetched on every call; ResourceBundle caches loaded bundles, so repeated lookups do not
     * reload them.
     */
    private ResourceBundle getBundle(Locale locale)
    {
        return ResourceBundle.getBundle(RESOURCE_BUNDLE_BASE_NAME, locale);
    }
    
}
