/*
 * Holds one discovered node: its name, a parent link, a parameter map, an attribute map and a
 * state code, and compares it with an older snapshot of the same node. compare(SiebelObject)
 * checks attributes and then parameters against the old object. Each difference it finds is added
 * to the changed-property list, skipping names in the encrypted-property list. It then sets both
 * the state and the changed flag to 0 when nothing differs, or to 2 otherwise.
 */
package oracle.sysman.siebel.management.emagent.discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SiebelObject
{
  private String name;

  private HashMap parameters;

  /**
   * Starts at 1 (NEW) until a compare sets it to 0 or 2; values follow the constants below.
   */
  private int state = 1;
  protected SiebelObject parent;
  protected Map attributes;

  private int changedPropertyFlag = 0;
  public static final int NEW = 1;
  public static final int CHANGED = 2;
  public static final int REMOVED = 3;
  public static final int UNCHANGED = 0;
  /**
   * Each entry is a two-key map: the property name mapped to its new value ("" when the new value
   * is null), and name+"oldVal" mapped to the old value; entries build up across compare calls and
   * are never cleared here.
   */
  private ArrayList<HashMap<String, String>> m_changedProperty;
  /**
   * Property names left out of comparison, so their values never appear in the changed list.
   */
  private ArrayList<String> m_encryptedProperty;

  public SiebelObject(SiebelObject parent, String name)
  {
    this.parent = parent;
    this.parameters = new HashMap();
    this.attributes = new HashMap();
    this.name = name;
    this.m_changedProperty= new ArrayList();
    this.m_encryptedProperty= new ArrayList();
  }

  /**
   * Only keys of map1 are visited, so a key present only in map2 is not reported. Example: map1
   * {port=2321} and map2 {port=2320} record {port=2321, portoldVal=2320} and return false.
   */
  protected boolean oneWayCompare(Map map1, Map map2)
  {
    Iterator i = map1.keySet().iterator();
    boolean returnVal = true;
    while (i.hasNext()) {
      String key = (String)i.next();
      if (!(getEncryptedProperty().contains(key))) {
      String newVal = (String)map1.get(key);
      String oldVal = (String)map2.get(key);
      if ((newVal == null) && (oldVal == null))
        continue;
      HashMap<String, String> temp = new HashMap<String, String>();

      // Reached when map1 holds the key but maps it to null.
      if ((newVal == null) && (oldVal != null)) {
        temp.put(key, "");
        temp.put(key+"oldVal", oldVal);
        getChangedProperty().add(temp);
        returnVal = false;
        continue;
      }
      if ((oldVal == null) && (newVal != null)) {
        temp.put(key, newVal);
        temp.put(key+"oldVal", oldVal);
        getChangedProperty().add(temp);
        returnVal = false;
        continue;
      }
      if (!(newVal.equals(oldVal))) {
        temp.put(key, newVal);
        temp.put(key+"oldVal", oldVal);
        getChangedProperty().add(temp);
        returnVal = false;
      }
      }
    }

    return returnVal;
  }

  protected boolean compare(Map oldMap, Map newMap) {
    return oneWayCompare(oldMap, newMap);
  }

  public boolean compare(SiebelObject old)
  {
    // This object is the newer snapshot, passed as map1. Parameters are compared only when the
    // attributes match, so after an attribute difference the changed list holds attribute entries
    // only.
    if ((compare(this.attributes, old.getAttributes())) && (compare(this.parameters, old.getParameters())))
    {
      setState(0);
      setChangedPropertyFlag(0);
      return true;
    }
    setState(2);
    setChangedPropertyFlag(2);
    return false;
  }

  public SiebelObject getParent() {
    return this.parent;
  }

  /**
   * Resolved through the parent chain; a subclass that knows its directory overrides this, and a
   * node that does not needs a non-null parent.
   */
  public String getInstalldir() {
    return getParent().getInstalldir();
  }

  public String getName() {
    return this.name;
  }

  public Map getParameters() {
    return this.parameters;
  }

  public Map getAttributes() {
    return this.attributes;
  }

  public String getParam(String name)
  {
    String result = (String)getParameters().get(name);
    return sanitize(result);
  }

  public String getAttribute(String name)
  {
    String result = (String)getAttributes().get(name);
    return sanitize(result);
  }

  public void addParam(String key, String value)
  {
    getParameters().put(key, value);
  }

  public void addAttribute(String key, String value) {
    getAttributes().put(key, value);
  }

  /**
   * Collapses each doubled backslash into one, then moves pos past the kept backslash. Example:
   * four backslashes become two, and null passes through unchanged.
   */
  protected String sanitize(String in)
  {
    int pos = 0;
    while ((in != null) && ((pos = in.indexOf("\\\\", pos)) >= 0)) {
      in = in.substring(0, pos) + in.substring(pos + 1);
      pos++;
    }
    return in;
  }

  public int getState()
  {
    return this.state;
  }

  public int getChangedPropertyFlag()
  {
    return this.changedPropertyFlag;
  }

  public void setChangedPropertyFlag(int flag) {
    this.changedPropertyFlag = flag;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getStateString()
  {
    String r;
    // Any value other than 1, 2 or 3 reads as UNCHANGED.
    switch (this.state)
    {
    case NEW:
      r = "NEW";
      break;
    case CHANGED:
      r = "CHANGED";
      break;
    case REMOVED:
      r = "REMOVED";
      break;
    default:
      r = "UNCHANGED";
    }

    return r;
  }

  public void setChangedProperty(ArrayList<HashMap<String, String>> m_changedProperty) {
    this.m_changedProperty = m_changedProperty;
  }

  public ArrayList<HashMap<String, String>> getChangedProperty() {
    return this.m_changedProperty;
  }

  public void setEncryptedProperty(ArrayList<String> m_encryptedProperty) {
    this.m_encryptedProperty = m_encryptedProperty;
  }

  public ArrayList<String> getEncryptedProperty() {
    return this.m_encryptedProperty;
  }
}
