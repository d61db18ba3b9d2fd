/*
 * Turns an object into a String-keyed map by calling its public, non-static, no-argument getters
 * through reflection. The public getMap starts a fresh identity cache for each call. The private
 * overload walks the methods, filters them with isTypeSupported and isMethodSupported, names keys
 * with getFieldName, and converts each value according to its declared return type. getSubMap
 * supplies the recursion for list elements and for objects from the nodeInfo package, and reuses a
 * finished map when the same instance appears again within one call.
 */
package oracle.sysman.sdkImpl.core.schematic.ui;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.component.HwViewComponent;
import oracle.sysman.emSDK.util.logging.Logger;

public final class ReflectUtil
{
  private final static Logger logger = Logger.getLogger(ReflectUtil.class);
  
  private final static String SCHEMATIC_UI_PACKAGE = "oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.";
  
  private ReflectUtil()
  {
  }

  /**
   * @param bean
   * @return map representation of the given bean. Discovery of getter method
   *         is based on the prefixes "get", "has" and "is" which are the naming 
   *         convention for getter methods. Returned Lists are converted element
   *         by element; returned Maps are stored as they are.
   */
  public static Map<String, Object> getMap(final Object bean)
  {
    // An identity map makes two equal but distinct objects get separate maps; the cache lasts only
    // for this top-level call.
    final Map<Object, Map<String, Object>> alreadyMappedObject = new IdentityHashMap<Object, Map<String, Object>>();
    
    return getMap(alreadyMappedObject, bean);
  }
  
  private static Map<String, Object> getMap(final Map<Object, Map<String, Object>> alreadyMappedObject, final Object bean)
  {
    final Map<String, Object> map = new HashMap<String, Object>();

    // obtainMethods
    final Method methods[] = bean.getClass().getMethods();

    for (Method m : methods)
    {
      String name = m.getName();

      Class returnType = m.getReturnType();

      // Only methods that pass all five checks produce an entry; the rest are skipped silently.
      if (Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 0
          && isTypeSupported(returnType) && isMethodSupported(name, returnType))
      {
        String fieldName = getFieldName(name);
        Object value = null;
        try
        {
          m.setAccessible(true);
          // If the call fails, the failure is logged and value stays null, so the entry is still
          // written with null (or, for a List, with an empty list).
          value = m.invoke(bean, (Object[]) null);
        }
        catch (IllegalAccessException e)
        {
          logger.warning("IllegalAccessException in getMap()", e);
        }
        catch (InvocationTargetException e)
        {
          logger.warning("InvocationTargetException in getMap()", e);
        }
        
        // Only a declared return type of exactly List matches here, not ArrayList. Each element
        // becomes a map of its own getters rather than keeping its raw value.
        if (returnType.equals(List.class))
        {
          List<Map<String, Object>> subList = new ArrayList<Map<String, Object>>();
          List<Object> list = (List<Object>) value;

          if (list != null)
          {
            for (Object o : list)
            {
              subList.add(getSubMap(alreadyMappedObject, o));
            }
          }

          map.put(fieldName, subList);
        }
        else
          if (returnType.equals(Map.class))
          {
            map.put(fieldName, value);
          }
          else
            if (returnType.equals(Class.class))
            {
              // getClass qualifies as a getter, so every map gets a "class" key holding the simple
              // name, such as "NodeAction".
              map.put(fieldName, ((Class) value).getSimpleName());
            }
            else
              if (returnType.equals(String.class) || returnType.equals(boolean.class) || returnType.equals(Boolean.class)
                  || returnType.equals(int.class) || returnType.equals(Integer.class) || returnType.equals(long.class)
                  || returnType.equals(Long.class) || returnType.equals(float.class) || returnType.equals(Float.class)
                  || returnType.equals(short.class) || returnType.equals(Short.class) || returnType.equals(double.class)
                  || returnType.equals(Double.class) || returnType.equals(char.class))
              {
                //Standard types
                map.put(fieldName, value);
              }
              else if (returnType.equals(File.class))
              {
                // A File is stored as its absolute path string.
                map.put(fieldName, ((File)value).getAbsolutePath());
              }
              else
                if (value != null && returnType.getName().startsWith(SCHEMATIC_UI_PACKAGE))
                {
                  //Anything within our known hierarchy of UI objects
                  map.put(fieldName, getSubMap(alreadyMappedObject, value));
                }
      }
    }

    // Values whose declared type matches no branch, such as arrays or classes outside the nodeInfo
    // package, leave no entry. The check uses the declared return type, not the runtime class.
    return map;
  }
  
  private static Map<String, Object> getSubMap(final Map<Object, Map<String, Object>> alreadyMappedObject, final Object o)
  {
    if (alreadyMappedObject.containsKey(o))
    {
      // A map built earlier for the same instance is returned shared rather than rebuilt.
      return alreadyMappedObject.get(o);
    }
    else
    {
      final Map<String,Object> subMap = getMap(alreadyMappedObject, o);
      // The cache entry is stored only after the nested getMap returns.
      alreadyMappedObject.put(o, subMap);
      return subMap;
    }
  }

  private static String getFieldName(String name)
  {
    String fieldName;

    // For example, "getTargetName" gives "targetName", "hasChildren" gives "children" and
    // "isEmptySlot" gives "emptySlot". The English locale keeps the lower-casing independent of
    // the server's default locale.
    if (name.startsWith("has") || name.startsWith("get"))
    {
      fieldName = name.substring(3);
    }
    else
    {
      if (name.startsWith("is"))
      {
        fieldName = name.substring(2);
      }
      else
      {
        logger.info("Name unexpected:" + name);
        fieldName = "";
      }
    }

    // Translate first letter in lower case

    fieldName = fieldName.substring(0, 1).toLowerCase(Locale.ENGLISH) + fieldName.substring(1);

    return fieldName;
  }

  /**
   * Declared Method and HwViewComponent return types are left out of the map.
   */
  private static boolean isTypeSupported(Class returnType)
  {
    // Do not encode Method or HwViewComponent values.

    return !returnType.equals(java.lang.reflect.Method.class) && !returnType.equals(HwViewComponent.class);
  }

  
  
  private static boolean isMethodSupported(final String name, final Class returnType)
  {
    // Void methods and these common object and collection method names are never treated as
    // getters.
    if (void.class.equals(returnType) 
         || "equals".equals(name)
         || "hashCode".equals(name)
         || "size".equals(name) 
         || "toArray".equals(name)
         || "iterator".equals(name)
         || "toString".equals(name) 
         || "clone".equals(name) )
    {
      return false;
    }

    // The "has" and "is" prefixes count only for boolean or Boolean results; for example, a
    // String-returning isLabel is rejected.
    if ((Boolean.class.equals(returnType) || boolean.class.equals(returnType))
        && (name.startsWith("has") || name.startsWith("is")))
    {
      return true;
    }

    // A "get" prefix is accepted for any return type; the type filters in getMap then decide how
    // the value is stored.
    if (name.startsWith("get"))
    {
      return true;
    }

    return false;
  }
  
}
