/*
 * Represents a discovered rack that collects its member targets' rack positions and places them
 * into itself through the assets position service. Callers record each member with
 * setRackLocation, which fills memberLocations and the parallel memsToBePlaced map under the same
 * target id. commitMemberLocations then runs verifyMembersToBePlaced, which drops entries that are
 * already placed, absent from the repository or colliding with other targets, and writes a status
 * onto each member pojo it can find before placing the rest. fixName can first rename the rack to
 * the one an existing member already belongs to in the repository, and the reset methods clear the
 * recorded state for another round.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationDescriptor;
import oracle.sysman.emInternalSDK.core.assetspos.model.pojo.location.LocationOfTargets;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSF;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtSFImpl;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtValidationSF;
import oracle.sysman.emInternalSDK.core.assetspos.model.service.AssetsPositionMgmtValidationSFimpl;
import oracle.sysman.emInternalSDK.core.model.pojo.target.TargetNameTypeIdentifier;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

public class DiscoveredRackTarget extends DiscoveredSystemTarget
{

    private static final Logger m_log = Logger.getLogger(DiscoveredRackTarget.class);

    private static final String MODEL_MSG_BUNDLE = "oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg";
    
    // SQL statements
    private static final String GET_RACK_PARENT_SQL = "SELECT source_target_name FROM mgmt$target_associations "
        + "WHERE assoc_target_type=? AND assoc_target_name=? "
        + "AND source_target_type ='oracle_si_rack' AND association_type ='app_composite_contains'";

    /**
     * Takes a single MGMT_TARGET_ARRAY bind of (name, type) objects and returns "name.type" for
     * each one that has a row in mgmt_targets; the cardinality hint tells the optimizer to expect
     * about 50 rows from the array.
     */
    private static final String GET_EXISTING_TARGETS = "WITH targets as (select /*+ cardinality(t 50) */ * from"
            + " table(cast(? as MGMT_TARGET_ARRAY)) t ) "
            + "select me.target_name||'.'||me.target_type from mgmt_targets me, targets t "
            + "where me.target_name=t.target_name and me.target_type=t.target_type";
    
    /**
     * verifyMembersToBePlaced removes rejected entries from this object, so whatever is left is
     * exactly what the commit methods place.
     */
    private LocationOfTargets memberLocations = new LocationOfTargets();

    private boolean toBeAssociatedWithDBM = false;

    private boolean emptyRack = true;

    // if a target fails to be placed in a rack position
    // this map can be used to retrieve it
    private HashMap<String, String> targetsFailedToPlace = new HashMap<String, String>();

    public void setEmptyRack(boolean emptyRack)
    {
        this.emptyRack = emptyRack;
    }

    public boolean isEmptyRack()
    {
        return emptyRack;
    }

    // this map is used to store target names and targets for members in memberLocations 
    // incase we have to exclude some of them due to conflict
    // we need pojo to be able to mark resulting status later
    private Map<TargetNameTypeIdentifier, DiscoveredTarget> memsToBePlaced = new HashMap<TargetNameTypeIdentifier, DiscoveredTarget>();

    public DiscoveredRackTarget(String emdUrl, TargetInstance tgtInst, Locale locale)
    {
        super(emdUrl, tgtInst, locale);        
    }
    
    /*
     * If an already existing member belongs to a rack in the repository,
     * this rack takes over that rack's name and its members are updated accordingly.
     */
    public void fixName(Connection conn)
    {
        // Only members already in the repository are looked up. The first one with a parent rack
        // decides the name and marks this rack as existing, even when the name is unchanged. For
        // example, rack rackA with a known member in rackB is renamed to rackB and every member's
        // rack name is set to rackB; with no match nothing changes.
        String rackName = null;
        for(DiscoveredTarget mem : getMemberTargets())
        {          
            if(!mem.isExistingTarget())
            {
                continue;
            }
            m_log.fine("Finding parent rack target for "+mem.getTargetName());
            rackName = getParentRack(conn, mem.getTargetName(), mem.getTargetType());
            if (rackName != null)
            {
                m_log.fine("Parent Rack Target Name is "+rackName);
                this.setIsExistingTarget(true);
                break;
            }                
        }
        if((rackName != null) && !rackName.equals(this.getTargetName()))
        {
            m_log.fine("Changing Rack target name from "+this.getTargetName()+" to "+rackName);
            DiscoveredTarget.changeName(this, rackName);          
            for(DiscoveredTarget mem : getMemberTargets())
            {
                mem.setRackName(rackName);
            }
        }
    }
    
    /**
     * A DiscoveredIlomSiTarget takes both its descriptor and its id from its parent compute node's
     * resolved name. A DiscoveredMAPTarget uses its own resolved name, and any other member uses
     * its plain target name. A null descriptor is only logged, so that member never reaches
     * placement.
     */
    public void setRackLocation(DiscoveredTarget memTgt)
    {
        LocationDescriptor descr = null;
        TargetNameTypeIdentifier id =  null;
        if(memTgt instanceof DiscoveredIlomSiTarget)
        {
            //get physical rack location information from its associated compute node
            DiscoveredIlomSiTarget ap = (DiscoveredIlomSiTarget)memTgt;
            descr = ap.getParentComputeNodeTgt().getRackLocationDesc();
            id =  new TargetNameTypeIdentifier(ap.getParentComputeNodeTgt().getResolvedTargetName(),
                                               ap.getParentComputeNodeTgt().getTargetType());
        }
        else if(memTgt instanceof DiscoveredMAPTarget)
        {
            DiscoveredMAPTarget map = (DiscoveredMAPTarget)memTgt;
            descr = map.getRackLocationDesc();
            id =  new TargetNameTypeIdentifier(map.getResolvedTargetName(), map.getTargetType());
        }
        else
        {
            descr = memTgt.getRackLocationDesc();
            id =  new TargetNameTypeIdentifier(memTgt.getTargetName(),memTgt.getTargetType());
        }
        if (descr != null)
        {
            // memsToBePlaced gets the same id so verifyMembersToBePlaced can find the pojo for
            // status messages; for a DiscoveredIlomSiTarget that id is the compute node's.
            memberLocations.setLocationForTarget(id, descr);
            // place the member with rack in map, needed to mark success/failures
            memsToBePlaced.put(id, memTgt);
        }else
        {
            m_log.fine("Rack location is null for target "+id.getName());
        }
    }
    
    /**
     * The app_composite_contains type is set only when the source is an oracle_dbmachine target.
     */
    @Override
    public void createAssoc(EMConnection repConn, DiscoveredTarget sourceTarget)
    {
        AssocInstance assoc = new AssocInstance();
        assoc.setSource(sourceTarget.getManageableEntity());
        assoc.setDestination(this.getManageableEntity());
        if ("oracle_dbmachine".equals(sourceTarget.getTargetType())) {
            assoc.setAssocType("app_composite_contains");
        }
        saveAssoc(repConn, assoc);
    }
    /**
     * Verification removes rejected entries in place and records member statuses; if every entry
     * is rejected, nothing is placed.
     */
    public void commitMemberLocations()
    {
    	// check which all members can be placed
    	verifyMembersToBePlaced();
    	
        if (memberLocations != null && !memberLocations.isEmpty())
        {
            AssetsPositionMgmtSF bean = new AssetsPositionMgmtSFImpl();
            AssetsPositionMgmtValidationSFimpl.getInstance();
            bean.placeTargetsIntoContainer(this.getTargetName(), this.getTargetType(), memberLocations);
            
        }
    }
    /**
     * Places every recorded entry as is, without the repository, overlap or validator checks and
     * without setting any member status.
     */
    public void commitMemberLocationsWithoutValidation()
    {
        if (memberLocations != null && !memberLocations.isEmpty())
        {
            AssetsPositionMgmtSF bean = new AssetsPositionMgmtSFImpl();
            bean.placeTargetsIntoContainer(this.getTargetName(), this.getTargetType(), memberLocations);
        }
    }
    
    /*
     * Data structures can have duplicate location information. At api level this is done
     * to allow flexibility but from a business perspective this is not allowed.
     * */
    public void verifyMembersToBePlaced()
    {
    	// Checks each location in iteration order, and the first failing check decides the
    	// outcome. An entry already in some container gets a WARN status. One missing from the
    	// repository is dropped with only a log line. One whose descriptor equals an already
    	// accepted one, or whose required positions overlap used ones, gets RACK_SLOT_FULL_ERROR.
    	// Otherwise the validator decides. Rejected entries leave memberLocations through the
    	// iterator, and statuses are recorded only when the id maps to a pojo in memsToBePlaced.
    	AssetsPositionMgmtSF bean = new AssetsPositionMgmtSFImpl();
        AssetsPositionMgmtValidationSF validator = AssetsPositionMgmtValidationSFimpl.getInstance();
        ResourceBundle msgBundle = ResourceBundle.getBundle(MODEL_MSG_BUNDLE,
        		EMExecutionContext.getExecutionContext().getLocale());
        if (memberLocations != null && !memberLocations.isEmpty())
        {
        	// Fetched once for the whole loop; if that query fails the list is empty, and every
        	// entry not already placed is dropped as nonexistent.
        	List<String> existingTargets = getExistingTargets();
            Iterator<LocationOfTargets.TargetLocation> iter = memberLocations.iterator();
            // first get the existing members for which we are doing a subsequent rack association
            // al these positions need to be exclude when we try to place new members
            Map<Integer, String> existingTargetsForRack = DiscoveryUtil.getExistingNonPduTargetsOnRack(this.m_targetName);
            // Seeded with positions of non-PDU targets already on this rack and grown by each
            // accepted member, so earlier accepted entries win over later ones. For example, a
            // server already on {10, 11} blocks a member needing {11, 12}, while one needing {12,
            // 13} that passes validation grows the set to {10, 11, 12, 13}.
            Set <Integer> usedRackPositions = new HashSet<Integer>();
            if (existingTargetsForRack != null)
            {
                usedRackPositions.addAll(existingTargetsForRack.keySet());
            }
            Set<LocationDescriptor> locs = new HashSet<LocationDescriptor>();            
            while (iter.hasNext())
            {
                LocationOfTargets.TargetLocation loc = iter.next();
                boolean placeTarget = false;
                DiscoveredTarget mem = memsToBePlaced.get(loc.getTargetId());
                Set<Integer> requiredRackPositions = new HashSet<Integer>();
                // PDU members keep an empty required set, so the overlap check never rejects them
                // and they add no positions.
                if (mem != null && !mem.getTargetType().equals("oracle_si_pdu"))
                {
                    requiredRackPositions.addAll(mem.getRequiredRackLocations());
                }
                             
                if (bean.getLocationOfComponentTarget(loc.getTargetId().getName(), loc.getTargetId().getType()) != null)
                {
                    // target already in a container so remove it from the list to be placed
                    // make a log entry
                    m_log.fine("Target " + loc.getTargetId() + " is already placed in the rack");
                    if(mem != null)
                    {
                    mem.constructFailed("RACK_PLACEMENT_STATUS",msgBundle.getString("TARGET_ALREADY_PLACED_ERROR") , DbmDiscoveryMessage.MessageType.WARN,
                        (long) loc.getLocationDescriptor().getPhysicalParentRelPosition());
                    }
                    
                }else if(!existingTargets.contains(loc.getTargetId().getName()+"."+loc.getTargetId().getType())){
                    // if the target does not exist previously, the association will fail so dont even try that
                    m_log.fine("Target " + loc.getTargetId() + " does not exist");                    
                }else if(locs.contains(loc.getLocationDescriptor())){
                    m_log.fine("Another target existing at the same location location " + loc);
                    if(mem != null)
                    {
                    mem.constructFailed("RACK_PLACEMENT_STATUS",msgBundle.getString("RACK_SLOT_FULL_ERROR") , 
                    		DbmDiscoveryMessage.MessageType.ERROR, (long)loc.getLocationDescriptor().getPhysicalParentRelPosition());
                    }                    
                }else if(!Collections.disjoint(usedRackPositions, requiredRackPositions)){
                    m_log.fine("Another target existing at the same location location " + loc);
                    if(mem != null)
                    {
                    mem.constructFailed("RACK_PLACEMENT_STATUS",msgBundle.getString("RACK_SLOT_FULL_ERROR") , 
                        DbmDiscoveryMessage.MessageType.ERROR, (long)loc.getLocationDescriptor().getPhysicalParentRelPosition());
                    }                        
                }
                else
                {
                    // Either validator call throws when the position is invalid or occupied. The
                    // target name and the exception message then go to targetsFailedToPlace,
                    // placeTarget stays false, and no status is set on the member.
                    try
                    {
                        validator.checkPositionValid(this.getTargetName(), this.getTargetType(), 
                                                     loc.getLocationDescriptor().getPhysicalClass(),
                                                     loc.getLocationDescriptor().getPhysicalParentRelPosition(),
                                                     loc.getLocationDescriptor().getPhysicalParentRelPositionExt());
                        validator.checkPositionNotOccupied(this.getTargetName(), this.getTargetType(),
                            loc.getLocationDescriptor().getPhysicalClass(), 
                            loc.getLocationDescriptor().getPhysicalParentRelPosition(),
                            loc.getLocationDescriptor().getPhysicalParentRelPositionExt());  
                        placeTarget = true;
                        // now add all positions occupied by this target in to a list used for checking above
                        usedRackPositions.addAll(requiredRackPositions);
                        if(mem != null)
                        {
                        	mem.constructSuccess("RACK_PLACEMENT_STATUS", 
                        			DbmDiscoveryMessage.MessageType.INFO, (long)loc.getLocationDescriptor().getPhysicalParentRelPosition());
                        }
                    }catch(Exception e)
                    {
                        // target can be valid but still not be placed in the rack
                        m_log.severe("Exception while validating target location " + e.getMessage(), e);
                        targetsFailedToPlace.put(loc.getTargetId().getName(), e.getMessage());                        
                    }
                }
                
                
                // Only accepted descriptors enter locs, so a rejected entry never blocks a later
                // one at the same location.
                if (!placeTarget)
                {
                    m_log.warning("Excluding that target " + loc + " from placement", new Object[] {});
                    iter.remove();
                }else
                {
                	locs.add(loc.getLocationDescriptor());	
                }
                
            }
        }     
    }

    /**
     * Binds the member type then name, matching the SQL's order, and returns the first rack name
     * found. It returns null when there is none, or when the query fails, which is logged.
     */
    private String getParentRack(Connection conn, String memName, String memType)
    {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String emReposRackName = null;
        try
        {
            stmt = conn.prepareStatement(GET_RACK_PARENT_SQL);
            stmt.setString(1, memType);
            stmt.setString(2, memName);
            rs = stmt.executeQuery();
            if (rs.next())
            {
                emReposRackName = rs.getString(1);
            }
        }catch(SQLException e)
        {
            m_log.severe("Exception while obtaing parent rack "+e.getMessage(), new Object [] {});
        }finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return emReposRackName;
    }

    /**
     * True only when a row links the given oracle_dbmachine source to the given oracle_si_rack
     * under assocType. A query error is logged and reported as false, the same result as a missing
     * association.
     */
    public static boolean checkAssocExists(Connection conn, String dbmName, String rackName, String assocType)
    {
    	ResultSet rs = null;
        PreparedStatement stmt = null;
        String emReposRackName = null;
        try
        {
        	String query = "select * from mgmt$target_associations where source_target_type=" +
        				"'oracle_dbmachine' and source_target_name=? and assoc_target_type=" +
        				"'oracle_si_rack' and assoc_target_name=? and assoc_def_name=? ";
            stmt = conn.prepareStatement(query);
            stmt.setString(1, dbmName);
            stmt.setString(2, rackName);
            stmt.setString(3, assocType);
            rs = stmt.executeQuery();
            if (rs.next())
            {
                return true;
            }else
            {
                return false;
            }
        }catch(SQLException e)
        {
            m_log.severe("Exception while querying for association between rack and dbm "+e.getMessage(), new Object [] {});
            return false;
        }finally
        {
        	JDBCUtil.close(stmt, rs);
        }
    }
    
    // returns "name.type" of the member targets that already exist in the repository
    private List<String> getExistingTargets() 
    {
    	// Each member id becomes a MGMT_TARGET_OBJ struct of (name, type), and all of them are
    	// bound as one MGMT_TARGET_ARRAY. With no recorded locations no query runs and the list is
    	// empty. A failure while building structs or querying is logged and returns whatever was
    	// collected so far.
    	List<STRUCT> targets = new ArrayList<STRUCT>();
    	ResultSet rs = null;
    	PreparedStatement ps = null;
    	List<String> existingTargets = new ArrayList<String>(); 
    	if (memberLocations != null && !memberLocations.isEmpty())
        {
	    	Connection conn = null;    	
	    	try
			{
		        conn = EMExecutionContext.getExecutionContext().getConnection();
		        Object[] tgts = new Object[memberLocations.size()];
		        StructDescriptor structDescInst = StructDescriptor.createDescriptor("MGMT_TARGET_OBJ", conn);
		    	int i = 0;
		        for (LocationOfTargets.TargetLocation loc : memberLocations)
		        {
		            Object [] tgt = new Object[2];
		            tgt[0] = loc.getTargetId().getName();
		            tgt[1] = loc.getTargetId().getType();
		            tgts[i++] = tgt;
		            STRUCT metricInst = new STRUCT(structDescInst, conn, tgt);
		            targets.add(metricInst);
		        } 
		        
			}catch(SQLException e)
			{
				m_log.severe("Exception while building targets array "+this.getTargetName()+" " +e.getMessage(), e);
				return existingTargets;
			}
	    	try
	    	{
		    	ps = conn.prepareStatement(GET_EXISTING_TARGETS);
		    	ps.setArray(1, new ARRAY(ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY", conn), conn, targets.toArray()));
		    	String t;
		    	rs = ps.executeQuery();
		        while (rs.next())
		        {
		        	t = rs.getString(1);
		        	existingTargets.add(t);
		        }		        
	    	}catch(SQLException e)
	    	{
	    		m_log.severe("Exception while getting the existing set of targets " +this.getTargetName()+" "+e.getMessage(), e);
	    		return existingTargets;
	    	}
	    	finally
	    	{
	    		JDBCUtil.close(ps, rs);
	    	}
	    	
        }
    	return existingTargets;
    }
    
    public void setToBeAssociatedWithDBM(boolean toBeAssociatedWithDBM)
    {
        this.toBeAssociatedWithDBM = toBeAssociatedWithDBM;
    }
    public boolean isToBeAssociatedWithDBM()
    {
        return this.toBeAssociatedWithDBM;
    }

    /**
     * Returns the live map, keyed by target name, with the validator's exception message as each
     * value.
     */
    public HashMap<String, String> getTargetsFailedToPlace()
    {
        return targetsFailedToPlace;
    }
    /**
     * memsToBePlaced is cleared separately, by resetMemsToBePlaced.
     */
    public void resetMemberLocations()
    {
        memberLocations = new LocationOfTargets();
    }
    public void resetMemsToBePlaced()
    {
        memsToBePlaced = new HashMap<TargetNameTypeIdentifier,DiscoveredTarget>();
    }

}
