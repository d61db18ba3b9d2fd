/*
 * Holds one string constant whose value is identical to its field name.
 */
package oracle.sysman.saas.dbaas.model.cloud.maintain.rb;

public class DbaasCloudMaintainenceMsg {

    public static final String GIIMAGE_SUBSCRBE_ERROR = "GIIMAGE_SUBSCRBE_ERROR";
}
