/*
 * Backs the target-and-source selection page for template deployment requests, sharing the base
 * page model with the ISO and PXE pages. The constructor fixes the request type, derives a request
 * name from it and installs a TemplateRequestInitMetadata as the core metadata. setSelectedImage
 * then writes the chosen template's source binary into that metadata. Only setSelectedImage
 * updates the source name, the selected flag and the request metadata together; the template list
 * and the temporary selection are simply held for the page.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pagemodel.template;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageEntity;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;

public class TargetAndTemplateSelectionPageModel extends TargetAndSourceBasePageModel {
    Logger logger = Logger.getLogger(TargetAndTemplateSelectionPageModel.class);
    private ImageEntity             selectedImage;
    /**
     * Pending choice that, unlike selectedImage, is never copied into the request metadata or the
     * component flags.
     */
    private ImageEntity             tempSelectedImage;
    /**
     * Templates offered on the page, stored as given by setImages.
     */
    private List<ImageEntity>       images;

    private String                  creationApproachName;
    private String                  sourceComponentTypeName;
    private String                  sourceComponentName;

    private boolean                 componentSelected;

    public TargetAndTemplateSelectionPageModel() {
        super();
        // Template requests come from a chosen template image, so profile creation mode is turned
        // off.
        this.setCreationModeIsProfile(false);
        // getRequestType runs before construction finishes; it returns a constant and reads no
        // fields, so the name can be generated here.
        this.requestName = DeploymentUtil.generateRequestName(getRequestType());
        // setSelectedImage casts this to TemplateRequestInitMetadata, so the core metadata must
        // stay of that type.
        coreMetadata = new TemplateRequestInitMetadata();
        setDefaultInstanceNum();
    }

    public void initializeData() {
        // Only the inherited target setup from input parameters runs; no templates are loaded
        // here.
        seDepTargetFromInputParams();
    }

    public void setComponentSelected(boolean componentSelected) {
        this.componentSelected = componentSelected;
    }

    public boolean isComponentSelected() {
        return componentSelected;
    }

    public void setCreationApproachName(String creationApproachName) {
        this.creationApproachName = creationApproachName;
    }

    public String getCreationApproachName() {
        return creationApproachName;
    }

    public void setSourceComponentTypeName(String sourceComponentTypeName) {
        this.sourceComponentTypeName = sourceComponentTypeName;
    }

    public String getSourceComponentTypeName() {
        return sourceComponentTypeName;
    }

    public void setSourceComponentName(String sourceComponentName) {
        this.sourceComponentName = sourceComponentName;
    }

    public String getSourceComponentName() {
        return sourceComponentName;
    }

    /**
     * The argument must not be null, since getName is called on it right away. The field is set
     * first, so getSelectedImage in the test below sees the same object as selectedTImage.
     */
    public void setSelectedImage(ImageEntity selectedTImage) {
        this.selectedImage = selectedTImage;

        // once the selected template changes, update the source name, mark a component as selected
        // and point the request metadata at the template's binary
        setSourceComponentName(selectedTImage.getName());
        setComponentSelected(true);

        Request.SourceBinary sourceType = null;
        // A swlib template is referenced by its URN. Otherwise it counts as imported and is
        // referenced by its id as a string, so id 7 becomes "7".
        if (getSelectedImage().isSwlibComponent()) {
            sourceType = Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_SWLIB, selectedTImage.getSwlibEntiryUrn());
        } else {
            sourceType = Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_IMPORTED, selectedTImage.getId() + "");
        }

        ((TemplateRequestInitMetadata) this.getCoreMetadata()).setSourceBinary(sourceType);
    }

    public ImageEntity getSelectedImage() {
        return selectedImage;
    }

    /**
     * Stores only the pending choice; nothing in the metadata changes until setSelectedImage is
     * called.
     */
    public void setTempSelectedImage(ImageEntity tempSelectedImage) {
        this.tempSelectedImage = tempSelectedImage;
    }

    public ImageEntity getTempSelectedImage() {
        return tempSelectedImage;
    }

    public void setImages(List<ImageEntity> images) {
        this.images = images;
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    @Override
    public boolean isTemplate() {
        return true;
    }

    @Override
    public String getPageHeader() {
        // Fetches the localized page header by resource key, with null as the second argument.
        return DeploymentUtil.getLocalizedString("TEMPLATE_DEPLOYMENT_PAGR_HDADER", null);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.TEMPLATE_DEPLOYMENT;
    }

    @Override
    public DeploymentRequestConfigDataImpl.DeploymentType getDeploymentType() {
        return DeploymentRequestConfigDataImpl.DeploymentType.TEMPLATE_DEPLOYMENT;
    }
}
