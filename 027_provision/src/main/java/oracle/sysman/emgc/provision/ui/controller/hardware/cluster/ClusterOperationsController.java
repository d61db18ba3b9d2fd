package oracle.sysman.emgc.provision.ui.controller.hardware.cluster;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.hardware.cluster.ClusterOperationContext;

/**
 * PageController for the Cluster Operations page. It extends
 * AbstractProvisioningPageHandler.
 * 
 * This class is simple now, but it is the controller to be used for any
 * handling that occurs on the Cluster Operations page.
 */
public class ClusterOperationsController extends AbstractProvisioningPageHandler {

	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {

		// Validate the input
		Map queryParams = pageInfo.getQueryParams();
		// Without query parameters no event was submitted, so the base handler is skipped as well.
		if (null == queryParams) {
			return null;
		}
		
		PageForward nextPage = null;

		// Get the page context
		ClusterOperationContext page = (ClusterOperationContext) AbstractPageContext.getPageContext(pageInfo);
		
		// Apply the row selection from the submitted form.
		page.getClusterNodesTable().setSelectionFromFormSubmission(pageInfo);
		
		// Process the event with the base handler
		nextPage = super.handleEvent(pageInfo);

		// If a next page is returned, return and finish processing.
		if (nextPage != null) {

			// Both paths return the base handler's result, which may be null.
			return nextPage;
		}
		return nextPage;
	}
}
