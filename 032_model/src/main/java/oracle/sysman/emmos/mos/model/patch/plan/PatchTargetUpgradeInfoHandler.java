/*
 * Reads one target and its possible upgrade releases from a SAX stream into a TargetUpgradeInfo. A
 * target start tag builds that object from the shared target attributes plus product, release,
 * platform and ua_* attributes. A releases tag opens a new list, each release tag builds an
 * UpgradeToRelease that an annotation tag may label, and the release and releases end tags append
 * that entry and attach the list. The callbacks share the three protected fields, so the document
 * must nest in order: target before releases, releases before release, release before annotation.
 * Neither override calls the parent's, so TargetSumm and TargetSummList elements are not handled
 * here.
 */
package oracle.sysman.emmos.mos.model.patch.plan;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PatchTargetUpgradeInfoHandler
extends PatchTargetInfoHandler
{

  /** element target */
  private static final String ELEMENT_TARGET = "target"; //$NON-NLS-1$
  /** element releases */
  private static final String ELEMENT_RELEASES = "releases"; //$NON-NLS-1$
  /** element release */
  private static final String ELEMENT_RELEASE = "release"; //$NON-NLS-1$
  /** element annotation */
  private static final String ELEMENT_ANNOTATION = "annotation"; //$NON-NLS-1$


  /** attribute product */
  private static final String ATTR_PRODUCT = "product"; //$NON-NLS-1$
  /** attribute productCid */
  private static final String ATTR_PRODUCT_CID = "product_cid"; //$NON-NLS-1$
  /** attribute productAruId */
  private static final String ATTR_PRODUCT_ARU_ID = "product_aru_id"; //$NON-NLS-1$
  /** attribute release */
  private static final String ATTR_RELEASE = "release"; //$NON-NLS-1$
  /** attribute longRelease */
  private static final String ATTR_LONG_RELEASE = "long_release"; //$NON-NLS-1$
  /** attribute releaseCid */
  private static final String ATTR_RELEASE_CID = "release_cid"; //$NON-NLS-1$
  /** attribute releaseAruId */
  private static final String ATTR_RELEASE_ARU_ID = "release_aru_id"; //$NON-NLS-1$
  /** attribute platform */
  private static final String ATTR_PLATFORM = "platform"; //$NON-NLS-1$
  /** attribute platformCid */
  private static final String ATTR_PLATFORM_CID = "platform_cid"; //$NON-NLS-1$
  /** attribute platformAruId */
  private static final String ATTR_PLATFORM_ARU_ID = "platform_aru_id"; //$NON-NLS-1$
  /** attribute platform_release_cid */
  private static final String ATTR_PLATFORM_RELEASE_CID = "platform_release_cid"; //$NON-NLS-1$
  /** attribute platformReleaseName */
  private static final String ATTR_PLATFORM_RELEASE_NAME = "platform_release_name"; //$NON-NLS-1$
  /** attribute ua_enabled */
  private static final String ATTR_UA_ENABLED = "ua_enabled"; //$NON-NLS-1$
  /** attribute ua_collector */
  private static final String ATTR_UA_COLLECTOR = "ua_collector"; //$NON-NLS-1$
  /** attribute cid */
  private static final String ATTR_CID = "cid"; //$NON-NLS-1$
  /** attribute long_name */
  private static final String ATTR_LONG_NAME = "long_name"; //$NON-NLS-1$
  /** attribute aru_id */
  private static final String ATTR_ARU_ID = "aru_id"; //$NON-NLS-1$
  /** attribute certified */
  private static final String ATTR_CERTIFIED = "certified"; //$NON-NLS-1$
  /** attribute terminal*/
  private static final String ATTR_TERMINAL = "terminal_yn"; //$NON-NLS-1$
  /** attribute id */
  private static final String ATTR_ID = "id"; //$NON-NLS-1$

  /**
   * The target being built; endReleasesElement writes into it, so it must exist before a releases
   * element closes.
   */
  protected TargetUpgradeInfo  targetUpgradeInfo;
  /**
   * The release being built; it is not cleared after its end tag, so it keeps pointing at the last
   * release read.
   */
  protected UpgradeToRelease upgradeToRelease;
  /**
   * Created per releases element; each new one replaces the previous and is attached to the target
   * on its end tag.
   */
  protected List<UpgradeToRelease>  upgradeToReleaseList;

  @Override
  public void startElement (String uri,
                            String localName,
                            String qName,
                            Attributes attributes)
                            throws SAXException
  {
    if (ELEMENT_TARGET.equals (localName))
      startTargetElement(attributes);
    if (ELEMENT_RELEASES.equals (localName))
      startReleasesElement();
    if (ELEMENT_RELEASE.equals (localName))
      startReleaseElement(attributes);
    if (ELEMENT_ANNOTATION.equals (localName))
      startAnnotationElement(attributes);
  }

  @Override
  public void endElement (String uri,
                          String localName,
                          String qName)
                          throws SAXException
  {
    // Only release and releases end tags are acted on; target, annotation and other end tags are
    // ignored, so the target object stays available to getTargetUpgradeInfo after its element
    // closes.
    if (ELEMENT_RELEASES.equals (localName))
      endReleasesElement();
    if (ELEMENT_RELEASE.equals (localName))
      endReleaseElement();
  }

  /**
   * Each target element starts a fresh object, so with several targets only the last is returned;
   * missing attributes become null, except is_system, which becomes false.
   */
  private void startTargetElement(Attributes attributes)
  {
    targetUpgradeInfo = new TargetUpgradeInfo ();

    String value = attributes.getValue(ATTR_GUID);
    targetUpgradeInfo.setGuid (value);

    value =  attributes.getValue(ATTR_NAME);
    targetUpgradeInfo.setName (value);

    value =  attributes.getValue(ATTR_TYPE);
    targetUpgradeInfo.setType (value);

    value = attributes.getValue(ATTR_ORG_NAME);
    targetUpgradeInfo.setOrgName (value);

    value = attributes.getValue(ATTR_ORG_ID);
    targetUpgradeInfo.setOrgId (value);

    value = attributes.getValue(ATTR_CSI);
    targetUpgradeInfo.setCsi (value);

    value =  attributes.getValue(ATTR_IS_SYSTEM);
    targetUpgradeInfo.setIsSystem (value);

    value =  attributes.getValue(ATTR_DISPLAY_TYPE);
    targetUpgradeInfo.setDisplayType (value);

    value =  attributes.getValue(ATTR_HOST_NAME);
    targetUpgradeInfo.setHostName (value);

    value =  attributes.getValue(ATTR_ORACLE_HOME);
    targetUpgradeInfo.setOracleHome (value);

    value =  attributes.getValue(ATTR_LAST_UPDATED);
    targetUpgradeInfo.setLastUpdated (value);

    value =  attributes.getValue(ATTR_SAVED_DATE);
    targetUpgradeInfo.setSavedDate (value);

    value =  attributes.getValue(ATTR_IS_ACTIVE);
    targetUpgradeInfo.setIsActive (value);

    // TargetUpgradeInfo overrides setCollectedVersion, so this value is stored in that class's own
    // field and read back through its getter, while the TargetInfo field stays null.
    value =  attributes.getValue(ATTR_COLLECTED_VERSION);
    targetUpgradeInfo.setCollectedVersion (value);

    value =  attributes.getValue(ATTR_PRODUCT);
    targetUpgradeInfo.setProduct (value);

    value =  attributes.getValue(ATTR_PRODUCT_CID);
    targetUpgradeInfo.setProductCid (value);

    value =  attributes.getValue(ATTR_PRODUCT_ARU_ID);
    targetUpgradeInfo.setProductAruId (value);

    // ATTR_RELEASE names an attribute of the target element here, not the release element matched
    // in startElement.
    value =  attributes.getValue(ATTR_RELEASE);
    targetUpgradeInfo.setRelease (value);

    value =  attributes.getValue(ATTR_LONG_RELEASE);
    targetUpgradeInfo.setLongRelease (value);

    value =  attributes.getValue(ATTR_RELEASE_CID);
    targetUpgradeInfo.setReleaseCid (value);

    value =  attributes.getValue(ATTR_RELEASE_ARU_ID);
    targetUpgradeInfo.setReleaseAruId (value);

    value =  attributes.getValue(ATTR_PLATFORM);
    targetUpgradeInfo.setPlatform (value);

    value =  attributes.getValue(ATTR_PLATFORM_ARU_ID);
    targetUpgradeInfo.setPlatformAruId (value);

    value =  attributes.getValue(ATTR_PLATFORM_CID);
    targetUpgradeInfo.setPlatformCid (value);

    value =  attributes.getValue(ATTR_PLATFORM_RELEASE_CID);
    targetUpgradeInfo.setPlatformReleaseCid (value);

    value =  attributes.getValue(ATTR_PLATFORM_RELEASE_NAME);
    targetUpgradeInfo.setPlatformReleaseName (value);

    value =  attributes.getValue(ATTR_UA_ENABLED);
    targetUpgradeInfo.setUaEnabled (value);

    value =  attributes.getValue(ATTR_UA_COLLECTOR);
    targetUpgradeInfo.setUaCollector (value);
 }

  /**
   * The list starts empty, so a releases element with no release children still attaches an empty
   * list when it closes.
   */
  private void startReleasesElement()
  {
    upgradeToReleaseList = new ArrayList<UpgradeToRelease>();
  }

  /**
   * The release's name attribute fills shortName and long_name fills label; certified and
   * terminal_yn become Booleans inside UpgradeToRelease, true only for "Y".
   */
  private void startReleaseElement (Attributes attributes)
  {
    upgradeToRelease  = new UpgradeToRelease ();

    String value = attributes.getValue(ATTR_CID);
    upgradeToRelease.setCid (value);

    value =  attributes.getValue(ATTR_NAME);
    upgradeToRelease.setShortName (value);

    value =  attributes.getValue(ATTR_LONG_NAME);
    upgradeToRelease.setLabel (value);

    value =  attributes.getValue(ATTR_ARU_ID);
    upgradeToRelease.setAruId (value);

    value =  attributes.getValue(ATTR_CERTIFIED);
    upgradeToRelease.setCertified (value);

    value =  attributes.getValue(ATTR_TERMINAL);
    upgradeToRelease.setTerminal (value);
  }

  /**
   * Writes to the release most recently started, so an annotation is expected inside a release
   * element; the value comes from its id attribute.
   */
  private void startAnnotationElement (Attributes attributes)
  {
    String value =  attributes.getValue(ATTR_ID);
    upgradeToRelease.setRelAnnotation (value);
  }

  /**
   * upgradeToReleaseList is null only if no releases element has opened yet; the list is stored by
   * reference, so the target holds the same object this handler filled.
   */
  private void endReleasesElement()
  {
    if (upgradeToReleaseList!=null)
      targetUpgradeInfo.setUpgradeToReleases(upgradeToReleaseList);
  }

  /**
   * Adds the current release to the open list; for example, a releases element holding release
   * cid="a" and then release cid="b" yields a list of two in document order.
   */
  private void endReleaseElement()
  {
    if (upgradeToRelease!=null)
      upgradeToReleaseList.add (upgradeToRelease);
  }

  /**
   * Null if no target element was parsed.
   */
  public TargetUpgradeInfo getTargetUpgradeInfo()
  {
    return targetUpgradeInfo;
  }
}
