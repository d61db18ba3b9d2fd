/*
 * Builds the configuration step of the VM import flow. It reads the request metadata owned by the
 * ImportVMPageModel stored in page flow scope under "importVMPageModel", so that page model must
 * exist first, and writes its defaults straight into that shared object. The constructor fills
 * select-item lists for CPU scheduling priority, CPU cap and key maps, then loads predefined VM
 * sizes from the repository into a name list and a name-to-size map. updateVMSize copies a chosen
 * size's memory and CPU counts into the metadata, or fixed custom values when the name has no map
 * entry, and the limit getters give the bounds the page offers.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.KeyMaps;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject;
import oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

public class ImportVMConfigurationPageModel extends EMObject
{
	private List<SelectItem> cpuSchedulingPriorityList;
	private List<SelectItem> cpuCapList;
	private List<SelectItem> keyMapsSelectItems;
	private List<String> vmSizesList = new ArrayList<String>();
    /**
     * Keyed by size name and filled only from the repository; "Custom" gets no entry here, so
     * unless a repository size shares that name its lookup returns null.
     */
    private Map <String, VmSizeObject> vmSizeObjectMap = new HashMap<String, VmSizeObject>();
	Logger logger = Logger.getLogger(ImportVMConfigurationPageModel.class);
	private ImportVMRequestInitMetadata requestMetadata;

	public ImportVMConfigurationPageModel() {
		super();

		requestMetadata = ((ImportVMPageModel) DeploymentUtil.getPageModelFromPageFlowScope("importVMPageModel")).getRequestMetadata();

			cpuSchedulingPriorityList = new ArrayList<SelectItem>();
			for (VCPUSchedulingPriority.PreDefined nwType : VCPUSchedulingPriority.PreDefined.values()) {
				cpuSchedulingPriorityList.add(new SelectItem(VCPUSchedulingPriority.getPredefinedType(nwType), DeploymentUtil.getLocalizedString(
					nwType.name(), null, AdfUtil.getClientLocale())));
                   // Each pass overwrites the metadata value, so after the loop it holds the
                   // priority of the last enum constant.
                   requestMetadata.setVCPUSchedulingPriority (VCPUSchedulingPriority.getPredefinedType(nwType));
			}

			cpuCapList = new ArrayList<SelectItem>();
			for (VCPUSchedulingCap.PreDefined nwType : VCPUSchedulingCap.PreDefined.values()) {
				cpuCapList.add(new SelectItem(VCPUSchedulingCap.getPredefinedType(nwType), DeploymentUtil.getLocalizedString(nwType.name(), null,
                        AdfUtil.getClientLocale())));
                // Same as the priority loop: the cap left in the metadata is that of the last enum
                // constant.
                requestMetadata.setVCPUSchedulingCap (VCPUSchedulingCap.getPredefinedType(nwType));
			}

			keyMapsSelectItems = new ArrayList<SelectItem>();
			for (KeyMaps k : KeyMaps.values()) {
				String displayName = k.getDisplayValue();
				// The display name serves as both the label and the description of the item.
				keyMapsSelectItems.add(new SelectItem(k.toString(), displayName, displayName));
			}
        // The default key map is set directly, independent of the order of the list above.
        requestMetadata.setKeyMap(KeyMaps.ENGLISH_U.toString());

		//load the predefined VM sizes from the repository
		EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        OracleConnection conn = null;
        List<VmSizeObject> vmSizeObjectList = null;
		try {
			// A failed connection or query is only logged; vmSizeObjectList stays null and the
			// size list ends up holding just "Custom".
			conn = (OracleConnection) eCtx.getConnection();
            vmSizeObjectList = VmSizeUtil.getVmSizes(conn);
        }
        catch (SQLException e) {
            logger.severe("Sql Exception ", e);
        }
        catch (Throwable e) {
            logger.severe("Throwable Exception ", e);
		}
        vmSizesList.clear();
        // "Custom" always comes first, ahead of the repository sizes, and is also the initial size
        // type.
        vmSizesList.add("Custom");//add Custom
        requestMetadata.setVmSizeType("Custom");

        vmSizeObjectMap.clear();
        if (vmSizeObjectList != null) {
            for (VmSizeObject v: vmSizeObjectList) {
                vmSizesList.add(v.getName());
                vmSizeObjectMap.put(v.getName(), v);
            }
        }

        //set default custom values
        updateVMSize("Custom");


	}

	/** {@inheritDoc} */

	@Override
	public void initializeData()
	{
	}

	/** {@inheritDoc} */

	@Override
	public String getPageHeader()
	{
		return DeploymentUtil.getLocalizedString("IMPORT_VM_CONFIG_HEADER", null);
	}


    /**
     * Records the size type first, then copies memory into both memory and max memory and vcpu
     * into both CPU counts, so a predefined size leaves current and maximum equal; any name
     * without a map entry gets 1024 and 1.
     */
    public void updateVMSize(String vmSize) {
        VmSizeObject vmsizeobj = vmSizeObjectMap.get(vmSize);
        requestMetadata.setVmSizeType(vmSize);
        if (vmsizeobj != null) {
            requestMetadata.setMemory(vmsizeobj.getMemory());
            requestMetadata.setMaxMemory(vmsizeobj.getMemory());
            requestMetadata.setMaxNumCPUs(vmsizeobj.getVcpu());
            requestMetadata.setNumCPUs(vmsizeobj.getVcpu());
        }
        else {
            //custom, set to the default 1 gb
            requestMetadata.setMaxMemory(1024);
            requestMetadata.setMemory(1024);
            requestMetadata.setMaxNumCPUs(1);
            requestMetadata.setNumCPUs(1);
        }
    }

    public List<SelectItem> getCpuSchedulingPriorityList()
	{
		return cpuSchedulingPriorityList;
	}

	public List<SelectItem> getCpuCapList()
	{
		return cpuCapList;
	}

    public List<SelectItem> getKeyMapsSelectItems() {
		return keyMapsSelectItems;
	}

    public List<String> getVmSizesList() {
        return vmSizesList;
    }

    public int getMaxMemoryLimit() {
        // 1024 * 1024 = 1,048,576, in the same unit as the 1024 default that the custom branch
        // calls 1 GB.
        return 1024 * 1024;
    }

    public int getMinMemoryLimit() {
        return  256;
    }

    public int getMinCpuNumberLimit() {
        return 1;
    }

    public int getMaxCpuNumberLimit() {
        return 128;
    }

    public boolean isVmSizeCustom() {

        // Exact, case-sensitive match, so any predefined size name returns false.
        return (requestMetadata.getVmSizeType().equals("Custom")) ? true : false;
    }
}
