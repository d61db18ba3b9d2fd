/*
 * Stores and reads name-value properties of an application row as rows in its child property
 * rowset, which subclasses expose through getApplicationProperty. Every lookup goes through
 * getPropertyRow, which finds a child by the key of this row's EnvAppId and the property name.
 * addProperty updates that child or inserts a new one. getPropertyValue turns the child back into
 * a PropertyValue using the numeric type code that addProperty wrote.
 */
package oracle.sysman.ssa.taas.model.setup.vo;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.sysman.emInternalSDK.core.testconsole.model.common.PropertyContainer;
import oracle.sysman.emInternalSDK.core.testconsole.model.common.PropertyRow;
import oracle.sysman.emInternalSDK.core.testconsole.model.common.PropertyValue;
import oracle.sysman.emSDK.core.adfext.bc.EMViewRowImpl;

// ---------------------------------------------------------------------
// ---    Abstract Class that provides base methods implementation for
// ---    application view object rows and their properties
// ---------------------------------------------------------------------
public abstract class AbstractApplicationVORow extends EMViewRowImpl implements PropertyContainer
{

  abstract RowIterator getApplicationProperty();
  abstract void setEnvAppName(String value);
  abstract void setEnvAppId(Number value);
  abstract void setStatus(Number value);
  abstract String getEnvAppName();
  abstract Number getEnvAppId();
  abstract Number getStatus();
  
  public PropertyRow getPropertyRow(String name)
  {
    // The composite key holds EnvAppId first and then the property name, and findByKey is asked
    // for at most one match.
    Key key = new Key(new Object[] {getEnvAppId(), name});

    Row[] rows = getApplicationProperty().findByKey(key, 1);

    if (rows == null || rows.length == 0)
      return null;

    return (PropertyRow) rows[0];
  }

  public boolean addProperty(String propertyName, PropertyValue propertyValue, boolean bEncrypted)
  {
    if ((propertyName == null) || ("".equals(propertyName)))
    {
      return false;
    }
    if ((propertyValue == null) || ("".equals(propertyValue)))
    {
      return false;
    }
    // An existing row with the same name is reused, so adding the same name again overwrites its
    // value and type instead of creating a duplicate property.
    PropertyRow row = getPropertyRow(propertyName);
    if (row == null)
    {
      RowIterator r = getApplicationProperty();
      row = (PropertyRow) r.createRow();
      r.insertRow(row);
      row.setPropName(propertyName);
    }
    // getPropertyValue reads back the type codes written here: 1 for string, 2 for integer, 3 for
    // date. Any other kind of value is saved as its toString text with code 1, so it comes back as
    // a string.
    if (propertyValue.isString())
    {
      row.setPropValueStr(propertyValue.getString());
      row.setPropType(new Number(1));
    }
    else if (propertyValue.isInteger())
    {
      row.setPropValueInt(propertyValue.getInt());
      row.setPropType(new Number(2));
    }
    else if (propertyValue.isDate())
    {
      row.setPropValueDate(propertyValue.getDate());
      row.setPropType(new Number(3));
    }
    else
    {
      row.setPropValueStr(propertyValue.toString());
      row.setPropType(new Number(1));
    }
    return true;
  }

  public void removeProperty(String name)
  {
    PropertyRow prop = getPropertyRow(name);
    if (prop == null)
      return;

    prop.remove();
  }

  public PropertyValue getPropertyValue(String name)
  {
    PropertyRow prop = getPropertyRow(name);
    if (prop == null)
    {
      return null;
    }
    // An absent property yields null, and so does a type code outside 1 to 3, which falls through
    // the switch.
    int propType = prop.getPropType().intValue();
    switch (propType)
    {
    case 1:
      return new PropertyValue(prop.getPropValueStr());
    case 2:
      return new PropertyValue(prop.getPropValueInt());
    case 3:
      return new PropertyValue(prop.getPropValueDate());
    }
    return null;
  }

}
