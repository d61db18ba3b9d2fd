/*
 * Handles the network profile page's events by moving NetworkProfileBean entries between the
 * model's available and selected lists, switching the delete button on or off, and refreshing the
 * affected components by partial page rendering. The model is looked up once, at construction, and
 * view-scoped row key sets give the picked rows, keyed by profile name. QoS names are set and
 * cleared through the model, which checks them against the current network QoS list.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.QosMessageBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.QosObject;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * View Bean class for handling custom event of Network Profile Select page
 */
public class NetworkProfileSelectView {

  /**
   * Obtained once in the constructor, so every handler works on the same model instance.
   */
  private NetworkProfileSelectPageModel profileSelectPageModelBean;

  public NetworkProfileSelectView() {
    this.profileSelectPageModelBean = (NetworkProfileSelectPageModel)UIUtils.getRegisteredObject(
        "networkProfileSelectionPageModelBean", true);
  }

  /**
   * Return Dialog Event Listener for Network: Return from Confirm select add virtual Network Profiles
   * @param dialogEvent
   */
  public void handleConfirmSelectionEvent(DialogEvent dialogEvent) {
    // Only the OK outcome moves profiles; any other outcome leaves both lists as they were.
    if(DialogEvent.Outcome.ok.equals(dialogEvent.getOutcome()))
    {
      // Row keys of the available table are taken as profile names, as the String cast below
      // shows.
      RowKeySet rks = 
        (RowKeySet)UIUtils.getRegisteredObject("viewScope.availableProfilesRowKeys", false);
      if (rks.size() > 0)
      {
        Iterator rksIter = rks.iterator();
        List<NetworkProfileBean> availableProfilesList = 
          profileSelectPageModelBean.getAvailableNetworkProfiles();
        while(rksIter.hasNext())
        {
          String profileName = (String)rksIter.next();
          // Matches by profile name, not URN; the first match is moved and the loop breaks at
          // once, so the index shift caused by remove has no effect.
          for(int i=0; i<availableProfilesList.size(); i++)
          {
            String name = availableProfilesList.get(i).getProfileName();   
            if(name.equals(profileName))
            {
              profileSelectPageModelBean.getNetworkProfiles().add(availableProfilesList.remove(i));
              break;
            }
          }
        }
        // The available table is refreshed only when at least one row was selected.
        AdfUtil.addPartialTarget(dialogEvent.getComponent().getParent().findComponent("pc1:t1"));
      }
    }
  }

  public void setProfileSelectPageModelBean(NetworkProfileSelectPageModel profileSelectPageModelBean) {
    this.profileSelectPageModelBean = profileSelectPageModelBean;
  }

  public NetworkProfileSelectPageModel getProfileSelectPageModelBean() {
    return profileSelectPageModelBean;
  }

  /**
   * Return Selection Event Listener for Network: Return from choice an available virtual Network Profiles
   * and select them is selected table
   * @param selectionEvent
   */
  public void handleSelectProfileEvent(SelectionEvent selectionEvent) {
    // Any selection in the selected table enables Delete, whatever the row.
    profileSelectPageModelBean.setDisableDeleteProfileBtn(false);
    AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("pc1:t2"));
  }

  /**
   * Return Action Event Listener for Network: handle delete selected profile
   * @param actionEvent
   */
  public void handleDeleteProfileEvent(ActionEvent actionEvent) {
    RowKeySet rks = 
      (RowKeySet)UIUtils.getRegisteredObject("viewScope.selectedProfilesRowKeys", false);
    // Acts only when exactly one row is selected; with zero or several, nothing changes.
    if(rks.size() == 1)
    {
      Iterator rksIter = rks.iterator();
      String profileName = (String)rksIter.next();
      List<NetworkProfileBean> profilesList = profileSelectPageModelBean.getNetworkProfiles();
      for(int i=0; i<profilesList.size(); i++)
      {
        if(profilesList.get(i).getProfileName().equals(profileName))
        {
          // The profile goes back to the available list so it can be picked again, and Delete is
          // disabled since its row is gone.
          profileSelectPageModelBean.getAvailableNetworkProfiles().add(profilesList.remove(i));
          profileSelectPageModelBean.setDisableDeleteProfileBtn(true);
          AdfUtil.addPartialTarget(actionEvent.getComponent().getParent().findComponent("pc1"));
          break;
        }
      }
    }
  }

  public void prepareQosSelector(ActionEvent ae)
  {
   //Get the current version of the bean
    QosMessageBean qosMessageBean = (QosMessageBean)UIUtils.getRegisteredObject(
      "qosMessageBean", true);	
    
    // Marks the shared message bean with the type "network" before the QoS selector opens.
    qosMessageBean.setType("network");     
  }

  public void returnFromQosSelector(ReturnEvent re)  {
    // Only the first returned QoS is used; a null return, from closing the selector without a
    // choice, changes nothing.
    List<QosObject> qosList = (ArrayList<QosObject>)re.getReturnValue();
    if(qosList != null)  {
      String qosName = qosList.get(0).getName();
      // The setter checks the name against the current network QoS list, so an unknown name is
      // stored as null.
      profileSelectPageModelBean.setQosName(qosName);

      // Update page
      UIComponent component = re.getComponent().getParent().findComponent("it11");
      // Refreshed only if the component is found under the same parent.
      if(component != null)  {
        AdfUtil.addPartialTarget(component);
      }
    }  
  } 
  
  public void resetQos(ActionEvent ae) {
    // A null name skips the QoS lookup and clears the stored name.
    profileSelectPageModelBean.setQosName(null);
    // Update page
    UIComponent component = ae.getComponent().getParent().findComponent("cl12");
    if(component != null)  {
      AdfUtil.addPartialTarget(component);
    }
  }  

}
