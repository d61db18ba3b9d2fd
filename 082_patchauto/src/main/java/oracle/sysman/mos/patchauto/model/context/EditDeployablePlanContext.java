/*
 * Extends the edit-plan context with target and option settings that round-trip through a small
 * XML string, plus deployable-plan details and impacted-target results that live only in memory.
 * toXML writes existing_patches, add_targets_from_existing_homes, target_name, target_type,
 * option_name and value into nested elements. processXML parses that same shape and overwrites the
 * six matching fields. deplDetails, impactedTargets, the impacted-targets response and its
 * message, and updateDOWithoutTarget are not part of the XML, so they last only as long as the
 * object.
 */
package oracle.sysman.mos.patchauto.model.context;

import java.io.StringReader;
import java.text.MessageFormat;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.mos.patch.model.entities.plans.EditPlanContext;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class EditDeployablePlanContext extends EditPlanContext
{
	  /**
	   * Both constructors start this as a new DeployablePlanDetails, so getDeplDetails returns
	   * non-null unless setDeplDetails is given null.
	   */
	  private DeployablePlanDetails deplDetails;
	  private boolean existingPatches;
	  private boolean addTargetsFromExistingHomes;
	  private String  targetName;
	  private String  targetType;
	  private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> impactedTargets;
	  private oracle.sysman.emInternalSDK.core.patch.common.Target.ImpactedTargetsResponseValue impactedTargetsResponse;
	  /**
	   * Has no setter of its own: it changes only through setImpactedTargetsResponse and is null
	   * until that is called.
	   */
	  private String  impactedTargetsResponseMessage;
	  private String optionName;
	  private String optionValue;
	  private boolean updateDOWithoutTarget;
	  private static final String  TAG_CONTEXT_OBJ                        = "context_obj";
	  private static final String  TAG_TARGET_DETAILS                     = "target_details";
	  private static final String  TAG_EXISTING_PATCHES                   = "existing_patches";
	  private static final String  TAG_ADD_TARGETS_FROM_EXISTING_HOMES    = "add_targets_from_existing_homes";
	  private static final String  TAG_TARGET_NAME                        = "target_name";
	  private static final String  TAG_TARGET_TYPE                        = "target_type";
	  private static final String  TAG_OPTION_XML                         = "option_xml";
	  private static final String  TAG_OPTION_NAME                        = "option_name";
	  private static final String  TAG_VALUE                              = "value";

	  /**
	   * Hands ctx to the EditPlanContext constructor and keeps the given impacted-target list by
	   * reference, so later changes the caller makes to that list show through getImpactedTargets.
	   * addTargetsFromExistingHomes keeps Java's default false, and the response message stays
	   * null.
	   */
	  public EditDeployablePlanContext(EditPlanContext ctx, List<Target> impactedTgts, Target.ImpactedTargetsResponseValue response)
	  {
		  super(ctx);
		  this.deplDetails = new DeployablePlanDetails();
		  this.existingPatches = false;
		  this.updateDOWithoutTarget = false;
		  this.impactedTargets = impactedTgts;
		  this.impactedTargetsResponse = response;
	  }

	  /**
	   * Unlike the other constructor, this one leaves impactedTargets and impactedTargetsResponse
	   * null. The target and option strings also stay null until they are set or filled by
	   * processXML.
	   */
	  public EditDeployablePlanContext()
	  {
		  this.deplDetails = new DeployablePlanDetails();
		  this.existingPatches = false;
		  this.updateDOWithoutTarget = false;
	  }

	  /**
	   * Builds the string bottom-up: first the leaf elements, then the two groups, then the
	   * context_obj root, with no XML declaration. For example, existingPatches true,
	   * addTargetsFromExistingHomes false, targetName db1, targetType host, optionName opt and
	   * optionValue on give
	   * <context_obj><target_details><existing_patches>true</existing_patches><add_targets_from_existing_homes>false</add_targets_from_existing_homes><target_name>db1</target_name><target_type>host</target_type></target_details><option_xml><option_name>opt</option_name><value>on</value></option_xml></context_obj>.
	   */
	  public String toXML()
	  {
		  MessageFormat CONTEXT_OBJ_XML  = new MessageFormat("<context_obj>{0}{1}</context_obj>", java.util.Locale.US);
		  MessageFormat TARGET_DETAILS_XML  = new MessageFormat("<target_details>{0}{1}{2}{3}</target_details>", java.util.Locale.US);
		  MessageFormat  EXISTING_PATCHES_XML                         = new MessageFormat("<existing_patches>{0}</existing_patches>", java.util.Locale.US);
		  MessageFormat ADD_TARGETS_XML = new MessageFormat("<add_targets_from_existing_homes>{0}</add_targets_from_existing_homes>", java.util.Locale.US);
		  MessageFormat TARGET_NAME_XML = new MessageFormat("<target_name>{0}</target_name>", java.util.Locale.US);
		  MessageFormat TARGET_TYPE_XML = new MessageFormat("<target_type>{0}</target_type>", java.util.Locale.US);
        MessageFormat OPTION_XML = new MessageFormat("<option_xml>{0}{1}</option_xml>", java.util.Locale.US);
        MessageFormat OPTION_NAME_XML = new MessageFormat("<option_name>{0}</option_name>", java.util.Locale.US);
        MessageFormat OPTION_VALUE_XML = new MessageFormat("<value>{0}</value>", java.util.Locale.US);
        // Names and values are XML-escaped, so an angle bracket or ampersand in them reads back
        // unchanged through processXML.
        String existingPatchesXML = EXISTING_PATCHES_XML.format(new String[] { String.valueOf(this.existingPatches) });
        String addTargetsXML = ADD_TARGETS_XML.format(new String[] { String.valueOf(this.addTargetsFromExistingHomes) });
        // escapeXml returns null for a null input, and MessageFormat renders a null argument as
        // the text null. An unset targetName is therefore written as
        // <target_name>null</target_name>, and processXML reads it back as the string null.
        String targetNameXML = TARGET_NAME_XML.format(new String[] { StringEscapeUtils.escapeXml(this.targetName) });
        String  targetTypeXML = TARGET_TYPE_XML.format(new String[] { StringEscapeUtils.escapeXml(this.targetType) });
		  
        String optionNameXML = OPTION_NAME_XML.format(new String[] { StringEscapeUtils.escapeXml(this.optionName) });
        String optionValueXML = OPTION_VALUE_XML.format(new String[] { StringEscapeUtils.escapeXml(this.optionValue) });
        String targetDetailsXML = TARGET_DETAILS_XML.format(new String[] { existingPatchesXML,addTargetsXML,targetNameXML, targetTypeXML });
        String optionXML = OPTION_XML.format(new String[] { optionNameXML, optionValueXML });
        return CONTEXT_OBJ_XML.format(new String[] { targetDetailsXML,optionXML});
		  
	  }

	  /**
	   * Reads back the shape toXML writes. Null or empty input returns at once and leaves every
	   * field unchanged. The root element's name is never checked: target_details and option_xml
	   * are taken as the first matching descendants of whatever root is present.
	   */
	  public void processXML(String valXML)
	    throws Exception
	  {
	    if ((valXML == null) || (valXML.isEmpty())) {
	      return;
	    }
	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    // Reject DOCTYPE declarations so no external entities are resolved
	    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    DocumentBuilder parser = factory.newDocumentBuilder();
	    // Malformed text makes parse throw here, before any field has been touched.
	    Document doc = parser.parse(new InputSource(new StringReader(valXML)));
	    Element optionRoot = doc.getDocumentElement();

	    // getElementsByTagName searches all descendants in document order, and item(0) takes the
	    // first match. If target_details is absent, item(0) is null and the next call throws
	    // NullPointerException.
	    NodeList nList = optionRoot.getElementsByTagName("target_details");
	    Element targetDetailsElem = (Element)nList.item(0);
	    NodeList nList2 = targetDetailsElem.getElementsByTagName("existing_patches");
	    Element existingPatchesElem = (Element)nList2.item(0);
	    // Each of the six elements must exist and contain text, because getFirstChild returns null
	    // for an empty element such as <target_name/> and the call on it throws
	    // NullPointerException. The fields are assigned one at a time, so a failure part-way
	    // leaves the earlier ones already overwritten. parseBoolean gives true only for true in
	    // any letter case; any other text, such as yes or 1, gives false.
	    this.existingPatches = Boolean.parseBoolean(existingPatchesElem.getFirstChild().getNodeValue());
	    NodeList nList3 = targetDetailsElem.getElementsByTagName("add_targets_from_existing_homes");
	    Element addTargetsElem = (Element)nList3.item(0);
	    this.addTargetsFromExistingHomes = Boolean.parseBoolean(addTargetsElem.getFirstChild().getNodeValue());
	    NodeList nList4 = targetDetailsElem.getElementsByTagName("target_name");
	    Element targetNameElem = (Element)nList4.item(0);
	    this.targetName = targetNameElem.getFirstChild().getNodeValue();
	    NodeList nList5 = targetDetailsElem.getElementsByTagName("target_type");
	    Element targetTypeElem = (Element)nList5.item(0);
	    this.targetType = targetTypeElem.getFirstChild().getNodeValue();
		  
		  // option_xml is looked up from the root, not under target_details. value is looked up
		  // only within option_xml, so a value element elsewhere in the document is ignored.
		  NodeList nList6 = optionRoot.getElementsByTagName("option_xml");
	      Element optionXMLElem = (Element)nList6.item(0);
	      NodeList nList7 = optionXMLElem.getElementsByTagName("option_name");
	      Element optionNameElem = (Element)nList7.item(0);
	      this.optionName = optionNameElem.getFirstChild().getNodeValue();
	      NodeList nList8 = optionXMLElem.getElementsByTagName("value");
	      Element optionValueElem = (Element)nList8.item(0);
	      this.optionValue = optionValueElem.getFirstChild().getNodeValue();  
	    
	  }

	  public void setDeplDetails(DeployablePlanDetails deplDetails)
	  {
	    this.deplDetails = deplDetails;
	  }

	  public DeployablePlanDetails getDeplDetails()
	  {
	    return this.deplDetails;
	  }

	  public void setExistingPatches(boolean existingPatches)
	  {
	    this.existingPatches = existingPatches;
	  }

	  public boolean isExistingPatches()
	  {
	    return this.existingPatches;
	  }

	  public void setTargetName(String targetName)
	  {
	    this.targetName = targetName;
	  }

	  public String getTargetName()
	  {
	    return this.targetName;
	  }

	  public void setTargetType(String targetType)
	  {
	    this.targetType = targetType;
	  }

	  public String getTargetType()
	  {
	    return this.targetType;
	  }

	  public void setAddTargetsFromExistingHomes(boolean addTargetsFromExistingHomes)
	  {
	    this.addTargetsFromExistingHomes = addTargetsFromExistingHomes;
	  }

	  public boolean isAddTargetsFromExistingHomes()
	  {
	    return this.addTargetsFromExistingHomes;
	  }

	  public void setOptionName(String optionName)
	  {
	    this.optionName = optionName;
	  }

	  public String getOptionName()
	  {
	    return this.optionName;
	  }

	  public void setOptionValue(String optionValue)
	  {
	    this.optionValue = optionValue;
	  }

	  public String getOptionValue()
	  {
	    return this.optionValue;
	  }

	  public void setImpactedTargets(List<Target> impactedTargets)
	  {
	    this.impactedTargets = impactedTargets;
	  }

	  public List<Target> getImpactedTargets()
	  {
	    return this.impactedTargets;
	  }

	  /**
	   * Replaces the response and the message together, so a call meant to change only the
	   * response also overwrites the message (passing null clears it).
	   */
	  public void setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue impactedTargetsResponse, String impactedTargetsResponseMessage)
	  {
	    this.impactedTargetsResponse = impactedTargetsResponse;
	    this.impactedTargetsResponseMessage = impactedTargetsResponseMessage;
	  }

	  public Target.ImpactedTargetsResponseValue getImpactedTargetsResponse()
	  {
	    return this.impactedTargetsResponse;
	  }

	  public String getImpactedTargetsResponseMessage()
	  {
	    return this.impactedTargetsResponseMessage;
	  }

	  public void setUpdateDOWithoutTarget(boolean updateDOWithoutTarget)
	  {
	    this.updateDOWithoutTarget = updateDOWithoutTarget;
	  }

	  public boolean isUpdateDOWithoutTarget()
	  {
	    return this.updateDOWithoutTarget;
	  }
}
