/*
 * Holds the string IDs of the patch set checker and the OMS-side check group.
 */
package oracle.sysman.fa.patch.check;

public class FACheckerID
{
    public static final String CHECK_IF_PATCHSET_EXISTING = "CHECK_IF_PATCHSET_EXISTING";
    public static final String FA_OMS_SIDE_CHECK_GROUP = "FA_OMS_SIDE_CHECK_GROUP";
}
