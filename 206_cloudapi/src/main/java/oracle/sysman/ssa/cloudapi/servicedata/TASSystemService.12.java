package oracle.sysman.ssa.cloudapi.servicedata;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class TASSystemService extends CloudResource {

	
    static private class AssocHist {
    	
    	private String m_sourceTarget;
    	private String m_destTarget;
    	private String m_operation;
    	private Timestamp m_delta;
    	
    	public AssocHist(String sourceTarget, String destTarget, String operation, Timestamp delta) {
    		m_sourceTarget = sourceTarget;
    		m_destTarget = destTarget;
    		m_operation = operation;
    		m_delta = delta;
    	}
    	
    	public String getSourceTarget() {
    		return m_sourceTarget;
    	}
    	
    	public String getDestTarget() {
    		return m_destTarget;
    	}
    	
    	public String getOperation() {
    		return m_operation;
    	}
    	
    	public Timestamp getDelta() {
    		return m_delta;
    	}
    }


	private List<String> m_faInstsChecked = new ArrayList<String>();
	private HashSet<FADRInstHist> m_activeTimeslots = new HashSet<FADRInstHist>();
    private AssocHist m_firstAssocHist = null;
    
	private HashSet<String> m_primaries = new HashSet<String>();
    private HashSet<String> m_secondaries = new HashSet<String>();
    
    private EMSecurityContext context = null;

	
	private static class TargetInfo {
		private String m_targetGuid;
		private String m_targetName;
		
		public TargetInfo(String targetGuid, String targetName) {
			m_targetGuid = targetGuid;
			m_targetName = targetName;
		}
		
		public String getTargetName() {
			return m_targetName;
		}
		
		public String getTargetGuid() {
			return m_targetGuid;
		}
	}
	
	/**
	 * Returns every FA instance reachable from primTargetName through data_protected_by deltas
	 * between beginTime and endTime, keyed by the guid from getFAInstGuid and valued by target
	 * name, following secondaries of secondaries.
	 */
	private HashMap<String, String> getAllSecondaryDRTargets(
		final String primTargetName,
		final Date beginTime,
		final Date endTime) throws RestServletException {
		
		HashMap<String, String> faInstsInDrsys = new HashMap<String, String>();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = null;
		
		// Marking the primary as checked before querying is what keeps a loop such as A protects B
		// and B protects A from recursing forever.
		if(!m_faInstsChecked.contains(primTargetName)) {
			m_faInstsChecked.add(primTargetName);
		}
		
		try {
			String secTargetName = new String();
			conn = context.getConnection();
			sql = "SELECT UNIQUE dt.target_name as SEC_TARGET_NAME "
		          + "FROM " +
		          "    ( SELECT DISTINCT de.assoc_type, de.source_target_guid, de.dest_target_guid, de.assoc_delta_entry_id " +
		          "      FROM em_ecm_assoc_delta_entry de, mgmt_targets t " +
		          "      WHERE  to_date(to_char(from_tz(cast(de.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  >= ? AND  to_date(to_char(from_tz(cast(de.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS')  <= ? AND " +
		          "            (t.target_guid = de.source_target_guid OR t.target_guid = de.dest_target_guid) AND " +
		          "            t.target_type = 'fusion_apps_instance' ) e, " +
		          "    mgmt_targets st, mgmt_targets dt, em_ecm_assoc_delta_annot a " +
		          "    WHERE e.source_target_guid = st.target_guid AND e.dest_target_guid = dt.target_guid AND " +
		          "          a.assoc_delta_entry_id(+) = e.assoc_delta_entry_id AND a.is_current(+) = 'Y' AND " +
		          "          e.assoc_type = 'data_protected_by' AND " +
		          "          dt.target_name NOT IN " +
		          "          ( SELECT t.target_name FROM mgmt_targets t, gc_assoc_instances a " +
		          "            WHERE a.source_me_guid = t.target_guid AND assoc_type = 'data_protected_by' ) AND st.target_name = ?";
			ps = conn.prepareStatement(sql);

			// The UTC calendar makes the driver bind the bounds as UTC values, matching the SQL,
			// which converts delta_time from the database session offset to UTC before comparing.
			Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
			ps.setDate(1, new java.sql.Date(beginTime.getTime()), cal);
			ps.setDate(2, new java.sql.Date(endTime.getTime()), cal);
			ps.setString(3, primTargetName);
			rs = ps.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					secTargetName = rs.getString("SEC_TARGET_NAME");
					// Two names that map to the same guid keep only the last name read, since put
					// replaces the earlier value.
					faInstsInDrsys.put(getFAInstGuid(secTargetName), secTargetName);
				}
			}
        } catch (SQLException sqle) {
			// Query failures are rethrown as 400 errors, so the recursion below only runs when the
			// lookup succeeded.
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to retrieve historical FADR association data from repository", sqle));
		} catch (Exception e) {
		    logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get all secondary targets", e));
		} finally {
			JDBCUtil.close(ps, rs);
		}
		
		// Look for recursive cases, terminator case is when we encounter an FA instance that has already been checked
		Iterator iter1 = faInstsInDrsys.keySet().iterator();
		String tgtName = null;
		HashMap<String, String> faInstsInDrsysRecursive;
		HashMap<String, String> faInstsInDrsysAll = new HashMap<String, String>();
		while (iter1.hasNext()) {
			tgtName = faInstsInDrsys.get(iter1.next());
			if(!m_faInstsChecked.contains(tgtName)) {
				faInstsInDrsysRecursive = getAllSecondaryDRTargets(tgtName, beginTime, endTime);
				faInstsInDrsysAll.putAll(faInstsInDrsysRecursive);
			}
		}
		// Results from deeper levels are merged after the loop because putting into faInstsInDrsys
		// while iterating over its key set would break the iterator.
		faInstsInDrsys.putAll(faInstsInDrsysAll);
		return faInstsInDrsys;
	}
	
	// Returns the destination of the first data_protected_by delete for primTargetName after endTime
	// that has no earlier insert of the same association, or null if there is none.
	private TargetInfo getSpecialSecondaryDRTarget(
		final String primTargetName,
		final Date endTime) throws RestServletException {
		
		TargetInfo specialSecondary = null;
		List<AssocHist> assocHists = new ArrayList<AssocHist>();
		
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = null;
		
		try {
			conn = context.getConnection();
			sql = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION, "
			  + " to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') " 
		      + " AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st "
		      + "WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND "
		      + " to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') "
		      + " > ? AND st.target_name = ?";
			ps = conn.prepareStatement(sql);
			// make end time UTC time
			Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
			ps.setTimestamp(1, new Timestamp(endTime.getTime()), cal);

			ps.setString(2, primTargetName);
			rs = ps.executeQuery();
			if (rs != null) {
				int i=0;
				while (rs.next()) {
					assocHists.add(new AssocHist(
							rs.getString("SOURCE_TARGET_NAME"),
							rs.getString("DEST_TARGET_NAME"),
							rs.getString("OPERATION"),
							rs.getTimestamp("DELTA_TIME",cal)));
				}
			}
		}catch (SQLException sqle){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get special secondary DR target from repository", sqle));
		} catch (Exception e){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get special secondary DR target", e));
		} finally {
			JDBCUtil.close(ps, rs);
		}
		
		int numSIs = assocHists.size();
		AssocHist assocHist = null;
		AssocHist delAssocHist = null;
		List<AssocHist> secDeletes = new ArrayList<AssocHist>();
		for(int i=0; i<numSIs; i++) {
			assocHist = assocHists.get(i);
			// Operation codes are compared ignoring case here, while getDRAssocHistory compares
			// "I" and "D" exactly.
			if(assocHist.getOperation().equalsIgnoreCase("D")) {
				secDeletes.add(assocHist);
			}
		}
		
		int numDeletes = secDeletes.size();
		// Deletes are tried in row order and the first one with no earlier insert of the same
		// source and destination wins, so the result depends on the order rows come back in, which
		// this query leaves unspecified.
		for(int j=0; j<numDeletes; j++) {
			delAssocHist = secDeletes.get(j);
			boolean ignoreThisDelete = false;
			for(int k=0; k<numSIs; k++) {
				assocHist = assocHists.get(k);
				if(delAssocHist.getSourceTarget().equals(assocHist.getSourceTarget()) && delAssocHist.getDestTarget().equals(assocHist.getDestTarget())) {
					String oper = assocHist.getOperation();
					if(oper.equalsIgnoreCase("I")) {
						// An insert at the same instant as the delete does not cancel it, because
						// before() is strict.
						if(assocHist.getDelta().before(delAssocHist.getDelta())) {
							// THIS delete needs to be ignored, an insert was done for same targets prior to the delete
							ignoreThisDelete = true;
							break;
						}
					}
				}
			}
			if(!ignoreThisDelete) {
				// This is our delete.
				specialSecondary = new TargetInfo(getFAInstGuid(delAssocHist.getDestTarget()), delAssocHist.getDestTarget());
				break;
			}			
		}
		
		return specialSecondary;
	}
	
	// go through em_ecm_assoc_delta_entry looking for associations of interest and find active time slots for them
	private void getDRAssocHistory(List<String[]> targetsDetails, Date beginTime, Date endTime) throws RestServletException {

		List<AssocHist> assocHists = new ArrayList<AssocHist>();
		List<AssocHist> compareTos = new ArrayList<AssocHist>();
		
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String sql = null;
				
		Date beginTimeUtc = null;
		Date endTimeUtc = null;
		
		try {
			conn = context.getConnection();
			sql = "SELECT st.target_name AS SOURCE_TARGET_NAME, dt.target_name AS DEST_TARGET_NAME, operation AS OPERATION, "
			  + " to_date(to_char(from_tz(cast(delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') " 
		      + " AS DELTA_TIME FROM em_ecm_assoc_delta_entry a, mgmt_targets dt, mgmt_targets st "
		      + "WHERE assoc_type = 'data_protected_by' AND dt.target_guid = a.dest_guid AND st.target_guid = a.source_guid AND "
		      + " to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') "
		      + " >= ? AND to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') "
		      + " <= ? ORDER BY  to_date(to_char(from_tz(cast(a.delta_time  as timestamp), to_char(extract(timezone_hour from systimestamp)) || ':' || to_char(extract(timezone_minute from systimestamp))) at time zone 'UTC', 'DD-MON-YY HH24:MI:SS'), 'DD-MON-YY HH24:MI:SS') ASC, operation ASC";
			
			ps = conn.prepareStatement(sql);
			boolean isFirst = true;
			Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());
            // The bounds are shifted from the system time zone to UTC in Java before binding,
            // unlike the other queries, which pass a UTC calendar to the driver.
            Date dateParam = new Date(beginTime.getTime()); 
            beginTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(dateParam);
            dateParam = new Date(endTime.getTime());
            endTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(dateParam);
			
			((oracle.jdbc.OraclePreparedStatement)ps).setDATE(1, new oracle.sql.DATE(new Timestamp(beginTimeUtc.getTime())));
			((oracle.jdbc.OraclePreparedStatement)ps).setDATE(2, new oracle.sql.DATE(new Timestamp(endTimeUtc.getTime())));
			rs = ps.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					if(isFirst) {
						// Only the first row in time order is kept here, and m_firstAssocHist
						// keeps its earlier value when the query returns no rows.
						m_firstAssocHist = new AssocHist(
								rs.getString("SOURCE_TARGET_NAME"),
								rs.getString("DEST_TARGET_NAME"),
								rs.getString("OPERATION"),
								rs.getTimestamp("DELTA_TIME",cal));
						isFirst = false;
					}
					assocHists.add(new AssocHist(
							rs.getString("SOURCE_TARGET_NAME"),
							rs.getString("DEST_TARGET_NAME"),
							rs.getString("OPERATION"),
							rs.getTimestamp("DELTA_TIME",cal)));
					// compareTos holds copies of the same rows as assocHists, so index i in one
					// list is the same delta in the other.
					compareTos.add(new AssocHist(
							rs.getString("SOURCE_TARGET_NAME"),
							rs.getString("DEST_TARGET_NAME"),
							rs.getString("OPERATION"),
							rs.getTimestamp("DELTA_TIME",cal)));

				}
			}
		}catch (SQLException sqle){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get data_protected_by association history from repository", sqle));
		} catch (Exception e){
			logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "unable to get data_protected_by association history", e));
		} finally {
			JDBCUtil.close(ps, rs);
		}
		
		AssocHist assocHist  = null;
		AssocHist compareTo  = null;
		boolean matchFound = false;
		
        for (String[] targetDetail : targetsDetails) {
        	assocHist = null;
        	compareTo = null;
        	matchFound = false;
        	
			// The history is walked again for each target, so m_primaries and m_secondaries get
			// the same names added each time; being sets, they hold each name once.
			int numHs = assocHists.size();
			for(int i=0; i<numHs; i++) {
				assocHist = assocHists.get(i);
				m_primaries.add(assocHist.getSourceTarget());
				m_secondaries.add(assocHist.getDestTarget());
				if(assocHist.getOperation().equals("I") && (targetDetail[2].equals(assocHist.getSourceTarget()) 
						|| targetDetail[2].equals(assocHist.getDestTarget()))) {
					// we found an "insert" of an association, one of them describes an association of interest, 
					// we need to find the delta time associated with its "delete" or if it never got deleted need to associate it
                    // with end time of the period
					matchFound = false;
					// Scanning backward from i finds the nearest earlier delete involving this
					// target, which opens the slot that the insert closes.
					for(int j=i-1; j>-1; j--) {
						compareTo = compareTos.get(j);
						if(compareTo.getOperation().equals("D") && 
								(compareTo.getSourceTarget().equals(targetDetail[2]) || compareTo.getDestTarget().equals(targetDetail[2]))) {
							// A delete involving this target precedes the insert; record the slot between them
							if(!matchFound) {
							    m_activeTimeslots.add(new FADRInstHist(targetDetail[2], compareTo.getDelta(), assocHist.getDelta()));
								matchFound = true;
							}
							break;
						}
					}
					
                    // now look through the rest of the associations to see if the association was ever deleted,
                    // if that did not happen it stays active until the end of the period
					matchFound = false;					
					int k = i+1;
					while(k<numHs) {
						compareTo = compareTos.get(k);
						if(compareTo.getOperation().equals("D")) {
							// Only a delete where the target is the source closes the slot; a
							// delete where it is the destination stops the scan without recording
							// one.
							if(compareTo.getSourceTarget().equals(targetDetail[2])) {
							    m_activeTimeslots.add(new FADRInstHist(targetDetail[2], assocHist.getDelta(), compareTo.getDelta()));
								matchFound = true;
								break;
							} else if(compareTo.getDestTarget().equals(targetDetail[2])) {
								// a delete with this target as destination ends the search
								break;
							}
						}
						k++;
					}
                     
                    // An insert never deleted inside the window stays active until endTime, but
                    // only when the target is its source.
                    if(matchFound == false) {
                        if(targetDetail[2].equals(assocHist.getSourceTarget())) {
                            m_activeTimeslots.add(new FADRInstHist(targetDetail[2], assocHist.getDelta(), new Timestamp(endTime.getTime())));
                        }
                    }
					
				} else if(assocHist.getOperation().equals("D") && (targetDetail[2].equals(assocHist.getSourceTarget()) 
						|| targetDetail[2].equals(assocHist.getDestTarget()))) {
				    // determine if delete has an insert before it that
					// matches this association.
					// May not be an insertion of this association.
					matchFound = false;					
					// For a delete, the nearest earlier insert with this target as source opens
					// the slot that the delete ends; one with the target as destination stops the
					// search with no slot.
					for(int l=i-1; l>-1; l--) {
						compareTo = compareTos.get(l);
						if(compareTo.getOperation().equals("I")) {
							if(compareTo.getSourceTarget().equals(targetDetail[2])) {
								if(!matchFound) {
								    m_activeTimeslots.add(new FADRInstHist(targetDetail[2],compareTo.getDelta(), assocHist.getDelta()));
									matchFound = true;									
								}	
								break;
							} else if(compareTo.getDestTarget().equals(targetDetail[2])) {
								// an insert with this target as destination ends the search
								break;
							}
						}
					}
					
					// now look for a later insert involving this target
					matchFound = false;
					
					int n=i+1;
					// Unlike the backward scan, an insert with the target as either source or
					// destination counts here.
					while(n<numHs) {
						compareTo = compareTos.get(n);
						if(compareTo.getOperation().equals("I") && ((compareTo.getSourceTarget().equals(targetDetail[2])) 
								|| compareTo.getDestTarget().equals(targetDetail[2]))) {
							// record the slot from this delete to the next insert
							if(!matchFound) {
							    m_activeTimeslots.add(new FADRInstHist(targetDetail[2], assocHist.getDelta(), compareTo.getDelta()));
								matchFound = true;
							}
							break;
						}
						n++;
					}
					
					// With no later insert, the slot from this delete runs to endTime; endTime is
					// used as given, without the UTC shift applied to the query bounds.
					if(!matchFound) {
			            // If we get here no insert and we can consider this secondary active until the end of period
                        m_activeTimeslots.add(new FADRInstHist(targetDetail[2], assocHist.getDelta(), new Timestamp(endTime.getTime())));
					}
				}
			}
        }
	}
	
}
