package oracle.sysman.emgc.provision.ui.controller.assignment;

import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;

/**
 * History page Handler for provisioning Assignment. We currently do not do
 * anything here. This is just a placeholder. History actually gets prepared in
 * AssignmentsController.java handleEvent(). We may not be doing anything here.
 */
public class AssignmentHistController extends AbstractProvisioningPageHandler {
}
