/*
 * Handles requests for the property-editing tree page. handleEvent first reads the row or radio
 * selection from the request's "propEditTree" data set and marks that entry selected in the page
 * context's property data. It then either runs a named page button or acts on the event string: it
 * toggles a tree node, switches between edit and view modes, or adds or removes a field. A
 * LocalizedException from any step becomes a page message instead of propagating. The method
 * returns null except when a matched button supplies a forward.
 */
package oracle.sysman.emgc.provision.ui.controller.component;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.controller.AbstractProvisioningPageHandler;
import oracle.sysman.emgc.provision.ui.model.AbstractPageContext;
import oracle.sysman.emgc.provision.ui.model.CreateEditViewType;
import oracle.sysman.emgc.provision.ui.model.PageButton;
import oracle.sysman.emgc.provision.ui.model.PageMessageData;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;
import oracle.sysman.emgc.provision.ui.model.component.property.PropertyEditContext;
import oracle.sysman.emgc.provision.util.LocalizedException;

/**
 * EditPropertyController handles events (buttons & links) for edit-properties page.
 */
public class EditPropertyController extends AbstractProvisioningPageHandler
{
  /**
   * Prefix of the request data that holds the tree's selection; getSelectedIndex builds its data
   * set from it.
   */
  public static final String PROP_EDIT_TREE_KEY = "propEditTree";

  /**
   * Event values compared with getEventType's result in handleEvent; EDIT and READ_ONLY switch the
   * view type, while ADD_FIELD and REMOVE_FIELD change the field list.
   */
  public static final String EDIT_EVENT         = "edit";

  public static final String READ_ONLY_EVENT    = "readOnly";

  public static final String ADD_FIELD_EVENT    = "addField";

  public static final String REMOVE_FIELD_EVENT = "removeField";

  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    Map queryParams = pageInfo.getQueryParams();
    // With no query parameters there is no event to act on, so nothing in the context changes and
    // no forward is returned.
    if (queryParams == null)
    {
      return null;
    }

    String event = getEventType(queryParams);
    ProvisionContext.getProvisionContext(pageInfo);
    PropertyEditContext editCtx = (PropertyEditContext) AbstractPageContext.getPageContext(pageInfo);
    int selectedIndex = getSelectedIndex(pageInfo);
    // The selection is applied before any button or event runs, so a button handler sees the row
    // the user picked; a negative index (nothing selected) keeps the earlier selection.
    if (selectedIndex > -1)
    {
      editCtx.getPropertyData().setSelectedByIndex(selectedIndex);
    }

    try
    {
      String buttonName = (String) queryParams.get("PageButtonName");
      // Buttons take precedence: a non-empty name that matches a page button ends handling with
      // that button's forward, while an unmatched name is only logged and falls through to the
      // event checks.
      if (buttonName != null && buttonName.length() > 0)
      {
        PageButton button = editCtx.getPageButton(buttonName);
        if (button != null)
        {
          return button.handleClickEvent(editCtx, pageInfo);
        }
        LOGGER.warn("Button, '" + buttonName + "' not found on page, '" + editCtx.getName() + "'");
      }

      // handle expand tree node event
      if ("expand".equals(event))
      {

        // store 'selected' (by checkbox) & 'radioSetValue' property form values
        // before re-loading the tree
        editCtx.assertValidFormValues(); // fix up fields in tree
        editCtx.setFormValues(pageInfo);

        // The node id is passed on as received, including null when the parameter is absent.
        String nodeId = (String) queryParams.get("nodeId");
        editCtx.getPropertyData().toggleExpandById(nodeId);
      }
      else if (EDIT_EVENT.equals(event))
      {
        editCtx.getPropertyData().setViewType(CreateEditViewType.EDIT);
      }
      else if (READ_ONLY_EVENT.equals(event))
      {
        editCtx.getPropertyData().setViewType(CreateEditViewType.VIEW);
      }
      else if (ADD_FIELD_EVENT.equals(event))
      {
        editCtx.getPropertyData().addNewField();
      }
      else if (REMOVE_FIELD_EVENT.equals(event))
      {
        editCtx.getPropertyData().removeField();
      }
    }
    catch (LocalizedException err)
    {
      // The error is stored on the context for display and handling still falls through to return
      // null.
      editCtx.setMessage(new PageMessageData(err));
    }

    return null;
  }

  /**
   * Returns the index of the selected row/radio-button.
   * 
   * @param pageInfo current page request
   * @return the selected index, or a negative value if nothing is selected
   */
  private int getSelectedIndex(PageInfo pageInfo)
  {
    // Scoping the data set to PROP_EDIT_TREE_KEY limits the lookup to the tree's own selection
    // parameters.
    ServletRequestDataSet dataSet = new ServletRequestDataSet(pageInfo.getServletRequest(),
                                                              PROP_EDIT_TREE_KEY);
    return SelectionUtils.getSelectedIndex(dataSet);
  }
}
