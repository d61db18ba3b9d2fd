// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given (name, type, configurations, payloads) and gives them back; its types are named constants; it does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.executable;

public class ServiceExecutableMetaData {
    private oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData.TYPE type;
    private java.lang.String name;
    private java.util.List<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> configurations = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.executable.PayloadDescriptor> payloadDescriptors = new java.util.ArrayList<>();
    public static final java.lang.Object CDP = null;
    public static final java.lang.Object DP = null;
    public static final java.lang.Object JOB = null;
    public static final java.lang.Object PROFILE = null;
    public ServiceExecutableMetaData() {}
    public ServiceExecutableMetaData(java.lang.String name, oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData.TYPE type, java.lang.String a2, java.lang.String a3, java.util.List<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> configs) { this.name = name; this.type = type; this.configurations = configs; }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getConfigurations() { return configurations; }
    public java.lang.String getName() { return name; }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.executable.PayloadDescriptor> getPayloadDescriptors() { return payloadDescriptors; }
    public java.lang.Object getType() { return type; }
    public void setPayloadDescriptors(java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.executable.PayloadDescriptor> payloads) { this.payloadDescriptors = payloads; }
    public void setServiceFamily(java.lang.String serviceFamily) {}
    public void setServiceType(java.lang.String serviceType) {}
    public enum TYPE {
        CDP, DP, JOB, PROFILE;
    }
}
