/*
 * Holds the PCA XML-RPC client for one target name, together with the client's creation time and a
 * count of the consumers that share it. isStale compares the client's age against a fixed recycle
 * timeout. The equals overloads match by target name, whether given another context, an
 * integration context or a plain string. addConsumer and dropConsumer change the count while
 * holding a private lock object.
 */
package oracle.sysman.vt.pcaintegrationcore.pojo;

import com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient;

import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;

public class EMPCAConnectionContext {
	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in int arithmetic before widening to long.
	 */
	private static final long CONN_RECYCLE_TIMEOUT = 24 * 60 * 60 * 1000; // 24
																			// hours
	private PCAXmlRpcServiceClient pca_api;
	private String targetName;
	private long creationTime;
	private Object consumerCountLock;
	private int consumerCount;

	public EMPCAConnectionContext(EMPCAIntegrationContext context, PCAXmlRpcServiceClient pca_api) {
		this(context.getTargetName(), pca_api);
	}

	public EMPCAConnectionContext(String targetName, PCAXmlRpcServiceClient pca_api) {
		this.targetName = targetName;
		this.creationTime = System.currentTimeMillis();
		this.consumerCountLock = new Object();
		this.pca_api = pca_api;
		// The creator counts as the first consumer, so a new context starts at 1 rather than 0.
		this.consumerCount = 1;
	}

	public long getCreationTime() {
		return creationTime;
	}

	/**
	 * Stale only when the age is strictly greater than the timeout; at exactly 86,400,000 ms it
	 * still counts as fresh.
	 */
	public boolean isStale() {
		return ((System.currentTimeMillis() - creationTime) > CONN_RECYCLE_TIMEOUT);
	}

	public boolean equals(EMPCAConnectionContext conn) {
		if (conn == null) {
			return false;
		}
		return equals(conn.getTargetName());
	}

	public boolean equals(EMPCAIntegrationContext context) {
		if (context == null) {
			return false;
		}
		return equals(context.getTargetName());
	}

	/**
	 * A null argument gives false, and the comparison is case-sensitive.
	 */
	public boolean equals(String targetName) {
		return (targetName != null) && targetName.equals(this.targetName);
	}

	public String getTargetName() {
		return targetName;
	}

	public int getConsumerCount() {
		return consumerCount;
	}

	public void addConsumer() {
		synchronized (consumerCountLock) {
			consumerCount++;
		}
	}

	public void dropConsumer() {
		synchronized (consumerCountLock) {
			consumerCount--;
		}
	}

	public PCAXmlRpcServiceClient getConnection() {
		return pca_api;
	}

	@Override
	public String toString() {
		StringBuffer sBuf = new StringBuffer();

		sBuf.append("EMOCAConnectionContextWs [");
		sBuf.append("hashCode: ");
		sBuf.append(this.hashCode());
		sBuf.append(", CreationTime: ");
		sBuf.append(this.creationTime);
		sBuf.append(", TargetName: ");
		sBuf.append(this.targetName);
		sBuf.append(", consumerCount: ");
		sBuf.append(this.consumerCount);
		sBuf.append("]");

		return sBuf.toString();
	}

}
