/*
 * Holds a named set of peak-hour definitions together with a start and end date, a default flag,
 * an updated date, a count of associated plans and a time zone given as name, display name and
 * offset. The time zone starts as UTC with a zero offset. copy() builds an independent set in
 * which each PeakHourDef is copied, while the Date objects are shared. equals and hashCode use
 * only the id and the name, so sets that differ in hours or dates still compare equal.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PeakHourSet implements Serializable
{
    private String name;

    private Integer peakHourSetId;

    private Date startDate;

    private Date endDate;

    private List<PeakHourDef> peakHours;

    private int isDefault = 0;
    
    private Date updatedDate;
    
    private Integer associatedPlans;
    
    private Float tzDelta=0.0f;
    
    private String tzName="UTC";
    
    private String tzDisplayName="UTC";

    /**
     * Scalars and Date references are passed straight to the setters, so the copy shares the same
     * Date objects. The hour list is rebuilt with PeakHourDef.copy, so changing the copy's hours
     * leaves this set untouched. A null list stays null rather than becoming empty.
     */
    public PeakHourSet copy(){
    	PeakHourSet phs = new PeakHourSet();
    	phs.setName(name);
    	phs.setPeakHourSetId(peakHourSetId);
    	phs.setStartDate(startDate);
    	phs.setEndDate(endDate);
    	phs.setIsDefault(isDefault);
    	phs.setUpdatedDate(updatedDate);
    	phs.setAssociatedPlans(associatedPlans);
    	phs.setTzName(tzName);
    	phs.setTzDisplayName(tzDisplayName);
    	phs.setTzDelta(tzDelta);
    	
    	if(peakHours!=null){
    		List<PeakHourDef> phList = new ArrayList<PeakHourDef>();
    		for(PeakHourDef ph:peakHours){
    			phList.add(ph.copy());
    		}
    		
    		phs.setPeakHours(phList);
    	}
    	
    	return phs;      	
    }
    
    public void setName(String name)
    {
      this.name = name;
    }

    public String getName()
    {
      return name;
    }

    public void setPeakHourSetId(Integer peakHourSetId)
    {
      this.peakHourSetId = peakHourSetId;
    }

    public Integer getPeakHourSetId()
    {
      return peakHourSetId;
    }

    public void setStartDate(Date startDate)
    {
      this.startDate = startDate;
    }

    public Date getStartDate()
    {
      return startDate;
    }

    public void setEndDate(Date endDate)
    {
      this.endDate = endDate;
    }

    public Date getEndDate()
    {
      return endDate;
    }

    public void setPeakHours(List<PeakHourDef> peakHours)
    {
      this.peakHours = peakHours;
    }

    public List<PeakHourDef> getPeakHours()
    {
      return peakHours;
    }

    public void setIsDefault(int isDefault){
        this.isDefault = isDefault;
    }

    public int getIsDefault(){
	    return isDefault;
    }

    /**
     * Creates the list on first use, so hours can be added before setPeakHours is ever called.
     */
    public void addPeakHour(PeakHourDef peakHour)
    {
      if (peakHours == null)
        peakHours = new ArrayList<PeakHourDef>();
      peakHours.add(peakHour);
    }

    /**
     * Even on a null list this leaves an empty list behind, so getPeakHours is non-null
     * afterwards. List.remove drops only the first element equal to the argument.
     */
    public void removePeakHour(PeakHourDef peakHour)
    {
      if (peakHours == null)
        peakHours = new ArrayList<PeakHourDef>();
      peakHours.remove(peakHour);
    }
    
    public void setUpdatedDate(Date updatedDate){
    	this.updatedDate = updatedDate;
    }
    
    public Date getUpdatedDate(){
    	return updatedDate;
    }
    
    public void setAssociatedPlans(Integer associatedPlans){
    	this.associatedPlans = associatedPlans;
    }
    
    public Integer getAssociatedPlans(){
    	return associatedPlans;
    }
    
  	/**
  	 * Uses the same two fields as equals, which keeps the two methods consistent. For example, id
  	 * 5 with a null name gives 37 * (37 * 1 + 5) = 1554.
  	 */
  	public int hashCode() 
	{
	  int c = 1;
	
	  c = 37 * c + ((peakHourSetId == null) ? 0 : peakHourSetId.intValue());
	  c = 37 * c + ((name == null) ? 0 : name.hashCode());
	
	  return c;
	}
  
	/**
	 * Objects.equals lets a null id or name match another null.
	 */
	public boolean equals(Object object) 
	{
	  if (this == object) 
	       return true;
	
	  if (!(object instanceof PeakHourSet))
	      return false;
	  else if(!Objects.equals(peakHourSetId, ((PeakHourSet)object).getPeakHourSetId()))
	     return false;
	  else if (!Objects.equals(name, ((PeakHourSet)object).getName()))
	     return false;
	  
	  return true;
	}
	
    public void setTzDisplayName(String tzDisplayName) {
        this.tzDisplayName = tzDisplayName;
    }

    public String getTzDisplayName() {
        return tzDisplayName;
    }

    public void setTzDelta(Float tzDelta) {
        this.tzDelta = tzDelta;
    }

    public Float getTzDelta() {
        return tzDelta;
    }

    public void setTzName(String tzName) {
        this.tzName = tzName;
    }

    public String getTzName() {
        return tzName;
    }
}
