/*
 * Adapts a VirtualNic bean to the Vnic interface. The single vNic field holds the bean, and each
 * property accessor forwards to it through getBean, so all state lives in the bean.
 * NetworkManagerImpl builds these wrappers around beans returned by the integration layer, while
 * the no-argument constructor starts with an empty bean.
 */
package oracle.sysman.vt.olvservice.infrastructure.network.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.Vnic;
import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNic;

public class VnicImpl implements Vnic{
	private static final long serialVersionUID = 1L;
	private VirtualNic vNic ;
	/**
	 * Creating the bean here lets setters be used immediately on a new wrapper.
	 */
	public VnicImpl() {
	vNic = new VirtualNic();
	}
	/**
	 * Stores the reference, not a copy; a null argument leaves property accessors throwing
	 * NullPointerException until setBean is called.
	 */
	public VnicImpl(VirtualNic vNic) {
		this.vNic = vNic;
	}
	@Override
	public void setBean(VirtualNic bean) {
		this.vNic = bean;
	}

	@Override
	public VirtualNic getBean() {
		return this.vNic;
	}

	@Override
	public String getName() {
		return getBean().getName();
	}
	@Override
	public void setName(String string) {
		getBean().setName(string);
	}
	@Override
	public String getNetwork() {
		return getBean().getNetwork();
	}
	@Override
	public void setNetwork(String network) {
		getBean().setNetwork(network);
	}
	@Override
	public String getDataCenter() {
		return getBean().getDataCenter();
	}
	@Override
	public void setDataCenter(String dataCenter) {
		getBean().setDataCenter(dataCenter);
	}
	@Override
	public String getCompatibilityVersion() {
		return getBean().getCompatibilityVersion();
	}
	@Override
	public void setCompatibilityVersion(String compatibilityVersion) {
	getBean().setCompatibilityVersion(compatibilityVersion);
	}
	@Override
	public String getQosName() {
		return getBean().getQosName();
	}
	@Override
	public void setQosName(String qosName) {
		getBean().setQosName(qosName);
	}
	@Override
	public String getNetworkFilter() {
		return getBean().getNetworkFilter();
	}
	@Override
	public void setNetworkFilter(String networkFilter) {
		getBean().setNetworkFilter(networkFilter);
	}
	@Override
	public String getPortMirroring() {
		return getBean().getPortMirroring();
	}
	@Override
	public void setPortMirroring(String portMirroring) {
		getBean().setPortMirroring(portMirroring);	
	}
	/**
	 * The interface method is named getpassThrough, with a lower-case p, while the bean's getter
	 * is getPassThrough; both yield the same string.
	 */
	@Override
	public String getpassThrough() {
		return getBean().getPassThrough();
	}
	@Override
	public void setPassThrough(String passThrough) {
		getBean().setPassThrough(passThrough);	
	}
	/**
	 * Hands back the bean's job list as is, with no copy taken here.
	 */
	@Override
	public List<String> getJobDetailsList() {
	return getBean().getJobs();
	}
	@Override
	public void setUUID(String UUID) {
		getBean().setUUID(UUID);
		
	}
	@Override
	public String getUUID() {
		return getBean().getUUID();
	}
	@Override
	public String getDescription() {
		return getBean().getDescription();
	}
	@Override
	public void setDescription(String description) {
	getBean().setDescription(description);
		
	}
	
}
