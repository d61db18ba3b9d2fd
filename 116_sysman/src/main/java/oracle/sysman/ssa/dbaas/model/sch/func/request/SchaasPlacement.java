/*
 * Chooses the database target for a schema-service request. It builds a placement model for the
 * request's pool and passes the schema list and remapped tablespace list, both taken from
 * procedure variables, to the pool's placement engine. It then records the selected target's name
 * and type in REF_DB_NAME and REF_DB_TYPE. When the engine yields no node, the request is marked
 * NO_RESOURCE_ERROR through the CFW request manager. Checked exceptions from each stage are logged
 * as severe and reported through throwError, and the finally block releases the CFW context.
 */
package oracle.sysman.ssa.dbaas.model.sch.func.request;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;
import oracle.sysman.ssa.dbaas.model.sch.func.SchaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.placement.SchaasPlacementEngine;
import oracle.sysman.ssa.dbaas.model.sch.placement.SchaasPlacementModel;

public class SchaasPlacement extends SchaasAbstractComputeStep
{
  private SchaasPlacementModel m_placementModel = null;
  private List<String> m_schemaList = null;

  public SchaasPlacement()
  {
    super(SchaasPlacement.class, false);
  }

  public void executeStep() throws ProcedureException
  {
    m_placementModel = new SchaasPlacementModel(getRequestData().getPoolName(), getRequestData().getPoolType());
    TargetNode node = null;
    // Starts as true so that, on paths where setCfwContext is never called, the finally block
    // passes the same flag it would after finding a context already in place.
    boolean isContextSetAlready = true;
    try
    {
      // Parses CREATE_SCHEMA_OPTION into m_schemaList; a malformed value surfaces as
      // ProvAppIllegalDataFormatException and is handled by the catch below.
      fetchSchemaList();
      node = placeServiceRequest();
      // A null node means the engine returned no map or a map without a TARGET_NODE entry; engine
      // errors are already reported inside placeServiceRequest.
      if (node == null)
      {
        /* update the status of the request to No Resource Error */
        isContextSetAlready = SsaCommonUtil.setCfwContext();
        RequestManagerFactory reqMgrFactory = RequestManagerFactory.getInstance();
        RequestManager reqManager = reqMgrFactory.getRequestManager();
        reqManager.updateRequestStatus(getRequestData().getRequestId().intValue(), RequestStatus.NO_RESOURCE_ERROR);
        throwError("\nPlacement Failure: Unable to find targets with sufficient resources.\n");
      }
      writeDebugMsgToJobLog("\nThe database target that will be used for placement is: " + node.getTargetName() + "\n");
      // The chosen target's name and type are published as procedure variables so they can be read
      // from the procedure's variable set.
      setVariableValue("REF_DB_NAME", node.getTargetName());
      setVariableValue("REF_DB_TYPE", node.getTargetType());
    }

    catch (LockedVariableException e)
    {
      getLogger().severe("Unable to set the value for the reference database name and value. " + e.getMessage(), e);
      throwError("Unable to set the value for the reference database name and value. ");
    }
    catch (CfwException e)
    {
      getLogger().severe("Unable to update the request status. " + e.getMessage(), e);
      throwError("Unable to update the request status. " + e.getMessage());
    }
    catch (ProvAppIllegalDataFormatException e)
    {
      getLogger().severe("Unable to parse the schema list values provided. " + e.getMessage(), e);
      throwError("Unable to parse the schema list values provided. " + e.getMessage());
    }
    catch (SQLException e)
    {
      getLogger().severe("Unable to set the CFW context. " + e.getMessage(), e);
      throwError("Unable to set the CFW context. " + e.getMessage());
    }
    finally
    {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }
  }

  private void fetchSchemaList() throws ProvAppIllegalDataFormatException
  {
    m_schemaList = getSchemaList(getVariableValueAsString("CREATE_SCHEMA_OPTION"));
  }

  /**
   * Asks the placement engine for a node and unwraps it from the returned map, yielding null when
   * the map is null or lacks TARGET_NODE. Each checked failure along the way is logged and
   * reported through throwError with a message naming the stage that failed.
   */
  private TargetNode placeServiceRequest() throws ProcedureException
  {
    TargetNode candidateNode = null;
    try
    {
      SchaasPlacementEngine engine = SchaasPlacementEngine.instance(getRequestData().getZoneName(), getRequestData().getPoolName(), getRequestData()
          .getPoolType());
      // Parses CREATE_SCHEMA_OPTION again here rather than reading m_schemaList, so this method
      // does not depend on fetchSchemaList having run.
      List<String> schemaList = getSchemaList(getVariableValueAsString("CREATE_SCHEMA_OPTION"));
      List<String> tbList = getListValue("REMAP_TABLESPACE_LIST");
      // The tablespace list is derived from the same schema option together with
      // REMAP_TABLESPACE_LIST.
      List<String> tablespaceList = getTablespaceList(getVariableValueAsString("CREATE_SCHEMA_OPTION"), tbList);
      // The engine receives the repository connection, a job-log writer on that connection, the
      // request id as a long and the database credential reference.
      Map<String, Object> nodeDataMap = engine.placeServiceRequest(getConn(), getExecutionContext().getOutputWriter(getConn()), getRequestData()
          .getRequestId().longValue(), getDbCredRef(), schemaList, tablespaceList);
      if (nodeDataMap != null)
      {
        candidateNode = (TargetNode)nodeDataMap.get("TARGET_NODE");
      }
    }
    catch (IOException e)
    {
      getLogger().severe("Exception occured while writing to log. " + e.getMessage(), e);
      throwError("Unable to get the handle of the writer instance. " + e.getMessage());
    }
    catch (SQLException e)
    {
      getLogger().severe("Exception occured while fetching repos connection. " + e.getMessage(), e);
      throwError("Unable to get the connection instance. " + e.getMessage());
    }
    catch (TargetException e)
    {
      getLogger().severe("Unable to fetch target from repository. " + e.getMessage(), e);
      throwError("Unable to fetch target from repository. " + e.getMessage());
    }
    catch (EMCredentialException e)
    {
      getLogger().severe("Unable to fetch the database credentails. " + e.getMessage(), e);
      throwError("Unable to fetch the database credentails. " + e.getMessage());
    }
    catch (ProvAppIllegalDataFormatException e)
    {
      getLogger().severe("Unable to fetch the schema list. " + e.getMessage(), e);
      throwError("Unable to fetch the schema list. " + e.getMessage());
    }
    catch (InvalidEntityException e)
    {
      getLogger().severe("Unable to fetch the target data from repository. " + e.getMessage(), e);
      throwError("Unable to fetch target data from repository. " + e.getMessage());
    }
    catch (ValidateException e)
    {
      getLogger().severe("No valid nodes to place the servcie request" + e.getMessage(), e);
      throwError("No valid nodes to place the servcie request" + e.getMessage());
    }
    return candidateNode;

  }
}
