/*
 * Holds target name, target type, a customer name filter and an ImageSelectorBean for the image
 * selector flow. regionPreTask overwrites all three strings, nulls included, and creates a fresh
 * multi-select bean, so each entry into the region drops the earlier selection, then returns
 * "init_model". getSelectedImages passes on the bean's selected entries and returns null before
 * regionPreTask has run. The customer name is only stored here and exposed through its getter.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.ImageSelectorBean;

public class ImageSelectorViewModel
{
  
  private ImageSelectorBean imageSelectorBean;
  private String targetName;
  private String targetType;
  private String filteredCustomerName;
  
  public ImageSelectorViewModel()
  {
    super();
  }
  
  public String regionPreTask(String targetName, String targetType, String filteredCustomerName)
  {
    setTargetName(targetName);
    setTargetType(targetType);
    setFilteredCustomerName(filteredCustomerName);
    this.imageSelectorBean = new ImageSelectorBean();
    imageSelectorBean.setMultiSelect(true);    
    return "init_model";
  }  

  /**
   * Returns the bean's own list rather than a copy, so clearing it on cancel also empties what
   * this method returns.
   */
  public List<ImageListEntry> getSelectedImages()
  {
    if (imageSelectorBean != null)
    {
      return imageSelectorBean.getSelectedImageListEntries();
    } 
    return null;
  }
  
  public void setImageSelectorBean(ImageSelectorBean imageSelectorBean)
  {
    this.imageSelectorBean = imageSelectorBean;
  }

  public ImageSelectorBean getImageSelectorBean()
  {
    return imageSelectorBean;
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

  public void setFilteredCustomerName(String filteredCustomerName)
  {
    this.filteredCustomerName = filteredCustomerName;
  }

  public String getFilteredCustomerName()
  {
    return filteredCustomerName;
  }
}
