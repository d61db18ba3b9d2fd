package oracle.sysman.ssa.cloud.model.admin.request.search;

/**
 * This enum class represents applicable search operators for XaaS request search
 */
public enum SsaXaasRequestSearchOperator 
{
	
	
	/**
    * Request property equals search operator.
    */
    EQUALS,

    /**
    * Request property not equals search operator.
    */
    NOT_EQUALS,

    /**
    * Request property IN search operator.
    */
    IN,

    /**
    * Request property not IN search operator.
    */
    NOT_IN,

    /**
    * Request property numeric equal search operator.
    */
    NUMERIC_EQUALS,

    /**
    * Request property numeric greater than search operator.
    */
    NUMERIC_GT,

    /**
    * Request property numeric less than search operator.
    */
    NUMERIC_LT,

    /**
    * Request property numeric greater than or equal to search operator.
    */
    NUMERIC_GT_EQUAL_TO,

    /**
    * Request property numeric less than or equal to search operator.
    */
    NUMERIC_LT_EQUAL_TO,

    /**
    * Request property numeric between search operator.
    */
    NUMERIC_BETWEEN;

}
