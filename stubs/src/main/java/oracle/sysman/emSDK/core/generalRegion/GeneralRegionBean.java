// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; LABEL_KEY and VALUE_KEY are two distinct map keys; the rest does no real work.
package oracle.sysman.emSDK.core.generalRegion;

public class GeneralRegionBean {
    public static final java.lang.String LABEL_KEY = "LABEL_KEY";
    public static final java.lang.String VALUE_KEY = "VALUE_KEY";
    public GeneralRegionBean() {}
    public void getAvailabilityPercentageAndSinceTime(oracle.sysman.emSDK.emd.dtd.TargetInstance targetInst, java.util.Map<java.lang.String, java.lang.String> availabilityPercentage, java.util.Map<java.lang.String, java.lang.String> currentAvailabilitySince) {}
    public java.lang.String getAvailabilityPercentageMsg() { return null; }
}
