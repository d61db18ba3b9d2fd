// Stand-in for a class of the project's own package fmw.provisioning.model.common.util (part 044) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.common.util;

public class FmwProvisioningScheduleParser {
    public FmwProvisioningScheduleParser() {}
    public FmwProvisioningScheduleParser(java.util.Locale locale) {}
    public oracle.sysman.emSDK.sch.Schedule parseSchedule(java.lang.String schedule) { return new oracle.sysman.emSDK.sch.Schedule(); }
}
