/*
 * Shared constants for the UI: the outcome string that regionPreTask returns, three target type
 * names, and the page name enum used to build navigation outcomes.
 */
package oracle.sysman.vi.bmc.modelmonitor.ui.util;

public interface ViBmcUiConstants {

    public static final String INITIAL_REGION_OUTCOME = "init_model";

    public static final String BMC_REGION = "oracle_bmc";
    public static final String BMC_COMPARTMENT = "oracle_bmc_compartment";
    public static final String BMC_INSTANCE = "oracle_bmc_instance";
    public enum PageNames {
        BMC_REGION_HOME("vi-bmc-home");
        private final String name;
        private PageNames(String n) {
            name = n;
        }
        /**
         * Returns the stored page id rather than the enum constant's name, so string concatenation
         * yields "vi-bmc-home" instead of "BMC_REGION_HOME".
         */
        public String toString() { return name; }
    }
}
