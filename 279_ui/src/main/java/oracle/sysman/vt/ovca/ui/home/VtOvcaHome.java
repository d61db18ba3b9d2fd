/*
 * Backs the OVCA target home page with summary data from the repository: incident counts, the
 * associated VM manager target name and the number of associated racks. initializeData must run
 * before the getters return anything, since it fills all four fields over one repository
 * connection. An exception there is logged and leaves any field not yet assigned at its default.
 * The manager and rack lookups share one parameterized query.
 */
package oracle.sysman.vt.ovca.ui.home;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.events.EventAccessManager;
import oracle.sysman.emSDK.events.IncidentCount;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.logging.Logger;

public class VtOvcaHome extends EMObject {
	
	
		private static final String OVMM_TARGET_TYPE = "oracle_vm_manager";
	    private static final String MANAGED_BY = "managed_by";
	    private static final String RACK_TARGET_TYPE = "oracle_si_rack";
		private static final String MEMBER_OF = "app_composite_contains";
		
	    
	    /**
	     * Joins association instances to targets twice: src matches the source by name and type,
	     * mt is the destination filtered by type; bind order is source name, source type,
	     * destination type, association type.
	     */
	    private static final String GET_ASSOC_TARGET = 
	    		"SELECT mt.TARGET_NAME " +
	    		"      FROM GC$ASSOC_INSTANCES gc_assocs, MGMT_TARGETS mt, MGMT_TARGETS src " +
	    		"     WHERE gc_assocs.SOURCE_ME_GUID = src.target_guid " +
	    		"     and src.target_name = ? " +
	    		"     and src.target_type = ? " +
	    		"     AND mt.TARGET_TYPE = ? " +
	    		"      AND gc_assocs.ASSOC_TYPE = ? " +
	    		"      AND gc_assocs.DEST_ME_GUID = mt.TARGET_GUID ";
	     
	    private String m_ovmmTarget;
		private String m_ovmmTargetType;
		private IncidentCount incCounts = null;
		private int num_racks;
		
		private static Logger mLog = Logger.getLogger("oracle.sysman.vt.ovca.ui.home.VtOvcaHome");
		
		public VtOvcaHome() {
			
			
		}	
		
		public void initializeData() {
			
			String targetName = getTargetName();
		    String targetType = getTargetType();
		    try {
				EMConnection repConn = (EMConnection)(EMExecutionContext.getExecutionContext( ).getConnection( ));
				incCounts			= getIncidentCounts(targetName, targetType, repConn);
				m_ovmmTarget 		= getVcaOVMMTarget(targetName, targetType, repConn);
				// Set to the manager type even when no manager target is found.
				m_ovmmTargetType = OVMM_TARGET_TYPE;
				num_racks			= getNumberOfRacks(targetName, targetType, repConn);
			   
	    	} catch (Exception ex) {
	    		mLog.severe(ex.getMessage(), ex);
	    	}
		
	}

       private int getNumberOfRacks(String targetName, String targetType,
			EMConnection repConn) {
		
		PreparedStatement pstmt = null;		
		int num_of_racks = 0;
		ResultSet rs =  null;
		
		try {			
			// Counts returned rows instead of using COUNT; three rack targets joined through
			// app_composite_contains give 3, and a SQL error returns the count reached so far.
			pstmt = repConn.prepareStatement(	              							                 
					GET_ASSOC_TARGET		               
                 );
			pstmt.setString(1, targetName);
			pstmt.setString(2, targetType);
			pstmt.setString(3, RACK_TARGET_TYPE);
			pstmt.setString(4, MEMBER_OF);
			
			rs = pstmt.executeQuery();
			while(rs.next()) {   
         		num_of_racks++; 
        	}
    	} catch (SQLException ex) {
    		mLog.severe("Exception in getting assoc between ovca system and vm manager " + ex.getMessage(), ex);
    	} finally {
    		// Closes the statement and result set whether or not the query succeeded.
    		JDBCUtil.close(pstmt, rs);
    	}	
		return num_of_racks;
	}

		public IncidentCount getIncidentCounts(String targetName, String targetType, EMConnection repConn) {
			// Computed once and cached; later calls return the cached value whatever arguments
			// they pass.
			if(incCounts == null) {
		    try {
		      Target target = new Target();
		      target.setName(targetName);
		      target.setType(targetType);
		      incCounts			= EventAccessManager.getIncidentCounts(target, 0, repConn);
		    } catch(Exception ex) {
		      mLog.severe(ex.getMessage(), ex);
		    }
		  }
			return incCounts;
		}
		
	
		public String getOvmmTarget() {
			return m_ovmmTarget;
		}
		
		public String getOvmmTargetType() {
			return m_ovmmTargetType;
		}

		public IncidentCount getIncidentCounts() {
			return incCounts;
		}

		/**
		 * Stays 0 until initializeData has run.
		 */
		public int getNumRacks() {
			return num_racks;
		}

		private String getVcaOVMMTarget(String targetName,
				String targetType, EMConnection repConn) {
			
			String ovmmTarget = null;
			PreparedStatement pstmt = null;
			ResultSet rs =  null;
			
			try {			
				pstmt = repConn.prepareStatement(	              							                 
						GET_ASSOC_TARGET		               
	                 );
				pstmt.setString(1, targetName);
				pstmt.setString(2, targetType);
				pstmt.setString(3, OVMM_TARGET_TYPE);
				pstmt.setString(4, MANAGED_BY);
				
				rs = pstmt.executeQuery();
				// With several associated managers the last row's name wins; no rows leaves the
				// result null.
				while(rs.next()) {   
	         		ovmmTarget = rs.getString(1); 
	        	}
        	} catch (SQLException ex) {
        		mLog.severe("Exception in getting assoc between ovca system and vm manager " + ex.getMessage(), ex);
        	} finally {
        		JDBCUtil.close(pstmt, rs);
        	}
			return ovmmTarget;
		}
		
		
	}
