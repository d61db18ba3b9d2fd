/*
 * Runs the ASM configuration step of the SIHA train. prepareData skips the step unless the source
 * and target page's ASM value is "on". populatePageSegmentBeans attaches an AsmStorageSegmentBean
 * to the single "PAGE_SEGMENT_TYPE_ASM_STORAGE" segment; getAsmStorageSegmentBean builds that bean
 * on first use from runtime data and caches it in the page bean kept on the request and session.
 * On save, saveUserInputs reads the errors the segment left under "MSG_LIST", and only when there
 * are none does saveToRuntimeData flatten the disk group rows into delimited strings in
 * RuntimeData.
 */
package oracle.sysman.pp.siha.ui.ctlrs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.siha.ui.beans.SihaAsmConfigPageBean;
import oracle.sysman.pp.siha.ui.beans.SihaBasePageBean;
import oracle.sysman.pp.siha.ui.beans.SihaSrcTgtSelBean;
import oracle.sysman.pp.siha.ui.rb.SihaProvisioningRB;
import oracle.sysman.pp.siha.util.SihaUtil;

import org.apache.log4j.Category;

public class SihaAsmConfigPageController extends SihaBasePageHandler 
{
	
	/**
	 * The category is taken from SihaBasePageHandler, so this class logs under the base handler's
	 * name.
	 */
	public static final Category LOGGER = Category.getInstance(SihaBasePageHandler.class);
	
	@Override
	protected void initializeDisplay(HttpServletRequest request)
	{

	}

	/**
	 * Initializes the header on the page by retrieving
	 * it from SihaProvisioningRB
	 */
	@Override
	protected void initializeHeader(HttpServletRequest request)
	{

		// Retrieve the resource string from SihaProvisioningRB and
		// set it to the header attribute on the request.
		String header = ProvCommonUtil.getResourceString(request,
				SihaProvisioningRB.class, "SIHA_ASM_CONF_PAGE_HDR");
		
		// Prefix procedure name to the header
		SihaBasePageBean bean = getSihaBaseBean(request);
		// Without a base bean the header is the plain resource string, with no procedure name
		// prefix.
		if (bean != null)
		{
			String name = SihaUtil.translate(request, SihaProvisioningRB.class.getName(), bean.getProcedure().getName());
			header = name + ": " + header;
		}
		
		request.setAttribute("header", header);
		
	}
	
	@Override
	protected void initializeHelpTopicLink(HttpServletRequest request){
		setHelpTopic(request, "paf_cs_sidb_gi_cnt");
	}
	
	@Override
	protected boolean saveUserInputs(PageInfo pageInfo){
		boolean retval = true;
		HttpServletRequest request = pageInfo.getServletRequest();
		AsmStorageSegmentBean asmSegBean = null;
		PageSegmentContext psc = null;
		// The segment bean read here is the one populatePageSegmentBeans attached to this context
		// type.
		psc = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
		asmSegBean = (AsmStorageSegmentBean)psc.getPageSegmentBean();
		SihaBasePageBean baseBean = getSihaBaseBean(request);
		RuntimeData rd = baseBean.getRuntimeData();

		// MSG_LIST holds three parallel lists (titles, messages, error flags) read by the same
		// index.
		List asmErrList = (List)psc.getAttribute("MSG_LIST");
		Vector asmErrMap = new Vector();
		if(asmErrList != null && !asmErrList.isEmpty()){
			List titles = (List)asmErrList.get(0);
			List messages = (List)asmErrList.get(1);
			List errorTypes = (List)asmErrList.get(2);
			// Any non-empty MSG_LIST clears retval, but only entries whose flag is true become
			// error maps.
			retval=false;
			for(int i=0;i<titles.size();i++){
				boolean errorType = (Boolean)errorTypes.get(i);
				if(errorType){
					Map errorMap = new HashMap();
					errorMap.put("text", (String)titles.get(i));
					String errMsgVal = (String)messages.get(i);
					errorMap.put("longDesc",errMsgVal );
					// Concatenating null yields the literal destination string "#null".
					errorMap.put("dest","#"+null);
					asmErrMap.add(errorMap);
				}

			}
		}

		// The error list is set only when at least one entry was flagged as an error.
		if(!retval && !asmErrMap.isEmpty()){
			setErrorMessageList(request, "ERROR", "ERROR_MSG", asmErrMap);
		}
		// Runtime data is written only when the segment reported no messages.
		if(retval){
			saveToRuntimeData(request, asmSegBean, rd);
		}
		return retval;
	}

	
	
   @Override
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{
		
		HttpServletRequest request = pageInfo.getServletRequest();
		// If the source and target bean is missing, the page is never skipped here.
		SihaSrcTgtSelBean srcTgtSelBean = (SihaSrcTgtSelBean) getPageDataBean(request, "siha_src_tgt_sel_page_bean");
		if(srcTgtSelBean!=null){
			String value = srcTgtSelBean.getStarterAsmSelVal();
			//Here 'on' indicates that the check box on source and target page has been checked or in other words ASM needs to be configured
			if( (value == null) || !value.equalsIgnoreCase("on") ){
				getTrainBean(pageInfo).skip();
			}
		}
		return super.prepareData(pageInfo);
	}


	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
			ServletException {
		HttpServletRequest request = pageInfo.getServletRequest();
		String eventName = ProvCommonUtil.getEventToHandle(pageInfo, this.getClass());
		if(ProvCommonUtil.isNullOrEmpty(eventName)){          
			eventName = request.getParameter("event");
		}
		return super.handleEvent(pageInfo);
	}

	@Override
	protected PageForward intializePage(HttpServletRequest request,
			ServletContext context) {
		return null;
	}

	private void saveToRuntimeData(HttpServletRequest request, AsmStorageSegmentBean asmSegBean, RuntimeData rd){
		Map diskgroupData=new HashMap();
		diskgroupData = asmSegBean.getDiskGroupData();

		StringBuffer disklists = new StringBuffer();
		StringBuffer diskGroupNames = new StringBuffer();
		StringBuffer redundancys = new StringBuffer();
		StringBuffer discoveryString = new StringBuffer();
		StringBuffer diskStampList = new StringBuffer();

		// Rows follow the map's key order. For example, rows {DATA, "/d1,/d2", EXTERNAL} and
		// {RECO, "/d3", NORMAL} give names "DATA,RECO", lists "/d1,/d2:/d3" and redundancies
		// "EXTERNAL,NORMAL".
		Iterator<String> i = diskgroupData.keySet().iterator();
		while (i.hasNext()) {
			String key = i.next();
			Map row = (Map)diskgroupData.get(key);
			LOGGER.debug(key);
			diskGroupNames.append(row.get("diskGroupName")).append(',');
			disklists.append(row.get("diskList")).append(':');
			redundancys.append(row.get("redundancy")).append(',');
			// On Windows, a row with an empty discovery string goes to diskStampList instead, so
			// neither of those two strings need have one entry per disk group.
			if(asmSegBean.isWindows && (ProvCommonUtil.isNullOrEmpty((String)row.get("discoveryString")))){
				diskStampList.append(row.get("diskStampList")).append(':');
			} else
				discoveryString.append(row.get("discoveryString")).append(',');

		}
		// Each buffer ends with one separator; it is removed, and empty buffers stay empty.
		if(disklists.length()>0)
			disklists.deleteCharAt(disklists.length()-1);
		if(diskGroupNames.length()>0)
			diskGroupNames.deleteCharAt(diskGroupNames.length()-1);
		if(redundancys.length()>0)
			redundancys.deleteCharAt(redundancys.length()-1);
		if(discoveryString.length()>0)
			discoveryString.deleteCharAt(discoveryString.length()-1);
		if(diskStampList.length()>0)
			diskStampList.deleteCharAt(diskStampList.length()-1);

		LOGGER.debug("disklists:" + disklists.toString() + " diskGroupNames:" + diskGroupNames.toString() + " redundancys:" + redundancys.toString() + " discoveryString:" + discoveryString.toString() + " diskStampList:" + diskStampList.toString());
		rd.set("DISK_GROUP_NAMES",diskGroupNames.toString());
		rd.set("ASM_DISK_STRINGS",discoveryString.toString());
		rd.set("ASM_DISK_LISTS",disklists.toString());
		rd.set("REDUNDANCYS",redundancys.toString());
		// The same ASM password is stored under both the SYS and SNMP keys.
		rd.set("ASM_SYS_PASSWORD", asmSegBean.getAsmPassword());
		rd.set("ASM_SNMP_PASSWORD", asmSegBean.getAsmPassword());
		rd.set("DISK_STAMP_LIST",diskStampList.toString());
	}

	@Override
	protected void populatePageSegmentBeans(HttpServletRequest request,
			boolean isRefreshRequest) {
		PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
		// Without an ASM context nothing is attached, and only the base handler populates
		// segments.
		if(ctxt != null) {
			AsmStorageSegmentBean asmSegBean = this.getAsmStorageSegmentBean(request);
			// The bean is marked not read-only before it is attached, so the segment is editable
			// on this page.
			asmSegBean.setReadOnly(false);
			ctxt.setPageSegmentBean(asmSegBean);
		}

		super.populatePageSegmentBeans(request, isRefreshRequest);
	}

	protected PageSegmentContext[] instantiatePageSegmentContexts(String contextName, HttpServletRequest request, HttpServletResponse response) {
		// Exactly one context is created, with the same type name every lookup in this class uses.
		PageSegmentContext[] psCtxAll = new PageSegmentContext[1];
		PageSegmentContext psCtxasm = new PageSegmentContext(request, response, "PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
		psCtxAll[0] = psCtxasm;
		return psCtxAll;
	}
	
	public AsmStorageSegmentBean getAsmStorageSegmentBean(HttpServletRequest request){
		
		System.out.println("SihaAsmConfigPageController.getAsmStorageSegmentBean :  Method Entry");
		 SihaAsmConfigPageBean asmConfBean = (SihaAsmConfigPageBean)getPageDataBean(request, "siha_asm_conf_page_bean");
		 SihaBasePageBean baseBean = getSihaBaseBean(request);
		 RuntimeData rd = baseBean.getRuntimeData();
		  
		// A new page bean is put on both request and session so later requests reuse it and its
		// cached segment bean.
		if(asmConfBean==null){
			asmConfBean= new SihaAsmConfigPageBean();
			setToRequestAndSession(request,"siha_asm_conf_page_bean",asmConfBean);
		}
		
		AsmStorageSegmentBean asmSegBean = asmConfBean.getAsmSegBean();
		// The lookup order is the page bean's cache, then the segment context, and only then a
		// freshly built bean.
		if(asmSegBean==null){
			PageSegmentContext psc=null;
			psc = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
			asmSegBean = (AsmStorageSegmentBean)psc.getPageSegmentBean();
			if (asmSegBean == null)
			{
				String hostnames = (String)rd.get("PUB_NODELIST_ALIAS_VALUE");
				LOGGER.debug("hostnames are:"+hostnames);
				// The node list is comma separated; for example "h1,h2" gives the host list [h1,
				// h2].
				StringTokenizer token = new StringTokenizer(hostnames, ",");
				ArrayList<String> hostList = new ArrayList<String>();
				while(token.hasMoreTokens()){
					hostList.add(token.nextToken());
				}
				String Username = (String)rd.get("INSTALL_USERS");
				String Password = (String)rd.get("USER_PASSWORDS");
				LOGGER.debug("usernames:"+Username);
				// Only the first user and password are kept: "u1,u2" and "p1,p2" become "u1" and
				// "p1".
				int index = Username.indexOf(',');
				if(index != -1){
					Username = Username.substring(0,index);
					Password = Password.substring(0,Password.indexOf(','));
				}
				Boolean bol = (Boolean)rd.get("NOT_WINDOWS"); 
				boolean isWin = (bol==null)?false:bol.booleanValue();
				// The flag is inverted, so a missing NOT_WINDOWS value ends up as isWin true and
				// is treated as Windows.
				isWin= !isWin;
				asmSegBean = new AsmStorageSegmentBean(request,hostList,Username,Password,baseBean.getProcedureGUID(),isWin);
				// Only a newly built bean is cached in the page bean; one found on the segment
				// context is returned without caching.
				asmConfBean.setAsmSegBean(asmSegBean);
	    		//code to set return URL
				asmSegBean.setReturnUrl("siha/sihaAsmConf");
				asmSegBean.setSIHA(true);
			}
			System.out.println("SihaAsmConfigPageController.getAsmStorageSegmentBean :  Method Exit");
		}
		
		return asmSegBean;
	}



}
