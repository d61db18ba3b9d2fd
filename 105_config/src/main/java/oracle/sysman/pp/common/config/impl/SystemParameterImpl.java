/*
 * Models a system parameter whose min, max and value are kept as string attributes in the
 * inherited element store. marshall writes them onto a new or supplied SystemParameterTypeImpl,
 * parsing min and max into BigDecimal while value stays text. unmarshall takes the name through
 * the superclass and converts the numbers back with toString.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.PrintWriter;
import java.math.BigDecimal;

import oracle.sysman.pp.common.config.api.SystemParameter;
import oracle.sysman.pp.common.config.xml.JaxbConvertible;
import oracle.sysman.pp.common.config.xml.jaxb.SystemParameterTypeImpl;

/**
 * 
 * Class implements the System parameter element
 *
 */
public class SystemParameterImpl extends BaseElementImpl implements
      SystemParameter, JaxbConvertible
{
   private static final String MAX = "max";
   private static final String MIN = "min";
   private static final String VALUE = "value";

   public SystemParameterImpl()
   {
      super();
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.SystemParameter#getMax()
    */
   @Override
   public String getMax()
   {
      return (String) getAttributeValue(MAX);
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.SystemParameter#getMin()
    */
   @Override
   public String getMin()
   {
      return (String) getAttributeValue(MIN);
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.api.SystemParameter#getValue()
    */
   @Override
   public String getValue()
   {
      return (String) getAttributeValue(VALUE);
   }

   public void setMax(String max)
   {
      setAttributeValue(MAX, max);
   }

   public void setMin(String min)
   {
      setAttributeValue(MIN, min);
   }

   public void setValue(String val)
   {
      setAttributeValue(VALUE, val);
   }

   @Override
   public void debug(PrintWriter pw, String ident)
   {
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#marshall(java.lang.Object, java.lang.Object)
    */
   @Override
   public Object marshall(Object doc, Object jaxb)
   {
      SystemParameterTypeImpl sys = null;
      if (jaxb == null)
      {
         sys = (SystemParameterTypeImpl)createJaxbObject(SystemParameterTypeImpl.class, doc);
      }
      else
      {
         sys = (SystemParameterTypeImpl)jaxb;
      }
      if (getMin() != null)
      {
         // min and max must be valid decimal strings, or new BigDecimal throws
         // NumberFormatException; null attributes are skipped and leave a supplied object's fields
         // as they were.
         sys.setMin(new BigDecimal(getMin()));
      }
      if (getMax() != null)
      {
         sys.setMax(new BigDecimal(getMax()));
      }
      if (getValue() != null)
      {
         sys.setValue(getValue());
      }
      return super.marshall(doc, sys);
   }

   /* (non-Javadoc)
    * @see oracle.sysman.pp.common.config.xml.JaxbConvertible#unmarshall(java.lang.Object)
    */
   @Override
   public void unmarshall(Object jaxb)
   {
      if (jaxb instanceof SystemParameterTypeImpl)
      {
         SystemParameterTypeImpl sys = (SystemParameterTypeImpl)jaxb;
         // The JAXB name is passed to the superclass; the description is passed as null.
         super.unmarhsall(sys.getName(), null, null); 
         // The null checks guard toString, and an absent bound leaves the attribute as it was. The
         // round trip keeps BigDecimal's text form, so "1.50" returns as "1.50" but "1e3" returns
         // as "1E+3".
         if (sys.getMax() != null)
         {
            setMax(sys.getMax().toString());
         }
         if (sys.getMin() != null)
         {
            setMin(sys.getMin().toString());
         }
         // value is copied without a check, so a missing value reaches the setter as null.
         setValue(sys.getValue());
      }
   }
}
