package oracle.sysman.si.uifwk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * UI state that outlives a recreation of a region: values stored by key (the regions build their
 * keys from their state key, target name and setting) and a status. It is serialized with the
 * region models that hold it.
 */
public class UIStateManager implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<String, Serializable> m_properties = new HashMap<String, Serializable>();
    private String m_status;

    public Object getProperty(String key) {
        return m_properties.get(key);
    }

    public void setProperty(String key, Serializable value) {
        m_properties.put(key, value);
    }

    public String getStatus() {
        return m_status;
    }

    public void setStatus(String status) {
        m_status = status;
    }
}
