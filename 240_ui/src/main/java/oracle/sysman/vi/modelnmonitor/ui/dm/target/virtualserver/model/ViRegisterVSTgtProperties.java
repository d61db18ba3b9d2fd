package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model;

public class ViRegisterVSTgtProperties {
    private Object comment;
    private Object contact;
    private Object costcenter;
    private Object department;
    private Object lifecycleStatus;
    private Object lineOfBusiness;
    private Object location;

    public Object getComment() {
        return comment;
    }

    public Object getContact() {
        return contact;
    }

    public Object getCostcenter() {
        return costcenter;
    }

    public Object getDepartment() {
        return department;
    }

    public Object getLifecycleStatus() {
        return lifecycleStatus;
    }

    public Object getLineOfBusiness() {
        return lineOfBusiness;
    }

    public Object getLocation() {
        return location;
    }
}
