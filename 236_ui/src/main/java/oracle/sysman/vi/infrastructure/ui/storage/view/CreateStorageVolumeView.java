/*
 * Backs the create-volume dialog. Construction builds a fresh StorageVolume with a 1 GB default
 * size, the "public" user part and a tenant chosen from the page model. A template selector can
 * set or clear the bean's image list name. On submit, handleCreateStorageVolume builds the full
 * "/tenant/user/name" path and calls the page model's storage manager. The page model comes from
 * the constructor or is looked up lazily in pageFlowScope; the constructor already needs it,
 * because preparation reads tenant data from it. Success and cancel both return
 * RETURN_FROM_DIALOG, while a failure returns null so the dialog stays open.
 */
package oracle.sysman.vi.infrastructure.ui.storage.view;

import java.util.Arrays;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.storage.pagemodel.StorageVolumePageModel;
import oracle.sysman.vi.infrastructure.ui.storage.pojo.StorageVolume;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class CreateStorageVolumeView
{
    /*
     ** Constants
     */
    private static final Logger _logger = Logger.getLogger(CreateStorageVolumeView.class);

    /**
     * Return-parameter key that StorageVolumeView.afterCreateAction reads the created volume's
     * name from. If it is absent there, that listener does nothing.
     */
    public static final String VOLUME_NAME = "volumeName";
    /**
     * Navigation outcome returned after a successful create and after cancel.
     */
    private static final String RETURN_FROM_DIALOG = "return-from-create-storage-vol-dialog";

    /*
     **private members
     */
    private boolean allowPartialTargets = true;

    /**
     * Holds the full path built on submit, and is reset to null on cancel.
     */
    private String volumeName;
    private StorageVolume volumeBean;
    private StorageVolumePageModel storageVolumePageModel;

    private RichPanelLabelAndMessage volumeNameComponent;
    private RichPanelLabelAndMessage templateComponent;

    //Constructor
    public CreateStorageVolumeView()
    {
        // Passing null makes getStorageVolumePageModel resolve the model from pageFlowScope on
        // first use.
        this(null);
    }

    public CreateStorageVolumeView(StorageVolumePageModel pageModel)
    {
        this.setStorageVolumePageModel(pageModel);//For ADF, pageModel will be null, but its getter will be executed to get pageModel from AdfUtil
        // Runs during construction, so the page model must already be resolvable. A null model
        // fails here with a NullPointerException.
        prepareCreateStorageVolume();
    }

    /**
     * Resets the form bean. A cloud admin who has "All" selected gets the first available tenant,
     * for example "t1" from ["t1", "t2"]. An empty tenant list throws IndexOutOfBoundsException. A
     * cloud admin with a specific selection keeps that tenant, and any other user gets their own
     * tenant.
     */
    public void prepareCreateStorageVolume()
    {
        StorageVolume vBean = new StorageVolume();
        vBean.setSizeInGB(1L);

        StorageVolumePageModel model = getStorageVolumePageModel();

        //User cloudadmin can select tenant from all tenants
        if (model.isCloudAdmin()) {
            if ("All".equals(model.getSelectedTenantName())) {
                vBean.setTenantNamePart(model.getAvailableTenantNames().get(0));
            } else {
                vBean.setTenantNamePart(model.getSelectedTenantName());
            }
        } else {
            //if currently login user is not cloudadmin, then the tenant will be set to
            //login user's tenant name.
            vBean.setTenantNamePart(model.getTenantNamePart());
        }
        vBean.setUserNamePart("public");
        this.setVolumeBean(vBean);
    }

    /**
     * When allowPartialTargets is false, the component is not registered for an ADF partial
     * refresh.
     */
    private void addPartialTarget(UIComponent uic)
    {
        if (allowPartialTargets) {
            AdfUtil.addPartialTarget(uic);
        }
    }

    /**
     * A null return value, such as from a closed selector, changes nothing. The value is cast
     * unchecked to a list of ImageListEntry. Only the first entry's name is used, and
     * imageListEntryVersion is not set here.
     */
    public void returnFromTemplateSelector(ReturnEvent re)
    {
        Object valueObject = re.getReturnValue();
        if (valueObject == null) {
            return;
        }

        @SuppressWarnings("unchecked")
        List<ImageListEntry> imageEntries = (List<ImageListEntry>) valueObject;
        // A non-empty list whose first element is null also leaves the bean unchanged.
        if (imageEntries != null && !imageEntries.isEmpty() && imageEntries.get(0) != null) {
            volumeBean.setImageListName((imageEntries.get(0)).getName());
            addPartialTarget(this.templateComponent);
        }

    }

    /**
     * Clears the chosen template and refreshes its field so the page shows it as empty.
     */
    public void resetTemplateSelector(ActionEvent ae)
    {
        volumeBean.setImageListName(null);
        addPartialTarget(this.templateComponent);
    }

    /**
     * For tenant "t1", user "public" and name "vol1", the path becomes "/t1/public/vol1". A null
     * name gives "/t1/public/null".
     */
    public String handleCreateStorageVolume()
    {
        StorageVolumePageModel pageModel = getStorageVolumePageModel();
        try {
            volumeName = "/" + volumeBean.getTenantNamePart() + "/" + volumeBean.getUserNamePart() + "/"
                    + volumeBean.getName();
            String propStr = volumeBean.getPropertiesStr(); //properties are separated by comma
            if (propStr != null && propStr.trim().length() > 0)
            {
                // Only the whole string is trimmed, so " a, b " becomes ["a", " b"], and the
                // second element keeps its leading space.
                String[] props = propStr.trim().split(",");
                pageModel.getStorageManager().createVolume(
                        pageModel.getViContext(),
                        volumeName,
                        volumeBean.getDescription(),
                        volumeBean.getSizeInGB(),
                        Arrays.asList(props),
                        volumeBean.getImageListName(),
                        volumeBean.getImageListEntryVersion());
            }
            else
            {
                // A null or blank properties string sends null as the property list.
                pageModel.getStorageManager().createVolume(
                        pageModel.getViContext(),
                        volumeName,
                        volumeBean.getDescription(),
                        volumeBean.getSizeInGB(),
                        null,
                        volumeBean.getImageListName(),
                        volumeBean.getImageListEntryVersion());
            }
            return RETURN_FROM_DIALOG;
        } catch (Exception e) {
            _logger.severe(e.getLocalizedMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                    e.getLocalizedMessage(),
                    e.getLocalizedMessage(), false);
        }
        // A null JSF outcome keeps the user on the current view, so the dialog stays open after an
        // error.
        return null;
    }

    public String handleCancel()
    {
        volumeName = null;
        return RETURN_FROM_DIALOG;
    }

    public void setVolumeBean(StorageVolume volumeBean)
    {
        this.volumeBean = volumeBean;
    }

    public StorageVolume getVolumeBean()
    {
        return volumeBean;
    }

    public void setStorageVolumePageModel(StorageVolumePageModel storageVolumePageModel)
    {
        this.storageVolumePageModel = storageVolumePageModel;
    }

    /**
     * Looked up once from pageFlowScope and then cached in the field.
     */
    public StorageVolumePageModel getStorageVolumePageModel()
    {
        if (storageVolumePageModel == null) {
            this.storageVolumePageModel = (StorageVolumePageModel) AdfUtil.resolveVariable("pageFlowScope.storageVolumePageModelBean");
        }
        return storageVolumePageModel;
    }

    public void setTemplateComponent(RichPanelLabelAndMessage templateComponent)
    {
        this.templateComponent = templateComponent;
    }

    public RichPanelLabelAndMessage getTemplateComponent()
    {
        return templateComponent;
    }

    public void setVolumeNameComponent(RichPanelLabelAndMessage volumeNameComponent)
    {
        this.volumeNameComponent = volumeNameComponent;
    }

    public RichPanelLabelAndMessage getVolumeNameComponent()
    {
        return volumeNameComponent;
    }

    public void setAllowPartialTargets(boolean allowPartialTargets)
    {
        this.allowPartialTargets = allowPartialTargets;
    }

    public boolean isAllowPartialTargets()
    {
        return allowPartialTargets;
    }

    public void setVolumeName(String volumeName)
    {
        this.volumeName = volumeName;
    }

    public String getVolumeName()
    {
        return volumeName;
    }

}
