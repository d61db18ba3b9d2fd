/*
 * Backs a page that lists member hosts and narrows that list through several filters, such as
 * availability status, OS version, incident counts and compliance-violation counts. fetchData
 * loads the host list and a column-visibility model, and the page then reads them through getters.
 * Filter choices arrive through setters, and the filter methods remove every host that fails any
 * active filter straight from the shared m_hosts list. Each drop-down offers its choices as
 * SelectItem lists that are built once, and the integer codes in those lists are the same codes
 * the private checks test. Calling fetchData, directly or through reset, reloads the full list.
 */
package oracle.sysman.vt.olmconsole.ui.home.members.view;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.vt.olmconsole.ui.home.members.model.AllHostsModel;
import oracle.sysman.vt.olmconsole.ui.home.members.model.HostModel;
import oracle.sysman.vt.olmconsole.ui.home.members.model.HostTableColumnRenderedModel;

public class VtLinuxHomeMembersBean extends EMObject
{
	/**
	 * Set by the page; nothing in this class reads these two values.
	 */
	private String              m_targetName;
	private String              m_targetType;
	/**
	 * Raw status code taken from the request, parsed with Integer.parseInt by isStatusFound; a
	 * non-null value also makes getHosts filter.
	 */
	private String              m_statusParams;
	/**
	 * OS version text from the request, compared case-insensitively with each host's version; a
	 * non-null value also makes getHosts filter.
	 */
	private String              m_osVersionParams;
	/**
	 * Host-name search text; fetchData turns it into a pattern, so the constructor's first load,
	 * with this still null, fetches every host.
	 */
	private String              m_hostNameEntry;

	private AllHostsModel       m_model = null;
	/**
	 * The one list the table shows; the filter methods remove entries from it in place, so only
	 * fetchData brings removed hosts back.
	 */
	private List<HostModel>     m_hosts = null;
	private HostTableColumnRenderedModel m_colRenderedModel = null;
	
	private String m_searchType = "1";

	/**
	 * Data is loaded during construction, so getHosts and the column getters have something to
	 * return before any setter runs.
	 */
	public VtLinuxHomeMembersBean()
	{
		super();
		fetchData();
	}

	public void fetchData()
	{
		// Blank or null input becomes "%", and other input is wrapped on both sides, so "web"
		// becomes "%web%".
		String hostName = getHostNameEntry();
		if (hostName != null && hostName.trim().length() != 0)
			hostName = "%" + hostName + "%";
		else
			hostName = "%";
			
		m_model = new AllHostsModel(hostName);
		this.m_hosts = m_model.getHostsModel();
		
		// Column visibility is worked out from the list fetchData has just loaded.
		this.m_colRenderedModel = new HostTableColumnRenderedModel(this.m_hosts);
	}
	public String getTargetName() {
		return m_targetName;
	}
	public void setTargetName(String targetName) {
		m_targetName = targetName;
	}
	public String getTargetType() {
		return m_targetType;
	}
	public void setTargetType(String targetType) {
		m_targetType = targetType;
	}
	public String getStatusParams() {
		return m_statusParams;
	}
	public void setStatusParams(String statusParams) {
		m_statusParams = statusParams;
	}
	public String getOsVersionParams() {
		return m_osVersionParams;
	}
	public void setOsVersionParams(String osVersionParams) {
		m_osVersionParams = osVersionParams;
	}
	public String getHostNameEntry() {
		return m_hostNameEntry;
	}
	public void setHostNameEntry(String hostNameEntry) {
		m_hostNameEntry = hostNameEntry;
	}
	
	/**
	 * Applies only the status and OS-version filters, and only when a request parameter is
	 * present. Because hosts are removed from m_hosts itself, each later call filters the list
	 * that is already reduced.
	 */
	public List<HostModel> getHosts() {

		if (m_statusParams != null || m_osVersionParams != null) {
			// Filter the hosts based on the request parameters.
			filterHostListByStatusOrOsVersion();
		}
		return m_hosts;
	}

	public AllHostsModel getModel()
	{
		return m_model;
	}
	
	public void setSearchType(String searchType)
	{
		m_searchType = searchType;
	}
	
	public String getSearchType()
	{
		return m_searchType;
	}

	public HostTableColumnRenderedModel getColRenderedModel() {
		return m_colRenderedModel;
	}

	@Override
	public void reset()
	{
		fetchData();
	}
	
	//******************************** Status ASF *************************************//
	private Boolean m_isStatusASFVisible = false;
	private List<SelectItem> m_statusTypes;
	/**
	 * 100 is the "ALL" value in getStatusTypes, and isStatusFound reads it as no status filter.
	 */
	private Integer m_status = 100;
	
	public Boolean getIsStatusASFVisible() {
		return m_isStatusASFVisible;
	}
	public void setIsStatusASFVisible(Boolean isStatusASFVisible) {
		m_isStatusASFVisible = isStatusASFVisible;
	}
	/**
	 * Built on first use and then cached. Each choice carries the platform's availability code,
	 * apart from 100 ("ALL") and 99 ("OTHER"), which isStatusFound handles as special values.
	 */
	public List<SelectItem> getStatusTypes()
	{
		if (m_statusTypes == null)
		{
			m_statusTypes = new ArrayList<SelectItem>();
			m_statusTypes.add(new SelectItem(Integer.valueOf(100), "ALL"));
			m_statusTypes.add(new SelectItem(Integer.valueOf(AvailState.AVAIL_UP.getStatusCode()), "UP"));
			m_statusTypes.add(new SelectItem(Integer.valueOf(AvailState.AVAIL_DOWN.getStatusCode()), "DOWN"));
			m_statusTypes.add(new SelectItem(Integer.valueOf(AvailState.AVAIL_BLACKOUT.getStatusCode()), "BLACKOUT"));
			m_statusTypes.add(new SelectItem(Integer.valueOf(AvailState.AVAIL_AGENT_DOWN.getStatusCode()), "AGENT_DOWN"));
			m_statusTypes.add(new SelectItem(Integer.valueOf(AvailState.AVAIL_ERROR.getStatusCode()), "METRIC_ERROR"));
			m_statusTypes.add(new SelectItem(Integer.valueOf(AvailState.AVAIL_UNREACHABLE.getStatusCode()), "UNREACHABLE"));
			m_statusTypes.add(new SelectItem(Integer.valueOf(99), "OTHER"));
		}
		return m_statusTypes;
	}
	
	public Integer getStatus() {
		return m_status;
	}
	public void setStatus(Integer status) {
		m_status = status;
	}
	
	//******************************** OS Version ASF *************************************//
	private Boolean m_isOsVersionASFVisible = false;
	private List<SelectItem> m_osVersionTypes;
	/**
	 * 0 is the "ALL" entry; higher values index the labels that getOsVersionTypes built.
	 */
	private Integer m_osVersion = 0;
	
	public Boolean getIsOsVersionASFVisible() {
		return m_isOsVersionASFVisible;
	}
	public void setIsOsVersionASFVisible(Boolean isOsVersionASFVisible) {
		m_isOsVersionASFVisible = isOsVersionASFVisible;
	}
	/**
	 * Built once from the hosts loaded when it is first called, with a later fetchData leaving it
	 * unchanged. Duplicate versions collapse in the HashSet, and the remaining versions are
	 * numbered 1, 2, 3 in the set's iteration order, so the value of a label is not predictable
	 * ahead of time. isOsVersionFound maps a selected number back to its label through this list.
	 */
	public List<SelectItem> getOsVersionTypes()
	{
		if (m_osVersionTypes == null)
		{
			m_osVersionTypes = new ArrayList<SelectItem>();
			m_osVersionTypes.add(new SelectItem(0, "ALL"));
			
			int i = 1;
			Set<String> osVersionSet = new HashSet<String>();
			for (HostModel host : m_hosts)
			{
				osVersionSet.add(host.getOsVersion());
			}
		
			Iterator<String> osVerIterator = osVersionSet.iterator();
			while (osVerIterator.hasNext())
			{
				String osVer = osVerIterator.next();
				m_osVersionTypes.add(new SelectItem(i,osVer));
				i++;
			}
		}
		return m_osVersionTypes;
	}
	
	public Integer getOsVersion() {
		return m_osVersion;
	}
	public void setOsVersion(Integer osVersion) {
		m_osVersion = osVersion;
	}
	
	//******************************** Incidents ASF *************************************//
	private Boolean m_isIncidentsASFVisible = false;
	private List<SelectItem> m_incidentsTypes = null;
	/**
	 * Index into getComparatorTypes; while this is null, isIncidentFound applies no incident
	 * filter.
	 */
	private Integer m_incidentsComparator;
	/**
	 * Category from getIncidentsTypes: 0 checks all four counts, and 1 to 4 pick fatal, critical,
	 * warning or escalated.
	 */
	private Integer m_incidents = 0;
	/**
	 * Threshold typed by the user, kept as text and parsed only when filtering.
	 */
	private String m_incidentsValue = "";
	
	public Boolean getIsIncidentsASFVisible() {
		return m_isIncidentsASFVisible;
	}
	public void setIsIncidentsASFVisible(Boolean isIncidentsASFVisible) {
		m_isIncidentsASFVisible = isIncidentsASFVisible;
	}
	public List<SelectItem> getIncidentsTypes()
	{
		if (m_incidentsTypes == null)
		{
			m_incidentsTypes = new ArrayList<SelectItem>();
			m_incidentsTypes.add(new SelectItem(Integer.valueOf(0), "ALL"));
			m_incidentsTypes.add(new SelectItem(Integer.valueOf(1), "FATAL"));
			m_incidentsTypes.add(new SelectItem(Integer.valueOf(2), "CRITICAL"));
			m_incidentsTypes.add(new SelectItem(Integer.valueOf(3), "WARNING"));
			m_incidentsTypes.add(new SelectItem(Integer.valueOf(4), "ESCALATED"));
		}
		return m_incidentsTypes;
	}
	public Integer getIncidentsComparator() {
		return m_incidentsComparator;
	}
	public void setIncidentsComparator(Integer incComparator) {
		m_incidentsComparator = incComparator;
	}
	public Integer getIncidents() {
		return m_incidents;
	}
	public void setIncidents(Integer incidents) {
		m_incidents = incidents;
	}
	public String getIncidentsValue() {
		return m_incidentsValue;
	}
	public void setIncidentsValue(String incidentsValue) {
		m_incidentsValue = incidentsValue;
	}

	//******************** Compliance Violations ASF **********************************//
	private Boolean m_isComplianceViolationsASFVisible = false;
	private List<SelectItem> m_complianceViolationsTypes = null;
	/**
	 * Like m_incidentsComparator: null turns the compliance filter off.
	 */
	private Integer m_complianceViolationsComparator;
	/**
	 * 0 checks all three policy counts, and 1 to 3 pick critical, warning or information.
	 */
	private Integer m_complianceViolations = 0;
	private String m_complianceViolationsValue = "";
	
	public Boolean getIsComplianceViolationsASFVisible() {
		return m_isComplianceViolationsASFVisible;
	}
	public void setIsComplianceViolationsASFVisible(
			Boolean isComplianceViolationsASFVisible) {
		m_isComplianceViolationsASFVisible = isComplianceViolationsASFVisible;
	}
	public List<SelectItem> getComplianceViolationsTypes()
	{
		if (m_complianceViolationsTypes == null)
		{
			m_complianceViolationsTypes = new ArrayList<SelectItem>();
			m_complianceViolationsTypes.add(new SelectItem(Integer.valueOf(0), "ALL"));
			m_complianceViolationsTypes.add(new SelectItem(Integer.valueOf(1), "CRITICAL"));
			m_complianceViolationsTypes.add(new SelectItem(Integer.valueOf(2), "WARNING"));
			m_complianceViolationsTypes.add(new SelectItem(Integer.valueOf(3), "MINOR"));
		}
		return m_complianceViolationsTypes;
	}
	public Integer getComplianceViolationsComparator() {
		return m_complianceViolationsComparator;
	}
	public void setComplianceViolationsComparator(
			Integer complianceViolationsComparator) {
		m_complianceViolationsComparator = complianceViolationsComparator;
	}
	public Integer getComplianceViolations() {
		return m_complianceViolations;
	}
	public void setComplianceViolations(Integer complianceViolations) {
		this.m_complianceViolations = complianceViolations;
	}
	public String getComplianceViolationsValue() {
		return m_complianceViolationsValue;
	}
	public void setComplianceViolationsValue(String complianceViolations) {
		this.m_complianceViolationsValue = complianceViolations;
	}
	
	//************************************ Common  *********************************************//
	private List<SelectItem> m_comparatorTypes = null;
	
	/**
	 * Shared by the incident and compliance filters; the value of each choice is the comparator
	 * code that isHostRemoveBasedOnIpValue switches on.
	 */
	public List<SelectItem> getComparatorTypes()
	{
		if (m_comparatorTypes == null)
		{
			m_comparatorTypes = new ArrayList<SelectItem>();
			m_comparatorTypes.add(new SelectItem(Integer.valueOf(0), "="));
			m_comparatorTypes.add(new SelectItem(Integer.valueOf(1), "<"));
			m_comparatorTypes.add(new SelectItem(Integer.valueOf(2), "<="));
			m_comparatorTypes.add(new SelectItem(Integer.valueOf(3), ">"));
			m_comparatorTypes.add(new SelectItem(Integer.valueOf(4), ">="));
		}
		return m_comparatorTypes;
	}
	
	/**
	 * Hides every filter panel and puts each selection back to its "ALL" value. The comparators
	 * become 0 ("=") rather than null, but the threshold texts become empty, so isIncidentFound
	 * and isComplianceViolationsFound still apply no filter. Hosts removed earlier stay removed
	 * until fetchData runs.
	 */
	public void resetASFVisibility()
	{
		m_isStatusASFVisible = false;
		m_status = 100;
		
		m_isOsVersionASFVisible = false;
		m_osVersion = 0;
		
		m_isIncidentsASFVisible = false;
		m_incidents = 0;
		m_incidentsComparator = 0;
		m_incidentsValue = "";
		
		m_isComplianceViolationsASFVisible = false;
		m_complianceViolations = 0;
		m_complianceViolationsComparator = 0;
		m_complianceViolationsValue = "";
	}
	
	/**
	 * Iterates over a copy, so removing from m_hosts inside the loop does not disturb the
	 * iteration. A host is dropped when it fails either the status or the OS-version check.
	 */
	public void filterHostListByStatusOrOsVersion()
	{
		List<HostModel> hosts = new ArrayList<HostModel>(m_hosts);
		for (HostModel host : hosts)
		{
			if (isStatusFound(host.getAvailabilityStatusCode()) || isOsVersionFound(host.getOsVersion()))
				m_hosts.remove(host);
		}
	}
	/**
	 * Same as filterHostListByStatusOrOsVersion, but it also drops hosts that fail the incident or
	 * compliance-violation check. A host stays only if it passes all four checks.
	 */
	public void filterHostList()
	{
		List<HostModel> hosts = new ArrayList<HostModel>(m_hosts);
		for (HostModel host : hosts)
		{
			if (isStatusFound(host.getAvailabilityStatusCode()) || isOsVersionFound(host.getOsVersion()))
				m_hosts.remove(host);
			else if (isIncidentFound(host) || isComplianceViolationsFound(host))
				m_hosts.remove(host);
		}
	}
	
	/**
	 * Returns true when the host should be removed. The request parameter gives the wanted code
	 * first, and a page selection other than 100 overrides it. A parameter that is not a number is
	 * not caught here, so Integer.parseInt's NumberFormatException reaches the caller.
	 */
	private Boolean isStatusFound(int hostStatusCode)
	{
		String status = "";
		Integer statusCode = 100;
		if (m_statusParams != null)
		{
			statusCode = Integer.parseInt(m_statusParams);
		}
		if (m_status.intValue() != 100)
			statusCode = m_status;
		// 100 means no status filter, so every host is kept.
		if ( statusCode.intValue() != 100)
		{
			// 99 stands for any status outside the known availability states
			if (statusCode.intValue() == 99)
			{
				// Under "OTHER", a host whose code is one of the six listed states is removed, so
				// only hosts with some other code remain.
				if (hostStatusCode == AvailState.AVAIL_UP.getStatusCode()
						|| hostStatusCode == AvailState.AVAIL_DOWN.getStatusCode()
						|| hostStatusCode == AvailState.AVAIL_BLACKOUT.getStatusCode()
						|| hostStatusCode == AvailState.AVAIL_AGENT_DOWN.getStatusCode()
						|| hostStatusCode == AvailState.AVAIL_ERROR.getStatusCode()
						|| hostStatusCode == AvailState.AVAIL_UNREACHABLE.getStatusCode())
				{
					return true;
				}
			}
			else
			{
				// For a specific state, every host whose code differs is removed.
				if (hostStatusCode != statusCode.intValue())
					return true;
			}
		}
		return false;
	}
	/**
	 * Returns true when the host should be removed. The request parameter supplies the version
	 * text, and a page selection above 0 replaces it with the matching label from
	 * m_osVersionTypes, so getOsVersionTypes must have run before a selection is made.
	 */
	private Boolean isOsVersionFound(String hostOsVersion)
	{
		String osVersion = "";
		if (m_osVersionParams != null)
		{
			osVersion = m_osVersionParams;
		}
		if (m_osVersion.intValue() > 0)
		{
			for (int i=1; i<m_osVersionTypes.size(); i++)
			{
				SelectItem it = m_osVersionTypes.get(i);
				if (it.getValue() == m_osVersion)
				{
					osVersion = it.getLabel();
					break;
				}
			}
		}
		// An empty version means no filter. Otherwise a host whose version differs, ignoring case,
		// is removed: wanting "el7" keeps "EL7" and removes "el8".
		if (!osVersion.isEmpty() && !osVersion.equalsIgnoreCase(hostOsVersion))
			return true;
		else
			return false;
	}

	/**
	 * Returns true when the host should be removed because of its incident counts.
	 */
	private Boolean isIncidentFound(HostModel host)
	{
		// -1 marks "no usable threshold". Empty text, text that is not a number, and a typed -1
		// all leave the filter off.
		Integer incidentsValue = -1;
		if (m_incidentsValue != null && m_incidentsValue.length() > 0)
		{
			try
			{
				incidentsValue = Integer.parseInt(m_incidentsValue);
			}
			catch (NumberFormatException e)
			{
				incidentsValue = -1;
			}
		}

		if ( m_incidentsComparator != null && incidentsValue.intValue() != -1)
		{
			int hostValue = 0;
			// With "ALL" chosen, the host is removed if any one of its four counts fails the
			// comparison. For example, with ">" and 2, fatal 5 passes but critical 0 fails, so the
			// host goes.
			if (m_incidents.intValue() == 0)
			{
				if (isHostRemoveBasedOnIpValue(host.getIncFatalCount(), m_incidentsComparator, incidentsValue)
					|| isHostRemoveBasedOnIpValue(host.getIncCriticalCount(), m_incidentsComparator, incidentsValue)
					|| isHostRemoveBasedOnIpValue(host.getIncWarningCount(), m_incidentsComparator, incidentsValue )
					|| isHostRemoveBasedOnIpValue(host.getIncEscCount(), m_incidentsComparator, incidentsValue ))
					return true;
			}
			else
			{
				// A category outside 1 to 4 leaves hostValue at 0, so the comparison is made
				// against a zero count.
				switch (m_incidents)
				{
					case 1:
						hostValue = host.getIncFatalCount();
						break;
					case 2:
						hostValue = host.getIncCriticalCount();
						break;
					case 3:
						hostValue = host.getIncWarningCount();
						break;
					case 4:
						hostValue = host.getIncEscCount();
						break;
				}
				if (isHostRemoveBasedOnIpValue(hostValue, m_incidentsComparator, incidentsValue))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns true when the host should be removed because of its compliance-violation counts. It
	 * uses the same -1 sentinel, null-comparator rule and "ALL" logic as isIncidentFound, applied
	 * to the three policy counts.
	 */
	private Boolean isComplianceViolationsFound(HostModel host)
	{
		Integer complianceViolationsValue = -1;
		if (m_complianceViolationsValue != null && m_complianceViolationsValue.length() > 0)
		{
			try
			{
				complianceViolationsValue = Integer.parseInt(m_complianceViolationsValue);
			}
			catch (NumberFormatException e)
			{
				complianceViolationsValue = -1;
			}
		}
		if ( m_complianceViolationsComparator != null && complianceViolationsValue.intValue() != -1)
		{
			int hostValue = 0;
			if (m_complianceViolations.intValue() == 0)
			{
				if (isHostRemoveBasedOnIpValue(host.getPolicyCriticalCount(), m_complianceViolationsComparator, complianceViolationsValue )
					|| isHostRemoveBasedOnIpValue(host.getPolicyWarningCount(), m_complianceViolationsComparator, complianceViolationsValue )
					|| isHostRemoveBasedOnIpValue(host.getPolicyInformationCount(), m_complianceViolationsComparator, complianceViolationsValue ))
					return true;
			}
			else
			{
				// A category outside 1 to 3 compares a count of 0.
				switch (m_complianceViolations)
				{
					case 1:
						hostValue = host.getPolicyCriticalCount();
						break;
					case 2:
						hostValue = host.getPolicyWarningCount();
						break;
					case 3:
						hostValue = host.getPolicyInformationCount();
						break;
				}
				if (isHostRemoveBasedOnIpValue(hostValue, m_complianceViolationsComparator, complianceViolationsValue))
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns true when hostValue does NOT satisfy "hostValue comparator ipValue", meaning the
	 * host fails the filter. The codes match getComparatorTypes. For example, comparator 1 ("<")
	 * with ipValue 3 removes a host with 3 and keeps one with 2. An unknown comparator code
	 * returns false, so the host is kept.
	 */
	private Boolean isHostRemoveBasedOnIpValue(int hostValue, int comparator, int ipValue)
	{
		Boolean retVal = false;
		switch (comparator)
		{
			case 0:	//=
			{
				if ( hostValue != ipValue)
					retVal = true;
				break;
			}
			case 1:	//<
			{
				if (hostValue >= ipValue)
					retVal = true;
				break;
			}
			case 2:	//<=
			{
				if (hostValue > ipValue)
					retVal = true;
				break;
			}
			case 3:	//>
			{
				if (hostValue <= ipValue)
					retVal = true;
				break;
			}
			case 4:	//>=
			{
				if (hostValue < ipValue)
					retVal = true;
				break;
			}
		}
		return retVal;
	}
	
	/**
	 * Each of the following getters passes straight through to the column model made in fetchData,
	 * so the page can bind column visibility on this bean. They return whatever that model
	 * reports.
	 */
	public Boolean getIsIncFatalColRendered()
	{
		return this.getColRenderedModel().getIsIncFatalColRendered();
	}
	public Boolean getIsIncCriticalColRendered()
	{
		return this.getColRenderedModel().getIsIncCriticalColRendered();
	}
	public Boolean getIsIncWarningColRendered()
	{
		return this.getColRenderedModel().getIsIncWarningColRendered();
	}
	public Boolean getIsIncEscColRendered()
	{
		return this.getColRenderedModel().getIsIncEscColRendered();
	}
	public Boolean getIsIncColRendered()
	{
		return this.getColRenderedModel().getIsIncColRendered();
	}
	
	/**
	 * Pass-throughs for the compliance-violation count columns.
	 */
	public Boolean getIsPolicyCriticalCountColRendered()
	{
		return this.getColRenderedModel().getIsPolicyCriticalCountColRendered();
	}
	public Boolean getIsPolicyWarningCountColRendered()
	{
		return this.getColRenderedModel().getIsPolicyWarningCountColRendered();
	}
	public Boolean getIsPolicyInformationCountColRendered()
	{
		return this.getColRenderedModel().getIsPolicyInformationCountColRendered();
	}
	public Boolean getIsPolicyColRendered()
	{
		return this.getColRenderedModel().getIsPolicyColRendered();
	}

	/**
	 * Pass-through for the compliance score column.
	 */
	public Boolean getIsTargetComplianceScoreColRendered()
	{
		return this.getColRenderedModel().getIsTargetComplianceScoreColRendered();
	}
	
	/**
	 * Pass-throughs for the performance and utilization metric columns.
	 */
	public Boolean getIsCpuUtilPerColRendered()
	{
		return this.getColRenderedModel().getIsCpuUtilPerColRendered();
	}
	public Boolean getIsMemUtilPerColRendered()
	{
		return this.getColRenderedModel().getIsMemUtilPerColRendered();
	}
	public Boolean getIsTotalIOSecColRendered()
	{
		return this.getColRenderedModel().getIsTotalIOSecColRendered();
	}
	public Boolean getIsLongestIOColRendered()
	{
		return this.getColRenderedModel().getIsLongestIOColRendered();
	}
	public Boolean getIsLogicalMemFreePerColRendered()
	{
		return this.getColRenderedModel().getIsLogicalMemFreePerColRendered();
	}
	public Boolean getIsUsedLogicalMemoryPerColRendered()
	{
		return this.getColRenderedModel().getIsUsedLogicalMemoryPerColRendered();
	}
	
	public Boolean getIsPhysicalProcessorConsumedColRendered()
	{
		return this.getColRenderedModel().getIsPhysicalProcessorConsumedColRendered();
	}
	public Boolean getIsCpuIntrPerColRendered()
	{
		return this.getColRenderedModel().getIsCpuIntrPerColRendered();
	}
	public Boolean getIsCpuLoad15minColRendered()
	{
		return this.getColRenderedModel().getIsCpuLoad15minColRendered();
	}
	public Boolean getIsCpuLoad5minColRendered()
	{
		return this.getColRenderedModel().getIsCpuLoad5minColRendered();
	}
	public Boolean getIsCpuQLenColRendered()
	{
		return this.getColRenderedModel().getIsCpuQLenColRendered();
	}
	public Boolean getIsCpuIOWaitPerColRendered()
	{
		return this.getColRenderedModel().getIsCpuIOWaitPerColRendered();
	}
	public Boolean getIsEntitlementConsumedPerColRendered()
	{
		return this.getColRenderedModel().getIsEntitlementConsumedPerColRendered();
	}
	public Boolean getIsSysPerColRendered()
	{
		return this.getColRenderedModel().getIsSysPerColRendered();
	}
	public Boolean getIsUserPerColRendered()
	{
		return this.getColRenderedModel().getIsUserPerColRendered();
	}
	public Boolean getIsAllNetworkInterfacesWriteRateColRendered()
	{
		return this.getColRenderedModel().getIsAllNetworkInterfacesWriteRateColRendered();
	}
	public Boolean getIsAllNetworkInterfacesReadRateColRendered()
	{
		return this.getColRenderedModel().getIsAllNetworkInterfacesReadRateColRendered();
	}
	public Boolean getIsTransfersPerSecColRendered()
	{
		return this.getColRenderedModel().getIsTransfersPerSecColRendered();
	}
	public Boolean getIsWaitPerColRendered()
	{
		return this.getColRenderedModel().getIsWaitPerColRendered();
	}
	public Boolean getIsSwapUtilPerColRendered()
	{
		return this.getColRenderedModel().getIsSwapUtilPerColRendered();
	}
	public Boolean getIsIdlePerColRendered()
	{
		return this.getColRenderedModel().getIsIdlePerColRendered();
	}
	public Boolean getIsPageScanRateColRendered()
	{
		return this.getColRenderedModel().getIsPageScanRateColRendered();
	}
	public Boolean getIsDiskActivityMetricsCollectionMaxRowsUploadColRendered()
	{
		return this.getColRenderedModel().getIsDiskActivityMetricsCollectionMaxRowsUploadColRendered();
	}
	public Boolean getIsMonitorLoopbackFilesystemsColRendered()
	{
		return this.getColRenderedModel().getIsMonitorLoopbackFilesystemsColRendered();
	}
	public Boolean getIsUsePseudoMemoryForSwapUtilizationColRendered()
	{
		return this.getColRenderedModel().getIsUsePseudoMemoryForSwapUtilizationColRendered();
	}

	/**
	 * Pass-throughs for the connection setting columns.
	 */
	public Boolean getIsSnmpHostnameColRendered()
	{
		return this.getColRenderedModel().getIsSnmpHostnameColRendered();
	}
	public Boolean getIsSnmpTimeoutColRendered()
	{
		return this.getColRenderedModel().getIsSnmpTimeoutColRendered();
	}
	public Boolean getIsPortNumberForWBEMAccessColRendered()
	{
		return this.getColRenderedModel().getIsPortNumberForWBEMAccessColRendered();
	}
	
	/**
	 * Pass-throughs for the descriptive property columns, such as contact and location.
	 */
	public Boolean getIsCommentColRendered()
	{
		return this.getColRenderedModel().getIsCommentColRendered();
	}
	public Boolean getIsContactColRendered()
	{
		return this.getColRenderedModel().getIsContactColRendered();
	}
	public Boolean getIsCostCenterColRendered()
	{
		return this.getColRenderedModel().getIsCostCenterColRendered();
	}
	public Boolean getIsCustomerSupportIdentifierColRendered()
	{
		return this.getColRenderedModel().getIsCustomerSupportIdentifierColRendered();
	}
	public Boolean getIsDepartmentColRendered()
	{
		return this.getColRenderedModel().getIsDepartmentColRendered();
	}
	public Boolean getIsDeploymentTypeColRendered()
	{
		return this.getColRenderedModel().getIsDeploymentTypeColRendered();
	}
	public Boolean getIsLifecycleStatusColRendered()
	{
		return this.getColRenderedModel().getIsLifecycleStatusColRendered();
	}
	public Boolean getIsLineOfBusinessColRendered()
	{
		return this.getColRenderedModel().getIsLineOfBusinessColRendered();
	}
	public Boolean getIsLocationColRendered()
	{
		return this.getColRenderedModel().getIsLocationColRendered();
	}
	public Boolean getIsPlatformColRendered()
	{
		return this.getColRenderedModel().getIsPlatformColRendered();
	}
	public Boolean getIsRemoteColRendered()
	{
		return this.getColRenderedModel().getIsRemoteColRendered();
	}
}
