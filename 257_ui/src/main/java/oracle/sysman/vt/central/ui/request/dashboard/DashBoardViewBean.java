/*
 * A JSF/ADF backing bean for a request dashboard that holds the user's choices: request status,
 * kind of top request, request types for the average wait and process figures, zones, templates
 * and assemblies, grouping mode and time period. It also holds the localized titles that go with
 * those choices. init loads zone names and software library summaries from VTHomeDataStore, splits
 * the summaries into template and assembly name lists, builds the select items and sets a default
 * GMT window of seven days. Each value change listener stores the new value, swaps in the matching
 * title and queues one or more component ids for partial refresh. For a custom period,
 * viewDataChangeListener saves the current dates before showing a popup. handleSelectDateDialog
 * then either restores those dates or adds a formatted label for the new range.
 */
package oracle.sysman.vt.central.ui.request.dashboard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.PostConstruct;
import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.home.view.SWLibCompSummary;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class DashBoardViewBean {

	/**
	 * Starts as "COMPLETED", which matches the initial m_StatusTitleReq; reqstatusChangeListener
	 * keeps the two paired.
	 */
	private String m_reqStatus = "COMPLETED"; 

	/**
	 * Starts as "LATEST_FAILED", which matches the initial m_TopTitleReq.
	 */
	private String m_TopReq = "LATEST_FAILED"; 

	/**
	 * The wait and process selectors both start at assembly deployment, which matches the assembly
	 * titles in m_WaitTypeTitleReq and m_ProcessTypeTitleReq.
	 */
	private String m_WaitReqType = RequestType.ASSEMBLY_DEPLOYMENT.toString(); 
	private String m_ProcessReqType = RequestType.ASSEMBLY_DEPLOYMENT.toString();

	private String m_ReqType = RequestType.ASSEMBLY_DEPLOYMENT.toString();

	/**
	 * No listener in this class changes this field or the two template titles below; only their
	 * setters do.
	 */
	private String m_TemReqType = RequestType.TEMPLATE_DEPLOYMENT.toString();

	private String m_StatusTitleReq = VtCentralUiUtil
	.getVtCentralUIMsg("VT_CLOUD_REQUEST_COMPLETED_SUMMARY_BOX");	

	private String m_TopTitleReq = VtCentralUiUtil
	.getVtCentralUIMsg("VT_CLOUD_REQUEST_LATEST_FAILED_BOX");	

	private String m_WaitTypeTitleReq = VtCentralUiUtil
	.getVtCentralUIMsg("VT_CLOUD_ASSEMBLY_REQUEST_AVERAGE_WAIT_TIME");

	private String m_ProcessTypeTitleReq = VtCentralUiUtil
	.getVtCentralUIMsg("VT_CLOUD_ASSEMBLY_REQUEST_AVERAGE_PROCESS_TIME");

	private String m_TemProcessTypeTitleReq = VtCentralUiUtil
	.getVtCentralUIMsg("VT_CLOUD_TEMPLATE_REQUEST_AVERAGE_PROCESS_TIME");

	private String m_TemWaitTypeTitleReq = VtCentralUiUtil
	.getVtCentralUIMsg("VT_CLOUD_TEMPLATE_REQUEST_AVERAGE_WAIT_TIME");

	private boolean vmZones = true;

	/**
	 * Stays null until init runs; handleSelectedZoneNames compares the selection count against
	 * this list's size.
	 */
	private List<String> allZoneNames = null;

	private List<SelectItem> zoneItems = new ArrayList<SelectItem>();
	private String selectedAssemblyTemplateStr;
	private List<String> selectedNames = new ArrayList<String>();
	/**
	 * Filled in init from summaries whose type is "Template"; selectTempReturn replaces the whole
	 * list.
	 */
	private List<String> selectedTemplateNames = new ArrayList<String>();
	private List<String> selectedAssemblyNames = new ArrayList<String>();
	private SWLibCompSummary[] m_swLibCoSummaries = null;
	private boolean allTemplates = true;
	private boolean allAssembly = true;
	private boolean defaultViewByZone = true;
	private List<SelectItem> viewByTypes = new ArrayList<SelectItem>();
	/**
	 * Set to the by-zone label in init, so the first rendering groups by zone, matching
	 * defaultViewByZone.
	 */
	private String viewBy = null;
	/**
	 * These localized labels serve as both the option text and the option value, and
	 * handleSelectViewBy compares incoming values against them.
	 */
	private String viewByZone = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_BY_ZONE");
	private String viewBySw = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_BY_SW");
	private List<String> selectedZoneNames = new ArrayList<String>();
	/**
	 * Stays 0 until the first zone selection change, because init does not set it;
	 * getShowRequestForZones formats this count.
	 */
	private int numberOfZones = 0;
	private String temListShow = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_ALL_TEMPLATE");
	private String assemListShow = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_ALL_ASSEMBLY");
	private String showAllZones = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_SHOW_ALL");
	/**
	 * The period labels are also the option values that viewDataChangeListener compares against,
	 * so both uses must come from the same strings.
	 */
	private String lastSevenDays = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_LAST_SEVEN_DAYS");
	private String lastMonthDays = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_LAST_MONTH_DAYS");
	private String customTimePeriod =  VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_CUSTOM_TIME_PERIOD");

	private String dateErrorRangeMsg = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_DATE_ERROR_MSG");

	private boolean allZonesSelected = true;
	private String viewDataValue = null;
	private List<SelectItem> viewDataItems = new ArrayList<SelectItem>(); 

	/**
	 * startDate and endDate define the current reporting window. The pre fields hold a snapshot
	 * taken before the custom period popup opens, so an invalid range can be rolled back.
	 */
	private Date startDate;
	private Date endDate;
	private Date preStartDate;
	private Date preEndDate;
	/**
	 * Used both for the Calendar in setStartEndDateValue and for formatting custom labels, so the
	 * window is computed and shown in GMT.
	 */
	TimeZone gmt = TimeZone.getTimeZone("GMT");
	
	
	@PostConstruct
	public void init()
	{
		// Each bean creation builds its own data store and queries zones and summaries with the
		// same two literal arguments.
		VTHomeDataStore dataStore = new VTHomeDataStore();
		allZoneNames = dataStore.getAllZone("Infrastructure Cloud", "oracle_vm_cloud");

		m_swLibCoSummaries = dataStore.getSWLibSummary("Infrastructure Cloud", "oracle_vm_cloud");
		// A null array, null entries and types other than "Template" or "Assembly" are all
		// skipped, so either name list may stay empty.
		if(m_swLibCoSummaries!= null){
			for(int i =0,length= m_swLibCoSummaries.length;i<length; i++){
				if(m_swLibCoSummaries[i] != null){
					if("Template".equals(m_swLibCoSummaries[i].getType()))
						selectedTemplateNames.add(m_swLibCoSummaries[i].getName());
					else if("Assembly".equals(m_swLibCoSummaries[i].getType()))
						selectedAssemblyNames.add(m_swLibCoSummaries[i].getName());
				}
			}
		}

		// selectedZoneNames becomes the same list object as allZoneNames, not a copy, and is null
		// if getAllZone returned null.
		selectedZoneNames = allZoneNames;
		// Null zone names get no select item, so zoneItems can be shorter than allZoneNames.
		if(allZoneNames!=null && allZoneNames.size() > 0){
			for(String zoneName :allZoneNames)
				if(zoneName!=null)
					zoneItems.add(new SelectItem(zoneName));
		}
		
		// -6 yields seven calendar days counting today: endDate is now and startDate is six days
		// earlier at the same time of day.
		setStartEndDateValue(-6);

		viewBy = viewByZone;
		viewByTypes.add(new SelectItem(viewByZone));
		viewByTypes.add(new SelectItem(viewBySw));

		// The first period option is selected by default, matching the seven-day window set above.
		viewDataValue = lastSevenDays;
		viewDataItems.add(new SelectItem(lastSevenDays));
		viewDataItems.add(new SelectItem(lastMonthDays));
		viewDataItems.add(new SelectItem(customTimePeriod));
	}
	
	
	
	/**
	 * endDate is taken before the shift and startDate after it, so a negative argument moves the
	 * start back. For example, -30 on the first day of a month lands in the previous month,
	 * because Calendar.add rolls the month over.
	 */
	public void setStartEndDateValue(int noOfDays) {
		Calendar cal = Calendar.getInstance(gmt, VtCentralUiUtil.getLocale());
		
		endDate = cal.getTime();
		cal.add(Calendar.DATE, noOfDays);
		startDate = cal.getTime();
	}

	
	public void reqstatusChangeListener(ValueChangeEvent ve)
	{
		// A value that matches none of the branches still gets stored, but the title keeps its
		// previous text.
		m_reqStatus = (String) ve.getNewValue();


		// Matching ignores case here, while latestReqChangeListener compares values with
		// case-sensitive equals.
		if ("COMPLETED".equalsIgnoreCase(m_reqStatus))
		{
			m_StatusTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_REQUEST_COMPLETED_SUMMARY_BOX");
		}
		else  if ("SUCCESS".equalsIgnoreCase(m_reqStatus))
		{

			m_StatusTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_REQUEST_SUCCESS_SUMMARY_BOX");
		}else  if ("FAILED".equalsIgnoreCase(m_reqStatus))
		{

			m_StatusTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_REQUEST_FAILED_SUMMARY_BOX");
		}else  if ("PARTIAL_SUCCESS".equalsIgnoreCase(m_reqStatus))
		{

			m_StatusTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_REQUEST_PARTIALSUC_SUMMARY_BOX");
		}

		// Queues the component for partial page refresh so the new title is rendered without a
		// full page reload.
		AdfUtil.addPartialTarget("emT:sdf3");
	}

	
	public void reqWaitTypeChangeListener(ValueChangeEvent ve)
	{
		m_WaitReqType = (String) ve.getNewValue();

		if (RequestType.ASSEMBLY_DEPLOYMENT.toString().equalsIgnoreCase(m_WaitReqType))
		{
			m_WaitTypeTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_ASSEMBLY_REQUEST_AVERAGE_WAIT_TIME");
		}
		else if (RequestType.TEMPLATE_DEPLOYMENT.toString().equalsIgnoreCase(m_WaitReqType))
		{
			m_WaitTypeTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_TEMPLATE_REQUEST_AVERAGE_WAIT_TIME");
		}
		AdfUtil.addPartialTarget("emT:sdf7");
	}

	
	/**
	 * This one selector updates both the process and wait titles and refreshes both regions. It
	 * leaves m_WaitReqType and m_ProcessReqType unchanged, so those selectors keep their own
	 * values.
	 */
	public void reqTypeChangeListener(ValueChangeEvent ve)
	{
		m_ReqType = (String) ve.getNewValue();

		if (RequestType.ASSEMBLY_DEPLOYMENT.toString().equalsIgnoreCase(m_ReqType))
		{
			m_ProcessTypeTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_ASSEMBLY_REQUEST_AVERAGE_PROCESS_TIME");
			m_WaitTypeTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_ASSEMBLY_REQUEST_AVERAGE_WAIT_TIME");
		}
		else if (RequestType.TEMPLATE_DEPLOYMENT.toString().equalsIgnoreCase(m_ReqType))
		{
			m_ProcessTypeTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_TEMPLATE_REQUEST_AVERAGE_PROCESS_TIME");
			m_WaitTypeTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_TEMPLATE_REQUEST_AVERAGE_WAIT_TIME");
		}
		AdfUtil.addPartialTarget("emT:sdf7");
		AdfUtil.addPartialTarget("emT:sdf8");

	}

	
	public void reqProcessTypeChangeListener(ValueChangeEvent ve)
	{
		m_ProcessReqType = (String) ve.getNewValue();

		if (RequestType.ASSEMBLY_DEPLOYMENT.toString().equalsIgnoreCase(m_ProcessReqType))
		{
			m_ProcessTypeTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_ASSEMBLY_REQUEST_AVERAGE_PROCESS_TIME");
		}
		else  if (RequestType.TEMPLATE_DEPLOYMENT.toString().equalsIgnoreCase(m_ProcessReqType))
		{
			m_ProcessTypeTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_TEMPLATE_REQUEST_AVERAGE_PROCESS_TIME");
		}

		AdfUtil.addPartialTarget("emT:sdf8");

	}

	public void setReqStatus(String m_reqStatus)
	{
		this.m_reqStatus = m_reqStatus;
	}

	public String getReqStatus()
	{
		return m_reqStatus;
	}

	
	/**
	 * Exact, case-sensitive matches on three values; any other value keeps the previous title.
	 */
	public void latestReqChangeListener(ValueChangeEvent ve)
	{
		m_TopReq  = (String) ve.getNewValue();


		if ("LATEST_FAILED".equals(m_TopReq))
		{
			m_TopTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_REQUEST_LATEST_FAILED_BOX");
		}
		else  if ("OLDEST_RUNNING".equals(m_TopReq))
		{

			m_TopTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_REQUEST_OLDEST_RUNNING_BOX");
		}else  if ("LATEST_PENDING".equals(m_TopReq))
		{

			m_TopTitleReq = VtCentralUiUtil
			.getVtCentralUIMsg("VT_CLOUD_REQUEST_LATEST_PENDING_BOX");
		}
		AdfUtil.addPartialTarget("emT:sdf5");

	}
	
	/**
	 * The new value is copied into a fresh list before it is stored. allZonesSelected is true only
	 * when the selection count equals the size of allZoneNames: picking 3 of 3 zones sets it true,
	 * 2 of 3 sets it false. A null value sets the count to 0 but leaves the selected list and the
	 * flag unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void handleSelectedZoneNames(ValueChangeEvent valueChangeEvent) {
		if (valueChangeEvent.getNewValue() != null) {
			List<String> showList = new ArrayList<String>();
			showList.addAll((List<String>) valueChangeEvent.getNewValue());
			setSelectedZoneNames(showList);

			if (showList != null) {
				numberOfZones = showList.size();
				if (numberOfZones == allZoneNames.size()) {
					setAllZonesSelected(true);
				} else {
					setAllZonesSelected(false);
				}
			} else {
				numberOfZones = 0;
			}
		} else {
			numberOfZones = 0;
		}

		AdfUtil.addPartialTarget("emT:pb1");

	}
	
	/**
	 * The preset choices recompute the window from the current instant. The custom choice first
	 * snapshots the current dates, then opens the popup only if the found component is a
	 * RichPopup.
	 */
	public void viewDataChangeListener(ValueChangeEvent valueChangeEvent) {
		
		if (lastSevenDays.equals(valueChangeEvent.getNewValue())) {
			setStartEndDateValue(-6);
			AdfUtil.addPartialTarget("emT:psl1");
		} else if (lastMonthDays.equals(valueChangeEvent.getNewValue())) {
			setStartEndDateValue(-30);
			AdfUtil.addPartialTarget("emT:psl1");
		} else if (customTimePeriod.equals(valueChangeEvent.getNewValue())) {
			setPreStartDate(startDate);
			setPreEndDate(endDate);
			
			UIComponent component = AdfUtil.findComponent("emT:qpop");

			if (component instanceof RichPopup) {
				RichPopup popup = (RichPopup) component;
				RichPopup.PopupHints hints = new RichPopup.PopupHints();
				popup.show(hints);
			}
		}
	}

	/**
	 * Any dialog outcome other than ok is ignored here.
	 */
	public void handleSelectDateDialog(DialogEvent event) {

		if (event.getOutcome().equals(DialogEvent.Outcome.ok)) {

			// On a rejected range, both dates return to the snapshot taken when the popup opened,
			// and an error dialog shows the range message as summary and detail.
			if (!validateDateRange(startDate, endDate)) {
				setStartDate(preStartDate);
				setEndDate(preEndDate);
				AdfUtil.showMessageDialog(
						AdfUtil.MESSAGE_TYPE.ERROR, dateErrorRangeMsg,
						dateErrorRangeMsg);

			} else {
				// Builds a label such as "yyyy/MM/dd to yyyy/MM/dd" formatted in GMT with the
				// user's locale. Each confirmed range appends a new choice and selects it, so the
				// list grows with every ok.
				StringBuilder dateShow = new StringBuilder();
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyy/MM/dd", VtCentralUiUtil.getCurrentUserLocale());
				formatter.setTimeZone(gmt);
				dateShow.append(formatter.format(startDate));
				dateShow.append(" to ");
				dateShow.append(formatter.format(endDate));
				viewDataItems.add(new SelectItem(dateShow.toString()));
				setViewDataValue(dateShow.toString());
				AdfUtil.addPartialTarget("emT:psl1");
			}
		}
	}

	/**
	 * Only flips defaultViewByZone; unmatched values leave it unchanged, and viewBy is not written
	 * here.
	 */
	public void handleSelectViewBy(ValueChangeEvent valueChangeEvent) {
		if (viewByZone.equals(valueChangeEvent.getNewValue())) {
			defaultViewByZone = true;
		} else if (viewBySw.equals(valueChangeEvent.getNewValue())) {
			defaultViewByZone = false;
		}
		AdfUtil.addPartialTarget("emT:pb1");
	}

	/**
	 * Equal start and end instants count as invalid, since before() is strict.
	 */
	public boolean validateDateRange(Date start, Date end) {

		boolean status = true;
		Date startDate = start;
		Date endDate = end;
		//the range is valid only when the start date is strictly before the end date
		if(startDate.before(endDate)==false) {
			status = false;
		}

		return status;

	}

	/**
	 * Rebuilds the template selection from the dialog's returned summaries. It joins their names
	 * with commas and no spaces: [a, b, c] gives "a,b,c". The first element is recognized by
	 * reference against get(0). A null or empty return leaves the names and label unchanged, but
	 * pb1 is still refreshed.
	 */
	public void selectTempReturn(ReturnEvent re)
	{

		// Unchecked cast; the return value is expected to be a list of SWLibCompSummary.
		List<SWLibCompSummary> retImages = (List< SWLibCompSummary>) re.getReturnValue();
		List<String> selectedTempNames = new ArrayList<String>();
		if (retImages!=null && retImages.size() >0)
		{

			String temList = null;

			for (SWLibCompSummary comp : retImages)
			{
				if (comp != retImages.get(0))
				{
					temList = temList + ",";
					temList = temList + comp.getName();
				}
				else
				{
					temList = comp.getName();
				}
				selectedTempNames.add(comp.getName());

			}

			setSelectedTemplateNames(selectedTempNames);

			setTemListShow(temList);

		}

		AdfUtil.addPartialTarget("emT:pb1");
	}

	
	/**
	 * Same procedure as selectTempReturn, applied to the assembly name list and its label.
	 */
	public void selectAssemblyReturn(ReturnEvent re)
	{
		List<SWLibCompSummary> retImages = (List< SWLibCompSummary>) re.getReturnValue();
		List<String> selectedAssemNames = new ArrayList<String>();
		if (retImages!=null && retImages.size() >0)
		{

			String assemList = null;

			for (SWLibCompSummary comp : retImages)
			{
				if (comp != retImages.get(0))
				{
					assemList = assemList + ",";
					assemList = assemList + comp.getName();
				}
				else
				{
					assemList = comp.getName();
				}
				selectedAssemNames.add(comp.getName());
			}
			setSelectedAssemblyNames(selectedAssemNames);

			setAssemListShow(assemList);

		}

		AdfUtil.addPartialTarget("emT:pb1");
	}
	
	/**
	 * Passes the current zone count as the single message argument, so it reads 0 before any zone
	 * selection change.
	 */
	public String getShowRequestForZones() {
		return VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_REQUEST_SHOW_NUMBER",new String[] {Integer.toString(numberOfZones)});
	}

	
	public void setTopReq(String m_topReq)
	{
		this.m_TopReq = m_topReq;
	}

	public String gettopReq()
	{
		return m_TopReq;
	}

	public String getStatusTitleReq()
	{
		return m_StatusTitleReq;
	}

	public String getTopTitleReq()
	{
		return m_TopTitleReq;
	}

	public String getWaitTypeTitleReq()
	{
		return  m_WaitTypeTitleReq;
	}

	public String getProcessTypeTitleReq()
	{
		return  m_ProcessTypeTitleReq;
	}

	public void setWaitReqType(String m_WaitReqType)
	{

		this.m_WaitReqType = m_WaitReqType;
	}

	public String getWaitReqType()
	{

		return m_WaitReqType;
	}

	public void setProcessReqType(String m_ProcessReqType)
	{

		this.m_ProcessReqType = m_ProcessReqType;
	}

	public String getProcessReqType()
	{

		return m_ProcessReqType;
	}

	public void setVmZones(boolean vmZones)
	{
		this.vmZones = vmZones;
	}

	public boolean isVmZones()
	{
		return vmZones;
	}

	public void setReqType(String m_ReqType)
	{
		this.m_ReqType = m_ReqType;
	}

	public String getReqType()
	{
		return m_ReqType;
	}

	public List<String> getAllZoneNames() {
		return allZoneNames;
	}

	public List<SelectItem> getZoneItems() {
		return zoneItems;
	}

	public void setSelectedAssemblyTemplateStr(String selectedAssemblyTemplateStr) {
		this.selectedAssemblyTemplateStr = selectedAssemblyTemplateStr;
	}

	public String getSelectedAssemblyTemplateStr() {
		return selectedAssemblyTemplateStr;
	}

	public void setAllTemplates(boolean allTemplates) {
		this.allTemplates = allTemplates;
	}

	public boolean isAllTemplates() {
		return allTemplates;
	}

	public void setSelectedNames(List<String> selectedNames) {
		this.selectedNames = selectedNames;
	}

	public List<String> getSelectedNames() {
		return selectedNames;
	}

	public void setAllAssembly(boolean allAssembly) {
		this.allAssembly = allAssembly;
	}

	public boolean isAllAssembly() {
		return allAssembly;
	}

	public void setSelectedTemplateNames(List<String> selectedTemplateNames) {
		this.selectedTemplateNames = selectedTemplateNames;
	}

	public List<String> getSelectedTemplateNames() {
		return selectedTemplateNames;
	}

	public void setSelectedAssemblyNames(List<String> selectedAssemblyNames) {
		this.selectedAssemblyNames = selectedAssemblyNames;
	}

	public List<String> getSelectedAssemblyNames() {
		return selectedAssemblyNames;
	}

	public void setTemProcessTypeTitleReq(String m_TemProcessTypeTitleReq) {
		this.m_TemProcessTypeTitleReq = m_TemProcessTypeTitleReq;
	}

	public String getTemProcessTypeTitleReq() {
		return m_TemProcessTypeTitleReq;
	}

	public void setTemWaitTypeTitleReq(String m_TemWaitTypeTitleReq) {
		this.m_TemWaitTypeTitleReq = m_TemWaitTypeTitleReq;
	}

	public String getTemWaitTypeTitleReq() {
		return m_TemWaitTypeTitleReq;
	}

	public void setTemReqType(String m_TemReqType) {
		this.m_TemReqType = m_TemReqType;
	}

	public String getTemReqType() {
		return m_TemReqType;
	}

	public void setViewBy(String viewBy) {
		this.viewBy = viewBy;
	}

	public String getViewBy() {
		return viewBy;
	}

	public void setDefaultViewByZone(boolean defaultViewByZone) {
		this.defaultViewByZone = defaultViewByZone;
	}

	public boolean isDefaultViewByZone() {
		return defaultViewByZone;
	}

	public void setViewByTypes(List<SelectItem> viewByTypes) {
		this.viewByTypes = viewByTypes;
	}

	public List<SelectItem> getViewByTypes() {
		return viewByTypes;
	}

	public void setSelectedZoneNames(List<String> selectedZoneNames) {
		this.selectedZoneNames = selectedZoneNames;
	}

	public List<String> getSelectedZoneNames() {
		return selectedZoneNames;
	}

	public String getTemListShow() {
		return temListShow;
	}

	public String getAssemListShow() {
		return assemListShow;
	}

	public void setTemListShow(String temListShow) {
		this.temListShow = temListShow;
	}

	public void setAssemListShow(String assemListShow) {
		this.assemListShow = assemListShow;
	}

	public String getShowAllZones() {
		return showAllZones;
	}

	public void setAllZonesSelected(boolean allZonesSelected) {
		this.allZonesSelected = allZonesSelected;
	}

	public boolean isAllZonesSelected() {
		return allZonesSelected;
	}

	public String getViewDataValue() {
		return viewDataValue;
	}

	public List<SelectItem> getViewDataItems() {
		return viewDataItems;
	}

	public void setViewDataValue(String viewDataValue) {
		this.viewDataValue = viewDataValue;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Replacing the time zone changes how later calls to setStartEndDateValue and
	 * handleSelectDateDialog compute and format dates.
	 */
	public void setGmt(TimeZone gmt) {
		this.gmt = gmt;
	}

	public TimeZone getGmt() {
		return gmt;
	}

	public void setPreStartDate(Date preStartDate) {
		this.preStartDate = preStartDate;
	}

	public Date getPreStartDate() {
		return preStartDate;
	}

	public void setPreEndDate(Date preEndDate) {
		this.preEndDate = preEndDate;
	}

	public Date getPreEndDate() {
		return preEndDate;
	}

}
