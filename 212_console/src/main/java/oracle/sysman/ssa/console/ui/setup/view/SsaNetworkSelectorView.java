package oracle.sysman.ssa.console.ui.setup.view;

import javax.faces.event.ActionEvent;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Description : SsaNetworkSelectorView is the ViewBean that corresponds to the Network selector dialog. This handles the view
 * part of the network selector dialog box. Views will not have any control to execute any
 * DB operations. The Models must be defined with the logic to talk to the Persistence
 * layer.
 * 
 */
public class SsaNetworkSelectorView
{
   /**
    * The dialog handlers of this view do nothing, so selecting or confirming in the network
    * selector changes no state.
    */
   public SsaNetworkSelectorView()
   {

   }

   public void onSelectClickAction(ActionEvent ae)
   {
   }
   
   
   public void 	handleNetworkSelection(SelectionEvent se) {
      
   }
}
