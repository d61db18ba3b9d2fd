/*
 * Decides the Add button state and handles cancel for the image selector. The button is disabled
 * when the selected entry list in the model's ImageSelectorBean is null or empty.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class ImageSelectorViewBean
{
  public ImageSelectorViewBean()
  {}
  
  public boolean isAddBtnDisabled()
  {
    List<ImageListEntry> selectedImageListEntries = getModelBean().getImageSelectorBean().getSelectedImageListEntries();
    if (selectedImageListEntries == null || selectedImageListEntries.isEmpty())
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  private ImageSelectorViewModel getModelBean()
  {
    return (ImageSelectorViewModel)AdfUtil.resolveVariable("pageFlowScope.vi_image_imageSelectorModelBean");
  }  
    
  /**
   * Clears the selected entry list in place, so the model's shared selection is emptied and the
   * Add button becomes disabled again.
   */
  public void onCancelClickAction(ActionEvent ae){
    if(getModelBean().getImageSelectorBean().getSelectedImageListEntries() != null){
    getModelBean().getImageSelectorBean().getSelectedImageListEntries().clear();
    }
  }
}
