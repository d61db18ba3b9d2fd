// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and its one configuration data and gives them back (one made from another, as a request's from its template's, holds copies of the variables that one's data holds, and others only as its configuration data declares them), and does no other work.
package oracle.sysman.emSDK.core.job.procedure.configuration;

public class ProcedureConfiguration {
    private java.lang.String description;
    private java.lang.String name;
    private oracle.sysman.emSDK.sch.Schedule schedule = new oracle.sysman.emSDK.sch.Schedule();
    private final oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData configData;
    public ProcedureConfiguration() { configData = new oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData(); }
    public ProcedureConfiguration(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration template) { configData = new oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData(template.configData); }
    public oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData getConfigData() { return configData; }
    public static java.util.Date getCreated() { return null; }
    public java.lang.String getDescription() { return description; }
    public java.lang.String getGUID() { return null; }
    public java.lang.String getName() { return name; }
    public java.lang.String getOwner() { return null; }
    public static oracle.sysman.emSDK.core.job.procedure.Procedure getProcedure() { return new oracle.sysman.emSDK.core.job.procedure.Procedure(); }
    public oracle.sysman.emSDK.core.job.procedure.ProcedureInfo getProcedureInfo() { return new oracle.sysman.emSDK.core.job.procedure.ProcedureInfo(); }
    public oracle.sysman.emSDK.sch.Schedule getSchedule() { return schedule; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setSchedule(oracle.sysman.emSDK.sch.Schedule scheduleObj) { this.schedule = scheduleObj; }
}
