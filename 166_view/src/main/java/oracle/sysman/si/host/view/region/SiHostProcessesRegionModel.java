/*
 * Backs a host processes region. regionPreTask stores the target name and type and sets a
 * localized region title. A poll event, or a direct call to refreshProcessTable, runs the
 * findProcessesList operation binding with that stored name and type, then marks the component
 * with id lv1 for partial re-rendering. regionPreTask has to run before any refresh, because the
 * operation parameters come from the fields it sets.
 */
package oracle.sysman.si.host.view.region;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.uiutils.ADFHelper;

import org.apache.myfaces.trinidad.event.PollEvent;

public class SiHostProcessesRegionModel
{
  
 private static final ADFLogger logger=ADFLogger.createADFLogger(SiHostProcessesRegionModel.class);
 
 private String targetName;
 private String targetType;

 /**
  * Throws EMRuntimeException if either argument is null, before any field changes, so a rejected
  * call keeps the earlier target; on success it returns the fixed outcome "init_model".
  */
 public String regionPreTask(Object tn, Object tp)
  {
    if ((tn == null))
    {
      throw new EMRuntimeException("tn == null");
    }
    if ((tp == null))
    {
      throw new EMRuntimeException("tp == null");
    }
    
    targetName=tn.toString();
    targetType=tp.toString();

    ResourceBundle sdkrb =
      ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg",
                          EMExecutionContext.getExecutionContext().getLocale());

    // The bundle pattern gets the target name as argument 0 and the localized type label as
    // argument 1.
    String title =
      MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"),
                           targetName,
                           TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
    RegionUtil.setRegionTitle(title);

    return "init_model";
  }
  
 public void pollEventListener(PollEvent pollEvent)
 {
   refreshProcessTable();
 }
 
 public void refreshProcessTable()
  {
    try
    {
      // The operation runs before the table is marked, so the partial render shows the new data.
      updateProcessesList();
      
      UIComponent table = ADFHelper.getUIComponentById(FacesContext.getCurrentInstance().getViewRoot(),"lv1");
      AdfFacesContext.getCurrentInstance().addPartialTarget(table);
    }
    
    catch (Exception ex)
    {
      // Errors from the binding call or the component lookup are logged and swallowed, so a failed
      // poll leaves the table showing its last rows.
      logger.warning("Failed to refresh the process table ", ex);
    }
  }
 
 public void updateProcessesList()
 {
   BindingContext bindingContext = BindingContext.getCurrent();    
   BindingContainer dc = bindingContext.getCurrentBindingsEntry();
   OperationBinding oper = dc.getOperationBinding("findProcessesList");
   // Both parameters are written into the binding's parameter map before each execute, replacing
   // values from the previous call.
   oper.getParamsMap().put("targetName",targetName);
   oper.getParamsMap().put("targetType",targetType);
   oper.execute();
 }
  
}
