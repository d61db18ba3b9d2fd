/*
 * Declares the single discover operation that turns parameters into a result.
 */
package oracle.sysman.vt.ovca.model.discovery;

/**
 * Target discovery task.
 */
public interface ovcaDiscoveryTask {
    ovcaDiscoveryTaskResult discover(ovcaDiscoveryTaskParameters parameters) throws Exception;
}
