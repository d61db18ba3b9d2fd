package oracle.sysman.emgc.provision.ui.controller.component;

import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;

/**
 * PageHandler class for subfolder pages; uses the default event handling.
 */
public class SubfolderController extends AbstractProvisioningPageHandler
{

}
