package oracle.sysman.emmos.mos.config.da;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

import oracle.jdbc.OraclePreparedStatement;
import oracle.mos.config.dao.ConfigServiceDaoImpl;
import oracle.mos.fwk.database.JavaBeanResult;
import oracle.mos.fwk.database.ccr.CCRConnectionCache;
import oracle.mos.fwk.database.query.SQLQueryUtils;
import oracle.mos.fwk.exception.ServiceException;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.fwk.model.User;
import oracle.mos.fwk.model.config.ConfigurationTarget;
import oracle.mos.fwk.model.services.ccr.CCRService;
import oracle.mos.fwk.model.services.common.ServiceLocator;
import oracle.mos.fwk.model.services.entities.config.TargetTypes;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emmos.mos.config.da.sql.EMConfigSQL;

public class EMConfigServiceDaoImpl extends ConfigServiceDaoImpl {
	
	private static final String PS_ARU_PRODUCT_ID_LIST = "aruProductIdList";
	
	/** This is the variable that is replaced in the actual SQL for the ARU product ids. */
	private static final String ARU_PRODUCT_IDS_SQL_REPLACE_STR = "%ARU_PRODUCT_IDS%";

	private static final String PS_ARU_FMW_PRODUCT_ID_LIST = "aruFmwProductIdList";
	
	private static final String PS_ARU_FMW_PRODUCT_VERSION = "version";
	
	
	private EntityManagerFactory emf;	
	private final ILogger logger = Maf.getLogger(EMConfigServiceDaoImpl.class);
	// Constructor
	public EMConfigServiceDaoImpl() {
		super();
		this.configSQL = new EMConfigSQL();
		// emf is always null at this point in construction, so the CCR service lookup runs for
		// every new instance; setEmf can replace it afterwards.
		if (emf == null) {
	        CCRService ccrService = ServiceLocator.getInstance().getCCRService();
	        this.emf = ccrService.getEMF_FOR_UI();
		}
	}
	
	
	public void setEmf(EntityManagerFactory emf) {
		this.emf = emf;
	}


	public EntityManagerFactory getEmf() {
		return emf;
	}
	
	/**
	 * Returns the EM target mapped to the given CCR guid for the user, or null when none is mapped
	 * or the query fails.
	 */
	public ConfigurationTarget getMappedEMTargetDetails(final String oracleId, final String userId, final Connection conn) {
		// This will hold the result
		ConfigurationTarget targetDetails = null;

		// Create variables that the statement will need
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		// Get the statment source
		String sql = "SELECT nvl(t.display_name, t.target_name), t.target_type, t.target_guid \n" +
					 " FROM  MGMT_MOS_CCR_SYSTEMS s, \n" +
					 "       MGMT_TARGETS t \n" +
					 "WHERE s.user_id = ?"  +
					"AND\n" +
					"      s.ccr_guid = HEXTORAW(?) AND\n" +
					"      t.target_guid = s.target_guid";

		try {
			// Create the statement source
			ps = conn.prepareStatement(sql);
			
			// Set the IN parameter
			ps.setString(1, userId);
			ps.setString(2, oracleId);
	
			// Execute the statement
			rs = ps.executeQuery();
		
			// Determine if the result set has data
			if (rs.next()) {
				// Create the item to be returned
				targetDetails = new ConfigurationTarget();
			
				// Set the object's values
				targetDetails.setTargetName(rs.getString(1));
				targetDetails.setTargetType(rs.getString(2));
				targetDetails.setTargetGuid(rs.getString(3));
			} 
		} catch (SQLException e) {	
			// SQL errors are only logged; callers see the same null as "no mapping".
			logger.severe("Unable to execute get target details for " + oracleId);		
			// The try block might have thrown an exception, let the finally
			// block clean up the resources			
		} finally {
			// Close the result set and prepared statments
			JDBCUtil.close(ps, rs);
		}
		
		// Return the selected item
		return targetDetails;	}
	
	/**
	 * Looks up the EM target whose name, type and host equal the given CCR target; Oracle home is
	 * passed but not part of the match.
	 */
	private ConfigurationTarget getMatchingEMTargetDetails(final ConfigurationTarget oracleTargetDetails, final Connection conn) {
		// This will hold the result
		ConfigurationTarget targetDetails = null;

		// Create variables that the statement will need
		OraclePreparedStatement ps = null;
		ResultSet rs = null;
		
		// Get the statment source
		String sql = "SELECT nvl(em_targets.display_name, em_targets.target_name), em_targets.target_type, em_targets.target_guid \n" +
		             "FROM mgmt_targets em_targets, \n" +
		             "     TABLE(CAST(? AS MGMT_MOS_CCR_TARGETS)) ccr_targets,\n" +
		             "     mgmt_target_properties p\n" +
		             "WHERE em_targets.target_name = ccr_targets.target_name\n" +
		             "  AND em_targets.target_type = ccr_targets.target_type\n" +
		             "  AND em_targets.host_name = ccr_targets.host_name\n" +
		             "  AND p.target_guid (+) = em_targets.target_guid  \n" +
	                 "  AND p.property_name (+) = 'OracleHome'\n";

		try {
			// Create the statement source
			ps = (OraclePreparedStatement) conn.prepareStatement(sql);
			
		    // Populate the array
		    CCRTarget targetArray[] = new CCRTarget[1];
		    targetArray[0] = new CCRTarget(oracleTargetDetails.getTargetName(),
				                           oracleTargetDetails.getTargetType(),
				                           oracleTargetDetails.getHostName(),
				                           oracleTargetDetails.getOracleHome());

			// Set the IN parameter
			CCRTarget.setTargets(conn, ps, 1, targetArray);
	
			// Execute the statement
			rs = ps.executeQuery();
		
			// Determine if the result set has data
			if (rs.next()) {
				// Create the item to be returned
				targetDetails = new ConfigurationTarget();
			
				// Set the object's values
				targetDetails.setTargetName(rs.getString(1));
				targetDetails.setTargetType(rs.getString(2));
				targetDetails.setTargetGuid(rs.getString(3));
			} 
		} catch (SQLException e) {	
			logger.severe("Unable to execute match target details for " + oracleTargetDetails.getTargetGuid());		
			// The try block might have thrown an exception, let the finally
			// block clean up the resources			
		} finally {
			// Close the result set and prepared statments
			JDBCUtil.close(ps, rs);
		}
		
		// Return the selected item
		return targetDetails;
	}
	
	/**
	 * Returns null both when the user is not found and on SQL error; setTargetMapping rejects that
	 * null, getTargetMapping passes it on to the mapping query.
	 */
	private String getEMUserId(String username, Connection conn) {
		// This will hold the result
		String userId = null;

		// Create variables that the statement will need
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		// Get the statment source
		String sql = "select user_id from gc_users where user_name = ?";

		try {
			// Create the statement source
			ps = conn.prepareStatement(sql);
			
			// Set the IN parameter
			ps.setString(1, username);
	
			// Execute the statement
			rs = ps.executeQuery();
		
			// Determine if the result set has data
			if (rs.next()) {
				// Get the object's values
				userId = rs.getString(1);
			}
			else {
				logger.severe("Unable to find EM User ID for " + username);
			}
		} catch (SQLException e) {	
			logger.severe("Unable to find EM User ID for " + username);		
			// The try block might have thrown an exception, let the finally
			// block clean up the resources			
		} finally {
			// Close the result set and prepared statments
			JDBCUtil.close(ps, rs);
		}
		
		// Return the selected item
		return userId;
	}
	
	/**
	 * A null oracleTargetId removes the mapping; otherwise it updates an existing row or inserts a
	 * new one.
	 */
	public void setTargetMapping(String emTargetId, String oracleTargetId) throws ServiceException {
		EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
		
		String username = eCtx.getEMUser();
		
		Connection conn = null;
		
		try {
			conn = eCtx.getConnection();
			
			String userId = getEMUserId(username, conn);
			
			if (userId == null) {
				throw new ServiceException("Unable to find EM User ID for " + username);
			}
			
			if (oracleTargetId == null) {
				deleteTargetMapping(userId, emTargetId, conn);
			}
			else {
				// Check-then-write is not atomic; two concurrent calls may both insert for the
				// same user and target.
				String mappedOracleId = getMappedOracleId(userId, emTargetId, conn);
				
				if (mappedOracleId != null) {
					updateTargetMapping(userId, emTargetId, oracleTargetId, conn);
				}
				else {
					insertTargetMapping(userId, emTargetId, oracleTargetId, conn);
				}
			}
		}
		catch (Exception e) {
			logger.severe("Unable to execute setTargetMapping for " + emTargetId);	
			throw new ServiceException("Unable to execute setTargetMapping for " + emTargetId);
		}
		finally {
			// The connection comes from the execution context and is closed here after every call,
			// success or failure.
			JDBCUtil.close(conn);
		}
	}
	
	public String getTargetMapping(String emTargetId) throws ServiceException {
		// This will hold the result of getTargetMapping
		String mappedOracleId = null;
		
		EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
		
		String username = eCtx.getEMUser();
		
		Connection conn = null;
		
		try {
			conn = eCtx.getConnection();
			
			String userId = getEMUserId(username, conn);
			
			mappedOracleId = getMappedOracleId(userId, emTargetId, conn);
		}
		catch (Exception e) {
			logger.severe("Unable to execute getTargetMapping for " + emTargetId);
			throw new ServiceException("Unable to execute getTargetMapping for " + emTargetId);
		}
		finally {
			JDBCUtil.close(conn);
		}
		
		return mappedOracleId;
	}
	
	/**
	 * Returns the CCR guid mapped for the user and EM target, or null when absent or on SQL error.
	 */
	protected String getMappedOracleId(String userId, String emTargetId, final Connection conn) {
		
		// This will hold the result of the query
		String oracleTargetId = null;
		
		// Create variables that the statement will need
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		// Get the statement source
		String sql =  "SELECT ccr_guid FROM MGMT_MOS_CCR_SYSTEMS \n" + 
		              "WHERE user_id = hextoraw(?) AND target_guid = hextoraw(?)\n";

		try {
			// Create the statement source
			ps = conn.prepareStatement(sql);
			
			// Set the IN parameters
			ps.setString(1, userId);
		    ps.setString(2, emTargetId);
			
			// Execute the statement
			rs = ps.executeQuery();
		
			// Determine if the result set has data
			if (rs.next()) {
				// Get the object's values
				oracleTargetId = rs.getString(1);
			} 
			else {
				logger.severe("Unable to find mapped Oracle target for EM target" + emTargetId);
			}
		} catch (SQLException e) {	
			logger.severe("Unable to find mapped Oracle target for EM target" + emTargetId);		
			// The try block might have thrown an exception, let the finally
			// block clean up the resources			
		} finally {
			// Close the result set and prepared statments
			JDBCUtil.close(ps, rs);
		}
		
		// Return the selected item
		return oracleTargetId;
	}

	/**
	 * Values are bound as plain strings, unlike the HEXTORAW comparisons in the lookup, update and
	 * delete statements.
	 */
	protected void insertTargetMapping(final String userId, String emTargetId, String oracleTargetId, final Connection conn) {

		// Create variables that the statement will need
		PreparedStatement ps = null;
		
		// Get the statement source
		String sql =  "INSERT into MGMT_MOS_CCR_SYSTEMS (user_id, target_guid, ccr_guid)\n" +
					  "VALUES (?, ?, ?)";

		try {
			// Create the statement source
			ps = conn.prepareStatement(sql);
			
			// Set the IN parameters
			ps.setString(1, userId);
		    ps.setString(2, emTargetId);
		    ps.setString(3, oracleTargetId);
			
			// Execute the statement
			ps.executeUpdate();		
		} catch (SQLException e) {	
			logger.severe("Unable to insert mapping for EM target" + emTargetId);		
			throw new IllegalStateException("Unable to insert mapping for EM target" + emTargetId, e);
			// The try block might have thrown an exception, let the finally
			// block clean up the resources			
		} finally {
			// Close the prepared statement
			JDBCUtil.close(ps);
		}
	}

	/**
	 * Updates zero rows silently if no mapping exists; setTargetMapping checks existence before
	 * calling this.
	 */
	protected void updateTargetMapping(String userId, String emTargetId, String oracleTargetId, final Connection conn) {

		// Create variables that the statement will need
		PreparedStatement ps = null;
		
		// Get the statement source
		String sql =  "UPDATE MGMT_MOS_CCR_SYSTEMS SET ccr_guid = ?\n" + 
		              "WHERE user_id = hextoraw(?) AND target_guid = hextoraw(?)";

		try {
			// Create the statement source
			ps = conn.prepareStatement(sql);
			
			// Set the IN parameters
		    ps.setString(1, oracleTargetId);
			ps.setString(2, userId);
		    ps.setString(3, emTargetId);
			
			// Execute the statement
			ps.executeUpdate();		
		} catch (SQLException e) {	
			logger.severe("Unable to insert mapping for EM target" + emTargetId);		
			throw new IllegalStateException("Unable to update mapping for EM target" + emTargetId, e);
			// The try block might have thrown an exception, let the finally
			// block clean up the resources			
		} finally {
			// Close the prepared statement
			JDBCUtil.close(ps);
		}
	}
	
	/**
	 * Deleting a missing mapping is not an error; zero affected rows are ignored.
	 */
	protected void deleteTargetMapping(String userId, String emTargetId, final Connection conn) {

		// Create variables that the statement will need
		PreparedStatement ps = null;
		
		// Get the statement source
		String sql =  "DELETE FROM MGMT_MOS_CCR_SYSTEMS \n" +
		              "WHERE user_id =hextoraw(?) AND target_guid = hextoraw(?)";

		try {
			// Create the statement source
			ps = conn.prepareStatement(sql);
			
			// Set the IN parameters
			ps.setString(1, userId);
		    ps.setString(2, emTargetId);
			
			// Execute the statement
			ps.executeUpdate();		
		} catch (SQLException e) {	
			logger.severe("Unable to delete mapping for EM target" + emTargetId);		
			throw new IllegalStateException("Unable to delete mapping for EM target" + emTargetId, e);
			// The try block might have thrown an exception, let the finally
			// block clean up the resources			
		} finally {
			// Close the prepared statement
			JDBCUtil.close(ps);
		}	
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * INTERNAL USAGE:
	 * NOTE: The entity manager is obtained for the caller's CSIs.
	 *  NO type checking is done in the da method.
	 */
	@SuppressWarnings("unchecked")
	public List<TargetTypes> getTargetTypes(User caller, boolean bForUser, Map queryMap) throws ServiceException {
		List<TargetTypes> result = null;
		
		// The capacity of 2000 is only an initial size; the buffer grows as needed.
		StringBuffer queryBuf = new StringBuffer(2000);
		String ARUProdIds = (String) queryMap.get(PS_ARU_PRODUCT_ID_LIST);
		String ARUFmwProdIds = (String) queryMap.get(PS_ARU_FMW_PRODUCT_ID_LIST);
		String version = (String) queryMap.get(PS_ARU_FMW_PRODUCT_VERSION);
		
		boolean bARUProdIds = ((ARUProdIds != null) && (ARUProdIds.length() > 0));
			
		// The base target-type SQL is built only when no ARU product ids are given; otherwise the
		// patch query replaces it entirely and queryBuf stays empty.
		if (!bARUProdIds) {
			queryBuf.append((bForUser)? configSQL.getUserTargetTypesSql() : configSQL.getAllTargetTypesSql());
			// Only a case-insensitive "TRUE" enables the extra SQL; null or any other value leaves
			// it off.
			boolean bUAEnabled = ("TRUE".equalsIgnoreCase((String)queryMap.get("UA_ENABLED")));
			if (bUAEnabled) {
				queryBuf.append((bForUser)? configSQL.getUAEnabledUserTargetTypesSql() : 
					                        configSQL.getUAEnabledAllTargetTypesSql());
			}
		}
		
	    EntityManager emconn = null;
	    try {
	    	
	        // The entity manager is tied to the caller's CSIs, and closeEM in finally returns it
	        // even when the query fails.
	        emconn = CCRConnectionCache.getEntityManager(getEmf(), caller.getCsis());
	        
	        Query query = (!bARUProdIds)? SQLQueryUtils.getQuery(emconn, queryBuf.toString()): getPatchTargetTypesQuery(emconn, ARUProdIds, ARUFmwProdIds, version);

			JavaBeanResult.setQueryResultClass(query, TargetTypes.class);
			
			result = query.getResultList();
	        
	    } catch (Exception e) {
	        
	    	logger.log(ILogger.Level.SEVERE, "Error while getTargetTypes [User:" + caller.getUserId() + " ] :" , e);
	    	
	        throw new ServiceException(e.getMessage(), e);
	        
	    } finally {	
	    			
	    	CCRConnectionCache.closeEM(emconn);
	    }
		
		return result;
	}
	
	/**
	 * Builds the query returning the target types for the given ARU product ids.
	 * 
	 * @param emconn entity manager used to create the query
	 * @param ARUProdIds comma separated ARU product ids
	 * @param ARUFmwProdIds comma separated ARU FMW product ids
	 * @param version product version
	 * @return the query with its parameters bound
	 * @throws ServiceException if the query cannot be built
	 */
	@SuppressWarnings("unchecked")
	private Query getPatchTargetTypesQuery(EntityManager emconn, 
			                                          String ARUProdIds,
			                                          String ARUFmwProdIds,
			                                          String version) throws ServiceException {
		StringBuffer queryBuf = new StringBuffer(2000);
		
		ArrayList sqlParams = new ArrayList(); 
		try {
			// Parse product IDs in case there is more than one.
			StringTokenizer tokenizer = new StringTokenizer(ARUProdIds, ",");
			String[] ARUProdIdsList = new String[tokenizer.countTokens()];
			
			int i = 0;
			
			while(tokenizer.hasMoreTokens()) {
				ARUProdIdsList[i++] = tokenizer.nextToken();
			}
			
			// ARUFmwProdIds must not be null; StringTokenizer throws on null, and the caller
			// passes the map value unchecked.
			tokenizer = new StringTokenizer(ARUFmwProdIds, ",");
			String[] prodIds = new String[tokenizer.countTokens()];
			
			i = 0;
			
			while(tokenizer.hasMoreTokens()) {
				prodIds[i++] = tokenizer.nextToken();
			}
			
			boolean singleARUProdId = (ARUProdIdsList.length == 1);

			// Only the first product id is checked against the FMW list; later ids never affect
			// which query is chosen. An empty ARUProdIds throws ArrayIndexOutOfBounds here, which
			// surfaces as a ServiceException.
			if (Arrays.asList(prodIds).contains(ARUProdIdsList[0]) && (version != null) ) {
				// Same-named product in both lists with a version given: weblogic_domain is added
				// unconditionally whenever target_types has any row.
				queryBuf.append("with patch_product_ids as ( %ARU_PRODUCT_IDS% ), " +
					            "product_tt_mapping as (select distinct p.product_id, r.target_type " +
				                "from  mgmt_aru_cert_product p, mgmt_aru_cert_release r " +
				                "where p.product_id is not null and p.product_id > 0 " +
					            "and r.target_type is not null and r.target_type != 'UnKnown' " +
				                "and r.product_comp_id = p.product_comp_id), " +
				                "target_types as (select  distinct pf.family_id as product_id, tt_map.target_type as target_type " +
					            "from patch_product_ids patch, mgmt\u0024aru_family_product_map pf, product_tt_mapping tt_map " +
				                "where tt_map.product_id = pf.family_id " +
					            "and not exists (select 1 from  product_tt_mapping tt_map where " +
				                "tt_map.product_id = pf.product_id) " +
					            "start with pf.product_id = patch.product_id " +
				                "connect by nocycle prior pf.family_id = pf.product_id " +
					            "UNION " +
				                "select patch.product_id as product_id, tt_map.target_type as target_type " +
					            "from patch_product_ids patch, product_tt_mapping tt_map " +
				                "where  tt_map.product_id = patch.product_id) " +
					            "select tt.target_type as \"id\" , typ.type_display_name as \"name\" from target_types tt, mgmt_targets typ " +
				                "where  tt.target_type = typ.target_type " +
				                "and tt.target_type != 'weblogic_j2eeserver' " +
				                "and tt.target_type not like 'fusion_apps_%' " +
					            "and tt.target_type not in ('oracle_oms','oracle_emrep') " +
				                "UNION " +
				                "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  target_types tt, mgmt_targets typ " +
				                "where typ.target_type = 'weblogic_domain' " + 
					            "UNION " +
				                "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  target_types tt, mgmt_targets typ " +
					            "where tt.target_type like 'fusion_apps_%' " +
				                "and typ.target_type = 'fusion_apps_instance' ");
			} else if (Arrays.asList(prodIds).contains(ARUProdIdsList[0]) ) {
				// Same-named product with no version: fusion apps handling plus the SOA infra
				// types added unconditionally.
				queryBuf.append("with patch_product_ids as ( %ARU_PRODUCT_IDS% ), " +
					            "product_tt_mapping as (select distinct p.product_id, r.target_type " +
				                "from  mgmt_aru_cert_product p, mgmt_aru_cert_release r " +
				                "where p.product_id is not null and p.product_id > 0 " +
					            "and r.target_type is not null and r.target_type != 'UnKnown' " +
				                "and r.product_comp_id = p.product_comp_id), " +
				                "target_types as (select  distinct pf.family_id as product_id, tt_map.target_type as target_type " +
					            "from patch_product_ids patch, mgmt\u0024aru_family_product_map pf, product_tt_mapping tt_map " +
				                "where tt_map.product_id = pf.family_id " +
					            "and not exists (select 1 from  product_tt_mapping tt_map where " +
				                "tt_map.product_id = pf.product_id) " +
					            "start with pf.product_id = patch.product_id " +
				                "connect by nocycle prior pf.family_id = pf.product_id " +
					            "UNION " +
				                "select patch.product_id as product_id, tt_map.target_type as target_type " +
					            "from patch_product_ids patch, product_tt_mapping tt_map " +
				                "where  tt_map.product_id = patch.product_id) " +
					            "select tt.target_type as \"id\" , typ.type_display_name as \"name\" from target_types tt, mgmt_targets typ " +
				                "where  tt.target_type = typ.target_type " +
				                "and tt.target_type != 'weblogic_j2eeserver' " +
				                "and tt.target_type not like 'fusion_apps_%' " +
					            "and tt.target_type not in ('oracle_oms','oracle_emrep') " +
					            "UNION " +
				                "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  target_types tt, mgmt_targets typ " +
					            "where tt.target_type like 'fusion_apps_%' " +
				                "and typ.target_type = 'fusion_apps_instance' " + 
					            "UNION " + 
					            "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  target_types tt, mgmt_targets typ " +
					            "where typ.target_type = 'oracle_soainfra' or typ.target_type = 'oracle_soainfra_cluster' ");
			} else {
				// Product not in the FMW list: weblogic_domain is added only when some mapped type
				// is weblogic_j2eeserver.
				queryBuf.append("with patch_product_ids as ( %ARU_PRODUCT_IDS% ), " +
					            "product_tt_mapping as (select distinct p.product_id, r.target_type " +
				                "from  mgmt_aru_cert_product p, mgmt_aru_cert_release r " +
				                "where p.product_id is not null and p.product_id > 0 " +
					            "and r.target_type is not null and r.target_type != 'UnKnown' " +
				                "and r.product_comp_id = p.product_comp_id), " +
				                "target_types as (select  distinct pf.family_id as product_id, tt_map.target_type as target_type " +
					            "from patch_product_ids patch, mgmt\u0024aru_family_product_map pf, product_tt_mapping tt_map " +
				                "where tt_map.product_id = pf.family_id " +
					            "and not exists (select 1 from  product_tt_mapping tt_map where " +
				                "tt_map.product_id = pf.product_id) " +
					            "start with pf.product_id = patch.product_id " +
				                "connect by nocycle prior pf.family_id = pf.product_id " +
					            "UNION " +
				                "select patch.product_id as product_id, tt_map.target_type as target_type " +
					            "from patch_product_ids patch, product_tt_mapping tt_map " +
				                "where  tt_map.product_id = patch.product_id) " +
					            "select tt.target_type as \"id\" , typ.type_display_name as \"name\" from target_types tt, mgmt_targets typ " +
				                "where  tt.target_type = typ.target_type " +
				                "and tt.target_type != 'weblogic_j2eeserver' " +
				                "and tt.target_type not like 'fusion_apps_%' " +
					            "and tt.target_type not in ('oracle_oms','oracle_emrep') " +
				                "UNION " +
				                "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  target_types tt, mgmt_targets typ " +
				                "where tt.target_type = 'weblogic_j2eeserver' " +
					            "and typ.target_type = 'weblogic_domain' " + 
					            "UNION " +
				                "select typ.target_type as \"id\", typ.type_display_name as \"name\" from  target_types tt, mgmt_targets typ " +
					            "where tt.target_type like 'fusion_apps_%' " +
				                "and typ.target_type = 'fusion_apps_instance' ");
			}
			
			String exp = "%ARU_PRODUCT_IDS%";
			// The single and multiple forms differ in how the placeholder consumes the bound
			// parameter, so the choice must match the binding made below.
			String replacement = (singleARUProdId)? configSQL.getAruProductIdsSqlSingle() : configSQL.getAruProductIdsSqlMultiple();

			// replaceFirst treats the placeholder and replacement as regex, so a replacement
			// containing $ or \ would be misread; only the first occurrence is replaced.
			queryBuf.replace(0, queryBuf.length(), queryBuf.toString().replaceFirst(exp, replacement));
			
			String sql = queryBuf.toString();

			// A single product id is bound as a scalar, several as an integer array
			if (singleARUProdId) {
				sqlParams.add(ARUProdIdsList[0]);
			} else {
			  // For "1,2,3" the three ids go in one SYSMAN.MGMT_INTEGER_ARRAY bound as a single
			  // parameter; for "7" the string "7" is bound directly.
			  sqlParams.add(SQLQueryUtils.getSQLArray(emconn, ARUProdIdsList, "SYSMAN.MGMT_INTEGER_ARRAY"));
			}

			Query query = SQLQueryUtils.getQueryWithParams(emconn, sql, sqlParams);

			return query;
		} catch (Exception e) {
	        
	    	logger.log(ILogger.Level.SEVERE, "Error while getPatchTargetTypesQuery [ ARUProdIds:" + ARUProdIds +" ] :" , e);
	    	
	        throw new ServiceException(e.getMessage(), e);
	        
	    }
	}
}
