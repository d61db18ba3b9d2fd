/*
 * Holds target name, target type and an ImageListSelectorBean for the image list selector flow.
 * regionPreTask stores the target and replaces the selector with a new multi-select one, which
 * drops any earlier selection, then returns "init_model". Before regionPreTask runs,
 * getSelectedImageList returns null, while the button logic that goes through
 * getImageListSelectorBean would meet a null selector.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.ImageListSelectorBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.ImageListUIBean;

public class ImageListSelectorViewModelBean
{
  
  private ImageListSelectorBean imageListSelectorBean;
  private String targetName;
  private String targetType;
  
  public ImageListSelectorViewModelBean()
  {
    super();
  }  
  
  public String regionPreTask(String targetName, String targetType)
  {
    setTargetName(targetName);
    setTargetType(targetType);
    imageListSelectorBean = new ImageListSelectorBean();
    imageListSelectorBean.setMultiSelect(true);   
    return "init_model";
  }

  public ImageListUIBean getSelectedImageList()
  {
    if (imageListSelectorBean != null)
    {
      return imageListSelectorBean.getSelectedImageList();
    }
    return null;
  }
    
  /**
   * The setter is named setImageSelectorBean, yet it writes the field that
   * getImageListSelectorBean reads.
   */
  public void setImageSelectorBean(ImageListSelectorBean imageListSelectorBean)
  {
    this.imageListSelectorBean = imageListSelectorBean;
  }

  public ImageListSelectorBean getImageListSelectorBean()
  {
    return imageListSelectorBean;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }
  
}
