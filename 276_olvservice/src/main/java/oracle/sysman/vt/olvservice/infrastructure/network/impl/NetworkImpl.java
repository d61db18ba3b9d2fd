/*
 * Adapts a VirtualNetwork bean to the Network interface by holding one bean reference and
 * forwarding every property getter and setter to it through getBean, so the wrapper keeps no field
 * values of its own. The bean comes from a constructor or a later setBean call, and a swap takes
 * effect on the next accessor call.
 */
package oracle.sysman.vt.olvservice.infrastructure.network.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.olvservice.infrastructure.network.api.Network;
import oracle.sysman.vt.olvintegration.pojo.beans.network.VirtualNetwork;

public class NetworkImpl implements Network{

	/**
	 * Serialization version identifier; keep it unchanged while the serialized form stays
	 * compatible.
	 */
	private static final long serialVersionUID = -2560802821196214214L;
	private VirtualNetwork network;

	/**
	 * Starts with a fresh empty bean, so accessors can be called before any setBean without a
	 * NullPointerException.
	 */
	public NetworkImpl() {
		this.network = new VirtualNetwork();
	}
	
	/**
	 * Keeps the caller's bean reference itself, so setters here change that same object; a null
	 * argument makes every later property accessor throw NullPointerException until setBean
	 * supplies a bean.
	 */
	public NetworkImpl(VirtualNetwork vnetwork) {
		this.network = vnetwork;
	}
	
	@Override
	public void setBean(VirtualNetwork bean) {
		this.network = bean;
	}

	@Override
	public VirtualNetwork getBean() {
		return this.network;
	}
	
	public void setDescription(String description) {
		getBean().setDescription(description);
	}

	@Override
	public String getDescription() {
		return getBean().getDescription();
	}

	@Override
	public String getUUID() {
		return getBean().getUUID();
	}

	@Override
	public void setUUID(String uuid) {
		getBean().setUUID(uuid);
		
	}

	/**
	 * Returns the list exactly as the bean's getJobs gives it; no copy is made here.
	 */
	@Override
	public List<String> getJobDetailsList() {
		return getBean().getJobs();
	}

	@Override
	public void setName(String name) {
		getBean().setName(name);
		
	}

	@Override
	public String getName() {
		return getBean().getName();
	}

	@Override
	public String getComment() {
		return getBean().getComment();
	}

	@Override
	public void setComment(String comment) {
		getBean().setComment(comment);
		
	}

	@Override
	public String getDataCenter() {
		return getBean().getDataCenter();
	}

	@Override
	public void setDataCenter(String datacenter) {
		getBean().setDataCenter(datacenter);
	}

	@Override
	public String getRole() {
		return getBean().getRole();
	}

	@Override
	public void setRole(String role) {
		getBean().setRole(role);
		
	}

	@Override
	public String getVlanTag() {
		return getBean().getVlanTag();
	}

	@Override
	public void setVlanTag(String vlanTag) {
		getBean().setVlanTag(vlanTag);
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
	public String getLabel() {
		return getBean().getLabel();
	}

	@Override
	public void setLabel(String label) {
		getBean().setLabel(label);
		
	}

	@Override
	public String getProvider() {
		return getBean().getProvider();
	}

	@Override
	public void setProvider(String provider) {
		getBean().setProvider(provider);
		
	}

	/**
	 * The interface spells MTU in capitals while the bean's accessors use getMtu and setMtu; the
	 * value passes through as an unchanged string.
	 */
	@Override
	public String getMTU() {
		return getBean().getMtu();
	}

	@Override
	public void setMTU(String mtu) {
		getBean().setMtu(mtu);
		
	}

	
}
