/*
 * Orders DataObject rows by a timestamp string read under a key, "timeStampDate" unless one is
 * given. Each value is parsed with the layout of java.util.Date.toString, in the given locale or
 * else the JVM default. A missing or unparseable value becomes a date at Long.MAX_VALUE, so such
 * rows sort after every parsed one and tie with each other.
 */
package oracle.sysman.siebel.enthome.eventlog.data;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import oracle.cabo.ui.data.DataObject;

import org.apache.log4j.Category;

public class TimestampComparator implements Comparator, Serializable
{
  private String key                       = null;

  /**
   * Only SHORT, LONG or DEFAULT are kept; any other style, such as FULL, is replaced with DEFAULT.
   */
  private int    style;

  /**
   * Null means the JVM default locale is used when parsing.
   */
  private Locale locale                    = null;

  private static final Category s_log = Category.getInstance( TimestampComparator.class );

  public TimestampComparator()
  {
    key = "timeStampDate";
  }

  /**
   * A null key falls back to "timeStampDate", as in the constructors below.
   */
  public TimestampComparator( String keyName )
  {
    if ( keyName != null )
    {
      key = keyName;
    }
    else
    {
      key = "timeStampDate";
    }
  }

  public TimestampComparator( String keyName, Locale aLocale )
  {
    this( keyName, DateFormat.DEFAULT, aLocale );
  }

  public TimestampComparator( String keyName, int aStyle, Locale aLocale )
  {
    if ( keyName != null )
    {
      key = keyName;
    }
    else
    {
      key = "timeStampDate";
    }

    style = aStyle;
    if ( style != DateFormat.SHORT && style != DateFormat.LONG && style != DateFormat.DEFAULT )
    {
      style = DateFormat.DEFAULT;
    }

    if ( aLocale != null )
    {
      locale = aLocale;
    }
  }

  /**
   * Throws ClassCastException if either object is not a DataObject or its value is not a String.
   * It returns 1 when o1 is later, so a parsed date against an unparseable one gives -1.
   */
  public int compare( Object o1, Object o2 )
  {
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    Object v1 = obj1.selectValue( null, key );
    Object v2 = obj2.selectValue( null, key );

    // The locale sets how day and month names are read, so text written in another language fails
    // to parse and sorts last.
    SimpleDateFormat sdf = new SimpleDateFormat( "EEE MMM d HH:mm:ss z yyyy", locale != null ? locale : Locale.getDefault() );


    // Values that are missing or cannot be parsed sort last
    Date value1 = new Date( Long.MAX_VALUE );
    Date value2 = new Date( Long.MAX_VALUE );

    DateFormat formatter = null;
    if ( locale != null )
    {
      formatter = DateFormat.getDateTimeInstance( style, style, locale );
    }
    else
    {
      formatter = DateFormat.getDateTimeInstance();
    }

    try
    {
      if ( v1 != null )
        value1 = sdf.parse( (String) v1 );
    }
    catch ( ParseException pe )
    {
      s_log.debug( "Caught in parsing Exception" );
      s_log.debug( pe.getMessage() );
    }

    try
    {
      if ( v2 != null )
        value2 = sdf.parse( (String) v2 );
    }
    catch ( ParseException pe )
    {
      s_log.debug( "Caught in parsing Exception" );
      s_log.debug( pe.getMessage() );
    }

    // Equal dates, including two fallback values, return 0 so the sort keeps their relative order.
    if ( value1.equals( value2 ) )
      return 0;
    else if ( value2.before( value1 ) )
      return 1;
    else
      return -1;
  }
}
