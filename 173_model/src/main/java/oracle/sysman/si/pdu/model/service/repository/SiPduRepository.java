package oracle.sysman.si.pdu.model.service.repository;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import oracle.sysman.si.extension.model.pdu.PduSummary;
import oracle.sysman.si.extension.model.pdu.XPdu;
import oracle.sysman.si.extension.repository.SiAbstractRepository;
import oracle.sysman.si.model.utils.CollectionUtils;

/**
 * PDU repository
 *
 *
 */

public class SiPduRepository extends SiAbstractRepository 
{
  /**
   * Holds three positional parameters, all bound to the same target name: the firmware subquery,
   * the HTTP status subquery and the outer filter. Column order must match the indexes read in
   * genPduSummaryResult.
   */
  final static private String QUERY_NATIVE_SELECT_PDU_SUMMARY_BY_NAME = 
     //DON'T modify the query string below
    "SELECT "
    + " pc.model, pc.model_description, pc.manufacturer, pc.part_number, pc.serial_number, nitc.ip_address, ni6.IPV6_ADDRESS, fc1.version, ml.http_enabled, pc.number_of_modules "
    + "FROM MGMT$MANAGEABLE_ENTITIES t "
    + "LEFT OUTER JOIN MGMT$SI_PDU_CONFIG pc " 
    + " ON t.ENTITY_GUID = pc.CM_TARGET_GUID "
    + "LEFT OUTER JOIN MGMT$SI_NET_IFC_TGT_COMP nitc " 
    + " ON t.ENTITY_GUID = nitc.CM_TARGET_GUID "
    + "LEFT OUTER JOIN MGMT$SI_NET_IFC_IPV6_ADDRS ni6 " 
    + " ON (t.ENTITY_GUID = ni6.CM_TARGET_GUID AND ni6.scope = \'Global\') "
    + "LEFT OUTER JOIN " 
    + " (SELECT fc1i.CM_TARGET_GUID, fc1i.version " 
    + "  FROM MGMT$SI_FW_INFO_CONF fc1i " 
    + "  WHERE fc1i.TYPE = 'Firmware' "
    + "  AND fc1i.cm_target_type = \'oracle_si_pdu\' "
    + "  AND fc1i.cm_target_name = ? " +
    ") fc1 " 
    + " ON t.ENTITY_GUID = fc1.CM_TARGET_GUID "
    + "LEFT OUTER JOIN " 
    + " (SELECT mli.ENTITY_GUID, mli.value AS http_enabled " 
    + "  FROM GC$METRIC_LATEST mli " 
    + "  WHERE mli.METRIC_GROUP_NAME = 'PduHttpResponse' "
    + "  AND mli.METRIC_COLUMN_NAME = 'Status' "
    + "  AND mli.entity_type = \'oracle_si_pdu\' "
    + "  AND mli.entity_name = ? " +
    ") ml " 
    + " ON t.ENTITY_GUID = ml.ENTITY_GUID "
    + "WHERE t.entity_type = 'oracle_si_pdu' " 
    + "AND t.entity_name = ?";
  
  
  /**
   * Constructor.
   * @param em entity manager to be used.
   */
  public SiPduRepository(final EntityManager em) 
  {
    super(em);
  }  
  
  /**
   * Retrieve a PDU.
   * @param targetName target name of the PDU.
   * @return PDU with targetName, <code>null</code> if not found
   */
  public XPdu findPduByTargetName(final String targetName)
  {
    final List<XPdu> result = (List<XPdu>)this.em.createNamedQuery("XPdu.QUERY_SELECT_PDU_BY_NAME")
        .setParameter("targetName", targetName).getResultList();
    
    // Returns the first match, or null when the name matches no PDU.
    return CollectionUtils.getFirstItem(result);
  }
  
  /**
   * Retrieve all PDUs.
   * @return List of PDUs
   */
  public List<XPdu> getPduFindAll()
  {
    final List<XPdu> result = (List<XPdu>)this.em.createNamedQuery("XPdu.QUERY_SELECT_PDU_ALL")
        .getResultList();
    
    return result;
  }

  /**
   * Retrieve information from PDU Summary report
   * @param targetName PDU target name
   * @return PDU Summary
   */
  public PduSummary findPduSummaryByTargetName(String targetName)
  {
    
    final Query query = this.em.createNativeQuery(QUERY_NATIVE_SELECT_PDU_SUMMARY_BY_NAME);
    
    //Bind the target name to each '?' placeholder
    query.setParameter(1, targetName);
    // Positions follow the order of '?' in the query text, so adding a placeholder shifts these
    // indexes.
    query.setParameter(2, targetName);
    query.setParameter(3, targetName);
    
    
    final List<Object[]> queryResult = query.getResultList();
    
    return genPduSummaryResult(queryResult);
  }
  
  /**
   * Generate a PDU summary based on the query result
   * @param queryResult database query result
   * @return PDU summary, empty if the query returned no rows
   */
  protected PduSummary genPduSummaryResult(final List<Object[]> queryResult)
  {
    // Rows beyond the first are ignored.
    if(queryResult != null && ! queryResult.isEmpty())
    {
      // Just the first (and only) element
      final Object [] row = queryResult.get(0);
      
      // Strip the prefix length from the IPv6 address
      String ipv6 = (String)row[6];
      // A null address stays null; for "fe80::1/64" the slash is at 7 and the result is "fe80::1".
      int slash = ipv6 != null ? ipv6.indexOf("/") : -1;
      // A slash at index 0 is left in place, since stripping would give an empty address.
      if(slash > 0)
      {
        ipv6 = ipv6.substring(0, slash);
      }
   
    // Row indexes follow the select list; the module count is kept as a Number because its numeric
    // type depends on the database driver.
    return new PduSummary((String)row[0], (String)row[1], (String)row[2], (String)row[3], (String)row[4],
        (String)row[5], ipv6,
        (String)row[7], (String)row[8],
        (Number) row[9]);
    }
    
    // Returns an empty summary, never null, when the target is not found.
    return new PduSummary();
  }

}
