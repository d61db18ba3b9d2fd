/*
 * Drives one wizard page where the user places cluster files on shared storage: the OCR, its
 * mirror, the voting disk (vdsk), two vdsk mirrors and the data files. Each role is chosen as a
 * row index in a device table, alongside ASM options and, when windowsDP is true, network
 * interface types. prepareData builds or restores a DeviceStorageBean and an InterfaceBean and
 * publishes them to the request and to the Steps store. handleEvent first copies posted fields
 * into the cached bean and then runs the one partial-page event named in the request. doNext
 * validates the chosen rows, turns them into location strings on the bean and calls the
 * superclass, then runs more checks that can still cancel the forward by returning null. The bean
 * fields act as shared state, so methods that use deviceStorageBean directly rely on prepareData
 * or a getter having filled it.
 */
package oracle.sysman.pp.racprov.ui.ctlrs;

import java.io.IOException;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.racprov.DeplProcedure;
import oracle.sysman.pp.racprov.ui.RacProvisioningHelper;
import oracle.sysman.pp.racprov.ui.RacProvisioningTestHelper;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.beans.CredentialsBean;
import oracle.sysman.pp.racprov.ui.beans.DeviceStorageBean;
import oracle.sysman.pp.racprov.ui.beans.InstallInputBean;
import oracle.sysman.pp.racprov.ui.beans.InterfaceBean;
import oracle.sysman.pp.racprov.ui.beans.SetupBean;
import oracle.sysman.pp.racprov.ui.beans.SetupShiphomeBean;
import oracle.sysman.pp.racprov.ui.beans.SourceSelectionBean;

import org.apache.log4j.Category;

/**
 * Controller for the storage page of the RAC provisioning wizard.
 */
public class StorageCtlr extends RacProvisioningTrainWizCtlr
{

	private final static Category LOGGER = Category.getInstance(StorageCtlr.class);

	// Beans
	CredentialsBean credentialsBean = null;
	/**
	 * Beans cached from the Steps store. prepareData reloads them on every call. handleEvent,
	 * saveStorageData and the validators read the cached deviceStorageBean directly, so it must be
	 * set before they run.
	 */
	SetupBean setupBean = null;
	SetupShiphomeBean setupShiphomeBean = null;
	InterfaceBean interfaceBean = null;
	DeviceStorageBean deviceStorageBean = null;
    // RAC enhancement variable added below
	InstallInputBean installInputBean = null;

	/**
	 * Event names posted by the page. selPartitionLtr, selWinFormatType and deleteRow are prefixes
	 * followed by a row number; for example deleteRow3 targets row 3 and selWinFormatType0 targets
	 * row 0.
	 */
	private static final String EVENT_SEL_FORMAT_TYPE = "selFormatType";
	private static final String EVENT_SEL_PARTITION_LTR = "selPartitionLtr";
	private static final String EVENT_SEL_WIN_FORMAT_TYPE = "selWinFormatType";
	private static final String EVENT_ADD_ROW = "addRows";
	private static final String EVENT_DEL_ROW = "deleteRow";
	private static final String EVENT_SELECT_ROW = "selectRow";
	private static final String EVENT_REFRESH = "refresh";
	/**
	 * Steps key for the processing state. Depending on the path it holds a Boolean or the string
	 * "true" or "false".
	 */
	private static final String PROPERTY_PROCESSING_COMPLETE = "processingComplete";

	private static final String EVENT_PRE_EDIT = "preEdit";

	/**
	 * prepareData binds this event to the data-files radio buttons as a partial action that
	 * re-renders the DEVICEstorage region and the row named by DISK_STAMP_INPUT.
	 */
	private static final String EVENT_ORADATA_SELECTED = "selOradata";
	private static final String DISK_STAMP_INPUT = "diskStampInputRow";

	/**
	 * Request attribute name under which prepareData exposes the data-files radio action, set only
	 * when windowsDP is true.
	 */
	private static final String ON_CLICK_RADIO_ORADATA = "ON_CLICK_RADIO_ORADATA";
    /**
     * setInterfaces resets this to true and then recomputes it, and doNext reads it right after
     * calling setInterfaces. It stays true when the interface table length cannot be parsed.
     */
    private boolean isInterfaceTypeValid = true;

	private static final String VDSK_MSG = "usernameMsg";
	private static final String VDSK_MSG_TYPE = "usernameMsgType";
    /**
     * This event only marks processing as incomplete in Steps; the branch submits no job itself.
     */
    private static final String EVENT_SEARCH_ASM_DISK = "searchAsmDisks";

	/**
	 * Set by validateEmptyField and read by doNext just after that call, so it always reflects the
	 * latest check.
	 */
	private boolean isFieldEmpty = false;
    /**
     * Compared case-insensitively with a row's mount format. RAW rows get their mount location
     * used as-is, with no storage suffix appended.
     */
    private final static String FORMAT_TYPE_RAW = "RAW";




	/**
	 * This webui framework method processes all the request parameters sent
	 * 
	 * @param pageInfo
	 * @throws ServletException 
	 * @throws IOException 
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
			throws ServletException, IOException
	{
		// Works out the single event for this request, saves posted fields into the bean, then
		// dispatches on the event. The goto branch and failing refresh checks return null without
		// calling super.handleEvent. Every other path, including the initial display where event
		// is null, ends in the superclass handler.
		LOGGER.debug("StorageCtlr.handleEvent() : called...");
		Steps steps = getSteps(pageInfo);
		Map params = pageInfo.getQueryParams();
		printQueryParams(pageInfo);
		boolean windowsDP = isWindowsDP(pageInfo);
		RacProvisioningUtil.getResourceBundle(pageInfo.getServletRequest());
		PageForward pageForward = null;
		HttpServletRequest request = pageInfo.getServletRequest();
        // get the InstallInputBean from the steps
        installInputBean = getInstallInputBean(pageInfo);


		// get the parameter names
		Enumeration en = request.getParameterNames();
		// Starts as an empty string rather than null, so the startsWith test after the loop is
		// safe when no delete parameter was posted.
		String event = "";
		// Id of the component that fired the event. It tells the hide/show targets apart, and for
		// partition letters it is also the name of the parameter carrying the chosen value.
		String source = request.getParameter("source");

		// set the ASM option when it is passed in the request
		if (params.get("asmOption") != null) {
	        // The option arrives as a query parameter and is parsed as an int, so a non-numeric
	        // value throws NumberFormatException. It is written to the cached bean, which must
	        // already be set.
	        int asmOption = Integer.parseInt((String)params.get("asmOption"));
            deviceStorageBean.setAsmOptionSelVal(asmOption);
		}

        // Only a non-empty disk string overwrites the bean, so a blank post keeps the previously
        // entered value.
        String asmDiskString = request.getParameter("asmDiskString");
        if (asmDiskString != null && !("".equals(asmDiskString)))
			deviceStorageBean.setDiskString(asmDiskString);

		
		// get the event that was triggered, if no event fire, we set delete event to be triggered
		while(en.hasMoreElements()){
			// Delete buttons arrive as named request parameters rather than in the event query
			// parameter. Every parameter whose name starts with deleteRow and has a non-empty
			// value is taken, and the last one in enumeration order wins.
			String paramName = (String) en.nextElement();
			String paramValue = request.getParameter(paramName);
			LOGGER.debug("PARAM NAME ==" + paramName);
			LOGGER.debug("PARAM VALUE ==" + paramValue);
			//check for delete button events
			if(paramName.startsWith(EVENT_DEL_ROW) && !"".equals(paramValue)){
				event = paramName;
			}
		}
		// The event query parameter applies only when no delete button was found. It may be null,
		// which the code treats as the initial display further down.
		if(event.startsWith(EVENT_DEL_ROW) == false){
			event = (String) params.get("event");
		}
		LOGGER.debug("StorageCtlr.handleEvent() : Event triggered is " + event);
		
		
		
		// to handle after edit button was clicked, we need to save all the fields in mountLocation and format type UI
		if(event != null){
			// Any real event first copies radio selections, new-row cells, the disk stamp prefix
			// and the clearRawDevices checkbox into the bean, so the handler below works on what
			// the user has just entered.
			saveStorageData(pageInfo);
		}
		
		//check if showInterfaceTable was shown during the previous event
		String showInterfaceTable = (String) steps.getData("showInterfaceTable");
		// Interface edits are read back only if the table was visible on the previous render. That
		// visibility is recorded in Steps by the NIC hide/show branches and by prepareData.
		if (showInterfaceTable != null && showInterfaceTable.equals("true")) {
			setInterfaces(pageInfo);	
		}		
		
		// handles separate events
		if(EVENT_SEL_FORMAT_TYPE.equals(event)){
			// The bean is reloaded from Steps before the change, so the new mount format lands on
			// the stored instance.
			deviceStorageBean = (DeviceStorageBean) steps.getData("DEVICE_STORAGE_BEAN");
			deviceStorageBean.setNewMountFormat(request.getParameter("formatType"));
		}
		else if(EVENT_ORADATA_SELECTED.equals(event)){
			LOGGER.debug("StorageCtlr.handleEvent() : EVENT_ORADATA_SELECTED");
			// -2 stands for "no data-files radio was posted". The bean is then asked for the stamp
			// and rendering of that value unchanged.
			int oraDataLocation = -2;
			if(request.getParameter("datafiles")!=null){
				oraDataLocation = Integer.parseInt(request.getParameter("datafiles"));
			}
			String stamp = deviceStorageBean.getDiskStampSelected(oraDataLocation);
			LOGGER.debug("oraDataLocation: "+oraDataLocation+ " isAsmSelected: " + deviceStorageBean.isAsmSelected());
			deviceStorageBean.setFormatTypeRendering(oraDataLocation);
			// A stamp containing the \Device\Harddisk path makes the disk stamp prefix editable,
			// with ORCLDISKDATA as its default. Any other stamp, or a null one, disables the input
			// and clears the prefix.
			if (stamp!=null && stamp.indexOf("\\Device\\Harddisk")!=-1){
				deviceStorageBean.setDisableDiskStampInput(false);
				deviceStorageBean.setDiskStampPrefix("ORCLDISKDATA");
			}
			else{
				deviceStorageBean.setDisableDiskStampInput(true);
				deviceStorageBean.setDiskStampPrefix("");
			}
			
		}
		else if(EVENT_ADD_ROW.equals(event)){
			deviceStorageBean = (DeviceStorageBean) steps.getData("DEVICE_STORAGE_BEAN");
			// Adds an editable row. saveStorageData later reads its cells by the row numbers
			// returned from getDummyRowNos.
			deviceStorageBean.addEmptyRow(true);
		}
		else if(event != null && event.indexOf(EVENT_SEL_WIN_FORMAT_TYPE) != -1){
			LOGGER.debug("StorageCtlr.handleEvent() : EVENT_SEL_WIN_FORMAT_TYPE "+event);
			int rowNum = Integer.parseInt(event.substring(EVENT_SEL_WIN_FORMAT_TYPE.length()));
			deviceStorageBean = (DeviceStorageBean) steps.getData("DEVICE_STORAGE_BEAN");
			deviceStorageBean.setWinFormatType(rowNum, request.getParameter("winFormatCombo" + rowNum));
		}
		else if(event != null && event.indexOf(EVENT_SEL_PARTITION_LTR) != -1){
			// Event selPartitionLtr5 gives row 5. The letter is read from the request parameter
			// whose name equals source, not from a fixed name.
			int rowNum = Integer.parseInt(event.substring(EVENT_SEL_PARTITION_LTR.length()));
			deviceStorageBean = (DeviceStorageBean) steps.getData("DEVICE_STORAGE_BEAN");
			LOGGER.debug("Retrieving the partition ltr parameter: "+ rowNum +" source: "+source+" value: "+request.getParameter(source));
			deviceStorageBean.setPartitionLtr(rowNum, request.getParameter(source));
		}
		else if(event != null && event.indexOf(EVENT_DEL_ROW) != -1){
			// The row number is the suffix after deleteRow, so deleteRow4 removes row 4. A
			// non-numeric suffix throws NumberFormatException.
			LOGGER.debug("Delete row event for row number: " + (Integer.parseInt(event.substring(EVENT_DEL_ROW.length()))));
			deviceStorageBean = (DeviceStorageBean) steps.getData("DEVICE_STORAGE_BEAN");			
			deviceStorageBean.deleteRow(Integer.parseInt(event.substring(EVENT_DEL_ROW.length())));
		}
		
		else if ("asmOptionsHideShow".equals(source) && (event.equals("hide") || event.equals("show"))) {
			// Stores the disclosure state of the ASM options region in the bean as the string
			// "true" or "false".
			handleHideShowEvent(event);
		}
		else if ("NICTableHideShow".equals(source) && event.equals("hide")){
			// Only the Steps flag changes here. The next request reads it to decide whether to
			// call setInterfaces before dispatching.
			steps.setData("showInterfaceTable", "false");
				
		}
		else if ("NICTableHideShow".equals(source) && event.equals("show")){
			steps.setData("showInterfaceTable", "true");
				
		}
		
		//RAC enhancement search ASM disk button which is used to submit ASM disk retrieval job
		else if(EVENT_SEARCH_ASM_DISK.equals(event)){
			
			//set the value to the processingComplete data value
			steps.setData(PROPERTY_PROCESSING_COMPLETE, Boolean.FALSE);
			
		}
		
		else if("goto".equals(event) && "DeviceStorageTable".equals(source)){
		// Paging the device table only moves the start index and returns null, skipping
		// super.handleEvent.
		doTableGoto(pageInfo);
		return null;
		}
		
		else if(EVENT_REFRESH.equals(event)){
			
			// the ASM rows are cleared before the ASM retrieval job is submitted
			boolean hostInformationRetrieved = false;
			
			// Host retrieval is checked only when windowsDP is true. Other platforms treat host
			// data as already retrieved, so the ASM check below always runs for them.
			if (windowsDP) {
				hostInformationRetrieved = deviceStorageBean.isHostInformationRetrieved(pageInfo,setupBean,interfaceBean);	
			}
			
			LOGGER.debug("hostInformationRetrieved = " + hostInformationRetrieved);
			if (!windowsDP){
				hostInformationRetrieved = true;
			}
			//RAC enhancement new code added below. ASM disk population according to oracle disk list field
			boolean asmInformationRetrieved = false;
			if (hostInformationRetrieved){
				// resetAndSubmitAsmJob clears earlier ASM rows and submits a new retrieval job.
				// Its result, which is null when the disk string is rejected or submission fails,
				// is handed to isAsmInformationRetrieved.
				asmInformationRetrieved = deviceStorageBean.isAsmInformationRetrieved(resetAndSubmitAsmJob(pageInfo));
			}
			// Processing counts as complete only when both host data and ASM data are in. This
			// stores a Boolean, unlike the string stored at the end of the Windows branch.
			steps.setData(PROPERTY_PROCESSING_COMPLETE, (hostInformationRetrieved && asmInformationRetrieved));
			
			//Check whether RUN_TEST flag is set
			RacProvisioningTestHelper testHelp = new RacProvisioningTestHelper();
			boolean isTest = testHelp.isRunTest();  
			// This branch runs when windowsDP is true, host data is in, and ASM data is in or ASM
			// is not selected. The four checks below each add an error and set errorFlag without
			// stopping, so the user sees every problem at once before null is returned.
			if(hostInformationRetrieved && ((asmInformationRetrieved && deviceStorageBean.isAsmSelected()) || 
					!deviceStorageBean.isAsmSelected()) && windowsDP) {
				boolean errorFlag = false;
				
				if (!deviceStorageBean.isHostInformationValid()){
						
						String title = "UNABLE_TO_RETRIEVE_HOSTDATA";
						String error = "UNABLE_TO_RETRIEVE_HOSTDATA_ERROR";
						setErrorMsg(pageInfo, title, error);
						pageForward = null;
						errorFlag = true;
				}
				// With no shared device there is nothing to edit, so the Edit button is hidden. It
				// is shown again once devices exist.
				if(deviceStorageBean.getNumberOfSharedDevices() == 0 ) {
					
					installInputBean.setHideEditBtn(true);
					String title = "NO_SHARED_DEVICE";
					String error = "NO_SHARED_DEVICE_ERROR";
					setErrorMsg(pageInfo, title, error);
					pageForward = null;
					errorFlag = true;
				} else{
					installInputBean.setHideEditBtn(false);
				}
				if (deviceStorageBean.getNumberOfTotalAvailablePartitionLtrs() == 0) {
					String title = "NO_AVAILABLE_DRIVE_LETTERS";
					String error = "NO_AVAILABLE_DRIVE_LETTERS_ERROR";
					setErrorMsg(pageInfo, title, error);
					pageForward = null;
					errorFlag = true;
				}
				// At least two network interfaces are required; one or zero raises
				// INADEQUATE_HARDWARE.
				if( interfaceBean.getNumberOfInterfaces() < 2) {
					String title = "INADEQUATE_HARDWARE";
					String error = "INADEQUATE_HARDWARE_ERROR";
					setErrorMsg(pageInfo, title, error);
					pageForward = null;
					errorFlag = true;
				}
				if(errorFlag){
					return pageForward;
				}
				// On success both beans are marked visible, placed in the request for rendering
				// and in Steps for later requests, and processing is flagged complete with the
				// string "true".
				deviceStorageBean.setShowPage("YES");
				interfaceBean.setShowPage("YES");
				request.setAttribute("DEVICE_STORAGE_BEAN", deviceStorageBean);
				request.setAttribute("INTERFACE_BEAN", interfaceBean);
				steps.setData("DEVICE_STORAGE_BEAN", deviceStorageBean);
				steps.setData("INTERFACE_BEAN", interfaceBean);
				steps.setData(PROPERTY_PROCESSING_COMPLETE, "true");
			} else if(asmInformationRetrieved && !windowsDP && deviceStorageBean.isAsmSelected() && !isTest){
				deviceStorageBean.getNumberOfAsmDisks();
				int asmOptionSelected = Integer.parseInt(deviceStorageBean.getAsmOptionSelVal());
				if(asmOptionSelected == 0) {
					if(deviceStorageBean.getNumberOfAsmDisks() >= 3) {
						deviceStorageBean.setAsmOptionSelVal(3);
					} else {
						deviceStorageBean.setAsmOptionSelVal(deviceStorageBean.getNumberOfAsmDisks());
					}
				 }				
			}
			
		} 
		
		
		// for initialize
		if(event == null){
			
			// Initial display: the bean is restored from Steps. For windowsDP the shared-device
			// and interface counts are re-checked, and errors are only shown here without stopping
			// rendering. Both beans are stored back, even when null.
			deviceStorageBean = (DeviceStorageBean) steps.getData("DEVICE_STORAGE_BEAN");
			if (deviceStorageBean != null) {
				LOGGER.debug("deviceStorageBean: "+deviceStorageBean.isHostInformationValid());
				if (windowsDP) {
					if(deviceStorageBean.getNumberOfSharedDevices() == 0) {
						
						installInputBean.setHideEditBtn(true);
						String title = "NO_SHARED_DEVICE";
						String error = "NO_SHARED_DEVICE_ERROR";
						setErrorMsg(pageInfo, title, error);
					} else{
						installInputBean.setHideEditBtn(false);
					}
				}
				if(windowsDP && interfaceBean.getNumberOfInterfaces() < 2) {
					String title = "INADEQUATE_HARDWARE";
					String error = "INADEQUATE_HARDWARE_ERROR";
					setErrorMsg(pageInfo, title, error);
				}
			}
			steps.setData("INSTALL_INPUT_BEAN", installInputBean);
			steps.setData("DEVICE_STORAGE_BEAN", deviceStorageBean);
		}
		
		// Every path that did not return earlier ends in the superclass handler, which renders or
		// dispatches further.
		return super.handleEvent(pageInfo);
	}


	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{	
		LOGGER.debug("StorageCtlr.prepareData() : called...");
		Connection conn = null;
		PageForward pageForward = null;
		Steps steps = getSteps(pageInfo);
		getCurrentPage(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		pageInfo.getServletResponse();
		pageInfo.getServletContext();

		
		// RAC enhancement
		// make the proper data imported from the previous page
		installInputBean = (InstallInputBean) steps.getData("INSTALL_INPUT_BEAN");
		credentialsBean = (CredentialsBean) steps.getData("CREDENTIALS_BEAN");
		setupBean = (SetupBean) steps.getData("SETUP_BEAN");
		setupShiphomeBean = (SetupShiphomeBean) steps.getData("SETUP_SHIPHOME_BEAN");
		interfaceBean = (InterfaceBean) steps.getData("INTERFACE_BEAN");
		deviceStorageBean = (DeviceStorageBean) steps.getData("DEVICE_STORAGE_BEAN");
		SourceSelectionBean srcSelBean = (SourceSelectionBean)steps.getData("SOURCE_SELECTION_BEAN");
		// RAC enhancement end
		String dpGUID = (String) steps.getData("proc_guid");
		//Check whether RUN_TEST flag is set
		RacProvisioningTestHelper testHelp = new RacProvisioningTestHelper();
		// Test runs skip ASM job submission and mark processing complete right away.
		boolean isTest = testHelp.isRunTest();  
		boolean windowsDP = isWindowsDP(pageInfo);
		LOGGER.debug("iswindowsDP: "+windowsDP);

		// A missing InstallInputBean is treated as a first visit, so fresh device and interface
		// beans are built here. installInputBean stays null on this path.
		if (installInputBean == null) {
			LOGGER.debug("InstallInputBean is null");
			// Builds a fresh device bean for the first visit, with the ASM flag taken from the
			// source selection when that bean exists.
			deviceStorageBean = new DeviceStorageBean(request, windowsDP);
			deviceStorageBean.setTableName("DeviceStorageTable");
			//This bean is used to set the flag to cause ASM input boxes to render	
			if(srcSelBean != null){
				deviceStorageBean.setAsmSelected(srcSelBean.getProvAsm());
			}
			deviceStorageBean.setTableName("StorageTable");
			// For windowsDP a new interface bean is built and the interface table is shown. Device
			// data is loaded with the ASM flag only when the source selection asks for ASM outside
			// a test run. Processing stays "false" until a refresh event completes it. In test
			// mode it is "true" at once and host data is fetched immediately.
			if (windowsDP) {

				interfaceBean = new InterfaceBean(request);
				steps.setData("showInterfaceTable", "true");				
				interfaceBean.setTableName("InterfaceTable");
				if (isTest) {
					deviceStorageBean.setIsTest(true);
				}
				if(srcSelBean != null && srcSelBean.getProvAsm() == true && !isTest) {
					deviceStorageBean.setWindowsData(pageInfo, credentialsBean, setupBean, interfaceBean, dpGUID, true);
					
				}
				else {
					deviceStorageBean.setWindowsData(pageInfo, credentialsBean, setupBean, interfaceBean, dpGUID, false);
				}
				steps.setData(PROPERTY_PROCESSING_COMPLETE, "false");
				if (isTest) {
					steps.setData(PROPERTY_PROCESSING_COMPLETE, "true");
					deviceStorageBean.isHostInformationRetrieved(pageInfo,setupBean,interfaceBean);
				}
			}
			else {
				steps.setData("showInterfaceTable", "false");
				// The supported file systems are turned into the string setData expects. A false
				// result still lets the page render, with an informational message.
				String supportFileSystems = RacProvisioningUtil.getSupportFileSystemsString(setupBean.getSupportFileSystems());
				boolean success = false;
				if(srcSelBean != null && srcSelBean.getProvAsm() == true && !isTest && installInputBean != null && installInputBean.isOraDataColumnDisabled() == false) {
					    //RAC enhancement -- set the asm disk list field using the one enterd in the 'InstallInputBean'
						deviceStorageBean.setDiskString(installInputBean.getDiskString());
						// In this branch the disk string from InstallInputBean is copied into the
						// bean before setData, and processing stays incomplete for a later refresh
						// event to finish.
						success = deviceStorageBean.setData(pageInfo, credentialsBean, setupBean, supportFileSystems, dpGUID, true);
						
						steps.setData(PROPERTY_PROCESSING_COMPLETE, "false");
				}
				else {
					success = deviceStorageBean.setData(pageInfo, credentialsBean, setupBean, supportFileSystems, dpGUID, false);
					steps.setData(PROPERTY_PROCESSING_COMPLETE, "true");
				}
				
				if (!success) {
					setInfoMsg (pageInfo, "DEVICE_RETRIEVAL_INCOMPLETE_HDR", "DEVICE_RETRIEVAL_INCOMPLETE");
				}

			}
			// Makes the interface table visible for windowsDP first visits; other platforms leave
			// its visibility as the bean defaults.
			if (windowsDP) {
				interfaceBean.setShowPage("YES");
			}
		}
		// create the interfaceBean if it is missing
		if(interfaceBean == null) {
			// On non-Windows first visits the block above creates no InterfaceBean, so an empty
			// one is made here. The table name and visibility are set only for windowsDP.
			interfaceBean = new InterfaceBean(request);
			if (windowsDP) {
				interfaceBean.setTableName("InterfaceTable");
				interfaceBean.setShowPage("YES");
			}
			request.setAttribute("INTERFACE_BEAN", interfaceBean);
		}
		if (deviceStorageBean == null) {
			// This block is reached only when InstallInputBean exists, because the first-visit
			// block always sets deviceStorageBean. That makes the installInputBean dereferences
			// below reachable without a null value.
			LOGGER.debug("DeviceStorageBean is null");
			deviceStorageBean = new DeviceStorageBean(request, windowsDP);
			
			deviceStorageBean.setTableName("DeviceStorageTable");
			//This bean is used to set the flag to cause ASM input boxes to render		
			if(srcSelBean != null){	
				deviceStorageBean.setAsmSelected(srcSelBean.getProvAsm());
			}
			if (windowsDP) {

				// For windowsDP the interface bean starts with an empty list, and the interface
				// table is flagged visible.
				interfaceBean.setData(new String [0]);
				steps.setData("showInterfaceTable","true");
				
	
				if (isTest) {
					deviceStorageBean.setIsTest(true);
				}
				if(srcSelBean != null && srcSelBean.getProvAsm() == true && !isTest && installInputBean.isOraDataColumnDisabled() == false){
					deviceStorageBean.setWindowsData(pageInfo, credentialsBean, setupBean, interfaceBean, dpGUID, true);
				}
				else {
					deviceStorageBean.setWindowsData(pageInfo, credentialsBean, setupBean, interfaceBean, dpGUID, false);
				}
				steps.setData(PROPERTY_PROCESSING_COMPLETE, "false");
				if (isTest) {
					steps.setData(PROPERTY_PROCESSING_COMPLETE, "true");
					deviceStorageBean.isHostInformationRetrieved(pageInfo,setupBean,interfaceBean);
				}
					
			}
			else {
				steps.setData("showInterfaceTable","false");
				// Builds a quoted, comma-separated list and always includes nfs. For example,
				// [ext3, ocfs2] gives 'ext3','ocfs2','nfs', [NFS] gives 'NFS' since the match
				// ignores case, and a null list gives 'nfs'.
				List aList = setupBean.getSupportFileSystems();
				String supportFileSystems = "";
				boolean nfsFound = false;
				if(aList != null) {
					for (int i = 0; i < aList.size(); i++) {
						String fs = (String) aList.get(i);
						if(fs.equalsIgnoreCase("nfs")) {
							nfsFound = true;
						}
						if(i == 0) {
							supportFileSystems += "'" + fs + "'";
						} else {
							supportFileSystems += ",'" + fs + "'";
						}
					}
				}
				if(!nfsFound) {
					if (aList == null) {
						supportFileSystems += "'nfs'";
					} else {
						supportFileSystems += ",'nfs'";
					}
				}

				boolean success = false;
				// ASM loading needs the source selection to ask for ASM, a non-test run and an
				// enabled data column. The disk string from InstallInputBean is copied first so
				// setData can use it.
				if(srcSelBean != null && srcSelBean.getProvAsm() == true && !isTest && installInputBean.isOraDataColumnDisabled() == false){
						deviceStorageBean.setDiskString(installInputBean.getDiskString());
						success = deviceStorageBean.setData(pageInfo, credentialsBean, setupBean, supportFileSystems, dpGUID, true);
						steps.setData(PROPERTY_PROCESSING_COMPLETE, "false");
				}
				else {
					success = deviceStorageBean.setData(pageInfo, credentialsBean, setupBean, supportFileSystems, dpGUID, false);
					steps.setData(PROPERTY_PROCESSING_COMPLETE, "true");
				}
				
				if (!success) {
					setInfoMsg (pageInfo, "DEVICE_RETRIEVAL_INCOMPLETE_HDR", "DEVICE_RETRIEVAL_INCOMPLETE");
				}
				
			}
			request.setAttribute("DEVICE_STORAGE_BEAN", deviceStorageBean);
		}
		
		// Required for proper initialization of ASM_SELECTED flag
		if(srcSelBean != null){	
			// Re-applied on every call, so the ASM flag follows the current source selection even
			// when the bean came from Steps.
			deviceStorageBean.setAsmSelected(srcSelBean.getProvAsm());
		}

		LOGGER.debug("show deviceStorage table contents: "+deviceStorageBean.showTable());
		

		// Both beans are always published to the request for rendering and to Steps for later
		// requests, whichever path built them.
		request.setAttribute("DEVICE_STORAGE_BEAN", deviceStorageBean);
	    request.setAttribute("INTERFACE_BEAN", interfaceBean);
		
		
		steps.setData("DEVICE_STORAGE_BEAN", deviceStorageBean);
		steps.setData("INTERFACE_BEAN", interfaceBean);
		// Registers the partial action for the pre-edit event under onPreEdit, with a single empty
		// target id.
		FirePartialAction editFPA = new FirePartialAction (EVENT_PRE_EDIT, true, new String [] {""});
		request.setAttribute("onPreEdit", editFPA);
		
		if (windowsDP) {
			FirePartialAction oradataSelected = new FirePartialAction (
				EVENT_ORADATA_SELECTED, true, new String [] {"DEVICEstorage", DISK_STAMP_INPUT});
			request.setAttribute(ON_CLICK_RADIO_ORADATA, oradataSelected);
		}
		
		// Copies whether the deployment procedure enables its clear-raw-devices step into the
		// bean. Without a procedure the error is only logged and the bean flag is left as it was.
		DeplProcedure dp = getDeplProcedure(pageInfo);		
		if (dp != null) {			
			boolean isStepEnabled = dp.isDirectiveStepEnabled("DIR_CLEAR_RAW_DEVICES_NAME"); 			
			LOGGER.debug("CLEAR RAW DEVICES step enabled in DP: "+ isStepEnabled);						
			deviceStorageBean.setClearRawDevicesStepEnabled(isStepEnabled);
			} else {            
				LOGGER.error("Deployment Procedure Obj is NULL");
		    }
		
		return super.prepareData(pageInfo);
	}
	
	
	private String resetAndSubmitAsmJob(PageInfo pageInfo) {
		// Returns the job result string, or null when the disk string fails validation or the
		// submission fails; both cases set an error message. Validation runs before anything is
		// cleared, so rejected input keeps the earlier ASM rows.
		Steps steps = getSteps(pageInfo);
		deviceStorageBean = getDeviceStorageBean(pageInfo);
		//Check where we are not sending empty or null strings
		boolean result = validateASMDiskString(pageInfo);
		if(result == false) {
			return null;
		}
		
		// Old ASM results are dropped and processing is marked incomplete before the new job, so
		// stale disks never mix with new ones.
		deviceStorageBean.setAsmInformationRetrieved(false);
		deviceStorageBean.setAsmInformationValid(false);
     	deviceStorageBean.deleteValidAsmRows();   
     	steps.setData(PROPERTY_PROCESSING_COMPLETE, Boolean.FALSE);
		boolean isWindows = isWindowsDP(pageInfo);

        
		
		
		credentialsBean = (CredentialsBean) steps.getData("CREDENTIALS_BEAN");
		setupBean = (SetupBean) steps.getData("SETUP_BEAN");
		setupShiphomeBean = (SetupShiphomeBean) steps.getData("SETUP_SHIPHOME_BEAN");
		String dpGUID = (String) steps.getData("proc_guid");

		// Uses the credentials, setup bean and procedure guid stored by earlier pages, reloaded
		// here into the shared fields.
		String asmresult = deviceStorageBean.submitAsmJob(pageInfo, setupBean, isWindows, credentialsBean, dpGUID);
		if(asmresult == null) {
			String title = "Failed to retrieve data";
    		String error = "Failed to submit job to retrieve ASM disks";
    		setErrorMsg(pageInfo, title, error);
		}
		
		return asmresult;
	 
	}

	public boolean validateASMDiskString(PageInfo pageInfo) {
		// Checks the bean's disk string, not the request. Outside windowsDP it must be non-empty.
		// On every platform it must avoid the listed characters. For example, /dev/raw* passes,
		// while /dev/sd[b-c] fails because of the bracket.
		deviceStorageBean = getDeviceStorageBean(pageInfo);
		String asmDiskString =  deviceStorageBean.getDiskString();
		String title = "";
		String error = "";
		boolean isWindows = isWindowsDP(pageInfo);
		if(!isWindows) {
			if(asmDiskString == null || "".equals(asmDiskString)) {
				title = "EMPTY_FIELD";
				error = "ASM_DISK_STRING_EMPTY_ERROR";
				setErrorMsg(pageInfo, title, error);
				return false;
			}
		
		}
		
		RacProvisioningHelper racProvisioningHelper = new RacProvisioningHelper();
		String badCharacterList = "\"'<>%&();+-[]{}";
		String result = racProvisioningHelper.validateForBadCharacter(asmDiskString, badCharacterList);
		if (result.equalsIgnoreCase("FAILURE")){
			title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
			error = "BAD_CHAR_ENTRY_IN_ASM_DISK_STRING_ERROR";  
			setErrorMsg (pageInfo, title, error);
			return false;
		}
		return true;
	}
	
	/**
	 * This method save all the fields placed on the Storage UI
	 * @param pageInfo
	 */
	public void saveStorageData(PageInfo pageInfo){
		 
		// Only radio columns present in the post are written, so a role whose radio was not sent
		// keeps its stored row. The -2 defaults appear only in the debug log.
		HttpServletRequest request = pageInfo.getServletRequest();
		// first record the radio buttons
		int ocrLocation=-2, ocrmLocation=-2, vdskLocation=-2, vdsk1Location=-2, vdsk2Location=-2, oraDataLocation=-2;
		if(request.getParameter("ocr") != null){
			ocrLocation = Integer.parseInt(request.getParameter("ocr"));
			deviceStorageBean.setOcrLocation(ocrLocation);
		}
		if(request.getParameter("ocrm") != null){
			ocrmLocation = Integer.parseInt(request.getParameter("ocrm"));
			deviceStorageBean.setOcrmLocation(ocrmLocation);
		}
		if(request.getParameter("vdsk") != null){
			vdskLocation = Integer.parseInt(request.getParameter("vdsk"));
			deviceStorageBean.setVdskLocation(vdskLocation);
		}
		if(request.getParameter("vdsk1") != null){
			vdsk1Location = Integer.parseInt(request.getParameter("vdsk1"));
			deviceStorageBean.setVdsk1Location(vdsk1Location);
		}
		if(request.getParameter("vdsk2") != null){
			vdsk2Location = Integer.parseInt(request.getParameter("vdsk2"));
			deviceStorageBean.setVdsk2Location(vdsk2Location);
		}
		if(request.getParameter("datafiles") != null){
			oraDataLocation = Integer.parseInt(request.getParameter("datafiles"));
			deviceStorageBean.setOraDataLocation(oraDataLocation);
		}
		LOGGER.debug("ocrLocation=" + ocrLocation + " ocrmLocation=" + ocrmLocation + " vdskLocation=" + vdskLocation + " vdsk1Location=" + vdsk1Location + " vdsk2Location="+ vdsk2Location + " oradataLocation=" + oraDataLocation);
		
		// now record the cell entries
		int[] dummyRowNos = deviceStorageBean.getDummyRowNos();
		for(int i = 0; i < dummyRowNos.length; i++){
			String partitionName = request.getParameter("newPartitionName" + dummyRowNos[i]);
			String mountLocation = request.getParameter("newMountLocation" + dummyRowNos[i]);
			String mountFormat = request.getParameter("formatCombo" + dummyRowNos[i]);
			LOGGER.debug("newPartitionName["+ dummyRowNos[i] +"]: " + partitionName + " newMountLocation["+ dummyRowNos[i] +"]: " + mountLocation);
			if (partitionName != null) {
				deviceStorageBean.setPartitionName(partitionName, dummyRowNos[i]);
			}
			if (mountLocation != null) {
				deviceStorageBean.setMountLocation(mountLocation, dummyRowNos[i]);
			}
			if (mountFormat != null) {
				deviceStorageBean.setMountFormat(mountFormat, dummyRowNos[i]);
			}
		}
		
		//for diskStampRadio buttons
		String diskStampPrefix = request.getParameter("diskStampInput");
		if (diskStampPrefix!=null){
			deviceStorageBean.setDiskStampPrefix(diskStampPrefix);
		}
		
		Map params = pageInfo.getQueryParams();

		LOGGER.debug("UI component: clearRawDevices found, updating the value into the bean");
		
		// An unchecked checkbox posts nothing, so any value other than ON, ignoring case, and a
		// missing parameter both clear the flag.
		String paramVal = (String) params.get("clearRawDevices");			
		if (paramVal != null && paramVal.equalsIgnoreCase("ON"))	{			
			LOGGER.debug("Check box for clearRawDevices is checked, updating bean with set = true");			
			deviceStorageBean.setClearRawDevices(true);		
		} else {			
			LOGGER.debug("Check box for clearRawDevices is cleared, updating bean with set = false");			
			deviceStorageBean.setClearRawDevices(false);	
		}
	}

	private void setInterfaces(PageInfo pageInfo){
		
		LOGGER.debug("StorageCtlr.setInterfaces : Method Entry");
		// Rows arrive as indexed parameters such as InterfaceTable:interfaceType:0, up to the
		// count in InterfaceTable:length. Each row's name, subnet and type go to
		// updateInterfaceType.
		final String KEY_INTERFACE_NAME = "InterfaceTable:interfaceName:";
		final String KEY_SUBNET = "InterfaceTable:subnet:";
		final String KEY_INTERFACE_TYPE = "InterfaceTable:interfaceType:";
		boolean isInterfacePublic = false;
		boolean isInterfacePrivate = false;	
		// Reset on each pass so an earlier failure does not carry over. It stays true if the
		// method returns early below.
		isInterfaceTypeValid = true;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		String interfacesSizeStr = request.getParameter("InterfaceTable:length");
		LOGGER.debug(" interfacesSizeStr : "+interfacesSizeStr);
		int interfacesSize = 0;
		try {
			// A missing length makes Integer.parseInt throw NumberFormatException, and the method
			// returns without touching any interface.
			interfacesSize = Integer.parseInt(interfacesSizeStr);
		} catch (NumberFormatException nfE) {
			LOGGER.debug("Could not get interface table length: " + nfE.getMessage());	
			LOGGER.debug("Could not get interface table length: " + nfE.getMessage());	
			return;
		}
		
		for (int interfaceCnt = 0; interfaceCnt < interfacesSize; interfaceCnt++) {

			String interfaceType = request.getParameter(
					KEY_INTERFACE_TYPE + interfaceCnt);

			interfaceBean.updateInterfaceType(
					request.getParameter(KEY_INTERFACE_NAME + interfaceCnt),
					request.getParameter(KEY_SUBNET + interfaceCnt),
					interfaceType);
			
			if("PUBLIC".equals(interfaceType)){
				isInterfacePublic = true;
			}
			else if ("PRIVATE".equals(interfaceType)){
				isInterfacePrivate = true;
			}

		}
		
		// Valid only when at least one row is PUBLIC and at least one is PRIVATE. For example,
		// PUBLIC and PRIVATE passes, while two PUBLIC rows fail. The private list is built only
		// when valid.
		isInterfaceTypeValid = isInterfacePublic && isInterfacePrivate;
		
		if (isInterfaceTypeValid) {
			interfaceBean.setPrivIntrList();
		}

		
	}


	/**
	 * This method is identified with the 'FINISH' label and is used to forward the request to the next webpage 
	 */
	protected PageForward doFinish(PageInfo pageInfo) throws IOException, ServletException
	{
		// Adds nothing to the superclass finish apart from logging.
		LOGGER.debug("StorageCtlr.doFinish() : called...");
		Steps steps = getSteps(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		
		
		PageForward pageForward = null;
		pageForward = super.doFinish(pageInfo);
		return pageForward;
	}


	/**
	 * This method is identified with the 'BACK' label and is used to forward to the previous webpage
	 */
	protected PageForward doPrev(PageInfo pageInfo) throws IOException, ServletException
	{
		// Adds nothing to the superclass back navigation apart from logging.
		LOGGER.debug("StorageCtlr.doPrev() : called...");
		Steps steps = getSteps(pageInfo);

	
		return super.doPrev(pageInfo);
	}


	/**
	 * This method is identified with the 'NEXT'  label and is used to forward to the next webpage
	 * or if validation fails this method displays the current page with error messages
	 */
	protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException
	{
		// Validates the role selections and derives their location strings in the bean. It returns
		// null to stay on the page whenever any check fails and adds a message for it. Otherwise
		// it returns the forward from super.doNext.
		LOGGER.debug("StorageCtlr.doNext() : called...");
		Steps steps = getSteps(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		pageInfo.getServletContext();
		

		// Only InstallInputBean is reloaded. deviceStorageBean and interfaceBean are used as
		// already cached in the fields.
		installInputBean = getInstallInputBean(pageInfo);
		PageForward pageForward = null;

				
		// save this data
		
		
		saveStorageData(pageInfo);
		
		boolean windowsDP = isWindowsDP(pageInfo);
		boolean errorFlag = false;
		
		// For windowsDP, a missing shared device and too few interfaces each add an error. Both
		// messages appear before the return below.
		if(windowsDP){
			if (deviceStorageBean.getNumberOfSharedDevices() == 0) {
				installInputBean.setHideEditBtn(true);
				String title = "NO_SHARED_DEVICE";
				String error = "NO_SHARED_DEVICE_ERROR";
				setErrorMsg(pageInfo, title, error);
				pageForward = null;
				errorFlag = true;
	        } else{
	        	installInputBean.setHideEditBtn(false);
	        }
		}
		
		//validating the number of interfaces, for a Windows DP
		if (isWindowsDP(pageInfo)) {
			if (interfaceBean.getNumberOfInterfaces() < 2) {
				String title = "INADEQUATE_HARDWARE";
				String error = "INADEQUATE_HARDWARE_ERROR";
				setErrorMsg(pageInfo, title, error);
				pageForward = null;
				errorFlag = true;
			}
			if(errorFlag){
				return pageForward;
			}
		}
		
		
		// this will check that the proper data is entered at the index specified and then if not warn
		int ocrLocation=-2, ocrmLocation=-2, vdskLocation=-2, vdsk1Location=-2, vdsk2Location=-2, oraDataLocation=-2;
		// The radio values are read again from this request. -2 marks a role whose radio was not
		// posted, which makes the code below fall back to the row stored in the bean.
		if(request.getParameter("ocr") != null){
			ocrLocation = Integer.parseInt(request.getParameter("ocr"));
		}
		if(request.getParameter("ocrm") != null){
			ocrmLocation = Integer.parseInt(request.getParameter("ocrm"));
		}
		if(request.getParameter("vdsk") != null){
			vdskLocation = Integer.parseInt(request.getParameter("vdsk"));
		}
		if(request.getParameter("vdsk1") != null){
			vdsk1Location = Integer.parseInt(request.getParameter("vdsk1"));
		}
		if(request.getParameter("vdsk2") != null){
			vdsk2Location = Integer.parseInt(request.getParameter("vdsk2"));
		}
		if(request.getParameter("datafiles") != null){
			oraDataLocation = Integer.parseInt(request.getParameter("datafiles"));
		}
		
		
		//check whether rows were selected
		if(ocrLocation == -2){
			ocrLocation = deviceStorageBean.getOcrLocationRow();
			int startIndex = deviceStorageBean.getCurrentValue();
			LOGGER.debug("ocrLocation, startIndex: " + ocrLocation + "," + startIndex);
			if((ocrLocation > deviceStorageBean.getMaxValue() -1) || (ocrLocation == -2) || (ocrLocation >= startIndex && 
					ocrLocation < startIndex + deviceStorageBean.getBlockSize() - 1)){
				String title = "OCR_LOC_MANDATORY";
				String error = "OCR_LOC_MANDATORY_ERROR";
				setErrorMsg(pageInfo, title, error);
				return null;
			}
		}
		// Same fallback and range test as for the OCR column, applied to the OCR mirror.
		if(ocrmLocation == -2){
			ocrmLocation = deviceStorageBean.getOcrmLocationRow();
			int startIndex = deviceStorageBean.getCurrentValue();
			LOGGER.debug("ocrmLocation, startIndex: " + ocrmLocation + "," + startIndex);
			if((ocrmLocation > deviceStorageBean.getMaxValue() -1) || (ocrmLocation == -2) || (ocrmLocation >= startIndex &&
					ocrmLocation < startIndex + deviceStorageBean.getBlockSize() - 1)){
				String title = "OCRM_LOC_MANDATORY";
				String error = "OCRM_LOC_MANDATORY_ERROR";
				setErrorMsg(pageInfo, title, error);
				return null;
			}
		}
		// Same fallback and range test, applied to the voting disk column.
		if(vdskLocation == -2){
			vdskLocation = deviceStorageBean.getVdskLocationRow();
			int startIndex = deviceStorageBean.getCurrentValue();
			LOGGER.debug("vdskLocation, startIndex: " + vdskLocation + "," + startIndex);
			if((vdskLocation > deviceStorageBean.getMaxValue() -1) || (vdskLocation == -2) || (vdskLocation >= startIndex &&
					vdskLocation < startIndex + deviceStorageBean.getBlockSize() - 1)){
				String title = "VDSK_LOC_MANDATORY";
				String error = "VDSK_LOC_MANDATORY_ERROR";
				setErrorMsg(pageInfo, title, error);
				return null;
			}
		}
		// Same fallback and range test, applied to the first voting disk mirror column.
		if(vdsk1Location == -2){
			vdsk1Location = deviceStorageBean.getVdsk1LocationRow();
			int startIndex = deviceStorageBean.getCurrentValue();
			LOGGER.debug("vdsk1Location, startIndex: " + vdsk1Location + "," + startIndex);
			if((vdsk1Location >  deviceStorageBean.getMaxValue() -1) || (vdsk1Location == -2) || (vdsk1Location >= startIndex &&
					vdsk1Location < startIndex + deviceStorageBean.getBlockSize() - 1)){
				String title = "VDSK1_LOC_MANDATORY";
				String error = "VDSK1_LOC_MANDATORY_ERROR";
				setErrorMsg(pageInfo, title, error);
				return null;
			}
		}
		// Same fallback and range test, applied to the second voting disk mirror column.
		if(vdsk2Location == -2){
			vdsk2Location = deviceStorageBean.getVdsk2LocationRow();
			int startIndex = deviceStorageBean.getCurrentValue();
			LOGGER.debug("vdsk2Location, startIndex: " + vdsk2Location + "," + startIndex);
			if((vdsk2Location > deviceStorageBean.getMaxValue() -1) || (vdsk2Location == -2) || (vdsk2Location >= startIndex &&
					vdsk2Location < startIndex + deviceStorageBean.getBlockSize() - 1)){
				String title = "VDSK2_LOC_MANDATORY";
				String error = "VDSK2_LOC_MANDATORY_ERROR";
				setErrorMsg(pageInfo, title, error);
				return null;
			}
		}
		
		// the ora data location is only validated when the ora data column is enabled
	    if (installInputBean.isOraDataColumnDisabled() == true){    	
	    	LOGGER.debug("Ora data column is disabled, not validating ora data");	    	

		} else {
			// The data-files row goes through the same fallback and range test, but only when the
			// data column is enabled.
			if(oraDataLocation == -2){
				oraDataLocation = deviceStorageBean.getOraDataLocationRow();
				int startIndex = deviceStorageBean.getCurrentValue();
				LOGGER.debug("oraDataLocation, startIndex: " + oraDataLocation + "," + startIndex);
				if((oraDataLocation > deviceStorageBean.getMaxValue() -1) || (oraDataLocation == -2) || (oraDataLocation >= startIndex &&
						oraDataLocation < startIndex + deviceStorageBean.getBlockSize() - 1)){
					String title = "ORADATA_LOC_MANDATORY";
					String error = "ORADATA_LOC_MANDATORY_ERROR";
					setErrorMsg(pageInfo, title, error);
					return null;
				}
			}
		} 
		
		// check if ocr and ocrm are both chosen and on RAW. It must not be the case 	
		String mtFormat = deviceStorageBean.getMountFormatSelected(ocrLocation);    	
        // The OCR and its mirror may not share one RAW row. When the rows are equal, the format
        // read from the OCR row is also the mirror's.
        if(ocrLocation == ocrmLocation && FORMAT_TYPE_RAW.equalsIgnoreCase(mtFormat)) {    		
        	String title = "SAME_OCR_OCRM_LOC";    		
        	String error = "SAME_OCR_OCRM_LOC_ERROR";    		
        	setErrorMsg (pageInfo, title, error);    		
        	return null;    	
        }    	
        // check if vdsk and vdsk1 are chosen and on RAW. It must not be the case
    	mtFormat = deviceStorageBean.getMountFormatSelected(vdskLocation);    	
        // The voting disk and its first mirror may not share one RAW row.
        if(vdskLocation == vdsk1Location && FORMAT_TYPE_RAW.equalsIgnoreCase(mtFormat)) {    		
        	String title = "SAME_VDSK_VDSK1_LOC";    		
        	String error = "SAME_VDSK_VDSK1_LOC_ERROR";    		
        	setErrorMsg (pageInfo, title, error);    		
        	return null;    	
        }    	 
        // check if vdsk and vdsk2 are chosen and on RAW. Pls it must not be the case
    	mtFormat = deviceStorageBean.getMountFormatSelected(vdskLocation);    	
        // The voting disk and its second mirror may not share one RAW row.
        if(vdskLocation == vdsk2Location  &&  FORMAT_TYPE_RAW.equalsIgnoreCase(mtFormat)) {    		
        	String title = "SAME_VDSK_VDSK2_LOC";    		
        	String error = "SAME_VDSK_VDSK2_LOC_ERROR";    		
        	setErrorMsg (pageInfo, title, error);    		
        	return null;    	
        }    	  
        // check if vdsk1 and vdsk2 are chosen and on RAW. Again it must not be the case
    	mtFormat = deviceStorageBean.getMountFormatSelected(vdsk1Location);    	
        // Both mirrors at -1 means neither is used, which is allowed, so the clash check needs
        // vdsk1Location to be something other than -1.
        if(vdsk1Location == vdsk2Location && vdsk1Location != -1 && FORMAT_TYPE_RAW.equalsIgnoreCase(mtFormat)) {    		
        	String title = "SAME_VDSK1_VDSK2_LOC";    		
        	String error = "SAME_VDSK1_VDSK2_LOC_ERROR";    		
        	setErrorMsg (pageInfo, title, error);    		
        	return null;    	
        }
        
        // for tracking the raw devices used, initialize a set
    	Set rawDevicesUsed = new HashSet();    
    	// trying to add all raw devices which are going to be used
    	// including ocr, ocrm, vdsk, vdsk1, vdsk2, oradata
    	int storageLocations[] = new int[] {ocrLocation, ocrmLocation, vdskLocation, vdsk1Location, vdsk2Location, oraDataLocation};
    	// Each RAW role adds its row's mount location to the set, and a failed add means two roles
    	// share one RAW device. For example, OCR on row 2 and vdsk on row 5 both RAW at /dev/raw1
    	// fail on the second add.
    	for (int location : storageLocations){
    		//check to make sure that this is RAW device
    		if (FORMAT_TYPE_RAW.equalsIgnoreCase(deviceStorageBean.getMountFormatSelected(location))){
    			if (rawDevicesUsed.add(deviceStorageBean.getMountLocationSelected(location)) == false){
    				LOGGER.debug("Location add failed");
    				String title = "SAME_OCR_VDSK_ONRAW_LOC";
    				String error = "SAME_OCR_VDSK_ONRAW_LOC_ERROR";	
    				setErrorMsg (pageInfo, title, error);	
    				return null;	
    			}	 
    		}	 
    	}
		
		
		//RAC enhancement flag to see whether or not to show the ASM input boxes
		if(deviceStorageBean.isAsmSelected()) {
			// The ASM checks differ by platform. Non-Windows checks formats, disk counts and the
			// redundancy option. windowsDP checks only the disk stamp prefix.
			int numOfDisks = deviceStorageBean.getNumberOfAsmDisks();
			if(!windowsDP) {
				//Check number of ASM disks
				if (numOfDisks == 0 && installInputBean.isOraDataColumnDisabled() == false) {
					String title = "INADEQUATE_HARDWARE";
					String error = "ASMDISKS_NOT_FOUND_ERROR";
					setErrorMsg(pageInfo, title, error);
					return null;
				}
				String asmDisks = deviceStorageBean.getAsmDiskList();
				
				//Now check if "ORADATA is selected and it is ASM
				String mountFormat = deviceStorageBean.getMountFormatSelected(oraDataLocation);
				// With the data column enabled, the data-files row must use the ASM format.
				if(!mountFormat.equalsIgnoreCase("ASM") && installInputBean.isOraDataColumnDisabled() == false) {
					
					String title = "ORADATA_NOT_ON_ASMDISK_TITLE";
		 			String error = "ORADATA_NOT_ON_ASMDISK_ERROR";		 			
		 			setErrorMsg(pageInfo, title, error);	
					return null;					
				}
				//now check if OCR is selected by the user on ASM. This should not be the case
				mountFormat = deviceStorageBean.getMountFormatSelected(ocrLocation);
			
				// OCR, OCR mirror and the three voting disk roles may not sit on ASM rows. All
				// five are checked so every message is shown, then one return follows.
				errorFlag = false;
				if(mountFormat.equalsIgnoreCase("ASM")) {
					String title = "INVALID_OCR_LOCATION";
	    			String error = "OCR_ON_ASM_ERROR";
	    			setErrorMsg(pageInfo, title, error);
	    			errorFlag = true;
				}	
				
				//now check if OCRM is selected by the user on ASM. This should not be the case
				mountFormat = deviceStorageBean.getMountFormatSelected(ocrmLocation);
			
				if(mountFormat.equalsIgnoreCase("ASM")) {
					String title = "OCRINVALID_OCRM_LOCATIONM_ON_ASM_TITLE";
	    			String error = "OCRM_ON_ASM_ERROR";
	    			setErrorMsg(pageInfo, title, error);
	    			errorFlag = true;
				}
				
				//now check if Voting disk is selected by the user on ASM. This should not be the case
				mountFormat = deviceStorageBean.getMountFormatSelected(vdskLocation);
			
				if(mountFormat.equalsIgnoreCase("ASM")) {
					String title = "INVALID_VDSK_LOCATION";
	    			String error = "VDSK_ON_ASM_ERROR";
	    			setErrorMsg(pageInfo, title, error);	   
	    			errorFlag = true;
				}	
			
				//now check if Voting disk is selected by the user on ASM. This should not be the case
				mountFormat = deviceStorageBean.getMountFormatSelected(vdsk1Location);
			
				if(mountFormat.equalsIgnoreCase("ASM")) {
					String title = "INVALID_VDSK1_LOCATION";
	    			String error = "VDSK1_ON_ASM_ERROR";
	    			setErrorMsg(pageInfo, title, error);	   
	    			errorFlag = true;
				}
				mountFormat = deviceStorageBean.getMountFormatSelected(vdsk2Location);
			
				if(mountFormat.equalsIgnoreCase("ASM")) {
					String title = "INVALID_VDSK2_LOCATION";
	    			String error = "VDSK2_ON_ASM_ERROR";
	    			setErrorMsg(pageInfo, title, error);	   
	    			errorFlag = true;
				}
				if(errorFlag){
					return null;
				}
			
				
				// The data row's partition name holds a comma-separated disk list. For example,
				// /dev/sdb,/dev/sdc counts as 2 disks, and with option 3 selected that count fails
				// isAsmRedOptionValid.
				asmDisks = deviceStorageBean.getPartitionNameSelected(oraDataLocation); 
				String[] asmDiskArr = asmDisks.split(",");
				numOfDisks = asmDiskArr.length;
				
				if(!(isAsmRedOptionValid(numOfDisks)) && installInputBean.isOraDataColumnDisabled() == false) {
					String title = "ASMDISKS_NOT_ENOUGH_TITLE";
	    			String error = "ASMDISKS_NOT_ENOUGH_ERROR";
	    			setErrorMsg(pageInfo, title, error);	   
					return null;
				}  
				// For ASM the data location becomes the disk list and the data mount location
				// becomes the disk string.
				deviceStorageBean.setOraDataLocation(asmDisks);
				deviceStorageBean.setOraDataMountLocation(deviceStorageBean.getDiskString());
				
				// default the ASM option to the number of disks, at most 3
				int asmOptionSelected = Integer.parseInt(deviceStorageBean.getAsmOptionSelVal());
				if(asmOptionSelected == 0) {
					if(numOfDisks >= 3) {
						deviceStorageBean.setAsmOptionSelVal(3);
					} else {
						deviceStorageBean.setAsmOptionSelVal(numOfDisks);
					}
				}
			} 
			else {
				// For windowsDP the prefix is validated. On success the ASM disk list becomes the
				// stamp of the data row and the option is fixed at 1.
				if(!validateDiskStampPrefixField(pageInfo)){
					return null;
				}
				else{
					String stamp = deviceStorageBean.getDiskStampSelected(oraDataLocation);
					deviceStorageBean.setAsmDiskList(stamp);
					deviceStorageBean.setAsmOptionSelVal(1);
				}
			}
		}
		
		// now these are validate box boundaries. Validation start from here
		String partitionName = null, mountLocation = null;
		mtFormat = null;
		
		boolean newOcr = false, newOcrm = false, newVdsk = false, newVdsk1 = false, newVdsk2 = false, newOradata = false;
		// newX flags mark roles placed on user-added rows. Only those rows have their typed mount
		// location and partition name validated and marked valid below.
		int[] dummyRowNos = deviceStorageBean.getDummyRowNos();
		for(int i = 0; i < dummyRowNos.length; i++){
			if(dummyRowNos[i] == ocrLocation){
				newOcr = true;
			}
			if(dummyRowNos[i] == ocrmLocation){
				newOcrm = true;
			}
			if(dummyRowNos[i] == vdskLocation){
				newVdsk = true;
			}
			if(dummyRowNos[i] == vdsk1Location){
				newVdsk1 = true;
			}
			if(dummyRowNos[i] == vdsk2Location){
				newVdsk2 = true;
			}
			if(dummyRowNos[i] == oraDataLocation){
				newOradata = true;
			}
		}
		
		/* the following section performs final validation against the values selected in the ocr col and 
		 * assign it to the OCR fields
		 */
		partitionName = deviceStorageBean.getPartitionNameSelected(ocrLocation);
		mountLocation = deviceStorageBean.getMountLocationSelected(ocrLocation);
		mtFormat = deviceStorageBean.getMountFormatSelected(ocrLocation);
		// A failed check returns null at once, and its message was already added by the validator.
		if(newOcr){
			boolean isValid = validateMountLocation(pageInfo,mountLocation, "OCR", false);
			if(!isValid){
				return null;
			}
			isValid = validatePartitionName(pageInfo,partitionName, "OCR", deviceStorageBean.isAsmSelected());
			if(!isValid){
				return null;
			}
			
			deviceStorageBean.setValidValue(ocrLocation, true);
		}

		// RAW uses the mount location as-is; other formats append /storage/ocr. For example, /u02
		// becomes /u02/storage/ocr.
		if(FORMAT_TYPE_RAW.equalsIgnoreCase(mtFormat)) {
			deviceStorageBean.setOcrLocation(mountLocation);
		} else {
			deviceStorageBean.setOcrLocation(mountLocation + "/storage/ocr");
		}
		deviceStorageBean.setOcrMountLocation(mountLocation);
		LOGGER.debug("InstallInputCtlr.doNext() : OCR location: " + mountLocation + "/storage/ocr");
		
		
		/*
		 * the following section performs validation against the selected values in ocrm col and assign it to
		 * the OCRM fields
		 */
		if(ocrmLocation == -1){
			deviceStorageBean.setOcrMirrorLocation("");
			deviceStorageBean.setOcrMirrorMountLocation("");
		} else {
			partitionName = deviceStorageBean.getPartitionNameSelected(ocrmLocation);
			mountLocation = deviceStorageBean.getMountLocationSelected(ocrmLocation);
			mtFormat = deviceStorageBean.getMountFormatSelected(ocrmLocation);
			if(newOcrm){
				boolean isValid = validateMountLocation(pageInfo,mountLocation, "OCRM", false);
				if(!isValid){
					return null;
				}
				isValid = validatePartitionName(pageInfo,partitionName, "OCRM", deviceStorageBean.isAsmSelected());
				if(!isValid){
					return null;
				}
				
				deviceStorageBean.setValidValue(ocrmLocation, true);
			}
			if(FORMAT_TYPE_RAW.equalsIgnoreCase(mtFormat)) {
				deviceStorageBean.setOcrMirrorLocation(mountLocation);
			} else {
				deviceStorageBean.setOcrMirrorLocation(mountLocation + "/storage/ocrm");
			}
			// for Win DP, the OCR mirror goes to cdata/crs/mirror.ocr
			if (windowsDP) {
				// For windowsDP this replaces the value just set, whatever the format. For
				// example, mount M gives M/cdata/crs/mirror.ocr.
				deviceStorageBean.setOcrMirrorLocation(mountLocation
						+ "/cdata/crs/mirror.ocr");
			}
			deviceStorageBean.setOcrMirrorMountLocation(mountLocation);
			LOGGER.debug("InstallInputCtlr.doNext() : OCRM location: "+ mountLocation + "/storage/ocrm");
		}
		
		
		/* the following section performs validation on the values selected in the vdsk col and assigns it to 
		 * VDSK fields 
		 */
		partitionName = deviceStorageBean.getPartitionNameSelected(vdskLocation);
		mountLocation = deviceStorageBean.getMountLocationSelected(vdskLocation);
		// Same validate-then-assign steps as for the OCR. Non-RAW formats get /storage/vdsk
		// appended.
		mtFormat = deviceStorageBean.getMountFormatSelected(vdskLocation);
		if(newVdsk){
			boolean isValid = validateMountLocation(pageInfo,mountLocation, "VDSK", false);
			if(!isValid){
				return null;
			}
			isValid = validatePartitionName(pageInfo,partitionName, "VDSK", deviceStorageBean.isAsmSelected());
			if(!isValid){
				return null;
			}
			deviceStorageBean.setValidValue(vdskLocation, true);
		}
		if(FORMAT_TYPE_RAW.equalsIgnoreCase(mtFormat)) {
			deviceStorageBean.setVdskLocation(mountLocation);
		} else {
			deviceStorageBean.setVdskLocation(mountLocation + "/storage/vdsk");
		}
		// for Win DP, the voting disk goes to cdata/crs/votedsk
		if(windowsDP){
			// For windowsDP the voting disk path is always mount plus /cdata/crs/votedsk,
			// replacing the value set just above.
			deviceStorageBean.setVdskLocation(mountLocation + "/cdata/crs/votedsk");
		}
		deviceStorageBean.setVdskMountLocation(mountLocation);
		LOGGER.debug("InstallInputCtlr.doNext() : VDSK location: " + mountLocation + "/storage/vdsk");
		
		
		/* the following section performs validation against the values selected in vdsk1 col and assigns it to
		 * the VDSK mirror location 1 field
		 */
		if(vdsk1Location == -1){
			deviceStorageBean.setVdskMirrorLocation1("");
			deviceStorageBean.setVdskMirrorMountLocation1("");
		} else {
			partitionName = deviceStorageBean.getPartitionNameSelected(vdsk1Location);
			mountLocation = deviceStorageBean.getMountLocationSelected(vdsk1Location);
			mtFormat = deviceStorageBean.getMountFormatSelected(vdsk1Location);
			if(newVdsk1){
				boolean isValid = validateMountLocation(pageInfo,mountLocation, "VDSK1", false);
				if(!isValid){
					return null;
				}
				isValid = validatePartitionName(pageInfo,partitionName, "VDSK1", deviceStorageBean.isAsmSelected());
				if(!isValid){
					return null;
				}
				deviceStorageBean.setValidValue(vdsk1Location, true);
			}
			if(FORMAT_TYPE_RAW.equalsIgnoreCase(mtFormat)) {
				deviceStorageBean.setVdskMirrorLocation1(mountLocation);
			} else {
				deviceStorageBean.setVdskMirrorLocation1(mountLocation + "/storage/vdskm1");
			}
			// for Win DP, the voting disk goes to cdata/crs/votedsk
			if(windowsDP){
				// The first mirror also gets /cdata/crs/votedsk on windowsDP, replacing the
				// /storage/vdskm1 form.
				deviceStorageBean.setVdskMirrorLocation1(mountLocation + "/cdata/crs/votedsk");
			}
			deviceStorageBean.setVdskMirrorMountLocation1(mountLocation);
			LOGGER.debug("InstallInputCtlr.doNext() : VDSK mirror location 1: " + mountLocation + "/storage/vdskm1");
		}
			
		
		/* THE following section performs validation against the values selected in vdsk2 col and assigns it
		 * to the VDSK mirror location 2 field
		 */
		if(vdsk2Location == -1){
			deviceStorageBean.setVdskMirrorLocation2("");
			deviceStorageBean.setVdskMirrorMountLocation2("");
		} else {
			partitionName = deviceStorageBean.getPartitionNameSelected(vdsk2Location);
			mountLocation = deviceStorageBean.getMountLocationSelected(vdsk2Location);
			mtFormat = deviceStorageBean.getMountFormatSelected(vdsk2Location);
			if(newVdsk2){
				boolean isValid = validateMountLocation(pageInfo,mountLocation, "VDSK2", false);
				if(!isValid){
					return null;
				}
				isValid = validatePartitionName(pageInfo,partitionName, "VDSK2", deviceStorageBean.isAsmSelected());
				if(!isValid){
					return null;
				}
				deviceStorageBean.setValidValue(vdsk2Location, true);
			}
			if(FORMAT_TYPE_RAW.equalsIgnoreCase(mtFormat)) {
				deviceStorageBean.setVdskMirrorLocation2(mountLocation);
			} else {
				deviceStorageBean.setVdskMirrorLocation2(mountLocation + "/storage/vdskm2");
			}
			// for Win DP, the voting disk goes to cdata/crs/votedsk
			if(windowsDP){
				// The second mirror also gets /cdata/crs/votedsk on windowsDP, replacing the
				// /storage/vdskm2 form.
				deviceStorageBean.setVdskMirrorLocation2(mountLocation + "/cdata/crs/votedsk");
			}
			deviceStorageBean.setVdskMirrorMountLocation2(mountLocation);
			LOGGER.debug("InstallInputCtlr.doNext() : VDSK mirror location 2: " + mountLocation + "/storage/vdskm2");
		} 
		
		/* THE following section performs validation against the values selected in oradata col and assigns it
		 * to the oradata location field if file system option is selected
		 */
		partitionName = deviceStorageBean.getPartitionNameSelected(oraDataLocation);
		mountLocation = deviceStorageBean.getMountLocationSelected(oraDataLocation);
		mtFormat = deviceStorageBean.getMountFormatSelected(oraDataLocation);
		// An ASM-format data row is checked with the ASM mount rules, which allow a trailing *.
		// Failures stop Next only when the data column is enabled, and the row is marked valid
		// either way.
		if(newOradata){
			boolean isValid = validateMountLocation(pageInfo,mountLocation, "ORADATA", mtFormat.equalsIgnoreCase("ASM"));
			if(!isValid && installInputBean.isOraDataColumnDisabled() == false){
				return null;
			}
			isValid = validatePartitionName(pageInfo,partitionName, "ORADATA", deviceStorageBean.isAsmSelected());
			if(!isValid && installInputBean.isOraDataColumnDisabled() == false){
				return null;
			}
			deviceStorageBean.setValidValue(oraDataLocation, true);
			if(mtFormat.equalsIgnoreCase("ASM") && installInputBean.isOraDataColumnDisabled() == false){
				// the mount location is used as the ASM disk string and the partition name as the ASM disk list;
				// both must not be the same
				if(partitionName.equalsIgnoreCase(mountLocation)) {
					String title = "INVALID_ASM_DISK_STRING";
	    			String error = "ASM_DISK_STRING_SAME_AS_DISK_LIST_ERROR";
	    			setErrorMsg(pageInfo, title, error);	   
					return null;
				}
				// An ASM data row supplies the disk string from its mount location and the disk
				// list from its partition name.
				deviceStorageBean.setDiskString(mountLocation);
				deviceStorageBean.setAsmDiskList(partitionName);		
			}
		} 
		// File-system data paths are set only outside non-Windows ASM. In that case the disk list
		// stored earlier is kept as the data location.
		if(!deviceStorageBean.isAsmSelected()  || windowsDP){
			deviceStorageBean.setOraDataLocation(mountLocation + "/storage/oradata");
			deviceStorageBean.setOraDataMountLocation(mountLocation);
			LOGGER.debug("InstallInputCtlr.doNext() : Oradata location: " + mountLocation + "/storage/oradata");
		}	

		// Called only after the OCR and voting disk locations above have all been assigned.
		deviceStorageBean.setStorageTypeOCR();
		deviceStorageBean.setStorageTypeVDSK();
		
		steps.setData("INTERFACE_BEAN", interfaceBean);
		// The superclass runs before the remaining checks. Its forward is thrown away whenever a
		// later check returns null.
		pageForward = super.doNext(pageInfo);
		
		// Blank-field checks run on the derived location strings, so they catch roles whose mount
		// location came out empty.
		validateEmptyField(pageInfo);
	
		
		if (isFieldEmpty) {
			
			pageForward = null;
			return pageForward;
		}
		
		String title = "";
		String error = "";
        if (isWindowsDP(pageInfo)){
        	
			// Here visibility is read from the request parameter, whereas handleEvent reads it
			// from Steps.
			String showInterfaceTable = request.getParameter("showInterfaceTable");
			if (showInterfaceTable != null && showInterfaceTable.equals("true")) {
				 
				setInterfaces(pageInfo);	
			}
			if (!isInterfaceTypeValid){
				title = "MISSING_INTERFACETYPE";	
				error = "MISSING_INTERFACETYPE_ERROR";	
				setErrorMsg(pageInfo, title, error);
				pageForward = null;
				return pageForward;	
				
			}
		}
        
		//RAC enhancement validate mount location here in doNext
		if(windowsDP) { 
			
			// check if a single shared device is marked for
			// physical disk assignment as both vdsk and vdskm
			
			int ocrDiskNum = 0;
			int ocrmDiskNum = 0;
			int vdskDiskNum = 0;
			int vdsk1DiskNum = 0;
			int vdsk2DiskNum = 0;
			// Each role row's disk number is parsed, and unused mirrors (-1) keep 0. Two roles on
			// the same physical disk are rejected even on different partitions. For example, OCR
			// and mirror both on disk "1" raise SAME_OCR_OCRM_LOC.
			ocrDiskNum = Integer.parseInt(deviceStorageBean.getDiskNumberSelected(ocrLocation));
			
			if(ocrmLocation != -1) {
				ocrmDiskNum = Integer.parseInt(deviceStorageBean.getDiskNumberSelected(ocrmLocation));
			}
			vdskDiskNum = Integer.parseInt(deviceStorageBean.getDiskNumberSelected(vdskLocation));
			if(vdsk1Location != -1) {
				vdsk1DiskNum = Integer.parseInt(deviceStorageBean.getDiskNumberSelected(vdsk1Location));
			}
			if(vdsk2Location != -1) {
				vdsk2DiskNum = Integer.parseInt(deviceStorageBean.getDiskNumberSelected(vdsk2Location));
			}
			
			if(ocrmLocation != -1 && ocrDiskNum == ocrmDiskNum) {
				title ="SAME_OCR_OCRM_LOC";
				error = "SAME_OCR_OCRM_LOC_ERROR";
				setErrorMsg(pageInfo, title, error);
				pageForward = null;
				return pageForward;
			}
			
			if(vdsk1Location != -1 && vdskDiskNum == vdsk1DiskNum) {
				title = "SAME_VDSK_VDSK1_LOC";
				error = "SAME_VDSK_VDSK1_LOC_ERROR";
				setErrorMsg(pageInfo, title, error);
				pageForward = null;
				return pageForward;
			}
			
			if(vdsk2Location != -1 && vdskDiskNum == vdsk2DiskNum) {
				title = "SAME_VDSK_VDSK2_LOC";
				error = "SAME_VDSK_VDSK2_LOC_ERROR";
				setErrorMsg(pageInfo, title, error);
				pageForward = null;
				return pageForward;
			}
			
			if(vdsk1Location != -1 && vdsk2Location != -1 && vdsk1DiskNum == vdsk2DiskNum) {
				title = "SAME_VDSK1_VDSK2_LOC";
				error = "SAME_VDSK1_VDSK2_LOC_ERROR";
				setErrorMsg(pageInfo, title, error);
				pageForward = null;
				return pageForward;
			}
			
			
			
			// for Windows DP, the drive letter selected should not be blank
			if (isMissingPartitionLtr(pageInfo)) {
				title = "MISSING_DRIVE_LETTER";
				error = "MISSING_DRIVE_LETTER_ERROR";
				setErrorMsg(pageInfo, title, error);
				pageForward = null;
				return pageForward;
			}
			if (isWindowsDP(pageInfo)) {
				LOGGER.debug("Setting interface info");
				// Interface types are re-read and re-checked from this request before the
				// partition data is committed.
				setInterfaces(pageInfo);
				LOGGER.debug("Done setting interface info");
				if (!isInterfaceTypeValid){
					title = "MISSING_INTERFACETYPE";
					error = "MISSING_INTERFACETYPE_ERROR";
					setErrorMsg(pageInfo, title, error);
					pageForward = null;
					return pageForward;	
				}
			}
			// The row arrays are passed back so the bean records the final assignment of mount
			// locations, sizes, letters and usages.
			deviceStorageBean.setAssignedPartitionData(deviceStorageBean.getMountLocations(),deviceStorageBean.getMountSizes(), deviceStorageBean.getPartitionLtrs(), deviceStorageBean.getUsages());
		}
		
		// The bean is stored again so later pages see the derived locations.
		request.setAttribute("DEVICE_STORAGE_BEAN", deviceStorageBean);
		steps.setData("DEVICE_STORAGE_BEAN", deviceStorageBean);
		return pageForward;
	}
	
	
	private boolean validateDiskStampPrefixField (PageInfo pageInfo){
		
		HttpServletRequest request = pageInfo.getServletRequest();
		// An empty or null prefix is accepted. Otherwise each rule adds its own error: at most 30
		// characters, starting with ORCLDISK, and none of ?, /, \ or space. For example,
		// ORCLDISKDATA passes and DATA1 fails the prefix rule.
		deviceStorageBean = getDeviceStorageBean(pageInfo);
		String title = "";
		String error = "";
		boolean valid = true;
		// FIRST -- we will validate the prefix
		String prefix = deviceStorageBean.getDiskStampPrefix();
		if (prefix==null || prefix.trim().equals("")){
			return valid;
		}
		else{
			if (prefix.length()>30){
				title = "INVALID_ASM_DISK_STAMP";	
				error = "INVALID_ASM_DISK_STAMP_ERROR_LENGTH";	
				setErrorMsg(pageInfo, title, error);
				valid = false;
			}
			if (!prefix.startsWith("ORCLDISK")){
				title = "INVALID_ASM_DISK_STAMP";	
				error = "INVALID_ASM_DISK_STAMP_ERROR_PREFIX";	
				setErrorMsg(pageInfo, title, error);
				valid = false;
			}
			
			RacProvisioningHelper racProvisioningHelper = new RacProvisioningHelper();
			String badCharacterList = "?/\\ ";
			String result = racProvisioningHelper.validateForBadCharacter(prefix, badCharacterList);
			if (result.equalsIgnoreCase("FAILURE")){
				title = "BAD_CHAR_ENTRY_IN_INSTALL_LOC";
				error = "BAD_CHAR_ENTRY_IN_ASM_DISK_STAMP_ERROR";  
				setErrorMsg (pageInfo, title, error);
				valid = false;
			}
		}
		
		return valid; 
	}
	
	private void validateEmptyField(PageInfo pageInfo){
		
		HttpServletRequest request = pageInfo.getServletRequest();
		// Blank means null or only whitespace. The XOR fires when exactly one mirror is blank. For
		// example, /u02/storage/vdskm1 with an empty second mirror fails, while two blanks pass.
		deviceStorageBean = getDeviceStorageBean(pageInfo);
		installInputBean = getInstallInputBean(pageInfo);
		isFieldEmpty = false;
		
		// VDSK 1 and VDSK 2 validation,, these two can either be both empty or both filled. It should not be only one field
		String loc1 = deviceStorageBean.getVdskMirrorLocation1();
		String loc2 = deviceStorageBean.getVdskMirrorLocation2();
		String title = "";
		String error = "";
	
		if (((loc1 == null || loc1.trim().length() == 0) ? true: false) ^ ((loc2 == null || loc2.trim().length() == 0) ? true: false)){
			title = "VDSK_MIRROR_LOC";	
			error = "VDSK_MIRROR_LOC_ERROR";
			String infoMsg = "VDSK_MIRROR_LOC_ERROR_MSG";
			setErrorMsg (pageInfo, title, error, "usernameMsg", infoMsg, "usernameMsgType");
			isFieldEmpty = true;
		}
		
		// validate OCR and VDSK
		if(deviceStorageBean.getOcrLoc() == null || deviceStorageBean.getOcrLoc().equals("") )
		{
			// The OCR and voting disk locations are always required. The data location is required
			// only while the data column is enabled.
			isFieldEmpty = true;
			title = "OCR_LOC_MANDATORY";	
			error = "OCR_LOC_MANDATORY_ERROR";
			setErrorMsg (pageInfo, title, error);
		}
		if(deviceStorageBean.getVdskLoc() == null || deviceStorageBean.getVdskLoc().equals("") )
		{
			isFieldEmpty = true;
			title = "VDSK_LOC_MANDATORY";	
			error = "VDSK_LOC_MANDATORY_ERROR";
			setErrorMsg (pageInfo, title, error);
		}
		// the ora data location is only required when the ora data column is enabled
		if((deviceStorageBean.getOraDataLoc() == null || deviceStorageBean.getOraDataLoc().equals("")) && 
				installInputBean.isOraDataColumnDisabled() == false)
		{
			isFieldEmpty = true;
			title = "ORADATA_LOC_MANDATORY";	
			error = "ORADATA_LOC_MANDATORY_ERROR";
			setErrorMsg (pageInfo, title, error);
		}
	}
	
	// for windows DP, drive letter check
	private boolean isMissingPartitionLtr(PageInfo pageInfo){
		// A table row counts as used when its mount location occurs inside any role's location
		// string. A used row with a blank drive letter makes the result true unless its format is
		// RAW. The format is looked up by the same row index.
		deviceStorageBean = getDeviceStorageBean(pageInfo);
		String ocrLocation = deviceStorageBean.getOcrLoc();
		String ocrMirrorLocation = deviceStorageBean.getOcrMirrorLocation();
		String vdskLocation = deviceStorageBean.getVdskLoc();
		String vdskMirrorLocation1 = deviceStorageBean.getVdskMirrorLocation1();
		String vdskMirrorLocation2 = deviceStorageBean.getVdskMirrorLocation2();
		String oradataLocation = deviceStorageBean.getOraDataLoc();
		LOGGER.debug("InstallInputCtlr:isMissingPartitionLtr: ocrLocation=" + ocrLocation + " ocrMirrorLocation=" + ocrMirrorLocation + 
				" vdskLocation=" + vdskLocation + " vdskMirrorLocation1=" + vdskMirrorLocation1 + " vdskMirrorLocation2="+ vdskMirrorLocation2 + 
				" oradataLocation=" + oradataLocation);
		String[] mountLocations = deviceStorageBean.getMountLocations();
		String[] driveLetters = deviceStorageBean.getPartitionLtrs();
		for (int mountLocCnt = 0; mountLocCnt < mountLocations.length; mountLocCnt++) {
			String mountLoc = mountLocations[mountLocCnt];
			if (ocrLocation.indexOf(mountLoc) != -1 || ocrMirrorLocation.indexOf(mountLoc) != -1
					|| vdskLocation.indexOf(mountLoc) != -1 || vdskMirrorLocation1.indexOf(mountLoc) != -1
					|| vdskMirrorLocation2.indexOf(mountLoc) != -1 || oradataLocation.indexOf(mountLoc) != -1) {
				if ("".equals(driveLetters[mountLocCnt])){
				  String formatType = deviceStorageBean.getMountFormatSelected(mountLocCnt);
				  LOGGER.debug("StorageCtlr.isMissingPartitionLtr: row: "+mountLocCnt+" formatType: "+ formatType);
				  if(!formatType.equalsIgnoreCase(FORMAT_TYPE_RAW)){
				     LOGGER.debug("StorageCtlr.isMissingPartitionLtr: Mount Format Selected is FORMAT_TYPE_OCFS");
					 return true;
				  }
				  else{
					 LOGGER.debug("StorageCtlr.isMissingPartitionLtr: Mount Format Selected is FORMAT_TYPE_RAW");
		          }
			    }
			}
		}
		return false;
	}

	//RAC enhancement -- use asmDisk as a boolean value from the caller
	public boolean validateMountLocation(PageInfo pageInfo, String mountLocation, String usage, boolean isAsm) {
		// An empty value, or a single space, returns at once. The remaining checks accumulate
		// messages: the value must start with /, avoid the listed characters and not be / itself.
		// Each message ends with "for" plus the usage, such as OCR.
		boolean errorFlag = false;
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle rb = RacProvisioningUtil.getResourceBundle(request);

		// check if valid
		if(mountLocation == null || mountLocation.equals("") || mountLocation.equals(" ")){
			setErrorMsg(pageInfo, "INVALID_MOUNT_LOC", rb.getString("MOUNT_LOC_IS_EMPTY_ERROR") + " " + rb.getString("FOR") + " " + usage);
			return false;
		}
		//check if starts with "/"
		if(!mountLocation.startsWith("/")){
			setErrorMsg(pageInfo, "INVALID_MOUNT_LOC", rb.getString("INVALID_MOUNT_LOC_ERROR") + " " + rb.getString("FOR") + " " + usage);
			errorFlag = true;
		}
		
		// allow * in mount_location for asm
		String badCharacterList = "!@%^&*()+=\\|`~[{]};:'\",<>?#$ ";	
		if (isAsm){
			// The ASM list is the same minus *, so disk-string wildcards pass the character check.
			badCharacterList = "!@%^&()+=\\|`~[{]};:'\",<>?#$ ";	
		}
		
		RacProvisioningHelper racProvisioningHelper = new RacProvisioningHelper();
		String validation_result = racProvisioningHelper.validateForBadCharacter(mountLocation, badCharacterList);
		
		if (validation_result.equalsIgnoreCase("FAILURE")){
			setErrorMsg(pageInfo, "INVALID_MOUNT_LOC", rb.getString("BAD_CHAR_ENTRY_IN_MOUNT_LOC_ERROR") + " " + rb.getString("FOR") + " " + usage);
			errorFlag = true;
		}

		if(mountLocation.equals("/")){
			setErrorMsg(pageInfo, "INVALID_MOUNT_LOC", rb.getString("ROOT_MOUNT_LOC_FOUND_ERROR") + " " + rb.getString("FOR") + " " + usage);
			errorFlag = true;
		}
		
		// ASM disk string checks
		if (isAsm){
			// a * is only allowed as the last character
			if(mountLocation.indexOf("*") != -1 && mountLocation.indexOf("*") != mountLocation.length() - 1){
				setErrorMsg(pageInfo, "INVALID_MOUNT_LOC", rb.getString("BAD_CHAR_ENTRY_IN_MOUNT_LOC_ERROR") + " " + rb.getString("FOR") + " " + usage);
				errorFlag = true;
			}
			
			// a disk string covering all of /dev is too generic
			if(mountLocation.equals("/dev") || mountLocation.equals("/dev/") || mountLocation.equals("/dev/*")){
				setErrorMsg(pageInfo, "INVALID_MOUNT_LOC", "VERY_GENERIC_ASM_DISK_STRING_ERROR");
				errorFlag = true;
			}
		}  
			
		if(errorFlag){
			return false;
		}
		
		return true;
	}

	public boolean validatePartitionName(PageInfo pageInfo, String partitionName, String usage, boolean isAsm) {
		boolean errorFlag = false;
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle rb = RacProvisioningUtil.getResourceBundle(request);
		// Null or empty is an error. Otherwise the trimmed name must match the pattern: a first
		// letter, digit or slash, then at least one more allowed character. For example, /dev/sdb1
		// passes and a fails.
		if(ProvisioningUtil.isNullOrEmpty(partitionName)) {
			setErrorMsg(pageInfo, "INVALID_PARTITION_NAME", 
					rb.getString("PARTITION_NAME_IS_EMPTY_ERROR") + " " + rb.getString("FOR") + " " + usage);
			return false;
		}
		String regex = "^[A-Za-z0-9/][A-Za-z0-9-_:\\./\\\\]+";
		if ("ORADATA".equals(usage) && isAsm)
			regex = "^[A-Za-z0-9/][A-Za-z0-9-_,:\\./\\\\]+";
		// Ignore leading and trailing white space while matching regular expressions
		if (!partitionName.trim().matches(regex)) {
			setErrorMsg(pageInfo, "INVALID_PARTITION_NAME", 
					rb.getString("BAD_CHAR_ENTRY_IN_PARTITION_NAME_ERROR") + " " + rb.getString("FOR") + " " + usage);
			errorFlag = true;
		} 

		if (errorFlag) {
			return false;
		}
		return true;
		
		
	}

	protected void initializeHelpTopicLink(HttpServletRequest request)
	{
		// Page help resolves to the paf_cs_rac_install_inputs topic.
		setHelpTopic (request, "paf_cs_rac_install_inputs");
	}
	
	private void handleHideShowEvent(String event) {
		// Any value other than hide or show leaves the disclosure state unchanged.
		if (event != null && event.equals("hide")) {
			deviceStorageBean.setHideShowDisclosed("false");
			
		} else if (event != null && event.equals("show")) {
			deviceStorageBean.setHideShowDisclosed("true");
		} 
	}
	
	//RAC enhancement method to validate the number of ASM disks 
	//compared with the input in the ASM RED option
	public boolean isAsmRedOptionValid(int numberOfDisks) {
		// Zero disks always fail. Otherwise the count must reach the selected option. For example,
		// option 3 with 2 disks is false and with 4 disks is true. This needs the cached
		// deviceStorageBean.
		if(numberOfDisks == 0) {
			return false;
		}
		int asmOptionSelected = Integer.parseInt(deviceStorageBean.getAsmOptionSelVal());
		if(numberOfDisks >= asmOptionSelected) {
			return true;
		}
		return false;
	}

	//RAC enhancement new method
	// to get the install input bean
	private InstallInputBean getInstallInputBean(PageInfo pageInfo){
		HttpServletRequest request = pageInfo.getServletRequest();
		Steps steps = getSteps(pageInfo);
		// Null when no earlier page stored the bean. prepareData treats that as a first visit.
		return (InstallInputBean) steps.getData("INSTALL_INPUT_BEAN");
	}
	
	private DeviceStorageBean getDeviceStorageBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		Steps steps = getSteps(pageInfo);
		// Callers assign the result to the deviceStorageBean field, which replaces the cached
		// instance with the Steps copy.
		return (DeviceStorageBean) steps.getData("DEVICE_STORAGE_BEAN");
	}
	
	private void doTableGoto(PageInfo pageInfo) throws ServletException{
		int startIdx = 0;
		Map params = pageInfo.getQueryParams();
		String currentValue = null;
		DeviceStorageBean bean = getDeviceStorageBean(pageInfo);
		// The new start comes from the value query parameter and defaults to 0 when absent. A
		// non-numeric value throws NumberFormatException.
		currentValue = (String)params.get("value");
		LOGGER.debug("Current Value: " + currentValue);
		if(currentValue != null){
			startIdx = Integer.parseInt(currentValue);
		}
		bean.setStart(startIdx);
	}
}
