/*
 * Creates a role, bigfile tablespaces and users in a target Oracle database from a parameter map,
 * and writes each step and most of its SQL to a writer and the logger. createSchemas runs
 * createRole, createTableSpace and createUsers in that order. Users are granted the role and given
 * a default tablespace, so both must exist before a user is created. Every parameter is read from
 * the shared m_inputParams map under the public key constants, and m_windows picks the path
 * separator for data file locations. Names go into the SQL as double-quoted identifiers through
 * quoteIdentifier.
 */
package oracle.sysman.ssa.dbaas.model.sch;

import java.io.IOException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasTablespaceBean;

/**
 * Model class for executing the role, tablespace and user creation queries at the target side.
 */
public class SchaasRemoteTargetModel
{

	/**
	 * Keys callers use to fill the input map. A ROLE_OPTION_KEY value of "EXISTING_ROLES" grants
	 * the roles listed under ROLES_KEY; any other value creates the role named by ROLE_NAME_KEY
	 * with the privileges under ROLE_PRIVILEGES_KEY.
	 */
	public static final String ROLE_OPTION_KEY = "ROLE_OPTION_KEY";
	public static final String ROLE_NAME_KEY = "ROLE_NAME_KEY";
	public static final String ROLES_KEY = "ROLES_KEY";
	public static final String ROLE_PRIVILEGES_KEY = "ROLE_PRIVILEGES_KEY";
	public static final String TABLESPACE_NAME_KEY = "TABLESPACE_NAME_KEY";
	public static final String SCHEMA_TABLESPACE_MAP_KEY = "SCHEMA_TABLESPACE_MAP_KEY";
	public static final String TABLESPACE_LIST_KEY = "TABLESPACE_LIST_KEY";
	public static final String DATA_FILE_LOC_KEY = "DATA_FILE_LOC_KEY";
	public static final String AUTO_EXTEND_KEY = "AUTO_EXTEND_KEY";
	public static final String INITIAL_SIZE_KEY = "INITIAL_SIZE_KEY";
	public static final String BLOCK_SIZE_KEY = "BLOCK_SIZE_KEY";
	public static final String DATA_FILE_SIZE_KEY = "DATA_FILE_SIZE_KEY";
	public static final String USER_LIST_KEY = "USER_LIST_KEY";
	public static final String MASTER_USER_KEY = "MASTER_USER_KEY";
	public static final String UNLIMITED_RESOURCE = "UNLIMITED_RESOURCE";

	/**
	 * Values are read with unchecked casts. UNLIMITED_RESOURCE and AUTO_EXTEND_KEY are unboxed to
	 * boolean, so a missing entry for either throws NullPointerException while a tablespace query
	 * is built.
	 */
	private Map<String, Object> m_inputParams = null;
	private Writer m_writer = null;
	/**
	 * True selects backslash as the separator and turns on the slash conversion in
	 * getTableSpaceLocation.
	 */
	private boolean m_windows = false;
	private static final Logger m_logger = Logger.getLogger(SchaasRemoteTargetModel.class);

	public SchaasRemoteTargetModel(Map<String, Object> inputParams, Writer writer, boolean windows)
	{
		m_inputParams = inputParams;
		m_writer = writer;
		m_windows = windows;

	}

	/**
	 * The steps share no transaction here, so a failure in a later step leaves the role or
	 * tablespaces from earlier steps in place.
	 */
	public void createSchemas(Connection conn) throws SQLException, IOException
	{
		createRole(conn);
		createTableSpace(conn);
		createUsers(conn);
	}

	private void createTableSpace(Connection conn) throws SQLException, IOException
	{
		CallableStatement cs = null;
		// An empty list creates no tablespaces; a null entry fails at the for loop.
		List<SchaasTablespaceBean> tablespaceDetailsList = (List<SchaasTablespaceBean>) m_inputParams.get(TABLESPACE_LIST_KEY);
		try {
			for(SchaasTablespaceBean tablespaceBean : tablespaceDetailsList) {
				// create the actual sql
				String tablespaceSQL = getCreateTableSpaceQuery(conn, tablespaceBean);
				writeMessage("\n-----------------------------------------------------------------\n");
				writeMessage("\t\t\tTablespace Creation");
				writeMessage("\n-----------------------------------------------------------------\n");
				writeMessage("Tablespace Name: " + tablespaceBean.getNewTableSpaceName());
				writeMessage("\nInitial Size: " + tablespaceBean.getTableSpaceInitSize());
				writeMessage("\nAbout to create the tablespace...");
				writeMessage("\n" + tablespaceSQL + "\n");
				// Each tablespace gets its own statement, closed right after it runs, so the
				// finally block only has an open statement to close when execute throws.
				cs = conn.prepareCall(tablespaceSQL);
				cs.execute();
				JDBCUtil.close(cs);
				writeMessage("\nTable space created successfully\n");
			}
		} finally {
			JDBCUtil.close(cs);
		}
	}

	/**
	 * Builds the DDL from one bean. For example, location /u01/oradata, file ts1.dbf, size 100M,
	 * autoextend on, increment 10M and max 1G give CREATE BIGFILE TABLESPACE "TS1" DATAFILE
	 * '/u01/oradata/ts1.dbf' SIZE 100M AUTOEXTEND ON NEXT 10M MAXSIZE 1G.
	 */
	private String getCreateTableSpaceQuery(Connection conn, SchaasTablespaceBean tableSpaceBean) throws SQLException, IOException
	{
		StringBuffer query = new StringBuffer();
		String dataFileName = tableSpaceBean.getDatafileName();
		boolean tbunlimited = false;
		boolean autoExtendOn = false;

		// The bean's increment size takes precedence, and the map's BLOCK_SIZE_KEY value is the
		// fallback; either becomes the NEXT clause.
		String blockSize = tableSpaceBean.getTableSpaceIncrementSize();
		if (SsaCommonUtil.isNullOrEmpty(blockSize)) {
			blockSize = (String) m_inputParams.get(BLOCK_SIZE_KEY);
		}
		// Null when the database uses Oracle Managed Files. In that case the DATAFILE clause gets
		// no file name, and the bean's data file name is not used.
		String datafileloc = getTableSpaceLocation(conn);

		query.append(" CREATE BIGFILE TABLESPACE " + quoteIdentifier(tableSpaceBean.getNewTableSpaceName()));
		String filesep = m_windows ? "\\" : "/";

		if (!SsaCommonUtil.isNullOrEmpty(datafileloc)) {
			String dataFilePath = datafileloc + filesep + dataFileName;
			// Single quotes in the path are doubled so the path stays one SQL string literal.
			query.append(" DATAFILE '").append(dataFilePath.replace("'", "''")).append("' ");
		} else {
			query.append(" DATAFILE ");
		}
		query.append(" SIZE ").append(tableSpaceBean.getTableSpaceInitSize());

		tbunlimited = (Boolean) m_inputParams.get(UNLIMITED_RESOURCE);
		autoExtendOn = (Boolean) m_inputParams.get(AUTO_EXTEND_KEY);
		// A non-empty max size forces AUTOEXTEND ON even when AUTO_EXTEND_KEY is false, so MAXSIZE
		// is always appended after an autoextend clause.
		if (!SsaCommonUtil.isNullOrEmpty(tableSpaceBean.getTableSpaceMaxSizePercentage())) {
			autoExtendOn = true;
		}

		if (autoExtendOn) {
			query.append(" AUTOEXTEND ON ");
			if (!SsaCommonUtil.isNullOrEmpty(blockSize)) {
				query.append("NEXT ").append(blockSize);
			}
		}
		if (!SsaCommonUtil.isNullOrEmpty(tableSpaceBean.getTableSpaceMaxSizePercentage())) {
			query.append(" MAXSIZE " + tableSpaceBean.getTableSpaceMaxSizePercentage());
		}
		return query.toString();
	}

	/**
	 * Creates the actual users in the remote database out of existing roles and corresponding table spaces.
	 *
	 * @param conn
	 * @throws SQLException
	 * @throws IOException
	 */
	private void createUsers(Connection conn) throws SQLException, IOException
	{
		// Works out the grant target first; it is the same for every user.
		CallableStatement cs = null;
		String roleName = null;
		String roleOption = (String) m_inputParams.get(ROLE_OPTION_KEY);

		// With EXISTING_ROLES, every listed role is quoted and the roles are joined by commas,
		// e.g. APP_R and RPT become "APP_R","RPT", and all of them go into one GRANT.
		if (!SsaCommonUtil.isNullOrEmpty(roleOption) && roleOption.equals("EXISTING_ROLES")) {
			List<String> quotedRoles = new ArrayList<String>();
			for (String role : (List<String>) m_inputParams.get(ROLES_KEY)) {
				quotedRoles.add(quoteIdentifier(role));
			}
			roleName = SsaCommonUtil.implodeList(quotedRoles, ",");
		} else {
			roleName = quoteIdentifier((String) m_inputParams.get(ROLE_NAME_KEY));
		}
		Map<String, String> userMap = (Map<String, String>) m_inputParams.get(USER_LIST_KEY);
		Map<String, String> userTablespaceMap = (Map<String, String>) m_inputParams.get(SCHEMA_TABLESPACE_MAP_KEY);
		try {
			for(String user : userMap.keySet()) {
				// Both statements are bound as text and run through EXECUTE IMMEDIATE in one
				// anonymous block, so each user takes one call to create and grant.
				String createNewUserWithRole = " DECLARE " +
						"  BEGIN  " +
						"  EXECUTE IMMEDIATE ?; " +
						"  EXECUTE IMMEDIATE ?; " +
						"END;";

				String quotedUser = quoteIdentifier(user);
				// A user with no entry in the tablespace map gives null, which quoteIdentifier
				// turns into the quoted text null.
				String quotedTablespace = quoteIdentifier(userTablespaceMap.get(user));
				// The password is double-quoted as well, so it gets the same check for embedded
				// double quotes and null characters as the names.
				String query = " CREATE USER  " + quotedUser
						+ " IDENTIFIED BY  " + quoteIdentifier(userMap.get(user))
						+ " DEFAULT TABLESPACE" + " " + quotedTablespace + " QUOTA  UNLIMITED ON  "
						+ quotedTablespace + " ACCOUNT UNLOCK ";

				// Only the user name is written out, not the statement, so the password never
				// reaches the writer or the log.
				writeMessage("About to create user: " + user + "... \n");

				cs = conn.prepareCall(createNewUserWithRole);

				cs.setString(1, query);
				cs.setString(2, "GRANT  " + roleName + " TO  " + quotedUser);
				cs.execute();
				JDBCUtil.close(cs);
			}
		} finally {
			JDBCUtil.close(cs);
		}
	}

	/**
	 * create a new role in the remote database.
	 *
	 * @param conn
	 * @throws SQLException
	 * @throws IOException
	 */
	private void createRole(Connection conn) throws SQLException, IOException
	{

		String roleOption = (String) m_inputParams.get(ROLE_OPTION_KEY);
		if (!SsaCommonUtil.isNullOrEmpty(roleOption) && roleOption.equals("EXISTING_ROLES")) {
			//existing roles are used, nothing to create
			return;
		}
		CallableStatement cs = null;
		int roleCount = 0;
		String rolename = (String) m_inputParams.get(ROLE_NAME_KEY);
		String privilege = SsaCommonUtil.implodeList((List<String>) m_inputParams.get(ROLE_PRIVILEGES_KEY), ",");
		// Binds the raw role name without quotes. A match needs the exact stored name, case
		// included, and the quoted CREATE ROLE below keeps the case as given.
		String checkIfRoleExists = " DECLARE "
				+ "    l_count NUMBER(1); "
				+ " BEGIN "
				+ "   SELECT COUNT(*) INTO l_count FROM dba_roles WHERE role= ?; "
				+ "  ? := l_count; " + "END;";

		String createRoleSQL = " DECLARE "
				+ "  BEGIN  "
				+ "  EXECUTE IMMEDIATE ?; "
				+ "  EXECUTE IMMEDIATE ?; " + "END;";

		try {
			writeMessage("\n-----------------------------------------------------------------\n");
			writeMessage("\t\t\tRole Creation");
			writeMessage("\n-----------------------------------------------------------------\n");
			writeMessage("Role Name: " + rolename);
			writeMessage("\nRole Privileges: " + privilege);
			writeMessage("\nChecking if this role already exists...");
			writeMessage("\n" + checkIfRoleExists + "\n");
			cs = conn.prepareCall(checkIfRoleExists);
			cs.setString(1, rolename);
			cs.registerOutParameter(2, Types.INTEGER);
			cs.execute();

			// The out parameter is registered as INTEGER and read back as an Integer; a non-zero
			// count skips creation.
			roleCount = (Integer) cs.getObject(2);
			if (roleCount == 0) {
				JDBCUtil.close(cs);
				writeMessage("\n" + createRoleSQL + "\n");
				cs = conn.prepareCall(createRoleSQL);
				cs.clearParameters();
				String quotedRole = quoteIdentifier(rolename);
				cs.setString(1, "CREATE ROLE " + quotedRole);
				// The privilege list goes in unquoted, so each entry must already be valid GRANT
				// syntax, e.g. CREATE SESSION,CREATE TABLE.
				cs.setString(2, "GRANT " + privilege + " TO " + quotedRole);
				writeMessage("\nRole not present. About to create the role....");
				cs.execute();
				writeMessage("\nRole created successfully....");
			} else {
				writeMessage("\nRole '" + rolename + "' already exists in the database....");
			}
		} finally {
			JDBCUtil.close(cs);
		}
	}

	/**
	 * Returns null for Oracle Managed Files. Otherwise it returns the location taken from the
	 * SYSTEM tablespace's data file.
	 */
	private String getTableSpaceLocation(Connection conn) throws SQLException, IOException
	{
		String location = null;
		if (isDbConfiguredForOMF(conn)) {
			return location;
		} else {
			writeMessage("\nThe data file location used will be the same as the one configured for SYSTEM tablespace...");
		}
		String query = "select name from v$datafile where ts#=(select distinct ts# from v$tablespace where name='SYSTEM')";
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		writeMessage("\nAbout to fetch the data file location of the SYSTEM tablespace...");
		try {
			pstmt = conn.prepareStatement(query);
			rs = pstmt.executeQuery();
			// When SYSTEM has several data files, the last row read wins. When there is no row,
			// location stays null on its way into the path handling below.
			while (rs.next()) {
				location = rs.getString("name");
			}
			writeMessage("\nThe SYSTEM tablespace's data file is: " + location);
			// On Windows, backslashes become forward slashes before OiixPathOps.getParentDir is
			// called, and the result is converted back to backslashes.
			location = m_windows ? location.replace("\\", "/") : location;
			location = OiixPathOps.getParentDir(location);
			location = m_windows ? location.replace("/", "\\") : location;
			writeMessage("\nThe data file location that will be used for tablespace creation is: " + location);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}

		return location;
	}

	/**
	 * OMF counts as configured when any row for db_create_file_dest has a non-empty value.
	 */
	private boolean isDbConfiguredForOMF(Connection conn) throws SQLException, IOException
	{
		String query = " select name,value from V$PARAMETER where NAME='db_create_file_dest'";
		boolean isOmf = false;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = conn.prepareStatement(query);
			writeMessage("\nChecking if the database is configured for OMF...");
			rs = pstmt.executeQuery();
			while (rs.next()) {
				if (!SsaCommonUtil.isNullOrEmpty(rs.getString("value"))) {
					writeMessage("\nOralce Managed File Location for the database is: " + rs.getString("value"));
					isOmf = true;
				}
			}
			if (!isOmf) {
				writeMessage("\nOralce Managed File Location is not configured for the database.");
			}
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return isOmf;
	}

	/**
	 * Encloses a name in double quotes for use as an Oracle quoted identifier.
	 * Quoted identifiers may not contain double quotation marks or the null character.
	 */
	private static String quoteIdentifier(String name) throws SQLException
	{
		// A null name passes this check and comes back as the quoted text null.
		if (name != null && (name.indexOf('"') >= 0 || name.indexOf('\0') >= 0)) {
			throw new SQLException("Invalid character in quoted identifier");
		}
		return "\"" + name + "\"";
	}

	/**
	 * Each message is logged at fine and flushed at once, so whoever reads the writer sees
	 * progress while the steps run.
	 */
	private void writeMessage(String message) throws IOException
	{

		m_logger.fine(message);
		m_writer.write(message);
		m_writer.flush();
	}

}
