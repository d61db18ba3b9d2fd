package oracle.sysman.platform.common.service;

import java.lang.reflect.Constructor;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class ServiceLookup {
  private static Logger log = LoggerFactory.getLogger(ServiceLookup.class);

  public static <T> T getService(final Class serviceInterface) {
    return getServiceByConvention(serviceInterface);
  }

  /**
   * Attempt to make services available by convention.
   */
  private static <T> T getServiceByConvention(final Class serviceInterface) {
    String implClassName = getServiceImplementationClassNameByConvention(serviceInterface);
    T service = instantiateService(implClassName);
    return service;
  }

  /**
   * By convention, the implementation class name is the same as the interface except:
   * - .impl. is inserted before the simple class name.
   * - Append an Impl suffix to the existing interface name.
   * 
   * example
   * com.oracle.platform.app.service.FooService - interface
   * com.oracle.platform.app.service.impl.FooServiceImpl - implementation class
  */
  private static String getServiceImplementationClassNameByConvention(Class serviceInterface) {
    String className = serviceInterface.getName();
    int lastPeriod = className.lastIndexOf(".");
    String implClassName = className.substring(0, lastPeriod) + ".impl." + className.substring(lastPeriod + 1) + "Impl";
    return implClassName;
  }

  private static <T> T instantiateService(String className) {
    try {
      Class<?> clazz = Class.forName(className);
      Constructor<?> constructor = clazz.getConstructor();
      T object = (T) constructor.newInstance();
      return object;
    }
    catch (RuntimeException re) {
      log.error("Failed to instantiate an object from {} errMsg={}", className, re);
      throw re;
    }
    catch (Exception e) {
      log.error("Failed to instantiate an object from {} errMsg={}", className, e);
      throw new RuntimeException("Failed to instantiate an object from " + className, e);
    }
  }
}
