/*
 * Looks up the console URL by loading a configuration class by name, creating one instance of it
 * and calling its no-argument method on that instance through reflection. The class, the instance
 * and the Method are resolved once, on the first call, and then reused by every later call.
 * Failures are logged and rethrown, with checked exceptions wrapped in IllegalStateException.
 */
package oracle.sysman.platform.common.rest_client.internal;

import java.lang.reflect.Method;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class EmbeddedURLHelper
{
  private static Logger log = LoggerFactory.getLogger(EmbeddedURLHelper.class);
  private static final String CONFIG_MANAGER_CLASS = "oracle.sysman.emSDK.conf.ConfigManager";
  private static final String EXECUTE_METHOD_NAME = "getLocalConsoleAppUrl";

  /**
   * Volatile so that the unlocked null check in getExecuteMethod sees the Method that
   * initConfigManagerClass assigns last, after configManagerInstance has been set.
   */
  private static volatile Method executeMethod = null;
  private static Object configManagerInstance = null;
  
  static String getHostUrlWithProtocol()
  {
    // the console URL is obtained reflectively from ConfigManager
    try
    {
      return (String) getExecuteMethod().invoke(configManagerInstance);
    }
    catch (RuntimeException re)
    {
      log.error("Unable to find EM Console URL", re);
      throw re;
    }
    catch (Exception e)
    {
      log.error("Unable to find EM Console URL", e);
      throw new IllegalStateException("Unable to find EM Console URL", e);
    }
  }

  private static Method getExecuteMethod() throws Exception
  {
    if (executeMethod == null)
    {
      initConfigManagerClass();
    }
    return executeMethod;
  }

  private static synchronized void initConfigManagerClass() throws Exception
  {
    // This second check, made under the lock, stops two threads that both saw null from loading
    // the class and creating the instance twice.
    if (executeMethod == null)
    {
      log.debug("Enter initConfigManagerClass");
      Class<?> clazz = Class.forName(CONFIG_MANAGER_CLASS);

      configManagerInstance = clazz.newInstance();
      Method method = clazz.getDeclaredMethod(EXECUTE_METHOD_NAME);
      method.setAccessible(true);
      executeMethod = method;

      log.debug("Done loading class={} for accessing method={}", CONFIG_MANAGER_CLASS, EXECUTE_METHOD_NAME);
    }
  }
}
