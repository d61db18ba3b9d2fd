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

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public Object getContact() {
        return contact;
    }

    public void setContact(Object contact) {
        this.contact = contact;
    }

    public Object getCostcenter() {
        return costcenter;
    }

    public void setCostcenter(Object costcenter) {
        this.costcenter = costcenter;
    }

    public Object getDepartment() {
        return department;
    }

    public void setDepartment(Object department) {
        this.department = department;
    }

    public Object getLifecycleStatus() {
        return lifecycleStatus;
    }

    public void setLifecycleStatus(Object lifecycleStatus) {
        this.lifecycleStatus = lifecycleStatus;
    }

    public Object getLineOfBusiness() {
        return lineOfBusiness;
    }

    public void setLineOfBusiness(Object lineOfBusiness) {
        this.lineOfBusiness = lineOfBusiness;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }
}
