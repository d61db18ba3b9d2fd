package oracle.sysman.ssa.cloud.model.admin.region.search;

import java.io.Serializable;

/**
 * Representation for search related parameters. 
 * Implementations should implement this interface.
 * 
 */
public interface SsaCloudadminMembersFilter extends Serializable
{ 
  /**
   * The search type of this property decides which operators apply and what form the value takes.
   */
  public SsaCloudadminMembersSearchProperty getSearchProperty();
  
  public SsaCloudadminMembersSearchOperator getSelectedSearchOperator();
  
  /**
   * A String for single-value operators, or a List for IN, NOT_IN and NUMERIC_BETWEEN.
   */
  public Object getValue();
}
