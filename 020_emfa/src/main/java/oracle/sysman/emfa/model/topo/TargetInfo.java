/*
 * Holds one target's identity, display name, string properties, status and compliance counts for
 * the topology model. Identity is name plus type: equals and hashCode use only those two, so the
 * other fields can change while the object sits in hash-based collections.
 */
package oracle.sysman.emfa.model.topo;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

class TargetInfo {

    final String name;

    final String type;

    final String displayName;

    private Map<String, String> m_props = new HashMap<String, String>();

    int status;

    // Compliance counts
    int fatalCount;

    int criticalCount;

    int warningCount;

    int escalatedCount;

    TargetInfo(String name, String type, String displayName) {
        this.name = name;
        this.type = type;
        this.displayName = displayName;
    }

    TargetInfo(TargetInstance instance) {
        name = instance.getName();
        type = instance.getType();
        displayName = instance.getDisplayName();

        // Copies every property of the instance; a later property with the same name overwrites an
        // earlier one.
        for (Enumeration e = instance.getProperties().elements(); e.hasMoreElements();) {
            TargetProperty prop = (TargetProperty) e.nextElement();
            setProperty(prop.getName(), prop.getValue());
        }
    }

    String getProperty(String propName) {
        return m_props.get(propName);
    }

    void setProperty(String propName, String propVal) {
        m_props.put(propName, propVal);
    }

    @Override
    public int hashCode() {
        // Name and type must be non-null. XOR gives swapped pairs such as (a, b) and (b, a) the
        // same hash, and equals then tells them apart.
        return name.hashCode() ^ type.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof TargetInfo) && ((TargetInfo) obj).name.equals(name)
                && ((TargetInfo) obj).type.equals(type);
    }

}// End: class TargetInfo
