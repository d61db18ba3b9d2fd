/*
 * Backs the server home page. initializeData checks that the inherited target name and type are
 * set, and shows an error dialog and returns if either is null. Otherwise it asks ViMonitorUtil
 * whether the target is under nimbula monitoring. The result is kept as a nullable Boolean, and
 * isNimbulaMonitoring reports false whenever it is unset.
 */
package oracle.sysman.vi.modelnmonitor.ui.server.model;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.model.util.ViMonitorUtil;

public class ServerHomePageModelBean extends EMObject {

  private static final Logger _logger = Logger.getLogger(ServerHomePageModelBean.class);

  private Boolean           nimbulaMonitoring; 

  public void initializeData() {

    
      // This check sits outside the try, so an exception from the dialog call propagates to the
      // caller.
      if (null == this.getTargetName() || null == this.getTargetType()) {
        _logger.severe("Target name or Target Type is null, it can not initialize the model", new Object[0]);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"),
            ViMonitorUtil.getMsgFromRscBundle("ERROR_TARGET_EMPTY_MESSAGE"), true, "emT:inlineMsgParentLayout");
        return;
      }

      String targetName = this.getTargetName();
      String targetType = this.getTargetType();
    
    try {      
      // If this throws, the field keeps its previous value, which is null if it was never set.
      nimbulaMonitoring = ViMonitorUtil.isNimbulaMonitoring(targetName, targetType);
    }catch (Exception e) {
      _logger.severe("Initialize Server Homepage data error!", e);
    }
  }
  
  
  /**
   * Accepts null, which isNimbulaMonitoring treats as false.
   */
  public void setNimbulaMonitoring(Boolean nimbulaMonitoring) {
    this.nimbulaMonitoring = nimbulaMonitoring;
  }

  public boolean isNimbulaMonitoring() {
    // unset when initialization failed or has not run yet
    return Boolean.TRUE.equals(nimbulaMonitoring);
  }
  
  

}
