/*
 * Turns an XML option value that describes how to patch Grid Infrastructure homes, and the RAC
 * databases, single-instance databases, listeners and ASM targets beneath them, into a tree of
 * objects, and writes that tree back out as XML. The constructor passes the raw string to
 * OptionValue and then calls processValXML, which parses it with a DOM parser and fills the
 * top-level flags and the list of GIHomeElement objects. Callers can then change the tree through
 * setters and the getNew factory methods. toXML rebuilds the string by joining the toXML output of
 * each nested element. Reading and writing do not have the same shape: every gi_target read
 * becomes its own GIHomeElement, and every GIHomeElement writes a separate gi_home, while
 * showNewOhUi is never written at all.
 */
package oracle.sysman.mos.patchauto.uifwk.parsers;

import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Extends OptionValue so that the value returned by the inherited getValue is the input to
 * processValXML. The fields below hold the parsed state that toXML writes back.
 */
public class HowToPatchGIRACWrapper extends OptionValue{
  /**
   * Element and attribute names used by processValXML. The toXML templates spell the same names
   * out literally, so changing a constant here changes only what is parsed, not what is written.
   */
  private static final String TAG_HOW_TO_PATCH = "how_to_patch";
  private static final String TAG_PATCH_MODE = "patch_mode";
  /**
   * Holds the same string as TAG_SELECT_GI_ONLY further down. processValXML looks up the
   * select_gi_only element through this constant.
   */
  private static final String TAG_SELECT_GO_ONLY = "select_gi_only";

  private static final String TAG_GI_HOME = "gi_home";
  private static final String TAG_GI_TARGET = "gi_target";
  private static final String TAG_NAME = "name";
  private static final String TAG_OH = "oh";
  private static final String TAG_SOURCE = "source";
  private static final String TAG_DEST = "destination";
  private static final String TAG_EXISTS = "exists";
  private static final String TAG_BASE = "base";
  private static final String TAG_REMOVE = "remove";
  private static final String TAG_PATCH_MIGRATE = "patch_migrate";
  private static final String TAG_HAS = "has";
  private static final String TAG_LISTENER = "listener";
  private static final String TAG_HOST_NAME = "hostname";
  private static final String TAG_ASM_INST = "asm_inst";
  private static final String TAG_CLUSTER_ASM = "cluster_asm";

  private static final String TAG_RAC_DATABASE = "rac_database";
  private static final String TAG_SIDB_DATABASE = "sidb_database";
  /**
   * Matches the database_inst elements listed under a rac_database, which become the RACDatabase
   * instance list.
   */
  private static final String TAG_RAC_INST = "database_inst";
  private static final String TAG_RAC_HOME = "rac_home";
  private static final String TAG_SIDB_HOME = "sidb_home";
  private static final String TAG_PARTIAL_ENABLED = "partial_enabled";
  private static final String TAG_SELECTION_ENABLED = "selection_enabled";
  private static final String TAG_TYPE = "type";
  private static final String TAG_RENDERED = "rendered";
  private static final String TAG_WARNING_MESSAGE = "warning_message";
  private static final String TAG_SELECT_GI_ONLY = "select_gi_only";
  /**
   * Read only on sidb_database elements inside a sidb_home, and spelled in camel case unlike the
   * other names.
   */
  private static final String TAG_KEEP_ALL_FALSE = "keepAllFalse";

  /**
   * Stays null until processValXML finds a how_to_patch element or setHowToPatch is called. toXML
   * calls getString on it, so it must be set before writing.
   */
  private HowToPatch howToPatch;
  /**
   * Set only from a partial_enabled element and false otherwise, because a boolean field starts
   * false.
   */
  private boolean partialEnabled;
  /**
   * Comes from the selection_enabled attribute of how_to_patch. patchModeSelectionEnabled comes
   * from the attribute of the same name on patch_mode.
   */
  private boolean selectionEnabled;
  private boolean patchModeSelectionEnabled;
  /**
   * Like howToPatch, this must be non-null before toXML runs, either from a parsed patch_mode
   * element or from setPatchMode.
   */
  private PatchMode patchMode;

  /**
   * Written as the select_gi_only value. It is parsed ignoring case, so TRUE and True also turn it
   * on.
   */
  private boolean isGiOnlySelectionEnabled = false;
  public void setIsGiOnlySelectionEnabled(boolean isGiOnlySelectionEnabled) {
      this.isGiOnlySelectionEnabled = isGiOnlySelectionEnabled;
  }
  public boolean isIsGiOnlySelectionEnabled() {
      return isGiOnlySelectionEnabled;
  }

  /**
   * Starts empty, so toXML writes an empty warning_message value when none was parsed. It holds
   * the unescaped text, and escapeAttr is applied only when writing.
   */
  private String warningMsg = "";
  /**
   * Holds one entry for each gi_target parsed, not one for each gi_home. processValXML replaces it
   * with a fresh list each time it gets a non-empty value.
   */
  private List<GIHomeElement> giHomeElements;

  /**
   * Parses at once, so malformed XML makes construction fail with the parser's exception. The list
   * is created before parsing so that a null or empty value, which makes processValXML return
   * early, still leaves an empty list instead of null.
   */
  public HowToPatchGIRACWrapper(String valXML) throws Exception {
    super(valXML);
    giHomeElements = new ArrayList<GIHomeElement>();
    processValXML();
  }

  /**
   * Builds the value element from the top-level flags and then appends every GIHomeElement in list
   * order as the last part. Of the top-level values, only warningMsg passes through escapeAttr;
   * the rest are enum strings or booleans.
   */
  public String toXML(){
    // Every argument is a String and the pattern holds no apostrophes, so MessageFormat inserts
    // each value as given, and Locale.US has no effect on the output.
    final MessageFormat INIT_DATA_XML = new MessageFormat(
      "<value><how_to_patch value=\"{0}\" selection_enabled=\"{1}\"/><patch_mode value=\"{2}\" selection_enabled=\"{3}\"/><partial_enabled value=\"{4}\"/><warning_message value=\"{5}\"/><select_gi_only value=\"{6}\"/>{7}</value>",
      Locale.US
      );
    // Each child returns a complete gi_home element, so the children are joined into placeholder
    // {7} with no separator.
    StringBuilder elemXML = new StringBuilder();
    for(GIHomeElement elem:giHomeElements){
      elemXML.append(elem.toXML());
    }

    // Example: inPlace with selection on, rolling with selection on, partial off, warning a<b and
    // GI-only off gives how_to_patch value="inp" selection_enabled="true", patch_mode
    // value="rolling" selection_enabled="true", partial_enabled value="false", warning_message
    // value="a&lt;b" and select_gi_only value="false".
    String xml = INIT_DATA_XML.format(new String[] {howToPatch.getString(), Boolean.toString(selectionEnabled), patchMode.getString(), Boolean.toString(patchModeSelectionEnabled),
                                                    Boolean.toString(partialEnabled), escapeAttr(warningMsg),Boolean.toString(isGiOnlySelectionEnabled), elemXML.toString()});
    return xml;
  }

  /**
   * Escapes the characters that would end or corrupt a double-quoted attribute value. The
   * ampersand is replaced first, so the ampersands added by the later replacements are not escaped
   * a second time: a<"b& becomes a&lt;&quot;b&amp;. A null input returns null, which MessageFormat
   * writes as the text null. Apostrophes and > are left as they are, and XML allows both inside a
   * double-quoted value.
   */
  private static String escapeAttr(String s) {
    if (s == null) {
      return null;
    }
    return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  /**
   * Reads the stored value, sets each top-level flag from the first matching element of its kind,
   * and rebuilds giHomeElements. When a top-level element is absent, its field keeps its earlier
   * value, so a second call on XML without patch_mode keeps the previous patchMode.
   * getElementsByTagName searches all descendants, not just children. getAttribute returns an
   * empty string for a missing attribute, and that drives most of the defaults below.
   */
  public void processValXML() throws Exception{
    String valXML = getValue();

    // Returning here happens before giHomeElements is reset, so a list that was already set
    // survives a null or empty value.
    if (valXML == null || valXML.isEmpty()) {
       return;
    }
    // Create DOM parser that does not resolve external entities
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    // Stops the parser from fetching an external DTD. setFeature throws
    // ParserConfigurationException if the factory in use does not support one of these three
    // features, and that exception propagates out of this method.
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    final DocumentBuilder parser = factory.newDocumentBuilder();

    // Parse the XML value stored in this object
    final Document doc = parser.parse(new InputSource(new StringReader(valXML)));

    // Retrieve root of DOM
    final Element optionRoot = doc.getDocumentElement();
    // The reset happens only after a successful parse, so a parse failure above leaves the
    // existing list untouched.
    giHomeElements = new ArrayList<GIHomeElement>();

    //how to patch
    NodeList howToPatchList = optionRoot.getElementsByTagName(TAG_HOW_TO_PATCH);
    // Only the first how_to_patch is used. Any value other than inp, compared ignoring case,
    // becomes ooPlace: INP gives inPlace, while xyz or a missing attribute gives ooPlace.
    if (howToPatchList.getLength() > 0) {
      Element howToPatchElem = (Element)howToPatchList.item(0);
      String howToPatchStr = howToPatchElem.getAttribute("value");

      if (HowToPatch.inPlace.getString().equalsIgnoreCase(howToPatchStr)) {
        howToPatch = HowToPatch.inPlace;
      } else {
        howToPatch = HowToPatch.ooPlace;
      }

      // Only the exact lowercase string false disables selection. A missing attribute, an empty
      // string or False leaves it enabled.
      String isSelectionEnabled = howToPatchElem.getAttribute("selection_enabled");
      if ("false".equals(isSelectionEnabled)) {
        selectionEnabled = false;
      } else {
        selectionEnabled = true;
      }
    }

    //patch mode
    NodeList patchModeList = optionRoot.getElementsByTagName(TAG_PATCH_MODE);
    if (patchModeList.getLength() > 0) {
      Element patchModeElem = (Element)patchModeList.item(0);
      String patchModeStr = patchModeElem.getAttribute("value");

      // Anything other than rolling, ignoring case, becomes parallel. A patch_mode element with no
      // value attribute therefore gives parallel.
      if (PatchMode.rolling.getString().equalsIgnoreCase(patchModeStr)) {
        patchMode = PatchMode.rolling;
      } else {
        patchMode = PatchMode.parallel;
      }

      // Same rule as for how_to_patch: only a lowercase false turns it off. The result is stored
      // in patchModeSelectionEnabled.
      String isSelectionEnabled = patchModeElem.getAttribute("selection_enabled");
      if ("false".equals(isSelectionEnabled)) {
        patchModeSelectionEnabled = false;
      } else {
        patchModeSelectionEnabled = true;
      }
    }

    //Select GI only
    NodeList selectGiOnlyList = optionRoot.getElementsByTagName(TAG_SELECT_GO_ONLY);
    if (selectGiOnlyList.getLength() > 0) {
      Element selectGiOnlyElem = (Element)selectGiOnlyList.item(0);
      String selectGiOnlyStr = selectGiOnlyElem.getAttribute("value");
      // The comparison ignores case here, unlike partial_enabled below, so TRUE enables it. A
      // missing value disables it.
      if ("true".equalsIgnoreCase(selectGiOnlyStr)) {
        isGiOnlySelectionEnabled = true;
      } else {
        isGiOnlySelectionEnabled = false;
      }
    }

    //partial patching - is it enabled or not
    NodeList partialEnabledList = optionRoot.getElementsByTagName(TAG_PARTIAL_ENABLED);
    if(partialEnabledList.getLength() > 0){
      Element partialEnabledElem = (Element)partialEnabledList.item(0);
      String isPartialEnabled = partialEnabledElem.getAttribute("value");

      // The comparison is case-sensitive: only lowercase true turns partial patching on, and True
      // leaves it off.
      if("true".equals(isPartialEnabled)){
        partialEnabled = true;
      }else{
        partialEnabled = false;
      }
    }

    //warning Message
    NodeList warningMessageList = optionRoot.getElementsByTagName(TAG_WARNING_MESSAGE);
    if (warningMessageList.getLength() > 0) {
      Element warningMessageElem = (Element)warningMessageList.item(0);
      // The DOM has already decoded entities, so &lt; in the source arrives here as <. toXML
      // escapes it again when writing.
      String warningMessage = warningMessageElem.getAttribute("value");
      warningMsg = warningMessage;
    }



    //GI list
    NodeList nList = optionRoot.getElementsByTagName(TAG_GI_HOME);
    // Every gi_home is read. The source and destination attributes of each are shared by
    // every gi_target beneath it.
    for(int g=0; g<nList.getLength(); g++){
      //Process each gi_home element in turn
      Element giHomeData = (Element)nList.item(g);

      //GI HOME source and destination
      NodeList giSrcHomeList = giHomeData.getElementsByTagName(TAG_SOURCE);
      // item(0) is the first source in document order anywhere inside the gi_home. It is the
      // gi_home's own source when that source comes before gi_target, which is how toXML writes
      // it. A gi_home with no source element gives null here, and the getAttribute call then
      // throws NullPointerException.
      Element giSrcHomeElem = (Element)giSrcHomeList.item(0);
      String srcOH = giSrcHomeElem.getAttribute(TAG_OH);
      // Kept as a string until the GIHomeElement is built. There, Boolean.parseBoolean turns
      // anything except true (in any case) into false, including the empty string for a missing
      // attribute.
      String remSrcOH = giSrcHomeElem.getAttribute(TAG_REMOVE);
      String srcOHName = giSrcHomeElem.getAttribute(TAG_NAME);

      NodeList giDestHomeList = giHomeData.getElementsByTagName(TAG_DEST);
      // Like the source, this takes the first destination in document order inside the gi_home,
      // and the same ordering applies.
      Element giDestHomeElem = (Element)giDestHomeList.item(0);
      String dOH = giDestHomeElem.getAttribute(TAG_OH);
      String dOHName = giDestHomeElem.getAttribute(TAG_NAME);
      String dOHBase = giDestHomeElem.getAttribute(TAG_BASE);
      // Converted later with parseBoolean, so exists="yes" or a missing attribute both become
      // false.
      String dOHExists = giDestHomeElem.getAttribute(TAG_EXISTS);

      //GI targets
      NodeList giTargetList = giHomeData.getElementsByTagName(TAG_GI_TARGET);
      // Each gi_target produces its own GIHomeElement carrying this gi_home's source and
      // destination values. A gi_home with two targets yields two list entries, which toXML later
      // writes as two separate gi_home elements. A gi_home with no gi_target adds nothing.
      for(int i=0; i<giTargetList.getLength(); i++){
        Element elem = (Element)giTargetList.item(i);
        String giTgtName = elem.getAttribute(TAG_NAME);
        String giPatchMigrate = elem.getAttribute(TAG_PATCH_MIGRATE);
        String giSelectionEnabled = elem.getAttribute(TAG_SELECTION_ENABLED);
        // rendered defaults to true when the attribute is absent. patch_migrate and
        // selection_enabled default to false, because parseBoolean of the empty string is false.
        String giRendered = Boolean.TRUE.toString();
        if(elem.hasAttribute(TAG_RENDERED)){
          giRendered = elem.getAttribute(TAG_RENDERED);
        }

        // has elements are collected from every descendant of the target, not only its direct
        // children.
        NodeList hasList = elem.getElementsByTagName(TAG_HAS);
        Instance hasInst;
        List<Instance> hasTgtList = new ArrayList<Instance>();
        for(int j=0; j<hasList.getLength(); j++){
          Element hasElem = (Element)hasList.item(j);
          String hasName = hasElem.getAttribute(TAG_NAME);
          String hasHostName = hasElem.getAttribute(TAG_HOST_NAME);
          hasInst = new Instance(hasName, hasHostName);
          hasTgtList.add(hasInst);
        }


        //get listener tags that are direct children of the GI target
        NodeList listenList = elem.getChildNodes();
        Instance listInst;
        List<Instance> listTgtList = new ArrayList<Instance>();
        // Only direct children are scanned, because getElementsByTagName would also return
        // listeners nested in rac_home and sidb_home, which are collected separately below.
        // getChildNodes also returns text and comment nodes, and the name check skips them.
        for(int j=0; j<listenList.getLength(); j++){
          Node listElem = listenList.item(j);
          if ( listElem.getNodeName().equals(TAG_LISTENER) ) {
            NamedNodeMap attributes = listElem.getAttributes();
            // These stay null when an attribute is absent, unlike the empty string from
            // getAttribute. An Instance built here may therefore hold null, and toXML would then
            // write the text null.
            String listName = null;
            String listHostName = null;
            for(int a=0; a<attributes.getLength(); a++){
              Node theAttribute = attributes.item(a);
              if ( theAttribute.getNodeName().equals(TAG_NAME) ) {
                listName = theAttribute.getNodeValue();
              } else if (theAttribute.getNodeName().equals(TAG_HOST_NAME) ) {
                listHostName = theAttribute.getNodeValue();
              }
            }
            listInst = new Instance(listName, listHostName);
            listTgtList.add(listInst);
          }
        }


        //GI RAC home list
        NodeList racHomeList = elem.getElementsByTagName(TAG_RAC_HOME);
        // rac_home elements are gathered from any depth under the target, in document order.
        List<RACHomeElement> racHomeElemList = new ArrayList<RACHomeElement>();
        for(int j=0; j<racHomeList.getLength(); j++){
          Element racHomeElem = (Element)racHomeList.item(j);
          String racHomePatchMigrateStr = racHomeElem.getAttribute(TAG_PATCH_MIGRATE);
          NodeList racSrcHomeList = racHomeElem.getElementsByTagName(TAG_SOURCE);
          // The first source inside the rac_home is used. Because the search runs in document
          // order, it is the rac_home's own source as long as that source comes before its
          // databases.
          Element racSrcHomeElem = (Element)racSrcHomeList.item(0);
          String racSrcOH = racSrcHomeElem.getAttribute(TAG_OH);
          String racRemSrcOH = racSrcHomeElem.getAttribute(TAG_REMOVE);
          String racSrcOHName = racSrcHomeElem.getAttribute(TAG_NAME);

          NodeList racDestHomeList = racHomeElem.getElementsByTagName(TAG_DEST);
          Element racDestHomeElem = (Element)racDestHomeList.item(0);
          String racDOH = racDestHomeElem.getAttribute(TAG_OH);
          String racDOHName = racDestHomeElem.getAttribute(TAG_NAME);
          String racDOHBase = racDestHomeElem.getAttribute(TAG_BASE);
          String racDOHExists = racDestHomeElem.getAttribute(TAG_EXISTS);


          NodeList racDBList = racHomeElem.getElementsByTagName(TAG_RAC_DATABASE);
          RACDatabase racDBObj;
          // Filled in document order, which toXML keeps when writing the databases back.
          List<RACDatabase> racDBElemList = new ArrayList<RACDatabase>();
          for(int k=0; k<racDBList.getLength(); k++){
            Element racDBElem = (Element)racDBList.item(k);
            String racDBName = racDBElem.getAttribute(TAG_NAME);
            String racDBPatchMigrateStr = racDBElem.getAttribute(TAG_PATCH_MIGRATE);
            String racSelectionEnabled = racDBElem.getAttribute(TAG_SELECTION_ENABLED);
            String racType  = racDBElem.getAttribute(TAG_TYPE);
            // As with gi_target, rendered is true unless the attribute is present and says
            // otherwise.
            String racRendered = Boolean.TRUE.toString();
            if(racDBElem.hasAttribute(TAG_RENDERED)){
              racRendered = racDBElem.getAttribute(TAG_RENDERED);
            }

            //Instances
            NodeList racDBInstList = racDBElem.getElementsByTagName(TAG_RAC_INST);
            // Each database_inst under the rac_database becomes a name and host pair. Missing
            // attributes become empty strings.
            List<Instance> racInstTgtList = new ArrayList<Instance>();
            for(int l=0; l<racDBInstList.getLength(); l++){
              Element instElem = (Element)racDBInstList.item(l);
              String instName = instElem.getAttribute(TAG_NAME);
              String instHostName = instElem.getAttribute(TAG_HOST_NAME);
              Instance racInst = new Instance(instName, instHostName);
              racInstTgtList.add(racInst);
            }
            // patch_migrate and selection_enabled become false when missing or not true. The
            // constructor takes the instance list before rendered and type.
            racDBObj = new RACDatabase(racDBName, Boolean.parseBoolean(racDBPatchMigrateStr), Boolean.parseBoolean(racSelectionEnabled), racInstTgtList, Boolean.parseBoolean(racRendered), racType);
            racDBElemList.add(racDBObj);
          }//racDBList

          //SIDBs associated to RAC Home
          NodeList sidbList = racHomeElem.getElementsByTagName(TAG_SIDB_DATABASE);
          // Unlike the sidb_home branch, rendered is read directly here, so a missing attribute
          // yields false. keepAllFalse is not read, so the six-argument constructor leaves it
          // false.
          List<SIDBDatabase> sidbElemList = new ArrayList<SIDBDatabase>();
          for(int k=0; k<sidbList.getLength(); k++){
            Element sidbElem = (Element)sidbList.item(k);
            String sidbName = sidbElem.getAttribute(TAG_NAME);
            String sidbHostName = sidbElem.getAttribute(TAG_HOST_NAME);
            String sidbPatchMigrateStr = sidbElem.getAttribute(TAG_PATCH_MIGRATE);
            String sidbRenderedStr = sidbElem.getAttribute(TAG_RENDERED);
            String type = sidbElem.getAttribute(TAG_TYPE);
            String enableSIDBStr = sidbElem.getAttribute(TAG_SELECTION_ENABLED);

            SIDBDatabase sidbObj = new SIDBDatabase(sidbName, sidbHostName, Boolean.parseBoolean(sidbPatchMigrateStr), Boolean.parseBoolean(enableSIDBStr), Boolean.parseBoolean(sidbRenderedStr), type);
            sidbElemList.add(sidbObj);
          }//sidbList

          //listener list
          NodeList racListenList = racHomeElem.getElementsByTagName(TAG_LISTENER);
          Instance listenerObj;
          // Collects every listener descendant of the rac_home, in document order.
          List<Instance> racListTgtList = new ArrayList<Instance>();
          for(int k=0; k<racListenList.getLength(); k++){
            Element listElem = (Element)racListenList.item(k);
            String listName = listElem.getAttribute(TAG_NAME);
            String listHostName = listElem.getAttribute(TAG_HOST_NAME);
            listenerObj = new Instance(listName, listHostName);
            racListTgtList.add(listenerObj);
          }

          //RacHomeObj
          RACHomeElement racHomeObj = new RACHomeElement(Boolean.parseBoolean(racHomePatchMigrateStr), racSrcOH, racSrcOHName, Boolean.parseBoolean(racRemSrcOH), racDOH, racDOHName, racDOHBase, Boolean.parseBoolean(racDOHExists), false, racDBElemList, sidbElemList, racListTgtList);
          racHomeElemList.add(racHomeObj);
        }//racHomeList
        
        //Get the list of SIDBHomes
        NodeList sidbHomeList = elem.getElementsByTagName(TAG_SIDB_HOME);
        // sidb_home elements are gathered from any depth under the target. Each one keeps its own
        // source, destination, databases and listeners.
        List<SIDBHomeElement> sidbHomeElemList = new ArrayList<SIDBHomeElement>();
        for(int j=0; j<sidbHomeList.getLength(); j++){
          Element sidbHomeElem = (Element)sidbHomeList.item(j);
          String sidbHomePatchMigrateStr = sidbHomeElem.getAttribute(TAG_PATCH_MIGRATE);
          
          NodeList sidbSrcHomeList = sidbHomeElem.getElementsByTagName(TAG_SOURCE);
          // The first source in document order inside the sidb_home, read in the same way as for
          // rac_home.
          Element sidbSrcHomeElem = (Element)sidbSrcHomeList.item(0);
          String sidbSrcOH = sidbSrcHomeElem.getAttribute(TAG_OH);
          String sidbRemSrcOH = sidbSrcHomeElem.getAttribute(TAG_REMOVE);
          String sidbSrcOHName = sidbSrcHomeElem.getAttribute(TAG_NAME);
          
          NodeList sidbDestHomeList = sidbHomeElem.getElementsByTagName(TAG_DEST);
          Element sidbDestHomeElem = (Element)sidbDestHomeList.item(0);
          String sidbDOH = sidbDestHomeElem.getAttribute(TAG_OH);
          String sidbDOHName = sidbDestHomeElem.getAttribute(TAG_NAME);
          String sidbDOHBase = sidbDestHomeElem.getAttribute(TAG_BASE);
          String sidbDOHExists = sidbDestHomeElem.getAttribute(TAG_EXISTS);
          
          //SIDB List
          NodeList sidbList = sidbHomeElem.getElementsByTagName(TAG_SIDB_DATABASE);
          List<SIDBDatabase> sidbElemList = new ArrayList<SIDBDatabase>();
          for(int k=0; k<sidbList.getLength(); k++){
            Element sidbElem = (Element)sidbList.item(k);
            String sidbName = sidbElem.getAttribute(TAG_NAME);
            String sidbPatchMigrateStr = sidbElem.getAttribute(TAG_PATCH_MIGRATE);
            String sidbSelectionEnabled = sidbElem.getAttribute(TAG_SELECTION_ENABLED);
            // Defaults to true when absent, matching gi_target and rac_database but not the
            // sidb_database elements read under rac_home.
            String sidbRendered = Boolean.TRUE.toString();
            String sidbHostName = sidbElem.getAttribute(TAG_HOST_NAME);
            String type = sidbElem.getAttribute(TAG_TYPE);
            if(sidbElem.hasAttribute(TAG_RENDERED)){
              sidbRendered = sidbElem.getAttribute(TAG_RENDERED);
            }
            // Defaults to false when absent. Otherwise parseBoolean applies, so
            // KeepAllFalse="TRUE" gives true.
            String sidbKeepAllFalse = Boolean.FALSE.toString();
            if(sidbElem.hasAttribute(TAG_KEEP_ALL_FALSE)){
              sidbKeepAllFalse = sidbElem.getAttribute(TAG_KEEP_ALL_FALSE);
            }
            // The seven-argument constructor carries keepAllFalse, which is the only path here
            // that can make it true.
            SIDBDatabase sidbObj = new SIDBDatabase(sidbName, sidbHostName, Boolean.parseBoolean(sidbPatchMigrateStr), Boolean.parseBoolean(sidbSelectionEnabled), Boolean.parseBoolean(sidbRendered), type, Boolean.parseBoolean(sidbKeepAllFalse));
            sidbElemList.add(sidbObj);
          }//sidbList
          
          //listener list
          NodeList sidbListenList = sidbHomeElem.getElementsByTagName(TAG_LISTENER);
          // Collects every listener descendant of the sidb_home.
          List<Instance> sidbLsnrTgtList = new ArrayList<Instance>();
          for(int k=0; k<sidbListenList.getLength(); k++){
            Element listElem = (Element)sidbListenList.item(k);
            String listName = listElem.getAttribute(TAG_NAME);
            String listHostName = listElem.getAttribute(TAG_HOST_NAME);
            listInst = new Instance(listName, listHostName);
            sidbLsnrTgtList.add(listInst);
          }
          
          //SIDB Home Object
          SIDBHomeElement sidbHomeObj = new SIDBHomeElement(Boolean.parseBoolean(sidbHomePatchMigrateStr), sidbSrcOH, sidbSrcOHName, Boolean.parseBoolean(sidbRemSrcOH), sidbDOH, sidbDOHName, sidbDOHBase, Boolean.parseBoolean(sidbDOHExists), false, sidbElemList, sidbLsnrTgtList);
          sidbHomeElemList.add(sidbHomeObj);
        }//sidbHomeList
        
        //Get the ClusterASM element List
        NodeList clusterASMList = elem.getElementsByTagName(TAG_CLUSTER_ASM);
        // ASM instances are read only from cluster_asm elements under the target. A missing name
        // or hostname becomes an empty string.
        List<ClusterASMElement> clustASMElemList = new ArrayList<ClusterASMElement>();
        for(int j=0; j<clusterASMList.getLength(); j++){
          Element clusterASMElem = (Element)clusterASMList.item(j);
          String clusterASMName = clusterASMElem.getAttribute(TAG_NAME);
          
          //ASM Instances
          NodeList asmInstList = clusterASMElem.getElementsByTagName(TAG_ASM_INST);
          List<Instance> asmInstTgtList = new ArrayList<Instance>();
          for(int k=0; k<asmInstList.getLength(); k++){
            Element instElem = (Element)asmInstList.item(k);
            String instName = instElem.getAttribute(TAG_NAME);
            String instHostName = instElem.getAttribute(TAG_HOST_NAME);
            Instance asmInst = new Instance(instName, instHostName);
            asmInstTgtList.add(asmInst);
          }
          //ASM Cluster Object
          ClusterASMElement casmObj = new ClusterASMElement(clusterASMName, asmInstTgtList);
          clustASMElemList.add(casmObj);
        }//End For j 
        //GI Home Object
        GIHomeElement giHomeObj = new GIHomeElement(srcOH, Boolean.parseBoolean(remSrcOH), srcOHName, dOH, dOHName, dOHBase, Boolean.parseBoolean(dOHExists), giTgtName, Boolean.parseBoolean(giPatchMigrate), Boolean.parseBoolean(giSelectionEnabled), Boolean.parseBoolean(giRendered), false, hasTgtList, listTgtList, racHomeElemList, sidbHomeElemList, clustASMElemList);
        giHomeElements.add(giHomeObj);
      }//giTargetList
    }//nList loop
  }



  /***************************************************************************
  *                          Getters and Setters
  ***************************************************************************/
  public void setHowToPatch(HowToPatch howToPatch) {
    this.howToPatch = howToPatch;
  }

  public HowToPatch getHowToPatch() {
    return howToPatch;
  }

  public void setPatchMode(PatchMode patchMode) {
    this.patchMode = patchMode;
  }

  public PatchMode getPatchMode() {
    return patchMode;
  }

  public void setSelectionEnabled(boolean selectionEnabled){
    this.selectionEnabled = selectionEnabled;
  }

  public boolean isSelectionEnabled(){
    return selectionEnabled;
  }

  /**
   * toXML writes this flag as the selection_enabled attribute of patch_mode.
   */
  public void setPatchModeSelectionEnabled(boolean selectionEnabled){
    this.patchModeSelectionEnabled = selectionEnabled;
  }

  public boolean isPatchModeSelectionEnabled(){
    return patchModeSelectionEnabled;
  }


  /**
   * Takes raw text, and escaping happens in toXML. Passing null makes toXML write the text null.
   */
  public void setWarningMsg(String warningMsg){
    this.warningMsg = warningMsg;
  }

  public String getWarningMsg(){
    return warningMsg;
  }

  /***************************************************************************
  *                     Get New Object Data Structures
  ***************************************************************************/

  GIHomeElement getNewGIHomeElement(String srcOH, boolean remSrcOH, String srcOHName, String dOH, String dOHName, String dOHBase, boolean dOHExists, String giTgtName, boolean giPatchMigrate, boolean selectGiTarget, boolean rendered, boolean showNewOhUi, List<Instance> hasTgts, List<Instance> listenTgts, List<RACHomeElement> racHomeList, List<SIDBHomeElement> sidbHomeList, List<ClusterASMElement> casmTgts){
    return (new GIHomeElement(srcOH, remSrcOH, srcOHName, dOH, dOHName, dOHBase, dOHExists, giTgtName, giPatchMigrate, selectGiTarget, rendered, showNewOhUi, hasTgts, listenTgts, racHomeList, sidbHomeList, casmTgts));
  }

  /**
   * Same argument order as the RACHomeElement constructor: the migrate flag first, then the source
   * name before the remove flag.
   */
  RACHomeElement getNewRACHomeElement(boolean racHomePatchMigrate, String racSrcOH, String racSrcOHName, boolean racRemSrcOH, String racDestOH, String racDestOHName, String racDestOHBase, boolean racDestOHExists, boolean showNewOhUi, List<RACDatabase> racDBList, List<SIDBDatabase> sidbList, List<Instance> racListenerList){
    return (new RACHomeElement (racHomePatchMigrate, racSrcOH, racSrcOHName, racRemSrcOH, racDestOH, racDestOHName, racDestOHBase, racDestOHExists, showNewOhUi, racDBList, sidbList, racListenerList));
  }

  /**
   * Mirrors getNewRACHomeElement without the RAC database list.
   */
  SIDBHomeElement getNewSIDBHomeElement(boolean sidbHomePatchMigrate, String sidbSrcOH, String sidbSrcOHName, boolean sidbRemSrcOH, String sidbDestOH, String sidbDestOHName, String sidbDestOHBase, boolean sidbDestOHExists, boolean showNewOhUi, List<SIDBDatabase> sidbList, List<Instance> sidbListenerList){
    return (new SIDBHomeElement(sidbHomePatchMigrate, sidbSrcOH, sidbSrcOHName, sidbRemSrcOH, sidbDestOH, sidbDestOHName, sidbDestOHBase, sidbDestOHExists, showNewOhUi, sidbList, sidbListenerList));
  }

  Instance getNewInstanceObj(String name, String host){
    return (new Instance(name, host));
  }

  /**
   * The instance list comes before rendered and type, matching the constructor.
   */
  RACDatabase getNewRACDatabase(String racName, boolean patchMigrate, boolean selectionEnabled, List<Instance> racInsts, boolean rendered, String type){
    return (new RACDatabase(racName, patchMigrate, selectionEnabled ,racInsts, rendered, type));
  }

  /**
   * keepAllFalse stays at its default of false with this overload.
   */
  SIDBDatabase getNewSIDBDatabase(String sidbName, String sidbHostName, boolean patchMigrate, boolean selectionEnabled, boolean rendered, String type){
    return (new SIDBDatabase(sidbName, sidbHostName, patchMigrate, selectionEnabled, rendered, type));
  }

  /**
   * The only factory that can set keepAllFalse. toXML always writes it.
   */
  SIDBDatabase getNewSIDBDatabase(String sidbName, String sidbHostName, boolean patchMigrate, boolean selectionEnabled, boolean rendered, String type, boolean keepAllFalse){
    return (new SIDBDatabase(sidbName, sidbHostName, patchMigrate, selectionEnabled, rendered, type, keepAllFalse));
  }
  
  ClusterASMElement getNewClusterASM(String casmName, List<Instance> asmInsts){
    return (new ClusterASMElement(casmName, asmInsts));
  }

  /**
   * Replaces the list that toXML writes. A later processValXML call with a non-empty value
   * replaces it again.
   */
  public void setGiHomeElements(List<GIHomeElement> giHomeElements) {
    this.giHomeElements = giHomeElements;
  }

  public List<GIHomeElement> getGiHomeElements() {
    return giHomeElements;
  }

  /**
   * Written as the partial_enabled value. When parsed, only lowercase true sets it.
   */
  public void setPartialEnabled(boolean partialEnabled) {
    this.partialEnabled = partialEnabled;
  }

  public boolean isPartialEnabled() {
    return partialEnabled;
  }



  /***************************************************************************
   *                            Enums
   ***************************************************************************/
   public static enum HowToPatch {
     inPlace("inp"),
     ooPlace("oop");

     private String value;

     private HowToPatch(String v) {
       this.value = v;
     }

     /**
      * Changes the string of a shared constant for all code in the JVM. Parsing and writing in
      * every wrapper then use the new value.
      */
     public void setString(String val) {
       this.value = val;
     }
     public String getString() {
       return value;
     }
   }

   /**
    * As with HowToPatch, the string is matched ignoring case when parsing and written as given.
    */
   public static enum PatchMode {
     rolling("rolling"),
     parallel("parallel");

     private String value;

     private PatchMode(String v) {
       this.value = v;
     }

     /**
      * Changes the shared constant for every wrapper in the JVM, just as HowToPatch.setString
      * does.
      */
     public void setString(String val) {
       this.value = val;
     }
     public String getString() {
       return value;
     }
   }


  /***************************************************************************
   *                   GI HOME / RAC HOME data structures
   ***************************************************************************/
  public class GIHomeElement extends HomeElement{

    private String giTargetName;
    private boolean patchMigrate;
    /**
     * Parsed from the gi_target selection_enabled attribute and written back under that name.
     */
    private boolean selectGiTarget;
    private boolean rendered;
    /**
     * The has elements found under the gi_target, written before the listeners.
     */
    private List<Instance> hasTargets;
    /**
     * Only listeners that are direct children of the gi_target. Listeners inside homes belong to
     * those homes.
     */
    private List<Instance> listenerTargets;
    private List<RACHomeElement> racHomes;
    private List<SIDBHomeElement> sidbHomes;
    private List<ClusterASMElement> clusterASMs;

    /**
     * HomeElement takes the name before the remove flag, so the second and third arguments change
     * places when passed up.
     */
    public GIHomeElement(String sourceOH, boolean removeSrcOH, String srcOHName, String destOH, String destOHName, String destOHBase, boolean destOHExists, String giTargetName, boolean patchMigrate, boolean selectGiTarget, boolean rendered, boolean showNewOhUi, List<Instance> hasTargets, List<Instance> listenerTargets, List<RACHomeElement> racHomes, List<SIDBHomeElement> sidbHomes, List<ClusterASMElement> clusterASMs) {
      super(sourceOH, srcOHName, removeSrcOH, destOH, destOHName, destOHBase, destOHExists, showNewOhUi);
      this.giTargetName = giTargetName;
      this.patchMigrate = patchMigrate;
      this.selectGiTarget = selectGiTarget;
      this.rendered = rendered;
      this.hasTargets = hasTargets;
      this.listenerTargets = listenerTargets;
      this.racHomes = racHomes;
      
      this.sidbHomes = sidbHomes;
      this.clusterASMs = clusterASMs;
    }



    // <gi_home> with source and destination, then one <gi_target> holding
    // has, listener, rac_home, sidb_home and cluster_asm elements in that order

    public String toXML(){

      // The gi_home wrapper holds exactly one gi_target. Each GIHomeElement therefore writes one
      // complete gi_home of its own, repeating the source and destination.
      final MessageFormat GI_HOME_XML = new MessageFormat(
        "<gi_home><source oh=\"{0}\" remove =\"{1}\" name =\"{2}\"/><destination oh=\"{3}\" name =\"{4}\" base=\"{5}\" exists=\"{6}\"/>{7}</gi_home>",
        Locale.US
      );
      final MessageFormat GI_TARGET_XML = new MessageFormat(
        "<gi_target name=\"{0}\" patch_migrate=\"{1}\" selection_enabled=\"{2}\" rendered=\"{3}\">{4}{5}{6}{7}{8}</gi_target>"
      );
      final MessageFormat HAS_XML = new MessageFormat(
        "<has name=\"{0}\" hostname=\"{1}\"/>",
        Locale.US
      );
      final MessageFormat LISTENER_XML = new MessageFormat(
        "<listener name=\"{0}\" hostname=\"{1}\"/>",
        Locale.US
      );


      // Each home builds its own element text. The texts are joined in list order and placed
      // inside the target.
      StringBuilder racHomeElemXML = new StringBuilder();
      for(RACHomeElement elem:racHomes){
        racHomeElemXML.append(elem.toXML());
      }
      
      StringBuilder sidbHomeElemXML = new StringBuilder();
      for(SIDBHomeElement elem:sidbHomes){
        sidbHomeElemXML.append(elem.toXML());
      }
      
      StringBuilder clusterASMElemXML = new StringBuilder();
      for(ClusterASMElement elem:clusterASMs){
        clusterASMElemXML.append(elem.toXML());
      }

      StringBuilder hasElemXML = new StringBuilder();
      for(Instance elem:hasTargets){
        // Only the instance name is passed through escapeAttr. The host name is inserted as
        // stored.
        hasElemXML.append(HAS_XML.format(new String[]{escapeAttr(elem.getTargetName()), elem.getHostName()}));
      }

      StringBuilder listElemXML = new StringBuilder();
      for(Instance elem:listenerTargets){
        listElemXML.append(LISTENER_XML.format(new String[]{escapeAttr(elem.getTargetName()), elem.getHostName()}));
      }

      // The target is assembled first so it can fill the {7} slot of the gi_home template.
      String giTargetXML = GI_TARGET_XML.format(new String[] {escapeAttr(giTargetName), Boolean.toString(patchMigrate), Boolean.toString(selectGiTarget), Boolean.toString(rendered), hasElemXML.toString(), listElemXML.toString(), racHomeElemXML.toString(), sidbHomeElemXML.toString(), clusterASMElemXML.toString()});
      // Source and destination come from the protected HomeElement fields, which setters may have
      // changed after parsing.
      return GI_HOME_XML.format(new String[]{sourceOH, Boolean.toString(removeSrcOH), sourceOHName, destOH, destOHName, destOHBase, Boolean.toString(destOHExists), giTargetXML});
    }

    /***************************************************************************
    *                          Getters and Setters
    ***************************************************************************/

    public void setGiTargetName(String giTargetName) {
      this.giTargetName = giTargetName;
    }

    public String getGiTargetName() {
      return giTargetName;
    }

    public void setPatchMigrate(boolean patchMigrate) {
      this.patchMigrate = patchMigrate;
    }

    public boolean isPatchMigrate() {
      return patchMigrate;
    }

    public void setHasTargets(List<Instance> hasTargets) {
      this.hasTargets = hasTargets;
    }

    public List<Instance> getHasTargets() {
      return hasTargets;
    }

    public void setListenerTargets(List<Instance> listenerTargets) {
      this.listenerTargets = listenerTargets;
    }

    public List<Instance> getListenerTargets() {
      return listenerTargets;
    }

    public void setRacHomes(List<RACHomeElement> racHomes) {
      this.racHomes = racHomes;
    }

    public List<RACHomeElement> getRacHomes() {
      return racHomes;
    }

    public void setClusterASMs(List<ClusterASMElement> clusterASMs){
      this.clusterASMs = clusterASMs;
    }
    
    public List<ClusterASMElement> getClusterASMs(){
      return clusterASMs;
    }
    
    public void setSelectGiTarget(boolean selectGiTarget){
      this.selectGiTarget = selectGiTarget;
    }
    
    public boolean isSelectGiTarget(){
      return selectGiTarget;
    }

    /**
     * GIHomeElement has no setter for rendered, so it is fixed at construction.
     */
    public boolean isRendered() {
      return rendered;
    }
    
    public void setSidbHomes(List<SIDBHomeElement> sidbHomes) {
      this.sidbHomes = sidbHomes;
    }

    public List<SIDBHomeElement> getSidbHomes() {
      return sidbHomes;
    }


  }




  /**
   * Holds a rac_home's paths through HomeElement, its migrate flag, and its RAC databases,
   * single-instance databases and listeners.
   */
  public class RACHomeElement extends HomeElement{
    private boolean patchMigrate;

    private List<RACDatabase> racDBTargets;
    private List<SIDBDatabase> sidbTargets;
    private List<Instance> listenerTargets;

    /**
     * The argument order differs from HomeElement's: patchMigrate comes first, and the source name
     * comes before the remove flag.
     */
    public RACHomeElement (boolean patchMigrate, String sourceOH, String srcOHName, boolean removeSrcOH, String destOH, String destOHName, String destOHBase, boolean destOHExists, boolean showNewOhUi, List<RACDatabase> racDBTargets, List<SIDBDatabase> sidbTargets, List<Instance> listenerTargets){
      super(sourceOH, srcOHName, removeSrcOH, destOH, destOHName, destOHBase, destOHExists, showNewOhUi);
      this.patchMigrate = patchMigrate;
      this.sourceOH = sourceOH;
      this.sourceOHName = srcOHName;
      this.removeSrcOH = removeSrcOH;
      this.destOH = destOH;
      this.destOHName = destOHName;
      this.destOHBase = destOHBase;
      this.destOHExists= destOHExists;
      this.racDBTargets = racDBTargets;
      this.sidbTargets = sidbTargets;
      this.listenerTargets = listenerTargets;
    }

    // <rac_home> with source and destination, followed by
    // rac_database, sidb_database and listener elements in that order

    public String toXML(){
      // patch_migrate sits on rac_home itself, which is where processValXML reads it. The
      // database, single-instance database and listener output fill {8}, {9} and {10}.
      final MessageFormat RAC_HOME_XML = new MessageFormat(
        "<rac_home patch_migrate=\"{0}\"><source oh=\"{1}\" remove =\"{2}\" name =\"{3}\"/><destination oh=\"{4}\" name =\"{5}\" base=\"{6}\" exists=\"{7}\"/>{8}{9}{10}</rac_home>"
      );
      final MessageFormat LISTENER_XML = new MessageFormat(
        "<listener name=\"{0}\" hostname=\"{1}\"/>",
        Locale.US
      );

      // Each RACDatabase writes its own rac_database with its instances inside. They are joined in
      // list order.
      StringBuilder racDBElemXML = new StringBuilder();
      for(RACDatabase elem:racDBTargets){
        racDBElemXML.append(elem.toXML());
      }
      
      StringBuilder sidbElemXML = new StringBuilder();
      for(SIDBDatabase elem:sidbTargets){
        sidbElemXML.append(elem.toXML());
      }

      StringBuilder listElemXML = new StringBuilder();
      for(Instance elem:listenerTargets){
        listElemXML.append(LISTENER_XML.format(new String[]{escapeAttr(elem.getTargetName()), elem.getHostName()}));
      }

      // Boolean flags are converted with Boolean.toString, so they come out as lowercase true or
      // false, which processValXML reads back.
      String xml = RAC_HOME_XML.format(new String[]{Boolean.toString(patchMigrate), sourceOH, Boolean.toString(removeSrcOH), sourceOHName, destOH, destOHName, destOHBase, Boolean.toString(destOHExists), racDBElemXML.toString(), sidbElemXML.toString(), listElemXML.toString()});

      return xml;
    }

    /***************************************************************************
    *                          Getters and Setters
    ***************************************************************************/
    public void setPatchMigrate(boolean patchMigrate) {
      this.patchMigrate = patchMigrate;
    }

    public boolean isPatchMigrate() {
      return patchMigrate;
    }

    public void setRacDBTargets(List<RACDatabase> racDBTargets) {
      this.racDBTargets = racDBTargets;
    }

    public List<RACDatabase> getRacDBTargets() {
      return racDBTargets;
    }

    public void setListenerTargets(List<Instance> listenerTargets) {
      this.listenerTargets = listenerTargets;
    }

    public List<Instance> getListenerTargets() {
      return listenerTargets;
    }
    
    public void setSidbTargets(List<SIDBDatabase> sidbTargets) {
      this.sidbTargets = sidbTargets;
    }

    public List<SIDBDatabase> getSidbTargets() {
      return sidbTargets;
    }
  }
  
  /**
   * Same shape as RACHomeElement without RAC databases. Its single-instance databases are written
   * with keepAllFalse, which processValXML reads back only under sidb_home.
   */
  public class SIDBHomeElement extends HomeElement{
    private boolean patchMigrate;

    private List<SIDBDatabase> sidbTargets;
    private List<Instance> listenerTargets;

    /**
     * Argument order matches RACHomeElement's: the migrate flag first, then the source name before
     * the remove flag.
     */
    public SIDBHomeElement (boolean patchMigrate, String sourceOH, String srcOHName, boolean removeSrcOH, String destOH, String destOHName, String destOHBase, boolean destOHExists, boolean showNewOhUi, List<SIDBDatabase> sidbTargets, List<Instance> listenerTargets){
      super(sourceOH, srcOHName, removeSrcOH, destOH, destOHName, destOHBase, destOHExists, showNewOhUi);
      this.patchMigrate = patchMigrate;
      this.sourceOH = sourceOH;
      this.sourceOHName = srcOHName;
      this.removeSrcOH = removeSrcOH;
      this.destOH = destOH;
      this.destOHName = destOHName;
      this.destOHBase = destOHBase;
      this.destOHExists= destOHExists;
      this.sidbTargets = sidbTargets;
      this.listenerTargets = listenerTargets;
    }

    public String toXML(){
      // The single-instance databases fill {8} and the listeners fill {9}, after the source and
      // destination.
      final MessageFormat SIDB_HOME_XML = new MessageFormat(
        "<sidb_home patch_migrate=\"{0}\"><source oh=\"{1}\" remove =\"{2}\" name =\"{3}\"/><destination oh=\"{4}\" name =\"{5}\" base=\"{6}\" exists=\"{7}\"/>{8}{9}</sidb_home>"
      );
      final MessageFormat LISTENER_XML = new MessageFormat(
        "<listener name=\"{0}\" hostname=\"{1}\"/>"
      );

      // Each SIDBDatabase writes a complete sidb_database element, joined in list order.
      StringBuilder sidbElemXML = new StringBuilder();
      for(SIDBDatabase elem:sidbTargets){
        sidbElemXML.append(elem.toXML());
      }

      StringBuilder listElemXML = new StringBuilder();
      for(Instance elem:listenerTargets){
        listElemXML.append(LISTENER_XML.format(new String[]{escapeAttr(elem.getTargetName()), elem.getHostName()}));
      }

      // The home paths and names come from the HomeElement fields as stored.
      String xml = SIDB_HOME_XML.format(new String[]{Boolean.toString(patchMigrate), sourceOH, Boolean.toString(removeSrcOH), sourceOHName, destOH, destOHName, destOHBase, Boolean.toString(destOHExists), sidbElemXML.toString(), listElemXML.toString()});

      return xml;
    }

    /***************************************************************************
    *                          Getters and Setters
    ***************************************************************************/
    public void setPatchMigrate(boolean patchMigrate) {
      this.patchMigrate = patchMigrate;
    }

    public boolean isPatchMigrate() {
      return patchMigrate;
    }

    public void setListenerTargets(List<Instance> listenerTargets) {
      this.listenerTargets = listenerTargets;
    }

    public List<Instance> getListenerTargets() {
      return listenerTargets;
    }
    
    public void setSidbTargets(List<SIDBDatabase> sidbTargets) {
      this.sidbTargets = sidbTargets;
    }

    public List<SIDBDatabase> getSidbTargets() {
      return sidbTargets;
    }
  }


  /****************************************************************************
  *                            List Instance
  ****************************************************************************/
  public class Instance{
    private String targetName;
    private String hostName;

    public Instance(String targetName, String hostName){
      this.targetName = targetName;
      this.hostName = hostName;
    }

    public void setHostName(String hostName) {
      this.hostName = hostName;
    }
    public String getHostName() {
      return hostName;
    }

    public void setTargetName(String targetName) {
      this.targetName = targetName;

    }
    public String getTargetName() {
      return targetName;
    }
  }

  /**
   * An ASM cluster name together with its ASM instances. processValXML reads it only from
   * cluster_asm elements under a gi_target.
   */
  public class ClusterASMElement{
    private String targetName;
    private List<Instance> asmInsts;
    public ClusterASMElement(String targetName, List<Instance> asmInsts){
      this.targetName = targetName;
      this.asmInsts = asmInsts;
    }

    // <cluster_asm name="">
    //  <asm_inst name="" hostname=""/>
    // </cluster_asm>

    public String toXML(){
      final MessageFormat CLUSTER_ASM_XML = new MessageFormat(
        "<cluster_asm name=\"{0}\">{1}</cluster_asm>",
        Locale.US
      );
      final MessageFormat ASM_INSTACNE_XML = new MessageFormat(
        "<asm_inst name=\"{0}\" hostname=\"{1}\"/>",
        Locale.US
      );

      // Instance names are escaped, and host names are written as stored.
      StringBuilder asmInstElemXML = new StringBuilder();
      for(Instance elem:asmInsts){
        asmInstElemXML.append(ASM_INSTACNE_XML.format(new String[]{escapeAttr(elem.getTargetName()), elem.getHostName()}));
      }

      // The cluster name is escaped before it goes into the cluster_asm name attribute.
      return CLUSTER_ASM_XML.format(new String[]{escapeAttr(targetName), asmInstElemXML.toString()});
    }

    /***************************************************************************
    *                          Getters and Setters
    ***************************************************************************/
    public void setTargetName(String targetName) {
      this.targetName = targetName;
    }

    public String getTargetName() {
      return targetName;
    }

    public void setAsmInsts(List<Instance> asmInsts) {
      this.asmInsts = asmInsts;
    }

    public List<Instance> getAsmInsts() {
      return asmInsts;
    }
  }


  /**
   * A RAC database with its flags, type and instance list. Only the name is escaped when written.
   */
  public class RACDatabase{
    private String racTargetName;
    private boolean patchMigrate;
    private boolean selectionEnabled;
    private boolean rendered;
    private String type;
    private List<Instance> racInsts;

    /**
     * The instance list comes before rendered and type in this constructor.
     */
    public RACDatabase (String racTargetName, boolean patchMigrate, boolean selectionEnabled, List<Instance> racInsts, boolean rendered, String type){
      this.racTargetName = racTargetName;
      this.patchMigrate = patchMigrate;
      this.racInsts = racInsts;
      this.selectionEnabled = selectionEnabled;
      this.rendered = rendered;
      this.type = type;
    }

    //<rac_database name="" patch_migrate="boolean" selection_enabled="boolean" rendered="boolean" type="">
    //  <database_inst name="" hostname="" />
    //</rac_database>

    public String toXML(){
      final MessageFormat RAC_DATABASE_XML  = new MessageFormat(
        "<rac_database name=\"{0}\" patch_migrate=\"{1}\" selection_enabled=\"{2}\" rendered=\"{3}\" type=\"{4}\">{5}</rac_database>",
        Locale.US
      );
      final MessageFormat RAC_INST_XML = new MessageFormat(
        "<database_inst name=\"{0}\" hostname=\"{1}\"/>",
        Locale.US
      );

      // Each instance becomes a database_inst element, which processValXML reads back into
      // racInsts.
      StringBuilder racInstElemXML = new StringBuilder();
      for(Instance elem:racInsts){
        racInstElemXML.append(RAC_INST_XML.format(new String[]{escapeAttr(elem.getTargetName()), elem.getHostName()}));
      }

      // type is written as stored. When the database was parsed from an element without a type
      // attribute, it is an empty string.
      String xml = RAC_DATABASE_XML.format(new String[]{escapeAttr(racTargetName), Boolean.toString(patchMigrate), Boolean.toString(selectionEnabled), Boolean.toString(rendered), type, racInstElemXML.toString()});

      return xml;
    }

    /***************************************************************************
    *                          Getters and Setters
    ***************************************************************************/
    public void setRacTargetName(String racTargetName) {
      this.racTargetName = racTargetName;
    }

    public String getRacTargetName() {
      return racTargetName;
    }

    public void setPatchMigrate(boolean patchMigrate) {
      this.patchMigrate = patchMigrate;
    }

    public boolean isPatchMigrate() {
      return patchMigrate;
    }


    public void setRendered(boolean rendered) {
      this.rendered = rendered;
    }

    public boolean isRendered() {
      return rendered;
    }

    public void setRacInsts(List<Instance> racInsts) {
      this.racInsts = racInsts;
    }

    public List<Instance> getRacInsts() {
      return racInsts;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
      this.selectionEnabled = selectionEnabled;
    }

    public boolean isSelectionEnabled() {
      return selectionEnabled;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getType() {
      return type;
    }

  }


  public class SIDBDatabase{
    //<sidb_database name="" hostname="" patch_migrate="boolean" rendered="boolean" selection_enabled="boolean" type="" keepAllFalse="boolean">
    //</sidb_database>

    private String sidbTargetName;
    private String hostName;
    private boolean patchMigrate;
    private boolean selectionEnabled;
    private boolean rendered;
    /**
     * Stays false unless the seven-argument constructor or setKeepAllFalse sets it.
     */
    private boolean keepAllFalse = false;
    private String type;

    /**
     * Leaves keepAllFalse at false. processValXML uses this constructor for databases listed under
     * a rac_home.
     */
    public SIDBDatabase (String sidbTargetName,  String hostName, boolean patchMigrate, boolean selectionEnabled, boolean rendered, String type){
      this.sidbTargetName = sidbTargetName;
      this.hostName = hostName;
      this.patchMigrate = patchMigrate;
      this.selectionEnabled = selectionEnabled;
      this.rendered = rendered;
      this.type = type;
    }
    /**
     * Used for databases under a sidb_home, where keepAllFalse is parsed.
     */
    public SIDBDatabase (String sidbTargetName,  String hostName, boolean patchMigrate, boolean selectionEnabled, boolean rendered, String type, boolean keepAllFalse){
      this.sidbTargetName = sidbTargetName;
      this.hostName = hostName;
      this.patchMigrate = patchMigrate;
      this.selectionEnabled = selectionEnabled;
      this.rendered = rendered;
      this.type = type;
      this.keepAllFalse = keepAllFalse;
    }

    /**
     * Writes every attribute, including keepAllFalse, even for databases under a rac_home, where
     * processValXML does not read it back.
     */
    public String toXML(){
      final MessageFormat SIDB_DATABASE_XML = new MessageFormat(
        "<sidb_database name=\"{0}\" hostname=\"{1}\" patch_migrate=\"{2}\" rendered=\"{3}\" selection_enabled=\"{4}\" type=\"{5}\" keepAllFalse=\"{6}\"></sidb_database>"
      );

      // rendered is written before selection_enabled, which is the reverse of the constructor's
      // order. The parser reads by name, so this order has no effect.
      return SIDB_DATABASE_XML.format(new String[]{escapeAttr(sidbTargetName), hostName, Boolean.toString(patchMigrate), Boolean.toString(rendered), Boolean.toString(selectionEnabled), type, Boolean.toString(keepAllFalse)});
    }

    public void setPatchMigrate(boolean patchMigrate) {
      this.patchMigrate = patchMigrate;
    }

    public boolean isPatchMigrate() {
      return patchMigrate;
    }

    /**
     * No setter exists for rendered, so it is fixed at construction.
     */
    public boolean isRendered() {
      return rendered;
    }

    public void setSidbTargetName(String sidbTargetName) {
      this.sidbTargetName = sidbTargetName;
    }

    public String getSidbTargetName() {
      return sidbTargetName;
    }

    public void setHostName(String hostName) {
      this.hostName = hostName;
    }

    public String getHostName() {
      return hostName;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
      this.selectionEnabled = selectionEnabled;
    }

    public boolean isSelectionEnabled() {
      return selectionEnabled;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getType() {
      return type;
    }

    public void setKeepAllFalse(boolean keepAllFalse) {
      this.keepAllFalse = keepAllFalse;
    }

    public boolean isKeepAllFalse() {
      return keepAllFalse;
    }
  }

  /**
   * Source and destination home data shared by GI, RAC and single-instance homes. The fields are
   * protected so that the subclasses' toXML methods read them directly.
   */
  public class HomeElement{
    protected String sourceOH;
    protected String sourceOHName;
    protected boolean removeSrcOH;
    protected String destOH;
    protected String destOHName;
    protected String destOHBase;
    protected boolean destOHExists;
    /**
     * No toXML method writes this flag, and processValXML always sets it false. A value set here
     * lasts only while the object does.
     */
    protected boolean showNewOhUi;


    /**
     * The name comes before the remove flag here, while GIHomeElement's constructor takes them the
     * other way round.
     */
    public HomeElement(String sourceOH, String srcOHName, boolean removeSrcOH, String destOH, String destOHName, String destOHBase, boolean destOHExists, boolean showNewOhUi) {
      this.sourceOH = sourceOH;
      this.sourceOHName = srcOHName;
      this.removeSrcOH = removeSrcOH;
      this.destOH = destOH;
      this.destOHName = destOHName;
      this.destOHBase = destOHBase;
      this.destOHExists= destOHExists;
      this.showNewOhUi= showNewOhUi;
    }

    /***************************************************************************
    *                          Getters and Setters
    ***************************************************************************/
    public void setSourceOH(String sourceOH) {
      this.sourceOH = sourceOH;
    }

    public String getSourceOH() {
      return sourceOH;
    }

    public void setSourceOHName(String sourceOHName) {
      this.sourceOHName = sourceOHName;
    }

    public String getSourceOHName() {
      return sourceOHName;
    }

    public void setRemoveSrcOH(boolean removeSrcOH) {
      this.removeSrcOH = removeSrcOH;
    }

    public boolean isRemoveSrcOH() {
      return removeSrcOH;
    }

    public void setDestOH(String destOH) {
      this.destOH = destOH;
    }

    public String getDestOH() {
      return destOH;
    }

    public void setDestOHName(String destOHName) {
      this.destOHName = destOHName;
    }

    public String getDestOHName() {
      return destOHName;
    }

    public void setDestOHBase(String destOHBase) {
      this.destOHBase = destOHBase;
    }

    public String getDestOHBase() {
      return destOHBase;
    }

    public void setDestOHExists(boolean destOHExists) {
      this.destOHExists = destOHExists;
    }

    public boolean isDestOHExists() {
      return destOHExists;
    }

    /**
     * Changes only the in-memory object. The value is lost when the XML is written and parsed
     * again.
     */
    public void setShowNewOhUi(boolean showNewOhUi) {
        this.showNewOhUi = showNewOhUi;
    }

    public boolean isShowNewOhUi() {
        return showNewOhUi;
    }
  }
}
