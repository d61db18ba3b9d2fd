/*
 * Drives a wizard step where the user assigns cluster storage through two page segments: ASM disk
 * groups and file-system locations. It creates both segment contexts and turns each segment bean
 * on or off from the storage choices in StorageBean. On Next it reads each segment's MSG_LIST and
 * posts every error and warning it finds. Only when neither segment reported anything does it
 * flatten both beans into one parameter map, store it as runtime data and move on. handleEvent
 * copies the clear-shared-storage checkbox into StorageBean before dispatching, and ignores goto
 * events raised by the segments' own tables. Super users also get a save-configuration popup, and
 * saveConfiguration writes all wizard beans through RacProvisioningConfigurationUtil.
 */
package oracle.sysman.pp.racprov.ui.eleven2.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.common.ui.fsstorage.beans.FSStorageSegmentBean;
import oracle.sysman.pp.racprov.ui.RacProvisioningUtil;
import oracle.sysman.pp.racprov.ui.eleven2.beans.ConfigurationBean;
import oracle.sysman.pp.racprov.ui.eleven2.beans.StorageBean;
import oracle.sysman.pp.racprov.ui.eleven2.util.RacProvisioningConfigurationUtil;

import org.apache.log4j.Category;

public class AssignStorageCtlr extends RAC112TrainWizardCtlr {

	 /**
	  * Instance field rather than static, so each controller instance looks up the same named
	  * log4j category.
	  */
	 Category LOGGER = Category.getInstance(AssignStorageCtlr.class);
	/**
	 * Field separator inside one non-Windows entry of the DEVICES string built by
	 * getDeviceDetails.
	 */
	private static final String PERCENTAGE_SEPARATOR ="%";
	/**
	 * Joins Windows disk stamp lists in fetchParamsToSet and separates the fields of a Windows
	 * entry in getDeviceDetails.
	 */
	private static final String SEMICOLON_SEPARATOR=":";
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) 
		throws IOException, ServletException {
		LOGGER.debug("Entered handleEvent");
		HttpServletRequest request = pageInfo.getServletRequest();
		StorageBean storageBean = getStorageBean(request);
       
		/* Determine what method was called */
		String event = request.getParameter("event");
		String source = request.getParameter("source");

		// Any non-empty event whose name does not contain "aveConfig" first runs updateForm to
		// save the checkbox. The saveConfigButtonClicked event built in prepareData contains that
		// text, so it leaves StorageBean unchanged.
		LOGGER.debug("Event = " + event + ", Source = " + source);
		
		/* Save table data upon construction of the form. */
		if (! ProvisioningUtil.isNullOrEmpty(event) && event.indexOf("aveConfig") == -1)
			updateForm(pageInfo);

		// The event is put back into the query parameter map so the base class dispatch below can
		// read it.
		Map params = pageInfo.getQueryParams();
		params.put("event",event);
		PageForward pageForward = null;
		
		FSStorageSegmentBean fsSegBean = getFSStorageSegmentBean(request);
		AsmStorageSegmentBean asmSegBean = getAsmStorageSegmentBean(request);
		/* Ignore goto events coming from the storage data tables */
		if ("goto".equals(event) && 
				(asmSegBean.getTableName().equals(source) || fsSegBean.getTableName().equals(source))){
			LOGGER.debug("Ignoring this event");
			// The result is null and super.handleEvent is never called, so a table's goto event
			// does not reach the wizard's navigation handling.
			return pageForward;
		}

		pageForward = super.handleEvent(pageInfo);
		// Set after dispatch so the page rendered from the returned forward can read the storage
		// bean as a request attribute.
		request.setAttribute("STORAGE_BEAN", storageBean);		
		return pageForward;
	}
	
	protected void initializeHelpTopicLink(HttpServletRequest request) {
		setHelpTopic(request, "paf_cs_rac_gi_cnt");
	}

	/**
	 * Validation results come from the page segments, not from this method. Each segment leaves
	 * its messages in its context, and this method only reports them and decides whether to
	 * advance.
	 */
	protected PageForward doNext(PageInfo pageInfo)
	    throws IOException, ServletException {    
	 
		HttpServletRequest request = pageInfo.getServletRequest();
		PageForward fwd = null;
	    boolean noErrorFromPageSeg = true;
		
		// first validate ASM page segment
		PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
		// MSG_LIST is read as three parallel lists: titles at index 0, messages at 1 and Boolean
		// flags at 2, where true marks an error and false a warning. All three are indexed by the
		// same position i.
		List errors = (List) ctxt.getAttribute("MSG_LIST");
		if (errors != null && errors.size() > 0) {
			LOGGER.debug("Validation failed on the ASM page segment, need to display failures- errors and warnings");
			noErrorFromPageSeg = false;
			List titles = (List) errors.get(0);
			List messages = (List) errors.get(1);
			List errorTypes = (List) errors.get(2);

			boolean errorExists = false;
			boolean warningExists = false;

			for (int i=0; i<titles.size(); i++) {
				boolean errorType = (Boolean) errorTypes.get(i);
				if (errorType) {
					setErrorMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
					errorExists = true;
				} else {
					setWarnMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
					warningExists = true;
				}
			}

			// The Ignore button attribute is set only when this segment produced warnings and no
			// errors.
			if (warningExists && !errorExists)
				request.setAttribute("ignorebtnRendered", Boolean.TRUE);
		}
		
		// then validate FS page segment
		ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_FS_STORAGE", null);
		// The FS segment uses the same MSG_LIST layout. Its messages add to the ASM ones on the
		// same page, and either block can set the Ignore attribute.
		errors = (List) ctxt.getAttribute("MSG_LIST");
		if (errors != null && errors.size() > 0) {
			LOGGER.debug("Validation failed on the FS page segment, need to display failures- errors and warnings");
			noErrorFromPageSeg = false;
			List titles = (List) errors.get(0);
			List messages = (List) errors.get(1);
			List errorTypes = (List) errors.get(2);

			boolean errorExists = false;
			boolean warningExists = false;

			for (int i=0; i<titles.size(); i++) {
				boolean errorType = (Boolean) errorTypes.get(i);
				if (errorType) {
					setErrorMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
					errorExists = true;
				} else {
					setWarnMsg(pageInfo, (String) titles.get(i), (String) messages.get(i));
					warningExists = true;
				}
			}

			if (warningExists && !errorExists)
				request.setAttribute("ignorebtnRendered", Boolean.TRUE);
		}
		
		// Warnings alone also block this path. fwd stays null unless both MSG_LIST values were
		// null or empty.
		if (noErrorFromPageSeg) {
			Map params = fetchParamsToSet(request);
			setParamsToRuntimeData(request,params );
			fwd = super.doNext(pageInfo);
		}
		
	    return fwd;
	}

	
	/**
	 * Builds the runtime-data map from the ASM and FS segment beans. ASM keys are added only when
	 * the ASM bean is non-null, and FS keys only when the FS bean is non-null.
	 */
	private Map fetchParamsToSet(HttpServletRequest request)
	{
        Map params = new HashMap();
		StorageBean storageBean = getStorageBean(request);
		
        // Read from StorageBean, which updateForm fills from the checkbox on each qualifying
        // event.
        boolean clearSharedStorage = storageBean.isClearSharedStorage();
        
        /* FIGURE OUT WHAT STORAGE WE ARE STORING */
        FSStorageSegmentBean fsSegBean = getFSStorageSegmentBean(request);
        AsmStorageSegmentBean asmSegBean = getAsmStorageSegmentBean(request);
        
        if (asmSegBean != null){
      
	        Map diskGroupData = asmSegBean.getDiskGroupData();
	        
	        String ocrDiskGroup = asmSegBean.getGiDiskGroup();
	        String datafilesGroup = asmSegBean.getDatafilesDiskGroup();
	        String recoveryGroup = asmSegBean.getRecoveryDiskGroup();
	        String asmPassword = asmSegBean.getAsmPassword();
		    
            // Each pass appends to every list in the same order, so position k in the name, disk,
            // redundancy and discovery lists describes the same group. The overall order is
            // whatever the map's key iteration yields.
            Iterator it = diskGroupData.keySet().iterator();
            String diskGroupName = "";
            String dgNameList = "";
            String dgDisksList = "";
            String dgRedList = "";
            String dgDiskStampsList = "";
            String discString = "";
            Map dgData = null;
            while (it.hasNext())
            {
                //there is no unique key identifying the disk group
                //diskGroupName = the text label which is displayed in the GUI
                //text box
                //Assumption for every disk group entry there will be a unique
                //disk group name.
                 diskGroupName = (String) it.next();
                // Blank keys are skipped entirely, so they add no slot to any of the parallel
                // lists.
                if (ProvisioningUtil.isNullOrEmpty(diskGroupName)) continue;            
                LOGGER.debug("Retrieved disk group: " + diskGroupName);
                dgData = (Map) diskGroupData.get(diskGroupName);
                              
                // The OCR/voting-disk parameters come only from the group matching the chosen GI
                // disk group, and only when GI is enabled on the ASM segment.
                if (diskGroupName.equals(ocrDiskGroup) && asmSegBean.isGiEnabled()){
                    params.put("OCR_VDSK_DISK_GROUP",diskGroupName);
                    params.put("OCR_VDSK_DISKS",(String)dgData.get("diskList"));
                     /* On Windows the disk stamp list is passed instead of the disk list */
                    if ( asmSegBean.isWindows())
                    {
                    	// On Windows this replaces the disk list stored just above with the disk
                    	// stamp list.
                    	params.put("OCR_VDSK_DISKS",(String)dgData.get("diskStampList"));
                    }
                    params.put("OCR_VDSK_REDUNDANCY",(String)dgData.get("redundancy"));
                  }
  
                // Example: DATA with diskList "d1", redundancy "EXTERNAL" and RECO with diskList
                // "d2", redundancy "NORMAL" give "DATA,RECO,", "d1;d2;" and "EXTERNAL,NORMAL,".
                // The trailing separator is trimmed below.
                dgNameList += diskGroupName + ",";
                dgDisksList += (String)dgData.get("diskList") + ";";
                if (asmSegBean.isWindows())
                	dgDiskStampsList += (String)dgData.get("diskStampList") + SEMICOLON_SEPARATOR ;
                dgRedList += (String)dgData.get("redundancy") + ",";
                discString += (String)dgData.get("discoveryString") + ",";
		      }
            
            // Drops the single trailing separator. An empty list stays empty, which also covers
            // the case of no disk groups.
            if (!ProvisioningUtil.isNullOrEmpty(dgNameList)) dgNameList = dgNameList.substring(0,dgNameList.length()-1);
            if (!ProvisioningUtil.isNullOrEmpty(dgDisksList)) dgDisksList = dgDisksList.substring(0,dgDisksList.length()-1);
            if (!ProvisioningUtil.isNullOrEmpty(dgDiskStampsList)) dgDiskStampsList = dgDiskStampsList.substring(0,dgDiskStampsList.length()-1);
            if (!ProvisioningUtil.isNullOrEmpty(dgRedList)) dgRedList = dgRedList.substring(0,dgRedList.length()-1);
            if (!ProvisioningUtil.isNullOrEmpty(discString)) discString = discString.substring(0,discString.length()-1);
            params.put("ASM_DISK_GROUP_NAMES_LIST",dgNameList);
			params.put("ASM_DISK_GROUP_DISKS_LIST",dgDisksList);
			params.put("ASM_DISK_GROUP_DISK_STAMPS_LIST",dgDiskStampsList);
			 params.put("ASM_DISK_GROUP_REDUNDANCY_LIST",dgRedList);
			params.put("ASM_DISCOVERY_STRING",discString);
			
			params.put("DATAFILES_DISK_GROUP",datafilesGroup);
		    params.put("RECOVERY_DISK_GROUP",recoveryGroup);
		
		    params.put("ASM_PASSWORD", asmPassword);
			
		
        
        }     
        // Collects the mount point of every enabled FS location. getDeviceDetails uses it to
        // choose which storage entries become DEVICES.
        List mountLocs = new ArrayList();
        
        if (fsSegBean != null){
        
        
	        /* GRID INFRASTRUCTURE LOCATIONS */
	        if (fsSegBean.isGiEnabled())
	        {
		        String ocrLocation1 = fsSegBean.getOcrLocation1();
		        String ocrMountLoc1 = fsSegBean.getOcrMountLoc1();
		        String ocrRedundancy = fsSegBean.getOcrRedundancy();
		        
		        String vdskLocation1 = fsSegBean.getVdskLocation1();
		        String vdskMountLoc1 = fsSegBean.getVdskMountLoc1();
		        String vdskRedundancy = fsSegBean.getVdskRedundancy();
		        
		        /* Set parameters */
				params.put("OCR_LOC1",ocrLocation1);
				mountLocs.add(ocrMountLoc1);
				// Redundancy "NORMAL" adds a second and third OCR location and mount point. Any
				// other value keeps only the first.
				if ("NORMAL".equals(ocrRedundancy))
				{
					String ocrLocation2 = fsSegBean.getOcrLocation2();
					String ocrLocation3 = fsSegBean.getOcrLocation3();
					String ocrMountLoc2 = fsSegBean.getOcrMountLoc2();
					String ocrMountLoc3 = fsSegBean.getOcrMountLoc3();
					params.put("OCR_LOC2",ocrLocation2);
					params.put("OCR_LOC3",ocrLocation3);
					mountLocs.add(ocrMountLoc2);
					mountLocs.add(ocrMountLoc3);
					
				}
				
				params.put("VDSK_LOC1",vdskLocation1);
				mountLocs.add(vdskMountLoc1);
				// Voting disks follow the same rule: "NORMAL" means three locations, anything else
				// means one.
				if ("NORMAL".equals(vdskRedundancy))
				{
					String vdskLocation2 = fsSegBean.getVdskLocation2();
					String vdskLocation3 = fsSegBean.getVdskLocation3();
					String vdskMountLoc2 = fsSegBean.getVdskMountLoc2();
					String vdskMountLoc3 = fsSegBean.getVdskMountLoc3();
					params.put("VDSK_LOC2",vdskLocation2);
					params.put("VDSK_LOC3",vdskLocation3);
					mountLocs.add(vdskMountLoc2);
					mountLocs.add(vdskMountLoc3);
					
				}
				
	        }
		
			
			/* DATAFILES */			
			if (fsSegBean.isDatafilesEnabled())
			{
				// Recovery is looked at only inside the datafiles branch, so a recovery location
				// is ignored while datafiles are disabled.
				String datafilesLocation = fsSegBean.getDatafilesLocation();
				String datafilesMountLoc = fsSegBean.getDatafilesMountLoc();
				params.put("DATAFILES_LOC",datafilesLocation);
				mountLocs.add(datafilesMountLoc);
				
				
				if (fsSegBean.isRecoveryEnabled())
				{
					String recoveryLocation = fsSegBean.getRecoveryLocation();
					String recoveryMountLoc = fsSegBean.getRecoveryMountLoc();
					params.put("RECOVERY_LOC",recoveryLocation);
					mountLocs.add(recoveryMountLoc);
				}	
			}		
	        
			/* DEVICE STUFF */
			String devices = getDeviceDetails(mountLocs,fsSegBean.getStorageData(),fsSegBean.isWindows());
	        // DEVICES is put even when it is null, which happens when the segment's storage data
	        // map is null or empty.
	        params.put("DEVICES", devices);
        
        }
		
        /* CLEAR SHARED STORAGE */        
        params.put("CLEAR_SHARED_STORAGE", new Boolean(clearSharedStorage));		
        // CLEAR_SHARED_STORAGE is put on every call, whatever the state of the two segment beans.
        return params;
	}	
		
	
	
	/**
	 * This method return a string of device details of all the mount
	 * points that will be accessed by the workflow by CRS, OH and/or DB HOME
	 *
	 * @param mountLocs
	 * @param storageData
	 * @param isWindows
	 * @return String
	 */
	private String getDeviceDetails(List mountLocs, Map storageData, boolean isWindows)
	{
		// Null or empty storage data yields null rather than an empty string. An empty string is
		// returned only when no key matches a mount location.
		if( storageData ==null || storageData.size()==0){
		return null;}
		String devices = "";
		String  mountLoc = "";
		Iterator it = storageData.keySet().iterator();
		Map diskDetails = null;
		while (it.hasNext())
		{
			mountLoc = (String) it.next();
			diskDetails = (HashMap)storageData.get(mountLoc);
			
			// Only storage entries whose key is one of the collected mount locations produce
			// output. Other keys are skipped.
			if (mountLocs.contains(mountLoc))
				 
			{
				if (!isWindows){
					// The non-Windows entry is
					// partitionName%size%mountFormat%mountLocation%mountFormat, with mountFormat
					// appearing twice. For example, "p1", 10, "ext3", "/u01" give
					// "p1%10%ext3%/u01%ext3".
					devices += (String)diskDetails.get("partitionName")
					+ PERCENTAGE_SEPARATOR + (Integer)diskDetails.get("size") + PERCENTAGE_SEPARATOR
					+ (String)diskDetails.get("mountFormat") + PERCENTAGE_SEPARATOR
					+ (String)diskDetails.get("mountLocation")+ PERCENTAGE_SEPARATOR
					+ (String)diskDetails.get("mountFormat") + ",";}
				
				else {
					
					
					// The Windows entry is diskNumber:partitionNumber:partitionLtr with "DATA"
					// appended directly, with no separator before it. For example, "1", "2", "E"
					// give "1:2:EDATA".
					devices += (String)diskDetails.get("diskNumber")
					+ SEMICOLON_SEPARATOR + (String)diskDetails.get("partitionNumber") + SEMICOLON_SEPARATOR
					+ (String)diskDetails.get("partitionLtr")+
					"DATA"  + ",";
				}
			
				}
		}
		// Entries are comma-separated, and the trailing comma is removed once at the end.
		if (!ProvisioningUtil.isNullOrEmpty(devices)) devices = devices.substring(0,devices.length()-1);
		 
		return devices;	
		 
	}
	
	

	/* This method for get page segment context is used to get a wrapper bean
	 * for the page segment in the train wizard flow.
	 * 
	 * */
	@Override
	protected void populatePageSegmentBeans(HttpServletRequest request,
			boolean refresh) {
		// The returned session is discarded. The call only makes sure a session exists before the
		// beans are fetched.
		request.getSession();
		StorageBean storageBean = getStorageBean(request);
		/* STEP 1) get page segment context for the segment */
		PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
		/* STEP 2) check if it is already instantiated */
		if (ctxt != null) {
			AsmStorageSegmentBean asmSegBean = getAsmStorageSegmentBean(request);
			
			// GI fields on the ASM segment are enabled exactly when StorageBean selected ASM for
			// grid infrastructure.
			if (storageBean.isGiStorageTypeAsm()){
	        	asmSegBean.setGiEnabled(true);
	        }
	        else{
	        	asmSegBean.setGiEnabled(false);
	        }
	        
			// Datafiles need both RAC enabled and ASM chosen as RAC storage. Otherwise they are
			// turned off, even if they were on before.
			if (storageBean.isRacStorageTypeAsm() && storageBean.isRacEnabled()){
	        	asmSegBean.setDatafilesEnabled(true);
	        }
	        else{
	        	asmSegBean.setDatafilesEnabled(false);
	        }
			
						
			asmSegBean.setReadOnly(false);
			
			// The configured bean is stored back on its context before the base class runs below.
			ctxt.setPageSegmentBean(asmSegBean);
		}
		
		PageSegmentContext ctxt1 = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_FS_STORAGE", null);
		if (ctxt1 != null) {
			// The FS segment follows the same rules, keyed on the FS storage-type flags.
			FSStorageSegmentBean fsSegBean = getFSStorageSegmentBean(request);
	        
			if (storageBean.isGiStorageTypeFs()){
	        	fsSegBean.setGiEnabled(true);
	        }
	        else{
	        	fsSegBean.setGiEnabled(false);
	        }
			
			if (storageBean.isRacStorageTypeFs() && storageBean.isRacEnabled()){
	        	fsSegBean.setDatafilesEnabled(true);
	        }
	        else{
	        	fsSegBean.setDatafilesEnabled(false);
	        }
			
			fsSegBean.setReadOnly(false);
			
			ctxt1.setPageSegmentBean(fsSegBean);
		}
		
		// The base class runs last, after both segment beans have been configured for this
		// request.
		super.populatePageSegmentBeans(request, refresh);
	}
	
	/* This method is called to get page segment context for the page seg in the
	 *  train wizard flow
	 *  
	 * */
	protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
			HttpServletRequest request, HttpServletResponse response) {
		PageSegmentContext[] psCtxAll = null;
		// The return value is discarded, so this call only serves to fetch or create the storage
		// bean.
		getStorageBean(request);
		// Exactly two contexts are created, ASM first and FS second. These type names must match
		// the ones used in every getPageSegmentContext lookup in this controller.
		psCtxAll = new PageSegmentContext[2];
		/* create a page seg context for each segment */
		psCtxAll[0] = new PageSegmentContext(request, response, "PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
		psCtxAll[1] = new PageSegmentContext(request, response, "PAGE_SEGMENT_TYPE_FS_STORAGE", null);
		return psCtxAll;
	}
	protected void updateForm(PageInfo pageInfo) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// The checkbox is expected to send "on" when ticked. When it is unticked the parameter is
		// null, so the flag is set to false.
		String clearSharedStorage = request.getParameter("clearSharedStorage");
		StorageBean storageBean = getStorageBean(request);
		
		if ("on".equalsIgnoreCase(clearSharedStorage))
			storageBean.setClearSharedStorage(true);
		else
			storageBean.setClearSharedStorage(false);
		
		// Passes pageInfo so the bean can set its own string form of the flag.
		storageBean.setclearSharedStorageStr(pageInfo);
	
	}
	
	
	@Override
	protected PageForward prepareData(PageInfo pageInfo)
	throws IOException, ServletException {
		
		/* Save Configuration Stuff */
		HttpServletRequest request = pageInfo.getServletRequest();
		
		// The returned bean is unused. The call is kept for its effect of fetching or creating the
		// configuration bean.
		getConfigurationBean(request);
		/* Check user is a super admin */
		if (! RacProvisioningUtil.isSuperUser(request))
		{
			// Non-super users get the save button hidden and no popup link.
			request.setAttribute("saveButtonRendered","false");
			LOGGER.debug("The login user is not the super admin.");
		}
		else
		{
			String consolePath = ProvCommonUtil.getConsolePath(request);
			// The popup posts back with event saveConfigButtonClicked. Because that name contains
			// "aveConfig", handleEvent skips updateForm for it.
			String thisUrl = consolePath + "page/rfs/postBackWithEvent$event="
				+ "saveConfigButtonClicked";
			// Builds a JavaScript call that opens the post-back URL in a 500 by 400 dialog window
			// named lovWindow.
			String saveConfigPopupLink = "openWindow(window,'"+thisUrl + "','lovWindow', " +
			"{width:500, height:400}, true, 'dialog', '');";

			request.setAttribute("saveConfigPopupLaunchStr",saveConfigPopupLink);
			request.setAttribute("saveButtonRendered","true");
			LOGGER.debug("Adding save config popup launch link: " + saveConfigPopupLink);
		}
		/* Add help topic link */
		request.setAttribute("showProcHelp", "true");		
		// The help topic here is separate from the one set in initializeHelpTopicLink.
		request.setAttribute("procHelpTopicLink",
				PAUtil.getHelpTopicLink("paf_rac_gi_tsk_assgning_strg_dvcs"));
		return super.prepareData(pageInfo);
	}
	@Override
	protected PageForward handleSaveConfigPopupLaunch(
			HttpServletRequest request) {
		LOGGER.debug("Entered saveconfigpopuplaunch");
		ConfigurationBean configBean = getConfigurationBean(request);
		// Sets this step's page as the return URL before the base class opens the popup.
		configBean.setReturnURL("racprov/eleven2/AssignStorage");
		return super.handleSaveConfigPopupLaunch(request);
	}
	
	@Override
	protected boolean saveConfiguration(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// The configuration bean is looked up in the request attribute first, and in the session
		// only when the request has none.
		ConfigurationBean configBean = (ConfigurationBean)
		request.getAttribute("CONFIGURATION_BEAN");
		if (configBean == null)
		{
			HttpSession session = request.getSession();
			configBean = (ConfigurationBean)
			session.getAttribute("CONFIGURATION_BEAN");
		}
		
		// With no bean in either place, the method returns false without posting any message.
		if (configBean == null) return false;
		// Every wizard bean, including the storage bean, is passed to the save utility together
		// with the request.
		boolean success = RacProvisioningConfigurationUtil.saveConfiguration(configBean,
				getSourceTgtPageBean(request),
				getCredsBean(request),
				getClusterConfigBean(request),
				getDbConfigBean(request),
				getStorageBean(request),
				request);
		
		if (success)
		{
			// Success and failure each post one message, built from fixed title and message keys.
			setInfoMsg(pageInfo,"CONFIG_COMPONENT_SAVE_SUCCESS_TITLE", "CONFIG_COMPONENT_SAVE_SUCCESS_MSG");
			
		}
		else
		{
			setErrorMsg(pageInfo,"CONFIG_COMPONENT_SAVE_ERROR_TITLE", "CONFIG_COMPONENT_SAVE_ERROR_MSG");
			
		}
		
		return success;
		
	}
	
	
}
