/*
 * Profile handler that hands the framework the IaaS my-library task flow; getTaskFlowId is its
 * only override and returns the same constant id on every call.
 */
package oracle.sysman.vi.iaasconsole.ui;

import oracle.sysman.emInternalSDK.cfw.core.profile.handler.AbstractProfileHandler;

public class ViIaaSProfileHandler extends AbstractProfileHandler {
  //TASKFLOW
  private static final String MY_LIBRARY_TASK_FLOW_ID = "/WEB-INF/vi/iaasconsole/home/library/vi-iaas-my-library-task-flow#vi-iaas-my-library-task-flow";
  
  public ViIaaSProfileHandler() {
    super();
  }
  
  @Override
  public String getTaskFlowId() {
    return MY_LIBRARY_TASK_FLOW_ID;
  }
}
