package oracle.sysman.pp.racprov.ui.ctlrs;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ctlrs.Steps;
import oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans.ProvCommonLibStepSegBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Train-wizard step for library steps. It shows the step only when the segment bean marks it
 * applicable.
 */
public class LibStepCtlr extends RacProvisioningTrainWizCtlr {

	protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
			ServletException {
		return super.handleEvent(pageInfo);
	}

	protected PageForward doNext(PageInfo pageInfo) throws IOException,
			ServletException {
		// This call also stores the segment bean in the steps data as LIB_STEP_SEG_BEAN before
		// moving on.
		ProvCommonLibStepSegBean retBean = getLibStepSegBean(pageInfo);
		return super.doNext(pageInfo);
	}

	protected PageForward doPrev(PageInfo pageInfo) throws IOException,
			ServletException {
		return super.doPrev(pageInfo);
	}

	/**
	 * When the step does not apply, the wizard moves straight on, or moves back when arriving from
	 * the summary, so that it does not bounce forward again. The fromSummary flag is cleared so
	 * that this happens once.
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
		PageForward pf = super.prepareData(pageInfo);
		
		ProvCommonLibStepSegBean retBean = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        PageSegmentContext psCtx = null;
        Steps steps = getSteps(pageInfo);
        psCtx = getPageSegmentContext(request, "PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);
        retBean = (ProvCommonLibStepSegBean) psCtx.getPageSegmentBean();
        HttpSession session = request.getSession();
        // A null flag throws here, so the bean must supply "true" or "false". The comparison
        // ignores case.
        String applicable = retBean.getLibStepsApplicable();
        // skip the library step when it does not apply, moving back when coming from the summary
        if(applicable.equalsIgnoreCase("false"))
        { 
        	steps.setData("showLibStep", Boolean.FALSE);
        	Boolean fromSummary = (Boolean)session.getAttribute("fromSummary");
        	if(fromSummary!=null && fromSummary)
			{
        	session.setAttribute("fromSummary", Boolean.FALSE);   
    		PageForward pageForward = doPrev(pageInfo);
    		return pageForward;
    		}
        	else
        	{
        	return doNext(pageInfo);
        	}
        }
        else
        {
        	steps.setData("showLibStep", Boolean.TRUE);	
        }
		return pf;
	}	
	
	protected void initializeHelpTopicLink(HttpServletRequest request) {
		setHelpTopic(request, "paf_cs_rac_library_step_param");
	}
	
	private ProvCommonLibStepSegBean getLibStepSegBean(PageInfo pageInfo) {

		ProvCommonLibStepSegBean retBean = null;

		HttpServletRequest request = pageInfo.getServletRequest();

		PageSegmentContext psCtx = null;
		Steps steps = getSteps(pageInfo);
		psCtx = getPageSegmentContext(request,
				"PAGE_SEGMENT_TYPE_PROV_LIB_STEP", null);

		retBean = (ProvCommonLibStepSegBean) psCtx.getPageSegmentBean();
		steps.setData("LIB_STEP_SEG_BEAN", retBean);
		return retBean;
	}
}
