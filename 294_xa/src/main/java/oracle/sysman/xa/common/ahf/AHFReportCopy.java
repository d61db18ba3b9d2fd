/*
 * Declares an empty class with no fields or methods.
 */
package oracle.sysman.xa.common.ahf;

public class AHFReportCopy {
}
