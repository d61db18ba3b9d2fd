/*
 * Backs the template deployment wizard page, using the page model stored in page flow scope under
 * "targetAndSourceSelection" for all its work. goNext runs validate, which combines the superclass
 * checks with component, deployment plan, server maintenance and VM role checks, and only then
 * calls applyData to build a template deployment request. handleOpenImageSelector prepares a
 * template selector bean in request scope, and returnFromImageSelector copies the chosen image
 * back into the page model, refreshes dependent fields and may warn about an unset software
 * library password. The profile handlers pass the same page model to the superclass.
 */
package oracle.sysman.vt.provisioning.ui.deployment.view.template;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageEntity;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageSelectorRegionUIBean;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.template.TargetAndTemplateSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.provisioning.ui.deployment.view.TargetAndSourceSelectionView;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * Backing bean of the Target and Template Selection page of the Template
 * Deployment wizard. It extends <code>TargetAndSourceSelectionView</code> and
 * handles the logic specific to template deployment.
 */
public class TargetAndTemplateSelectionView extends TargetAndSourceSelectionView
{

    /**
     * <code>sourceSelPageModel</code> is taken from the page flow scope
     */
    TargetAndTemplateSelectionPageModel sourceSelPageModel
            = (TargetAndTemplateSelectionPageModel) DeploymentUtil
                    .getPageModelFromPageFlowScope("targetAndSourceSelection");

    /**
     * Used to record exceptions caught during the maintenance mode check and while inspecting the
     * selected image.
     */
    private static final Logger _logger = Logger.getLogger(TargetAndTemplateSelectionView.class);                    


    /**
     * Calls the similar method in the super class passing the related page
     * model as parameter
     * @param actionEvent the triggering action event
     */
    public void handleClearProfileSelection(ActionEvent actionEvent)
    {
        // Passing this page's model makes the superclass clear the profile fields held in it.
        super.handleClearProfileSelection(actionEvent, sourceSelPageModel);
    }

    /**
     * goNext calls this only after validate succeeds, so the request is built only from page data
     * that passed the checks.
     */
    @Override
    protected void applyData()
    {
        initRequest(sourceSelPageModel, RequestType.TEMPLATE_DEPLOYMENT);
    }

    // the name prefix is the selected image name with spaces replaced by "_"
    @Override
    protected void _generateDeafultVMNames(DeploymentRequestInitMetadata coreMetadata)
    {
        // Needs a selected image in the page model; only spaces are replaced, so an image named
        // "OL 6 Base" gives the prefix "OL_6_Base_vm".
        coreMetadata.setNamePrefix(sourceSelPageModel.getSelectedImage().getName()
                .replace(" ", "_") + "_vm");
    }

    /**
     * This method is responsible for validating the data at this wizard page.
     * It runs the super class validation and adds the template deployment
     * specific validations.
     * @return true if the page data is valid
     */
    public boolean validate()
    {
        // Starts from the superclass result; each later check can only set valid to false, and
        // every check still runs so all applicable errors show together.
        boolean valid = super.validate(sourceSelPageModel);

        //validate if a component name was specified when DisplayComponentSelection is true
        if (sourceSelPageModel.isDisplayCompSelection()
                && ((!sourceSelPageModel.isAllowDeploymentPlanSelection()) && DeploymentUtil
                        .checkIfEmpty(sourceSelPageModel.getSourceComponentName())))
        {
            // A component name is required only when component selection is displayed and
            // deployment plan selection is not allowed; the message is not tied to a component.
            DeploymentUtil.showErrorMessage(null, "SRC_COMP_EMPTY_ERROR",
                    "SRC_COMP_EMPTY_ERROR");
            valid = false;
        }

        //validate if a deployment plan was selected when DisplayDepPlanSelection is true
        if (sourceSelPageModel.isDisplayDepPlanSelection()
                && (sourceSelPageModel.isAllowDeploymentPlanSelection() && DeploymentUtil
                        .checkIfEmpty(sourceSelPageModel.getProfileName())))
        {
            // This and the previous check split on isAllowDeploymentPlanSelection: when plans are
            // allowed, a profile name is required instead, and the error is attached to
            // PROFILE_NAME_ID.
            DeploymentUtil.showErrorMessage(PROFILE_NAME_ID, "DEP_PLAN_EMPTY_ERR_MSG",
                    "DEP_PLAN_EMPTY_ERR_MSG");
            valid = false;
        }
        // Matches either the internal type name or the display name, both compared exactly and
        // case-sensitively; other target types skip the maintenance check.
        if (sourceSelPageModel.getDepTargetTypeName().equals(
                "oracle_vm_server")
                || sourceSelPageModel.getDepTargetTypeName().equals(
                        "Oracle VM Server"))
        {
            try
            {
                // The virtualization context is set on the current connection before the manager
                // is fetched; the null check below treats a missing manager as a context that is
                // unset or expired.
                VirtualizationContext.setContext(EMExecutionContext
                        .getExecutionContext().getConnection(), "VT", Locale.ENGLISH);

                ServerManager svrManager = ServerManagerFactory.getInstance()
                        .getServerManager();
                if (svrManager == null)
                {
                    // This exception is caught just below and only logged, so a missing manager
                    // leaves valid unchanged.
                    throw new VirtualizationException("Error retrieving Server Manager "
                            + "instance. Either the context is not set or has expired.");
                }
                //validate if virtual server is under maintenance mode
                if (svrManager.isInMaintenanceMode(sourceSelPageModel.getDepTargetName()))
                {
                    DeploymentUtil.showErrorMessage(null, "VIRTUAL_SERVER_UNDER_MAINTENANCE",
                            "VIRTUAL_SERVER_UNDER_MAINTENANCE");
                    valid = false;
                }
            }
            catch (Exception ex)
            {
                // Any failure in the maintenance check is logged and does not block the page;
                // validation continues with the role check.
                _logger.severe(ex.getMessage(), ex);
            }
        }

        // Applies to every target type, not only Oracle VM servers.
        if (! sourceSelPageModel.isVMRoleEnabled())
        {
            DeploymentUtil.showErrorMessage(null, 
                    "VIRTUAL_MACHINE_ROLE_DISABLED", "VIRTUAL_MACHINE_ROLE_DISABLED");
            valid = false;
        }

        return valid;
    }



    @Override
    public String goNext()
    {
        // A null outcome keeps the wizard on this page; "next" is returned only when validation
        // passes.
        String ret = null;
        //if validation was not ok we stop processing
        if (validate())
        {
            applyData();
            ret = "next";
        }
        return ret;

    }

    /**
     * Invoked when returning from the Profile Selector Popup, delegates to the
     * super class passing the related page model
     *
     * @param returnEvent the return event of the popup
     */
    public void returnFromProfileEntitySelector(ReturnEvent returnEvent)
    {
        // Delegates to the superclass overload so the chosen profile is written into this page's
        // model.
        returnFromProfileEntitySelector(returnEvent, sourceSelPageModel);
    }

    public void handleOpenProfileSelection(ActionEvent actionEvent)
    {
        // Same delegation as above, opening the profile selector against this page's model.
        handleOpenProfileSelection(actionEvent, sourceSelPageModel);
    }

    public void handleOpenImageSelector(ActionEvent actionEvent)
    {
        // A fresh selector bean is created on every open, so no earlier selection carries over.
        ImageSelectorRegionUIBean imageSelectorRegionUIBean = new ImageSelectorRegionUIBean();


        // The type passed to the selector comes from the destination virtual target type of the
        // deployment target in the core metadata.
        String targetType = 
           sourceSelPageModel.getCoreMetadata().getDeploymentTarget().getDestinationVirtualTargetType().toString();

        // Loads only template-type images for the current deployment target and OVM manager; the
        // final false argument is passed through unchanged.
        imageSelectorRegionUIBean.getAllAvaliableImages(sourceSelPageModel
                .getDepTargetName(), targetType, sourceSelPageModel.getOvmManagerName(),
                ImageEntity.ImageType.TEMPLATE.getName(), false);

        // Preselects the current component name so the dialog shows it as chosen; the list always
        // holds one element, even when that name is empty.
        List<String> imageNames = new ArrayList<String>();
        imageNames.add(sourceSelPageModel.getSourceComponentName());
        imageSelectorRegionUIBean.setSelectedImageNames(imageNames);
        // Publishes the bean in request scope under imageSelectorRegionUIBean, where the selector
        // region reads it through that expression.
        AdfUtil.valueExpression("#{requestScope.imageSelectorRegionUIBean}",
                ImageSelectorRegionUIBean.class).setValue(AdfUtil.elContext(),
                imageSelectorRegionUIBean);
    }


    // callback method for image selector dialog
    public void returnFromImageSelector(ReturnEvent e)
    {
        // The return value is the selector bean, carrying both the cancel flag and the selected
        // images.
        ImageSelectorRegionUIBean ret = (ImageSelectorRegionUIBean)e.getReturnValue();
        List<ImageEntity> images = ret.getSelectedImages();        
                
        // On cancel nothing in the page model or the view changes.
        if (!ret.isCanceled() )
        {
            // Only the first selected image is used; it is stored before the checks below, so it
            // stays selected even if they fail.
            ImageEntity image = images.get(0);                        
            sourceSelPageModel.setSelectedImage(image);
            
            // Partial refresh of the component field, image description and profile area so they
            // show the new image.
            AdfUtil.addPartialTarget(SOURCE_COMPONENT_SELECTION_ID);
            AdfUtil.addPartialTarget(IMAGE_DESCRIPTION_ID);
            AdfUtil.addPartialTarget(PROFILE_ALL_ID);

            try
            {
                // The password warning applies only to a software library component whose URN is
                // not a save-as-template entity and is an upload or external agent type.
                if (image.isSwlibComponent() && 
                  !oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isSaveAsTemplate(image.getSwlibEntiryUrn()) &&
                  oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil.isSWLibUploadTypeOrExtAgent(image.getSwlibEntiryUrn()))
                {
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();

                    // With no connection the password check is skipped and no warning is shown.
                    if ( conn != null && !VtServiceUtil.isVtSwlibUserPasswordSet(conn))
                    {
                        // Four separate warning dialogs are raised in sequence, one per message
                        // key.
                        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING, 
                          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                          null, "MSG_WARN_MUST_SPECIFY_PASSWORD");
                        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING, 
                          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                          null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD1");
                        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING, 
                          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                          null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD2");
                        UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.WARNING, 
                          "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                          null, "MSG_WARN_MUST_SPECIFY_SWLIBUSER_PASSWORD3");
                    }
                }
            }
            catch (Exception ex)
            {
                // A failure while classifying the image is logged and reported as an error dialog;
                // the selection made above is kept.
                _logger.severe("Unable to retrieve the component type for the selected component.", ex);
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, 
                   "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                   "COMPONENT_TYPE_RETRIEVE_EXCP", "COMPONENT_TYPE_RETRIEVE_EXCP");
                   return;
            }
                        
        }
        
    }

}
