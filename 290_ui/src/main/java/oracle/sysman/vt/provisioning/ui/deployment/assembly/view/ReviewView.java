/*
 * Runs the review step of an assembly deployment and submits the request held in page flow scope.
 * submit first disables nodes that are already deployed, then passes the request to RequestManager
 * and reserves IPs. On success it routes to the job confirmation dialog; on failure it shows an
 * error and returns null. viewNodeDetailsPopupLaunch stores the clicked tree row in the review
 * page model and asks the client to open the node viewer.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.view;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.nav.RichCommandLink;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.CreateVmSourceSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.ReviewPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.model.TreeModel;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

public class ReviewView
{
  private static final Logger _logger = Logger.getLogger(ReviewView.class);
  /**
   * Fetched once in the constructor from page flow scope; viewNodeDetailsPopupLaunch writes the
   * clicked node and display mode into it.
   */
  ReviewPageModel             reviewPageModel;
  
  public ReviewView()
  {
    reviewPageModel = (ReviewPageModel) DeploymentUtil.getPageModelFromPageFlowScope("vt_provisioning_reviewPageModelBean");
  }
  
  /**
   * Returns a navigation outcome: "dialog:goto_vt-job-confirm" after a successful submission, or
   * null to stay on the page with an error message shown.
   */
  public String submit()
  {
    AssemblyDeploymentRequest assemblyDeploymentRequest = null;
    Object req = DeploymentUtil.getPageModelFromPageFlowScope("assemblyDeploymentRequest");
    assemblyDeploymentRequest = (AssemblyDeploymentRequest) req;
    try {
      RequestSummary reqSummary = null;

      // The virtualization context is set from the current EM connection and locale before any
      // manager is used.
      VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", EMExecutionContext.getExecutionContext().getLocale());
      RequestManager requestManager = RequestManager.getInstance();
      
      //Filter out any selected nodes that are already deployed.
      fiterOutDeployedNodes(assemblyDeploymentRequest);
      // The filtering call above must come first, because processRequest sends whichever nodes are
      // still enabled in the request.
      reqSummary = requestManager.processRequest(assemblyDeploymentRequest);

      if (reqSummary == null) {
        _logger.severe("Submission of job for request returned null as request summary.");
      }
      
      // IPs are reserved only when processRequest returns without throwing, including when it
      // returns a null summary.
      DeploymentUtil.reserveIPInRequest(assemblyDeploymentRequest);
      
      // redirect to job confirmation page.
      InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
      // If processRequest returned null, the severe log above records it and the confirmation
      // is shown without a job page link.
      VtJobConfirmationData jobData = new VtJobConfirmationData(DeploymentUtil.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "DEPLOY_ASSEMBLY_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null, AdfUtil.getClientLocale()), "", ipmBean.getParams(), reqSummary != null ? VtCentralUiUtil.getJobPageUrlByJobName(reqSummary.getStartJobName(), false) : "");
      // The confirmation dialog reads this object from the inter-page params under the
      // "jobConfirmDataInput" key.
      ipmBean.getParams().put("jobConfirmDataInput", jobData);

      return "dialog:goto_vt-job-confirm";
    } catch (RequestMgmtException e) {
      // catch possible error codes and raise right messages here.
      if (e.getErrorCode() == 1211)
      {
        // Each error code maps to one message key: 1211 to NAME_RESERVATION_FAILURE, 1237 to
        // VALIDATE_STORAGE_CONFIG_ERR, 8007 to JOB_START_BEYOND_TARGET_END_TIME, and any other
        // code to UNEXPECTED_ERROR.
        DeploymentUtil.showErrorMessage(null, "NAME_RESERVATION_FAILURE", "NAME_RESERVATION_FAILURE");
      }
      else if (e.getErrorCode() == 1237)
      {
        DeploymentUtil.showErrorMessage(null, "VALIDATE_STORAGE_CONFIG_ERR", "VALIDATE_STORAGE_CONFIG_ERR");
      }
      else if (e.getErrorCode() == 8007)
        {
          DeploymentUtil.showErrorMessage(null, "JOB_START_BEYOND_TARGET_END_TIME", "JOB_START_BEYOND_TARGET_END_TIME");
        }
      else
      {
        DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      }

      _logger.severe(e.getMessage(), e);
      // IP reservations recorded in the request are released after a request-management failure.
      DeploymentUtil.freeIPInRequest(assemblyDeploymentRequest);
      return null;
    } catch (Exception e) {

      // Any other exception, including one thrown by fiterOutDeployedNodes, is logged and shown as
      // the generic UNEXPECTED_ERROR message.
      _logger.severe(e.getMessage(), e);
      DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      return null;
    }
  }
  

  public void viewNodeDetailsPopupLaunch(ActionEvent event)
  {
    UIComponent comp = event.getComponent();
    // Acts only for events raised by a RichCommandLink; the clicked node is taken as the tree
    // model's current row data.
    if (comp != null && comp instanceof RichCommandLink) {
        TreeModel treemodel = this.reviewPageModel.getTreeModel();
        AbstractAssemblyTreeNode temp= (AbstractAssemblyTreeNode) treemodel.getRowData();
        reviewPageModel.setTreeNodeClicked(temp);
        // isIsAssembly on the clicked node decides whether the viewer shows assembly details or
        // node details.
        reviewPageModel.setDisplayModeIsAssembly(temp.isIsAssembly());
        FacesContext context = FacesContext.getCurrentInstance();
          ExtendedRenderKitService erks = Service.getService(
                  context.getRenderKit(), ExtendedRenderKitService.class);
          // The queued script runs launchClickedNodeViewer on the client after the response is
          // rendered.
          erks.addScript(context, "launchClickedNodeViewer();");
    }
  }
 
  /**
   * Reads the node list from the source-selection page model in page flow scope. Without that
   * model or its list, the request is left unchanged. Otherwise the list from getClonedNodeDepInfo
   * is stored in the request's init metadata and pushed back with updateRequest.
   */
  void fiterOutDeployedNodes(AssemblyDeploymentRequest assemblyDepRequest) throws Exception{
    VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", EMExecutionContext.getExecutionContext().getLocale());
    AssemblyDeploymentManager assemblyDepManager = AssemblyDeploymentManager.getInstance();
    // This metadata is taken from the request itself, edited below, and then handed back to
    // updateRequest together with the same request.
    AssemblyRequestInitMetadata updatedMetaData =     assemblyDepRequest.getRequestConfigData().getInitMetadata();
    CreateVmSourceSelectionPageModel sourceSelPageModel = (CreateVmSourceSelectionPageModel)EMObjectUtil.getEMObject("pageFlowScope.createVmSourceSelPageModelBean");
    List<BackendNodeDeploymentInfo> nodeInfoList = null;
    if(sourceSelPageModel != null) {
      nodeInfoList = sourceSelPageModel.getNodeDepInfoList();
    if(nodeInfoList== null) return; // no node info, so nothing to update.
    List<BackendNodeDeploymentInfo> clonedNodesList = assemblyDepManager.getClonedNodeDepInfo(nodeInfoList);
      for(BackendNodeDeploymentInfo node : clonedNodesList){
        // For example, if node A is deployed and node B is not, A gets enabled set to false while
        // B keeps whatever enabled flag it already had.
        if(node.isDeployed()){
          node.setEnabledForDeployment(false);
        }
      }
      updatedMetaData.setNodeDeploymentInfo(clonedNodesList);
      assemblyDepManager.updateRequest(assemblyDepRequest, updatedMetaData);
    }
  }

}
