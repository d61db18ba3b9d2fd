/*
 * Holds one OLV Manager connection with the URL, user name, password and target name it was opened
 * with, its creation time and a consumer count. The equals overloads compare all four identity
 * strings, so a cached context can be matched against a new request. isStale marks connections
 * older than a day, and addConsumer and dropConsumer track how many holders share it.
 */
package oracle.sysman.vt.olvintegrationcore.pojo;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;

import org.ovirt.engine.sdk4.Connection;

public class EMOLVConnectionContext {
	/**
	 * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the product fits in int arithmetic before
	 * being widened to long.
	 */
	private static final long CONN_RECYCLE_TIMEOUT = 24 * 60 * 60 * 1000;

	private Connection olv_api;
	private String targetName;
	private String username;
	private String password;
	private String olvURL;
	private long creationTime;
	private Object consumerCountLock;
	private int consumerCount;

	public EMOLVConnectionContext(EMOLVIntegrationContext context,Connection olv_api) {
		this(context.getOlvURL(), context.getUserName(), context.getPassWord(), context.getTargetName(),olv_api);
	}

	public EMOLVConnectionContext(String olvURL, String username, String password, String targetName, Connection olv_api) {
		this.olvURL = olvURL;
		this.username = username;
		this.password = password;
		this.targetName = targetName;
		this.creationTime = System.currentTimeMillis();
		this.consumerCountLock = new Object();
		this.olv_api = olv_api;
		// Starts at 1 because whoever builds the context counts as its first consumer.
		consumerCount = 1;
	}

	public long getCreationTime() {
		return this.creationTime;
	}

	/**
	 * True once more than a full day has passed since construction; exactly one day old still
	 * counts as fresh.
	 */
	public boolean isStale() {
		return System.currentTimeMillis() - this.creationTime > CONN_RECYCLE_TIMEOUT;
	}

	/**
	 * These are overloads, not an override of Object.equals(Object), so calls through an
	 * Object-typed reference and hash-based collections still compare by identity.
	 */
	public boolean equals(EMOLVConnectionContext conn) {

		if (conn == null) {
			return false;
		}

		return equals(conn.getUrl(), conn.getUsername(), conn.getPassword(), conn.getTargetName());
	}

	public boolean equals(EMOLVIntegrationContext context) {

		if (context == null) {
			return false;
		}

		return equals(context.getOlvURL(), context.getUserName(), context.getPassWord(), context.getTargetName());
	}

	/**
	 * Matches only when all four values are non-null and equal; a null on either side never
	 * matches, so two contexts that both lack a target name are unequal.
	 */
	public boolean equals(String olvURL, String username, String password, String targetName) {
		return (olvURL != null && olvURL.equals(this.olvURL) && username != null && username.equals(this.username)
				&& password != null && password.equals(this.password) && targetName != null
				&& targetName.equals(this.targetName));
	}

	public String getUrl() {
		return olvURL;
	}

	public String getTargetName() {
		return this.targetName;
	}

	public String getUsername() {
		return this.username;
	}

	public String getPassword() {
		return this.password;
	}

	public int getConsumerCount() {
		return this.consumerCount;
	}

	public void addConsumer() {
		consumerCount++;
	}

	public void dropConsumer() {
		consumerCount--;
	}

	public Connection getConnection() {
		return this.olv_api;
	}

	/**
	 * Reports hash code, creation time, target, URL and consumer count, but not the user name or
	 * password.
	 */
	@Override
	public String toString() {
		StringBuffer sBuf = new StringBuffer();
		sBuf.append("EMOLVConnectionContextWs [hashCode: ");
		sBuf.append(this.hashCode());
		sBuf.append(", CreationTime: ");
		sBuf.append(this.creationTime);
		sBuf.append(", TargetName: ");
		sBuf.append(this.targetName);
		sBuf.append(", URL: ");
		sBuf.append(this.olvURL);
		sBuf.append(", consumerCount: ");
		sBuf.append(this.consumerCount);
		sBuf.append("]");

		return sBuf.toString();
	}
}
