/*
 * Page settings arrive through setters, which turn null (and for two string lists also empty)
 * input into fixed defaults. regionInit then loads the rack list from a DataProvider chosen by
 * targetType, selects the first rack, and restores a session-saved carousel index when it still
 * fits the list. handleCarouselSpin moves the selection to the spun-to item, re-renders the region
 * and saves that index, keeping items, the selected rack name and type, and the session entry in
 * step. The target count is fetched lazily and its cache is cleared by each regionInit.
 */
package oracle.sysman.sdkImpl.core.schematic.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.event.CarouselSpinEvent;
import oracle.sysman.emInternalSDK.core.schematic.uimodel.CustomFacadeVisitor;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.schematic.uimodel.CarouselItem;
import oracle.sysman.sdkImpl.core.schematic.uimodel.DataProvider;
import oracle.sysman.sdkImpl.core.schematic.uimodel.DataProviderFactory;

/**
 * Backing bean for a carousel of rack targets. The carousel selects which rack's
 * schematic is displayed; the first item is selected by default and the selected
 * index is remembered in the session.
 */
public class MultiRackBean implements Serializable
{

  private static final long serialVersionUID = 1L;
  private final static Logger logger = Logger.getLogger(MultiRackBean.class);

  /**
   * Suffix of the session key for the carousel index; regionInit and handleCarouselSpin both build
   * the full key the same way.
   */
  private static final String SELECTED_ITEM_IDX = "SELECTED_ITEM_IDX";

  // Id of the region refreshed when the carousel is spun
  private static final String REGION_ID = "rs";

  private String targetName;
  private String targetType;
  private String masterViewList = "SCHEMATIC_VIEW,PHOTO_REALISTIC_VIEW";
  /**
   * Default child type list passed to the data provider; setChildTargetTypeList keeps the current
   * value when given null or an empty string.
   */
  private String childTargetTypeList = "oracle_si_rack";
  private String layoutExpression;
  /**
   * Starts false, but setIsHierarchical turns a null argument into true.
   */
  private boolean isHierarchical;
  private boolean enableShowHideEmptySlot;
  private boolean autoScale;
  private boolean enableViewTypeLabel;
  private boolean enableHighlight;
  private boolean initialSchematicShowEmptySlot;
  private String displayLabelFormat;
  private boolean truncateLabel = true;
  private String incidentHighlightSize = "2";
  private String zoomOptions = "DISABLED";
  private CustomFacadeVisitor customFacadeVisitor = null;

  /**
   * Name and type of the rack currently shown. They are set to item 0, a restored session index or
   * the spun-to item, and to empty strings when the list is empty.
   */
  private String selectedSingleRackTargetName;
  private String selectedSingleRackTargetType;

  /**
   * Replaced as a whole by each setItems call; carousel item keys are used as indices into this
   * list.
   */
  private List<CarouselItem> items = new ArrayList<CarouselItem>();
  /**
   * Cached count, where null means not fetched yet; regionInit resets it so that the next
   * getNbTargets asks the provider again.
   */
  private Integer nbTargets;

  public MultiRackBean()
  {
  }

  /**
   * The provider is picked by targetType and also receives targetName, the child type list and the
   * hierarchy flag, so these must be set first. A null result is not cached and is fetched again
   * on the next call.
   */
  public Integer getNbTargets() throws Exception
  {
    if (nbTargets == null) {
      DataProvider dataProvider = DataProviderFactory.getDataProvider(targetType);
      nbTargets = dataProvider.getNbTargets(childTargetTypeList, targetName, targetType, isHierarchical);
    }

    return nbTargets;
  }

  private void setItems() throws Exception
  {
    DataProvider dataProvider = DataProviderFactory.getDataProvider(targetType);
    // The provider's order decides the carousel order, and index 0 becomes the default selection.
    items = dataProvider.getTargetInfo(childTargetTypeList, isHierarchical, targetName, targetType);
    if (items.size() > 0) {
      CarouselItem firstItem = items.get(0);
      setSelectedSingleRackTargetName(firstItem.getTargetName());
      setSelectedSingleRackTargetType(firstItem.getTargetType());
    }
    else {
      // Empty strings, not null, mark that no rack is available.
      setSelectedSingleRackTargetName("");
      setSelectedSingleRackTargetType("");
    }
  }

  public String getTargetName()
  {
    return targetName;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public String getChildTargetTypeList()
  {
    return childTargetTypeList;
  }

  public String getLayoutExpression()
  {
    return layoutExpression;
  }

  public void setTargetName(String value)
  {
    targetName = value;
  }

  public void setTargetType(String value)
  {
    targetType = value;
  }

  public void setLayoutExpression(String value)
  {
    layoutExpression = value;
  }

  public void setChildTargetTypeList(String value)
  {
    if ((value != null) && (!value.isEmpty()))
    {
      childTargetTypeList = value;
    }
  }

  public List<CarouselItem> getMultiRackItems()
  {
    return items;
  }

  public CarouselItem getMultiRackItem(int idx)
  {
    // An index outside 0 to size minus 1 throws IndexOutOfBoundsException.
    return items.get(idx);
  }

  public void setSelectedSingleRackTargetName(String selectedSingleRackTargetName)
  {
    this.selectedSingleRackTargetName = selectedSingleRackTargetName;
  }

  public String getSelectedSingleRackTargetName()
  {
    return selectedSingleRackTargetName;
  }

  public void setSelectedSingleRackTargetType(String selectedSingleRackTargetType)
  {
    this.selectedSingleRackTargetType = selectedSingleRackTargetType;
  }

  public String getSelectedSingleRackTargetType()
  {
    return selectedSingleRackTargetType;
  }

  public void setMasterViewList(String masterViewList)
  {
    if ((masterViewList != null) && (!masterViewList.isEmpty()))
    {
      this.masterViewList = masterViewList;
    }
  }

  public String getMasterViewList()
  {
    return masterViewList;
  }

  public void setIsHierarchical(Boolean value)
  {
    isHierarchical = (value == null) ? true : value;
  }

  public Boolean getIsHierarchical()
  {
    return isHierarchical;
  }

  public void setEnableShowHideEmptySlot(Boolean value)
  {
    enableShowHideEmptySlot = (value == null) ? false : value;
  }

  public Boolean getEnableShowHideEmptySlot()
  {
    return enableShowHideEmptySlot;
  }

  public void setAutoScale(Boolean value)
  {
    autoScale = (value == null) ? false : value;
  }

  public Boolean getAutoScale()
  {
    return autoScale;
  }

  public void setEnableViewTypeLabel(Boolean value)
  {
    enableViewTypeLabel = (value == null) ? false : value;
  }

  public Boolean getEnableViewTypeLabel()
  {
    return enableViewTypeLabel;
  }

  public void setEnableHighlight(Boolean value)
  {
    enableHighlight = (value == null) ? false : value;
  }

  public Boolean getEnableHighlight()
  {
    return enableHighlight;
  }

  public void setDisplayLabelFormat(String value)
  {
    displayLabelFormat = value;
  }

  public String getDisplayLabelFormat()
  {
    return displayLabelFormat;
  }

  public void setInitialSchematicShowEmptySlot(Boolean value)
  {
    initialSchematicShowEmptySlot = (value == null) ? false : value;
  }

  public Boolean getInitialSchematicShowEmptySlot()
  {
    return initialSchematicShowEmptySlot;
  }

  public void setTruncateLabel(Boolean value)
  {
    truncateLabel = (value == null) ? true : value;
  }

  public Boolean getTruncateLabel()
  {
    return truncateLabel;
  }

  public void setIncidentHighlightSize(String value)
  {
    // Only null restores the default here and in setZoomOptions; an empty string is stored as
    // given.
    incidentHighlightSize = (value == null) ? "2" : value;
  }

  public String getIncidentHighlightSize()
  {
    return incidentHighlightSize;
  }

  public void setZoomOptions(String value)
  {
    zoomOptions = (value == null) ? "DISABLED" : value;
  }

  public String getZoomOptions()
  {
    return zoomOptions;
  }

  public void setCustomFacadeVisitor(CustomFacadeVisitor value)
  {
    customFacadeVisitor = value;
  }

  public CustomFacadeVisitor getCustomFacadeVisitor()
  {
    return customFacadeVisitor;
  }

  public void regionInit() throws Exception
  {
    // Loading the list first selects item 0, so a missing or stale session index still leaves a
    // valid selection.
    setItems();

    // The session key is the bean's runtime class name, then targetName, '_' and the suffix. With
    // targetName "r1" it ends in "r1_SELECTED_ITEM_IDX", so beans for different targets keep
    // separate indices.
    Integer currentSelectedItemIdx = (Integer) ResourceUtil.getSessionData(getClass(), targetName + '_'
        + SELECTED_ITEM_IDX);  // Read the selectedItemIndex of this MultiRack item. You can have several on your page.
    // A saved index is used only while it is below the current size. For example, a saved 3 with
    // two items is ignored and item 0 stays selected.
    if ((currentSelectedItemIdx != null) && (currentSelectedItemIdx < items.size()))
    {
      CarouselItem currentItem = items.get(currentSelectedItemIdx);
      if (currentItem != null)
      {
        setSelectedSingleRackTargetName(currentItem.getTargetName());
        setSelectedSingleRackTargetType(currentItem.getTargetType());
      }
    }

    // Clearing the cache here makes the next getNbTargets query the provider again.
    nbTargets = null;
  }

  public void handleCarouselSpin(CarouselSpinEvent carouselSpinEvent)
  {
    // The region with id "rs" is searched from the carousel's parent, so it must be reachable from
    // that component.
    UIComponent region = carouselSpinEvent.getComponent().getParent().findComponent(REGION_ID); // Retrieve the MB's component on your page
    // The new item key is cast to Integer and used as a list index, so carousel keys must be
    // positions in items.
    Integer idx = (Integer) carouselSpinEvent.getNewItemKey();
    CarouselItem currentItem = items.get(idx);
    setSelectedSingleRackTargetName(currentItem.getTargetName());
    setSelectedSingleRackTargetType(currentItem.getTargetType());
    // Registering the region as a partial target re-renders it with the new selection in the same
    // request.
    AdfUtil.addPartialTarget(region);
    ResourceUtil.saveSessionData(getClass(), targetName + '_' + SELECTED_ITEM_IDX, idx); // Save the selectedItemIndex in the Session so that it stays the same in redisplay, for this MB
  }
}
