/*
 * Sets up Oracle Resource Manager for a list of schemas. It makes sure a resource plan exists,
 * creating and activating it when it is missing. It then creates a consumer group, adds a plan
 * directive that gives the group a CPU share, and makes the group each schema's initial consumer
 * group. createPlanAndConsumerGroups runs these steps in that order, because the directive needs
 * both the plan and the group, and the user mapping needs the group. Each PL/SQL block clears,
 * creates, validates and submits its own pending area, so every step submits its changes
 * separately.
 */
package oracle.sysman.ssa.dbaas.model.sch.api;

import java.io.IOException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * This class performs the consumer group and plan related operations at the target.
 */
public class ConsumerGroupOperation {

	/**
	 * Set once by the constructor and only read afterwards.
	 */
	private String m_consumerGroup = null;
	private String m_planName = null;
	/**
	 * Bound to cpu_p1 of the new directive through a NUMBER(5) PL/SQL variable.
	 */
	private int m_maxCpu = 0;
	private Writer m_writer = null;
	private List<String> m_schemaList = null;

	private static final Logger s_logger = Logger.getLogger(ConsumerGroupOperation.class);

	/**
	 * Counts directive rows rather than plans, so a plan counts as existing once it has a
	 * directive. CREATE_PLAN always adds one.
	 */
	private static final String PLAN_EXISTS = "SELECT COUNT(PLAN) PLAN_COUNT FROM dba_rsrc_plan_directives WHERE PLAN = ?";
	/**
	 * Creates the plan together with an OTHER_GROUPS directive at cpu_p1 1; validate_pending_area
	 * rejects a plan that has no OTHER_GROUPS directive.
	 */
	private static final String CREATE_PLAN = " DECLARE "
			+ "  l_planname VARCHAR2(256); "
			+ " begin "
			+ "   l_planname := ? ; "
			+ "   dbms_resource_manager.clear_pending_area(); "
			+ "   dbms_resource_manager.create_pending_area(); " //Create pending area. 
			+ "     dbms_resource_manager.create_plan( plan => l_planname "
			+ ", comment => 'Oracle EM Cloud Plan'); "
			+ "  dbms_resource_manager.create_plan_directive( plan => l_planname, group_or_subplan => "
			+ "'OTHER_GROUPS', comment => 'Lowest priority sessions', cpu_p1 => 1); " //Set the parameters. 
			+ "   dbms_resource_manager.validate_pending_area();         " //validate the plan.
			+ "   dbms_resource_manager.submit_pending_area();   " //Submit the pending area. 
			+ "end; ";

	private static final String CREATE_CONSUMER_GROUP = " DECLARE "
			+ "  l_consgroup VARCHAR2(256); "
			+ " begin "
			+ "   l_consgroup := ? ; "
			+ "  dbms_resource_manager.clear_pending_area();   "
			+ " dbms_resource_manager.create_pending_area(); " //Create pending area. 
			+ "     dbms_resource_manager.create_consumer_group( consumer_group  => l_consgroup, comment => l_consgroup); "
			+ "  dbms_resource_manager.validate_pending_area();         " //validate the plan.
			+ "   dbms_resource_manager.submit_pending_area();   " //Submit the pending area.
			+ "end; ";

	private static final String CREATE_PLAN_DIRECTIVE = " DECLARE "
			+ "  l_planname VARCHAR2(256);  "
			+ " l_consgroup VARCHAR2(256);  "
			+ " l_cpu NUMBER(5); "
			+ " begin "
			+ "   l_planname := ? ;  "
			+ " l_consgroup := ? ;  "
			+ " l_cpu := ? ; "
			+ "  dbms_resource_manager.clear_pending_area();   "
			+ " dbms_resource_manager.create_pending_area(); " //Create pending area. 
			+ "     dbms_resource_manager.create_plan_directive( plan => l_planname  "
			+ " , group_or_subplan => l_consgroup, comment => l_consgroup  "
			+ "  , cpu_p1  => l_cpu );  "
			+ "  dbms_resource_manager.validate_pending_area();         " //validate the plan.
			+ "   dbms_resource_manager.submit_pending_area();   " //Submit the pending area.
			+ "end; ";

	/**
	 * MessageFormat turns each pair of single quotes into one literal quote, so plan EM_PLAN gives
	 * alter system set resource_manager_plan = 'EM_PLAN'.
	 */
	private static final String SET_PLAN_ACTIVE = " alter system set resource_manager_plan = ''{0}''  ";

	/**
	 * The switch privilege is granted before the initial group is set, because a user can only
	 * have an initial group that the user may switch to.
	 */
	private static final String SET_INITIAL_GROUP_FOR_USER = " DECLARE  " +
			" l_username VARCHAR2(256);  " +
			" l_consgroup VARCHAR2(256); " +
			" begin  " +
			"  l_username := ? ; " +
			"  l_consgroup := ? ; " +
			"  dbms_resource_manager.clear_pending_area();  " +
			"  dbms_resource_manager.create_pending_area();    " +
			"  dbms_resource_manager_privs.grant_switch_consumer_group ( " +
			"grantee_name => l_username" +
			" , consumer_group => l_consgroup" +
			" , grant_option => FALSE );  " +
			"  dbms_resource_manager.SET_INITIAL_CONSUMER_GROUP( " +
			"user => l_username " +
			"  , consumer_group  => l_consgroup);  " +
			"  dbms_resource_manager.validate_pending_area();          " //Validate the consumer group to user mapping. 
			+ "  dbms_resource_manager.submit_pending_area();   " +
			"end; ";

	public ConsumerGroupOperation(String planName, String consumerGroup,
			Writer writer, int maxCpu, List<String> schemaList)
	{
		m_planName = planName;
		m_consumerGroup = consumerGroup;
		m_writer = writer;
		m_maxCpu = maxCpu;
		m_schemaList = schemaList;
	}

	/**
	 * The plan is activated only when this call creates it. An existing plan is left as it is,
	 * whether it is active or not.
	 */
	public void createPlanAndConsumerGroups(Connection conn) throws SQLException, IOException
	{
		//Step1: Check if the plan exists. 
		writeMessage("\nChecking if the plan already exists...");
		if (!checkIfPlanExists(conn)) {
			//create plan and enable it. 
			writeMessage("\nAbout to create the new plan...");
			createPlan(conn);
			setPlanActive(conn);
			writeMessage("\nPlan created successfully with name '" + m_planName + "'");
		} else {
			writeMessage("\nPlan already exists...");
		}

		//create the consumer group
		writeMessage("\nAbout to create consumer group '" + m_consumerGroup + "' ...");
		// Runs whether or not a group of this name already exists.
		createConsumerGroup(conn);
		writeMessage("\nCreated consumer group '" + m_consumerGroup + "' successfully...");

		//create the plan directives...
		writeMessage("\nAbout to create plan directive ...");
		createPlanDirective(conn);
		writeMessage("\nPlan directive created successfully...");

		//Associate user to the consumer group. 
		associateUserToConsumerGroup(conn);
	}

	private boolean checkIfPlanExists(Connection conn) throws SQLException
	{

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		boolean planExists = false;
		try {
			s_logger.fine("checking if plan with name '" + m_planName + "' exists");
			pstmt = conn.prepareStatement(PLAN_EXISTS);
			pstmt.clearParameters();
			// Upper-cased with Locale.US so the bind matches Resource Manager's upper-case plan
			// names, and letters like i map the same way under any default locale.
			pstmt.setString(1, m_planName.toUpperCase(Locale.US));
			rs = pstmt.executeQuery();
			// COUNT returns one row, so the loop sets the flag once.
			while (rs.next()) {
				planExists = rs.getInt("PLAN_COUNT") != 0;
			}
			s_logger.fine("Plan exists value: " + planExists);
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return planExists;
	}

	private void createPlan(Connection conn) throws SQLException
	{
		CallableStatement cstmt = null;
		try {
			s_logger.fine("About to create plan with name : " + m_planName);
			cstmt = conn.prepareCall(CREATE_PLAN);
			cstmt.clearParameters();
			cstmt.setString(1, m_planName);
			cstmt.execute();
			s_logger.fine("Plan created successfully");
		} finally {
			JDBCUtil.close(cstmt);
		}
	}

	private void createPlanDirective(Connection conn) throws SQLException
	{
		CallableStatement cstmt = null;
		try {
			s_logger.fine("About to create plan with name : " + m_planName);
			cstmt = conn.prepareCall(CREATE_PLAN_DIRECTIVE);
			cstmt.clearParameters();
			cstmt.setString(1, m_planName);
			cstmt.setString(2, m_consumerGroup);
			// The CPU share is bound as an int into the NUMBER(5) variable of the block.
			cstmt.setInt(3, m_maxCpu);
			cstmt.execute();
			s_logger.fine("Plan created successfully");
		} finally {
			JDBCUtil.close(cstmt);
		}
	}

	private void associateUserToConsumerGroup(Connection conn) throws SQLException,
			IOException
	{
		CallableStatement cstmt = null;
		try {
			// One statement is prepared and reused for every schema, with its parameters cleared
			// before each run. An empty schema list associates no user.
			cstmt = conn.prepareCall(SET_INITIAL_GROUP_FOR_USER);
			//loop over the schema and set them one by one. 
			for(String schema : m_schemaList) {
				s_logger.fine("About to associate group with name : " + m_consumerGroup
						+ "   for user " + schema);
				writeMessage("\nAbout to associate the user '" + schema
						+ "' with consumer group '" + m_consumerGroup + "'....");
				cstmt.clearParameters();
				// The schema name is bound inside double quotes, e.g. app1 becomes "app1". The
				// group name is bound unchanged.
				String schName = "\"" + schema + "\"";
				cstmt.setString(1, schName);
				cstmt.setString(2, m_consumerGroup);
				cstmt.execute();
				writeMessage("\nAssociated the user '" + schema
						+ "' with consumer group '" + m_consumerGroup
						+ "' successfully....");
				s_logger.fine("Associated " + schema + " with group "
						+ m_consumerGroup + " successfully.");
			}

			s_logger.fine("Group created successfully");
		} finally {
			JDBCUtil.close(cstmt);
		}
	}

	private void createConsumerGroup(Connection conn) throws SQLException,
			IOException
	{
		CallableStatement cstmt = null;
		try {
			s_logger.fine("About to create consumer group " + m_consumerGroup);
			writeMessage("\nAbout to create consumer group " + m_consumerGroup);
			cstmt = conn.prepareCall(CREATE_CONSUMER_GROUP);
			cstmt.clearParameters();
			cstmt.setString(1, m_consumerGroup);
			cstmt.execute();
			s_logger.fine("Group created successfully");
		} finally {
			JDBCUtil.close(cstmt);
		}
	}

	private void setPlanActive(Connection conn) throws IOException,
			SQLException
	{
		Statement stmt = null;
		try {
			s_logger.fine("About to set resource plan active ");
			writeMessage("\nAbout to set resource plan active...");
			// single quotes are doubled so the plan name stays inside the SQL literal
			String query = MessageFormat.format(SET_PLAN_ACTIVE,
					new Object[] { m_planName == null ? null : m_planName.replace("'", "''") });
			stmt = conn.createStatement();
			stmt.execute(query);
			writeMessage("\nPlan activated successfully...");
			s_logger.fine("Group created successfully");
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Flushes after each message so progress is visible during long steps. Unlike the logging
	 * calls around it, this writes only to the writer.
	 */
	private void writeMessage(String message) throws IOException
	{
		m_writer.write(message);
		m_writer.flush();
	}
}
