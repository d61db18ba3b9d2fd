package oracle.sysman.si.common.jobs.event;

public class SiConfigChangeEvent {
    private Object snapshotType;

    public Object getSnapshotType() {
        return snapshotType;
    }
}
