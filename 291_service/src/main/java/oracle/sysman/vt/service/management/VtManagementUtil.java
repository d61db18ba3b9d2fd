/*
 * Declares an empty utility class with no fields or methods.
 */
package oracle.sysman.vt.service.management;

public class VtManagementUtil
{
}
