/*
 * Gives callers storage server lookups and historical metric reads by passing each call to
 * SiStorageServerRepository. Each method builds a new repository around the entity manager that
 * PersistenceManager.getEntityManager() returns at call time, so no repository state carries over
 * between calls.
 */
package oracle.sysman.si.storageserver.model.service;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.storageserver.model.repository.SiStorageServerRepository;

/**
 * Service Facade layer over the storage server repository
 * 
 */
public class SiStorageServerSF {

    public SiStorageServerRepository repository = null;

    /**
     * Returns a new instance on every call, and that instance serves one delegated call.
     */
    private SiStorageServerRepository getRepository() {
        return new SiStorageServerRepository(PersistenceManager.getEntityManager());
    }

    public Object queryByRange(String jpqlStmt, int firstResult, int maxResults) {
        return getRepository().queryByRange(jpqlStmt, firstResult, maxResults);
    }

    /**
     * Returns null when no target matches or when more than one does, and the repository throws
     * IllegalArgumentException for a null name.
     */
    public XZfssaStorageServer findXZfssaStorageServerFindByTargetName(String targetName) {
        return getRepository().findXZfssaStorageServerFindByTargetName(targetName);
    }

    public List<DoubleMetric> findDoubleMetrics(
            String targetName,
            String targetType,
            HistoricalMetric.Definition definition,
            SiAbstractRepository.PERIOD period,
            TimeZone timezone, Date from, Date to) {

        // Name, type and definition must be non-null and fail fast with NullPointerException,
        // while period, timezone and the date range are passed on unchecked.
        Objects.requireNonNull(definition, "definition == null");
        Objects.requireNonNull(targetName, "targetName == null");
        Objects.requireNonNull(targetType, "targetType == null");

        // The definition is split into metric group, column and keys, and DOUBLE_FACTORY makes the
        // repository build each row as a DoubleMetric.
        List<DoubleMetric> metrics = this.getRepository().getHistoricalMetrics(
                targetName,
                targetType,
                definition.metricGroupName,
                definition.metricColumnName,
                definition.keys,
                period,
                timezone, from, to, DoubleMetric.DOUBLE_FACTORY);
        return metrics;
    }

}
