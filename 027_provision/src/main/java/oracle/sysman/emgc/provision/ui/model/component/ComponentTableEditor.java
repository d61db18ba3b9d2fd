/*
 * Advanced search table for components with seven row buttons: view, edit, promote, demote,
 * activate, deactivate and delete. Most isEnabled checks fetch the selected row's component from
 * the component manager by URN and decide from its current state, maturity or subtype, not the
 * row's copied values. The click handlers do one of two things. Some set a level-one page context
 * and forward to a view, edit or confirmation page. Others change the component in place and
 * return null, after which ComponentTableButton refreshes the search.
 */
package oracle.sysman.emgc.provision.ui.model.component;

import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.MaturityType;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.admin.AdminModelRsrc;
import oracle.sysman.emgc.provision.ui.model.search.AbstractSearch;
import oracle.sysman.emgc.provision.ui.model.search.SelectionButton;
import oracle.sysman.emgc.provision.ui.model.search.table.ListElementDataItem;
import oracle.sysman.emgc.provision.util.LocalizedException;

public class ComponentTableEditor
  extends AdvancedComponentSearch
{
  /**
   * list may be null, as the search factory passes it; the shared BUTTONS array is handed to every
   * instance.
   */
  public ComponentTableEditor(ListElementDataItem[] list, ComponentTableFilter filter, int firstVisibleIndex, int selectedIndex, int maxResultsOnPage)
  {
    super(BUTTONS, filter, list, firstVisibleIndex, selectedIndex, maxResultsOnPage);
  }
  
  /**
   * Static and shared by all editors; the button classes hold no fields, and each call reads only
   * the search or context passed in.
   */
  private static SelectionButton[] BUTTONS = {
    new ViewButton(), 
    new EditButton(), 
    new PromoteButton(), 
    new DemoteButton(), 
    new ActivateButton(), 
    new DeactivateButton(), 
    new DeleteButton() };
  
  private static class EditButton
    extends ComponentTableButton
  {
    private EditButton()
    {
      super(CompModelRsrc.LBL_EDIT, CompModelRsrc.LBL_EDIT_DESC, null);
    }
    
    public boolean isEnabled(AbstractSearch search)
      throws LocalizedException
    {
      ComponentTableItem selected = (ComponentTableItem)search.getSelectedItem();
      if (selected == null) {
        return false;
      }
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      Component component = mgr.getComponent(selected.getUrn());
      // Components whose subtype key equals "SUB_DefaultImage" cannot be edited; any other
      // selected component can.
      if ("SUB_DefaultImage".equals(component.getSubtype().getKey().toString())) {
        return false;
      }
      return true;
    }
    
    protected final PageForward handleClickEvent(ProvisionContext ctx, ComponentTableItem tableItem)
      throws LocalizedException
    {
      URN urn = tableItem.getUrn();
      
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      Component component = mgr.getComponent(urn);
      // The component is wrapped in new state and page data, and the EDIT page context is stored
      // on the provision context before the forward is returned.
      ComponentData componentData = new ComponentData(new ComponentState(component));
      AbstractPageContext pageCtx = new ComponentPageContext(CreateEditViewType.EDIT, ctx.getConsolePath(), componentData);
      ctx.setLevelOnePage(pageCtx);
      
      return new PageForward("provision/components/vieweditcomponent");
    }
  }
  
  private static class ViewButton
    extends ComponentTableButton
  {
    private ViewButton()
    {
      super(CompModelRsrc.LBL_VIEW,  CompModelRsrc.LBL_VIEW_DESC, null);
    }
    
    protected final PageForward handleClickEvent(ProvisionContext ctx, ComponentTableItem tableItem)
      throws LocalizedException
    {
      URN urn = tableItem.getUrn();
      
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      Component component = mgr.getComponent(urn);
      ComponentData componentData = new ComponentData(new ComponentState(component));
      // Same setup as EditButton but in VIEW mode, and the forward target comes from the page
      // context instead of a fixed path.
      AbstractPageContext pageCtx = new ComponentPageContext(CreateEditViewType.VIEW, ctx.getConsolePath(), componentData);
      ctx.setLevelOnePage(pageCtx);
      
      return new PageForward(pageCtx.getPage(), true);
    }
  }
  
  private static class DeactivateButton
    extends ComponentTableButton
  {
    private DeactivateButton()
    {
      super(CompModelRsrc.LBL_DEACTIVATE, CompModelRsrc.LBL_DEACTIVATE_DESC, null);
    }
    
    public boolean isEnabled(AbstractSearch search)
      throws LocalizedException
    {
      ComponentTableItem selected = (ComponentTableItem)search.getSelectedItem();
      if (selected == null) {
        return false;
      }
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      Component component = mgr.getComponent(selected.getUrn());
      // Only ACTIVE components can be deactivated; an INACTIVE component, for example, disables
      // this button and enables Activate instead.
      if (component.getStateType().equals(StateType.ACTIVE)) {
        return true;
      }
      return false;
    }
    
    protected final PageForward handleClickEvent(ProvisionContext ctx, ComponentTableItem tableItem)
      throws LocalizedException
    {
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      URN compUrn = tableItem.getUrn();
      Component component = mgr.getComponent(compUrn);
      // The state is checked again at click time because the component may have changed after the
      // page was drawn; if it is no longer ACTIVE, nothing happens.
      if (component.getStateType().equals(StateType.ACTIVE)) {
        component.deActivate();
      }
      // Returning null makes the base handleClickEvent refresh the search so the new state appears
      // in the table.
      return null;
    }
  }
  
  private static class ActivateButton
    extends ComponentTableButton
  {
    private ActivateButton()
    {
      super(CompModelRsrc.LBL_ACTIVATE, CompModelRsrc.LBL_ACTIVATE_DESC, null);
    }
    
    public boolean isEnabled(AbstractSearch search)
      throws LocalizedException
    {
      ComponentTableItem selected = (ComponentTableItem)search.getSelectedItem();
      if (selected == null) {
        return false;
      }
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      
      Component component = mgr.getComponent(selected.getUrn());
      // READY and INACTIVE components can be activated; ACTIVE, INCOMPLETE or any other state
      // disables the button.
      if ((component.getStateType().equals(StateType.READY)) || (component.getStateType().equals(StateType.INACTIVE))) {
        return true;
      }
      return false;
    }
    
    protected final PageForward handleClickEvent(ProvisionContext ctx, ComponentTableItem tableItem)
      throws LocalizedException
    {
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      URN compUrn = tableItem.getUrn();
      Component component = mgr.getComponent(compUrn);
      // Rechecked on click as in DeactivateButton; a component that is in neither state is left
      // unchanged.
      if ((component.getStateType().equals(StateType.READY)) || (component.getStateType().equals(StateType.INACTIVE))) {
        component.activate();
      }
      return null;
    }
  }
  
  private static class DeleteButton
    extends ComponentTableButton
  {
    private DeleteButton()
    {
      super(CompModelRsrc.LBL_DELETE, CompModelRsrc.LBL_DELETE_DESC, null);
    }
    
    public boolean isEnabled(AbstractSearch search)
      throws LocalizedException
    {
      ComponentTableItem selected = (ComponentTableItem)search.getSelectedItem();
      if (null == selected) {
        return false;
      }
      // Delete is enabled for any selected row, whatever its state or maturity.
      return true;
    }
    
    protected final PageForward handleClickEvent(ProvisionContext ctx, ComponentTableItem tableItem)
      throws LocalizedException
    {
      // No component is removed here; the click only stores a confirmation context and forwards to
      // the delete confirmation page.
      ConfirmationPageContext confCtx = new ConfirmationPageContext(AdminModelRsrc.LBL_REMOVE_IP_ADDR_AND_RANGE_DESC);
      ctx.setLevelOnePage(confCtx);
      
      return new PageForward("provision/components/comp_delete_confirmation");
    }
  }
  
  private static class PromoteButton
    extends ComponentTableButton
  {
    private PromoteButton()
    {
      super(CompModelRsrc.LBL_PROMOTE, CompModelRsrc.LBL_PROMOTE_DESC, null);
    }
    
    public boolean isEnabled(AbstractSearch search)
      throws LocalizedException
    {
      ComponentTableItem selected = (ComponentTableItem)search.getSelectedItem();
      if (selected == null) {
        return false;
      }
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      
      Component component = mgr.getComponent(selected.getUrn());
      // Enabled only below the highest maturity and when the component is not INCOMPLETE; at the
      // highest maturity, or while incomplete, the button is disabled.
      if ((!component.getMaturity().equals(MaturityType.getHighest())) && (!component.getStateType().equals(StateType.INCOMPLETE))) {
        return true;
      }
      return false;
    }
    
    public String getShortDesc(AbstractSearch search, Locale locale)
      throws LocalizedException
    {
      if (isEnabled(search) || search.getSelectedItem() == null) {
        return super.getShortDesc(search, locale);
      }
      // When disabled with a row selected, the tooltip explains the invalid selection instead.
      ComponentTableItem tableItem = (ComponentTableItem)search.getSelectedItem();
      ComponentType type = tableItem.getType();
      return CompModelRsrc.ERR_INVALID_SELECTION.localize(locale, new Object[] { type.getPluralDisplayName(locale) });
    }
    
    protected final PageForward handleClickEvent(ProvisionContext ctx, ComponentTableItem tableItem)
      throws LocalizedException
    {
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      URN compUrn = tableItem.getUrn();
      Component component = mgr.getComponent(compUrn);
      // Unlike activate and deactivate, promote is called without rechecking maturity or state at
      // click time.
      component.promote();
      return null;
    }
  }
  
  private static class DemoteButton
    extends ComponentTableButton
  {
    private DemoteButton()
    {
      super(CompModelRsrc.LBL_DEMOTE, CompModelRsrc.LBL_DEMOTE_DESC, null);
    }
    
    public boolean isEnabled(AbstractSearch search)
      throws LocalizedException
    {
      ComponentTableItem selected = (ComponentTableItem)search.getSelectedItem();
      if (selected == null) {
        return false;
      }
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      
      Component component = mgr.getComponent(selected.getUrn());
      // Any maturity above the lowest can be demoted; state is not considered, so an INCOMPLETE
      // component can still be demoted.
      if (component.getMaturity().equals(MaturityType.getLowest())) {
        return false;
      }
      return true;
    }
    
    public String getShortDesc(AbstractSearch search, Locale locale)
      throws LocalizedException
    {
      // Mirrors PromoteButton: with a row selected but the button disabled, the tooltip becomes
      // the localized invalid-selection message naming the row's type in plural.
      if (isEnabled(search) || search.getSelectedItem() == null) {
        return super.getShortDesc(search, locale);
      }
      ComponentTableItem tableItem = (ComponentTableItem)search.getSelectedItem();
      ComponentType type = tableItem.getType();
      return CompModelRsrc.ERR_INVALID_SELECTION.localize(locale, new Object[] { type.getPluralDisplayName(locale) });
    }
    
    protected final PageForward handleClickEvent(ProvisionContext ctx, ComponentTableItem tableItem)
      throws LocalizedException
    {
      ComponentManager mgr = AdvancedComponentSearch.FACTORY.getComponentManager();
      
      URN compUrn = tableItem.getUrn();
      Component component = mgr.getComponent(compUrn);
      // Called without rechecking maturity; the null return lets the base class refresh the table.
      component.demote();
      return null;
    }
  }
}
