/*
 * Copies twelve named map variables from the execution data of the first child of the current
 * step's parent into this step's execution data, so later steps can read them under the same
 * names. These are the per-type target maps plus commonConfigMap and prereqMap. It needs both a
 * repository connection and a procedure manager; if either is null it copies nothing and still
 * returns null. Any failure, including a missing variable or a value that is not a MapValue, is
 * rethrown as a ProcedureException.
 */
package oracle.sysman.xa.dbmdiscovery.procedure;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.Logger;

public class DbmEmcliSetupFunc implements Function
{
  private static final Logger mLog = Logger.getLogger(DbmEmcliSetupFunc.class);
  @SuppressWarnings("unchecked")
  @Override
  public Object execute(ExecutionContext ctx, Object[] arg)
      throws ProcedureException
  {
    EMConnection repConn = null;
    Locale m_locale = null;

    try
    {
      repConn = (EMConnection) ctx.getConnection();
      m_locale = EMExecutionContext.getExecutionContext().getLocale();
      ResourceBundle.getBundle(
         "oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg", m_locale);

      if (repConn != null)
      {
        // The manager is only checked for null here and not used further.
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
        if (procManager != null)
        {
          ExecutionData execData = ctx.getExecutionData();
          // This list holds all children of the parent, including the current step. Index 0 is
          // therefore this step itself when it is the first child.
          List<StepState> steps = ctx.getCurrentState().getParent().getChildren();
          
          // copy the maps computed by the first sibling step into this step
          StepState dp1Step=steps.get(0);
          // The inner execution data for that step holds the maps it computed, looked up by the
          // same variable names used below.
          ExecutionData dp1ExecData=execData.getInnerExecutionData(dp1Step);
          //dbmTargetMap
          Variable dp1DbmTgtVar=dp1ExecData.getVar("dbmTargetMap");
          // If the stored value is not a MapValue, the cast throws ClassCastException, which the
          // catch below wraps.
          MapValue dp1DbmTgtMap = (MapValue)dp1DbmTgtVar.getValue();
          // Every variable must already exist in both execution data objects. A null result from
          // getVar causes a NullPointerException, and any maps assigned before that point stay
          // set.
          Variable dbmTgtVar=execData.getVar("dbmTargetMap");
          dbmTgtVar.setValue(dp1DbmTgtMap);
          
          //cellsysTargetMap
          Variable dp1CellsysTgtVar=dp1ExecData.getVar("cellsysTargetMap");
          MapValue dp1CellsysTgtMap = (MapValue)dp1CellsysTgtVar.getValue();
          Variable cellsysTgtVar=execData.getVar("cellsysTargetMap");
          cellsysTgtVar.setValue(dp1CellsysTgtMap);

          //computenodeTargetMap;
          Variable dp1CnTgtVar=dp1ExecData.getVar("computenodeTargetMap");
          MapValue dp1CnTgtMap = (MapValue)dp1CnTgtVar.getValue();
          Variable cnTgtVar=execData.getVar("computenodeTargetMap");
          cnTgtVar.setValue(dp1CnTgtMap);
          
          //computenodeIlomTargetMap
          Variable dp1CnIlomTgtVar=dp1ExecData.getVar("computenodeIlomTargetMap");
          MapValue dp1CnIlomTgtMap = (MapValue)dp1CnIlomTgtVar.getValue();
          Variable cnIlomTgtVar=execData.getVar("computenodeIlomTargetMap");
          cnIlomTgtVar.setValue(dp1CnIlomTgtMap);
                    
          //cellTargetMap
          Variable dp1CellTgtVar=dp1ExecData.getVar("cellTargetMap");
          MapValue dp1CellTgtMap = (MapValue)dp1CellTgtVar.getValue();
          Variable cellTgtVar=execData.getVar("cellTargetMap");
          cellTgtVar.setValue(dp1CellTgtMap);
                    
          //pduTargetMap
          Variable dp1PduTgtVar=dp1ExecData.getVar("pduTargetMap");
          MapValue dp1PduTgtMap = (MapValue)dp1PduTgtVar.getValue();
          Variable pduTgtVar=execData.getVar("pduTargetMap");
          pduTgtVar.setValue(dp1PduTgtMap);

          //ciscoTargetMap
          Variable dp1CiscoTgtVar=dp1ExecData.getVar("ciscoTargetMap");
          MapValue dp1CiscoTgtMap = (MapValue)dp1CiscoTgtVar.getValue();
          Variable ciscoTgtVar=execData.getVar("ciscoTargetMap");
          ciscoTgtVar.setValue(dp1CiscoTgtMap);
          
          //ibTargetMap
          Variable dp1IbTgtVar=dp1ExecData.getVar("ibTargetMap");
          MapValue dp1IbTgtMap = (MapValue)dp1IbTgtVar.getValue();
          Variable ibTgtVar=execData.getVar("ibTargetMap");
          ibTgtVar.setValue(dp1IbTgtMap);

          //kvmTargetMap
          Variable dp1KvmTgtVar=dp1ExecData.getVar("kvmTargetMap");
          MapValue dp1KvmTgtMap = (MapValue)dp1KvmTgtVar.getValue();
          Variable kvmTgtVar=execData.getVar("kvmTargetMap");
          kvmTgtVar.setValue(dp1KvmTgtMap);
          
          //rackTargetMap
          Variable dp1RackTgtVar=dp1ExecData.getVar("rackTargetMap");
          MapValue dp1RackTgtMap = (MapValue)dp1RackTgtVar.getValue();
          Variable rackTgtVar=execData.getVar("rackTargetMap");
          rackTgtVar.setValue(dp1RackTgtMap);
          
          //commonConfigMap
          Variable  dp1CommonConfigVar=dp1ExecData.getVar("commonConfigMap");
          MapValue dp1CommonConfigMap = (MapValue)dp1CommonConfigVar.getValue();
          Variable commonConfigVar=execData.getVar("commonConfigMap");
          commonConfigVar.setValue(dp1CommonConfigMap);
          
          //prereqMap
          Variable  dp1PrereqVar=dp1ExecData.getVar("prereqMap");
          MapValue dp1PrereqMap = (MapValue)dp1PrereqVar.getValue();
          Variable prereqVar=execData.getVar("prereqMap");
          // After this assignment all twelve maps are set. The copy order matters only for which
          // maps are already assigned when an earlier step fails.
          prereqVar.setValue(dp1PrereqMap);
        }
      }

      return null;
    }
    catch (Throwable ex)
    {
      // Catching Throwable wraps every failure, errors included, keeping the original as the cause
      // and reusing its message.
      throw new ProcedureException(ex.getMessage(), ex);
    }
  }
}
