package oracle.sysman.vt.provisioning.ui.deployment.pojo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.HardwareConfig;
import oracle.sysman.vt.service.provisioning.deployment.iso.impl.IsoVMConfigImpl;

import org.junit.Test;

/** The deploy-VM train's storage choice: default, or an override of the VM's target storage. */
public class GuestVMDisplayBeanTest {

    @Test
    public void overridingTheStorageKeepsAChosenRepositoryAndDefaultResetsIt() {
        GuestVMDisplayBean bean = new GuestVMDisplayBean(false);
        bean.setVmInstanceConfig(new IsoVMConfigImpl("vm1", new HardwareConfig()));
        bean.setTargetStorageSelection("OVERRIDDEN");
        assertEquals(TargetStorageType.QOS_BASED, bean.getTargetStorageType());
        assertEquals("OVERRIDDEN", bean.getTargetStorageSelection());
        bean.setTargetStorageType(TargetStorageType.STORAGE_REPOSITORY);
        bean.setTargetStorage("repo-1");
        bean.setTargetStorageSelection("OVERRIDDEN");
        assertEquals(TargetStorageType.STORAGE_REPOSITORY, bean.getTargetStorageType());
        bean.setTargetStorageSelection("DEFAULT");
        assertEquals("DEFAULT", bean.getTargetStorageSelection());
    }

    /** The deploy-VM train's CPU choices for a VM of the default hardware: the predefined priority and cap, each with its value, then the VM's own (the defaults) as the custom one. */
    @Test
    public void theCpuChoicesOfferThePredefinedPriorityAndCapAndTheVMsOwn() {
        GuestVMDisplayBean bean = new GuestVMDisplayBean(false);
        bean.setVmInstanceConfig(new IsoVMConfigImpl("vm1", new HardwareConfig()));
        bean.initUIComponnet();
        List<String> choices = new ArrayList<String>();
        for (SelectItem item : bean.getCpuSchedulingPriorityList()) choices.add(item.getLabel() + " " + ((VCPUSchedulingPriority) item.getValue()).getValue());
        for (SelectItem item : bean.getCpuCapList()) choices.add(item.getLabel() + " " + ((VCPUSchedulingCap) item.getValue()).getValue());
        assertEquals("[Medium 50, Custom 50, High 100, Custom 100]", choices.toString());
    }
}
