package oracle.sysman.vi.infrastructure.ui.network.view;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetIPoIB;

/**
 * Backing bean for the IPoIB virtual network create/edit page. Its state is filled once from the
 * inter-page message parameters when the bean is constructed.
 */
public class CreateVnetIpoibView {

    private String editMode;
    private String targetName;
    private String targetType;

    private boolean edit;
    private boolean seedPoolModel;
    private VnetIPoIB selectedVnetIpoib;
    private String selectedVnetIpoibName;

    private String headerMessage;
    private String infoMessage;

    @PostConstruct
    public void initializeData() {
        // The calling page must have put "target", "type" and "editMode" into the inter-page
        // parameters before navigating here. A missing entry is read as null.
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        this.targetName = (String) ipmBean.getParams().get("target");
        this.targetType = (String) ipmBean.getParams().get("type");
        // editMode must be non-null, because the equals call below is made on it. The check is
        // case-sensitive, and any value other than "edit", including "create", takes the create
        // branch.
        this.editMode = (String) ipmBean.getParams().get("editMode");
        // Create mode keeps this empty instance. Edit mode replaces it with the caller's object,
        // which may be null if "selectedVnetIpoib" was never supplied.
        this.selectedVnetIpoib = new VnetIPoIB();
        if (editMode.equals("edit")) {
            this.selectedVnetIpoib = (VnetIPoIB) ipmBean.getParams().get("selectedVnetIpoib");
            this.edit = true;
            // seedPoolModel is set only in edit mode. In create mode it stays false and edit stays
            // false.
            this.seedPoolModel = true;
            this.headerMessage = UIUtils.getLocalizedMsg("IPOIB_VIRTUAL_NETWORK_EDIT");
        } else {
            this.headerMessage = UIUtils.getLocalizedMsg("IPOIB_VIRTUAL_NETWORK_CREATE");
        }
    }

    /**
     * This will be invoked when create/edit operation is completed to take the user back to Networks page.
     * @return
     */
    public String onCreate() {
        // This navigation outcome must match a control-flow case defined for this page. It is
        // returned unconditionally, whether or not anything was saved.
        return "goto_networks_page";
    }

    /**
     * @param editMode the editMode to set
     */
    public void setEditMode(String editMode) {
        this.editMode = editMode;
    }

    /**
     * @return the editMode
     */
    public String getEditMode() {
        return editMode;
    }

    /**
     * @param targetName the targetName to set
     */
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * @return the targetName
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * @param targetType the targetType to set
     */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * @return the targetType
     */
    public String getTargetType() {
        return targetType;
    }

    /**
     * @param edit the edit to set
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * @return the edit
     */
    public boolean isEdit() {
        return edit;
    }

    /**
     * @param selectedVnetIpoib the selectedVnetIpoib to set
     */
    public void setSelectedVnetIpoib(VnetIPoIB selectedVnetIpoib) {
        this.selectedVnetIpoib = selectedVnetIpoib;
    }

    /**
     * @return the selectedVnetIpoib
     */
    public VnetIPoIB getSelectedVnetIpoib() {
        return selectedVnetIpoib;
    }

    /**
     * @param selectedVnetIpoibName the selectedVnetIpoibName to set
     */
    public void setSelectedVnetIpoibName(String selectedVnetIpoibName) {
        this.selectedVnetIpoibName = selectedVnetIpoibName;
    }

    /**
     * @return the selectedVnetIpoibName
     */
    public String getSelectedVnetIpoibName() {
        return selectedVnetIpoibName;
    }

    /**
     * @param headerMessage the headerMessage to set
     */
    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    /**
     * @return the headerMessage
     */
    public String getHeaderMessage() {
        return headerMessage;
    }

    /**
     * @param infoMessage the infoMessage to set
     */
    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    /**
     * @return the infoMessage
     */
    public String getInfoMessage() {
        return infoMessage;
    }

    /**
     * @param seedPoolModel the seedPoolModel to set
     */
    public void setSeedPoolModel(boolean seedPoolModel) {
        this.seedPoolModel = seedPoolModel;
    }

    /**
     * @return the seedPoolModel
     */
    public boolean isSeedPoolModel() {
        return seedPoolModel;
    }
}
