/*
 * Wires the provisioning wizard pages to their controllers when the integration is started with a
 * ServletContext. init takes the page-handler registry for that context and maps each page path to
 * a new controller instance. It then attaches the credentials UI segment to the credentials
 * selection page.
 */
package oracle.sysman.pp.coherenceprov.ui.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.pp.coherenceprov.ui.controller.AddNodeController;
import oracle.sysman.pp.coherenceprov.ui.controller.CredentialSelectionController;
import oracle.sysman.pp.coherenceprov.ui.controller.DeploymentController;
import oracle.sysman.pp.coherenceprov.ui.controller.ReviewController;
import oracle.sysman.pp.coherenceprov.ui.controller.ScheduleController;
import oracle.sysman.pp.coherenceprov.ui.controller.SelectComponentController;
import oracle.sysman.pp.coherenceprov.ui.controller.SourceSelectionController;
import oracle.sysman.pp.coherenceprov.ui.controller.TargetSelectionController;

/**
 * All controllers instances are registered to PageHandlerManager in the init() of the class.
 */
public class CoherenceProvisioningIntegration extends Integration
{

    /**
     * init( ) method in Integration class is overridden.
     * Registers the page handlers of all controllers and the credentials page segment.
     * @param context  Gets the ServletContext
     *
     */
    @Override
    public void init(ServletContext context)
    {
       // The manager is looked up from the given context, so every registration below belongs to
       // that servlet context.
       PageHandlerManager pageHandlerMgr = PageHandlerManager.getInstance(context);
       // Each key is a page path under coherenceprov/. Its controller is created once here and
       // serves every request for that page.
       pageHandlerMgr.setPageHandler("coherenceprov/coherenceprovDeployment", new DeploymentController());
       pageHandlerMgr.setPageHandler("coherenceprov/coherenceProvSourceSel", new SourceSelectionController());
       pageHandlerMgr.setPageHandler("coherenceprov/coherenceSelectSWLibComp", new SelectComponentController());
       pageHandlerMgr.setPageHandler("coherenceprov/coherenceProvTargetSel", new TargetSelectionController());
       pageHandlerMgr.setPageHandler("coherenceprov/coherenceProvCredsSel", new CredentialSelectionController());
       pageHandlerMgr.setPageHandler("coherenceprov/coherenceProvAddNode", new AddNodeController());
       pageHandlerMgr.setPageHandler("coherenceprov/coherenceProvSchedule", new ScheduleController());
       pageHandlerMgr.setPageHandler("coherenceprov/coherenceProvReview", new ReviewController());

       // Uses the same page path as the credentials controller registration above. The segment is
       // therefore added to that page under the instance name coherenceHostCredsInstance1.
       pageHandlerMgr.addPageSegment("coherenceprov/coherenceProvCredsSel", "CREDENTIALS_SDK_UI_SEGMENT", "coherenceHostCredsInstance1");
    }
}
