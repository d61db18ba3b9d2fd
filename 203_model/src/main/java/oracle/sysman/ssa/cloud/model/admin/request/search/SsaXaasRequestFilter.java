package oracle.sysman.ssa.cloud.model.admin.request.search;

import java.io.Serializable;

/**
 * The interface for SsaXaasRequestFilter which is an immutable bean, used to represent a filter
 * made of a search property, a search operator and a value.
 */

public interface SsaXaasRequestFilter extends Serializable
{

     /**
      * Get Search Property corresponding to this filter, returns Enum value of type SsaXaasRequestSearchProperty
      * @return SsaXaasRequestSearchProperty search property corresponding to this filter
      */
	 public SsaXaasRequestSearchProperty getSearchProperty();
	 
	 /**
	  * Get search operator corresponding to this filter
	  * @return SsaXaasRequestSearchOperator search operator corresponding to this filter
	  */
	 public SsaXaasRequestSearchOperator getSelectedSearchOperator();
	 
	 /**
	  * Get value corresponding to this filter
	  * @return Object value corresponding to this filter
	  */
	 public Object getValue();
	 
}
