/*
 * Holds network counters for one interface of one server, identified by the server identifier and
 * interface name strings, as plain fields with getters and setters.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections.server;

public class ServerNetworkActivity {
	private String serverId;
	private String ifName;
	/**
	 * Counters are longs so large values fit; the setters store them as given, with no check for
	 * negative values.
	 */
	private long reads;
	private long writes;
	private long rxErrors;
	private long txErrors;
	private long rxData;
	private long txData;
	
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public String getServerId() {
		return serverId;
	}
	public void setIfName(String ifName) {
		this.ifName = ifName;
	}
	public String getIfName() {
		return ifName;
	}
	public void setReads(long reads) {
		this.reads = reads;
	}
	public long getReads() {
		return reads;
	}
	public void setWrites(long writes) {
		this.writes = writes;
	}
	public long getWrites() {
		return writes;
	}
	public void setTxErrors(long txErrors) {
		this.txErrors = txErrors;
	}
	public long getTxErrors() {
		return txErrors;
	}
	public void setRxErrors(long rxErrors) {
		this.rxErrors = rxErrors;
	}
	public long getRxErrors() {
		return rxErrors;
	}
	public void setTxData(long txData) {
		this.txData = txData;
	}
	public long getTxData() {
		return txData;
	}
	public void setRxData(long rxData) {
		this.rxData = rxData;
	}
	public long getRxData() {
		return rxData;
	}
}
