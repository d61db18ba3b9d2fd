// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and two with the same name are equal; it does no other work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.qos;

public class NetworkQosObject extends QosObject {
    public NetworkQosObject() {}
    /** One network QoS is one name (vt_network_qos rows, as 291's QosUtil reads them). */
    @Override
    public boolean equals(java.lang.Object o) { return o instanceof NetworkQosObject && java.util.Objects.equals(getName(), ((NetworkQosObject) o).getName()); }
    @Override
    public int hashCode() { return java.util.Objects.hashCode(getName()); }
}
