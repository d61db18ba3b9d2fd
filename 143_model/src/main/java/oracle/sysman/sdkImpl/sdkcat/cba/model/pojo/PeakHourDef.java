/*
 * Holds one peak-hour rule: an hour range plus weekdays kept in two forms, a bit mask in weekdays
 * and a list of single-day flags in weekDayList. setWeekdays and setWeekDayList each rebuild the
 * other form. setIsFullDay can overwrite the hour range, and equals and hashCode use only the id,
 * the mask and the hours.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One peak hour defintion includes weekday, start hour and end hour.
 */

public class PeakHourDef implements Serializable {
    
    /**
     * Each day is a distinct power of two, so a mask of several days is their OR; bit value 1
     * belongs to no day, and all seven days together give 254.
     */
    public final static int MONDAY = 1 << 2; // 4
    public final static int TUESDAY = 1 << 3; // 8
    public final static int WEDNESDAY = 1 << 4; // 16
    public final static int THURSDAY = 1 << 5; // 32
    public final static int FRIDAY = 1 << 6; // 64
    public final static int SATURDAY = 1 << 7; // 128
    public final static int SUNDAY = 1 << 1; // 2
    
    private int fromHour;
    
    private int toHour;
    
    private int weekdays;
 
  /**
   * peak hour id
   */
  private Integer peakHourId;
  
  /**
   * id of peak hour set
   */
  private Integer peakHourSetId;
  
  /**
   * hours to show at UI
   */
  private String displayHours;
  
  /**
   * days to show at UI
   */
  private String displaydays;
  /**
   * Filled from weekdays by setWeekdays, or supplied directly to setWeekDayList, which keeps the
   * caller's list object itself.
   */
  private List<Integer> weekDayList;
  
  private boolean isFullDay;
    
    public PeakHourDef() {
        super();
    }

    public void setFromHour(int fromHour) {
        this.fromHour = fromHour;
    }

    public int getFromHour() {
        return fromHour;
    }

    public void setToHour(int toHour) {
        this.toHour = toHour;
    }

    public int getToHour() {
        return toHour;
    }

    /**
     * Decodes the mask into a new list ordered Monday to Saturday and then Sunday, e.g. 6 (4|2)
     * gives [MONDAY, SUNDAY]; bits outside the seven flags stay in weekdays but add no list entry.
     */
    public void setWeekdays(int weekdays) {
        this.weekdays = weekdays;
        List<Integer> list = new ArrayList<Integer>();

        if ((weekdays & MONDAY) == MONDAY) {
            list.add(MONDAY);
        }
        if ((weekdays & TUESDAY) == TUESDAY) {
            list.add(TUESDAY);
        }
        if ((weekdays & WEDNESDAY) == WEDNESDAY) {
            list.add(WEDNESDAY);
        }
        if ((weekdays & THURSDAY) == THURSDAY) {
            list.add(THURSDAY);
        }
        if ((weekdays & FRIDAY) == FRIDAY) {
            list.add(FRIDAY);
        }
        if ((weekdays & SATURDAY) == SATURDAY) {
            list.add(SATURDAY);
        }
        if ((weekdays & SUNDAY) == SUNDAY) {
            list.add(SUNDAY);
        }
        this.weekDayList = list;
    }

    public int getWeekdays() {
        return weekdays;
    }

    public void setPeakHourId(Integer peakHourId) {
        this.peakHourId = peakHourId;
    }

    public Integer getPeakHourId() {
        return peakHourId;
    }

  public List<Integer> getWeekDayList() {
    return weekDayList;
  }

  /**
   * Rebuilds the mask by adding the flags, which equals their OR only when each day appears at
   * most once. A null list throws NullPointerException in the loop after weekDayList has already
   * been replaced.
   */
  public void setWeekDayList(List<Integer> list ) {
   this.weekDayList = list;
    int weekDays = 0;
    for(Integer s: list){
      weekDays += s;
    }
    this.weekdays = weekDays;
  }

  public void setPeakHourSetId(Integer peakHourSetId) {
    this.peakHourSetId = peakHourSetId;
  }

  public Integer getPeakHourSetId() {
    return peakHourSetId;
  }


  /**
     * override the hashcode method of Object to generate new hash code from peakhour's properties.
     */
    @Override
    public int hashCode() {
        // An unset peakHourId contributes 0, matching equals(), which accepts null ids through
        // Objects.equals.
        int hash = 1;
        // Mixes the same four fields that equals compares, so objects equal there get the same
        // hash.
        hash = hash * 37 + this.weekdays;
        hash = hash * 37 + this.fromHour;
        hash = hash * 37 + this.toHour;
        hash = hash * 37 + Objects.hashCode(this.peakHourId);
        return hash;
    }

    /**
     * override the equals method of Object to check whether two object are same or not by using peak hour id,
     * weekdays, start hour and end hour
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) { // same object
            return true;
        }

        if (object instanceof PeakHourDef) {
            // peakHourSetId, the display strings and isFullDay take no part, so rules from
            // different sets with the same id, days and hours compare equal.
            if (!Objects.equals(this.peakHourId, ((PeakHourDef) object).getPeakHourId())) {
                return false;
            }
          if (this.weekdays != ((PeakHourDef) object).getWeekdays()) {
            return false;
          }
          if (this.fromHour !=((PeakHourDef) object).getFromHour()) {
            return false;
          }
          if (this.toHour != ((PeakHourDef) object).getToHour()) {
            return false;
          }

          return true;

        }
        return false;
    }

  public void setDisplayHours(String displayHours) {
    this.displayHours = displayHours;
  }

  public String getDisplayHours() {
    return displayHours;
  }

  public void setDisplaydays(String displaydays) {
    this.displaydays = displaydays;
  }

  public String getDisplaydays() {
    return displaydays;
  }

  /**
   * Goes through setWeekdays, so the copy gets a fresh weekDayList decoded from the mask;
   * isFullDay is not copied and stays false.
   */
  public PeakHourDef copy(){
    PeakHourDef ph = new PeakHourDef();
    ph.setFromHour(this.fromHour);
    ph.setToHour(this.toHour);
    ph.setWeekdays(this.weekdays);
    ph.setPeakHourId(this.peakHourId);
    ph.setPeakHourSetId(this.peakHourSetId);
    ph.setDisplayHours(this.displayHours);
    ph.setDisplaydays(this.displaydays);

    return ph;
  }

    public void setIsFullDay(boolean isFullDay) {
        this.isFullDay = isFullDay;
        
        // Passing true forces the range to 0 to 24 and overrides earlier hour setters; hours set
        // after this call replace the range again.
        if(isFullDay) {
            this.fromHour = 0;//means from mid-night.
            this.toHour = 24;//means to the end of the day.
        }
    }

    public boolean getIsFullDay() {
        return isFullDay;
    }
}
