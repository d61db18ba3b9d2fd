/*
 * Declares two request-cleanup operations, a submit step and a metadata-cleanup setup; both return
 * a list of strings and may throw CleanupNotFeasibleException.
 */
package oracle.sysman.ssa.dbaas.model.common.cleanup;

import java.util.List;

import oracle.sysman.ssa.dbaas.model.common.cleanup.exception.CleanupNotFeasibleException;

public interface SsaRequestCleanupWorker
{
    public List<String>   submitCleanup() throws CleanupNotFeasibleException;

    public List<String>   initializeForMetaDataCleanup() throws CleanupNotFeasibleException;
}
