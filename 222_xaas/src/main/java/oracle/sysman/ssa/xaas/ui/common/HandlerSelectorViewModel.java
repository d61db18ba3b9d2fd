/*
 * Maps a handler type name to a localized selector title.
 */
package oracle.sysman.ssa.xaas.ui.common;

import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType;
import oracle.sysman.ssa.xaas.ui.util.Utils;

/**
 * ViewModel class for the Handler Selector page
 * 
 */
public class HandlerSelectorViewModel
{
  public static final String SELECTOR_VIEW_MODEL = "selectionViewModel";
  
  /**
   * Compared against HandlerType enum names. It must be non-null, because getTitle calls equals on
   * it.
   */
  private String handlerType;
  
  public HandlerSelectorViewModel(String handlerType)
  {
    this.handlerType = handlerType;
  }
  
  /**
   * POOL and SERVICE_TEMPLATE each get their own title; any other name gives an empty string.
   */
  public String getTitle() 
  {    
    String title = "";
    if (handlerType.equals(HandlerType.POOL.name()))
    {
      title = Utils.getResourceString("XAAS_COMMON_SELECTOR_TITLE_RESOURCE_POOL");
    }
    else if (handlerType.equals(HandlerType.SERVICE_TEMPLATE.name()))
    {
      title = Utils.getResourceString("XAAS_COMMON_SELECTOR_TITLE_SERVICE_TEMPLATE");
    }    
    return title;
  }
  
}
