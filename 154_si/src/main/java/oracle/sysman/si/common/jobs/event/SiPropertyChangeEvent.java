package oracle.sysman.si.common.jobs.event;

public class SiPropertyChangeEvent extends SiConfigChangeEvent {
    private String name;
    private String newValue;
    private String oldValue;

    public String getName() {
        return name;
    }

    public String getNewValue() {
        return newValue;
    }

    public String getOldValue() {
        return oldValue;
    }
}
