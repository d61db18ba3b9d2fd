package oracle.sysman.vt.olvintegration.pojo.beans.network;

import java.io.Serializable;

import oracle.sysman.vt.olvintegration.pojo.beans.OLVBean;

/**
 * Bean describing one logical network of the virtualization manager; every attribute is held as a plain
 * String, as the manager reports it.
 */
public class VirtualNetwork extends OLVBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String comment;
	private String description;
	private String label;
	private String vlanTag;
	private String mtu;
	private String provider;
	private String dataCenter;
	private String qosName;
	private String role;

	/**
	 * Overrides the OLVBean accessor so the name lives in this class's own field.
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setVlanTag(String vlanTag) {
		this.vlanTag = vlanTag;
	}

	public String getVlanTag() {
		return vlanTag;
	}

	public void setMtu(String mtu) {
		this.mtu = mtu;
	}

	public String getMtu() {
		return mtu;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getProvider() {
		return provider;
	}

	public void setDataCenter(String dataCenter) {
		this.dataCenter = dataCenter;
	}

	public String getDataCenter() {
		return dataCenter;
	}

	public void setQosName(String qosName) {
		this.qosName = qosName;
	}

	public String getQosName() {
		return qosName;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getRole() {
		return role;
	}
}
