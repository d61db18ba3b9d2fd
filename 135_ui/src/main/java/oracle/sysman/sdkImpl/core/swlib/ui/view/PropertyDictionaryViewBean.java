/*
 * Handles events for a property dictionary editor, and each handler follows the same steps. It
 * resolves the page-flow-scoped PropertyDictionaryManagedBean and applies the change to it or to
 * its nested property type detail bean. It then queues a partial refresh of components found by
 * id, relative to the event source. The popup-fetch handler asks the model to create the detail
 * bean that later handlers reach through getPropertyTypeDetailBean. The bean itself holds no
 * state.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.view;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.propertydictionary.PropertyDictionaryManagedBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class PropertyDictionaryViewBean
{
  /**
   * Default Constructor
   */
  public PropertyDictionaryViewBean()
  {
    super();
  }

  /**
   * Runs when the popup is fetched, so the detail bean is created each time the popup opens.
   */
  public void createPropertyTypeDetailBean(PopupFetchEvent event)
  {
    PropertyDictionaryManagedBean pmodel = getPageModel();
    pmodel.createPropertyTypeDetailBean();
  }
 
  /**
   * Picking a new data type reloads the constraints the new type supports and clears the selected
   * constraint node, so no node from the old type stays selected. The "d1" area is then refreshed.
   */
  public void changePropertyDataType(ValueChangeEvent event)
  {
     PropertyDictionaryManagedBean pmodel = getPageModel();
     Object dt = event.getNewValue();
     pmodel.getPropertyTypeDetailBean().setSupportedConstraints(dt);
     pmodel.getPropertyTypeDetailBean().setSelectedConstraintNode(null);
     UIComponent com = event.getComponent();
     com = com.findComponent("d1");
     AdfUtil.addPartialTarget(com);
     
  }
	 
  public void addActualConstraint(ActionEvent event)
  {
    PropertyDictionaryManagedBean pmodel = getPageModel();
    // The constraint table is refreshed only when the detail bean reports that a constraint was
    // actually added.
    boolean newConstr = pmodel.getPropertyTypeDetailBean().addActualConstraint();
    if (newConstr)
    {
      UIComponent com = event.getComponent();
      com = com.findComponent("consTbl");
      AdfUtil.addPartialTarget(com);
    }


  }  
	 
  /**
   * The chosen row goes into the model, and "t21" is then found from the table's parent and
   * refreshed.
   */
  public void setSelectedPropertyNode(SelectionEvent event)
  {
    PropertyDictionaryManagedBean pmodel = getPageModel(); 
    pmodel.setSelectedPropertyNode(TableUtilBean.getSelectedRowData(event));
    UIComponent com = event.getComponent();
    com = com.getParent();
    com = com.findComponent("t21");
    AdfUtil.addPartialTarget(com);
  }

  public void setSelectedConstraintNode(SelectionEvent event)
  {
    PropertyDictionaryManagedBean pmodel = getPageModel();
    pmodel.getPropertyTypeDetailBean().setSelectedConstraintNode(TableUtilBean.getSelectedRowData(event));
    UIComponent com = event.getComponent();
    RichTable tbl = (RichTable) com;
    // Once the row is stored in the detail bean, the table's own selection keys are cleared, so
    // the detail bean alone records the choice.
    tbl.getSelectedRowKeys().clear();
    com = com.getParent();
    com = com.findComponent("tbr9");
    AdfUtil.addPartialTarget(com);
  }

  public void removeConstraint(ActionEvent event)
  {
    PropertyDictionaryManagedBean pmodel = getPageModel();
    // Removes the constraint through the detail bean and then refreshes "psl23".
    pmodel.getPropertyTypeDetailBean().removeConstraint();
    UIComponent com = event.getComponent();
    com = com.findComponent("psl23");
    AdfUtil.addPartialTarget(com);
 
  }


  public void removePropertyType(ActionEvent event)
  {
    PropertyDictionaryManagedBean pmodel = getPageModel();
    pmodel.removePropertyType();
    UIComponent com = event.getComponent();
    com = com.findComponent("t21");
    AdfUtil.addPartialTarget(com);
    // This lookup starts from the "t21" component just found, not from the button, so "trTbl" is
    // resolved in t21's naming scope.
    com = com.findComponent("trTbl");
    AdfUtil.addPartialTarget(com);
  }

  public void addPropertyType(DialogEvent event)
  {
    PropertyDictionaryManagedBean pmodel = getPageModel();
    pmodel.getPropertyTypeDetailBean().addPropertyType();
    UIComponent com = event.getComponent();
    com = com.findComponent("t21");
    AdfUtil.addPartialTarget(com);
    // As in removePropertyType, "trTbl" is searched from "t21".
    com = com.findComponent("trTbl");
    AdfUtil.addPartialTarget(com);

  }
 
  public PropertyDictionaryManagedBean getPageModel()
  {
    // The EL name must match the name the task flow uses for the managed bean.
    return (PropertyDictionaryManagedBean)
    AdfUtil.resolveVariable("pageFlowScope.propertyDictionary");
  }

  public void handleConstraintValueChange(ValueChangeEvent v)
  {
    PropertyDictionaryManagedBean pmodel = getPageModel();
    String val = (String)v.getNewValue();
    // Checks the typed value against the currently selected constraint node; no refresh is queued
    // here.
    pmodel.getPropertyTypeDetailBean().validateConstraintValue(pmodel.getPropertyTypeDetailBean().
                                                              getSelectedConstraintNode(), 
                                                              val);
    
  }



}
