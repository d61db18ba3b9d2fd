/*
 * Holds the state of an image selector dialog: the multi-select flag, a header text read from the
 * resource bundle at creation and the list of image list entries that were picked.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

public class ImageSelectorBean {

    private boolean multiSelect = false;
    /**
     * Uses the same resource key as the image-list selector, so both dialogs start with the same
     * header.
     */
    private String dialogHeader = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_SELECTOR_HDR");
    /**
     * Null until set; the setter keeps the given list reference, so later changes to that list
     * show through the getter.
     */
    private List<ImageListEntry> selectedImageListEntries = null;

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

    public void setSelectedImageListEntries(List<ImageListEntry> selectedImageListEntries) {
        this.selectedImageListEntries = selectedImageListEntries;
    }

    public List<ImageListEntry> getSelectedImageListEntries() {
        return selectedImageListEntries;
    }
}
