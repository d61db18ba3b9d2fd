/*
 * Models a discovered DB machine system target and the repository checks it needs before creation.
 * Its DBMachineID is read from the target instance properties. checkIsPartitioned asks the
 * repository whether discovered IB switches or cells already belong to a DB machine.
 * fixDbMachineId then picks a unique suffixed id for a new machine and, if it is partitioned,
 * renames the target and marks it as new. Because both steps read m_discoverNewDBM, setIsNewDBM
 * must come first, and checkIsPartitioned must run before fixDbMachineId. Existing compute-node
 * members and their host names are loaded from the repository on demand and cached.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.dbmdiscovery.model.DiscoveredTargetFactory;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

public class DiscoveredDbMachineTarget extends DiscoveredSystemTarget 
{
    /**
     * Set from the instance's DBMachineID at construction. setNewDbmId may replace it with a
     * suffixed value, and getDbmId re-reads it from the instance.
     */
    protected String m_dbmId = "";
    
    protected boolean m_isPartitioned = false;
    
    /**
     * Set through setIsNewDBM; gates both partition detection and the id and name changes in
     * fixDbMachineId.
     */
    protected boolean m_discoverNewDBM = false;
    
    protected boolean m_isVirtual = false;
    
    /**
     * Lazy cache: null means not loaded. It stays null when the repository has no members under
     * this target name, so that lookup repeats on every call.
     */
    protected Set<String> m_existingComputeNodeMembers = null;
    
    /**
     * Host names of the cached members, filled in the same pass as m_existingComputeNodeMembers.
     */
    protected Set<String> m_existingComputeNodeMemberHosts = null;
    
    private static final Logger m_log = Logger.getLogger(DiscoveredDbMachineTarget.class);

    public DiscoveredDbMachineTarget(String output, TargetInstance inst, Locale locale)
    {         
        super(output, inst, locale);
        m_dbmId = inst.getProperties().getValue("DBMachineID");
    }

    public Set<String> getExistingComputeMembers(Connection repConn) throws Exception
    {
        // return the cached members if already loaded
        if(m_existingComputeNodeMembers != null)
            return m_existingComputeNodeMembers;
                
        Map<String, Map<String, Set<String>>> dbms = DiscoveryUtil.getComputeNodeMembers(repConn, getTargetName());
        
        // The outer map is keyed by DB machine name; each key of the inner map is passed with
        // every one of its members to getHostNames.
        Map<String, Set<String>> members = dbms.get(getTargetName());
        
        if(members == null)
        {
            // An empty set is returned here without being cached.
            return Collections.<String>emptySet(); 
        }
        else
        {
            m_existingComputeNodeMembers = new HashSet<String>();
            m_existingComputeNodeMemberHosts = new HashSet<String>();
             
            for(Map.Entry<String, Set<String>> entry : members.entrySet())
            {
                m_existingComputeNodeMembers.addAll(entry.getValue());
                
                // also collect the host names of each member
                for(String mem : entry.getValue())
                {
                    Set<String> hostNames = DiscoveredTargetFactory.getHostNames(mem, entry.getKey(), repConn);
                    
                    // Members without host names add nothing to the host set.
                    if(hostNames != null)
                        m_existingComputeNodeMemberHosts.addAll(hostNames);
                }
            }
        }

        return m_existingComputeNodeMembers;
    }
    
    /**
     * Loads both caches through getExistingComputeMembers when needed; it still returns an empty
     * set if the repository had no members.
     */
    public Set<String> getExistingComputeMemberHosts(Connection repConn) throws Exception
    {
        if(m_existingComputeNodeMemberHosts != null)
            return m_existingComputeNodeMemberHosts;

        // populates from database
        getExistingComputeMembers(repConn);
        
        // existing compute members not found in database
        if(m_existingComputeNodeMemberHosts == null)
            return Collections.<String>emptySet(); 
      
        return m_existingComputeNodeMemberHosts;
    }
    
    /**
     * Builds one entity per member name, using the map key as its type. A non-null memberType
     * keeps only entries of that exact type, and null keeps every type.
     */
    public static ArrayList<ManageableEntity> getDbmMembers(Connection repConn, String dbmTargetName, String memberType) throws Exception
    {
        ArrayList<ManageableEntity> members = new ArrayList<ManageableEntity>();
        
        Map<String, Set<String>> memberMap = DbMachineUtil.getDBMMembers(dbmTargetName, memberType, repConn);
        
        for(Map.Entry<String, Set<String>> entry: memberMap.entrySet())
        {
            Set<String> mems = entry.getValue();
            String type = entry.getKey();
            
            if(memberType != null && !type.equals(memberType))
                continue;
            
            for(String mem : mems)
            {
                members.add(new ManageableEntity(type, mem));
            }
            
        }
        
        return members;
    }
    
    /**
     * Makes m_dbmId unique among stored DBMachineID values, e.g. id X with X and X_2 stored
     * becomes X_3. If X itself is not stored, the id is kept unchanged.
     */
    private void setNewDbmId(EMConnection repConn) throws Exception
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
       
        HashSet<String> existingIds = new HashSet<String>();
        
        try
        {
            String sql = "select property_value from mgmt$target_properties " +
                         "where target_type = 'oracle_dbmachine' and property_name='DBMachineID' and property_value like ?";
            
            stmt = repConn.prepareStatement(sql);
            
            // The LIKE prefix only narrows the rows fetched; uniqueness is then decided by exact
            // string matches in existingIds.
            stmt.setString(1, m_dbmId + "%");
            
            rs = stmt.executeQuery();
            
            while(rs.next())
            {
                existingIds.add(rs.getString(1));
            }
            
            if(existingIds.size() > 0 && existingIds.contains(m_dbmId))
            {
                int suffix = 2;
                
                String newDbmId = m_dbmId + "_" + suffix;
                
                while(existingIds.contains(newDbmId))
                {
                    ++suffix;
                    newDbmId = m_dbmId + "_" + suffix;
                }
              
                m_dbmId = newDbmId;   
                // Also written into the instance properties, so later getDbmId calls return the
                // suffixed id.
                getTargetInst().getProperties().setValue("DBMachineID", newDbmId);
            }
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }
    
    private Set<String> getDbmTargetsByMember(EMConnection repConn, List<? extends DiscoveredTarget> targets, String memberType) throws SQLException
    {
        Set<String> dbmList = new HashSet<String>();
        Set<String> mems = new HashSet<String>();
        
        // An empty or null list gives an empty set and no repository query.
        if(targets == null || targets.size() == 0)
            return dbmList;
        
        for(DiscoveredTarget mem : targets)
        {
            mems.add(mem.getTargetName());
        }
        
        return DbMachineUtil.getParentDBMs(repConn, mems, memberType);
    }
    
    /**
     * A machine counts as partitioned only while a new machine is being discovered and some
     * discovered member already belongs to a stored DB machine. A non-empty switch list overwrites
     * any earlier flag value, and cells are checked only when the flag is still false after that.
     */
    public void checkIsPartitioned(List<? extends DiscoveredTarget> ibSwitchTargets, 
            List<? extends DiscoveredTarget> cellTargets, EMConnection repConn) throws SQLException
    {
        if(ibSwitchTargets!= null && ibSwitchTargets.size() > 0)
        {
            Set<String> dbmList = getDbmTargetsByMember(repConn, ibSwitchTargets, "oracle_si_netswitch");
            setIsDbmPartitioned(m_discoverNewDBM && !dbmList.isEmpty());
        }
        
        if(!m_isPartitioned)
        {
            if(cellTargets != null && cellTargets.size() > 0)
            {
                Set<String> dbmList = getDbmTargetsByMember(repConn, cellTargets, "oracle_exadata");
                setIsDbmPartitioned(m_discoverNewDBM && !dbmList.isEmpty());
            }
        }
        
        m_log.fine("isDbmPartitioned is " + m_isPartitioned);
    }
 
    public void fixDbMachineId(EMConnection repConn) throws Exception
    {        
        // This local value is used only for logging.
        String dbmId = getTargetInst().getProperty("DBMachineID");
                
        m_log.fine("dbmId is " + dbmId);
        m_log.fine("discoverNewDbm is " + m_discoverNewDBM);
        
        // if member is found in an existing dbm, create a new id
        if(m_discoverNewDBM)
            setNewDbmId(repConn);
        
        m_log.fine("dbmId after setNewDbmId is " + m_dbmId);
            
        // if a new DBMachine is created due to partition,
        // change the dbm name
        if(m_discoverNewDBM && m_isPartitioned)
        {
            String isAm = getTargetInst().getProperty("IsDBLRA");
            String newName = "";
            
            // IsDBLRA "1" selects the ZDLRA prefix; otherwise, id X_2 gives "DB Machine X_2".
            if(isAm != null && isAm.equals("1"))
                newName = "ZDLRA Hardware " + m_dbmId;
            else
                newName = "DB Machine " + m_dbmId;
            
            // set the name to this target only, not for ib switch or cell
            changeName(this, newName);
            
            // treat the renamed target as a new one
            setIsExistingTarget(false);
        }
    }
    
    public void setIsNewDBM(boolean isNewDBM)
    {
        this.m_discoverNewDBM = isNewDBM;
    }
    
    private void setIsDbmPartitioned(boolean isPartition)
    {
        this.m_isPartitioned = isPartition;
    }
    
    public void setIsVirtual(boolean isVirt)
    {
        this.m_isVirtual = isVirt;
    }
    
    public boolean isIsVirtual()
    {
        return m_isVirtual;
    }
    
    public void setIsPartitioned(boolean isPartition)
    {
        this.m_isPartitioned = isPartition;
    }
    
    
    public boolean getIsPartitioned()
    {
        return this.m_isPartitioned;
    }

    /**
     * Whenever a target instance is present, the instance property replaces any value stored by
     * setDbmId.
     */
    public String getDbmId()
    {
        if(getTargetInst() != null)
            m_dbmId = getTargetInst().getProperties().getValue("DBMachineID");
        
        return m_dbmId;
    }

    public void setDbmId(String m_dbmId)
    {
        this.m_dbmId = m_dbmId;
    }
    
    
    
    
}
