/*
 * Carries summary figures for one pool as a serializable bean: counts of zones, Oracle homes,
 * hosts and database instances, separate counts held in m_noOfSIDB, m_noOfRAC and the primary and
 * standby fields, a target status, three zone constraint limits, a description and the parent
 * zone's target name and type. Every field has a plain getter and setter with no checks. Counts
 * default to 0 and strings to null until set, and nothing here keeps the separate counts
 * consistent with the totals.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.beans;

import java.io.Serializable;

public class DbaasPoolGenInfo
  implements Serializable
{
  /**
   * A fixed value means the serialized form is checked against this number instead of one Java
   * computes from the class shape, so field changes must stay compatible with instances written
   * earlier.
   */
  private static final long serialVersionUID = 1L;
  /**
   * No setter checks ranges, so any int, negative ones included, is stored as given.
   */
  private int m_noOfZones;
  private int m_noOfOracleHomes;
  private int m_noOfHosts;
  private int m_noOfDBInstnaces;
  private int m_noOfSIDB;
  private int m_noOfRAC;
  private String m_targetStatus;
  /**
   * The constraint limits are kept as strings exactly as supplied; no parsing or unit conversion
   * happens in this class.
   */
  private String m_zoneConstraintMaxCpu;
  private String m_zoneConstraintMaxMemory;
  private String m_zoneConstraintMaxDB;
  private String m_description;
  private String parentZoneTargetName;
  private String parentZoneTargetType;
  /**
   * Set independently of m_noOfDBInstnaces; nothing here derives one count from the other.
   */
  private int m_noOfPrimaryDBInstances;
  private int m_noOfStandbyDBInstances;

  public void setNoOfZones(int noOfZones)
  {
    this.m_noOfZones = noOfZones;
  }

  public int getNoOfZones() {
    return this.m_noOfZones;
  }

  public void setNoOfOracleHomes(int noOfOracleHomes) {
    this.m_noOfOracleHomes = noOfOracleHomes;
  }

  public int getNoOfOracleHomes() {
    return this.m_noOfOracleHomes;
  }

  public void setNoOfHosts(int noOfHosts) {
    this.m_noOfHosts = noOfHosts;
  }

  public int getNoOfHosts() {
    return this.m_noOfHosts;
  }

  public void setNoOfDBInstnaces(int noOfDBInstnaces) {
    this.m_noOfDBInstnaces = noOfDBInstnaces;
  }

  public int getNoOfDBInstnaces() {
    return this.m_noOfDBInstnaces;
  }

  public void setTargetStatus(String targetStatus) {
    this.m_targetStatus = targetStatus;
  }

  public String getTargetStatus() {
    return this.m_targetStatus;
  }

  public void setNoOfSIDB(int noOfSIDB) {
    this.m_noOfSIDB = noOfSIDB;
  }

  public int getNoOfSIDB() {
    return this.m_noOfSIDB;
  }
  public void setNoOfRAC(int noOfRAC) {
    this.m_noOfRAC = noOfRAC;
  }

  public int getNoOfRAC() {
    return this.m_noOfRAC;
  }

  public void setZoneConstraintMaxCpu(String zoneConstraintMaxCpu) {
    this.m_zoneConstraintMaxCpu = zoneConstraintMaxCpu;
  }

  public String getZoneConstraintMaxCpu() {
    return this.m_zoneConstraintMaxCpu;
  }
  public void setZoneConstraintMaxMemory(String zoneConstraintMaxMemory) {
    this.m_zoneConstraintMaxMemory = zoneConstraintMaxMemory;
  }

  public String getZoneConstraintMaxMemory() {
    return this.m_zoneConstraintMaxMemory;
  }
  public void setZoneConstraintMaxDB(String zoneConstraintMaxDB) {
    this.m_zoneConstraintMaxDB = zoneConstraintMaxDB;
  }

  public String getZoneConstraintMaxDB() {
    return this.m_zoneConstraintMaxDB;
  }

  public void setDescription(String description) {
    this.m_description = description;
  }

  public String getDescription() {
    return this.m_description;
  }

  public void setParentZoneTargetName(String parentZoneTargetName) {
    this.parentZoneTargetName = parentZoneTargetName;
  }

  public String getParentZoneTargetName() {
    return this.parentZoneTargetName;
  }

  public void setParentZoneTargetType(String parentZoneTargetType) {
    this.parentZoneTargetType = parentZoneTargetType;
  }

  public String getParentZoneTargetType() {
    return this.parentZoneTargetType;
  }

  /**
   * The parameter has the same name as the field, so the this prefix is what makes the assignment
   * reach the field and not the parameter itself.
   */
  public void setNoOfPrimaryDBInstances(int m_noOfPrimaryDBInstances) {
    this.m_noOfPrimaryDBInstances = m_noOfPrimaryDBInstances;
  }

  public int getNoOfPrimaryDBInstances() {
    return this.m_noOfPrimaryDBInstances;
  }

  public void setNoOfStandbyDBInstances(int m_noOfStandbyDBInstances) {
    this.m_noOfStandbyDBInstances = m_noOfStandbyDBInstances;
  }

  public int getNoOfStandbyDBInstances() {
    return this.m_noOfStandbyDBInstances;
  }
}
