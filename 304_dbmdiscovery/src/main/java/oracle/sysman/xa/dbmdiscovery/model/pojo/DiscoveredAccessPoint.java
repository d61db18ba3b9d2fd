/*
 * Builds an access-point target and registers it under a parent entity in the repository. The
 * constructor records the parent's type and name. prepareME fills the target's manageable entity
 * with its display name, time zone and agent, keeps only properties with non-empty values, and
 * links the parent, which gets the same agent URL. createManageableEntity then creates the entity
 * through EntityManager unless the target already exists or isExistsAccessPoint finds matching
 * access points in the repository. On failure, the master flag decides whether an ERROR or a WARN
 * message is produced.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;

import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.StopWatch;

public class DiscoveredAccessPoint extends DiscoveredSimpleTarget
{   
    /**
     * Built in the constructor from the parent type and name; setParentEntity replaces it and
     * relinks the manageable entity at the same time.
     */
    protected ManageableEntity m_parentEntity = null;
    
    /**
     * When non-null, this is bound as the parent target name in GET_ACCESS_POINTS_SQL instead of
     * the parent entity's own name.
     */
    protected String m_resolvedParentName = null;
    
    protected DiscoveredMAPTarget m_parentMAPTarget= null;
    
    /**
     * Decides the severity of the creation-failure message: ERROR when true, WARN when false.
     */
    protected boolean m_isMaster = false;
    
    /**
     * Binds are parent target type, parent target name and access-point type, in that order; the
     * third selected column (emd_url) is compared with the monitoring agent URL.
     */
    protected static final String GET_ACCESS_POINTS_SQL =
      "SELECT ap.target_name as ap_name, ap.target_type as ap_type, ap.emd_url as url FROM mgmt_targets m, "
      + "gc_access_points ap WHERE m.target_guid=ap.parent_target_guid and m.target_type = ? and "
      + "m.target_name = ? and ap.target_type = ? "; 
    
    private static final Logger m_log = Logger.getLogger(DiscoveredAccessPoint.class);
    
    public DiscoveredAccessPoint(String output, TargetInstance inst, String parentType, String parentName, Locale locale)
    {
        super(output, inst, locale);
        m_parentEntity = new ManageableEntity(parentType, parentName);
    }
 
    @Override
    public void prepareME()
    {
        TargetInstance ti = getTargetInst();
        ManageableEntity me = getManageableEntity();
        me.setDisplayName(getTargetName());
        me.setTimeZone(ti.getTZRegion());
        
        // moving only non-null target properties            
        TargetProperties props = ti.getProperties();
        
        // Each property whose value is null or empty is dropped, and each kept one is rebuilt with
        // "INSTANCE" as its third argument; for values "a", "" and null, the array holds one
        // property.
        ArrayList<TargetProperty> newProps = new ArrayList<TargetProperty>(0);
        
        for(Enumeration els=props.elements(); els.hasMoreElements(); )
        {
            TargetProperty oldProp = (TargetProperty)els.nextElement();
            
            if(oldProp.getValue()!=null && !oldProp.getValue().equals(""))
            {   
                TargetProperty prop = new TargetProperty(oldProp.getName(), oldProp.getValue(), "INSTANCE");
                newProps.add(prop);    
            }
        }
        
        // setProperties takes an array, so the kept properties are copied into one of exactly the
        // kept size.
        TargetProperty[] newPropArray = new TargetProperty[newProps.size()];
        
        for(int idx=0;idx<newProps.size(); idx++)
        {
            newPropArray[idx] = newProps.get(idx);
        }
        
        me.setProperties(newPropArray);
        me.setAgent(getMonitoringAgentUrl());
        // set parent
        getManageableEntity().setParentEntity(m_parentEntity);
        m_parentEntity.setAgent(getMonitoringAgentUrl());
    }
    
    /**
     * Creates the access point target unless it already exists.
     * @param repConn repository connection
     */
    @Override
    protected boolean createManageableEntity(EMConnection repConn)
    {
        // Stays false only when createEntities throws; creating the entity and skipping creation
        // both return true.
        boolean isCreatedSuc = false;        
        // do not create access points in rediscovery, only in discovery
        if(!isExistingTarget() && !isExistsAccessPoint(repConn))
        {
            StopWatch timer = new StopWatch();
            
            try
            {
                EntityManager mgr = EntityManager.instance();
            
                ManageableEntity[] mes = {m_manageableEntity};
                // Timing covers only the createEntities call and the success message that follows.
                timer.start();
                m_log.fine("DBM_DISC_13C: Calling createEntities API for target " + getTargetName());            
                mgr.createEntities(repConn, mes, true);                
                constructSuccess("TARGET_CREATION_STATUS_AP", DbmDiscoveryMessage.MessageType.INFO, getTargetName(), getMonitoringAgentUrl());
                isCreatedSuc = true;
            }
            catch (Exception ex)
            {
                // If target management failed, create message
                if(m_isMaster)
                    constructFailed("TARGET_CREATION_STATUS_AP", ex, DbmDiscoveryMessage.MessageType.ERROR, getTargetName(), getMonitoringAgentUrl());
                else
                    constructFailed("TARGET_CREATION_STATUS_AP", ex, DbmDiscoveryMessage.MessageType.WARN, getTargetName(), getMonitoringAgentUrl());
            }            
            // Reached after both success and failure, so the elapsed time is logged either way.
            timer.stop();
            m_log.fine("DBM_DISC_13C: createEntities API for target " + getTargetName() + " finished in " + timer.elapsedTimeMillis());
        }
        else
        {
            m_log.fine("Found access points of type " + getTargetType() + " for target " + 
                    getParentEntity().getName() + ". Skipping access point creation");
            isCreatedSuc = true;
        }
        
        return isCreatedSuc;
    }

    /**
     * Check if access points exist for the given target.
     * @param repConnection repository connection
     * @return exist or no
     */
    public boolean isExistsAccessPoint(EMConnection repConnection)
    {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        
        try
        {
            stmt = repConnection.prepareStatement(DiscoveredAccessPoint.GET_ACCESS_POINTS_SQL);
            stmt.setString(1, getParentEntity().getType());

            // The resolved name takes precedence over the parent entity's name.
            if(getResolvedParentName() != null)
                stmt.setString(2, getResolvedParentName());                
            else 
                stmt.setString(2, getParentEntity().getName());
            
            stmt.setString(3, getTargetType());
            rs = stmt.executeQuery();
            int count = 0;
            
            while(rs.next())
            {
                ++count;
                
                // A row with a null URL column is only counted and never matches this agent.
                if(rs.getString(3) != null && rs.getString(3).equals(getMonitoringAgentUrl()))
                    return true;
                
            }
            
            if(count >=2)
                return true;
        }
        catch(SQLException sqle)
        {
            m_log.severe("Exception while obtaining access points: " +
                getTargetName() + "," + getTargetType() + ":" + sqle.getMessage());
            
            // A query failure is logged and reported as "no access points", so
            // createManageableEntity will still try the creation.
            return false;
        }
        finally
        {
            // Runs on every exit, including the early return true from inside the loop.
            JDBCUtil.close(stmt, rs);
        }
        
        return false;
    }
    
    public void setResolvedParentName(String m_resolvedParentName)
    {
        this.m_resolvedParentName = m_resolvedParentName;
    }

    public String getResolvedParentName()
    {
        return m_resolvedParentName;
    }
    
    public void setParentEntity(ManageableEntity parentEntity)
    {
        this.m_parentEntity = parentEntity;
        // Keeps the manageable entity's parent link in step with the field; prepareME sets the
        // same link again from the field.
        getManageableEntity().setParentEntity(this.m_parentEntity);
    }

    public ManageableEntity getParentEntity()
    {
        return m_parentEntity;
    }    

    /**
     * Access points carry no rack location.
     */
    @Override
    public LocationDescriptor getRackLocationDesc()
    {
        return null;
    }
 
    public void setIsMaster(boolean isMaster)
    {
        this.m_isMaster = isMaster;
    }
    
    public boolean isMaster()
    {
        return m_isMaster;
    }
    
    public void setParentMAPTarget(DiscoveredMAPTarget mapTgt)
    {
        m_parentMAPTarget = mapTgt;
    }
    
    public DiscoveredMAPTarget getParentMAPTarget()
    {
        return this.m_parentMAPTarget;
    }
    
    /**
     * An overload taking DiscoveredAccessPoint, chosen only when the argument's static type is
     * DiscoveredAccessPoint; equality is decided by toString output, and null gives false.
     */
    public boolean equals(DiscoveredAccessPoint ac)
    {
        if(ac!= null)
            return this.toString().equals(ac.toString());
        
        return false;
    }
}
