/*
 * Adds a cluster name, a volume type and a brick list, all held as plain strings, to the OLVBean
 * fields; setters store values as given and each stays null until set.
 */
package oracle.sysman.vt.olvintegration.pojo.beans.storage;

import oracle.sysman.vt.olvintegration.pojo.beans.OLVBean;

public class EMStorageVolume extends OLVBean {
	private static final long serialVersionUID = 8311445236775918330L;
	
	private String clusterName;
	private String volumeType;
	private String bricks;
	
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}
	
	public String getClusterName() {
		return clusterName;
	}
	
	public void setVolumeType(String volumeType) {
		this.volumeType = volumeType;
	}
	
	public String getVolumeType() {
		return volumeType;
	}
	
	public void setBricks(String bricks) {
		this.bricks = bricks;
	}
	
	public String getBricks() {
		return bricks;
	}
}
