/*
 * Collects target rows from a SAX stream into a list of TargetInfo objects. A TargetSummList start
 * tag creates an empty list only when both its firstRow and lastRow attributes are non-empty. Each
 * TargetSumm start tag builds a TargetInfo from its attributes and appends it to that list if one
 * exists. All work happens in start tags. The protected fields and attribute names are shared with
 * a subclass that reads the same target attributes.
 */
package oracle.sysman.emmos.mos.model.patch.plan;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class PatchTargetInfoHandler
  extends DefaultHandler2
  {
    /** element TargetSummList */
    private static final String ELEMENT_TARGET_SUMM_LIST = "TargetSummList"; //$NON-NLS-1$
    /** element TargetSumm */
    private static final String ELEMENT_TARGET_SUMM = "TargetSumm"; //$NON-NLS-1$
    /** attribute firstRow */
    private static final String ATTR_NAME_FIRST_ROW = "firstRow"; //$NON-NLS-1$
    /** attribute lastRow */
    private static final String ATTR_NAME_LAST_ROW = "lastRow"; //$NON-NLS-1$

    /** attribute guid */
    protected static final String ATTR_GUID = "guid"; //$NON-NLS-1$
    /** attribute name */
    protected static final String ATTR_NAME = "name"; //$NON-NLS-1$
    /** attribute type */
    protected static final String ATTR_TYPE = "type"; //$NON-NLS-1$
    /** attribute org_name */
    protected static final String ATTR_ORG_NAME = "org_name"; //$NON-NLS-1$
    /** attribute org_id */
    protected static final String ATTR_ORG_ID = "org_id"; //$NON-NLS-1$
    /** attribute csi */
    protected static final String ATTR_CSI = "csi"; //$NON-NLS-1$
    /** attribute is_system */
    protected static final String ATTR_IS_SYSTEM = "is_system"; //$NON-NLS-1$
    /** attribute display_type */
    protected static final String ATTR_DISPLAY_TYPE= "display_type"; //$NON-NLS-1$
    /** attribute hostName */
    protected static final String ATTR_HOST_NAME = "host_name"; //$NON-NLS-1$
    /** attribute oracleHome */
    protected static final String ATTR_ORACLE_HOME = "oracle_home"; //$NON-NLS-1$
    /** attribute last_updated */
    protected static final String ATTR_LAST_UPDATED = "last_updated"; //$NON-NLS-1$
    /** attribute saved_date */
    protected static final String ATTR_SAVED_DATE = "saved_date"; //$NON-NLS-1$
    /** attribute is_active */
    protected static final String ATTR_IS_ACTIVE = "is_active"; //$NON-NLS-1$
    /** attribute collected_version */
    protected static final String ATTR_COLLECTED_VERSION = "collected_version"; //$NON-NLS-1$

    /**
     * The most recently built target; it is replaced on every TargetSumm, whether or not it is
     * added to the list.
     */
    protected TargetInfo targetInfo;
    /**
     * Null until a bounded TargetSummList appears; each such element replaces it with a new empty
     * list, dropping the rows gathered before.
     */
    protected List<TargetInfo> targetList;

    @Override
    public void startElement (String uri,
                              String localName,
                              String qName,
                              Attributes attributes)
      throws SAXException
    {
      // Both names are matched against localName, which SAX fills only when the parser is
      // namespace-aware, so a parser without namespace processing would match neither.
      if (ELEMENT_TARGET_SUMM.equals (localName))
        startTargetSummElement(attributes);
      if (ELEMENT_TARGET_SUMM_LIST.equals (localName))
        startTargetSummListElement(attributes);
    }

    /**
     * Example: firstRow="1" lastRow="25" creates a new list; firstRow="1" with lastRow absent or
     * "" returns early, so targetList keeps its previous value, and when that is null the
     * TargetSumm rows that follow are built but not kept.
     */
    private void startTargetSummListElement(Attributes attributes)
    {
      String value = attributes.getValue(ATTR_NAME_FIRST_ROW);

      String lastRow = attributes.getValue(ATTR_NAME_LAST_ROW);

      if (value==null||"".equals(value) || lastRow==null|| "".equals(lastRow) )  //$NON-NLS-1$ //$NON-NLS-2$
        return;

      targetList = new ArrayList<TargetInfo>();
    }

    /**
     * Attributes.getValue returns null for an absent attribute, so each missing field stays null
     * in the TargetInfo, except is_system, which setIsSystem turns into false.
     */
    private void startTargetSummElement(Attributes attributes)
    {
      targetInfo = new TargetInfo ();

      String value = attributes.getValue(ATTR_GUID);
      targetInfo.setGuid (value);

      value =  attributes.getValue(ATTR_NAME);
      targetInfo.setName (value);

      value =  attributes.getValue(ATTR_TYPE);
      targetInfo.setType (value);

      value = attributes.getValue(ATTR_ORG_NAME);
      targetInfo.setOrgName (value);

      value = attributes.getValue(ATTR_ORG_ID);
      targetInfo.setOrgId (value);

      value = attributes.getValue(ATTR_CSI);
      targetInfo.setCsi (value);

      value =  attributes.getValue(ATTR_IS_SYSTEM);
      targetInfo.setIsSystem (value);

      value =  attributes.getValue(ATTR_DISPLAY_TYPE);
      targetInfo.setDisplayType (value);

      value =  attributes.getValue(ATTR_HOST_NAME);
      targetInfo.setHostName (value);

      value =  attributes.getValue(ATTR_ORACLE_HOME);
      targetInfo.setOracleHome (value);

      value =  attributes.getValue(ATTR_LAST_UPDATED);
      targetInfo.setLastUpdated (value);

      value =  attributes.getValue(ATTR_SAVED_DATE);
      targetInfo.setSavedDate (value);

      value =  attributes.getValue(ATTR_IS_ACTIVE);
      targetInfo.setIsActive (value);

      value =  attributes.getValue(ATTR_COLLECTED_VERSION);
      targetInfo.setCollectedVersion (value);

      // Kept only when a bounded TargetSummList set up targetList.
      if (targetList != null)
        targetList.add (targetInfo);
    }

    /**
     * Returns the list this handler filled, or null when no bounded TargetSummList was parsed.
     */
    public List<TargetInfo>  getTargetList()
    {
      return targetList;
    }
  }
