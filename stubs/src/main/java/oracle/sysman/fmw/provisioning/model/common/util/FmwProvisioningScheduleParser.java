// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.common.util;

public class FmwProvisioningScheduleParser {
    public FmwProvisioningScheduleParser() {}
    public FmwProvisioningScheduleParser(java.util.Locale locale) {}
    public oracle.sysman.emSDK.sch.Schedule parseSchedule(java.lang.String schedule) { return new oracle.sysman.emSDK.sch.Schedule(); }
}
