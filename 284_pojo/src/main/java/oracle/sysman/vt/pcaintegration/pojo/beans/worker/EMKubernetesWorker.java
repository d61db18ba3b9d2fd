/*
 * Holds one Kubernetes worker node's data as a PCABean subclass: the names of its cluster, node
 * pool and server pool, plus its id, index and IP address. Each property is a plain text field
 * with a getter and setter and no checks.
 */
package oracle.sysman.vt.pcaintegration.pojo.beans.worker;

import oracle.sysman.vt.pcaintegration.pojo.beans.PCABean;

public class EMKubernetesWorker extends PCABean{
	private static final long serialVersionUID = -5042057976543165655L;
	private String clusterName;
	private String nodepoolName;
	private String serverpoolName;
	private String id;
	/**
	 * The index is held as a string, so any ordering by it compares text rather than numbers
	 * unless a caller parses it.
	 */
	private String index;
	/**
	 * The IP address is stored as given, with no format check.
	 */
	private String ip;
	

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}
	public String getClusterName() {
		return clusterName;
	}
	public void setNodepoolName(String nodepoolName) {
		this.nodepoolName = nodepoolName;
	}
	public String getNodepoolName() {
		return nodepoolName;
	}
	public void setServerpoolName(String serverpoolName) {
		this.serverpoolName = serverpoolName;
	}
	public String getServerpoolName() {
		return serverpoolName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public String getIndex() {
		return index;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getIp() {
		return ip;
	}
	
	
}
