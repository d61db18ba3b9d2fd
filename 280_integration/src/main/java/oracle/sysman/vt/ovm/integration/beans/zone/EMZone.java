package oracle.sysman.vt.ovm.integration.beans.zone;

import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;

/**
 * Wrapper class for OVM zone
 */
public class EMZone extends OVMBean {

  static final long serialVersionUID = -3625259680068441158L;

  /**
   * Zone name
   */
  private String zoneName;

  /**
   * Zone description
   */
  private String description;

  /**
   * Server Pools in this zone
   */
  private List<EMServerPool> serverPools;

  /**
   * Default constructor
   */
  public EMZone() {
  }

  /**
   * Constructor
   * @param zoneNm
   * @param descr
   */
  public EMZone(String zoneNm, String descr) {
    zoneName = zoneNm;
    description = descr;
  }

  /**
   * Setter for zone name
   * @param zoneNm
   */
  public void setZoneName(String zoneNm) {
    zoneName = zoneNm;
  }

  /**
   * Getter for zone name
   * @return zone name
   */
  public String getZoneName() {
    return zoneName;
  }

  /**
   * Setter for description
   * @param descr
   */
  public void setDescription(String descr) {
    description = descr;
  }

  /**
   * Getter for description
   * @return description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Setter for server pools
   * @param spList
   */
  public void setServerPools(List<EMServerPool> spList) {
    serverPools = spList;
  }

  /**
   * Getter for server pools
   * @return serverPools
   */
  public List<EMServerPool> getServerPools() {
    return serverPools;
  }

  /**
   * toString
   */
  @Override
  public String toString() {
   return "Name: " + zoneName  + " UUID : " + getUUID() + " Desc : " + description;
  }

}
