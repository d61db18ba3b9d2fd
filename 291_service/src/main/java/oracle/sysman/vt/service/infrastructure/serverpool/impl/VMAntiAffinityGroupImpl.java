/*
 * Wraps an integration-layer anti-affinity group bean and presents it through the service API.
 * Each getter and setter reads or writes that one bean, so changes made here are seen by anything
 * else holding it. Virtual machines are handled differently: getVirtualMachines builds new
 * GuestVMImpl objects from the bean's EMGuestVM entries, and addVirtulaMachine turns an API guest
 * VM into a new EMGuestVM appended to the bean's list.
 */
package oracle.sysman.vt.service.infrastructure.serverpool.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMAntiAffinityGroup;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;
import oracle.sysman.vt.service.provisioning.gvm.impl.GuestVMImpl;

public class VMAntiAffinityGroupImpl implements VMAntiAffinityGroup {
	/**
	 * Fully qualified because its simple name matches the imported API interface that this class
	 * implements.
	 */
	private oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup bean = null;
	
	/**
	 * Constructor
	 */
	public VMAntiAffinityGroupImpl() {
		bean = new oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup();
	}

	/**
	 * Constructor
	 * @param grp oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup
	 */
	public VMAntiAffinityGroupImpl(
			oracle.sysman.vt.ovm.integration.beans.serverpool.VMAntiAffinityGroup grp) {
		// Keeps the caller's bean by reference, so setters on this wrapper change that same bean.
		bean = grp;
	}
	
	public void setDisplayName(String displayName) {
		bean.setDisplayName(displayName);
	}

	@Override
	public String getDisplayName() {
		return bean.getDisplayName();
	}

	public void setDescription(String description) {
		bean.setDescription(description);
	}

	@Override
	public String getDescription() {
		return bean.getDescription();
	}

	public void setUuid(String uuid) {
		bean.setUuid(uuid);
	}

	@Override
	public String getUuid() {
		return bean.getUuid();
	}

	public void setExist(boolean exist) {
		bean.setExist(exist);
	}

	@Override
	public boolean isExist() {
		return bean.isExist();
	}

	/**
	 * Builds a new list on each call, and a null or empty bean list gives an empty one. Only UUID
	 * and name are copied, so a bean holding two VMs yields two new GuestVMImpl objects whose
	 * other fields stay at their defaults. Edits to the returned list or its entries never reach
	 * the bean.
	 */
	public List<GuestVM> getVirtualMachines() {
		List<GuestVM> vms = new ArrayList<GuestVM>();
		GuestVM gvm = null;
		if (null != bean.getVirtualMachines()) {
			if (!bean.getVirtualMachines().isEmpty()) {
				for (EMGuestVM vm : bean.getVirtualMachines()) {
					gvm = new GuestVMImpl();
					gvm.setUUID(vm.getUUID());
					gvm.setGvmName(vm.getGvmName());
					vms.add(gvm);
				}
			}
		}
		return vms;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.VMAntiAffinityGroup#getParticipatingVMNames()
	 */
	@Override
	public List<String> getParticipatingVMNames() {
		return bean.getParticipatingVMNames();
	}
	
	public void setParticipatingVMNames(List<String> participatingVMNames) {
		bean.setParticipatingVMNames(participatingVMNames);
	}
	
	/**
	 * Adds a guest VM, identified by its name only, to the group.
	 */
	@Deprecated
	public void addVirtulaMachine(GuestVM guestVM) {
		// Only the name is copied, so the new entry has no UUID set.
		EMGuestVM egvm = new EMGuestVM();
		egvm.setGvmName(guestVM.getGvmName());
		bean.getVirtualMachines().add(egvm);
	}
}
