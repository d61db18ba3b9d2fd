// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.apm.ruei.ws.types.fusionproduct;

public class GetFusionProducts {
    public GetFusionProducts() {}
    public void setEmGuid(java.lang.String familyTargetGuid) {}
    public void setOrderBy(java.lang.String a0) {}
    public void setPeriodFrom(javax.xml.datatype.XMLGregorianCalendar from) {}
    public void setPeriodTo(javax.xml.datatype.XMLGregorianCalendar to) {}
    public void setRollUpUnit(java.lang.String a0) {}
}
