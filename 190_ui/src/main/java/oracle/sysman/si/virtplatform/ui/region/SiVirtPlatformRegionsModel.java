/*
 * Keeps per-target UI settings in a UIStateManager. Subclasses set targetName, and setStateManager
 * must be called before getProperty or setProperty, which use the manager.
 */
package oracle.sysman.si.virtplatform.ui.region;

import java.io.Serializable;
import java.util.Objects;

import oracle.sysman.si.uifwk.UIStateManager;

public class SiVirtPlatformRegionsModel implements Serializable
{
    public enum DISPLAY_MODE {
        AS_LIST,
        AS_TABLE,
        AS_DTABLE,
        AS_DIAGRAM
    }

    protected SiVirtPlatformRegionsModel() {
    }

    public void setStateManager(UIStateManager stateManager) {
        this.stateManager = Objects.requireNonNull(stateManager);
    }

    public void setStateKey(String stateKey) {
        this.stateKey = Objects.requireNonNull(stateKey);
    }

    protected <T> T getProperty(String key, Class<T> klass, T def) {
        // Example: stateKey cores, targetName vp1 and key mode give cores.vp1.mode. A missing
        // value returns def, and a value of another type makes cast throw.
        final Object value = stateManager.getProperty(stateKey + "." + targetName + "." + key);
        return value != null ? klass.cast(value) : def;
    }

    protected<T extends Serializable> void setProperty(String key, T value) {
        stateManager.setProperty(stateKey + "." + targetName + "." +key, value);
    }

    protected String targetName;
    protected String targetType;

    private UIStateManager stateManager;
    private String stateKey;

    private static final long serialVersionUID = 1L;
}
