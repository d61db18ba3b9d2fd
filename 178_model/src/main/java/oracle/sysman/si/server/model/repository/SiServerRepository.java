/*
 * Wraps a JPA EntityManager to read server entities. The constructor rejects a null manager, and
 * close() releases it, so the caller owns its lifetime. A generic JPQL range query sets its offset
 * and limit only when they are positive. Server lookup runs a named query with the target type
 * fixed to the server-map type, can ask EclipseLink to check its cache first, and maps "no row" to
 * null.
 */
package oracle.sysman.si.server.model.repository;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.si.extension.model.server.XServer;

public class SiServerRepository {
    private final static ADFLogger LOGGER = ADFLogger.createADFLogger(SiServerRepository.class);

    private final EntityManager em;


    /**
     * The null check here means em is set for every method that follows.
     */
    public SiServerRepository(final EntityManager em) {
        if (em == null) {
            throw new IllegalArgumentException("em == null");
        }

        this.em = em;
    }


    public void close() {
        if (em != null) {
            em.close();
        }
    }


    /* Database Operations */

    public Object queryByRange(final String jpqlStmt, final int firstResult, final int maxResults) {
        if (jpqlStmt == null) {
            throw new IllegalArgumentException("jpqlStmt == null");
        }

        Query query = em.createQuery(jpqlStmt);

        // Zero or negative values leave the offset and limit unset, so queryByRange(q, 0, 0)
        // returns every row.
        if (firstResult > 0) {
            query = query.setFirstResult(firstResult);
        }

        if (maxResults > 0) {
            query = query.setMaxResults(maxResults);
        }

        return query.getResultList();
    }

    public XServer getServerByTargetName(final String targetName) {
        return getServerByTargetName(targetName, false);
    }


    /**
     * Returns null when no server matches; a null target name is rejected before any query is
     * built.
     */
    public XServer getServerByTargetName(final String targetName, final boolean checkCache) {
        if (targetName == null) {
            throw new IllegalArgumentException("targetName == null");
        }

        XServer server = null;
        try {
            TypedQuery<XServer> q = em.createNamedQuery("Target.findByTypeAndName", XServer.class);
            if (checkCache) {
                // These EclipseLink hints make the read look in the shared cache first and fall
                // back to the database on a miss.
                q.setHint("eclipselink.query-type", "ReadObject");
                q.setHint("eclipselink.cache-usage", "CheckCacheThenDatabase");
            }
            server = q.setParameter("targetType", "oracle_si_server_map").setParameter("targetName", targetName).getSingleResult();
            
            LOGGER.fine("Found Server: " + server.getTargetName());
        } catch (NoResultException ignored) {
            LOGGER.fine("No Server found: " + targetName);
        } catch (NonUniqueResultException ex) {
            // Several matches for one name propagate to the caller instead of picking one.
            throw ex;
        }

        return server;
    }

}
