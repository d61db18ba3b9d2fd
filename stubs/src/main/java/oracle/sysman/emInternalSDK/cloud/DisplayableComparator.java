// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it orders displayables by their display name in the default locale, ignoring case, one without a name first, as 123 ChargebackPlanAMImpl orders its nodes.
package oracle.sysman.emInternalSDK.cloud;

public class DisplayableComparator implements java.util.Comparator<oracle.sysman.emInternalSDK.cloud.Displayable> {
    public DisplayableComparator() {}
    public int compare(oracle.sysman.emInternalSDK.cloud.Displayable d1, oracle.sysman.emInternalSDK.cloud.Displayable d2) {
        java.lang.String n1 = name(d1), n2 = name(d2);
        if (n1 == null) return -1;
        if (n2 == null) return 1;
        return n1.compareToIgnoreCase(n2);
    }
    private static java.lang.String name(oracle.sysman.emInternalSDK.cloud.Displayable d) { return d.getDisplayName() == null ? null : d.getDisplayName().getLocalizedString(); }
}
