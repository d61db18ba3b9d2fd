/*
 * Holds one shared string constant for patch filter values.
 */
package oracle.sysman.emmos.mos.patch.migration;

public class PatchConstants
{
 public static final String PATCH_FILTER_VALUE_ANY                   = "patchFilterValueAny";
}
