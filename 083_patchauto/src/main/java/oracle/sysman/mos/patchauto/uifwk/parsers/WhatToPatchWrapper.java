/*
 * Models the cloneData option value: a selected flag, a migrate mode, a warning message and a list
 * of per-host clone entries. Each entry holds source and destination homes, a database-to-migrate
 * map, an optional ASM target and listener move details. processXML parses the text held by
 * OptionValue with DOM into these fields, replacing cloneElements, and callers can then edit them
 * through the setters. toXML writes the current state back out inside a value element.
 * CloneDataElement and ListenerElement are inner classes, so each instance belongs to an enclosing
 * wrapper, and CloneDataElement.toXML uses the outer escapeXml.
 */
package oracle.sysman.mos.patchauto.uifwk.parsers;

import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Represents wt to cloneData plan.
 *
 * <cloneData>
            <element>
                <host name="..."/>
                <source oh="/scratch/app/oracle/product/11.2.0.4/19plus" remove="false"/>
                <destination oh="/scratch/app/11.2.0.4/db" name="OraDb11g_home14" base="/scratch/app/diag" migrateOnly="false"/>
                    <asm name="OraGrid11g_home1" migrate="true"/>
                <databases>
                    <database name="primary" migrate="false"/>
                    <database name="orcl" migrate="true"/>
                </databases>
                    <listener migrate="true" canBeMoved="true">
                        <existing_details targetName="LISTENER" name="LISTENER" port="1521"/>
                        <new_details name="LISTENER3" port="3001"/>
                    </listener>
                    <listener migrate="true" canBeMoved="true">
                        <existing_details targetName="LISTENER" name="LISTENER2" port="1525"/>
                        <new_details name="LISTENER4" port="3001"/>
                    </listener>
            </element>
    </cloneData>
 */


public class WhatToPatchWrapper extends OptionValue {

    /**
     * These names are used only for reading. The toXML methods hard-code the same names in their
     * format strings, so renaming a constant here does not change the written XML.
     */
    private static final String TAG_CLONE_DATA              = "cloneData";
    private static final String TAG_SELECTED                = "selected";
    private static final String TAG_MIGRATE_MODE            = "migrateMode";
    private static final String TAG_ELEMENT                 = "element";
    private static final String TAG_SOURCE                  = "source"; 
    private static final String TAG_DESTINATION             = "destination";
    private static final String TAG_HOST                    = "host";
    private static final String TAG_NAME                    = "name";
    private static final String TAG_OH                      = "oh"; 
    private static final String TAG_REMOVE                  = "remove";
    private static final String TAG_BASE                    = "base";
    private static final String TAG_DATABASES               = "databases";
    private static final String TAG_DATABASE                = "database";
    private static final String TAG_MIGRATE                 = "migrate";
    private static final String TAG_MIGRATE_ONLY            = "migrateOnly";
    private static final String TAG_VALUE                   = "value";
    
    private static final String TAG_LISTENER                = "listener";
    private static final String ATTR_MIGRATE                = "migrate";
    private static final String ATTR_CANMOVE                = "canBeMoved";
    private static final String TAG_EXISTING_DETAILS        = "existing_details";
    private static final String ATTR_NAME                   = "name";
    private static final String ATTR_PORT                   = "port";
    private static final String TAG_NEW_DETAILS             = "new_details";
    private static final String ATTR_TARGETNAME             = "targetName";
    


    private static final String TAG_ASM                     = "asm";
    private static final String TAG_WARNING_MESSAGE         = "warning_message";

    /**
     * Values compared against selected by callers; neither processXML nor setSelected checks them,
     * so any string passes through.
     */
    public static final String    ENABLED                             = "enabled";
    public static final String    DISABLED                            = "disabled";
    public static final String    DISABLED_LISTENER                   = "disabledForListener"; 
    
    /**
     * Values for migrateMode; like selected, they are stored and written without being checked.
     */
    public static final String    MIGRATE_MODE_PARTIAL                = "partial";
    public static final String    MIGRATE_MODE_ALL                    = "all";
    
        
    // option state variables
    // Allowed: enabled, disabled
    private String selected = null;
    // Allowed: partial, all
    private String migrateMode;
    
    /**
     * Starts empty, so toXML writes value="" until a message is set. processXML changes it only
     * when a warning_message element is present.
     */
    private String warningMsg = "";
    
    // cache parts of xml
    List<CloneDataElement>    cloneElements     = new ArrayList<CloneDataElement>();

    /**
     * Hands the raw XML to OptionValue; processXML later reads it back through getValue.
     */
    public WhatToPatchWrapper(String xml) throws Exception{
        super(xml);
    }

    /**
     * Example: with selected "enabled", migrateMode "all", no message and no entries, the output
     * is <value><cloneData><selected value="enabled"/><migrateMode value="all"/><warning_message
     * value=""/></cloneData></value>.
     */
    public String toXML(){

        // Output order is selected, migrateMode, warning_message, then one element per clone
        // entry; processXML looks children up by tag name, so order does not matter when reading
        // back. Values are XML-escaped before they are inserted.
        MessageFormat CLONE_DATA_XML      = new MessageFormat ("<value><cloneData>{0}{1}{2}{3}</cloneData></value>", Locale.US);

        MessageFormat SELECTED_XML      = new MessageFormat ("<selected value=\"{0}\"/>", Locale.US);

        MessageFormat MIGRATE_MODE_XML   = new MessageFormat ("<migrateMode value=\"{0}\"/>", Locale.US);

        MessageFormat WARNING_MESSAGE_XML  = new MessageFormat ("<warning_message value=\"{0}\"/>", Locale.US);
        
        
        // A null selected or migrateMode passes through escapeXml as null, and MessageFormat
        // renders a null argument as the text null.
        String selectedXML        = SELECTED_XML.format(new String[] {escapeXml(selected)});
        
        String migrateModeXML        = MIGRATE_MODE_XML.format(new String[] {escapeXml(migrateMode)});
        
        String warningMsgXML     = WARNING_MESSAGE_XML.format(new String[] {escapeXml(warningMsg)});
        
        StringBuilder elemXML       = new StringBuilder ();

        for( CloneDataElement cdElem :cloneElements){
            elemXML.append(cdElem.toXML());
        }

        // elemXML is inserted as it is, because each CloneDataElement.toXML has already escaped
        // its own attribute values.
        return CLONE_DATA_XML.format(new String[]{selectedXML, migrateModeXML, warningMsgXML, elemXML.toString()});
    }

    /**
     * A null or empty value leaves every field, including cloneElements, untouched. Results land
     * in the fields rather than being returned, and malformed XML throws from the parse step.
     */
    public void processXML()
                    throws Exception {
        String valXML = getValue();
        if (valXML == null || valXML.isEmpty())
        {
            return;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Entity references are left unexpanded in the DOM tree.
        factory.setExpandEntityReferences(false);
        try {
            // reject DTDs so no external entities get resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // feature not supported by this parser
        }
        DocumentBuilder parser = factory.newDocumentBuilder();
        // The parse runs before cloneElements is cleared, so a parse failure leaves the previously
        // read entries in place.
        Document doc = parser.parse(new InputSource(new StringReader(valXML)));
        Element optionRoot = doc.getDocumentElement();


        // Elements
        NodeList nList = optionRoot.getElementsByTagName(TAG_CLONE_DATA);
        // Clearing here keeps a repeated processXML call from appending duplicate entries. When no
        // cloneData is found, the list stays empty while selected, migrateMode and warningMsg keep
        // their earlier values.
        cloneElements.clear();
        // getElementsByTagName matches only descendants of the root, so cloneData must sit under
        // another element, such as the value element toXML writes; a document whose root is
        // cloneData yields nothing.
        if (nList.getLength() > 0) {
            Element cloneData = (Element) nList.item(0);
            // The selected and migrateMode elements are expected to be present. getAttribute
            // returns "" when the value attribute is missing.
            NodeList selectedList = cloneData.getElementsByTagName(TAG_SELECTED);
            Element selectedElem = (Element) selectedList.item(0);
            String selected = selectedElem.getAttribute(TAG_VALUE);
            this.selected = selected;
            
            NodeList migrateModeList = cloneData.getElementsByTagName(TAG_MIGRATE_MODE);
            Element migrateModeElem = (Element) migrateModeList.item(0);
            migrateMode = migrateModeElem.getAttribute(TAG_VALUE);
            
            NodeList warningMsgList = cloneData.getElementsByTagName(TAG_WARNING_MESSAGE);
            // warning_message is optional. When it is absent, warningMsg keeps its previous value;
            // when it is present without a value attribute, warningMsg is reset to "".
            if(warningMsgList != null && warningMsgList.getLength() != 0)
            {
                Element warningMsgElem = (Element) warningMsgList.item(0);
                if(warningMsgElem != null && warningMsgElem.hasAttribute(TAG_VALUE))
                {
                    warningMsg = warningMsgElem.getAttribute(TAG_VALUE);
                }
                else
                {
                    warningMsg = "";
                }
            }

            // Read elements
            NodeList elementList = cloneData.getElementsByTagName(TAG_ELEMENT);
            // Each element tag found anywhere below cloneData becomes one CloneDataElement, in
            // document order.
            for (int i = 0; i < elementList.getLength(); i++)
            {
                Element elem = (Element) elementList.item(i);
                
                // host
                NodeList hostList = elem.getElementsByTagName(TAG_HOST);
                // The host, source, destination and databases elements are read without checks, so
                // each entry is expected to contain them; only asm is optional.
                Element hostElem = (Element) hostList.item(0);
                String hostName = hostElem.getAttribute(TAG_NAME);                

                // source
                NodeList sourceList = elem.getElementsByTagName(TAG_SOURCE);
                Element sourceElem = (Element) sourceList.item(0);
                String sourceOH = sourceElem.getAttribute(TAG_OH);
                String removeSrcOH = sourceElem.getAttribute(TAG_REMOVE);

                // asm
                NodeList asmList = elem.getElementsByTagName(TAG_ASM);
                Element asmElem = (Element) asmList.item(0);
                // When there is no asm element, the target name becomes "" and migrateAsm becomes
                // false.
                String asmTgt = asmElem !=null ? asmElem.getAttribute(TAG_NAME) : "";
                // parseBoolean, like Boolean.valueOf below, gives true only for "true" in any
                // letter case; "yes", "1" or a missing attribute all give false.
                boolean migrateAsm = Boolean.parseBoolean(asmElem !=null ? asmElem.getAttribute(TAG_MIGRATE) : "false") ;
                
                // destination
                NodeList destList = elem.getElementsByTagName(TAG_DESTINATION);
                Element destElem = (Element) destList.item(0);
                String destOH = destElem.getAttribute(TAG_OH);
                String destOHName = destElem.getAttribute(TAG_NAME);
                String destOracleBase = destElem.getAttribute(TAG_BASE);
                String migrateOnlyStr = destElem.getAttribute(TAG_MIGRATE_ONLY);
                boolean migrateOnly = Boolean.valueOf(migrateOnlyStr);

                // databases
                Map<String, String> dbMap = new HashMap<String, String>();
                // Only the first databases element is used. Names key a HashMap, so a repeated
                // database name keeps its last migrate value, and that value is stored as the raw
                // attribute text.
                NodeList dbsList = elem.getElementsByTagName(TAG_DATABASES);
                Element dbsElem = (Element) dbsList.item(0);
                NodeList dbList = dbsElem.getElementsByTagName(TAG_DATABASE); 
                for (int j = 0; j < dbList.getLength(); j++) {
                    Element dbElem = (Element) dbList.item(j);
                    String dbName = dbElem.getAttribute(TAG_NAME);
                    String migrate = dbElem.getAttribute(TAG_MIGRATE);
                    Boolean.valueOf(migrate);
                    dbMap.put(dbName,migrate);
                }
            
                //listener
                List<ListenerElement> listenerElementList = new ArrayList<ListenerElement>();
                // This searches all descendants of the entry, so listener elements are picked up
                // at any nesting depth.
                NodeList listenerList = elem.getElementsByTagName(TAG_LISTENER);
                for (int k =0; k < listenerList.getLength(); k++){
                    Element listenerElem = (Element) listenerList.item(k);
                    String migrate = listenerElem.getAttribute(ATTR_MIGRATE);
                    String canBeMoved = listenerElem.getAttribute(ATTR_CANMOVE);
                    
                    // Both existing_details and new_details are expected inside every listener;
                    // their attributes are copied as strings without checking that the port values
                    // are numeric.
                    Element existingElem = getFirstChildOfType(listenerElem, TAG_EXISTING_DETAILS);
                    String targetName = existingElem.getAttribute(ATTR_TARGETNAME);
                    String existingName = existingElem.getAttribute(ATTR_NAME);
                    String existingPort = existingElem.getAttribute(ATTR_PORT);
                    
                    Element newElem = getFirstChildOfType(listenerElem, TAG_NEW_DETAILS);
                    String newName = newElem.getAttribute(ATTR_NAME);
                    String newPort = newElem.getAttribute(ATTR_PORT);
                    
                    // migrate and canBeMoved stay as their attribute text, unlike migrateOnly and
                    // the ASM flag, which are converted to booleans.
                    ListenerElement listenerElement = new ListenerElement(targetName, existingName, existingPort, newName, newPort, migrate, canBeMoved);
                    listenerElementList.add(listenerElement);
                }
            
                CloneDataElement cdElem = new CloneDataElement(hostName, sourceOH, removeSrcOH, destOH, destOHName, destOracleBase, migrateOnly, dbMap, listenerElementList, asmTgt, migrateAsm);
                cloneElements.add(cdElem);
            }
        }
    }
    
    
    // Private
   
    private static String escapeXml(String s){
        // Null stays null. The ampersand is replaced first so that the entities added by the later
        // replacements are not escaped again; for example, a<b&c becomes a&lt;b&amp;c.
        if (s == null) {
            return null;
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Despite the wording "child", this returns the first descendant with that tag at any depth,
     * or null when there is none, because item(0) on an empty NodeList is null.
     */
    private Element getFirstChildOfType(Element elem, String type){
        NodeList nodeList = elem.getElementsByTagName(type);
        return (Element) nodeList.item(0);
    }
    
    // Setters & Getters
    public void setSelected(String selected){
        this.selected = selected;
    }

    public String getSelected(){
        return this.selected;
    }

    public void setCloneElements(List<CloneDataElement> cloneElements){
        // Stores the caller's list itself, so a later processXML call clears that same list.
        this.cloneElements = cloneElements;
    }
    
    public List<CloneDataElement> getCloneElements(){
        // Returns the live list; changes made through it appear in the next toXML.
        return this.cloneElements;
    }
    
    public void setWarningMsg(String warningMsg){
        this.warningMsg = warningMsg;
    }
    
    public String getWarningMsg(){
        return this.warningMsg;
    }

    // Clone Data Element
    public class CloneDataElement{
        private String hostName;
        private String sourceOH;
        /**
         * Kept as the raw remove attribute text and written back unchanged.
         */
        private String removeSourceOH;
        private String destOH;
        private String destOHName;
        private String destOracleBase;
        private boolean isMigrateOnly;       
        /**
         * Maps each database name to its migrate attribute text.
         */
        private Map<String, String> instances;
        List<ListenerElement> listeners;
        private String asmTarget;
        private boolean migrateASM = false;
        
        
        /**
         * The map and listener list are stored by reference, so later edits to them through the
         * caller show up in toXML.
         */
        public CloneDataElement(String host, String sOH, String removeSrcOH, String dOH, String dOHName, String dOBase, boolean migrateOnly, Map<String, String> insts, List<ListenerElement> lsnrs, String asmTgtName, boolean migrateAsm){
            this.hostName = host;
            this.sourceOH = sOH;
            this.removeSourceOH = removeSrcOH;
            this.destOH = dOH;
            this.destOHName = dOHName;
            this.destOracleBase = dOBase;
            this.isMigrateOnly = migrateOnly;
            this.instances = insts;
            this.listeners = lsnrs;
            this.asmTarget = asmTgtName;
            this.migrateASM = migrateAsm;
        }

        // getters
        public String getHostName(){
            return this.hostName;
        }
        public String getSourceOH(){
            return this.sourceOH;
        }
        public String getRemoveSourceOH(){
            return this.removeSourceOH;
        }
        
        public String getDestOH(){
            return this.destOH;
        }
        public String getDestOHName(){
            return this.destOHName;
        }
        public String getDestOracleBase(){
            return this.destOracleBase;
        }
        public Set<Map.Entry<String, String>> getInstances(){
            // The entry set is backed by the map, so calling setValue on an entry changes the
            // migrate text that toXML writes.
            return this.instances.entrySet();
        }
        public List<ListenerElement> getListeners(){
            return this.listeners;
        }
        public void setListeners(List<ListenerElement> lsnrs){
            this.listeners = lsnrs;
        }
        
        

        /**
         * Writes host, source, destination, databases, asm and then listeners. This order differs
         * from the class sample, which is harmless because processXML looks each part up by tag
         * name.
         */
        public String toXML(){
            MessageFormat ELEMENT_XML      = new MessageFormat ("<element>{0}{1}{2}{3}{4}{5}</element>", Locale.US);
            
            MessageFormat HOST_XML      = new MessageFormat ("<host name=\"{0}\"/>", Locale.US);
            MessageFormat SOURCE_XML      = new MessageFormat ("<source oh=\"{0}\" remove=\"{1}\"/>", Locale.US);
            MessageFormat DEST_XML      = new MessageFormat ("<destination oh=\"{0}\" name=\"{1}\" base=\"{2}\" migrateOnly=\"{3}\"/>", Locale.US);
            MessageFormat DATABASES_XML  = new MessageFormat ("<databases>{0}</databases>", Locale.US);
            MessageFormat DATABASE_XML  = new MessageFormat ("<database name=\"{0}\" migrate=\"{1}\"/>", Locale.US);
            MessageFormat ASM_XML = new MessageFormat ("<asm name=\"{0}\" migrate=\"{1}\"/>", Locale.US);
            MessageFormat LISTENER_XML  = new MessageFormat ("<listener migrate=\"{0}\" canBeMoved=\"{1}\">{2}{3}</listener>", Locale.US);
            MessageFormat EXISTING_DETAIL_XML  = new MessageFormat ("<existing_details targetName=\"{0}\" name=\"{1}\" port=\"{2}\"/>", Locale.US);
            MessageFormat NEW_DETAIL_XML  = new MessageFormat ("<new_details name=\"{0}\" port=\"{1}\"/>", Locale.US);
            
            
            // generate hostXML
            String hostXML        = HOST_XML.format(new String[] {escapeXml(hostName)});
            String srcXML        = SOURCE_XML.format(new String[] {escapeXml(sourceOH), escapeXml(removeSourceOH)});
            // The asm element is always written, so an entry read without asm comes back as <asm
            // name="" migrate="false"/>.
            String asmXML = ASM_XML.format(new String[] {escapeXml(asmTarget), Boolean.toString(migrateASM)});
            String destXML        = DEST_XML.format(new String[] {escapeXml(destOH), escapeXml(destOHName), escapeXml(destOracleBase), Boolean.toString(isMigrateOnly)});
            StringBuilder dbXML       = new StringBuilder ();
            Set<String> types = instances.keySet();
            // Databases are written in HashMap iteration order, so their order can differ from the
            // order in which they were read.
            for( String type :types){
                dbXML.append(DATABASE_XML.format(new String[]{escapeXml(type), escapeXml(instances.get(type).toString())}));
            }
            String dbsMXL        = DATABASES_XML.format(new String[] {dbXML.toString()});
            
            StringBuilder listenerXMLs = new StringBuilder();
            // Each listener nests its existing_details and new_details, mirroring what processXML
            // reads back through getFirstChildOfType.
            for (ListenerElement listenerElem : listeners){
                String existingDetailsXML = EXISTING_DETAIL_XML.format(new String[] {escapeXml(listenerElem.getTargetName()), escapeXml(listenerElem.getExistingName()), escapeXml(listenerElem.getExistingPort())});
                String newDetailsXML = NEW_DETAIL_XML.format(new String[] {escapeXml(listenerElem.getNewName()), escapeXml(listenerElem.getNewPort())});
                String listenerXML = LISTENER_XML.format(new String[] {escapeXml(listenerElem.getMigrate()), escapeXml(listenerElem.getCanBeMoved()), existingDetailsXML, newDetailsXML});
                listenerXMLs.append(listenerXML);
            }

            // generate total func
            return ELEMENT_XML.format(new String[]{hostXML, srcXML, destXML, dbsMXL, asmXML, listenerXMLs.toString()});
        }
        
        public boolean isMigrateOnly(){
            return this.isMigrateOnly;
        }
        
        // setters
        public void setHostName(String hostName){
            this.hostName = hostName;
        }
        public void setSourceOH(String sourceOH){
            this.sourceOH = sourceOH;
        }
        public void setRemoveSourceOH(String removeSourceOH){
            this.removeSourceOH = removeSourceOH;
        }
        public void setDestOH(String destOH){
            this.destOH = destOH;
        }
        public void setDestOHName(String destOHName){
            this.destOHName = destOHName;
        }
        public void setDestOracleBase(String destOracleBase){
            this.destOracleBase = destOracleBase; 
        }
        public void setIsMigrateOnly(boolean isMigrateOnly){
            this.isMigrateOnly = isMigrateOnly;
        }        
        public void setInstances(Map<String, String> instances){
            this.instances = instances;
        }
        
        

        
        public String getAsmTarget(){
            return asmTarget;
        }
        
        public boolean isMigrateASM(){
            return migrateASM;
        }
    }
    
    /**
     * One listener's current target, name and port, plus its proposed name and port and two flags,
     * all held as strings. targetName and newPort have no setters and change only through the
     * constructor.
     */
    public class ListenerElement{
        
        private String targetName;
        private String existingName;
        private String existingPort;
        private String newName;
        private String newPort;
        private String migrate;
        private String canBeMoved;
        
        public ListenerElement(String targetName, String existingName, String existingPort, String newName, String newPort, String migrate, String canBeMoved){
            this.targetName = targetName;
            this.existingName = existingName;
            this.existingPort = existingPort;
            this.newName = newName;
            this.newPort = newPort;
            this.migrate = migrate;
            this.canBeMoved = canBeMoved;
        }
        
        public void setExistingName(String existingName){
            this.existingName = existingName;
        }
        public String getExistingName(){
            return this.existingName;
        }
        public void setExistingPort(String existingPort) {
            this.existingPort = existingPort;
        }
        public String getExistingPort(){
            return this.existingPort;
        }
        public void setNewName(String newName) {
            this.newName = newName;
        }
        public String getNewName(){
            return this.newName;
        }
        public String getNewPort(){
            return this.newPort;
        }
        public void setMigrate(String migrate){
            this.migrate = migrate;
        }
        public String getMigrate(){
            return this.migrate;
        }
        
        /**
         * Protected rather than public; the enclosing class's CloneDataElement.toXML reads it when
         * writing existing_details.
         */
        protected String getTargetName(){
            return this.targetName;
        }
        
        public void setCanBeMoved(String canBeMoved){
            this.canBeMoved = canBeMoved;
        }
        public String getCanBeMoved(){
            return this.canBeMoved;
        }
      

    }


}
