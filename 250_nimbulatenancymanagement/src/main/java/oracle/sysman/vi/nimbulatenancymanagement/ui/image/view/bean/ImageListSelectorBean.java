/*
 * Holds the state of an image-list selector dialog: whether multiple selection is on, the header
 * text and the image list that was picked.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean;

import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

public class ImageListSelectorBean {



    private boolean multiSelect = false;
    /**
     * Read from the resource bundle once per bean instance, when the field is initialized;
     * setDialogHeader overrides it.
     */
    private String dialogHeader = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_SELECTOR_HDR");
    /**
     * Stays null until a selection is stored through the setter.
     */
    private ImageListUIBean selectedImageList = null;

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean getMultiSelect() {
        return multiSelect;
    }

    public void setDialogHeader(String dialogHeader) {
        this.dialogHeader = dialogHeader;
    }

    public String getDialogHeader() {
        return dialogHeader;
    }


    public void setSelectedImageList(ImageListUIBean selectedImageList) {
        this.selectedImageList = selectedImageList;
    }

    public ImageListUIBean getSelectedImageList() {
        return selectedImageList;
    }


}
