/*
 * Backs a resource-provider picker. init loads the providers from ResourceProviderService, builds
 * numbered combo items from them, and keeps the list for the auto-suggest filter. The chosen name
 * is held both in m_value and in a StringBuffer the caller supplies. Because the caller keeps a
 * reference to that buffer, updates use setLength(0) and append, so the caller sees the new name.
 * Each selection made by init or setValue is then passed to the optional event handler. The width
 * getters add a percent sign, or fall back to defaults when no width is set.
 */
package oracle.sysman.vi.iaasconsole.ui.common;

import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;

public class ResourceProviderListView
{
  private static final Logger m_logger = Logger.getLogger(ResourceProviderListView.class);
  private ArrayList<ResourceProviderDataItem>      listComboItems;
  private List<SelectItem>         m_returnList ;
  private List<IaaSResourceProvider> m_listRPs;
  private StringBuffer         m_selectedValue;
  private String                   m_showRequired;
  private String                   m_labelWidth ;
  private String                   m_fieldWidth ;
  private String                   m_value ;
  private ResourceProviderComboEventHandler m_eventHandler;
  private String                   m_disable;
    
  /**
   * Call this before setValue, because setValue writes into m_selectedValue, which
   * setSelectedValue fills here. Item keys are 1-based strings, so three providers get keys "1",
   * "2" and "3". An empty buffer selects the first provider and notifies the handler. A non-empty
   * buffer only copies its text into m_value, without notifying. Any exception is logged, and
   * items built before the failure are kept.
   */
  public void init(StringBuffer selectedValue,
                   String showRequired,
                   String labelWidth,
                   String fieldWidth,
                   ResourceProviderComboEventHandler eventHandler,
                   String disable)
  {
    setSelectedValue(selectedValue);
    setShowRequired(showRequired);
    setLabelWidth(labelWidth);
    setFieldWidth(fieldWidth);
    setEventHandler(eventHandler);
    setDisable(disable);
    int i = 1;
    listComboItems = new ArrayList<ResourceProviderDataItem>();
    try
    {
      m_listRPs = ResourceProviderService.getResourceProviders();
      
      // A null provider list leaves the combo empty and m_value unset.
      if(m_listRPs!=null)
      {
        for(IaaSResourceProvider rp:m_listRPs)
        {
           listComboItems.add(new ResourceProviderDataItem(rp.getName(), rp.getDescription(), (new Integer(i++)).toString()));
        }

        //set to the first item if no resource provider is selected.
        if(m_selectedValue.length() == 0)
        {
          if(m_listRPs.size() != 0)
          {
            // The first provider in list order becomes the default selection.
            m_value = ((IaaSResourceProvider) m_listRPs.toArray()[0]).getName();
            m_selectedValue.setLength(0);
            m_selectedValue.append(m_value);
            if(eventHandler != null)
            {
              eventHandler.processEvent(m_selectedValue.toString());
            }
          }
        }
        else
        {
          m_value = m_selectedValue.toString();
        }
      }
    }
    catch(Exception e)
    {
      m_logger.severe("Error in initializing the resource provider combo.", e);
    }
  }


  /**
   * Returns provider names that contain the typed text as a case-sensitive substring, so "ab"
   * matches "lab1" but not "LAB1". A null list gives an empty result. A null submitted value makes
   * contains throw; the error is logged at fine level and the names collected so far are returned.
   */
  public List getResourceProviderList(FacesContext facesContext, AutoSuggestUIHints autoSuggestUIHints)
  {
    try
    {      
      m_returnList = new ArrayList();
      if(m_listRPs != null)
      {
        for(IaaSResourceProvider rp : m_listRPs)
        {
          if(rp.getName().contains(autoSuggestUIHints.getSubmittedValue()))
          {
            m_returnList.add(new SelectItem(rp.getName()));
          }
        }
      }
    }
    catch(Exception e)
    {
      m_logger.fine("Error in fetching the resource providers.", e);
    }       
    return m_returnList;  
  }

  public ResourceProviderLOVModel getLov()
  {
    return (new ResourceProviderLOVModel(listComboItems));
  }
    
  public StringBuffer getSelectedValue()
  {
      return m_selectedValue;
  }

  public void setSelectedValue(StringBuffer selectedValue)
  {
    // A null argument is replaced by a fresh buffer, so later setLength and append calls never
    // dereference null.
    if(selectedValue!= null)
    {
      m_selectedValue = selectedValue;
    }
    else
    {
      m_selectedValue = new StringBuffer();
    }
  }

  public void setShowRequired(String showRequired)
  {
        m_showRequired = showRequired;
  }

  public String getShowRequired()
  {
         return m_showRequired;
  }

  public void setLabelWidth(String labelWidth)
  {
    m_labelWidth = labelWidth;
  }

  /**
   * The width is stored as a bare number, so "25" becomes "25%".
   */
  public String getLabelWidth()
  {
    if(m_labelWidth != null)
    {
      return m_labelWidth+"%";
    }
    else
    {
      return "10%";
    }
  }

  public void setFieldWidth(String fieldWidth)
  {
    m_fieldWidth = fieldWidth;
  }

  public String getFieldWidth()
  {
    if(m_fieldWidth != null)
    {
      return m_fieldWidth+"%";
    }
    else
    {
      return "90%";
    }
  }

  public void setValue(String value)
  {
    // A null value is ignored, so the selection cannot be cleared through this setter.
    if(value != null)
    {
      m_value = value;
      m_selectedValue.setLength(0);
      m_selectedValue.append(m_value);
      if(m_eventHandler != null)
      {
        m_eventHandler.processEvent(m_selectedValue.toString());
      }
    }
  }

  public String getValue()
  {
    return m_value;
  }

  public void setEventHandler(ResourceProviderComboEventHandler eventHandler)
  {
    m_eventHandler = eventHandler;
  }

  public ResourceProviderComboEventHandler getEventHandler()
  {
    return m_eventHandler;
  }

  public void setDisable(String disable)
  {
    // Null becomes an empty string, so the page always gets a non-null value.
    if(disable == null)
    {
      m_disable = "";
    }
    else
    {
      m_disable = disable;
    }
  }

  public String getDisable()
  {
    return m_disable;
  }

}
