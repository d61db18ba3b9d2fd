/*
 * Builds the review page of a SIHA provisioning flow from beans collected on earlier steps,
 * publishing display-ready values as request attributes. The display, header and help hooks set
 * the schedule summary, a title prefixed with the translated procedure name, and the help topic.
 * prepareData turns source and target selection outputs into localized labels, OS group names,
 * listener port and additional parameters, using a "no value specified" string for empty values.
 * handleEvent stores the prerequisites-only flag in the runtime data and captures a submitted
 * instance name before delegating. A single ASM storage segment is declared and then filled,
 * read-only, from the ASM configuration bean.
 */
package oracle.sysman.pp.siha.ui.ctlrs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.emInternalSDK.core.provcommon.util.PAUtil;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.common.ui.asmstorage.beans.AsmStorageSegmentBean;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.sourceselection.rb.SourceSelectionRB;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;
import oracle.sysman.pp.common.ui.targetselection.rb.TargetSelectionRBMsg;
import oracle.sysman.pp.siha.ui.beans.SihaAsmConfigPageBean;
import oracle.sysman.pp.siha.ui.beans.SihaBasePageBean;
import oracle.sysman.pp.siha.ui.beans.SihaPropertyBean;
import oracle.sysman.pp.siha.ui.beans.SihaSrcTgtSelBean;
import oracle.sysman.pp.siha.ui.rb.SihaProvisioningRB;
import oracle.sysman.pp.siha.util.SihaUtil;

public class SihaReviewPageController extends SihaBasePageHandler{

	protected PageForward intializePage(HttpServletRequest request, ServletContext ctx) {
		return null;

	}

	/**
	 * Fills the step map and the schedule summary. It reads the source/target selection bean and
	 * its schedule segment bean with no null checks, so both must already exist in the page data.
	 */
	protected void initializeDisplay(HttpServletRequest request) 
    {
        SihaBasePageBean baseBean = getSihaBaseBean(request);
        SihaSrcTgtSelBean srcTgtSelBean= (SihaSrcTgtSelBean) getPageDataBean(request,"siha_src_tgt_sel_page_bean");
        Map stepMap = getStepMap();
        // getStepMap may return null, and a fresh map lets the two puts below succeed. A non-null
        // map is modified in place.
        if(stepMap==null)
        {
        	stepMap = new HashMap();
        }
        stepMap.put("siha_base_page_bean", baseBean);
        stepMap.put("siha_src_tgt_sel_page_bean", srcTgtSelBean);
        request.setAttribute("stepMap", stepMap);
        
        ProvCommonScheduleSegBean schbean = srcTgtSelBean.getSchSegBean();
        String durationType = schbean.getDurationType();
        // "startDate" is set only when start-now is chosen. For a scheduled start this method sets
        // nothing for it.
        if(schbean.getIsStartNowSelected())
        {
        	request.setAttribute("startDate", SihaUtil.getScheduleResourceString(request,"IMMEDIATELY"));
        }
        
        // For hours 2 and minutes 30, the pieces are joined with single spaces: END_AFTER text, 2,
        // HOURS text, 30, MINUTES text. Any other duration type, including null, gives the
        // INDEFINITE text.
        if("interval_duration".equals(durationType))
        {
        	String gracePeriodVal = SihaUtil.getScheduleResourceString(request,"END_AFTER");
        	gracePeriodVal += " " + schbean.getDurationIntervalHours() ;
        	gracePeriodVal += " " + SihaUtil.getScheduleResourceString(request,"HOURS") ;
        	gracePeriodVal += " " + schbean.getDurationIntervalMinutes() ;
        	gracePeriodVal += " " + SihaUtil.getScheduleResourceString(request,"MINUTES") ;
        	request.setAttribute("gracePeriodVal", gracePeriodVal);
        }
        else
        {
        	request.setAttribute("gracePeriodVal", SihaUtil.getScheduleResourceString(request,"INDEFINITE"));
        }
        
        SihaPropertyBean proPageBean = (SihaPropertyBean)getPageDataBean(request,"siha_prop_page_bean");
		request.setAttribute("siha_prop_page_bean" ,proPageBean);

    }
	
    /**
     * With a base bean present, the header becomes "<translated procedure name>: <review header>".
     * Without one, only the review header is used.
     */
    protected void initializeHeader(HttpServletRequest request) 
    {
       String header= ProvCommonUtil.getResourceString(request, SihaProvisioningRB.class, "SIHA_REVIEW_PAGE_HDR");      
       SihaBasePageBean bean =getSihaBaseBean(request);
       if (bean != null) 
       {
           String name = SihaUtil.translate(request, SihaProvisioningRB.class
				.getName(), bean.getProcedure().getName());
           header= name + ": " + header;
       }
       request.setAttribute("header", header);   
       request.setAttribute("infoMsg", SihaUtil.getSihaResourceString(request, "SIHA_REVIEW_PAGE_INTR_TXT"));
    }

    protected void initializeHelpTopicLink(HttpServletRequest request) 
    {
        setHelpTopic(request, "paf_cs_sidb_gi_cnt");      
    }

	protected boolean saveUserInputs(PageInfo pageinfo) 
	{
		return false;
	}

	/**
	 * Records the prerequisites-only choice and an optional instance name on the shared base
	 * bean's runtime data before the superclass handles the event.
	 */
	protected PageForward handleEvent(PageInfo pageinfo) throws IOException,
			ServletException 
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		SihaBasePageBean bean = getSihaBaseBean(request);
        RuntimeData rd = bean.getRuntimeData();
		String event = request.getParameter("event");
		// Any event other than runPrereqsOnly, including a missing event parameter, stores the
		// string "true". The flag is kept as text, not as a boolean.
		if("runPrereqsOnly".equals(event))
		{
			rd.set("RUN_PREREQ_ONLY_DISABLED","false");
		}
		else
		{
			rd.set("RUN_PREREQ_ONLY_DISABLED","true");
		}
        request.setAttribute("runPrereqsOnlyRendered", Boolean.TRUE);
		
		final String procInstName  = request.getParameter("procInstName");
		// This checks whether the key is present rather than whether the value is null. A
		// submitted empty value still overwrites the instance name, while an absent parameter
		// leaves it unchanged.
		if(request.getParameterMap().containsKey("procInstName"))
        {
        	bean.setInstanceName(procInstName);
        }
        
		return super.handleEvent(pageinfo);
	}

	protected PageForward prepareData(PageInfo pageinfo)throws ServletException, IOException 
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		SihaSrcTgtSelBean srcTgtSelBean = (SihaSrcTgtSelBean)getPageDataBean(request,"siha_src_tgt_sel_page_bean");
		SrcSelParam srcSelParam = srcTgtSelBean.getSrcSelParamBean();
		TargetSelParam tgtSelParam = srcTgtSelBean.getTgtSelParamBean();
		SrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();
		TargetSelOutput tgtSelOutput = tgtSelParam.getTargetSelOutput();
		// The target output may be null. Its path and credential choices are themselves resource
		// keys that are looked up in the target-selection bundle.
		if(tgtSelOutput!=null)
		{			
			request.setAttribute("pathselval", PAUtil.getResourceString(request, TargetSelectionRBMsg.class, tgtSelOutput.getPathSelVal()));	
			request.setAttribute("credselval", PAUtil.getResourceString(request, TargetSelectionRBMsg.class, tgtSelOutput.getCredSelVal()));
		}
	
        // Each known source choice maps to a localized label. An unrecognised or null choice
        // leaves "sourceSelected" unset.
        final String srcSelected = srcSelOutput.getSourceSelected();
		if("srcSelSftLibSel".equals(srcSelected))
		{
			request.setAttribute("sourceSelected", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_SEL_SFT_LIB_OPT"));
		}
		else if("srcInstHomeSel".equals(srcSelected))
		{
			request.setAttribute("sourceSelected", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_SEL_INST_HOME_OPT"));
		}
		else if("srcStageLocSel".equals(srcSelected))
		{
			request.setAttribute("sourceSelected", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_SEL_STAGE_LOC_OPT"));
			String binaryType = srcSelOutput.getStageLocationDetails().getBinaryType();
			// Only shiphome and goldimage get a label. Any other binary type leaves
			// "stageLocBinaryType" unset.
			if("shiphome".equals(binaryType))
				request.setAttribute("stageLocBinaryType", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_STAGE_LOC_SHIPHOME_OPT"));
			else if("goldimage".equals(binaryType))
				request.setAttribute("stageLocBinaryType", PAUtil.getResourceString(request, SourceSelectionRB.class, "SRC_STAGE_LOC_GOLDIMAGE_OPT"));
		}
			
		// A missing target selection output skips these attributes.
		if(tgtSelOutput!=null)
		{
			request.setAttribute("customHostNameSelected", tgtSelOutput.getTargetSelDetails().getCustomHostNameSelected());
			request.setAttribute("customHomeNameSelected", tgtSelOutput.getTargetSelDetails().getCustomHomeNameSelected());
			request.setAttribute("agentCredSelected", tgtSelOutput.getTargetSelDetails().getAgentCredSelected());
		}
		
		// The raw input and output parameter objects are published as they are, and the target
		// output may be null.
		request.setAttribute("tgt_sel_output_param", tgtSelOutput);
		request.setAttribute("tgt_sel_input_param", tgtSelParam.getTargetSelInput());
		request.setAttribute("src_sel_input_param", srcSelParam.getSrcSelInputParam());
		request.setAttribute("src_sel_output_param", srcSelParam.getSrcSelOutputParam());
		
		setOSGroupsAndListener(pageinfo);
		
		// The string "true" or "false" is taken from the train bean's library-step setting.
		if(getTrainBean(pageinfo).isShowLibStepPage())
		{
			request.setAttribute("renderPropPage", "true");
		}
		else
		{
			request.setAttribute("renderPropPage", "false");
		}
		
		// A null target output is treated like empty additional parameters, so both show
		// NO_VALUE_SPECIFIED.
		String additionalParameters = tgtSelOutput != null ? tgtSelOutput.getTargetSelAdvParamDetails().getAdditionalParameters() : null;
		
		if(ProvCommonUtil.isNullOrEmpty(additionalParameters))
		{
			request.setAttribute("additionalParameters", SihaUtil.translate(request, SihaProvisioningRB.class
				.getName(), "NO_VALUE_SPECIFIED"));
		}
		else
		{
			request.setAttribute("additionalParameters", additionalParameters);
		}
		
		return super.prepareData(pageinfo);
	}

	/**
	 * Each OS group name is published only when it is non-empty, so the page sees no attribute for
	 * an empty group. The listener port is always set, with a translated fallback.
	 */
	private void setOSGroupsAndListener(PageInfo  pageinfo) 
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		SihaSrcTgtSelBean srcTgtSelBean = (SihaSrcTgtSelBean)getPageDataBean(request,"siha_src_tgt_sel_page_bean");
		
		if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsdbaGroupName()))
		{
			request.setAttribute("osdbaGroup",srcTgtSelBean.getOsdbaGroupName());
		}
		
		if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsoperGroupName()))
		{
			request.setAttribute("osoperGroup",srcTgtSelBean.getOsoperGroupName());
		}
		
		if(!ProvCommonUtil.isNullOrEmpty(srcTgtSelBean.getOsasmGroupName()))
		{
			request.setAttribute("osasmGroup",srcTgtSelBean.getOsasmGroupName());
		}
		
		// Empty or null port values become the translated NO_VALUE_SPECIFIED text, not an empty
		// string.
		final String listenerPort = srcTgtSelBean.getListenerPort();
		if(ProvCommonUtil.isNullOrEmpty(listenerPort))
		{
			request.setAttribute("listenerPort",  SihaUtil.translate(request, SihaProvisioningRB.class
					.getName(), "NO_VALUE_SPECIFIED"));
		}
		else
		{
			request.setAttribute("listenerPort", listenerPort);
		}
		
		
	}

	protected PageSegmentContext[] instantiatePageSegmentContexts(String s,
			HttpServletRequest httpservletrequest,
			HttpServletResponse httpservletresponse) 
	{
		// Exactly one segment context is declared. Its type string must match the lookup in
		// populatePageSegmentBeans, or that lookup would not find it.
		PageSegmentContext ctx[] = (new PageSegmentContext[1]);
		ctx[0] = new PageSegmentContext(httpservletrequest,httpservletresponse,"PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
		return ctx;
	}
	protected void populatePageSegmentBeans(HttpServletRequest request, boolean flag) 
	{    
		// Both beans are read from the page data without null checks, so the ASM configuration and
		// selection steps must have stored them.
		SihaAsmConfigPageBean asmConfBean = (SihaAsmConfigPageBean)getPageDataBean(request,"siha_asm_conf_page_bean");
		SihaSrcTgtSelBean srcTgtSelBean = (SihaSrcTgtSelBean)getPageDataBean(request,"siha_src_tgt_sel_page_bean");
		// The boolean is turned into the text "true" or "false" for the page.
		request.setAttribute("renderASMConfPage", srcTgtSelBean.isStarterAsmSelected()+"");
		// The ASM storage segment is shown read-only on the review page
		PageSegmentContext ctxt = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_ASM_STORAGE", null);
		AsmStorageSegmentBean asmSegBean = asmConfBean.getAsmSegBean();
		asmSegBean.setReadOnly(true);
		ctxt.setPageSegmentBean(asmSegBean);
		// The superclass runs after the segment bean is attached, so it sees the read-only ASM
		// bean.
		super.populatePageSegmentBeans(request, flag);
	}

}
