// Stand-in for a class of the project's own package mos.patchauto.exadata.beans (part 083) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.exadata.beans;

public class JobDetailsBean {
    public JobDetailsBean() {}
    public void setEndTime(java.sql.Date a0) {}
    public void setExecutionId(java.lang.String a0) {}
}
