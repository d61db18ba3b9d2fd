// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.plans;

public class PlanInfo {
    public PlanInfo() {}
    public java.lang.String getGuid() { return null; }
    public oracle.mos.patch.model.entities.enums.PlanType getPlanType() { return new oracle.mos.patch.model.entities.enums.PlanType(); }
    public void setCanViewExecution(int a0) {}
}
