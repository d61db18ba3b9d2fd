package oracle.sysman.emmos.mos.model.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProxyUtil;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Util class for retrieve configuration at runtime
 */
public class ConfigWorker
{
  private final static Logger logger = Logger.getLogger(ConfigWorker.class);

  private ConfigWorker()
  {
    // prevent from instantiating
  }

  /**
   * check if the EM is in the online mode
   * 
   * @param conn the db connection that can be used to talk to the repository
   * @return true if it's in the online mode, false otherwise
   */
  public static boolean isOnlineMode(Connection conn)
  {
    String cacheUsage = ProxyUtil.getConfigCacheUsage(conn);

    if(cacheUsage != null)
    {
      // A cache usage of "4" is the only value treated as offline. A null value or any other value
      // counts as online.
      if(cacheUsage.equals("4"))
      {
        // in the offline mode
        return false;
      }
    }
    return true;
  }

  /**
   * get the EM Configuration property value as String
   */
  public static String getPropertyValue(String propertyName, String defaultValue)
  {
    ConfigManager configManager = ConfigManager.getInstance();
    String value = configManager.getProperty(propertyName, defaultValue);
    return value;
  }

  /**
   * Reads a property as a number of the requested type. A missing or unparsable value returns
   * defaultValue. A type not listed below throws a RuntimeException.
   */
  public static <T extends Number> T getPropertyValueAsNumber(Class<T> clazz, String propertyName, T defaultValue)
  {
    String value = null;
    Double doubleValue = null;
    ConfigManager configManager = ConfigManager.getInstance();
    value = configManager.getProperty(propertyName, null);
    if(value == null)
    {
      return defaultValue;
    }

    value.trim();
    try
    {
      // Every value is parsed as a double first, then converted to the requested type.
      doubleValue = Double.parseDouble(value);
    }
    catch(NumberFormatException nfe)
    {
      logger.warning("Invalid property value: name=" + propertyName + ",value=" + value, nfe);
    }

    // unparsable value: fall back to the default
    if(doubleValue == null)
    {
      return defaultValue;
    }

    // Narrowing follows Java's double conversions, so a fractional value is truncated toward zero:
    // "2.9" gives 2 for int, long, short and byte, while float keeps 2.9.
    if(clazz.equals(Integer.class) || clazz.equals(int.class)) { return (T) new Integer(doubleValue.intValue()); }
    else if(clazz.equals(Double.class) || clazz.equals(double.class)) { return (T) doubleValue; }
    else if(clazz.equals(Float.class) || clazz.equals(float.class)) { return (T) new Float(doubleValue.floatValue()); }
    else if(clazz.equals(Short.class) || clazz.equals(short.class)) { return (T) new Short(doubleValue.shortValue()); }
    else if(clazz.equals(Long.class) || clazz.equals(long.class)) { return (T) new Long(doubleValue.longValue()); }
    else if(clazz.equals(Byte.class) || clazz.equals(byte.class)) { return (T) new Byte(doubleValue.byteValue()); }
    else if(clazz.equals(AtomicInteger.class)) { return (T) new AtomicInteger(doubleValue.intValue()); }
    else if(clazz.equals(AtomicLong.class)) { return (T) new AtomicLong(doubleValue.longValue()); }
    else if(clazz.equals(BigDecimal.class)) { return (T) new BigDecimal(doubleValue.doubleValue()); }
    else if(clazz.equals(BigInteger.class))
    {
      // The fractional part is dropped, so "1234.7" becomes 1234.
      return (T) new BigDecimal(doubleValue.doubleValue()).toBigInteger();
    }

    throw new RuntimeException("Cannot convert to " + clazz.getName());
  }

}
