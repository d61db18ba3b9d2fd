/*
 * Page model for the image selector region, built from state in the page flow scope. The
 * constructor fetches the shared UI bean stored under imageSelectorUIBean, takes its image list as
 * the source list and loads three localized texts, so that bean must already be in scope when this
 * model is created. The canceled flag lives on that UI bean, not here.
 */
package oracle.sysman.vt.provisioning.ui.deployment.imageselector;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

/**
 * Model bean for the image selector region. It holds the images to choose from, the name filter and the localized texts
 * of the region.
 */
public class ImageSelectorRegionPageModel {

  private ImageSelectorRegionUIBean imageSelectorUIBean;

  private ImageEntity selectedImage;

  private String queryString;

  private String imageSelectorPageTitle = null;

  private String imageNameText = null;

  private String instructionalText = null;

  private List<ImageEntity> sourceImages;

  private static final Logger _logger = Logger.getLogger(ImageSelectorRegionPageModel.class);

  public ImageSelectorRegionPageModel() {
    imageSelectorUIBean = (ImageSelectorRegionUIBean) DeploymentUtil.getPageModelFromPageFlowScope("imageSelectorUIBean");
    // sourceImages keeps the list obtained at construction; getImagess asks the bean again on each
    // call, so the two can differ if the bean later returns another list.
    sourceImages = imageSelectorUIBean.getImages();
    imageSelectorPageTitle = DeploymentUtil.getLocalizedString("IMAGE_SELECTOR_PAGE_TITLE", null);
    imageNameText = DeploymentUtil.getLocalizedString("IMAGE_NAME_TEXT", null);
    instructionalText = DeploymentUtil.getLocalizedString("INSTRUCTIONAL_TEXT", null);
  }

  public void setImageSelectorUIBean(ImageSelectorRegionUIBean imageSelectorUIBean) {
    this.imageSelectorUIBean = imageSelectorUIBean;
  }

  public ImageSelectorRegionUIBean getImageSelectorUIBean() {
    return imageSelectorUIBean;
  }

  public void setImageSelectorPageTitle(String imageSelectorPageTitle) {
    this.imageSelectorPageTitle = imageSelectorPageTitle;
  }

  public String getImageSelectorPageTitle() {
    return imageSelectorPageTitle;
  }

  public void setQueryString(String queryString) {
    this.queryString = queryString;
  }

  public String getQueryString() {
    return queryString;
  }

  public void setImageNameText(String imageNameText) {
    this.imageNameText = imageNameText;
  }

  public String getImageNameText() {
    return imageNameText;
  }

  public void setInstructionalText(String instructionalText) {
    this.instructionalText = instructionalText;
  }

  public String getInstructionalText() {
    return instructionalText;
  }

  /**
   * Delegates to the UI bean, so the flag is seen by any other code holding that bean.
   */
  public void setCanceled(boolean isCanceled) {
    getImageSelectorUIBean().setCanceled(isCanceled);
  }

  public boolean isCanceled() {
    return getImageSelectorUIBean().isCanceled();
  }

  /**
   * The filter is a case-sensitive substring test on the image name: with query "Linux",
   * "OracleLinux7" is kept and "linux-base" is dropped. A non-empty query builds a new list, while
   * a null or empty query returns whatever the bean's getImages returns. An image with a null name
   * throws a NullPointerException here.
   */
  public List<ImageEntity> getImagess() {
    List<ImageEntity> tempImages = new ArrayList<ImageEntity>();
    if (getQueryString() != null && !"".equals(getQueryString())) {
      for (ImageEntity eachImage : this.getImageSelectorUIBean().getImages()) {
        if (eachImage.getName().indexOf(getQueryString()) != -1) {
          tempImages.add(eachImage);
        }
      }
    } else {
      tempImages = this.getImageSelectorUIBean().getImages();
    }
    return tempImages;
  }

  public ImageSelectorRegionUIBean getImageSelectorUIBean1() {
    return imageSelectorUIBean;
  }

  public void setSelectedImage(ImageEntity selectedImage) {
    this.selectedImage = selectedImage;
  }

  public ImageEntity getSelectedImage() {
    return selectedImage;
  }

  public void setSourceImages(List<ImageEntity> sourceImages) {
    this.sourceImages = sourceImages;
  }

  public List<ImageEntity> getSourceImages() {
    return sourceImages;
  }
}
