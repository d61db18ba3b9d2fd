/*
 * Represents one row of peak-hour data in an ADF Business Components view object, backed by the
 * first entity of the row. It holds a begin hour, an end hour, a weekday value and two ids. The
 * nested enum maps each of the eight attribute indices to typed get/put calls, and the overridden
 * accessor methods route index-based reads and writes through it. DisplayWeekDays,
 * DisplayBeginHour and DisplayEndHour are computed from Weekdays, BeginHour and EndHour through
 * CbaUiModelUtil on each read. The values stored for those three display attributes are not what
 * their getters return.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMEntityImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.CbaUiModelUtil;

/*---------------------------------------------------------------
 * This class represents an entire row of the PeakHourVO view object.
 * For each view attribute it provides an attribute index, a setter
 * and a getter.
 * ---------------------------------------------------------------
 */
public class PeakHourVORowImpl extends EMViewRowImpl {
   /**
    * Declaration order sets the indices: BeginHour is 0, EndHour 1, PeakHourId 2, Weekdays 3,
    * DisplayWeekDays 4, DisplayBeginHour 5, DisplayEndHour 6 and PeakHourSetId 7. Reordering the
    * constants changes which stored slot each accessor uses.
    */
   public enum AttributesEnum {
      BeginHour {

         @Override
         public Object get(PeakHourVORowImpl obj) {
            return obj.getBeginHour();
         }


         @Override
         public void put(PeakHourVORowImpl obj, Object value) {
            // BeginHour, EndHour and Weekdays expect Integer, while the two ids expect BigDecimal.
            // Passing another type fails with ClassCastException.
            obj.setBeginHour((Integer)value);
         }
      }
      , EndHour {

         @Override
         public Object get(PeakHourVORowImpl obj) {
            return obj.getEndHour();
         }


         @Override
         public void put(PeakHourVORowImpl obj, Object value) {
            obj.setEndHour((Integer)value);
         }
      }
      , PeakHourId {

         @Override
         public Object get(PeakHourVORowImpl obj) {
            return obj.getPeakHourId();
         }


         @Override
         public void put(PeakHourVORowImpl obj, Object value) {
            obj.setPeakHourId((BigDecimal)value);
         }
      }
      , Weekdays {

         @Override
         public Object get(PeakHourVORowImpl obj) {
            return obj.getWeekdays();
         }


         @Override
         public void put(PeakHourVORowImpl obj, Object value) {
            obj.setWeekdays((Integer)value);
         }
      }
      , DisplayWeekDays {

         @Override
         public Object get(PeakHourVORowImpl obj) {
            return obj.getDisplayWeekDays();
         }


         @Override
         public void put(PeakHourVORowImpl obj, Object value) {
            obj.setDisplayWeekDays((String)value);
         }
      }
      , DisplayBeginHour {

         @Override
         public Object get(PeakHourVORowImpl obj) {
            return obj.getDisplayBeginHour();
         }


         @Override
         public void put(PeakHourVORowImpl obj, Object value) {
            obj.setDisplayBeginHour((String)value);
         }
      }
      , DisplayEndHour {

         @Override
         public Object get(PeakHourVORowImpl obj) {
            return obj.getDisplayEndHour();
         }


         @Override
         public void put(PeakHourVORowImpl obj, Object value) {
            obj.setDisplayEndHour((String)value);
         }
      }
      , PeakHourSetId {

         @Override
         public Object get(PeakHourVORowImpl obj) {
            return obj.getPeakHourSetId();
         }


         @Override
         public void put(PeakHourVORowImpl obj, Object value) {
            obj.setPeakHourSetId((BigDecimal)value);
         }
      }
      ;
      /**
       * Lazily filled copy of values(), set on the first staticValues call and reused afterward.
       */
      static AttributesEnum[] vals = null;
      private static final int firstIndex = 0;


      public abstract Object get(PeakHourVORowImpl object);


      public abstract void put(PeakHourVORowImpl object, Object value);


      public int index() {
         return firstIndex() + ordinal();
      }


      public static final int firstIndex() {
         return firstIndex;
      }


      /**
       * Exclusive upper bound for dispatch: 0 + 8 = 8.
       */
      public static int count() {
         return (firstIndex() + (staticValues().length));
      }


      public static final AttributesEnum[] staticValues() {
         if (vals == null) {
            vals = AttributesEnum.values();
         }
         return vals;
      }
   }


   public static final int BEGINHOUR = AttributesEnum.BeginHour.index();


   public static final int ENDHOUR = AttributesEnum.EndHour.index();


   public static final int PEAKHOURID = AttributesEnum.PeakHourId.index();


   public static final int WEEKDAYS = AttributesEnum.Weekdays.index();


   public static final int DISPLAYWEEKDAYS = AttributesEnum.DisplayWeekDays.index();


   public static final int DISPLAYBEGINHOUR = AttributesEnum.DisplayBeginHour.index();


   public static final int DISPLAYENDHOUR = AttributesEnum.DisplayEndHour.index();


   public static final int PEAKHOURSETID = AttributesEnum.PeakHourSetId.index();




   /**
    * Returns the row's first entity usage, cast to EMEntityImpl.
    */
   public EMEntityImpl getPeakHourEO() {
      return (EMEntityImpl)getEntity(0);
   }


   /**
    * <p>Returns the attribute value for the attribute BeginHour.</p>
    */
   public Integer getBeginHour() {
      return (Integer)getAttributeInternal(BEGINHOUR);
   }


   /**
    * Sets <code>value</code> as attribute value for BeginHour
    */
   public void setBeginHour(Integer value) {
      setAttributeInternal(BEGINHOUR, value);
   }


   /**
    * <p>Returns the attribute value for the attribute EndHour.</p>
    */
   public Integer getEndHour() {
      return (Integer)getAttributeInternal(ENDHOUR);
   }


   /**
    * Sets <code>value</code> as attribute value for EndHour
    */
   public void setEndHour(Integer value) {
      setAttributeInternal(ENDHOUR, value);
   }


   /**
    * <p>Returns the attribute value for the attribute PeakHourId.</p>
    */
   public BigDecimal getPeakHourId() {
      return (BigDecimal)getAttributeInternal(PEAKHOURID);
   }


   /**
    * Sets <code>value</code> as attribute value for PeakHourId
    */
   public void setPeakHourId(BigDecimal value) {
      setAttributeInternal(PEAKHOURID, value);
   }


   /**
    * <p>Returns the attribute value for the attribute Weekdays.</p>
    */
   public Integer getWeekdays() {
      return (Integer)getAttributeInternal(WEEKDAYS);
   }


   /**
    * Sets <code>value</code> as attribute value for Weekdays
    */
   public void setWeekdays(Integer value) {
      setAttributeInternal(WEEKDAYS, value);
   }


   public String getDisplayWeekDays() {
      // Computed from the Weekdays integer through CbaUiModelUtil, so it changes whenever Weekdays
      // does.
      return CbaUiModelUtil.getDisplayedWeekdays(this.getWeekdays());
   }


   public void setDisplayWeekDays(String value) {
      // Stores into the DISPLAYWEEKDAYS slot, which getDisplayWeekDays does not read.
      setAttributeInternal(DISPLAYWEEKDAYS, value);
   }


   /**
    * Takes a primitive int, so the Integer passed by the two callers is auto-unboxed. A null hour
    * throws NullPointerException before the utility is reached.
    */
   private String getDisplayHour(int hourNum) {
      return CbaUiModelUtil.getNlsHourName(hourNum);
   }


   public String getDisplayBeginHour() {
      // Converts the stored BeginHour to a localized hour name; the DISPLAYBEGINHOUR slot is not
      // consulted.
      return this.getDisplayHour(this.getBeginHour());
   }


   public void setDisplayBeginHour(String value) {
      setAttributeInternal(DISPLAYBEGINHOUR, value);
   }


   public String getDisplayEndHour() {
      // Same conversion as the begin hour, applied to EndHour.
      return this.getDisplayHour(this.getEndHour());
   }


   public void setDisplayEndHour(String value) {
      setAttributeInternal(DISPLAYENDHOUR, value);
   }


   /**
    * <p>Returns the attribute value for the attribute PeakHourSetId.</p>
    */
   public BigDecimal getPeakHourSetId() {
      return (BigDecimal)getAttributeInternal(PEAKHOURSETID);
   }


   /**
    * Sets <code>value</code> as attribute value for PeakHourSetId
    */
   public void setPeakHourSetId(BigDecimal value) {
      setAttributeInternal(PEAKHOURSETID, value);
   }


   /**
    * Dispatches attribute reads in this row's index range to the typed getters.
    */
   @Override
   protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef)
         throws Exception {

      // Indices 0 to 7 are dispatched by position. For example, index 5 reaches
      // getDisplayBeginHour. Anything else falls through to the superclass.
      if ((index >= AttributesEnum.firstIndex()) && index < AttributesEnum.count()) {
         return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
      }
      return super.getAttrInvokeAccessor(index, attrDef);
   }


   /**
    * Dispatches attribute writes in this row's index range to the typed setters.
    */
   @Override
   protected void setAttrInvokeAccessor(int index, Object value,
         AttributeDefImpl attrDef)
         throws Exception {

      if ((index >= AttributesEnum.firstIndex()) && index < AttributesEnum.count()) {
         // Sends the value to the typed setter for that index, casting it as the enum's put does.
         AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
         // Returns early so the superclass does not handle an index the enum already served.
         return;
      }
      super.setAttrInvokeAccessor(index, value, attrDef);
   }
}
