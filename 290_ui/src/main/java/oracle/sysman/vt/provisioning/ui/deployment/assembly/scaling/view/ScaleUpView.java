package oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.view;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.pagemodel.GeneralConfigurationContainerPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.model.ScaleUpModel;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.view.GeneralConfigurationContainerView;
import oracle.sysman.vt.provisioning.ui.deployment.common.AbstractAssemblyTreeNode;
import oracle.sysman.vt.provisioning.ui.deployment.common.ApplianceModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean for the scale-up train. It keeps no model state of its own; every call re-resolves
 * the ScaleUpModel from page flow scope, so most getters also guard against a null model.
 */
public class ScaleUpView extends AbstractTrainViewBean {
  private static Logger   LOGGER                = oracle.sysman.emSDK.util.logging.Logger.getLogger(ScaleUpView.class);
  private RichTable       m_oVmsToStartTable;
  private RowKeySet       m_oVmsToStartTableRowKeys;

  public RichTable getVmsToStartTable() {
    return m_oVmsToStartTable;
  }

  public void setVmsToStartTable(RichTable table) {
    m_oVmsToStartTable = table;
  }

  public RowKeySet getVmsToStartTableRowKeys() {
    return m_oVmsToStartTableRowKeys;
  }

  public void setVmsToStartTableRowKeys(RowKeySet rks) {
    m_oVmsToStartTableRowKeys = rks;
  }

  public Object getResult() {
    return null;
  }

  public String getProcessName() {
    String rscStr = DeploymentUtil.getLocalizedString("SCALE_UP", null);

    return rscStr;
  }

  /**
   * Validate the request name.
   * 
   * @return true when valid, false when invalid.
   */
  boolean isRequestNameValid() {
    String requestname = getModelBean().getRequestName();

    if (!oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isMatchRequestNamePattern(requestname)) {
      DeploymentUtil.showErrorMessage(null, "REQUEST_NAME_INVALID_ERROR", "REQUEST_NAME_INVALID_ERROR");
      LOGGER.severe(DeploymentUtil.getLocalizedString("REQUEST_NAME_INVALID_ERROR", null, null));
      return false;
    } else if (oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isRequestNameTooLong(requestname)) {
      // 256 is used only as the display parameter in the error message. The actual length check
      // happens inside isRequestNameTooLong.
      int maxLength = 256;
      String[] param = { maxLength + "" };

      DeploymentUtil.showErrorMessage(null, "REQUEST_NAME_TOO_LONG_ERROR", param, "REQUEST_NAME_TOO_LONG_ERROR", param);
      LOGGER.severe(DeploymentUtil.getLocalizedString("REQUEST_NAME_TOO_LONG_ERROR", null, null));
      return false;
    } else {
      return true;
    }
  }

  /**
   * validation checks for the scale up page
   * 
   * @return boolean value which indicate if validation is passed or not
   */
  boolean validate() {
    boolean valid = true;
    // if request name is not valid, show error message and go back to current
    // page too
    if (!isRequestNameValid()) {
      valid = false;
    }

    return valid;
  }

  @Override
  public String doNext() {
    // Navigation runs only when request-name validation passes. A null return keeps the train on
    // the current page, and every failure branch below relies on that.
    if (validate()) {
      // get next page
      String nextPage = super.doNext();

      if (nextPage != null && getModelBean() != null) {
        // if nextPage is selectVM page, init data for this selectVM page here
        ScaleUpModel modelBean = getModelBean();
        // The checks depend on the page being entered. selectVM checks the node limit, properties
        // checks the VM selection and sets up configuration, and schedule saves instance data and
        // checks root passwords. Matching is by substring of the outcome.
        if (nextPage.contains("selectVM")) {
          if (getMinScaleupableNodes() == 0) {
            DeploymentUtil.showErrorMessage(null, "SCALE_UP_MAX_NUM_OF_NODES_LIMIT_REACHED_MSG", "SCALE_UP_MAX_NUM_OF_NODES_LIMIT_REACHED_MSG");
            StringBuilder str = new StringBuilder();
            str.append("Scale Up can't proceed as maximum number of node(s) limit specified during assembly deployment is already reached.");
            str.append("\nMinimum Number of Nodes: " + modelBean.getMinNodes());
            str.append("\nMaximum Number of Nodes: " + modelBean.getMaxNodes());
            str.append("\nCurrent VMs: " + modelBean.getCurrentVMs().size());
            str.append("\nStartable VMs: " + modelBean.getStartableVMs().size());
            str.append("\nMin Scalable Nodes: " + getMinScaleupableNodes());
            str.append("\nSMax Scalable Nodes: " + getMaxScaleupableNodes());
            LOGGER.severe(str.toString());
            return null; // stay on the current page
          }
          // need to init the "to-start" page for navigating in VM Deployment
          // Flow
          modelBean.setVMsToStartIfNeeded();
        } else if (nextPage.contains("properties")) {
          // need to init the "to-provision" page for navigating in VM
          // Deployment Flow
          if (!modelBean.validateSelectedVmsToStart()) {
            String msg = DeploymentUtil.getLocalizedString("SCALE_UP_VM_SELECTION_TOO_MANY_ERR_MSG", new String[] { Integer.toString(modelBean.getNumNodesToScaleUp()) },
                        EMExecutionContext.getExecutionContext().getLocale());
            addErrorMessage(msg, msg);
            return null;
          }
          // The provision list has to be set up before handleSwitchToInstanceView below, because
          // that call receives the appliance instances derived from it.
          modelBean.setVMsToProvisionIfNeeded();
          if (getModelBean().setValuesToGeneralConfigBean()) {
            // resolve GeneralConfigurationContainerView
            GeneralConfigurationContainerView gccView = (GeneralConfigurationContainerView) AdfUtil
                .resolveVariable("viewScope.generalConfigurationViewBean");
            // resolve GeneralConfigurationContainerPageModel
            GeneralConfigurationContainerPageModel genConfPageModel = (GeneralConfigurationContainerPageModel) DeploymentUtil
                .getPageModelFromPageFlowScope("generalConfigurationPageModelBean");
            if (gccView == null) {
              LOGGER.severe("Unable to obtain reference to View bean GeneralConfigurationContainerView");
              DeploymentUtil.showErrorMessage(null, "SCALE_UP_VIEW_BEAN_REF_INVALID_ERR", "SCALE_UP_VIEW_BEAN_REF_INVALID_ERR");
              return null;
            }
            if (genConfPageModel == null) {
              LOGGER.severe("Unable to obtain reference to Pagemodel bean GeneralConfigurationContainerPageModel");
              DeploymentUtil.showErrorMessage(null, "SCALE_UP_PAGEMODEL_BEAN_REF_INVALID_ERR", "SCALE_UP_PAGEMODEL_BEAN_REF_INVALID_ERR");
              return null;
            }

            gccView.handleSwitchToInstanceView(modelBean.getVmsToProvisionApplianceInstances());
            // auto scalable deployments render the configuration read-only
            if (modelBean.isAutoScalable()) {
              genConfPageModel.setRenderInReadOnlyMode(true);
            } else {
              genConfPageModel.setRenderInReadOnlyMode(false);
            }
            // The root-password flag is left unchanged when there is no parent request or no
            // config data, so an earlier value carries over.
            if (modelBean.getParentRequest() != null && modelBean.getParentRequest().getRequestConfigData() != null) {
              if (modelBean.getParentRequest().getRequestConfigData().isAgentPushOperationAllowed()) {
                // root password required when agent push is allowed
                genConfPageModel.setMandatoryRootPassword(true);
              } else {
                genConfPageModel.setMandatoryRootPassword(false);
              }
            }
          }
        } else if (nextPage.contains("schedule")) {
          // update Vm instance information from current page to the request
          GeneralConfigurationContainerView gccView = (GeneralConfigurationContainerView) AdfUtil
              .resolveVariable("viewScope.generalConfigurationViewBean");
          if (gccView != null) {
            // only the instance data is saved here; the to-be-provisioned
            // lists are populated below
            GeneralConfigurationContainerPageModel genConfPageModel = (GeneralConfigurationContainerPageModel) DeploymentUtil
                .getPageModelFromPageFlowScope("generalConfigurationPageModelBean");
            // Instance data is saved only when the node being configured is an ApplianceModel with
            // a backend object. In every other case the save is skipped without an error and
            // navigation goes on.
            if (genConfPageModel != null && genConfPageModel.getTreeNodeBeingConfigured() != null
                && genConfPageModel.getTreeNodeBeingConfigured() instanceof ApplianceModel && ((ApplianceModel) genConfPageModel.getTreeNodeBeingConfigured()).getBackendObject() != null) {
              // Tag length is checked before tag syntax, so an over-long tag string reports only
              // the length error.
              if (genConfPageModel.isEnable321Feature()) {
                if (oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isTagNameTooLong(genConfPageModel.getTreeNodeBeingConfigured().getTags())) {
                  LOGGER.severe(DeploymentUtil.getLocalizedString("VALIDATE_APP_TAGS_LENGTH_ERR", null, null));
                  DeploymentUtil.showErrorMessage(null, "VALIDATE_APP_TAGS_LENGTH_ERR", "VALIDATE_APP_TAGS_LENGTH_ERR");

                  return null;// stay on current page
                } else if (!oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.validateTagString(genConfPageModel.getTreeNodeBeingConfigured().getTags())) {
                  LOGGER.severe(DeploymentUtil.getLocalizedString("VALIDATE_APP_TAGS_ERR", null, null));
                  DeploymentUtil.showErrorMessage(null, "VALIDATE_APP_TAGS_ERR", "VALIDATE_APP_TAGS_ERR");

                  return null;// stay on current page
                }
              }
              // save updated instance data to the request
              try {
                gccView.saveInstancePageDataToRequest();
              } catch (Exception e) {
                LOGGER.severe("Unable to Save Instance Configuration Data to Request", e);
                DeploymentUtil.showErrorMessage(null, "SAVE_APP_TO_REQ_ERR", "SAVE_APP_TO_REQ_ERR");
                DeploymentUtil.showExceptionErrorMessage(null, e.getMessage());

                return null; // stay on current page
              }
            }
          }

          // populate some data from selected VM and to-provision VM list
          modelBean.populateVmsToBeProvisionedLists();

          // when agent push is allowed, every appliance instance needs a
          // root password
          if (modelBean.getParentRequest() != null && modelBean.getParentRequest().getRequestConfigData() != null
              && modelBean.getParentRequest().getRequestConfigData().isAgentPushOperationAllowed()) {
            boolean rootPasswordMissingWarning = false;
            String rootPasswordMissingHosts = "";
            // Collects the names of appliance instances whose root password is null or blank,
            // joined with ", ". Example: "vm1, vm3". Any one missing password blocks navigation.
            for (AbstractAssemblyTreeNode nd : modelBean.getVmsToProvisionApplianceInstances()) {
              if (nd instanceof ApplianceModel) {
                if (((ApplianceModel) nd).getRootPassword() == null || ((ApplianceModel) nd).getRootPassword().trim().length() == 0) {
                  if (rootPasswordMissingWarning == true) {
                    rootPasswordMissingHosts += ", " + nd.getName();
                  } else {
                    rootPasswordMissingWarning = true;
                    rootPasswordMissingHosts = nd.getName();
                  }
                }
              }
            }
            if (rootPasswordMissingWarning == true) {
              String msg = DeploymentUtil.getLocalizedString("SCALE_UP_ROOT_PASSWORD_NEEDED_IF_AGENT_PUSH_ENABLED", null, EMExecutionContext.getExecutionContext().getLocale());
              msg += " " + rootPasswordMissingHosts;

              addErrorMessage(msg, msg);
              return null; // stay on the current page
            }
          }
        }
      }
      return nextPage;
    } else {
      return null;// stay on current page
    }
  }

  public void processCancel(ActionEvent actionEvent) {

  }

  public void processSubmit(ActionEvent event) {
    submitRequest();
  }

  public String submitRequest() {
    try {
      RequestSummary rs = getModelBean().submitRequest();
      if (rs != null) {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

        // The message bean's own params map is passed into the confirmation data and then extended
        // below, so both point to the same map.
        VtJobConfirmationData jobData = new VtJobConfirmationData(DeploymentUtil.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                    "SCALE_UP_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null, AdfUtil.getClientLocale()), "navigateToLogicalActivity", ipmBean.getParams(), VtCentralUiUtil.getJobPageUrlByJobName(rs.getStartJobName(),
                    false));

        ipmBean.getParams().put("jobConfirmDataInput", jobData);
        ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
      }
      // The confirmation dialog outcome is returned even when submitRequest gives back a null
      // summary. In that case no confirmation data is placed in the message bean params.
      return "dialog:goto_vt-job-confirm";
    } catch (SQLException sqle) {
      LOGGER.severe("Unable to submit scale down request", sqle);
      DeploymentUtil.showErrorMessage(null, "SQL_ERROR", "SQL_ERROR");

      return null;
    } catch (RequestMgmtException rme) {
      LOGGER.severe("Unable to submit scale down request", rme);

      // error code 1211 stands for name reservation failure
      if (rme.getErrorCode() == 1211) {
        DeploymentUtil.showErrorMessage(null, "NAME_RESERVATION_FAILURE", "NAME_RESERVATION_FAILURE");
      } else if (rme.getErrorCode() == 8007) {
        DeploymentUtil.showErrorMessage(null, "JOB_START_BEYOND_TARGET_END_TIME", "JOB_START_BEYOND_TARGET_END_TIME");
      } else {
        DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
      }

      return null;
    }
  }

  public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
    try {
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    } catch (Exception ex) {
      LOGGER.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }

  public int getMaxScaleupableNodes() {
    int max = 0;
    ScaleUpModel modelBean = getModelBean();
    if (modelBean != null) {
      int maxNodes = modelBean.getMaxNodes();
      int curNodes = modelBean.getCurrentVMs().size();
      int startableNodes = modelBean.getStartableVMs().size(); // number of
                                                               // VMs that can
                                                               // be started
      max = maxNodes - curNodes + startableNodes;
      if (max < 0) {
        max = 0;
      }
    }

    return max;
  }

  public int getMinScaleupableNodes() {
    // This defaults to 1 and only drops to 0 when nothing can be started and the running count
    // has reached or passed the maximum. doNext relies on that 0 to block the selectVM page.
    int min = 1;
    ScaleUpModel modelBean = getModelBean();
    if (modelBean != null) {
      int maxNodes = modelBean.getMaxNodes();
      int curNodes = modelBean.getCurrentVMs().size();
      int startableNodes = modelBean.getStartableVMs().size();
      if (startableNodes == 0 && curNodes >= maxNodes) {
        min = 0;
      }
    }

    return min;
  }

  public int getNumStartableNodes() {
    int num = 0;
    if (getModelBean() != null) {
      num = getModelBean().getStartableVMs().size();
    }
    return num;
  }

  public boolean isStartableVMsExist() {
    if (getModelBean() != null) {
      // This is true only when some VMs are startable and the requested node count is below that
      // number, so the user still has to pick which ones to start.
      return getNumStartableNodes() > 0 && getModelBean().getNumNodesToScaleUp() < getNumStartableNodes();
    }

    return false;
  }

  public boolean isNoStartableVMs() {
    return getNumStartableNodes() == 0;
  }

  public boolean isAllStartableVMsSelected() {
    if (getModelBean() != null) {
      // This is the opposite case: the requested count covers every startable VM, so no choice
      // remains and getVmTableSelectionMode switches the table to "none".
      return getNumStartableNodes() > 0 && getModelBean().getNumNodesToScaleUp() >= getNumStartableNodes();
    }

    return false;
  }

  /**
   * Method to return the startable VM list to be displayed on the selectVMs page
   * 
   * @return the startable VMs, or null when no model bean is available
   */
  public CollectionModel getStartableVMs() {
    if (getModelBean() != null) {
      return new ChildPropertyTreeModel(getModelBean().getStartableVMs(), "vms");
    }

    return null;
  }

  /**
   * Method to return the list of VMs to be started during scale up
   * 
   * @return the VMs to start, or null when no model bean is available
   */
  public CollectionModel getVmsToStart() {
    if (getModelBean() != null) {
      return new ChildPropertyTreeModel(getModelBean().getVMsToStart(), "vms");
    }

    return null;
  }

  /**
   * Method to control if table need to be in "selectable" or "NOT selectable" mode
   * depending on the number of VMs to start.
   * 
   * @return "none" when all startable VMs are selected, otherwise "multiple"
   */
  public String getVmTableSelectionMode() {
    if (isAllStartableVMsSelected()) {
      return "none";
    }

    return "multiple";
  }

  /**
   * Method to return the list of VMs to be created during scale up
   * 
   * @return the VMs to provision, or null when no model bean is available
   */
  public CollectionModel getVmsToProvision() {
    if (getModelBean() != null) {
      // Unlike the other tables, no child property is given here, so the rows are built without a
      // "vms" child property.
      return new ChildPropertyTreeModel(getModelBean().getVmsToProvision(), null);
    }

    return null;
  }

  /**
   * Method handler for selection event fired by the table displaying list of startable VMs.
   * 
   * @param ae
   *          selection event of the table
   */
  public void handleSelectVMs(SelectionEvent ae) {
    // Both lists are cleared before the table selection is read back. The start list is therefore
    // rebuilt only from rows selected right now, and the provision list is left empty until
    // setVMsToProvisionIfNeeded runs on the next step.
    if (m_oVmsToStartTable != null && getModelBean() != null) {// If necessary
                                                               // resources are
                                                               // not set, exit
                                                               // gracefully

      ScaleUpModel modelBean = getModelBean();
      modelBean.getVMsToStart().clear();
      modelBean.getVmsToProvision().clear();

      if (m_oVmsToStartTable != null) {
        RowKeySet rks = m_oVmsToStartTable.getSelectedRowKeys();
        if (rks != null) {
          Iterator rksIter = rks.iterator();
          while (rksIter.hasNext()) {
            // Each row key is treated as a list whose first element is an Integer row index. Keys
            // that are empty, null or not integers are skipped, as are rows that are not EMTarget.
            List<Object> rowKey = (List) rksIter.next();
            if (rowKey != null && rowKey.size() > 0) {
              Object obj = rowKey.get(0);
              if (obj != null && obj instanceof Integer) {
                Integer intObj = (Integer) obj;
                int i = intObj.intValue();
                Object row = m_oVmsToStartTable.getRowData(i);
                if (row instanceof EMTarget) {
                  modelBean.getVMsToStart().add((EMTarget) row);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Summary and detail text are passed through as given and added with error severity.
   */
  private void addErrorMessage(String summaryMessage, String detailMessage) {
    addMessage(FacesMessage.SEVERITY_ERROR, summaryMessage, detailMessage);
  }

  public ScaleUpModel getModelBean() {
    return (ScaleUpModel) AdfUtil.resolveVariable("pageFlowScope.scaleUpModel");
  }

}
