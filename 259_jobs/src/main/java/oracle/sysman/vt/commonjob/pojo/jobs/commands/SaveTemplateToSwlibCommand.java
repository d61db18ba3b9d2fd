/*
 * Creates a software library entity of type Virtualization/Template for a saved template and links
 * it to the import records. Job parameters are checked first. The entity is then created under the
 * given folder, with its BINARY_IN_SWLIB property starting as "false". An import row ties the
 * repository, the manager GUID and the new entity's URN, and the storage element is attached to
 * that import id. The entity is then handed to the job owner and marked READY, and the library
 * context is cleared in the finally block on every exit.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emInternalSDK.swlib.component.ComponentManagerExt;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtImportManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.vt.service.provisioning.ovmresources.impl.ImportedComponentsDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class SaveTemplateToSwlibCommand extends AbstractVTCommand
{
  /**
   * Type and subtype passed to getComponentState to build the new entity's state; they are
   * instance fields, not static constants.
   */
  private String VT_TOP_LEVEL_TYPE_NG            = "Virtualization";
  private String VT_TEMPLATE_SUBTYPE_NG          = "Template";
  /**
   * Property key whose initial value is forced to "false" on the new entity before it is created.
   */
  private final String EP_BINARY_IN_SWLIB        = "BINARY_IN_SWLIB";

  @Override
  @SuppressWarnings("rawtypes")
  protected int[] executeVTCommand(final HashMap cmdParams)
  {
    try
    {
      VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
      final String swlibFolder = (String) cmdParams.get("save_as_template_swlib_folder");
      // A missing folder, name, manager name, repository or storage element each stop the job with
      // {4, 2} before any library change, while a missing description only logs and lets the
      // entity get a null or empty description.
      if(swlibFolder == null || swlibFolder.isEmpty())
      {
        writeError("Swlib Folder cannot be empty");
        LOGGER.error("Swlib Folder cannot be null");
        return new int[]{4, 2};
      }

      final String entityName = (String) cmdParams.get("templateEntityName");
      if(entityName == null || entityName.isEmpty())
      {
        writeError("entityName cannot be empty");
        LOGGER.error("entityName cannot be null");
        return new int[]{4, 2};
      }

      final String entityDesc = (String) cmdParams.get("templateEntityDesc");
      if(entityDesc == null || entityDesc.isEmpty())
      {
        writeOutput("entityDesc is empty");
        LOGGER.info("entityDesc is null");
      }

      final String ovmMgrName = (String) cmdParams.get("ovmMgrName");
      if(ovmMgrName == null || ovmMgrName.isEmpty())
      {
        writeError("ovmMgrName cannot be empty");
        LOGGER.error("ovmMgrName cannot be null");
        return new int[]{4, 2};
      }

      final String reposUuid = (String) cmdParams.get("reposUuid");
      if(reposUuid == null || reposUuid.isEmpty())
      {
        writeError("reposUuid cannot be empty");
        LOGGER.error("reposUuid cannot be null");
        return new int[]{4, 2};
      }

      final String storageElementId = (String) cmdParams.get("storageElementId");

      if(storageElementId == null || storageElementId.isEmpty())
      {
        writeError("importId cannot be  empty");
        LOGGER.error("importId cannot be null");
        return new int[]{4, 2};
      }

      try
      {
        // A failure to set the library context returns {4, 1} here, and the finally block still
        // runs clearSwLibContext.
        setSwLibContext();
      }
      catch (SQLException se)
      {
        writeError("Failed...");
        writeError(se.getMessage());
        return new int[]{4, 1};
      }

      final ComponentState compState = getComponentState(VT_TOP_LEVEL_TYPE_NG, VT_TEMPLATE_SUBTYPE_NG);

      final ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
      final URN parentUrn = cmgr.getURNForInternalPath(swlibFolder);

      compState.setParentUrn(parentUrn);
      compState.setDisplayName(entityName);
      compState.setDescription(entityDesc);

      final EntityPropertyDictionary prodDict = compState.getEntityPropertyDictionary();
      final EntityPropertyType ePropType = prodDict.getType(EP_BINARY_IN_SWLIB);
      // The type returned by setInitialValue is put back under the same key, and the dictionary is
      // stored back on the state so that newComponent sees the changed value.
      final EntityPropertyType newPropType = prodDict.setInitialValue(ePropType, "false");
      prodDict.putType(EP_BINARY_IN_SWLIB, newPropType);
      compState.setEntityPropertyDictionary(prodDict);

      // The URN lookup below builds the path from folder plus "/" plus name, so it only finds the
      // entity after this call has created it; for example folder "/A/B" and name "T" resolve
      // "/A/B/T".
      cmgr.newComponent(compState);

      // Now, get the URN for the new entity
      final URN compURN = cmgr.getURNForInternalPath(swlibFolder + "/" + entityName);
      final String ovmManagerGuid = VtEntityManagerUtil.getTargetGuid(ovmMgrName, "oracle_vm_manager", EMExecutionContext.getExecutionContext()
          .getConnection());
      final VtImportManager vtImportMgr = VtOvmComponentsManagerFactory.getFactoryInstance().getVtImportManager();
      // Records the import with SUCCESS status against repository, manager GUID and the new URN;
      // the returned id is what links the storage element on the next line.
      final int importId = vtImportMgr.insertImportInformation(reposUuid, ovmManagerGuid, compURN.toString(),
          ImportedSwlibComponent.ImportStatus.SUCCESS.getValue(), "0");
      ImportedComponentsDAO.updateStorageElementIdInformation(storageElementId, importId);
      final ComponentManagerExt cmgrext = (ComponentManagerExt) cmgr;
      cmgrext.changeOwner(compURN, getCommandManager().getJobOwner());

      // Ownership is moved to the job owner before the state becomes READY, which is the last step
      // before success.
      cmgr.setState(cmgr.getComponentState(compURN), StateType.READY);
      writeOutput("Succeeded...");

      return new int[]{5, 0};
    }
    catch (Exception e)
    {
      // Any exception from the library, import or ownership calls ends here with {4, 1}.
      writeError("Failed...");
      writeError(e.getMessage());

      return new int[]{4, 1};
    }
    finally
    {
      // Runs on every exit, including the validation returns that happen before setSwLibContext is
      // called.
      clearSwLibContext();
    }
  }
}
