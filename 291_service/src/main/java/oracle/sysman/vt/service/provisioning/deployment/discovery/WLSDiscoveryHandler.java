/*
 * Runs target discovery through a discovery class loaded by name and turns the results into
 * ManageableEntity objects. discover builds the discovery object from host, port, credentials,
 * farm prefix, emdUrl and connection. It turns off discovery of down servers, runs discovery and
 * reads back all targets. rediscover first resolves a target of the given type for an assembly
 * instance, either directly or through an associated farm. It then builds the discovery object
 * from that target and reads back only the new targets. Both methods find the discovery methods by
 * name with reflection, keep only results assignable to MWTargetNodeDisc, and wrap failures in
 * VirtualizationException.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

public class WLSDiscoveryHandler
{
  public WLSDiscoveryHandler()
  {
  }

  /**
   * Returns null when the discovery object gives no target list, and otherwise a list that may be
   * empty. Lookup failures and invocation failures raise VirtualizationExceptions with different
   * messages.
   */
  public List<ManageableEntity> discover(String adminHost, String port, String username, String password, String farmPrefix, String emdUrl, OracleConnection conn) throws Exception
  {
    String className = "oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.WLDiscovery";
    String method = "discoverAndSaveTargets";
    String getAllTargetsMethodName = "getAllTargets";
    String setDiscoverDownServersMethodName = "setDiscoverDownServers";

    Class cls = null;
    Method meth = null;
    Method getAllTargetsMethod = null;
    Method setDiscoverDownServersMethod = null;
    Constructor constructor = null;
    List<ManageableEntity> meList = null;

    try
    {
      cls = Class.forName(className);
      Method meths[] = cls.getMethods();
      if (meths != null)
      {
        // Keeps the last discoverAndSaveTargets seen unless one with no parameters turns up, which
        // ends the search. It is invoked below with no arguments, so the chosen overload must take
        // none.
        for (int i = 0; i < meths.length; i++)
        {
          if (meths[i].getName().equals(method))
          {
            meth = meths[i];
            if (meth.getParameterTypes().length == 0)
            {
              break;
            }
          }
        }
        // Takes the first method with this name; overloads are not told apart.
        for (int i = 0; i < meths.length; i++)
        {
          if (meths[i].getName().equals(getAllTargetsMethodName))
          {
            getAllTargetsMethod = meths[i];
            break;
          }
        }
        for (int i = 0; i < meths.length; i++)
        {
          if (meths[i].getName().equals(setDiscoverDownServersMethodName))
          {
            setDiscoverDownServersMethod = meths[i];
            break;
          }
        }
      }

      // Discovery constructor takes six strings and the connection
      constructor = cls.getConstructor(String.class, String.class, String.class, String.class, String.class, String.class, OracleConnection.class);

    }
    catch (Exception e)
    {
      // Also reached when the class or the seven-argument constructor cannot be found, since all
      // three lookups share this handler.
      throw new VirtualizationException("Unable to find method" + method + " for class " + className, e);
    }
    try
    {
      // Arguments are passed in the constructor's order: host, port, username, password, farm
      // prefix, emdUrl, connection.
      Object obj = constructor.newInstance(adminHost, port, username, password, farmPrefix, emdUrl, conn);
      //setDiscoverDownServers to false
      setDiscoverDownServersMethod.invoke(obj, Boolean.FALSE);
      // Runs after the down-server flag is set. getAllTargets is then read from this same object.
      meth.invoke(obj);
      //Fetch all discovered targets from sdk
      Object allTargets = getAllTargetsMethod.invoke(obj);

      if (allTargets != null)
      {
        meList = new ArrayList<ManageableEntity>();
        // Unchecked cast. Elements of other classes are skipped by the check below rather than
        // rejected.
        List<Object> listOfFmwTargets = (List<Object>) allTargets;
        for (Object fmwTarget : listOfFmwTargets)
        {

          Class cls1 = fmwTarget.getClass();
          // Loaded again for each element, and a failure to load it fails the whole call.
          Class mwTargetNodeDiscClass = Class.forName("oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc");
          if (mwTargetNodeDiscClass.isAssignableFrom(cls1))
          {
            //get name and type of discovered target
            String targetName = (String) cls1.getMethod("getTargetName", null).invoke(fmwTarget, null);
            String targetType = (String) cls1.getMethod("getTargetType", null).invoke(fmwTarget, null);
            // The constructor takes the type first, then the name.
            ManageableEntity m = new ManageableEntity(targetType, targetName);
            meList.add(m);
          }

        }
      }
    }
    catch (Exception e)
    {
      throw new VirtualizationException("Error while invoking the discovery routine. Check error logs for details.", e);
    }


    return meList;

  }

  /**
   * Returns null when the discovery object gives no new-target list. Throws
   * VirtualizationException when no target of targetType can be resolved for targetName.
   */
  public List<ManageableEntity> rediscover(String targetName, String targetType, OracleConnection conn) throws Exception
  {
    String className = "oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.WLDiscovery";
    String method = "discoverAndSaveTargets";
    String getNewTargetsMethodName = "getNewTargets";

    Class cls = null;
    Method meth = null;
    Method getNewTargetsMethod = null;
    Constructor constructor = null;
    List<ManageableEntity> meList = null;

    try
    {
      cls = Class.forName(className);
      Method meths[] = cls.getMethods();
      if (meths != null)
      {
        // Uses the same overload rule as discover: a zero-parameter discoverAndSaveTargets stops
        // the search.
        for (int i = 0; i < meths.length; i++)
        {
          if (meths[i].getName().equals(method))
          {
            meth = meths[i];
            if (meth.getParameterTypes().length == 0)
            {
              break;
            }
          }
        }
        for (int i = 0; i < meths.length; i++)
        {
          if (meths[i].getName().equals(getNewTargetsMethodName))
          {
            getNewTargetsMethod = meths[i];
            break;
          }
        }
      }

      // Rediscovery constructor takes target name, target type and the connection
      constructor = cls.getConstructor(String.class, String.class, OracleConnection.class);

    }
    catch (Exception e)
    {
      throw new VirtualizationException("Unable to find method" + method + " for class " + className, e);
    }

    // Resolve the weblogic target for targetName from the discovered targets,
    // either directly or through its farm.
    List discoveredTargets;
    // Fetches targets related to targetName as an oracle_assembly_instance. The loop below takes
    // the first entry that has targetType or is an oracle_ias_farm.
    discoveredTargets = VtServiceUtil.getDiscoverTargetInfo(targetName, "oracle_assembly_instance", conn);
    String wlsType = targetType;
    String wlsTarget = null;
    String farm_type = "oracle_ias_farm";
    String farm_target = null;    
    if (discoveredTargets != null)
    {
      Iterator iterator = discoveredTargets.iterator();
      while (iterator.hasNext())
      {
        ManageableEntity m = (ManageableEntity) iterator.next();
        if ((m.getType() != null) && (m.getType().equals(wlsType)))
        {
          wlsTarget = m.getName();
          break;
        }
        else if ((m.getType() != null) && (m.getType().equals(farm_type)))
        {
          // Look up the weblogic target associated with the farm
          farm_target = m.getName();
          // Uses the first associated target of targetType for the farm. The loop stops here even
          // if that entry is null.
          String assocInfo[] = VtServiceUtil.getAssociatedTarget(farm_target, farm_type,targetType, conn);
          wlsTarget = assocInfo[0];
          break;
        }
      }
    }

    // Also reached when the list is null or holds neither a matching target nor a farm.
    if (wlsTarget == null)
    {
      throw new VirtualizationException("Unable to find the weblogic target for rediscovery.");
    }


    try
    {
      // Built from the resolved target name, not the assembly instance name passed in.
      Object obj = constructor.newInstance(wlsTarget, targetType, conn);            
      meth.invoke(obj);

      //Fetch all newly discovered targets from sdk
      Object newTargets = getNewTargetsMethod.invoke(obj);

      // Only elements assignable to MWTargetNodeDisc become ManageableEntity entries, with the
      // type first and the name second.
      if (newTargets != null)
      {
        meList = new ArrayList<ManageableEntity>();
        List<Object> listOfFmwTargets = (List<Object>) newTargets;
        for (Object fmwTarget : listOfFmwTargets)
        {

          Class cls1 = fmwTarget.getClass();
          Class mwTargetNodeDiscClass = Class.forName("oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc");
          if (mwTargetNodeDiscClass.isAssignableFrom(cls1))
          {
            //get name and type of discovered target
            String tgtName = (String) cls1.getMethod("getTargetName", null).invoke(fmwTarget, null);
            String tgtType = (String) cls1.getMethod("getTargetType", null).invoke(fmwTarget, null);
            ManageableEntity m = new ManageableEntity(tgtType, tgtName);
            meList.add(m);
          }

        }
      }
    }
    catch (Exception e)
    {
      throw new VirtualizationException("Error while invoking the rediscover routine. Check error logs for details.", e);
    }

    return meList;
  }
}
