/*
 * Finds which configured manager knows about a given managed server or target, and also supplies
 * the request locale and a config path. getManagerMap4Server reads the manager rows through
 * DbUtil. For each manager it refreshes the shared OcammManagersImpl context, gets the manager's
 * remote service and runs a metric query over it. It then scans the returned rows for an admin
 * host and port that match the input. getManager4Server keeps only the matched properties from
 * that map. getManager4Target first resolves a target's farm and its admin-server member, then
 * delegates to getManager4Server. getADPManager makes no remote call and matches the manager's own
 * host and RMI port.
 */
package oracle.sysman.ocamm;

import com.acsera.admin.QueryRequestResponse;
import com.acsera.dataprovider.ResultData;
import com.acsera.service.ServiceData;
import com.acsera.service.ServiceIF;
import com.acsera.util.Util;

import java.io.File;
import java.io.Serializable;
import java.sql.Connection;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.camm.config.OcammManagerProperties;
import oracle.sysman.camm.service.OcammServiceLocator;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

public class ADFUtil implements Serializable
{
	private static final String KEY_MODEL="Model";    
    
    /**
     * Managers are tried in database order, and a manager with no service locator or no remote
     * interface is skipped. The first row whose adminPortID equals port and whose adminHostID
     * equals hostName or hostIP wins. The result holds the keys "adminHostID" and
     * "OcammManagerProperties"; null is returned when no managers are read or nothing matches.
     */
    public static Map getManagerMap4Server(String hostName, String hostIP, int port) throws Throwable
    {
        Map rMap = new HashMap();
        List managers = DbUtil.readOcammManagersFromDB();
        if (managers == null)
        {
            OcammLog.log("debug----", "managers are null");
            return null;
        }
        for (int n=0; n<managers.size(); n++)
        {
            OcammManagerPropertiesImpl mProp = (OcammManagerPropertiesImpl)managers.get(n); 
            String mHost = mProp.getManagerHost();
            int mPort = mProp.getRmiPort();
            ServiceIF service = null;

            OcammManagersImpl cxt = OcammManagersImpl.getInstance();
            // The shared context is refreshed on every pass of the loop, before this manager's
            // locator is looked up.
            cxt.refresh();
            
            OcammServiceLocator cammLoc = cxt.getServiceLocator(mProp);
            if (cammLoc == null)
            {
                OcammLog.log("debug----", "camm service locator is null");
                continue;
            }
            service = cammLoc.getRemoteInterface();
            if (service == null)
                continue;
            long endTime = System.currentTimeMillis();
            // The query window is the last hour. The start time is passed through Util.roundUp
            // with a one-minute (60,000 ms) step before it is sent.
            long startTime = System.currentTimeMillis() - 60 * 60 * 1000; //an hour earlier
            String INFRASTRUCTURE_MODEL_FOR_MANAGEDENTITIES = "Model";
            ServiceData data = new ServiceData(INFRASTRUCTURE_MODEL_FOR_MANAGEDENTITIES);
            QueryRequestResponse req = new QueryRequestResponse();
            // The request object is registered as input 0, which is where the response is read
            // back from the result below.
            data.addInputData(req);
            data.setArgument("InfrastructureID", "Oracle Enterprise Manager");
            data.setArgument("Model",   "InfrastructureModel");
            data.setArgument("Command", "ManagedEntities.MetricQuery");
            data.setArgument("startTime",String.valueOf(Util.roundUp(startTime, 60*1000)));
            data.setArgument("endTime",String.valueOf(endTime));
            
            
            
            data.setArgument("queryName", "EntityQuery.ManagedServers");
            
            ServiceData result = service.executeClientService(data);
            QueryRequestResponse reqResponse = (QueryRequestResponse)result.getInputData(0);
            Map resultMap = reqResponse.getResultMap();
            if (resultMap != null)
            {
                // The "metric" entry holds the rows. Each row's key values line up by index with
                // getKeyColumnNames.
                ResultData metric = (ResultData)resultMap.get("metric");
                // These are declared outside the row loop, so a row without either key column
                // keeps the previous row's value, or null and 0 for the first row.
                String adminHostID=null;
                int adminPort=0;
                for (int i=0; i<metric.rowCount(); i++)
                {
                    String[] keys = metric.getRowKeys(i);
                    String[] keyNames = metric.getKeyColumnNames();
                    for (int j=0; j<keys.length;j++)
                    {
                        if (keyNames[j].equalsIgnoreCase("adminHostID"))
                            adminHostID = keys[j];
                        
                        if (keyNames[j].equalsIgnoreCase("adminPortID"))
                            adminPort = Integer.parseInt(keys[j]);;
                    }
                    OcammLog.log("debug----", " adminHostID=" + adminHostID + " serverPort= " + adminPort + " params sent: host:"+hostIP + " hostname:" + hostName);
                    
                    // The port must match exactly, while the host may equal either the name or the
                    // IP, ignoring case. For example, a row with "HOST1" and 7001 matches hostName
                    // "host1" with port 7001.
                    if ((adminPort == port) &&
                        (adminHostID.equalsIgnoreCase(hostName) ||
                        adminHostID.equalsIgnoreCase(hostIP)))
                    {
                        OcammLog.log("debug---  serverHost found : ", adminHostID);
                        rMap.put("adminHostID", adminHostID);
                        rMap.put("OcammManagerProperties", mProp);
                        return rMap;
                    }
                }
            }
        }
    
        return null;
    }

    //return the manager with the given hostname and port
    public static OcammManagerProperties getADPManager(String hostName, String hostIP, int port) throws Throwable
    {
        // hostIP is never consulted here. Only the manager's host, compared case-insensitively
        // with hostName, and its RMI port decide the match. The first match in database order is
        // returned, or null.
        List managers = DbUtil.readOcammManagersFromDB();
        if (managers == null)
            return null;
        
        for (int n=0; n<managers.size(); n++)
        {
            OcammManagerPropertiesImpl mProp = (OcammManagerPropertiesImpl)managers.get(n); 
            String mHost = mProp.getManagerHost();
            int mPort = mProp.getRmiPort();
            if (mHost.equalsIgnoreCase(hostName) &&
                port == mPort)
               return mProp; 
        }
        
        return null;
    }
    
    
    //returns the manager who knows about the managed server(hostName/hostIP,port)
    public static OcammManagerProperties getManager4Server(String hostName, String hostIP, int port) throws Throwable
    {
        // Keeps only the properties entry of the map and drops the matched admin host.
        Map map = getManagerMap4Server(hostName, hostIP, port);
        if (map == null)
           return null;
        
        OcammManagerProperties mProp = (OcammManagerProperties)map.get("OcammManagerProperties");
        
        return mProp;
    }
    
    //returns the manager who knows about the managed server for the given target
    public static OcammManagerProperties getManager4Target(String target, String type) throws Throwable
    {
        // The farm's Port property supplies the port, while the ListenAddress and host come from
        // the member marked isAdminServer "YES". The method returns null when there is no
        // associated farm, no admin member with a ListenAddress, or no Port.
        String adminServerHostName = null;
        String adminServerListenPort =null;
        String adminServerListenAddress=null;
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        TargetManager tgtManager = TargetManager.getInstance();
        TargetInstance tgtInstance;
        Collection<TargetInstance> tgtInstances = tgtManager.getAssociatedTargets(target, type, "farm", conn);
        if(!tgtInstances.isEmpty())
        {
            // Only the first associated farm is used.
            tgtInstance = tgtInstances.iterator().next();
            adminServerHostName=tgtInstance.getProperty("MachineName");
            adminServerListenPort=tgtInstance.getProperty("Port");
            // tgtInstances is reused for the farm's members. When an admin member is found, its
            // host replaces the farm's MachineName.
            tgtInstances = tgtManager.getMembers(tgtInstance.getName(), tgtInstance.getType(), conn);
            if(!tgtInstances.isEmpty())
            {
                for (Iterator itr = tgtInstances.iterator(); itr.hasNext();)
                {
                    tgtInstance = (TargetInstance)itr.next();
                    String isAdminServer = tgtInstance.getProperty("isAdminServer");
                    if(isAdminServer!=null && isAdminServer.equals("YES"))
                    {
                        adminServerListenAddress = tgtInstance.getProperty("ListenAddress");
                        adminServerHostName=tgtInstance.getHost();
                        break;
                    }
                }
            }
            if(adminServerListenAddress==null || adminServerListenPort==null)
            {
                return null;
            }
            // NumberFormatException is thrown if Port is not numeric.
            int port = Integer.parseInt(adminServerListenPort);   
            // The ListenAddress goes in as hostName and the host as hostIP. Matching accepts
            // either value, so the order only changes what is logged.
            OcammManagerProperties mgr= getManager4Server(
                adminServerListenAddress, adminServerHostName, port);
            return mgr;
        }
        else
        {
            return null;
        }

    }


    /**
     * Takes the locale of the current JSF request. Any failure, such as there being no current
     * FacesContext, falls back to the JVM default locale.
     */
    public static Locale getCurrentLocale()
    {
         try{
             HttpServletRequest req = (HttpServletRequest)FacesContext.getCurrentInstance().getExternalContext().getRequest();
             Locale locale = req.getLocale();
             return locale;
         } catch (Throwable th)
         {
            OcammLog.log("Util", "getCurrentLocale failed");
            return Locale.getDefault();
         }
      }


    /**
     * Overwritten on every call to getConfigClassPath.
     */
    private static String configClassPath;
    public static String getConfigClassPath()
    {
        try{
            String oracle_home = System.getProperty("ORACLE_HOME", null);
            // An unset ORACLE_HOME property makes the path start with "null". With
            // ORACLE_HOME=/u01/home on Unix the result is "/u01/home/sysman/config/". The last
            // segment always ends with a forward slash.
            String path = oracle_home+File.separator+"sysman"+File.separator+"config/";
            configClassPath = path;
            OcammLog.log(" Config class path:",  configClassPath);
        } catch (Throwable t) {}
        return configClassPath;
    }



}
