/*
 * Holds the static helpers that talk to the management agent and the repository.
 * getDiscoveryCategory turns a DiscoveryInputOTD into a discovery category whose environment
 * variables carry the admin and agent settings. discoverAgentMonTargets sends that category to the
 * agent at the input's URL and returns whatever targets the agent reports. toManageableEntity
 * converts one discovered target into an entity, keeping only properties that have a value. The
 * two save methods write entities and associations through EntityManager and AssociationManager on
 * the caller's connection, and none of these helpers calls commit.
 */
package oracle.sysman.fmw.lbr.model.otd;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;

public class DiscoveryHelperOTD {
    private final static Logger s_LOGGER = Logger.getLogger(DiscoveryHelperOTD.class);
    
    /**
     * Builds a category named pDiscoverCat with plugin id "oracle.sysman.emas" and eight
     * environment variables taken from the input.
     */
    private static DiscoveryCategory getDiscoveryCategory(
        String pDiscoverCat, DiscoveryInputOTD  pDiscoveryIn)
        throws Exception {
        
        DiscoveryCategory lDiscCat = new DiscoveryCategory(pDiscoverCat);
        lDiscCat.setPluginId("oracle.sysman.emas");
        
        EnvVariable envHost = new EnvVariable("ADMIN_HOST",pDiscoveryIn.getAdminHost());
        // Appending "" turns a null port into the text "null" rather than passing null.
        EnvVariable envPort = new EnvVariable("ADMIN_PORT",pDiscoveryIn.getAdminPort()+"");
        EnvVariable envBinhome = new EnvVariable("ORACLE_HOME",pDiscoveryIn.getHomeDir());
        EnvVariable envUser = new EnvVariable("ADMIN_USER", pDiscoveryIn.getUser(), true);
        EnvVariable envPasswd = new EnvVariable("ADMIN_PWD", pDiscoveryIn.getPassword(), true);
        EnvVariable agentURL = new EnvVariable("AGENT_URL",pDiscoveryIn.getAgentURL()); 
        EnvVariable prefix = new EnvVariable("PREFIX", pDiscoveryIn.getPrefix()); 
        EnvVariable snmpPort = new EnvVariable("SNMP_PORT", pDiscoveryIn.getSnmpPort()); 

        lDiscCat.addEnvVariable(envHost);
        lDiscCat.addEnvVariable(envPort);
        lDiscCat.addEnvVariable(envBinhome);
        lDiscCat.addEnvVariable(envUser);
        lDiscCat.addEnvVariable(envPasswd);
        lDiscCat.addEnvVariable(agentURL);
        lDiscCat.addEnvVariable(prefix);
        lDiscCat.addEnvVariable(snmpPort);
        
        return lDiscCat;
    }

    /**
     * Returns a new vector filled by the agent with discovered targets, while warnings go into
     * pDiscoveryWarnings. A null client ends in an Exception after the log line.
     */
    public static Vector discoverAgentMonTargets
           (DiscoveryInputOTD pDiscoveryIn, Vector pDiscoveryWarnings, String pDiscoverCat)
        throws CommException, Exception {
        
        Vector lDiscoveryCategories = new Vector();
        
        lDiscoveryCategories.add(getDiscoveryCategory(pDiscoverCat, pDiscoveryIn));
        
        // The trace line shows host, port, agent URL, prefix and SNMP port; the user and password
        // are not included.
        if( s_LOGGER.isFinestEnabled() ) {
            s_LOGGER.finest("Discover Agent Monitored Targets: DiscoveryInput\n"+pDiscoveryIn.getAdminHost() +","+
                                pDiscoveryIn.getAdminPort() +","+ 
                                pDiscoveryIn.getAgentURL()+","+
                                pDiscoveryIn.getPrefix() +","+
                                pDiscoveryIn.getSnmpPort());
        }
        
        // discoverTargetsNow is the only code that fills this vector, and the vector is returned
        // even when it stays empty.
        Vector lAgentMonTargets = new Vector();
        
        EMDClient m_emdClientForDisco =
            EMDClient.createRemoteEMDClient(pDiscoveryIn.getAgentURL());
        if( m_emdClientForDisco != null ) {
            if( s_LOGGER.isFinestEnabled() ) {
                s_LOGGER.finest("Discover Agent Monitored Targets: EMDClient obtained");
            }
        }
        else if( s_LOGGER.isFinestEnabled() ) {
            s_LOGGER.finest("Discover Agent Monitored Targets: Failed to obtain EMDClient");
        }
        if( m_emdClientForDisco == null ) {
            throw new Exception("Discover Agent Monitored Targets: Failed to obtain EMDClient");
        }
        
        // The caller's warnings vector receives the warnings from this same call.
        m_emdClientForDisco.discoverTargetsNow(lAgentMonTargets,pDiscoveryWarnings,
             lDiscoveryCategories,true);
        if( s_LOGGER.isFinestEnabled() ) {
                s_LOGGER.finest("Discover Agent Monitored Targets: Completed discovery");
        }
        return lAgentMonTargets;
     
     }
     
 /**
  * Copies the type and name, and copies the display name only when it is non-empty. The agent and
  * host are set even when they are null, which is the case for clusters' host. Properties with a
  * null value are dropped, and a property with a null type is given type "INSTANCE". For example,
  * three properties, one of them with a null value, yield an array of two.
  */
 public static ManageableEntity toManageableEntity(
        TargetInstance pTarget, String pEMDURL, String pHost) {
        ManageableEntity lME = new ManageableEntity(pTarget.getType(), pTarget.getName());

        if ((pTarget.getDisplayName() != null) && (pTarget.getDisplayName().length() >
             0)) {
            lME.setDisplayName(pTarget.getDisplayName());
        }
        lME.setAgent(pEMDURL);
        lME.setHostName(pHost);
        TargetProperties lProps = pTarget.getProperties();
        List<TargetProperty> lPropList = new ArrayList<TargetProperty>();
        Enumeration lPropItr = lProps.elements();
        while (lPropItr.hasMoreElements()) {
            TargetProperty tgtProp = (TargetProperty) lPropItr.nextElement();
            String tgtPropValue = tgtProp.getValue();
            if (tgtPropValue == null)
            {
              /* value is null... ignore and proceed to next */
              continue;
            } else {
              String propType = tgtProp.getType();
              if (propType == null)
              {
                // This sets the type on the discovered target's own property object, not on a copy
                // made here.
                tgtProp.setType("INSTANCE");
              }
              lPropList.add(tgtProp);
            }
        }
        TargetProperty[] lPropsArray = new TargetProperty[lPropList.size()];
        lPropList.toArray(lPropsArray);
        lME.setProperties(lPropsArray);
        return lME;
    }

    /**
     * Copies the list into an array in iteration order and creates all entities in one
     * createEntities call. Each of the three declared exception types is logged with its message
     * and rethrown unchanged.
     */
    public static void saveTargetViaEntityManager(
        List<ManageableEntity> p_mEntities, Connection conn) 
        throws EntityException, SQLException, EMPluginDeploymentException {
        try {
        EntityManager lEntityMgr = EntityManager.instance();
        ManageableEntity[] lMEntityArr = new ManageableEntity[p_mEntities.size()];
        int i=0;
        for(ManageableEntity me : p_mEntities) {
            lMEntityArr[i++] = me;
        }
        if( s_LOGGER.isFinestEnabled() ) {
            s_LOGGER.finest("Saving Targets: started");
        }
        lEntityMgr.createEntities(conn, lMEntityArr,true);
	      if( s_LOGGER.isFinestEnabled() ) {
            s_LOGGER.finest("Saving Targets: completed");
        }
        } catch (EntityException entEx) {
              s_LOGGER.severe("Saving Targets: failed \n" + entEx.getMessage());
              throw entEx;
        }
        catch (SQLException sqlEx) {
              s_LOGGER.severe("Saving Targets: failed \n" + sqlEx.getMessage());
              throw sqlEx;
        }
        catch (EMPluginDeploymentException ex) {
              s_LOGGER.severe("Plugin deployment failed \n"+ ex.getMessage());
              throw ex;
        }
    }

    /**
     * Saves links of type assocType from src to each element of dest on the given connection.
     * Every element of dest must be a ManageableEntity, or toArray throws ArrayStoreException.
     */
    public static void saveAssociations
    (Connection conn, ManageableEntity src, ArrayList dest, String assocType)
      throws AssociationException, SQLException {
      ManageableEntity[] destMEArr = new ManageableEntity[dest.size()];
      dest.toArray(destMEArr);
      AssociationManager mgr = 
                         AssociationManager.instance();
      mgr.saveAssocInstances(conn, assocType, src, destMEArr, null);
    }
}
