/*
 * Disables the Add button exactly when the selector bean, reached through the model bean resolved
 * from page-flow scope, holds no selected image list.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.ImageListUIBean;

public class ImageListSelectorViewBean
{
  public ImageListSelectorViewBean()
  {}
  
  public boolean isAddBtnDisabled()
  {
    ImageListUIBean selectedImageList = getModelBean().getImageListSelectorBean().getSelectedImageList();
    if (selectedImageList == null)
    {
      return true;
    }
    else
    {
      return false;
    } 
  }
  
  private ImageListSelectorViewModelBean getModelBean()
  {
    // Resolves the model bean by its page-flow-scope name, so the page flow must have registered
    // it under that name before the button state is evaluated.
    return (ImageListSelectorViewModelBean)AdfUtil.resolveVariable("pageFlowScope.vi_image_imageListSelectorModelBean");
  }
  
}
