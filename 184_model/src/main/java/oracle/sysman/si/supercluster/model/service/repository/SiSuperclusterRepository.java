/*
 * Runs native hierarchical queries over the target membership view, starting at one supercluster
 * target. One query returns member counts per target type. The other returns summed cores and
 * memory of the server-map members. Each public method binds its positional parameters, runs the
 * query and hands the raw rows to a private converter that builds the return value.
 */
package oracle.sysman.si.supercluster.model.service.repository;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.supercluster.model.pojo.SscMemoryComputePower;

public class SiSuperclusterRepository extends SiAbstractRepository {
  /**
   * Walks membership down at most two levels from the named supercluster and counts members per
   * type. The inequality in CONNECT BY stops descent through a member whose type equals its
   * aggregate's type.
   */
  private static final String QUERY_NATIVE_SELECT_COUNT_OF_MEMBERS =
      "SELECT member_target_type, count(member_target_name)"
          + " FROM mgmt$target_members"
          + " WHERE LEVEL <= 2"
          + " CONNECT BY PRIOR member_target_name = aggregate_target_name"
          + "              AND member_target_type <> aggregate_target_type"
          + " START WITH aggregate_target_name = ? AND aggregate_target_type = ?"
          + " GROUP BY member_target_type";

  /**
   * Gathers the GUIDs of members of the given type, then sums cores and memory. The UNION ALL puts
   * each source in its own column with NULL in the other, so each SUM adds only its own source.
   * For example, two servers with 32 and 16 cores and 512 and 256 memory give one row of (48,
   * 768).
   */
  private static final String QUERY_NATIVE_SELECT_COUNT_OF_CORES_MEMORY_SIZE =
      "WITH targets AS ("
          + "  SELECT member_target_guid"
          + "  FROM mgmt$target_members m"
          + "  WHERE LEVEL <= 2 AND m.member_target_type = ?"
          + "  CONNECT BY PRIOR m.member_target_name = m.aggregate_target_name"
          + "               AND m.member_target_type <> m.aggregate_target_type"
          + "  START WITH m.aggregate_target_name = ?"
          + "         AND m.aggregate_target_type = ?"
          + " ) SELECT sum(cores), sum(memory)"
          + "  FROM"
          + "  ("
          + "  SELECT sci.num_cores AS cores, NULL AS memory FROM targets t"
          + "  LEFT JOIN mgmt$si_svr_cpu_info sci ON t.member_target_guid = sci.cm_target_guid"
          + "  UNION ALL"
          + "  SELECT NULL AS cores, sc.total_memory AS memory FROM targets t"
          + "  LEFT JOIN mgmt$si_svr_sysum_config sc ON t.member_target_guid = sc.cm_target_guid"
          + " )";

  public SiSuperclusterRepository(EntityManager em) {
    super(em);
  }

  public Map<String, Long> findCountOfMembers(String targetName) {
    Query query = em.createNativeQuery(QUERY_NATIVE_SELECT_COUNT_OF_MEMBERS);
    query.setParameter(1, targetName);
    query.setParameter(2, "oracle_si_supercluster");

    final List<Object[]> queryResult = query.getResultList();

    return genCountOfMembersResult(queryResult);
  }

  /**
   * An empty result list gives an empty map. GROUP BY makes each type appear once, so put never
   * overwrites.
   */
  private Map<String, Long> genCountOfMembersResult(List<Object[]> queryResult) {
    Map<String, Long> result = new HashMap<String, Long>();
    for (Object[] row : queryResult) {
      String tgtType = (String) row[0];
      // The cast assumes the driver returns the count as BigDecimal.
      Long count = ((BigDecimal) row[1]).longValue();

      result.put(tgtType, count);
    }
    return result;
  }

  public SscMemoryComputePower findSscMemoryComputePower(String targetName) {
    Query query = em.createNativeQuery(
        QUERY_NATIVE_SELECT_COUNT_OF_CORES_MEMORY_SIZE);
    // Parameter order follows the placeholders: member type first, then the aggregate name and
    // type for START WITH.
    query.setParameter(1, "oracle_si_server_map");
    query.setParameter(2, targetName);
    query.setParameter(3, "oracle_si_supercluster");

    final List<Object[]> queryResult = query.getResultList();

    return genSscMemoryComputePowerResult(queryResult);
  }

  /**
   * An aggregate without GROUP BY yields one row. If no members match, both sums are NULL, so both
   * fields are passed as null.
   */
  private SscMemoryComputePower genSscMemoryComputePowerResult(List<Object[]> queryResult) {
    SscMemoryComputePower result = null;
    for (Iterator iterator = queryResult.iterator();
         iterator.hasNext(); ) {

      Object[] row = (Object[]) iterator.next();
      // Number is used because the numeric type of each sum is not fixed. Each value is narrowed
      // with intValue.
      Number cores = (Number) row[0];
      Number memory = (Number) row[1];
      result = new SscMemoryComputePower(
          cores != null ? cores.intValue() : null,
          memory != null ? memory.intValue() : null);
      break; // only the first row is used; the SUM aggregate yields a single row
    }
    // A new default object is returned only when the list had no rows, so callers never get null.
    return result != null ? result : new SscMemoryComputePower();
  }
}
