package oracle.sysman.ssa.taas.ui.util;

import java.text.DateFormat;
import java.util.Date;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * 
 * This util class is used to handle DateTime related issue. 
 */
public final class DateUtil
{
    /**
     * Locale is read once at class load, so every later caller shares that client's locale.
     * DateFormat is not thread-safe, so the methods below format with a fresh instance instead.
     */
    public static final DateFormat FORMAT_DEFAULT = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, NLSUtil.getClientLocale());
    
    private DateUtil()
    {
    }


    /**
     * 
     * @param date
     * @return date string with default date format
     *
     */
    public static String getDefaultFormattedDate(Date date)
    {
        return getFormattedDate(date, FORMAT_DEFAULT);
    }


    /**
     * 
     * @param date
     * @return date string with specified date format. If format is null, default format will be used
     *
     */
    public static String getFormattedDate(Date date, DateFormat dateFormat)
    {
        // Null dates give an empty string rather than null so they can be shown as is.
        if (null == date)
        {
            return "";
        }
        
        if (null == dateFormat || dateFormat == FORMAT_DEFAULT)
        {
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, NLSUtil.getClientLocale()).format(date);
        }
        else
        {
            return dateFormat.format(date);
        }
    }


}
