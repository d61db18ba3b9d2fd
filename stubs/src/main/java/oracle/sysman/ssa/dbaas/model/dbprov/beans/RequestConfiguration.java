// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.dbaas.model.dbprov.beans;

public class RequestConfiguration {
    public RequestConfiguration() {}
    public void setDefaultRetirementPeriod(java.lang.String a0) {}
    public void setDefaultRetirementPeriodUOM(java.lang.String a0) {}
    public void setFutureReservationLength(java.lang.String a0) {}
    public void setFutureReservationLengthUOM(java.lang.String a0) {}
}
