/*
 * Chooses the storage repository that a software library component will be imported into, then
 * records the import and sets up the parameters for the import job. The "auto_import_target"
 * parameter is either a server or server pool target, or a repository UUID. For a server or pool,
 * its repositories are fetched through the OVM integration service, sorted and scanned for one
 * with enough space. A repository UUID is used directly under the request's OVM manager. Both
 * paths end in setImportParameters, and failures inside the main block come back as status and
 * error codes rather than being thrown.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentType;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtImportManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageManager;
import oracle.sysman.vt.ovm.integration.api.StorageRepositoryManager;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class AutoImportComponent extends AbstractDeploymentCommand
{

  public AutoImportComponent()
  {
    super();
  }

  /**
   * Return valid request type(s) for the command. If no value is returned
   * (i.e. null), implies valid for all request types
   *
   * @return RequestType The valid request type, or null for all
   */
  @Override
  protected RequestType getValidRequestType()
  {
    return null; // valid for all request types
  }

  /**
   * Selects the target repository for the software library component and
   * sets up the parameters for the import job.
   *
   * @param cmdParams HashMap of all the command parameters required for
   *  executing the command
   * @param request The Request object on which to execute the command
   * @return int[] containing the state change code and error code
   */
  @Override
  public int[] executeDeploymentCommand(HashMap cmdParams, Request request)
  {
    // The source binary's identifier is the software library URN, later parsed with URN.fromString
    // for the space check and passed unchanged into the import parameters.
    Request.SourceBinary sbin = request.getSourceBinary();
    String swlibURN = sbin.getIdentifier();
    String targetGUID = (String)cmdParams.get("auto_import_target");

    // These values are returned as they are on success; only the catch blocks change them, to 4
    // with error 7 for SQL failures or 2 for any other failure.
    int COMMAND_STATUS = 5;
    int ERROR_CODE = 0;
    try
    {
      String[] targetDetails = null;
      // Set inside the try so that the finally block clears it on every path, including thrown
      // exceptions.
      setSwLibContext();
      // A GUID with name/type details is a server or server pool target; otherwise it is a repository UUID
      if ((targetDetails = RequestDAO.getTargetDetails(targetGUID)) != null && !(targetDetails.length != 2))
      {

        // Element 0 of the details is the target name and element 1 its type, as the length check
        // above requires exactly two entries.
        String targetName = RequestDAO.getTargetDetails(targetGUID)[0], targetType = RequestDAO.getTargetDetails(targetGUID)[1];
        writeOutput("Initiating import of software library entity identified by: " + swlibURN + " on " + targetName);
        // The target name and type passed to setImportParameters at the end are read back from
        // EMOVMIntegrationContext, not from these locals.
        setOMSReadContext(targetName, targetType);

        String ovmTargetUUID = null;
        // Any target type other than "oracle_vm_server_pool" is looked up as "oracle_vm_server".
        if ("oracle_vm_server_pool".equals(targetType))
        {
          ovmTargetUUID = getTargetProperty(targetName, "oracle_vm_server_pool", "OVMTargetUuid");
        }
        else
        {
          ovmTargetUUID = getTargetProperty(targetName, "oracle_vm_server", "OVMTargetUuid");
        }

        EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
        StorageRepositoryManager srMgr = (StorageRepositoryManager)emOVMIntegrationService.getManagerById("storagerepository");
        StorageManager sMgr = (StorageManager)emOVMIntegrationService.getManagerById("storage");
        // A single-element list holding the OVM UUID, as required by the list-based repository
        // lookups.
        ArrayList<String> tgtNameList = new ArrayList<String>();
        tgtNameList.add(ovmTargetUUID);
        List<EMRepository> srList =  null;
        if ("oracle_vm_server_pool".equals(targetType))
        {
          srList =  srMgr.getRepositories(tgtNameList);
        }
        else
        {
          srList =  srMgr.getRepositoriesOnServers(tgtNameList);
        }
        // A null or empty list throws VtServiceException, which the generic catch below turns into
        // status 4 with error code 2.
        if ((srList == null) || (srList.size() == 0))
        {
          writeError("No available SR found connected to " + targetName + ". Can not proceed with deployment.");
          throw new VtServiceException("No available SR found connected to " + targetName + ". Can not proceed with deployment.", new Object[0]);
        }
        else
        {
          writeOutput("Number of SRs in the target : " + srList.size());
          // Stays at -1 if the comparison throws; that failure is logged and not rethrown, and it
          // disables the thin clone preference in the scan below.
          int compareVersion = -1;
          try
          {
            compareVersion = VtServiceUtil.compareAgentVtPluginVersion(targetName, targetType, "12.1.0.3.0");
          }
          catch (Exception se)
          {
            writeError("Error occurred while comparing the Agent side VT plugin version");
            LOGGER.error("SQLException occurred while comparing the Agent side VT plugin version. The older startGuestVM method with single param will be used.", se);
          }
          // The scan below keeps the first suitable repository it meets as a fallback, so this
          // ordering decides which repository is chosen when none supports thin clones.
          sortRepositoriesOnAvailableSpace(srList, true);
          String repUUID = null;
          String repDisplayName = null;
          String compType = null;
          if ((! request.getRequestType().equals(RequestType.ASSEMBLY_DEPLOYMENT)) && (! request.getRequestType().equals(RequestType.ASSEMBLY_ADD_NODES)))
          {
            if (request.getRequestType().equals(RequestType.TEMPLATE_DEPLOYMENT))
            {
              compType = VtSwlibComponentType.TEMPLATE.getValue();
            }
            else if (request.getRequestType().equals(RequestType.ISO_DEPLOYMENT))
            {
              compType = VtSwlibComponentType.ISO.getValue();
            }
          }
          else
          {
            compType = VtSwlibComponentType.ASSEMBLY.getValue();
          }
            VtStorageRepositoryManagerFactory srManagerFactory = VtStorageRepositoryManagerFactory.getFactoryInstance();
            VtStorageRepositoryManager srManager = srManagerFactory.getVtStorageRepositoryManager();
            // Prefer a repository with thin clone support; otherwise take the first one with enough space
            Iterator <EMRepository> repIterator = srList.iterator();
            // Example: repositories A, B and C all have enough space, compareVersion is 0 and only
            // C supports thin clones. A is kept as the fallback and C is then chosen with a break.
            // With compareVersion -1, isThinCloneSupported is never called and A is chosen.
            while (repIterator.hasNext())
            {
              EMRepository rep = repIterator.next();
              if (srManager.hasEnoughSpaceForSwlibComp(rep.getUUID(), URN.fromString(swlibURN)))
              {
                if ((compareVersion >= 0) && sMgr.isThinCloneSupported(rep.getUUID()))
                {
                  repUUID = rep.getUUID();
                  repDisplayName = rep.getName();
                  break;
                }
                else if (repUUID == null)
                {
                  repUUID = rep.getUUID();
                  repDisplayName = rep.getName();
                }
              }
            }
            // Still null only when no repository passed the space check, so deployment stops here.
            if (repUUID == null)
            {
              writeError("No available SR found connected to " + targetName + " with enough space to import the component. Can not proceed with deployment.");
              throw new VtServiceException("No available SR found connected to " + targetName + " with enough space to import the component. Can not proceed with deployment.", new Object[0]);
            }

          writeOutput("Selecting the repository " + repDisplayName + " with uuid " + repUUID + " as target for import.");
          // Import parameters are set only after a repository has been chosen.
          setImportParameters(repUUID, swlibURN, EMOVMIntegrationContext.getContext().getTargetName(), EMOVMIntegrationContext.getContext().getTargetType());
        }
      }
      else
      {
        // Also reached when the target details lookup returns null or a different number of
        // entries; the GUID itself is then taken as the repository UUID.
        String repUUID = targetGUID;
        //this means we have a repository UUID
        String ovmGuid = request.getOvmManagerGUID();
        // When the request has no OVM manager GUID, or its details are not found, nothing is
        // imported and the initial status codes are returned.
        if(ovmGuid != null)
        {
          String[] ovmDetails = RequestDAO.getTargetDetails(ovmGuid);
          if(ovmDetails != null)
          {
            // The OVM manager's name and type set the read context, which is later read back
            // through EMOVMIntegrationContext as the target for setImportParameters.
            setOMSReadContext(ovmDetails[0], ovmDetails[1]);
            EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
            StorageRepositoryManager srMgr = (StorageRepositoryManager)emOVMIntegrationService.getManagerById("storagerepository");
            EMRepository repo = srMgr.getRepository(repUUID, Boolean.valueOf(false));
            writeOutput("Selecting the repository "+repo.getName()+" with uuid " + repUUID + " as target for import.");
            setImportParameters(repUUID,
                swlibURN, EMOVMIntegrationContext.getContext().getTargetName(), EMOVMIntegrationContext.getContext().getTargetType());
          }
        }
      }

    }
    catch (SQLException sqe)
    {
      // This catch must stay ahead of the generic Exception catch so that SQL failures get error
      // code 7 rather than 2.
      writeError("Execution Failed: SQL exception while Auto importing the component. Check log files for details." + sqe.getMessage(), sqe);
      LOGGER.error("Execution Failed: SQL exception while Auto importing the component. Check log files for details.", sqe);
      COMMAND_STATUS = 4;
      ERROR_CODE = 7;
    }
    catch (Exception e)
    {
      writeError("Execution Failed: Error while Auto importing the component. Check log files for details." + e.getMessage(), e);
      LOGGER.error("Execution Failed: Error while Auto importing the component. Check log files for details.", e);
      COMMAND_STATUS = 4;
      ERROR_CODE = 2;
    }
    finally
    {
      // Runs after both success and failure, so the software library context never outlives the
      // command.
      clearSwLibContext();
    }
    return new int[] { COMMAND_STATUS, ERROR_CODE };
  }

  /**
   * Records the import information and sets the parameters for the
   * import job.
   *
   * @param targetSR
   * @param swlibCompURN
   * @param target_name
   * @param target_type
   * @throws Exception
   */
  private void setImportParameters(String targetSR, String swlibCompURN, String target_name, String target_type)
    throws Exception
  {
    // The manager name and GUID are resolved before the try, so failures here skip this method's
    // logging and go straight to the caller's catch.
    String ovm_manager_target_name = getOvmManagerName(target_name, target_type);
    String ovmManagerGuid = VtEntityManagerUtil.getTargetGuid(ovm_manager_target_name,
        "oracle_vm_manager", getConnection());
    try
    {
      VtOvmComponentsManagerFactory factory = VtOvmComponentsManagerFactory.getFactoryInstance();
      VtImportManager importManager = factory.getVtImportManager();
      // Creates the import record in SCHEDULING status; the returned integer id is what the job
      // later receives in "import_ids".
      int importId = importManager.insertImportInformation(targetSR, ovmManagerGuid,
          swlibCompURN, ImportedSwlibComponent.ImportStatus.SCHEDULING.getValue(),
          "0");
      List<String> componentUrns = new ArrayList<String>();
      componentUrns.add(swlibCompURN);
      // "comp_urns" and "import_ids" each hold exactly one entry here, the component URN and its
      // import id.
      addVectorParams("comp_urns", componentUrns);
      // Despite the key name, this receives the repository UUID chosen by the caller, not its
      // display name.
      addScalarParam("repository_name", targetSR);
      List<String> importIds = new ArrayList<String>();
      importIds.add(importId + "");
      addVectorParams("import_ids", importIds);
      addScalarParam("ovm_target_name", ovm_manager_target_name);
      // The target type is fixed to "oracle_vm_manager" to match the GUID lookup above.
      addScalarParam("ovm_target_type", "oracle_vm_manager");
    }
    catch (Exception e)
    {
      writeError("Execution Failed: Error while setting the import job parameters. Check log files for details." + e.getMessage(), e);
      LOGGER.error("Execution Failed: Error while setting the import job parameters. Check log files for details.", e);
      // Rethrown after logging so that executeDeploymentCommand's catch still marks the command as
      // failed with its own error code.
      throw e;
    }
  }
}
