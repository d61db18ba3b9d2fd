/*
 * Kinds of reservable resource, each with a fixed integer code from 1 to 5 returned by getIntCode;
 * the codes are set per constant rather than taken from ordinal(), so reordering the constants
 * leaves them unchanged.
 */
package oracle.sysman.vt.service.request.impl;

public enum ResourceType
{
  MEMORY {
    @Override
    public Integer getIntCode() { return 1; }
  },
  CPUS {
    @Override
    public Integer getIntCode() { return 2; }
  },
  VMS {
    @Override
    public Integer getIntCode() { return 3; }
  },
  NWIDS {
    @Override
    public Integer getIntCode() { return 4; }
  },
  STORAGE {
    @Override
    public Integer getIntCode() { return 5; }
  }
  ;
  
  public abstract Integer getIntCode();

}
