/*
 * Loads availability history for one target and its members from repository stored procedures and
 * turns it into TargetAvailabilityInfo objects, each holding a list of AvailState segments for a
 * chart region. Setters configure the target name and type, member type, day count, member limit
 * and member selection logic. Getters that need data call initializeData lazily; it caches by a
 * hash of the target parameters and delegates to fillAvailDetails. That method runs
 * em_groups_ui.get_avail_details, records the window and member counts for the main target, and
 * pads each state list with EMPTY_STATUS segments where monitoring does not cover the window.
 * initializeMembers loads one member's children on demand, and getExpandMembersTable counts
 * members through a second procedure to decide whether members are fetched at all.
 */
package oracle.sysman.sdkImpl.core.regions.model.availability;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.core.model.graph.region.rsc.ChartRegionMsg;
import oracle.sysman.emInternalSDK.core.groups.GroupSysPerfLogger;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class AvailabilityModel
{
	/**
	 * Sum of the hash codes of target name, type and member type from the last successful load;
	 * initializeData skips reloading when the new sum matches and isInitialized is still set.
	 */
	private int	m_parameterHashCode;
	private boolean		isInitialized;
	private Date m_startTime;
	private Date m_endTime;
	private TargetAvailabilityInfo m_compositeTargetAvailInfo;
	private HashMap<String, TargetAvailabilityInfo> m_membersAvailDetails;
	private ArrayList<TargetAvailabilityInfo> m_availStatesMultiTargets;
	/**
	 * Status code given to filler segments that cover parts of the time window with no monitoring
	 * data.
	 */
	public static final int EMPTY_STATUS = -2;

	private int m_currentStatus;

	/**
	 * Null after a successful load; otherwise holds the message shown in place of the chart, such
	 * as the repositoryless or SQL error text.
	 */
	private String m_noDataMsg;
	private ResourceBundle m_rsb ;

	private String m_targetName;
	private String m_targetType;
	private String m_memberTargetType;

	/**
	 * A null value is read as true by getShowMembers.
	 */
	private Boolean	m_displayMemberTargetStatus = true;
	private Logger m_log = Logger.getLogger(AvailabilityModel.class);
	/**
	 * Kept at 1 or more: both setNumberOfDays and fillAvailDetails raise smaller values to 1.
	 */
	private int		m_numberOfDays = 1;
	/**
	 * Target GUIDs joined by the literal EMTGUIDDELIM; only sent to the database when the fetching
	 * logic is USER_CHOICE.
	 */
	private String m_interestedTargets;
	private Integer m_numberOfMemberTargets;
	private String m_memberFetchingLogic;
	private Boolean  m_wideMode = false;
	private String m_mainTgtAvlLabel;
	private Boolean m_hierarchyMode;
	/**
	 * Nine counts copied from out parameters 14 to 22 of the main-target call;
	 * getActualNumberOfMemberTargets returns index 8.
	 */
	private int[] m_membersStatus = new int[9];
	private int m_pendingActivationCount;
	private Boolean m_hideAllLinks = false;
	/**
	 * Null means not yet decided; getExpandMembersTable computes it once from the total member
	 * count and keeps the result.
	 */
	private Boolean m_expandMembersTable = null;
	/**
	 * End marker of the main target, formatted in the repository time zone from out parameter 24.
	 */
	private String m_systemMarkerTimeStamp;
	private String m_systemTimezoneRegion;

	/**
	 * The static defaults below are set when the class loads, before this instance field, so
	 * declaring them later in the text is harmless.
	 */
	private Integer cigarWidth = DEFAULT_CIGAR_WIDTH;
  private Integer cigarHeight = DEFAULT_CIGAR_HEIGHT;

  public static final Integer DEFAULT_CIGAR_WIDTH = 60;
  public static final Integer DEFAULT_CIGAR_HEIGHT = 13;
  private Boolean showSimpleGraph = false;

  /**
   * With more members than this, the members table starts collapsed and the member limit sent to
   * the procedure becomes 0.
   */
  private static final int EXPAND_MEMBERS_LIMIT = 100;
	private Locale getLocale()
	{
		return EMExecutionContext.getExecutionContext().getLocale();
	}
	/**
	 * Returns null instead of throwing when no connection is available, so callers must check;
	 * fillAvailDetails turns a null into an SQLException.
	 */
	private Connection getConnection()
	{
		Connection conn = null;
		try {
			conn = EMExecutionContext.getExecutionContext().getConnection();
		}
		catch (SQLException se) {
			m_log.warning("AvailabilityModel: Could not get repository connection : " + se.getMessage());
		}
		finally {
			return conn;
		}
	}
	/**
	 * Does nothing without a target type. Otherwise it reloads only when the parameters changed or
	 * the last load did not finish, and leaves a message in m_noDataMsg on failure.
	 */
	public void initializeData(){
		if (getTargetType() == null){
			return;
		}
		// The key is the sum of the hash codes of whichever of name, type and member type are
		// non-null; for example, name and type only gives name.hashCode() + type.hashCode().
		int parameterHashCode = 0;
		if (m_memberTargetType == null) {
			if (getTargetName() == null) {
				parameterHashCode = getTargetType().hashCode();
			}
			else {
				parameterHashCode = getTargetName().hashCode() + getTargetType().hashCode();
			}
		}
		else if (getTargetName() == null) {
			parameterHashCode = getTargetType().hashCode() + m_memberTargetType.hashCode();
		}
		else {
			parameterHashCode = getTargetName().hashCode() + getTargetType().hashCode() + m_memberTargetType.hashCode();
		}

		if (isInitialized && parameterHashCode == m_parameterHashCode)
			return;

		// Cleared before reloading, so if the query fails the flag stays false and the next call
		// tries again.
		isInitialized = false;

		long beginTme = System.currentTimeMillis();
		// Fresh collections replace the earlier results, so members of a previous target do not
		// mix with the new ones.
		m_availStatesMultiTargets = new ArrayList<TargetAvailabilityInfo>();
		m_membersAvailDetails = new HashMap<String, TargetAvailabilityInfo>();

		m_rsb = ProxyUtil.getBundle(ChartRegionMsg.class.getName(),getLocale());
		m_noDataMsg = m_rsb.getString("NO_DATA_AVAILABLE");
		// In repositoryless mode no query runs; the message is set and isInitialized stays false.
		if(EMServletUtil.isEMRepositoryless()){
			m_noDataMsg = m_rsb.getString("NO_DATA_AVAILABLE_REPOLESS");
			return;
		}
		try{
			// mainTarget is true, so the window times and summary counts are recorded. allMembers
			// is false, so the configured member limit applies.
			fillAvailDetails(m_targetName,m_targetType,m_availStatesMultiTargets,false,true);
			isInitialized = true;
			m_parameterHashCode = parameterHashCode;
			// A null message tells getNoDataMsg and the view that data is available.
			m_noDataMsg = null;
		}
		catch(SQLException e)
		{
			// The SQL error text is passed as argument {0} of the NO_DATA_ERROR pattern.
			m_noDataMsg = MessageFormat.format(m_rsb.getString("NO_DATA_ERROR"), e.getMessage());
			m_log.warning("AvailabilityModel: Error fetching data: " + e.getMessage());
			return;
		}
		// The timing is logged only after a successful load, because the catch block returns
		// early.
		long endTime = System.currentTimeMillis();
		GroupSysPerfLogger perfLogger = GroupSysPerfLogger.getInstance();
		perfLogger.doPerfLog(m_targetName, m_targetType, "Availability Region", "AvailabilityModel : Time to initialize data : "+(endTime-beginTme) + "milli seconds");

	}
	
	/**
	 * Member rows go into targetsArray and into m_membersAvailDetails. allMembers asks the
	 * procedure for every member (limit -1), and mainTarget decides whether the window, summary
	 * counts and composite row are overwritten.
	 */
	private void fillAvailDetails(String targetName,String targetType,ArrayList<TargetAvailabilityInfo> targetsArray,boolean allMembers,boolean mainTarget) throws SQLException{
		if (m_membersAvailDetails == null) {
			m_membersAvailDetails = new HashMap<String, TargetAvailabilityInfo>();
		}
		OracleCallableStatement stmt = null;
		OracleResultSet result = null;
		Connection conn = null;
		try {
			conn = getConnection();
			if (conn == null) {
				throw new SQLException("Could not get repository connection");
			}
			stmt = (OracleCallableStatement)conn.prepareCall("begin em_groups_ui.get_avail_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;");
			stmt.clearParameters();
			stmt.setString(1, targetName);
			// Target types arrive comma-separated; "typeA,typeB" becomes a two-element
			// MGMT_SHORT_STRING_ARRAY.
			String targetTypes[] = targetType.split(",");
			stmt.setARRAY(2,JDBCUtil.getArray(conn, "MGMT_SHORT_STRING_ARRAY", targetTypes));
			// Explicit start and end dates are passed as null; only the day count in parameter 5
			// is supplied, and the window used comes back in parameters 6 and 7.
			stmt.setDate(3, null);
			stmt.setDate(4, null);
			if (m_numberOfDays < 1) {
				m_numberOfDays = 1;
			}
			stmt.setInt(5, m_numberOfDays);
			stmt.registerOutParameter(6, java.sql.Types.DATE);
			stmt.registerOutParameter(7, java.sql.Types.DATE);
			stmt.registerOutParameter(8, Types.ARRAY,"SMP_TARGET_AVAILABILITY_ARRAY");
			stmt.setString(9, m_memberTargetType);
			// Member limit: 0 when the members table is collapsed, -1 when every member is
			// requested, otherwise the configured count, which defaults to 10. The first call may
			// run a separate count query to decide the collapsed state.
			if (!getExpandMembersTable()) {
				stmt.setInt(10,0);
			}else if (allMembers) {
				stmt.setInt(10,-1);
			}else{
				stmt.setInt(10, getNumberOfMemberTargetsInt());
			}
			// The code is 1, 2, 3 or 4 for LEAST_AVAILABLE, MOST_AFFECTED, USER_CHOICE or
			// KEY_MEMBERS; only 3 sends the favorite GUID list in parameter 12.
			int logic = getNumericMembersDisplayLogic();
			stmt.setInt(11, logic);
			if (logic == 3) {
				ArrayDescriptor tgtArrayDesc = new ArrayDescriptor("MGMT_TARGET_GUID_ARRAY", conn);
				Array userFavMembers = new ARRAY(tgtArrayDesc, conn, getUserFavoriteMembers());
				stmt.setArray(12, userFavMembers);
			}
			else {
				stmt.setNull(12, Types.ARRAY, "MGMT_TARGET_GUID_ARRAY");
			}
			// Out parameters: 13 is the hierarchy flag, 14 to 22 are the nine member counts, 23 is
			// the pending activation count and 24 is the time zone region.
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.NUMERIC);
			stmt.registerOutParameter(18, Types.NUMERIC);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.NUMERIC);
			stmt.registerOutParameter(23, Types.NUMERIC);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.execute();
			if (m_log.isFinestEnabled()) {
				m_log.finest("AvailabilityModel: Successfully executed the query");
			}

			// Read only for the main target, so child fetches from initializeMembers do not
			// overwrite the window, counts or time zone.
			if (mainTarget) {
				m_startTime = stmt.getTimestamp(6);
				m_endTime = stmt.getTimestamp(7);
				int hierarchyModeInt = stmt.getInt(13);
				m_hierarchyMode = hierarchyModeInt == 1;
				m_membersStatus[0] = stmt.getInt(14);
				m_membersStatus[1] = stmt.getInt(15);
				m_membersStatus[2] = stmt.getInt(16);
				m_membersStatus[3] = stmt.getInt(17);
				m_membersStatus[4] = stmt.getInt(18);
				m_membersStatus[5] = stmt.getInt(19);
				m_membersStatus[6] = stmt.getInt(20);
				m_membersStatus[7] = stmt.getInt(21);
				m_membersStatus[8] = stmt.getInt(22);
				m_pendingActivationCount = stmt.getInt(23);
				m_systemTimezoneRegion = stmt.getString(24);
			}
			// A null array means no rows; returning here still runs the finally block that closes
			// the statement.
			Array arr = stmt.getARRAY(8);
			if (arr == null) {
				return;
			}
			Object obj[] = (Object[])arr.getArray();
			if (obj != null) {
				for (int i=0;i<obj.length;i++) {
					TargetAvailabilityInfo tgtAvailInfo = new TargetAvailabilityInfo();
					ArrayList<AvailState> availStates = null;
					// Each row is a struct whose attributes are read by position: 0 name, 1 type,
					// 2 percent, 4 status, 5 since, 6 and 7 markers, 8 segments, 9 member flag, 10
					// display name, 11 composite, 12 key component, 16 sub-status, 17 brownout.
					Struct memberHistory = (Struct) obj[i];
					Object[] elements = memberHistory.getAttributes();
					String memberTargetName = (String)elements[0]; //Target name
					tgtAvailInfo.setTargetName(memberTargetName);
					String memberTargetType = (String)elements[1]; //Target type
					tgtAvailInfo.setTargetType(memberTargetType);
					int currentStatus = ((BigDecimal)elements[4]).intValue(); //current status
					tgtAvailInfo.setCurrentStatus(currentStatus);
					int brownoutStatus = ((BigDecimal)elements[17]).intValue();
					tgtAvailInfo.setBrownoutStatus(brownoutStatus);
					int currentSubStatus = ((BigDecimal)elements[16]).intValue();
					// The combined current state comes from the emSDK AvailState class, which
					// differs from the local AvailState used for the segments below.
					oracle.sysman.emSDK.target.AvailState currentAvailState = oracle.sysman.emSDK.target.AvailState.getAvailState(currentStatus,currentSubStatus,brownoutStatus);
					tgtAvailInfo.setCurrentAvailState(currentAvailState);
					String displayName = (String)elements[10]; //Display name
					tgtAvailInfo.setDisplayName(displayName);
					int isCompositeTarget = ((BigDecimal)elements[11]).intValue();
					tgtAvailInfo.setCompositeTarget(isCompositeTarget == 1 ? true : false);
					int isKeyComponent = ((BigDecimal)elements[12]).intValue();
					tgtAvailInfo.setKeyComponent(isKeyComponent == 1 ? true : false);
					// A flag of 1 adds the row to the list and to the map under "name|type", for
					// example "t1|typeA". A flag of 0 on the main call becomes the composite row.
					// Other values are stored nowhere, though their segments are still built.
					int memberTarget = ((java.math.BigDecimal)elements[9]).intValue(); //Member target " - 1 if it is member of composite else 0 "
					if (memberTarget == 1){
						targetsArray.add(tgtAvailInfo);
						m_membersAvailDetails.put(tgtAvailInfo.getTargetName() + "|" + tgtAvailInfo.getTargetType(), tgtAvailInfo);
					}
					else if (memberTarget == 0) {
						if (mainTarget) {
							m_compositeTargetAvailInfo = tgtAvailInfo;
						}
					}

					// Rows for which isNoStatusTarget returns true keep no percentage, times or
					// segments.
					if (!tgtAvailInfo.isNoStatusTarget()) {
						// -1 marks a missing percentage; a null or non-numeric attribute lands in
						// the catch block and leaves -1.
						float availPct = -1f;
						try {
							availPct = ((java.math.BigDecimal)elements[2]).floatValue();
						}
						catch (Exception e){
							m_log.warning("AvailabilityModel: Availability percentage not received correctly for " + memberTargetName + " ("  + memberTargetType + ") " + e.getMessage());
							availPct = -1f;
						}
						tgtAvailInfo.setAvailPct(availPct);
						Date currentStatusSince = (Date)elements[5]; //Status since
						tgtAvailInfo.setCurrentStatusSince(currentStatusSince);
						Date startMarkerTime = (Date)elements[6]; //Start marker time
						Date endMarkerTime = (Date)elements[7]; //End marker time
						tgtAvailInfo.setStartTimeStamp(startMarkerTime);
						tgtAvailInfo.setEndTimeStamp(endMarkerTime);
						// Only the row for the main target name sets the system marker text. In
						// child calls it uses the time zone region stored by the last main load.
						if ((getTargetName() != null) && (getTargetName().equals(memberTargetName))) {
							DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, EMExecutionContext.getExecutionContext().getLocale());
							df.setTimeZone(TimeZone.getTimeZone(m_systemTimezoneRegion));
							m_systemMarkerTimeStamp = df.format(endMarkerTime);
						}
						Array availStatesArray = (Array)elements[8]; //Target data, cigar elements
						Object availStatesObjects[] = (Object[])availStatesArray.getArray();
						// Ensures the leading gap check runs only once per target, before the
						// first segment is added.
						boolean firstAvailStateProcessed = false;
						// Start from the row's marker times; a segment's own times replace them
						// when a marker is null, and the end always follows the latest segment.
						Date l_availStartTime = tgtAvailInfo.getStartTimeStamp();
						Date l_availEndTime = tgtAvailInfo.getEndTimeStamp();
						availStates = tgtAvailInfo.getAvailStates();
						if(availStatesObjects != null)
						{
							for (Object availStateObject : availStatesObjects)
							{
								Object[] cigarElement = ((Struct) availStateObject).getAttributes();
								int cigarElementStatus = ((BigDecimal) cigarElement[0]).intValue();
								int cigarElementBrownoutStatus = ((BigDecimal) cigarElement[5]).intValue();
								double interval = ((BigDecimal) cigarElement[1]).doubleValue();
								// -1 means no minimum yet; the smallest segment length is kept, so
								// intervals 3600 then 900 leave 900.
								if (tgtAvailInfo.getMinInterval() == -1 || interval < tgtAvailInfo.getMinInterval()){
									tgtAvailInfo.setMinInterval(interval);
								}
								Date ceStartTimeStamp = (Date) cigarElement[2];
								// Without a start marker, the first segment's start becomes the
								// target's start time.
								if (l_availStartTime == null){
									l_availStartTime = ceStartTimeStamp;
									tgtAvailInfo.setStartTimeStamp(l_availStartTime);
								}
								Date ceEndTimeStamp = (Date) cigarElement[3];
								// Tracks the last segment's end; a null end, meaning the segment
								// is still open, is replaced by the window end.
								l_availEndTime = ceEndTimeStamp;
								if (l_availEndTime == null){
									l_availEndTime = m_endTime;
									tgtAvailInfo.setEndTimeStamp(m_endTime);
								}
								if (!firstAvailStateProcessed) {
									// The leading gap is added only for members. For example, if
									// the window starts at 10:00 and monitoring starts at 10:30, a
									// 1800-second EMPTY_STATUS segment covers 10:00 to 10:30 and
									// unmonitoredAtBegin becomes true.
									if (l_availStartTime.after(m_startTime) && memberTarget == 1) {
										double emptyDuration = (l_availStartTime.getTime() - m_startTime.getTime())/1000.0;
										AvailState availState = new AvailState(EMPTY_STATUS, emptyDuration,m_startTime, l_availStartTime);
										availStates.add(availState);
										tgtAvailInfo.setUnmonitoredAtBegin(true);
									}else{
										tgtAvailInfo.setUnmonitoredAtBegin(false);
									}
									firstAvailStateProcessed = true;
								}
								// One segment per database element, kept in the order the
								// procedure returned them.
								AvailState availState = new AvailState(cigarElementStatus, interval, ceStartTimeStamp, ceEndTimeStamp, cigarElementBrownoutStatus);
								availStates.add(availState);
							}
							// A non-null but empty segment array becomes one filler covering the
							// whole window; one day gives 86400 seconds.
							if (!firstAvailStateProcessed) {
								double emptyDuration = (m_endTime.getTime() - m_startTime.getTime())/1000.0;
								AvailState availState = new AvailState(EMPTY_STATUS, emptyDuration,m_startTime, m_endTime);
								availStates.add(availState);
							}
							else if (l_availEndTime.before(m_endTime)) {
								double emptyDuration = (m_endTime.getTime() - l_availEndTime.getTime())/1000.0;
								AvailState availState = new AvailState(EMPTY_STATUS, emptyDuration,l_availEndTime, m_endTime);
								availStates.add(availState);
							} else {
								tgtAvailInfo.setUnmonitoredAtEnd(false);
							}
						}
					}
				}
			}
		}
		finally {
			JDBCUtil.close(conn, stmt, result);
		}
	}
	
	/**
	 * In hierarchy mode, loads the children of one member on demand. It returns quietly if nothing
	 * is loaded yet, if the member is unknown, or if its children are already present. All
	 * children are fetched, and the main-target summary is left untouched.
	 */
	public void initializeMembers(String targetName,String targetType){
		if(m_membersAvailDetails == null){
			
			return;
		}
		
		String key = targetName + "|" + targetType;
		if(!m_membersAvailDetails.containsKey(key)){
			return;
		}
		TargetAvailabilityInfo memTgt = m_membersAvailDetails.get(key);
		ArrayList<TargetAvailabilityInfo> children = memTgt.getChildren();
		// Only a non-empty child list counts as loaded; an empty result is fetched again on the
		// next call.
		if(children != null && !children.isEmpty()){
			return;
		}
		children = new ArrayList<TargetAvailabilityInfo>();
		try {
			fillAvailDetails(targetName, targetType, children, true, false);
			// Children are attached only after a successful fetch; on failure the member keeps its
			// old list and the error becomes the no-data message.
			memTgt.setChildren(children);
		} catch (SQLException e) {
			m_noDataMsg = MessageFormat.format(m_rsb.getString("NO_DATA_ERROR"), e.getMessage());
			m_log.warning("AvailabilityModel: Error fetching member data in hierarchy mode: " + e.getMessage());
			return;
		}
	}
	
	public Date getStartTime() {
		return m_startTime;
	}
	public Date getEndTime() {
		return m_endTime;
	}

	private boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}
	/**
	 * With both name and type blank it returns a fixed message and never queries. Otherwise a null
	 * message triggers initializeData, so after a successful load the result is null.
	 */
	public String getNoDataMsg() {
		if (isBlank(m_targetName) && isBlank(m_targetType)) {
			ResourceBundle sdkBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.regions.view.SdkcoreRegionsPublicUiMsg",
																				 EMExecutionContext.getExecutionContext().getLocale());
			m_noDataMsg = sdkBundle.getString("TN_TT_CANNOT_BE_EMPTY");
		}
		if (m_noDataMsg == null) {
			initializeData();
		}
		return m_noDataMsg;
	}

	public String getTargetName() {
		return m_targetName;
	}
	public void setTargetName(String m_targetName) {
		this.m_targetName = m_targetName;
	}
	public String getTargetType() {
		return m_targetType;
	}
	public void setTargetType(String m_targetType) {
		this.m_targetType = m_targetType;
	}
	/**
	 * The list is created before the query runs, so after a failed load it is empty but not null
	 * and later calls do not retry.
	 */
	public ArrayList<TargetAvailabilityInfo> getAvailStatesMultiTargets() {
		if (m_availStatesMultiTargets == null) {
			initializeData();
		}
		return m_availStatesMultiTargets;
	}
	public void setStartTime(Date m_startTime) {
		this.m_startTime = m_startTime;
	}
	public void setEndTime(Date m_endTime) {
		this.m_endTime = m_endTime;
	}
	/**
	 * Calls initializeData while no composite row is known; that call returns at once when the
	 * cached parameters still match.
	 */
	public boolean isCompositeTarget() {
		if (m_compositeTargetAvailInfo == null) {
			initializeData();
		}
		return m_compositeTargetAvailInfo != null && m_compositeTargetAvailInfo.isCompositeTarget();
	}
	public String getMemberTargetType() {
		return m_memberTargetType;
	}
	public void setMemberTargetType(String memberTargetType) {
		// The sentinel becomes null, so the member type is left out of the cache hash and null is
		// sent as procedure parameter 9.
		if ("all_types_for_this_group".equals(memberTargetType)) {
			// Update the m_memberTargetType to null so that whatever needs
			// to be done in this case (for all types in a group) is taken care of.
			m_memberTargetType = null;
		}
		else {
			m_memberTargetType = memberTargetType;
		}
	}
	public boolean getShowMembers() {
		if (m_displayMemberTargetStatus == null) {
			return true;
		}
		else {
			return m_displayMemberTargetStatus;
		}
	}

	public void setShowMembers(boolean show) {
		m_displayMemberTargetStatus = show;
	}

	public String getDisplayMemberTargetStatus() {
		return String.valueOf(getShowMembers());
	}

	/**
	 * Null or blank means true; any text other than "true" in any letter case parses to false, so
	 * "yes" hides members.
	 */
	public void setDisplayMemberTargetStatus(String displayMemberTargetStatus) {
		if (displayMemberTargetStatus == null || "".equalsIgnoreCase(displayMemberTargetStatus.trim())) {
			displayMemberTargetStatus = "true";
		}
		setShowMembers(Boolean.parseBoolean(displayMemberTargetStatus));
	}

	public Integer getNumberOfDays() {
		return m_numberOfDays;
	}

	public int getNumberOfDaysInt() {
		return m_numberOfDays;
	}

	/**
	 * Null or values below 1 become 1; for example, 0 days loads one day.
	 */
	public void setNumberOfDays(Integer numberOfDays) {
		if (numberOfDays == null ||  numberOfDays < 1) {
			numberOfDays = 1;
		}
		m_numberOfDays = numberOfDays;
	}

	public int getActualNumberOfMemberTargets() {
		if (m_availStatesMultiTargets == null) {
			initializeData();
		}
		return m_membersStatus[8];
	}

	public String getInterestedTargets() {
		return m_interestedTargets;
	}

	public void setInterestedTargets(String	interestedTargets) {
		m_interestedTargets = interestedTargets;
	}

	/**
	 * The favorites are split on the EMTGUIDDELIM delimiter; "A" + delimiter + "B" yields
	 * ["A","B"]. Blank input gives null.
	 */
	private Object[] getUserFavoriteMembers() {
		if (m_interestedTargets == null || "".equals(m_interestedTargets.trim())) {
			return null;
		}
		else {
			return m_interestedTargets.split("EMTGUIDDELIM");
		}
	}
	/**
	 * Null or unknown values fall back to 2, matching the MOST_AFFECTED default of
	 * getMemberFetchingLogic.
	 */
	private int getNumericMembersDisplayLogic() {
		if ("MOST_AFFECTED".equals(m_memberFetchingLogic)) {
			return 2;
		}
		else if ("LEAST_AVAILABLE".equals(m_memberFetchingLogic)) {
			return 1;
		}
		else if ("USER_CHOICE".equals(m_memberFetchingLogic)) {
			return 3;
		}
		else if ("KEY_MEMBERS".equals(m_memberFetchingLogic)) {
			return 4;
		}
		// Default is Most Affected
		return 2;
	}

	public int getNumberOfMemberTargetsInt() {
		if (m_numberOfMemberTargets == null) {
			return 10;
		}
		else {
			return m_numberOfMemberTargets.intValue();
		}
	}
	public String getNumberOfMemberTargets() {
		if (m_numberOfMemberTargets == null) {
			return String.valueOf(10);
		}
		else {
			return String.valueOf(m_numberOfMemberTargets);
		}
	}
	/**
	 * Null or unparseable text becomes 10; zero and negative numbers are kept as given.
	 */
	public void setNumberOfMemberTargets(String m_numberOfMemberTargets) {
		if (m_numberOfMemberTargets == null) {
			m_numberOfMemberTargets = "10";
		}
		int no = 10;
		try {
			no = Integer.parseInt(m_numberOfMemberTargets);
		}
		catch (NumberFormatException nfe) {
			no = 10;
		}
		this.m_numberOfMemberTargets = no;
	}

	public String getMemberFetchingLogic() {
		if (m_memberFetchingLogic == null || "".equals(m_memberFetchingLogic.trim())) {
			return "MOST_AFFECTED";
		}
		return m_memberFetchingLogic;
	}

	public void setMemberFetchingLogic(String m_memberFetchingLogic) {
		this.m_memberFetchingLogic = m_memberFetchingLogic;
	}

	public TargetAvailabilityInfo getCompositeTargetAvailInfo() {
		return m_compositeTargetAvailInfo;
	}

	public void setCompositeTargetAvailInfo(TargetAvailabilityInfo compositeTargetAvailInfo) {
		m_compositeTargetAvailInfo = compositeTargetAvailInfo;
	}

	/**
	 * A null value is replaced by false and stored, so later calls return the same object.
	 */
	public Boolean getWideMode() {
		if (m_wideMode == null) {
			m_wideMode = false;
		}
		return m_wideMode;
	}

	public void setWideMode(Boolean m_wideMode) {
		this.m_wideMode = m_wideMode;
	}

	public String getMainTgtAvlLabel() {
		return m_mainTgtAvlLabel;
	}

	public void setMainTgtAvlLabel(String mainTgtAvlLabel) {
		m_mainTgtAvlLabel = mainTgtAvlLabel;
	}

	public Boolean getHierarchyMode() {
		if (m_hierarchyMode == null) {
			m_hierarchyMode = false;
		}
		return m_hierarchyMode;
	}

	public void setHierarchyMode(Boolean m_hierarchyMode) {
		this.m_hierarchyMode = m_hierarchyMode;
	}

	/**
	 * Returns null until a load has put the member into the map under "name|type".
	 */
	public TargetAvailabilityInfo getTargetAvailInfo(String targetName, String targetType){
		TargetAvailabilityInfo ret = null;
		if ((m_membersAvailDetails != null) && (m_membersAvailDetails.containsKey(targetName + "|" + targetType))) {
			ret = m_membersAvailDetails.get((targetName + "|" + targetType));
		}
		return ret;
	}

	/**
	 * Returns the model's own array, so changes made by a caller change the model.
	 */
	public int[] getMembersStatus() {
		return m_membersStatus;
	}

	public void setMembersStatus(int[] m_membersStatus) {
		this.m_membersStatus = m_membersStatus;
	}

	public int getPendingActivationCount() {
		if (m_availStatesMultiTargets == null) {
			initializeData();
		}
		return m_pendingActivationCount;
	}

	public void setPendingActivationCount(int m_pendingActivationCount) {
		this.m_pendingActivationCount = m_pendingActivationCount;
	}

	public Boolean getHideAllLinks() {
		if (m_hideAllLinks == null) {
			return Boolean.FALSE;
		}
		else {
			return m_hideAllLinks;
		}
	}

	public void setHideAllLinks(Boolean hideAllLinks) {
		this.m_hideAllLinks = hideAllLinks;
	}
	
	/**
	 * Counts the GUIDs returned in out parameter 5. A null array, an empty result or any
	 * SQLException gives 0, since the finally block returns the count.
	 */
	private int getTotalNumberOfMembers(){
		String sql = "begin em_groups_ui.get_members_for_avail_region(?,?,?,?,?,?); end;";
		Connection conn = null;
		OracleCallableStatement cstmt = null;
		int count = 0;
		
		try{
			conn = EMExecutionContext.getExecutionContext().getConnection();
			cstmt = (OracleCallableStatement) conn.prepareCall(sql);
			cstmt.setString(1, m_targetName);
			String targetTypes[] = m_targetType.split(",");
			cstmt.setARRAY(2, JDBCUtil.getArray(conn, "MGMT_SHORT_STRING_ARRAY", targetTypes));
			cstmt.setString(3, m_memberTargetType);
			int logic = getNumericMembersDisplayLogic();
			// The favorite list is sent only for USER_CHOICE, as in fillAvailDetails, so both
			// calls select members the same way.
			if (logic == 3) {
				ArrayDescriptor tgtArrayDesc = new ArrayDescriptor("MGMT_TARGET_GUID_ARRAY", conn);
				Array userFavMembers = new ARRAY(tgtArrayDesc, conn, getUserFavoriteMembers());
				cstmt.setArray(4, userFavMembers);
			}
			else {
				cstmt.setNull(4, Types.ARRAY, "MGMT_TARGET_GUID_ARRAY");
			}
			cstmt.registerOutParameter(5, Types.ARRAY,"MGMT_TARGET_GUID_ARRAY");
			cstmt.registerOutParameter(6, Types.NUMERIC);
			
			cstmt.execute();
			Array arr = cstmt.getARRAY(5);
			if (arr == null) {
				return count;
			}
			Object members[] = (Object[]) arr.getArray();
			if (members != null){
				count = members.length;
			}
				
		}catch(SQLException se){
			m_log.warning("AvailabilityModel : Error while getting total number of members",se);
		}finally{
			JDBCUtil.close(conn, cstmt);
			return count;
		}
	}
	
	/**
	 * Decided once per instance: more than 100 members collapses the table, while exactly 100 or
	 * an error count of 0 expands it.
	 */
	public Boolean getExpandMembersTable() {
		if(m_expandMembersTable == null){
			int totalMembers = getTotalNumberOfMembers();
			if(totalMembers > EXPAND_MEMBERS_LIMIT){
				m_expandMembersTable = false;
			}else{
				m_expandMembersTable = true;
			}
		}
		return m_expandMembersTable;
	}
	public void setExpandMembersTable(Boolean expandMembersTable) {
		this.m_expandMembersTable = expandMembersTable;
	}
	/**
	 * Setting false makes the next initializeData reload even when the target parameters are
	 * unchanged.
	 */
	public void setIsInitialized(boolean isInitialized){
		this.isInitialized = isInitialized;
	}
	public void setSystemMarkerTimeStamp(String systemMarkerTimeStamp) {
		this.m_systemMarkerTimeStamp = systemMarkerTimeStamp;
	}
	public String getSystemMarkerTimeStamp() {
		return m_systemMarkerTimeStamp;
	}

	public void setSystemTimezoneRegion(String systemTimezoneRegion) {
		this.m_systemTimezoneRegion = systemTimezoneRegion;
	}

	public String getSystemTimezoneRegion() {
		return m_systemTimezoneRegion;
	}

	/**
	 * Null or values below 1 fall back to the default of 60; setCigarHeight does the same with 13.
	 */
	public void setCigarWidth(Integer cigarWidth) {
		if (cigarWidth == null ||  cigarWidth < 1) {
			cigarWidth = DEFAULT_CIGAR_WIDTH;
		}
		this.cigarWidth = cigarWidth;
	}

	public Integer getCigarWidth() {
		return cigarWidth;
	}

	public void setCigarHeight(Integer cigarHeight) {
		if (cigarHeight == null ||  cigarHeight < 1) {
			cigarHeight = DEFAULT_CIGAR_HEIGHT;
		}
		this.cigarHeight = cigarHeight;
	}

	public Integer getCigarHeight() {
		return cigarHeight;
	}

  /**
   * Null is stored as false, so getShowSimpleGraph never returns null after this call.
   */
  public void setShowSimpleGraph(Boolean showSimpleGraph)
  {
    if (showSimpleGraph == null) {
      showSimpleGraph = Boolean.valueOf(false);
    }
    this.showSimpleGraph = showSimpleGraph;
  }

  public Boolean getShowSimpleGraph()
  {
    return this.showSimpleGraph;
  }
}
