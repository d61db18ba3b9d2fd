/*
 * Reads a domain's home URL from a topology MBean over a JMX connection, and formats a name as an
 * HTML link. getDomainEMUrl invokes getDeployedDomainInfo for the domain.
 * getCompositeDataAttributeValue then scans the returned table rows, each a key/value pair, for
 * the "EmHomeUrl" entry. Failures are logged and an empty string is returned.
 */
package oracle.sysman.emfa.model.util;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;

import oracle.sysman.emSDK.util.logging.Logger;

public class TaxonomyMBeanUtil  
{
  public static final String BEAN_NAME = "pageFlowScope.TaxonomyMBeanUtil";
  private static Logger s_log = Logger.getLogger(TaxonomyMBeanUtil.class);

  public static String getDomainEMUrl(MBeanServerConnection conn, 
                                      ObjectName topologyMBeanName, 
                                      String domainName) 
  {
    String domainEMUrl = "";
    try
    {
      TabularData domainInfo = 
          (TabularData)conn.invoke(topologyMBeanName, 
                                          "getDeployedDomainInfo", new Object[] { domainName }, 
                                          new String[] { String.class.getName() });

      // A null table, or JMX errors caught below, leave the result as the empty string set above.
      if (domainInfo != null)
      {
        Collection values = domainInfo.values();
        domainEMUrl = getCompositeDataAttributeValue(values, "EmHomeUrl");
      }
    }
    catch (InstanceNotFoundException e1)
    {
      s_log.severe("Error getting domain info", e1);
    }
    catch (MBeanException e2)
    {
      s_log.severe("Error getting domain info", e2);
    }
    catch (IOException e3)
    {
      s_log.severe("Error getting domain info", e3);

    }
    catch (ReflectionException e4)
    {
      s_log.severe("Error getting domain info", e4);
    }
       return domainEMUrl;
  }


  /**
   * Scans the rows in order and returns the value of the first row whose "key" item equals
   * attribute. It returns an empty string when no row matches. Each element must be a
   * CompositeDataSupport with String "key" and "value" items, and "key" must not be null.
   */
  public static String getCompositeDataAttributeValue(Collection  values, String attribute) 
  {
    String attrValue = ""; 
    Iterator i = values.iterator();
    while (i.hasNext())
    {
      // Get the each row containing key-value pair
      CompositeDataSupport m = (CompositeDataSupport) i.next();
      String key = (String) m.get("key");
      String value = (String) m.get("value");
      if (key.equals(attribute))
      {
        attrValue = value;
        break;
      }
    }
    return attrValue;
  }

  public static String getFormattedUrlString(String name, String url)
  {
     // Builds a link that opens in a new browsing context. Only a null url gives the plain name.
     if (url != null)
     {
       return "<a target=\"_blank\" href="+url+ ">"+ name+ "</a>";
     }
     else
     {
       return name;
     }
  }

}
