/*
 * Looks up monitored targets: host names, guids, availability status, properties, and system
 * membership trees. It does this through the TargetModelAM application module and the EM SDK
 * entity and system managers. Each public entry point that takes no application module creates a
 * root module, hands it to an overload that takes one, and releases it in a finally block, so
 * callers do not manage the module. Guid, property and topology lookups use the connection of the
 * current execution context. A status of -1 stands for "unknown" in both status lookups.
 */
package oracle.sysman.ssa.taas.model.testconsole.utilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.SystemException;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.tgt.TargetUtil;

public class TargetInfoUtil {
	
	/**
	 * Shared logger; the host-name and status lookups log their failures here instead of throwing.
	 */
	private static Logger m_log = Logger.getLogger (TargetInfoUtil.class);
	
	/** Private constructor */
	private TargetInfoUtil()
	{
	}
	
	/**
	 * Returns the host name of the specified target
	 * @param name Target name
	 * @param type Target Type
	 * @return hostName
	 */
	public static String getTargetHostName(String name, String type) {
		// Stays null if module creation throws, and the release method ignores null, so the
		// finally block is harmless in that case.
		ApplicationModule targetModelAM = null;
		String hostname = null;
		try {
			targetModelAM = getTargetModelApplicationModule();
			hostname = getTargetHostName(targetModelAM, name, type) ;
		} catch (Exception e) {
			m_log.severe("Error encountered while retriving hostname", e);
		} finally {
			releaseTargetModelApplicationModule(targetModelAM);
		}
		return hostname;
	}

	/**
	 * Returns the host name of the specified target
	 * @param targetModelAM Application Module
	 * @param targetName Target name
	 * @param targetType Target Type
	 * @return targetHostName
	 */
	private static String getTargetHostName(ApplicationModule targetModelAM, String targetName, String targetType) {
		// A missing module, name or type returns null at once without any query.
		if(targetModelAM==null || targetName==null || targetType==null){
			return null;
		}

		try{
			// The guid comes from EntityManager over the execution-context connection, not from
			// the application module; its SQLException and InvalidEntityException are caught below
			// and turn into a null result.
			String targetGuid = TargetInfoUtil.getTargetGuid(targetName, targetType);

			// A one-part key holding the guid is used against the ManagementEntity view object,
			// and findByKey is limited to one row.
			Key mgmtEntityVOKey = new Key(new String[] {targetGuid });

			ViewObject mgmtEntityVO = targetModelAM.findViewObject("ManagementEntity");
			Row[] mgmtEntityVORows = mgmtEntityVO.findByKey(mgmtEntityVOKey, 1);
			// With the row limit of one, this rejects the case where no row matches the guid.
			if(mgmtEntityVORows.length != 1){
				// no unique entity found for the guid
				return null;
			}

			Row mgmtEntityVORow = mgmtEntityVORows[0];

			String entityName = (String)mgmtEntityVORow.getAttribute("EntityName");
			String entityType = (String)mgmtEntityVORow.getAttribute("EntityType");

			// The row must also match the requested name and type before its HostName is trusted;
			// a mismatch falls through to the final null.
			if(targetName.equals(entityName) && targetType.equals(entityType)){
				String targetHostName = (String)mgmtEntityVORow.getAttribute("HostName");
				return targetHostName;
			}else{
				// the row returned is not the one that we are looking for
			}
		} catch (SQLException e) {
			m_log.warning("Unable to return target host name as an exception was encountered while retrieving target guid", e);
		} catch (InvalidEntityException e) {
			m_log.warning("Unable to return target host name as an exception was encountered while retrieving target guid", e);
		}

		return null;
	}
	
	/**
	 * Returns the guid of the specified target
	 * @param targetName Target name
	 * @param targetType Target Type
	 * @return targetGuid
	 * @throws SQLException
	 * @throws InvalidEntityException
	 */
	public static String getTargetGuid(String targetName, String targetType) throws SQLException, InvalidEntityException{
		// The connection belongs to the current execution context and is not closed here.
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		ManageableEntity target = new ManageableEntity(targetType, targetName);
		EntityManager targetManager = EntityManager.instance();
		String targetGuid = targetManager.getEntityGuid(conn, target);
		return targetGuid;
	}
	


	
	/**
	 * The placeholder TargetInfo is replaced by the delegate's result; SystemException and
	 * SQLException still propagate, but only after the module is released.
	 */
	public static TargetInfo populateSystemTargetInfo(HttpServletRequest request, String systemName, String systemType, String selectedSystem) throws SystemException, SQLException{
		ApplicationModule targetModelAM = null;
		TargetInfo systemInfo = new TargetInfo();
		try{
			targetModelAM = getTargetModelApplicationModule();
			systemInfo = populateSystemTargetInfo(request, targetModelAM, systemName, systemType, selectedSystem);
		}finally{
				TargetInfoUtil.releaseTargetModelApplicationModule(targetModelAM);
		}
return systemInfo;
	}
	
	/**
	 * Builds a tree rooted at the system, which carries its own status, with one child per member.
	 * Members that TargetUtil reports as systems for this request are expanded recursively, so
	 * nested systems become nested components. A member whose name equals selectedSystem, ignoring
	 * case, is flagged selected.
	 */
	private static TargetInfo populateSystemTargetInfo(HttpServletRequest request, ApplicationModule targetModelAM, String systemName, String systemType, String selectedSystem) throws SystemException, SQLException{
		
// Members arrive sorted and without duplicates because getSystemMembers collects them in a
// TreeSet.
ManageableEntity[] members = TargetInfoUtil.getSystemMembers(systemName, systemType);
		
		TargetInfo systemInfo = new TargetInfo();
		systemInfo.setTargetName(systemName);
		systemInfo.setTargetType(systemType);
		
		systemInfo.setTargetStatus(TargetInfoUtil.getTargetStatus(targetModelAM, systemName, systemType));
		TargetInfo memberInfo;
		ArrayList<TargetInfo> systemMembers = new ArrayList<TargetInfo>();
		
		for(ManageableEntity member: members){
			String memberName = member.getName();
			String memberType = member.getType();
			
			// For a nested system, the recursive call sets the name, type, status and its own
			// children, while the member's own fields are applied after this branch.
			if(TargetUtil.isSystem(request, memberType)){
				memberInfo = TargetInfoUtil.populateSystemTargetInfo(request, targetModelAM, memberName, memberType, selectedSystem);
			}else {
				memberInfo = new TargetInfo();
				memberInfo.setTargetName(member.getName());
				memberInfo.setTargetType(member.getType());
				memberInfo.setTargetStatus(TargetInfoUtil.getTargetStatus(targetModelAM, memberName, memberType));
				if(selectedSystem != null)
					memberInfo.setSelected(selectedSystem.equalsIgnoreCase(member.getName()));
			}
			// The display name and the selection flag are set here for both branches. For example,
			// selectedSystem "app1" marks a member named "APP1", and a null selectedSystem leaves
			// the flag at its default.
			memberInfo.setTargetDisplayName(member.getDisplayName());
			if(selectedSystem != null)
				memberInfo.setSelected(selectedSystem.equalsIgnoreCase(member.getName()));
				systemMembers.add(memberInfo);					
		}
		systemInfo.setTargetComponents(systemMembers);
		return systemInfo;
	}
	
	/**
	 * The module is released whether the lookup returns or throws.
	 */
	public static List<TargetInfo> getCompositesBySystemTarget(String targetName, String targetType) throws Exception{
		ApplicationModule targetModelAM = null;
		try {
			targetModelAM = getTargetModelApplicationModule();
			return getCompositesBySystemTargetWithAppModule(targetModelAM, targetName, targetType);
		} finally {
			if(targetModelAM != null)
				releaseTargetModelApplicationModule(targetModelAM);
		}
		
	}

	/**
	 * Returns the available targets that the system's topology links to through
	 * "app_composite_contains" associations. Each match is a TargetInfo from the availability
	 * query, so status, guid and host are already filled in.
	 */
	public static List<TargetInfo> getCompositesBySystemTargetWithAppModule(ApplicationModule targetModelAM, String systemTargetName, String systemTargetType) throws Exception{
		
		List<TargetInfo> targets = new ArrayList<TargetInfo>();
		
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			
		// Uses the same topology call and arguments as getSystemMembers.
		AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(conn, systemTargetName, systemTargetType, false, 0L, false);
		if(assocs != null && assocs.length > 0){
			// Null filters load every available target once, and each association then scans this
			// list linearly, so the work grows with associations times targets.
			List<TargetInfo> avaTargets = listAvaliableTargetsWithAppModule(targetModelAM, null, null, null);
			for(int cnt = 0;cnt < assocs.length; cnt++){
				AssocInstance assoc = assocs[cnt];
				// Null entries, other association types and associations without a destination are
				// skipped.
				if(assoc != null && "app_composite_contains".equals(assoc.getAssocType()) && assoc.getDestination() != null){
					
					for(TargetInfo target: avaTargets){
						// A target is left out only if both its name and its type equal the
						// system's name and type, so only the system itself is skipped.
						if(target.getTargetName().equals(assoc.getDestination().getName())
								&& target.getTargetType().equals(assoc.getDestination().getType())
								&& !(target.getTargetName().equals(systemTargetName)  // to avoid adding itself
								&& target.getTargetType().equals(systemTargetType))){
							targets.add(target);
							// Only the first matching target is taken per association, but a
							// destination reached by several associations is added once for each.
							break;
						}
					}
				}
			}
			
		}
		
		return targets;
	}
	
	/**
	 * Module creation and release wrap the query, and release also runs when the query throws.
	 */
	public static List<TargetInfo> listAvaliableTargets(String[] targetTypeArray, String targetName, String targetGuid) {
		ApplicationModule targetModelAM = null;
		try {
			targetModelAM = getTargetModelApplicationModule();
			return listAvaliableTargetsWithAppModule(targetModelAM, targetTypeArray, targetName, targetGuid);
			
		} finally {
			if(targetModelAM != null)
				releaseTargetModelApplicationModule(targetModelAM);
		}
	}

	/**
	 * Lists all available targets - based on optional parameters targetTypeArray, targetName and targetGuid which
	 * specify the target types, name and guid.
	 * @param targetModelAM Application Module
	 * @param targetTypeArray Array of target types
	 * @param targetName Name to be used in searching the targets
	 * @param targetGuid Guid to be used in searching the targets
	 * @return list of targets
	 */
	public static List<TargetInfo> listAvaliableTargetsWithAppModule(ApplicationModule targetModelAM, String[] targetTypeArray, String targetName, String targetGuid) {

		// Builds a WHERE clause from whichever filters are non-null, joined with AND, so all three
		// null filters select every row of ManagementCurrentAvail.
		List<TargetInfo> targets = new ArrayList<TargetInfo>();

		ViewObject primaryVO = targetModelAM.findViewObject("ManagementCurrentAvail");

		StringBuilder sb = new StringBuilder();
		// Records whether a condition has already been written, so the next one gets an AND
		// prefix.
		boolean flg = false;
		if(targetTypeArray != null && targetTypeArray.length > 0){
			// For example, types {"host","db"} yield " ManagementEntityEO.ENTITY_TYPE in
			// ('host','db') ", while an empty array adds no type condition at all.
			sb.append(" ManagementEntityEO.ENTITY_TYPE in (");
            boolean isFirst = true;
            for(String status: targetTypeArray){
            	if(!isFirst)
            		sb.append(",");
                // escape quotes so the type stays a single SQL literal
                sb.append("'" + String.valueOf(status).replace("'", "''") + "'");
                isFirst = false;
            }
			sb.append(") ");
			flg = true;
		}
		if(targetName != null){
			if(flg){
				sb.append(" AND ");
			}
			// Name and guid go in as bind variables rather than literals, unlike the type list.
			sb.append(" ManagementEntityEO.ENTITY_NAME = :Name");			
			flg = true;
			setNamedWhereClauseParam(primaryVO, "Name", targetName);
		}
		if(targetGuid != null){
			if(flg){
				sb.append(" AND ");
			}
			sb.append(" ManagementEntityEO.ENTITY_GUID = :Guid");			
			flg = true;
			setNamedWhereClauseParam(primaryVO, "Guid", targetGuid);
		}
		// The clause is set even when it is empty, which replaces any clause an earlier call left
		// on this view object.
		primaryVO.setWhereClause(sb.toString());

		primaryVO.executeQuery();

		while( primaryVO.hasNext()) {

			Row mgmtCurrentAvailVORow = primaryVO.next();

			String name = (String)mgmtCurrentAvailVORow.getAttribute("EntityName") ;
			String type =  (String)mgmtCurrentAvailVORow.getAttribute("EntityType");
			oracle.jbo.domain.Number status = (oracle.jbo.domain.Number)mgmtCurrentAvailVORow.getAttribute("CurrentStatus");
			String statusDisplay = (String)mgmtCurrentAvailVORow.getAttribute("CurrentStatusDisplay");
			// The guid is read as a Raw and stored as its stringValue.
			Raw guid = (Raw)mgmtCurrentAvailVORow.getAttribute("EntityGuid");
			String host = (String)mgmtCurrentAvailVORow.getAttribute("HostName");

			TargetInfo target = new TargetInfo();
			target.setTargetName(name);
			target.setTargetType(type);
			target.setTargetGuid(guid.stringValue());
			// A null status becomes -1, the same "unknown" value that getTargetStatus returns.
			target.setTargetStatus(status == null ? -1: status.intValue());
			// The setter is called by its name as declared on TargetInfo.
			target.setTargetStautsDisplay(statusDisplay);
			target.setHostName(host);

			targets.add(target);
		}
		return targets;
	}
	
	/**
	 * Returns the status of the specified target
	 * @param targetModelAM Application Module
	 * @param targetName Target name
	 * @param targetType Target Type
	 * @return targetStatus
	 */
	public static int getTargetStatus(ApplicationModule targetModelAM, String targetName, String targetType) {
		// Any null argument yields -1 without a lookup.
		if(targetModelAM==null || targetName==null || targetType==null){
			return -1;
		}

		try{
			String targetGuid = TargetInfoUtil.getTargetGuid(targetName, targetType);

			// ManagementCurrentAvail is looked up with a two-part key, and both parts are given
			// the same guid.
			Key mgmtCurrentAvailVOKey = new Key(new String[] {targetGuid, targetGuid });

			ViewObject mgmtCurrentAvailVO = targetModelAM.findViewObject("ManagementCurrentAvail");
			Row[] mgmtCurrentAvailVORows = mgmtCurrentAvailVO.findByKey(mgmtCurrentAvailVOKey, 1);
			// If no row matches the key, -1 is returned.
			if(mgmtCurrentAvailVORows.length != 1){
				// no unique entity found for the guid
				return -1;
			}

			Row mgmtCurrentAvailVORow = mgmtCurrentAvailVORows[0];

			String entityName = (String)mgmtCurrentAvailVORow.getAttribute("EntityName");
			String entityType = (String)mgmtCurrentAvailVORow.getAttribute("EntityType");
			oracle.jbo.domain.Number targetStatus = (oracle.jbo.domain.Number)mgmtCurrentAvailVORow.getAttribute("CurrentStatus");

			// The name, the type and a non-null status must all hold; otherwise control reaches
			// the final -1.
			if(targetName.equals(entityName) && targetType.equals(entityType) && targetStatus != null){
				return targetStatus.intValue();
			}else{
				// the row returned is not the one that we are looking for
			}
		} catch (SQLException e) {
			m_log.warning("Unable to return target status as an exception was encountered while retrieving target guid", e);
		} catch (InvalidEntityException e) {
			m_log.warning("Unable to return target status as an exception was encountered while retrieving target guid", e);
		}
		// This -1 covers a row mismatch, a null status and both caught exceptions.
		return -1;
	}
	
	/**
	 * Returns a managable entity array of all the members within a system
	 * @param systemName Name of system target
	 * @param systemType Type of system target
	 * @return array of member targets
	 * @throws SystemException
	 * @throws SQLException
	 */
	public static ManageableEntity[] getSystemMembers(String systemName, String systemType) throws SystemException, SQLException{
		// The TreeSet orders members by ManageableEntity's natural ordering and drops repeated
		// destinations.
		TreeSet<ManageableEntity> systemMembers = new TreeSet<ManageableEntity>();
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(conn, systemName, systemType, false, 0L, false);
		if(assocs != null &&  assocs.length > 0){
			for(int cnt=0;cnt<assocs.length;cnt++){
				AssocInstance assoc = assocs[cnt];
				// Every association is taken as a member, with no association-type filter and no
				// null checks, unlike the composite lookup.
				String destTgtType = assoc.getDestination().getType();
				String destTgtName = assoc.getDestination().getName();
				ManageableEntity entity = new ManageableEntity(destTgtType, destTgtName);
				systemMembers.add(entity);
			}
		}
		// A null or empty topology yields an empty array, not null.
		return systemMembers.toArray(new ManageableEntity[systemMembers.size()]);
	}
	
	/**
	 * Flattens the hierarchy depth-first, so each member is followed at once by all of its
	 * descendants. For example, system S with members A (a system containing X) and B yields [A,
	 * X, B].
	 */
	public static ArrayList<ManageableEntity> getAllSystemMembers(HttpServletRequest request, String systemName, String systemType) throws SystemException, SQLException{
		ArrayList<ManageableEntity> retMembers = new ArrayList<ManageableEntity>();
		ManageableEntity [] members = TargetInfoUtil.getSystemMembers(systemName, systemType);
		for(ManageableEntity member: members){
			retMembers.add(member);
			String memberName = member.getName();
			String memberType = member.getType();
			
			// The system check is made per request through TargetUtil, as in
			// populateSystemTargetInfo.
			if(TargetUtil.isSystem(request, memberType)){
				ArrayList<ManageableEntity> childMembers = getAllSystemMembers(request, memberName, memberType);
				if(!childMembers.isEmpty()){
					retMembers.addAll(childMembers);
				}
			}
		}
		return retMembers;
	}
	

	/**
	 * Returns the target's properties keyed by name; a null property array gives an empty map, and
	 * a later property with a repeated name replaces the earlier one.
	 */
	public static HashMap<String, TargetProperty> getTargetProperties(String targetName, String targetType) throws SQLException, InvalidEntityException, EntityException{
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		ManageableEntity target = new ManageableEntity(targetType, targetName);
		EntityManager targetManager = EntityManager.instance();
		TargetProperty [] targetProperties = targetManager.getProperties(conn, target);
		HashMap<String, TargetProperty> targetPropertyMap = new HashMap<String, TargetProperty>();
		if(targetProperties != null){
			for(TargetProperty targetProperty: targetProperties){
				targetPropertyMap.put(targetProperty.getName(), targetProperty);
			}
		}
		return targetPropertyMap;
	}
	
    public static String getTargetNamebyGuid(String guid)
      throws Exception
    {
      // Resolution is delegated to VtServiceUtil, and any exception it raises propagates.
      return VtServiceUtil.getTargetNameByGuid(guid);
    }

    public static String getTargetTypebyGuid(String guid)
      throws Exception
    {
      // The type is taken from index 1 of the array that VtServiceUtil returns for the guid.
      String[] sResult = VtServiceUtil.getTargetInfoByGuid(guid);
      return sResult[1];
    }
    
    
    /**
     * Each call creates a root module from the TargetModelAMLocal configuration, and each one must
     * be paired with releaseTargetModelApplicationModule.
     */
    public static ApplicationModule getTargetModelApplicationModule() {
	    return Configuration.createRootApplicationModule("oracle.sysman.emSDK.core.me.model.applicationModule.TargetModelAM", "TargetModelAMLocal");
    }

    public static void releaseTargetModelApplicationModule(ApplicationModule targetModelAM) {
        if (targetModelAM != null) {
        	// Passing false releases the module back to its pool instead of removing it.
        	Configuration.releaseRootApplicationModule(targetModelAM, false);
        }
    }

    /**
     * The parameter is defined with null default and attribute-kind arguments, then given its
     * value, and listAvaliableTargetsWithAppModule refers to it by name in the WHERE clause.
     */
    private static void setNamedWhereClauseParam(ViewObject vo, String paramName, Object paramValue) {
		vo.defineNamedWhereClauseParam(paramName, null, null);
		vo.setNamedWhereClauseParam(paramName, paramValue);
	}

}
