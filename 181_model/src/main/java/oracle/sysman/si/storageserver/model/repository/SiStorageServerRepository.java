package oracle.sysman.si.storageserver.model.repository;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.si.target.diskshelf.entity.Diskshelf;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.extension.repository.SiAbstractRepository;

/**
 * Repository layer (DAO) - Manage JPA EntityManager calls both for the inventory (target) and historical (metric) data
 * 
 */
public class SiStorageServerRepository extends SiAbstractRepository {

    /**
     * Logger for lookups that find no target or more than one; both cases log at fine level and
     * return null.
     */
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiStorageServerRepository.class);

    public SiStorageServerRepository(EntityManager em) {
        super(em);
    }

    /**
     * Closes the entity manager passed to the constructor, so this repository cannot be used again
     * afterwards.
     */
    public void close() {
        em.close();
    }

    /** 
     * Query target for SUN ZFS Storage Server using the target name
     * @param targetName Storage server target name
     * @return XZfssaStorageServer matching the target name, null otherwise
     */
    public XZfssaStorageServer findXZfssaStorageServerFindByTargetName(String targetName) {
        // A null name fails fast here instead of being bound as a query parameter.
        if (targetName == null) {
            throw new IllegalArgumentException("targetName passed in is null ");
        }
        XZfssaStorageServer server = null;
        try {
            // Zero matches and several matches both end up as a null result, so callers cannot
            // tell them apart.
            server = (XZfssaStorageServer) em.createNamedQuery("Target.findByTypeAndName")
                    .setParameter("targetType", "oracle_si_zfssa_storage_server")
                    .setParameter("targetName", targetName)
                    .getSingleResult();
            LOGGER.fine("Found Storage Server: " + server.getEntityName());

        } catch (NoResultException ignored) {
            LOGGER.fine("No Storage server found: " + targetName);
        } catch (NonUniqueResultException ex) {
            LOGGER.fine("No Storage server found: " + ex);
        }
        return server;
    }

    /** 
     * Query target for a disk shelf using the target name
     * @param targetName Disk shelf target name
     * @return Diskshelf matching the target name, null otherwise
     */
    public Diskshelf findDiskshelfServerByTargetName(String targetName) {
        if (targetName == null) {
            throw new IllegalArgumentException("targetName passed in is null ");
        }
        Diskshelf server = null;

        try {
            // Uses the same named query as the storage server lookup, with only the target type
            // changed. No match or a duplicate name returns null.
            server = (Diskshelf) em.createNamedQuery("Target.findByTypeAndName")
                    .setParameter("targetType", "oracle_si_diskshelf")
                    .setParameter("targetName", targetName)
                    .getSingleResult();

        } catch (NoResultException ignored) {
            LOGGER.fine("No Storage server found: " + targetName);
        } catch (NonUniqueResultException ex) {
            LOGGER.fine("No Storage server found: " + ex);
        }
        return server;
    }
}
