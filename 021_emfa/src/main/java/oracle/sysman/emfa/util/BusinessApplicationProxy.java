/*
 * Creates, updates or deletes a business application by reflection, so neither manager class is
 * referenced directly here. Each public method loads the manager interface and its implementation
 * class by name, calls the implementation's no-argument getInstance to obtain the manager object,
 * then looks up the wanted method on the interface and invokes it on that object. No state is kept
 * between calls, and every call repeats the class and method lookups.
 */
package oracle.sysman.emfa.util;

import java.lang.reflect.Method;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

/**
 * This class is used to do create or delete business app via reflection.
 */
public class BusinessApplicationProxy 
{
  private static final String  APM_CLASS_NAME          = "oracle.sysman.emInternalSDK.emas.apm.BusinessApplicationManager";
  private static final String  IMPL_CLASS_NAME         = "oracle.sysman.apm.access.BusinessApplicationManagerImpl";
  private static final String  CREATE_METHOD           = "createOrUpdate";
  private static final String  DELETE_METHOD           = "delete";
  private static final String  GET_INSTANCE            = "getInstance";
  
  public String createOrUpdate(String businessAppName, TargetInstance target,Map<String, String> applications)
      throws Exception
  {
    // A null name or target returns null before any class is loaded; a null applications map is
    // passed on unchanged.
    if (businessAppName == null || target == null)
      return null;
        
    Class  apmClass =  Class.forName(APM_CLASS_NAME);
    Class  implClass =  Class.forName(IMPL_CLASS_NAME);
    // These types must match the interface signature exactly, because getMethod does not match
    // subtypes: HashMap.class here would not find the method.
    Class[]  parameterTypes = new Class[3];
    parameterTypes[0] = String.class;
    parameterTypes[1] = TargetInstance.class;
    parameterTypes[2] = Map.class;
    
    // A null parameter-type array selects the no-argument getInstance, and invoking it with null
    // arguments returns the manager object that the interface method is called on.
    Method instMethod = implClass.getMethod (GET_INSTANCE,null);
    Object apmObj = instMethod.invoke(implClass, null) ;
    Method createMethod = apmClass.getMethod (CREATE_METHOD, parameterTypes);
    Object ret = createMethod.invoke(apmObj,businessAppName, target, applications);
    
    // Any non-null result is cast to String, so a different return type would raise
    // ClassCastException.
    if (ret != null)
      return (String)ret;
    else 
      return null;
      
  }
  
  public void delete(String businessAppName) throws Exception
  {
    // A null name makes delete a no-op, with no class loaded.
    if (businessAppName == null)
      return;
    
    Class  apmClass =  Class.forName(APM_CLASS_NAME);
    Class  implClass =  Class.forName(IMPL_CLASS_NAME);
    Class[]  parameterTypes = new Class[1];
    parameterTypes[0] = String.class;
      
    Method instMethod = implClass.getMethod (GET_INSTANCE,null);
    Object apmObj = instMethod.invoke(implClass, null) ;
    Method createMethod = apmClass.getMethod (DELETE_METHOD, parameterTypes);
    createMethod.invoke (apmObj,businessAppName);
  }
}
