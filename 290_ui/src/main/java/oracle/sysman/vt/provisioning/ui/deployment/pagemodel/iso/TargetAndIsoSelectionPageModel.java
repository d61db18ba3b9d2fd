/*
 * Backs the target-and-source selection page for ISO deployment requests, on top of the shared
 * base page model. The constructor fixes the request type, derives a request name from it and
 * installs an IsoRequestInitMetadata as the core metadata. setSelectedImage later casts that
 * metadata back and fills it with the chosen image's source binary. The image list and the
 * temporary selection are only held for the page. Choosing an image through setSelectedImage is
 * what updates the source name, the selected flag and the request metadata together.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pagemodel.iso;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.imageselector.ImageEntity;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;

public class TargetAndIsoSelectionPageModel extends TargetAndSourceBasePageModel {
    Logger logger = Logger.getLogger(TargetAndIsoSelectionPageModel.class);
    private ImageEntity             selectedImage;
    /**
     * Holds a pending choice; unlike selectedImage, setting it never touches the request metadata,
     * the source name or componentSelected.
     */
    private ImageEntity             tempSelectedImage;
    /**
     * Candidate images for the page, stored as given by setImages; nothing in this class fills it.
     */
    private List<ImageEntity>       images;

    private String                  creationApproachName;
    private String                  sourceComponentTypeName;
    private String                  sourceComponentName;

    private boolean                 template;
    private boolean                 componentSelected;

    public TargetAndIsoSelectionPageModel() {
        super();
        // ISO requests are built from a chosen image, so profile creation mode is switched off.
        this.setCreationModeIsProfile(false);
        // getRequestType is called while the object is still being constructed; this works because
        // the override returns a constant and reads no instance fields.
        this.requestName = DeploymentUtil.generateRequestName(getRequestType());
        // setSelectedImage casts the core metadata to IsoRequestInitMetadata, so installing any
        // other metadata type here would make that cast throw.
        coreMetadata = new IsoRequestInitMetadata();
        setDefaultInstanceNum();
    }

    public void initializeData() {
        // Only the inherited target setup from input parameters runs here; the image list and
        // selection are not loaded by this method.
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

    public void setTemplate(boolean template) {
        this.template = template;
    }

    @Override
    public boolean isTemplate() {
        return false;
    }

    /**
     * The argument must not be null, because its name is read right after it is stored. The field
     * is assigned first, so getSelectedImage already returns the new image in the branch below.
     */
    public void setSelectedImage(ImageEntity selectedTImage) {
        this.selectedImage = selectedTImage;

        // once the selected image changes, update the source name, mark a component as selected
        // and point the request metadata at the image's binary
        setSourceComponentName(selectedTImage.getName());
        setComponentSelected(true);

        Request.SourceBinary sourceType = null;
        // Swlib components are referenced by getSwlibEntiryUrn. Any other image is treated as
        // imported and referenced by its id turned into a string, so id 42 becomes "42".
        if (getSelectedImage().isSwlibComponent()) {
            sourceType = Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_SWLIB, getSelectedImage().getSwlibEntiryUrn());
        } else {
            sourceType = Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_IMPORTED, getSelectedImage().getId() + "");
        }

        ((IsoRequestInitMetadata) this.getCoreMetadata()).setSourceBinary(sourceType);
    }

    public ImageEntity getSelectedImage() {
        return selectedImage;
    }

    /**
     * Only stores the pending choice; call setSelectedImage to make it the request's source
     * binary.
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
    public String getPageHeader() {
        // Looks up the localized page header by its resource key, passing null as the second
        // argument.
        return DeploymentUtil.getLocalizedString("ISO_DEPLOYMENT_PAGR_HDADER", null);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.ISO_DEPLOYMENT;
    }

    @Override
    public DeploymentRequestConfigDataImpl.DeploymentType getDeploymentType() {
        return DeploymentRequestConfigDataImpl.DeploymentType.ISO_DEPLOYMENT;
    }
}
