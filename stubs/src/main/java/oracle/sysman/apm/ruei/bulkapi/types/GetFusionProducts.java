// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.apm.ruei.bulkapi.types;

public class GetFusionProducts {
    public GetFusionProducts() {}
    public java.util.List<java.lang.String> getEmGuids() { return new java.util.ArrayList<>(); }
    public void setOrderBy(java.lang.Object a0) {}
    public void setPeriodFrom(javax.xml.datatype.XMLGregorianCalendar from) {}
    public void setPeriodTo(javax.xml.datatype.XMLGregorianCalendar to) {}
    public void setRollUpUnit(java.lang.Object a0) {}
}
