/*
 * Entry handler that, on any event, clears the session, stores the runtime data bean in the
 * session under "CoherenceProvRuntimeBeanSession" and redirects to the train's first page. If any
 * step throws, it logs the error and redirects to the discovery page instead.
 */
package oracle.sysman.pp.coherenceprov.ui.controller;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvRuntimeDataBean;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvTrainBean;

import org.apache.log4j.Category;

public class DeploymentController extends CoherenceProvBasePageHandler
{
	private static final Category LOGGER = Category.getInstance (DeploymentController.class);


	/**
	 * Left empty, so no help topic is set for this page.
	 */
	@Override
	protected void  initializeHelpTopicLink(HttpServletRequest request)
	{
	}


	@Override
	protected PageForward handleEvent (PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = null;

		CoherenceProvTrainBean trainBean = null;

		request = pageInfo.getServletRequest();



		final String DISCOVERY_PAGE = "paf/provisioningAdvisor";

		try
		{
			// The session is cleared before the runtime bean is fetched and stored.
			cleanSession(pageInfo);

			CoherenceProvRuntimeDataBean bean = getRuntimeDataBean (pageInfo);
			HttpSession session = request.getSession();
			session.setAttribute("CoherenceProvRuntimeBeanSession", bean);

			trainBean = getTrainBean(pageInfo);

			return ProvCommonUtil.redirectPage(request, trainBean.getFirstPage());

		}
		catch (Exception e)
		{
			LOGGER.error ("Error initializing the Coherence Provisioning DP", e);
			return ProvCommonUtil.redirectPage(request, DISCOVERY_PAGE);
		}
	}

    /**
     * Always passes, because this page has no input to check.
     */
    @Override
    protected boolean validateData( PageInfo pageInfo )
    {
       return true;
    }

}
