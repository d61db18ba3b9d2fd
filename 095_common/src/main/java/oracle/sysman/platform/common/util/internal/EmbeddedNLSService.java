/*
 * Looks up localized labels for target types, source object types, event types and event class
 * attributes by calling classes loaded by name through reflection, using the client locale from
 * ExecutionContext. The target type path caches one Method and its receiver in static fields, sets
 * them up once under the class lock, and falls back to the raw type name on any failure. The other
 * paths look up classes and methods on every call and let exceptions reach the caller. Event type
 * and attribute lookups both go through getEventClass, which gets a singleton manager and asks it
 * for the named event class.
 */
package oracle.sysman.platform.common.util.internal;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.util.StringUtil;

public class EmbeddedNLSService
{
  private static final Logger  log                                                      = ExecutionContext.getLogger(EmbeddedNLSService.class);

  private static final String  TARGET_METRIC_UTIL_CLASS                                 = "oracle.sysman.emSDK.util.mtrx.TargetMetricUtil";
  /**
   * Resolved with getDeclaredMethod, so the method must be declared on that class itself and take
   * (ServletContext, Locale, HttpServletRequest, String).
   */
  private static final String  TARGET_METRIC_UTIL_METHOD_NAME                           = "_getLocalizedTargetTypeLabel"; //$NON-NLS-1$

  //Source Object Type Helper classes
  private static final String  SRC_OBJ_DEF_HELPER_CLASS                                 = "oracle.sysman.core.common.events.metadata.SourceObjDefnHelper"; //$NON-NLS-1$
  private static final String  SRC_OBJ_TYPE_CLASS                                       = "oracle.sysman.core.common.events.metadata.SourceObjectType"; //$NON-NLS-1$
  /**
   * Must run before getSourceObjType on the same helper instance, which is the order
   * getLocalizedSrcObjTypeLabels uses.
   */
  private static final String  SRC_OBJ_DEF_LOAD_METHOD_NAME                             = "loadSourceObjectTypes"; //$NON-NLS-1$
  private static final String  SRC_OBJ_DEF_SRCTYPE_METHOD_NAME                          = "getSourceObjType"; //$NON-NLS-1$
  private static final String  SRC_OBJ_TYPE_LABEL_METHOD_NAME                           = "getSrcTypeLabel"; //$NON-NLS-1$
  private static final String  SRC_OBJ_SUB_TYPE_LABEL_METHOD_NAME                       = "getSubtypeValueLabel"; //$NON-NLS-1$

  //Event Class reflection classes
  private static final String  EVENT_METADATA_MANAGER_CLASS                             = "oracle.sysman.core.common.events.metadata.EventMetadataManager"; //$NON-NLS-1$
  private static final String  EVENT_METADATA_MANAGER_INSTANCE_METHOD_NAME              = "getInstance"; //$NON-NLS-1$
  private static final String  EVENT_METADATA_MANAGER_GET_EVENT_CLASS_METHOD_NAME       = "getEventClass"; //$NON-NLS-1$
  private static final String  EVENTCLASS_CLASS                                         = "oracle.sysman.core.common.events.metadata.EventClass"; //$NON-NLS-1$
  private static final String  EVENT_ATTRIBUTES_CLASS                                   = "oracle.sysman.core.common.events.metadata.EventAttribute"; //$NON-NLS-1$
  private static final String  EVENT_ATTRIBUTES_CLASS_GET_NAME_METHOD_NAME              = "getName"; //$NON-NLS-1$
  private static final String  EVENT_ATTRIBUTES_CLASS_GET_LOCALIZED_LABEL_METHOD_NAME   = "getLocalizedLabel"; //$NON-NLS-1$
  private static final String  EVENT_ATTRIBUTES_CLASS_GET_LOCALIZED_DESCLABEL_METHOD_NAME   = "getLocalizedDescLabel"; //$NON-NLS-1$
  private static final String  EVENT_ATTRIBUTES_CLASS_GET_DATA_TYPE_METHOD_NAME           = "getDataType"; //$NON-NLS-1$
  private static final String  EVENTCLASS_GET_LOCALIZED_LABEL_METHOD_NAME               = "getLocalizedLabel"; //$NON-NLS-1$
  private static final String  EVENTCLASS_GET_EVENT_ATTRIBUTES_METHOD_NAME              = "getNotifAttributes"; //$NON-NLS-1$
  private static final String  ATTRIBUTE_DATATYPE_CLASS =  "oracle.sysman.emInternalSDK.core.common.events.metadata.AttributeDataType"; //$NON-NLS-1$
  private static final String  ATTRIBUTE_DATATYPE_CLASS_GET_INTERNALECODE_METHOD_NAME   = "getInternalCode"; //$NON-NLS-1$;
  
  //Lazily resolved embedded NLS method and its target instance
  private static volatile Method embeddedNlsMethod                                       = null;
  /**
   * Written before embeddedNlsMethod inside initEmbeddedContext. Because that field is volatile, a
   * thread that reads it as non-null also sees this instance.
   */
  private static Object        embeddedNlsUtilInstance                                  = null;

  /**
   * Returns null for null input. If loading the class, the reflection or the invoked method
   * throws, it logs a warning and returns the input unchanged, so a caller still gets the raw type
   * name to show.
   */
  public static String getLocalizedTargetTypeLabel(final String targetType)
  {
    if(targetType != null)
    {
      try
      {
        final Locale locale = ExecutionContext.getClientLocale();
        // Once the method is set, calls skip the lock. If an earlier initialization threw, the
        // field is still null and this call tries again.
        if(embeddedNlsMethod == null)
        {
          initEmbeddedContext();
        }
        // The servlet context and request are passed as null, so only the locale and the type name
        // reach the method.
        return (String) embeddedNlsMethod.invoke(embeddedNlsUtilInstance, null, locale, null, targetType);
      }
      catch(final Exception ignoreEx)
      {
        log.warn("getLocalizedTargetTypeLabel: unexpected Exception: errMsg={}", ignoreEx);
        return targetType;
      }
    }
    else
    {
      return targetType;
    }
  }

  private static synchronized void initEmbeddedContext() throws Exception
  {
    //Double check is needed for correctness
    if(embeddedNlsMethod == null)
    {
      final Class clazz = Class.forName(TARGET_METRIC_UTIL_CLASS);
      // One receiver is created here and reused by every later call. It is assigned before the
      // method field so that the volatile write publishes it.
      embeddedNlsUtilInstance = clazz.newInstance();
      final Method method = clazz.getDeclaredMethod(TARGET_METRIC_UTIL_METHOD_NAME, new Class[] { ServletContext.class, Locale.class,
                                                                                               HttpServletRequest.class, String.class });
      /**
       * We must set accessible field to make the method executable
       */
      method.setAccessible(true);
      // Assigned last, so if any step above throws the field stays null and no half-built state is
      // used.
      embeddedNlsMethod = method;
    }
  }

  /**
   * Returns a map with the keys typeLabel and subTypeLabel, and all failures reach the caller. If
   * getSourceObjType yields null, invoking the label methods on it throws NullPointerException.
   */
  public static Map<String, String> getLocalizedSrcObjTypeLabels(final String srcObjType, final String srcObjSubType) throws Exception
  {
    final Map<String, String> oSrcObjTypeLabelsMap = new HashMap<String, String>();
    final Locale locale = ExecutionContext.getClientLocale();
    //Get SourceObjDefnHelper instance
    Class clazz = Class.forName(SRC_OBJ_DEF_HELPER_CLASS);
    // A new helper is built and loaded from the database on every call, so nothing is cached
    // between calls.
    final Object srcObjDefHelper = clazz.newInstance();
    //Call the loadSourceObjectTypes()
    Method loadSrcObjTypeMethod = clazz.getMethod(SRC_OBJ_DEF_LOAD_METHOD_NAME, new Class[] { Connection.class });
    loadSrcObjTypeMethod.invoke(srcObjDefHelper, new Object[] { ExecutionContext.getConnection() });
    //Call getSourceObjType with srcObjectType
    Method getSrcObjTypeMethod = clazz.getMethod(SRC_OBJ_DEF_SRCTYPE_METHOD_NAME, new Class[] { String.class });
    final Object oSrcObjType = getSrcObjTypeMethod.invoke(srcObjDefHelper, new Object[] { srcObjType });
    // call getSrcTypeLabel with Locale
    clazz = Class.forName(SRC_OBJ_TYPE_CLASS);
    // Both label methods are resolved on SourceObjectType, the class of the object returned by
    // getSourceObjType.
    Method srcObjTypeLabelMethod = clazz.getMethod(SRC_OBJ_TYPE_LABEL_METHOD_NAME, new Class[] { Locale.class });
    //call getSubtypeValueLabel with Connection, SourceObjectSubType and Locale
    Method srcObjSubTypeLabelMethod = clazz.getMethod(SRC_OBJ_SUB_TYPE_LABEL_METHOD_NAME, new Class[] { Connection.class, String.class, Locale.class });
    oSrcObjTypeLabelsMap.put("typeLabel", (String) srcObjTypeLabelMethod.invoke(oSrcObjType, new Object[] { locale }));
    // The sub type label call takes its own connection from ExecutionContext along with the raw
    // sub type string.
    oSrcObjTypeLabelsMap.put("subTypeLabel",
            (String) srcObjSubTypeLabelMethod.invoke(oSrcObjType,
          new Object[] { ExecutionContext.getConnection(), srcObjSubType, locale }));
    return oSrcObjTypeLabelsMap;
  }

  /**
   * Maps the event type to its event class through getEventClass, then calls that class's
   * getLocalizedLabel with the client locale. Exceptions reach the caller.
   */
  public static String getLocalizedEventType(final String eventType) throws Exception
  {
    //Get event class instance from event type
    final Class clazz = Class.forName(EVENTCLASS_CLASS);
    //call getLocalizedLabel with Locale
    final Method getLocalizedLabelMethod = clazz.getMethod(EVENTCLASS_GET_LOCALIZED_LABEL_METHOD_NAME, new Class[] { Locale.class });
    return (String) getLocalizedLabelMethod.invoke(getEventClass(eventType), new Object[] { ExecutionContext.getClientLocale() });
  }

  /**
   * Builds a JSON object keyed by attribute name. Each value holds id (the name), name (the
   * localized label), description (the localized description) and dataType (the data type's
   * internal code). An empty attribute list gives an empty object, and when two attributes share a
   * name only the later one is kept.
   */
  public static String getLocalizedEventClassAttributes(final String eventClass) throws Exception
  {
    //Get attributes in event class
    final Class clazz = Class.forName(EVENTCLASS_CLASS);
    final Class eventAttributeClazz = Class.forName(EVENT_ATTRIBUTES_CLASS);
    final Class attributeDataTypeClazz = Class.forName(ATTRIBUTE_DATATYPE_CLASS);
    final Method getNotifAttributesMethod = clazz.getMethod(EVENTCLASS_GET_EVENT_ATTRIBUTES_METHOD_NAME);
    final List<Object> oEventAttributesList = (List<Object>) getNotifAttributesMethod.invoke(getEventClass(eventClass));
    final Map<String, Map<String, String>> oEventAttributesMap = new HashMap<String, Map<String, String>> ();
    //Iterate and get localized label
    for(final Object eventAttribute : oEventAttributesList)
    {
      // Each attribute is read through four reflective calls. The data type object it returns
      // needs a fifth call to reach its internal code string.
      Method getEventAttributesMethod = eventAttributeClazz.getMethod(EVENT_ATTRIBUTES_CLASS_GET_NAME_METHOD_NAME);
      final String name = (String) getEventAttributesMethod.invoke(eventAttribute, new Object[] {});
      getEventAttributesMethod = eventAttributeClazz.getMethod(EVENT_ATTRIBUTES_CLASS_GET_LOCALIZED_LABEL_METHOD_NAME, new Class[] { Locale.class });
      final String label = (String) getEventAttributesMethod.invoke(eventAttribute, new Object[] { ExecutionContext.getClientLocale() });
      getEventAttributesMethod = eventAttributeClazz.getMethod(EVENT_ATTRIBUTES_CLASS_GET_LOCALIZED_DESCLABEL_METHOD_NAME, new Class[] { Locale.class });
      final String descriptionLabel = (String) getEventAttributesMethod.invoke(eventAttribute, new Object[] { ExecutionContext.getClientLocale() });
      getEventAttributesMethod = eventAttributeClazz.getMethod(EVENT_ATTRIBUTES_CLASS_GET_DATA_TYPE_METHOD_NAME);
      final Object oDataType = getEventAttributesMethod.invoke(eventAttribute, new Object[] {});
      Method getInternalCode = attributeDataTypeClazz.getMethod(ATTRIBUTE_DATATYPE_CLASS_GET_INTERNALECODE_METHOD_NAME);
      final String dataType =  (String) getInternalCode.invoke(oDataType, new Object[] {});
      final Map<String, String> attributeMap = new HashMap<String, String> ();
      attributeMap.put("id", name);
      attributeMap.put("name", label);
      attributeMap.put("description", descriptionLabel);
      attributeMap.put("dataType", dataType);
      // Keying by name means a later attribute with the same name replaces the entry written for
      // an earlier one.
      oEventAttributesMap.put(name, attributeMap);
    }

    // StringUtil.convertToJson turns the nested map into the returned string.
    return StringUtil.convertToJson(oEventAttributesMap);
  }

  /**
   * Gets instance of EventClass using reflection
   */
  private static synchronized Object getEventClass(final String eventClass) throws Exception
  {
    try
    {
      // Being static synchronized, this method shares the class lock with initEmbeddedContext, so
      // event class lookups and the target type initialization never run at the same time.
      final Class clazz = Class.forName(EVENT_METADATA_MANAGER_CLASS);
      final Method getInstanceMethod = clazz.getMethod(EVENT_METADATA_MANAGER_INSTANCE_METHOD_NAME);
      // getInstance is static, so it is invoked with a null receiver. The manager it returns is
      // then asked for the event class by name.
      final Object oEventMetadataManager = getInstanceMethod.invoke(null);
      final Method getEventClassMethod = clazz.getMethod(EVENT_METADATA_MANAGER_GET_EVENT_CLASS_METHOD_NAME, new Class[] { String.class });
      final Object oEventClass = getEventClassMethod.invoke(oEventMetadataManager, new Object[] { eventClass });
      return oEventClass;
    }
    catch (final Exception ex)
    {
      // Logs the event class name that failed, then rethrows the same exception so that callers
      // can still handle it.
      log.error("Failed to get event class instance using reflection: eventClass= " + eventClass, ex);
      throw ex;
    }
  }

}
