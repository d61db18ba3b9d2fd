/*
 * Names a metric template and lists the host, dbm and exainfra targets it applies to, each as a
 * string array. toString prints the name and the three arrays in a labelled form for reading.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

public class AHFMetricTemplate {

    private String     templateName;
    private String[]   hostTargets;
    private String[]   dbmTargets;
    private String[]   exainfraTargets;

    public String getTemplateName() { return templateName; }
    public void   setTemplateName(String templateName) { this.templateName = templateName; }

    public String[] getHostTargets() { return hostTargets; }
    /**
     * Stores the caller's array reference itself, so later changes to that array show through the
     * getter.
     */
    public void     setHostTargets(String[] targets) { hostTargets = targets; }

    public String[] getDbmTargets() { return dbmTargets; }
    public void     setDbmTargets(String[] dbms) { dbmTargets = dbms; }

    public String[] getExainfraTargets() { return exainfraTargets; }
    public void     setExainfraTargets(String[] exainfras) { exainfraTargets = exainfras; }

    @Override
    public String toString() {
        // The labels targets, dbms and exainfras differ from the field names, so printed output
        // cannot be matched to getters by name.
        return "AHFMetricTemplate{" +
                "templateName=" + templateName +
                ", targets=" + hostTargets +
                ", dbms=" + dbmTargets +
                ", exainfras=" + exainfraTargets +
                '}';
    }
}
