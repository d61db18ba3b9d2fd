package oracle.sysman.ssa.dbaas.model.common.quota;

import java.util.HashMap;

import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;

/**
 * Operations for managing per-role quota values.
 */
public interface SsaDbaasQuotaOperation
{

  /*
   * Creates the quota of a role
   * @param roleQuota role name and role quota values
   */
  public void createRoleQuota(HashMap<String,String> roleQuota) throws SsaDbaasQuotaValidationException;
  
  /*
   * Modifies the quota values of a role
   * @param roleQuota role name and role quota values
   */
  public void updateRoleQuota(HashMap<String,String> roleQuota) throws SsaDbaasQuotaValidationException;
  
  /**
   * Removes the quota defined for the named role.
   */
  public void deleteRoleQuota(String roleName) throws SsaDbaasQuotaValidationException;
  /**
   * Returns quota values of roles, keyed by role name.
   */
  public HashMap<String,HashMap> getRoleQuota();
  
}
