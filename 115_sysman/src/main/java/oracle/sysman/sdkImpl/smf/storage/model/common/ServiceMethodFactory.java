package oracle.sysman.sdkImpl.smf.storage.model.common;

import java.lang.reflect.Method;
import java.util.Map;

import oracle.sysman.sdkImpl.smf.ServiceProviderImpl;

/**
 * Hands the storage UI the SMF service entry point: the provider's executeService(String, Map),
 * which the UI invokes with a dotted service name ("smf.service....") and the input map.
 */
public class ServiceMethodFactory
{
  public static Method getMethod()
  {
    try
    {
      return ServiceProviderImpl.class.getMethod("executeService", String.class, Map.class);
    }
    catch (NoSuchMethodException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public static Object getServiceProvider()
  {
    return new ServiceProviderImpl();
  }
}
