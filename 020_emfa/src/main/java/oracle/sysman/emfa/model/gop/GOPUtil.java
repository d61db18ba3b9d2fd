/*
 * Helpers shared by the proxy page models. getObjectName builds a JMX pattern from the target's
 * ProxyMBeanObjectName property and returns the first matching name, raising EMSystemException
 * instead of returning null. The row helpers each read one typed value from the first row of
 * metric results, returning null for null or empty rows, a missing column, or a value of another
 * type.
 */
package oracle.sysman.emfa.model.gop;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.jmx.JMXUtil;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * <p>
 * Util for Glassfish OEM Proxy Framework Adapter
 * </p>
 *
 */
public class GOPUtil
{
	// Logging
  private static final oracle.sysman.emSDK.util.logging.Logger 
	        s_log_English = Logger.getLogger(GOPUtil.class);
  private static final String GET_GOP_OBJECTNAME_EXCEPTION =
     "GET_GOP_OBJECTNAME_EXCEPTION";

  private static final String GOP_BUNDLE =
      "oracle.sysman.emfa.view.rsc.GOP_EMFAViewMsg";

  /**
   * Never returns null: any exception during the lookup, such as a malformed pattern or a failed
   * query, and the no-match case both raise an EMSystemException carrying the
   * GET_GOP_OBJECTNAME_EXCEPTION message.
   */
  public static ObjectName getObjectName(MBeanServerConnection mbeanConn, String targetName, String targetType)
  {
    ObjectName objName = null;
    try
    {
      
      TargetInstance instance = TargetManager.getInstance().getTargetInstance(targetName, targetType);  
      String mbeanName = instance.getProperty("ProxyMBeanObjectName");      
      if (s_log_English.isFinestEnabled())
      {
        String msg = "Target property ProxyMBeanObjectName is " + mbeanName;
        s_log_English.finest(msg);
      }
      // Appending ",*" makes the stored name a property-list pattern, so a registered name with
      // extra key properties still matches; a property value "d:type=Proxy" becomes
      // "d:type=Proxy,*".
      String mbeanPattern = mbeanName + ",*";
      ObjectName objPattern = new ObjectName(mbeanPattern);
      Set<ObjectName> beans = JMXUtil.queryObjectNames(mbeanConn, objPattern);
        
      // take the first match only
      for (Iterator iterator = beans.iterator(); iterator.hasNext();)
      {
        // Only the first name the set's iterator yields is kept; when several names match, which
        // one that is depends on the set's iteration order.
        ObjectName next = (ObjectName)iterator.next();
        objName = next;
        break;
      }

      if (s_log_English.isFineEnabled())
      {
        
        if (null == objName)
        {
          String msg =  "Did not find ObjectName for pattern " + objPattern;
          s_log_English.fine(msg);
        }
        else
        {
          String msg =  "Found ObjectName " + objName.getCanonicalName();
          s_log_English.finest(msg);
        }
      }
    }
    catch( Exception e )
    {
         LocalizedMessage sumMsg = new LocalizedMessage(GOP_BUNDLE, GET_GOP_OBJECTNAME_EXCEPTION);
         throw new EMSystemException(MessageType.ERROR, sumMsg, null, e);            
    }

    // Reached when the query succeeded but matched nothing; unlike the wrapped case, no cause is
    // attached.
    if (null == objName )
    {
      LocalizedMessage sumMsg = new LocalizedMessage(GOP_BUNDLE, GET_GOP_OBJECTNAME_EXCEPTION);
      throw new EMSystemException(MessageType.ERROR, sumMsg, null);                  
    }

    return objName;
  }  

	/**
	 * Only a Float value is converted, and its long part is taken as milliseconds since the epoch,
	 * so 1000.0f gives one second past it; Long or Double values yield null.
	 */
	final static Date dateFromMetricRows(List<Map<String, Object>> metricRows, String column)
	{
	 Date answer = null;
	 if (metricRows != null && metricRows.size() > 0)
	  {
	    Map<String, Object> metricRow = metricRows.get(0);
	    Object value = metricRow.get(column);
	    if (value instanceof Float)
	    { 
	      long upSinceLong = ((Float)value).longValue();
	      answer = new Date(upSinceLong);
	    }
	  }
	    
		return answer;
	}

	
	final static Integer integerFromMetricRows(List<Map<String, Object>> metricRows, String columnName )
	{
    Integer answer = null;
    if (metricRows != null && metricRows.size() > 0)
    {
      Map<String, Object> metricRow = metricRows.get(0);
      Object value = metricRow.get(columnName);
      if (value instanceof Number)
      {
        // Any Number is narrowed by intValue, so 42.9 becomes 42.
        answer = new Integer(((Number)value).intValue());
      }
    }
	    
		return answer;
	}

	
	final static String stringFromMetricRows(List<Map<String, Object>> metricRows, String columnName)
	{
    String answer = null;
    if (metricRows != null && metricRows.size() > 0)
    {
      Map<String, Object> metricRow = metricRows.get(0);
      Object value = metricRow.get(columnName);
      // No conversion is done, so a non-String value, including a number, yields null.
      if (value instanceof String)
      {
        answer = (String)value;
      }
    }
	    
		return answer;
	}

}
