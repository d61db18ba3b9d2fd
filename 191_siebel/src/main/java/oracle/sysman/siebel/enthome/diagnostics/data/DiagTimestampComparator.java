package oracle.sysman.siebel.enthome.diagnostics.data;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import oracle.cabo.ui.data.DataObject;

/**
 * Orders table rows by a timestamp string stored under a key, parsed as "MMM dd, yyyy hh:mm:ss a
 * z".
 */
public class DiagTimestampComparator implements Comparator, Serializable
{
    private String key = null;
    private int  style;
    private Locale locale = null;
    private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance (DiagTimestampComparator.class);
    
    /**
     * Compare Objects by the values stored at key="timeStampDate"
     */
    public DiagTimestampComparator()
    {
        key = "timeStampDate";
    }
    
    /**
     * Compare Objects by the values stored at keyName
     */
    public DiagTimestampComparator(String keyName)
    {
        if (keyName != null)
        {
            key = keyName;
        }
        else
        {
            key = "timeStampDate";
        }
    }
    
      /**
     * Compare Objects by the values stored at keyName
     * with the default style and the given locale.
     */
    public DiagTimestampComparator(String keyName, Locale aLocale)
    {
        this(keyName, DateFormat.DEFAULT, aLocale);
    }
    
    /**
     * Compare Objects by the values stored at keyName
     * with the given style and locale.
     */
    public DiagTimestampComparator(String keyName, int aStyle, Locale aLocale)
    {
        s_log.debug("Initialize() DiagTimestampComparator ...");
        
        if (keyName != null)
        {
            key = keyName;
        }
        else
        {
            key = "timeStampDate";
        }
        
        style = aStyle;
        // Any style other than SHORT, MEDIUM or LONG falls back to MEDIUM.
        if (style != DateFormat.SHORT && style != DateFormat.LONG && style != DateFormat.MEDIUM)
        {
            style = DateFormat.MEDIUM;
        } 
        
        if (aLocale != null)
        {
            locale = aLocale;
        }
    }
    
    /**
     * Compare the two Objects.
     */
    public int compare(Object o1, Object o2)
    {
        s_log.debug("Inside Compare ...");
        DataObject obj1 = (DataObject)o1;
        DataObject obj2 = (DataObject)o2;
        Object v1 = obj1.selectValue(null, key);
        Object v2 = obj2.selectValue(null, key);
        
        // Parsing uses the given locale, or the default locale when none is given. The
        // locale-based formatter built below is never used for parsing.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a z",
                                                    locale != null ? locale : Locale.getDefault());
        
        // Setting the default value to very huge value 
        Date value1 = new Date(Long.MAX_VALUE);
        Date value2 = new Date(Long.MAX_VALUE);
        
        DateFormat formatter = null;
        
        if (locale != null)
        {
          formatter = DateFormat.getDateTimeInstance(style, style, locale);
        }
        else
        {
          formatter = DateFormat.getDateTimeInstance();
        }
        
        try
        {
                // A non-String value throws ClassCastException here, since only ParseException
                // is caught. A null value keeps the default date.
                if (v1 != null)
                {
                value1 = sdf.parse((String) v1);
                s_log.debug("DATE: " + v1.toString() + " TimeMillis:" + value1.getTime());
                }
        }
        catch (ParseException pe)
        {
            s_log.debug("Caught in parsing Exception");
            s_log.debug(pe.getMessage());
        }

        try
        {
                if (v2 != null)
                {
                value2 = sdf.parse((String) v2);
                s_log.debug("DATE: " + v2.toString() + " TimeMillis:" + value2.getTime());
                }
        }
        catch (ParseException pe)
        {
            s_log.debug("Caught in parsing Exception");
            s_log.debug(pe.getMessage());
        }

        // Values are same 
        if (value1.equals(value2))
        {
            s_log.debug("DATE1 is SAME as DATE2");
            return 0;
        }
        else
        {    // If value1 comes after value2 then value2.before(value1)==true meaning return 1.  
            if (value2.before(value1))
            {
                s_log.debug("DATE1 is BIGGER than DATE2");
                return 1;
            }
            else
            {
                s_log.debug("DATE1 is SMALLER than DATE2");
                return -1;
            }    
        }

    }
}
