/*
 * Looks up a monitored target's host name or one of its properties by querying the mgmt$target
 * views through a JdbcTemplate that each method builds on every call from the "DefaultPool" pool.
 * Each method binds its arguments into a prepared statement and maps the returned columns to a
 * single String; the class-level field is not read by either method.
 */
package oracle.sysman.platform.runbooks.repository;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.platform.common.jdbc.JdbcTemplate;
import oracle.sysman.platform.common.jdbc.PreparedStatementSetter;
import oracle.sysman.platform.common.jdbc.RowMapper;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

public class TargetRepositoryImpl implements TargetRepository{
	
	private final static Logger log = LoggerFactory.getLogger(TargetRepositoryImpl.class);
	String targetOrAgentHostName = null;

	public TargetRepositoryImpl () {
	}
	
	/**
	 * The two single-column subqueries are cross joined, so a row comes back only when both the
	 * target lookup and its agent lookup (same emd_url, type oracle_emd) find rows; with one row
	 * each, the result is one row holding both host names.
	 */
	private final static String GET_HOST_NAME_SQL ="select target_host_name, agent_host_name from " +
	        		"(select host_name as target_host_name from mgmt$target where target_name = ? and target_type = ?), " +
	        		"(select host_name as agent_host_name from mgmt$target where emd_url in (select emd_url from mgmt$target where target_name = ? and target_type = ?) and target_type = 'oracle_emd')";
	
	public String getTargetOrAgentHostName (final String targetName, final String targetTypeName) throws SQLException {
		log.debug("targetName={} targetTypeName={} sql={}", targetName, targetTypeName, GET_HOST_NAME_SQL);
		JdbcTemplate jdbcTemplate = new JdbcTemplate("DefaultPool","runbooks_rest","runbooks_rest");
		return jdbcTemplate.queryForObject(GET_HOST_NAME_SQL, 
				new PreparedStatementSetter(){
					// Target name and type are bound twice because they appear in both subqueries:
					// positions 1-2 feed the target lookup and 3-4 the agent lookup.
					public void bindParameters(PreparedStatement ps) throws Exception {
						ps.setString(1, targetName);
						ps.setString(2, targetTypeName);
						ps.setString(3,  targetName);
						ps.setString(4,  targetTypeName);
					}
				}, 
				new RowMapper<String> () {
					public String mapRow(ResultSet rs, int rowNum) throws Exception {
						String targetOrAgentHostName = null;
						String targetHostName = rs.getString(1);
						String agentHostName = rs.getString(2);
						// The target's own host name wins, and the agent's host name is used only
						// when the target's is null, so a row (null, "h1") yields "h1".
						if(targetHostName != null)
							targetOrAgentHostName = targetHostName;
						else
							targetOrAgentHostName = agentHostName;
						return targetOrAgentHostName;
					}
		});
	}
	
	/**
	 * Bound in order of target name, target type and property name, and only the first column, the
	 * property value, is mapped.
	 */
	private final static String GET_TARGET_PROP_SQL = "select property_value from mgmt$target_properties where target_name = ? and target_type = ? and property_name = ?";

	
	public String getTargetProperty (final String targetName, final String targetTypeName, final String propertyName) throws SQLException {
		log.debug("targetName={} targetTypeName={} propertyName={} sql={}", targetName, targetTypeName, propertyName, GET_TARGET_PROP_SQL);
		JdbcTemplate jdbcTemplate = new JdbcTemplate("DefaultPool","runbooks_rest","runbooks_rest");
		String targetProperty = jdbcTemplate.queryForObject(GET_TARGET_PROP_SQL, 
				new PreparedStatementSetter(){
					public void bindParameters(PreparedStatement ps) throws Exception {
						ps.setString(1, targetName);
						ps.setString(2, targetTypeName);
						ps.setString(3, propertyName);
                        }
	                }, 
				new RowMapper<String> () {
					public String mapRow(ResultSet rs, int rowNum) throws Exception {
								return rs.getString(1);
					}
		});
						
		return targetProperty;
	}

}
