/*
 * Declares a managed-bean name constant and a logger, and has no other state or behavior.
 */
package oracle.sysman.emfa.view.swb;

import oracle.sysman.emSDK.util.logging.Logger;

public class FaPackagingIncidentsView {
  
  public static final String BEAN_NAME = "emfa_view_swb_fa_packaging_incidents";
  
  private static final Logger s_log = Logger.getLogger(FaPackagingIncidentsView.class);
  
  public FaPackagingIncidentsView() {
    
  }
  
}
