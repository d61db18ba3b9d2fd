/*
 * Registers four page controllers under "siha/..." page names. init fetches the PageHandlerManager
 * for the given servlet context and binds each name to a newly built controller, writing a debug
 * log line after each binding.
 */
package oracle.sysman.pp.siha.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.pp.siha.ui.ctlrs.SihaAsmConfigPageController;
import oracle.sysman.pp.siha.ui.ctlrs.SihaPropertyController;
import oracle.sysman.pp.siha.ui.ctlrs.SihaReviewPageController;
import oracle.sysman.pp.siha.ui.ctlrs.SihaSrcTgtSelController;

import org.apache.log4j.Category;

public class SIHAProvisioningIntegration extends Integration {

	/**
	 * Log4j category for this class; the registration messages from init are written at debug
	 * level, so they appear only when debug output is on for this category.
	 */
	public static final Category LOGGER = Category.getInstance (SIHAProvisioningIntegration.class);

	public SIHAProvisioningIntegration() {
		super();
	}

  public void init( ServletContext context )
  {
    PageHandlerManager phm = PageHandlerManager.getInstance( context );

    phm.setPageHandler("siha/sihaSrcTgtSel", new SihaSrcTgtSelController());
    LOGGER.debug("Integrated Source Selection selection page");  

    phm.setPageHandler( "siha/sihaAsmConf", new SihaAsmConfigPageController());
    LOGGER.debug("Integrated ASM config selection page");    

    phm.setPageHandler( "siha/sihaProperties", new SihaPropertyController());
    LOGGER.debug("Integrated Property page");

    phm.setPageHandler("siha/sihaReview", new SihaReviewPageController());
  	LOGGER.debug("Integrated Review page");    

  }
}
