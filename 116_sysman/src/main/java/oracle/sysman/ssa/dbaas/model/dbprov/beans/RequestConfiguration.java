package oracle.sysman.ssa.dbaas.model.dbprov.beans;

public class RequestConfiguration {
    private String defaultRetirementPeriod;
    private String defaultRetirementPeriodUOM;
    private String futureReservationLength;
    private String futureReservationLengthUOM;

    public void setDefaultRetirementPeriod(String defaultRetirementPeriod) {
        this.defaultRetirementPeriod = defaultRetirementPeriod;
    }

    public void setDefaultRetirementPeriodUOM(String defaultRetirementPeriodUOM) {
        this.defaultRetirementPeriodUOM = defaultRetirementPeriodUOM;
    }

    public void setFutureReservationLength(String futureReservationLength) {
        this.futureReservationLength = futureReservationLength;
    }

    public void setFutureReservationLengthUOM(String futureReservationLengthUOM) {
        this.futureReservationLengthUOM = futureReservationLengthUOM;
    }
}
