// Stand-in for a class of the project's own package gcagent.jaxb.targetmd (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetmd;

public class JaxbTargetMetadata {
    public JaxbTargetMetadata() {}
    public oracle.sysman.gcagent.jaxb.targetmd.JaxbAltSkipCondition getAltSkipCondition() { return new oracle.sysman.gcagent.jaxb.targetmd.JaxbAltSkipCondition(); }
    public java.lang.Iterable<oracle.sysman.gcagent.jaxb.targetmd.JaxbAssocTarget> getAssocTarget() { return new java.util.ArrayList<>(); }
    public java.lang.String getCATEGORYPROPERTIES() { return null; }
    public oracle.sysman.gcagent.jaxb.targetmd.JaxbCredentialInfo getCredentialInfo() { return new oracle.sysman.gcagent.jaxb.targetmd.JaxbCredentialInfo(); }
    public oracle.sysman.gcagent.jaxb.targetmd.JaxbDefaultConditionalCollection getDefaultConditionalCollection() { return new oracle.sysman.gcagent.jaxb.targetmd.JaxbDefaultConditionalCollection(); }
    public java.lang.Iterable<oracle.sysman.gcagent.jaxb.targetmd.JaxbDisplay> getDisplay() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.gcagent.jaxb.targetmd.JaxbEventDescriptor> getEventDescriptor() { return new java.util.ArrayList<>(); }
    public oracle.sysman.gcagent.jaxb.targetmd.JaxbInstanceProperties getInstanceProperties() { return new oracle.sysman.gcagent.jaxb.targetmd.JaxbInstanceProperties(); }
    public java.lang.String getMETAVER() { return null; }
    public java.lang.Iterable<oracle.sysman.gcagent.jaxb.targetmd.JaxbMetric> getMetric() { return new java.util.ArrayList<>(); }
    public oracle.sysman.gcagent.jaxb.targetmd.MonitoringMode getMonitoringMode() { return new oracle.sysman.gcagent.jaxb.targetmd.MonitoringMode(); }
    public java.lang.String getREQUIREDAGENTVERSION() { return null; }
    public java.util.List<oracle.sysman.gcagent.jaxb.targetmd.JaxbRemoteMonitoringSpecification> getRemoteMonitoringSpecification() { return new java.util.ArrayList<>(); }
    public java.lang.String getTYPE() { return null; }
    public oracle.sysman.gcagent.jaxb.targetmd.JaxbTypeProperties getTypeProperties() { return new oracle.sysman.gcagent.jaxb.targetmd.JaxbTypeProperties(); }
}
