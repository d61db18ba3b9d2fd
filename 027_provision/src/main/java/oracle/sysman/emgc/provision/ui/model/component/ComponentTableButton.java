/*
 * Base for table buttons that act on the selected component row. The final handleClickEvent
 * fetches the selection and passes it to the subclass hook. When the hook returns no page, it
 * refreshes the context's search so the table shows the changed component. With no selection it
 * logs an error and sets an error message on the page context instead.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSelectionButton;
import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public abstract class ComponentTableButton
  extends AbstractSelectionButton
{
  public ComponentTableButton(ResourceKey buttonName, ResourceKey shortDesc, String page)
  {
    super(buttonName, shortDesc, page);
  }
  
  public final PageForward handleClickEvent(PageInfo pageInfo, AbstractSearch search)
    throws LocalizedException
  {
    // The cast requires the search's rows to be ComponentTableItem objects.
    ComponentTableItem selected = (ComponentTableItem)search.getSelectedItem();
    PageForward nextPage = null;
    if (ProvisionContext.LOGGER.isDebugEnabled())
    {
      String itemName = null == selected ? "<none selected>" : selected.getName();
      ProvisionContext.LOGGER.debug("Handle click on button, " + super.getButtonNameResource() + " for selected row, " + itemName);
    }
    if (null != selected)
    {
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      nextPage = handleClickEvent(ctx, selected);
      // A null page from the hook triggers a refresh, and the context's search must be an
      // AdvancedComponentSearch for this cast to succeed.
      if (null == nextPage) {
        ((AdvancedComponentSearch)ctx.getSearch()).refresh();
      }
    }
    else
    {
      ProvisionContext.LOGGER.error("No item selected in the table");
      ProvisionContext ctx = ProvisionContext.getProvisionContext(pageInfo);
      // This branch sets the error message and returns null without refreshing the search.
      ctx.setMessage(new PageMessageData(PageMessageData.ERROR, CompModelRsrc.ERR_COMPONENT_SEARCH_FAILURE, null));
    }
    return nextPage;
  }
  
  protected abstract PageForward handleClickEvent(ProvisionContext ctx, ComponentTableItem tableItem)
    throws LocalizedException;
}
