package oracle.sysman.fa.processcontrol.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.app.ApplicationManager;
import oracle.sysman.emSDK.intg.Integration;

/**
 * Servlet-context integration that tells the application manager which EM objects each process
 * control page needs.
 */
public class ProcessControlIntegration extends Integration
{
  /**
   * Registers with the application manager the EM objects (beans and views) needed by each
   * process control view id, so that they can be retrieved lazily.
   */
  public void init(ServletContext context)
  {

    /*
     * Provide list of EM (and non-EM) objects needed by each view id. ONLY for access in EL expressions outside the page's context defined
     * in the JSF and for menu commands
     */
    ApplicationManager appMan = ApplicationManager.getInstance();

    // Each name is an EL-resolvable object. The viewScope. prefix marks view-scoped beans, and
    // names without a prefix are views. The same model bean name is listed for the options and
    // credentials pages.
    appMan.registerEMObjectNamesForView("/fa-processcontrol-fusionInstancePCSOptions",
                                        new String[] {
                                                      "viewScope.fa_processcontrol_model_FusionInstanceProcessControlModel",
                                                      "viewScope.fa_processcontrol_pagemodel_FusionInstancePCSOptionsPageModel",
                                                      "fa_processcontrol_view_FusionInstancePCSOptionsView"});

    appMan.registerEMObjectNamesForView("/fa-processcontrol-fusionInstancePCSCredentialsAndSchedule",
                                        new String[] {
                                                      "viewScope.fa_processcontrol_model_FusionInstanceProcessControlModel",
                                                      "viewScope.fa_processcontrol_pagemodel_FusionInstancePCSCredentialsAndSchedulePageModel",
                                                      "fa_processcontrol_view_FusionInstancePCSCredentialsAndScheduleView"});

    // The job status page lists no process control model, only its own page model and view.
    appMan.registerEMObjectNamesForView("/fa-processcontrol-fusionInstancePCSJobStatus", 
                                        new String[] { 
                                                       "viewScope.fa_processcontrol_pagemodel_FusionInstancePCSJobStatusPageModel",
                                                       "fa_processcontrol_view_FusionInstancePCSJobStatusView"});
  }
}
