package oracle.sysman.emgc.provision.impl.component.spi;

import java.util.Locale;

import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.NetworkConfiguration;
import oracle.sysman.emgc.provision.component.spi.ValueGenerator;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorManager;
import oracle.sysman.emgc.provision.component.spi.ValueGeneratorMetadata;

import org.apache.log4j.Category;

/**
 * Exposes each network configuration from the admin manager as a value generator, keyed by the
 * string form of its URN. Every lookup fetches a fresh admin manager and the full configuration
 * list, so nothing is cached between calls.
 */
@Deprecated
public class NetConfigValueGeneratorMgrImpl
  implements ValueGeneratorManager
{
  private static final AdminManagerFactory ADMIN_FACTORY =
    AdminManagerFactory.getInstance();              // The factory for Admin Mgr's

    /*
      Return an array of ID's of generators available now -- in reality, all the
      NetConfigurations from the admin manager.
     */
  public String[] getGeneratorIds()
  {
    // Stays null on every failure path, so callers cannot tell "no admin manager" apart from
    // "lookup failed"; an empty array means there are no configurations.
    String[] ids = null;                            // Our return.  Just the URNs.
    try
    {
      AdminManager mgr = null;
      try
      {
        mgr = ADMIN_FACTORY.getAdminManager();
      }
      catch (AdminException e)
      {
        // A failure to obtain the admin manager is logged and turned into a null return rather
        // than propagated.
        s_log.error("NetConfigValueGeneratorMgrImpl.getGeneratorIds : AdminException while trying to get AdminManager");
        return null;
      }
      if (null == mgr)
      {
        s_log.error("NetConfigValueGeneratorMgrImpl.getGeneratorIds : Null returned while trying to get AdminManager");
        return null;
      }
      // The ids are in the same order as this array, so two calls agree only if the admin manager
      // returns the same order.
      NetworkConfiguration[] netConfigs = mgr.getNetworkConfigurations();    // Get all the network configurations
      ids = new String[netConfigs.length];              // We'll return all of them

      for (int i = 0; i < netConfigs.length; i++)   // For each
        ids[i] = netConfigs[i].getUrn().toString(); // Just the URN
    }
    catch (Exception e)
    {
      // Any runtime failure, such as a configuration with a null URN, yields null for the whole
      // call rather than a partial array.
      s_log.error("NetConfigValueGeneratorMgrImpl.getGeneratorIds : Some exception has ocurred");
      return null;
    }
    return ids;
  }   // getGeneratorIds()

    /*
      Return the "pretty" version of the name of a NetConfiguration, given its URN.
     */
  public String getGeneratorDisplayName(String id, Locale locale)
  {
    // Stays null when no configuration's URN matches the id, including when the id is null.
    String displayName = null;                      // The return for this method
    try
    {
      AdminManager mgr = null;
      try
      {
        mgr = ADMIN_FACTORY.getAdminManager();
      }
      catch (AdminException e)
      {
        s_log.error("NetConfigValueGeneratorMgrImpl.getGeneratorDisplayName : AdminException while trying to get AdminManager");
        return null;
      }
      if (null == mgr)
      {
        s_log.error("NetConfigValueGeneratorMgrImpl.getGeneratorDisplayName : Null returned while trying to get AdminManager");
        return null;
      }
      NetworkConfiguration[] netConfigs = mgr.getNetworkConfigurations();    // Get all the network configurations
      for (int i = 0; i < netConfigs.length; i++)   // And through them all
      {
        // Compares the string form of the URN, so the id must be exactly what getGeneratorIds
        // produced; the first match wins if URNs repeat.
        if (netConfigs[i].getUrn().toString().equals(id))   // Is this the one?
        {
          displayName = netConfigs[i].getName();    // Set the return value to the display name
            break;                                  // Don't bother looking through the rest
        }
      }                                             // For
    }                                               // Try
    catch (Exception e)
    {
      // Errors are collapsed into a null return, the same as "not found".
      s_log.error("NetConfigValueGeneratorMgrImpl.getGeneratorDisplayName : Some exception has ocurred");
      return null;
    }                                               // Try
    return displayName;
  }   // getGeneratorDisplayName()

    /*
      Return the NetworkConfiguration object specified, given its URN.
     */
  public ValueGenerator getValueGenerator(String id)
  {
    // The network configuration itself is returned as the generator; null means no match or a
    // failure.
    ValueGenerator networkValueGenerator = null;    // The return for this method.
    try
    {
      AdminManager mgr = null;
      try
      {
        mgr = ADMIN_FACTORY.getAdminManager();
      }
      catch (AdminException e)
      {
        s_log.error("NetConfigValueGeneratorMgrImpl.getValueGenerator : AdminException while trying to get AdminManager");
        return null;
      }
      if (null == mgr)
      {
        s_log.error("NetConfigValueGeneratorMgrImpl.getValueGenerator : Null returned while trying to get AdminManager");
        return null;
      }
      NetworkConfiguration[] netConfigs = mgr.getNetworkConfigurations();    // Get all the network configurations
      for (int i = 0; i < netConfigs.length; i++)   // For each
      {
        // Uses the same URN-string match as getGeneratorDisplayName, so an id that yields a
        // display name also yields a generator.
        if (netConfigs[i].getUrn().toString().equals(id))   // Is this the one?
        {
          networkValueGenerator = netConfigs[i];    // Yes, remember it and
          break;                                    // get out of here
        }                                           // if
      }                                             // for
    }                                               // try
    catch (Exception e)
    {
      s_log.error("NetConfigValueGeneratorMgrImpl.getValueGenerator : Some exception has ocurred");
      return null;
    }
    return networkValueGenerator;
  }                                                 // getValueGenerator()

    /*
      Get the Metadata for this thing.
     */
  public ValueGeneratorMetadata getValueGeneratorMetadata()
  {
    ValueGeneratorMetadata netConfigMetadata = null;  // The return for this method
    // A new metadata object is built on every call; callers must not rely on getting the same
    // instance back.
    netConfigMetadata = new NetConfigValueGeneratorMetadataImpl();   // Make ourself a metadata object
    return netConfigMetadata;                       // And return it
  }                                                 // getValueGeneratorMetadata()

  private static final Category s_log =
    Category.getInstance("em.linux_provision");
}   // NetConfigValueGeneratorMgrImpl
