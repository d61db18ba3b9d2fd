/*
 * Controller for a cluster page that adds no handling of its own. Every event is passed straight
 * to the base provisioning handler, and its forward is returned unchanged.
 */
package oracle.sysman.emgc.provision.ui.controller.hardware.cluster;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;

public class ClusterController extends AbstractProvisioningPageHandler {
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {

		// Perform base processing.
		return super.handleEvent(pageInfo);
	}
}
