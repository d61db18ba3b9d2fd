/*
 * Writes library XML descriptors for every top-level component type and each of its subtypes into
 * one output directory. dumpXmls installs the stored ProvisionContext on ProvisioningRequest and
 * then passes each type to generateTypeSubtypeXmls. That method calls generateTypeXml and then
 * generateSubtypeXml for each subtype. Those two read names, resource-key nlsids, property
 * dictionaries and reference definitions from the metadata and hand them to createTypesXml or
 * createSubtypesXml. Those methods write the entity and configuration dictionaries to their own
 * files, then build the descriptor by string concatenation that refers to those files by bare
 * filename. Failures are caught and printed at each level, so one bad type, subtype or file does
 * not stop the others.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.emSDK.util.jdk.EncodeUtil;

import org.apache.log4j.Category;

/**
 * Utility class to convert TLT/subtype information to XML file.
 */
public class XMLDumper
{
    /**
     * Shared opening of every descriptor: the XML declaration plus the SoftwareLibrary root start
     * tag with its schema namespaces. Each descriptor begins with it and ends with endSwlib.
     */
    private final static String preamble =
        "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" +
        "<SoftwareLibrary xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n" +
        "  xsi:schemaLocation=\"http://www.oracle.com/sysman/emgc/10gR2Library /home/swlibuser/swlib.xsd\"\n" +
        "  xmlns=\"http://www.oracle.com/sysman/emgc/10gR2Library\"\n" +
        ">\n";

    /**
     * Closes the root element opened by preamble; both builders append it as the last piece of the
     * document.
     */
    private final static String endSwlib = "</SoftwareLibrary>";

    /**
     * Receives file-write errors from both builders, which also print the stack trace to standard
     * error.
     */
    public static final Category LOGGER = Category.getInstance(XMLDumper.class);
    
    /**
     * Supplied by the constructor and installed on ProvisioningRequest by dumpXmls before any
     * metadata lookup.
     */
    ProvisionContext m_ctx = null;

    /**
     * Package-private, so only code in this package can create a dumper.
     */
    XMLDumper(ProvisionContext ctx) {
        this.m_ctx = ctx;
    }


    /**
     * path is a directory; every file name is built as path + "/" + name. Per-type exceptions are
     * caught inside the loops, so this method does not pass a failing type on to the caller.
     */
    void dumpXmls(String path) throws SwlibMetadataException
    {
        try {
            // If installing the context fails, the stack trace is printed and dumping carries on.
            ProvisioningRequest.setContext(m_ctx);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        ComponentType.fromCode(0);
        // Every top-level type is processed, each in its own try, so a failure on one type still
        // lets the rest be dumped.
        ComponentType[] allTlts = ComponentType.getAllTypes();
        
        for(int i=0; i<allTlts.length; i++)
        {
            try
            {
                // Writes the type descriptor, its dictionary files and those of all its subtypes
                // into path.
                this.generateTypeSubtypeXmls(path, allTlts[i]);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                System.out.println("Could not dump XML for top-level type " + allTlts[i]);
            }
        }
        
        // The type list is fetched again and each type is generated a second time. FileWriter
        // truncates existing files, so this pass overwrites what the first pass wrote.
        allTlts = ComponentType.getAllTypes();
        for(int i=0; i<allTlts.length; i++)
        {
        	try
        	{
        		this.generateTypeSubtypeXmls(path, allTlts[i]);
        	}
        	catch(Exception ex)
        	{
        		ex.printStackTrace();
        		System.out.println("Could not dump XML for top-level type " + allTlts[i]);
        	}
        }
        // Prints only the number of types from the second fetch.
        System.out.println(allTlts.length);
    }

    /**
     * Generates the type descriptor first, then one descriptor per subtype. Exceptions from the
     * type step are caught, so subtypes are still tried. A ComponentException from getKey or
     * getSubtypeIdentifiers outside the try blocks reaches dumpXmls, which catches it for that
     * type.
     */
    void generateTypeSubtypeXmls(String path, ComponentType tlt) throws ComponentException
    {
        System.out.println("generating xml for " + tlt.getKey().toString());

        //generate typexml
        try
        {
            this.generateTypeXml(path, tlt);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            System.out.println("Could not generate XML for top-level type " + tlt +
                               ", but trying subtypes anyway");
        }

        System.out.println("generating xml for subtypes of " + tlt.getKey().toString());

        //generate subtypexmls for above type
        ComponentSubtype [] subtypeIds = tlt.getSubtypeIdentifiers();
        // Each subtype has its own try, so one failing subtype does not skip its siblings.
        for(int i=0; i<subtypeIds.length; i++)
        {
            System.out.println("generating xml for " + subtypeIds[i].getKey().toString());
            try
            {
                this.generateSubtypeXml(path, tlt, subtypeIds[i]);
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                System.out.println("Could not generate XML for subtype " + subtypeIds[i] +
                                   " of top-level type " + tlt + ", but trying other subtypes of this top-level type");
            }
        }
    }

    /*
     * For COMP_Component the entity properties carry the vendor, product and
     * product version properties; other TLTs use the default dictionary.
     */
    private void generateTypeXml(String path, ComponentType tlt)
    {
        // Only PropertyException and ComponentException are caught here. The caller's catch, with
        // its "Could not generate" message, therefore only sees runtime exceptions from this
        // method.
        try
        {
        	String entPropDictString = "";
        	// The match uses the type's toString value, and the COMP_Component branch adds extra
        	// entity properties on top of a default dictionary.
        	if("COMP_Component".equals(tlt.toString()))
        	{
        		entPropDictString = getDefaultEntPropsForComponent();
        	}
        	else
        	{
        		// Other types get a new dictionary from the factory's default dictionary,
        		// serialized with nothing added.
        		PropertyDictionary defaultDict = PropertyDictionaryFactory.getInstance().getDefaultDictionary().newDictionary();
        		entPropDictString = defaultDict.toXml();
        	}
            // The configuration dictionary and the reference definitions both come from the type's
            // own metadata, unlike the entity dictionary built above.
            PropertyDictionary confPropDict = tlt.getMetadata().getPropertyDictionary();
            ReferenceDef refs[] = tlt.getMetadata().getReferenceDefinitions();
            ResourceKey pluralKey = tlt.getPluralNameResourceKey();  //for TLTs return value may be null
            String pluralKeyString = null;
            String pluralKeyNlsid = null;
            // With no plural key, both plural values stay null and are passed on that way to
            // createTypesXml.
            if(pluralKey != null)
            {
                pluralKeyString = pluralKey.localize();
                pluralKeyNlsid = MetadataUtil.getString(pluralKey);
            }
            // Prints the validation flag only; the type descriptor does not write it.
            System.out.println("**************Validation Required = " + tlt.getMetadata().getValidationRequired());
            // The description nlsid is the name nlsid with "_desc" appended: if
            // MetadataUtil.getString returns "X" for the key, the description nlsid is "X_desc".
            this.createTypesXml(path, tlt.getKey().toString(), entPropDictString,
                                confPropDict.toXml(),
                                tlt.toString(Locale.getDefault()),  //English display name
                                MetadataUtil.getString(tlt.getKey()), //nlsid for English name
                                pluralKeyString, //english plural display name
                                pluralKeyNlsid, //nlsid for English plural name
                                tlt.getDescription(), //English description string
                                MetadataUtil.getString(tlt.getKey()) + "_desc", //nlsid for English description
                                tlt.getCode(),
                                refs);
        }
        catch (PropertyException e)
        {
            // On either exception no files are written for this type, and only a stack trace
            // records the failure.
            e.printStackTrace();
        } catch (ComponentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The subtype's configuration dictionary, references, UI URLs, payload settings and flags all
     * come from its own ComponentTypeMetadata. Its entity dictionary is always the plain default
     * dictionary, whatever the parent type.
     */
    private void generateSubtypeXml(String path, ComponentType tlt, ComponentSubtype subtypeId) throws ComponentException
    {
        // Read once here and reused for every metadata argument below.
        ComponentTypeMetadata subtypeMd = subtypeId.getMetadata();
        System.out.println("**************Validation Required = " + subtypeMd.getValidationRequired());
        try
        {
            // Description text and its nlsid are derived from the subtype key. For key "K" they
            // become "sample_subtypeK English Description" and "sample_subtypeK_desc_nlsid". The
            // binary-upload code is turned into a string by concatenating it with "".
            this.createSubtypesXml(path, tlt.getKey().toString(),
                                   subtypeId.getKey().toString(),
                                   subtypeId.toString(Locale.getDefault()), //english subtype name
                                   PropertyDictionaryFactory.getInstance().getDefaultDictionary().newDictionary().toXml(), //entPropDictXml
                                   "sample_subsystem", //made-up subsystem name
                                   MetadataUtil.getString(subtypeId.getKey()), //subtype nameNlsid
                                   "sample_subtype" + subtypeId.getKey().toString() + " English Description", //Subtype english description
                                   "sample_subtype" + subtypeId.getKey().toString() + "_desc_nlsid", //nlsid for subtype english description
                                   subtypeMd.getPropertyDictionary().toXml(), //confPropDictXml
                                   subtypeMd.getUploadRequired(),
                                   subtypeMd.getReferenceDefinitions(),
                                   subtypeMd.getConfigurationForm(),
                                   subtypeMd.getConfigurationViewer(),
                                   subtypeMd.getBinaryUploadSupport().getCode()+"",
                                   subtypeMd.getJobName(),
                                   subtypeMd.getValidationRequired(),
                                   subtypeMd.supportsCustomPropertyDefinitions(),
                                   subtypeId.getCode(),
                                   subtypeMd.isCreateOpAllowedFromUI());
        }
        catch (PropertyException e)
        {
            // A PropertyException from any toXml call is printed here. In that case no files are
            // written for this subtype.
            e.printStackTrace();
        }
    }


    /**
     * Writes three files per type into path. For path "/out" and typeName "T" they are
     * "/out/T-entPropDict.xml", "/out/T-confPropDict.xml" and "/out/T.xml". The descriptor refers
     * to the first two only by bare name, so all three must stay in the same directory.
     */
    private void createTypesXml(String path, String typeName, String typeEntPropDictXml,
                                String typeConfPropDictXml, String displayName,
                                String displayNameNlsid, String pluralDisplayName,
                                String pluralDisplayNameNlsid, String description,
                                String descriptionNlsid, int code, ReferenceDef[] refs)
    {
        String typeEntPropDictFileName = typeName + "-entPropDict.xml";
        String typeEntPropDictAbsFileName = path + "/" + typeName + "-entPropDict.xml";
        String typeConfPropDictFileName = typeName + "-confPropDict.xml";
        String typeConfPropDictAbsFileName = path + "/" + typeName + "-confPropDict.xml";
        String typeXmlFilename = path + "/" + typeName + ".xml";

        // Both dictionary files share one try. If the first write fails the second is not
        // attempted, but the descriptor is still written afterwards and still names both files.
        try
        {
            FileWriter tltEnt =
                new FileWriter(typeEntPropDictAbsFileName);
            tltEnt.write(typeEntPropDictXml);
            tltEnt.close();

            FileWriter tltConf =
                new FileWriter(typeConfPropDictAbsFileName);
            tltConf.write(typeConfPropDictXml);
            tltConf.close();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            LOGGER.error(ex.getMessage(), ex);
        }

        // Opens Types with a single EntityType carrying the key, a hidden flag of false and the
        // numeric type code. It points to the two dictionary files by their bare names.
        String result = preamble +
            "  <Types>\n" +
            "    <EntityType internalName=\"" + typeName + "\" hidden=\"false\" code=\"" + code + "\">\n" +
            "      <EntityProperties filename=\"" + typeEntPropDictFileName + "\"/>\n" +
            "      <PluginUrn>Platform</PluginUrn>\n" +
            "      <PluginType>SMP Addon</PluginType>\n" +
            "      <ConfigurationProperties filename=\"" + typeConfPropDictFileName + "\"/>\n" +
            "      <References>\n";

        // Declared outside the loop, but reset for every reference, so no value carries over from
        // one reference to the next.
        String refedTypeStr = "";
        String refedSubtypeStr = "";
        String refNameNlsid = "";

        // Collects the reference names written so far; in this method it is only used for the
        // printout below.
        List<String> alreadyDumpedRefs = new ArrayList<String>();

        // A null refs array leaves an empty References element.
        if(refs != null)
        {
            for(int i=0; i<refs.length; i++)
            {
                ReferenceDef ref = refs[i];
                ComponentType refedType = ref.getReferencedType();
                refedTypeStr = "";
                ComponentSubtype refedSubtype = ref.getReferencedSubType();
                refedSubtypeStr = "";
                if(refedType != null)
                {
                    // The Type line ends with a newline. The Subtype line below does not, so the
                    // closing Reference tag follows it on the same line.
                    refedTypeStr = "          <Type>" + refedType.getKey().toString() + "</Type>\n";
                }
                if(refedSubtype != null)
                {
                    refedSubtypeStr = "          <Subtype>" + refedSubtype.getKey().toString() + "</Subtype>";
                }
                String refInternalName = ref.getReferenceId();
                String refEnglishName = ref.getDisplayName(Locale.getDefault());
                ResourceKey refNameKey = ref.getDisplayNameKey();
                // Default nlsid built from the reference id, for example "sample_REF_X_nlsid" for
                // id "REF_X". It is replaced by the resource key's string whenever the reference
                // has a display-name key.
                refNameNlsid = "sample_" + refInternalName + "_nlsid";
                if(refNameKey != null)
                    refNameNlsid =  MetadataUtil.getString(refNameKey);

                // A reference without an id takes its English display name. That value is then
                // used both as the name attribute and as the base of the description text and its
                // nlsid.
                if(refInternalName == null)
                    refInternalName = refEnglishName;
                // Display strings and names pass through EncodeUtil.escapeText before going into
                // attributes. Nlsids and type keys are inserted as they are. mandatory comes from
                // isRequired.
                String xmlString = "        <Reference name=\"" + EncodeUtil.escapeText(refInternalName) + "\" mandatory=\"" + ref.isRequired() + "\">\n" +
                    "          <DisplayName default=\"" + EncodeUtil.escapeText(refEnglishName) + "\" nlsid=\"" + refNameNlsid + "\"/>\n" +
                    "          <Description default=\"" + EncodeUtil.escapeText(refInternalName) + " Description\" nlsid=\"" + EncodeUtil.escapeText(refInternalName) + "_desc_nlsid\"/>\n" +
                    refedTypeStr + refedSubtypeStr + "        </Reference>\n";
                result += xmlString;
                alreadyDumpedRefs.add(refInternalName);
            }

            // Console listing of every reference name written for this type, each followed by " ,
            // ".
            System.out.print("Ref names : ");
            for (String refName : alreadyDumpedRefs) {
                System.out.print(refName + " , ");
            }
            System.out.println();
        }

        // Closes References, then adds the display name, plural name and description with their
        // nlsids, and a fixed subsystem value.
        result += "      </References>\n" +
            "      <DisplayName default=\"" + EncodeUtil.escapeText(displayName) + "\" nlsid=\"" + displayNameNlsid + "\"/>\n" +
            "      <PluralDisplayName default=\"" + EncodeUtil.escapeText(pluralDisplayName) + "\" nlsid=\"" + pluralDisplayNameNlsid + "\"/>\n" +
            "      <Description default=\"" + EncodeUtil.escapeText(description) + "\" nlsid=\"" + descriptionNlsid + "\"/>\n" +
            "      <Subsystem>sample_subsystem</Subsystem>\n" +
            "    </EntityType>\n" +
            "  </Types>\n" +
        endSwlib;

        // The descriptor is written last. A write failure is logged, and the dictionary files
        // already on disk stay in place.
        try
        {
            FileWriter exportedFile =
                new FileWriter(typeXmlFilename);
            exportedFile.write(result);
            exportedFile.close();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            LOGGER.error(ex.getMessage(), ex);
        }
    }


    /**
     * File names add the subtype to the type, for example "T-S-entPropDict.xml",
     * "T-S-confPropDict.xml" and "T-S.xml" under path. The UI specification section differs
     * depending on whether the parent type is COMP_Component.
     */
    private void createSubtypesXml(String path, String typeName, String subtypeName,
                                   String subtypeEnglishName, String subtypeEntPropDictXml,
                                   String subtypeSubsystem, String subtypeNameNlsid,
                                   String subtypeEnglishDesc, String subtypeDescNlsid,
                                   String subtypeConfPropDictXml, boolean uploadRequired,
                                   ReferenceDef [] refs, String editURL, String viewURL,
                                   String binaryUploadSupportType, String jobtype, boolean validationRequired, boolean supportsCustomProps,
                                   int code, boolean createOpAllowed)
    {
        String subtypeEntPropDictFileName = typeName + "-" + subtypeName + "-entPropDict.xml";
        String subtypeEntPropDictAbsFileName = path + "/" + typeName + "-" + subtypeName + "-entPropDict.xml";
        String subtypeConfPropDictFileName = typeName + "-" + subtypeName + "-confPropDict.xml";
        String subtypeConfPropDictAbsFileName = path + "/" + typeName + "-" + subtypeName + "-confPropDict.xml";
        String subtypesXmlFileName = path + "/" + typeName + "-" + subtypeName + ".xml";

        // As in createTypesXml, a failure on the first dictionary file skips the second. The
        // descriptor is still written and still refers to both files.
        try
        {
            FileWriter stEnt =
                new FileWriter(subtypeEntPropDictAbsFileName);
            stEnt.write(subtypeEntPropDictXml);
            stEnt.close();

            FileWriter stConf =
                new FileWriter(subtypeConfPropDictAbsFileName);
            stConf.write(subtypeConfPropDictXml);
            stConf.close();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            LOGGER.error(ex.getMessage(), ex);
        }

        String UISpecString = "";
        String editContentType = null;
        String viewContentType = null;

        // Non-component types get a GenericUISpecification. A missing URL is replaced by a fixed
        // ADF region id with content type ADFRegion, and a given URL is tagged UIXPage. Edit and
        // view are decided independently.
        if(!"COMP_Component".equals(typeName))
        {
            if(editURL == null)
            {
                editURL = "sample ADF region";
                editContentType = "ADFRegion";
            }
            else
            {
                editContentType = "UIXPage";
            }

            if(viewURL == null)
            {
                viewURL = "sample ADF region";
                viewContentType = "ADFRegion";
            }
            else
            {
                viewContentType = "UIXPage";
            }

            // Create and Edit both use the edit URL and View uses the view URL. Each section
            // carries two content descriptors with fixed display names and nlsids.
            UISpecString = "       <GenericUISpecification validationRequired=\"" + validationRequired + "\" supportsCustomProps=\"" + supportsCustomProps +
                "\">\n" +
                "         <Create>\n" +
                "           <ContentDescriptor>\n" +
                "             <DisplayName default=\"content1EnglishName\" " +
                "nlsid=\"content1EnglishName_NLSID\"/>\n" +
                "             <Description default=\"content1EnglishDesc\" " +
                "nlsid=\"content1EnglishDesc_NLSID\"/>\n" +
                "            <!-- NOTE: UIXPage contentType is DEPRECATED. Only ADFRegion will be supported in 11.2 -->\n" +
                "             <Content contentId=\"" + editURL + "\" " +
                "contentType=\"" + editContentType + "\"/>\n" +
                "           </ContentDescriptor>\n" +
                "           <ContentDescriptor>\n" +
                "             <DisplayName default=\"content2EnglishName\" " +
                "nlsid=\"content2EnglishName_NLSID\"/>\n" +
                "             <Description default=\"content2EnglishDesc\" " +
                "nlsid=\"content2EnglishDesc_NLSID\"/>\n" +
                "            <!-- NOTE: UIXPage contentType is DEPRECATED. Only ADFRegion will be supported in 11.2 -->\n" +
                "             <Content contentId=\"" + editURL + "\" " +
                "contentType=\"" + editContentType + "\"/>\n" +
                "           </ContentDescriptor>\n" +
                "         </Create>\n" +
                "         <Edit>\n" +
                "           <ContentDescriptor>\n" +
                "             <DisplayName default=\"content1EnglishName\" " +
                "nlsid=\"content1EnglishName_NLSID\"/>\n" +
                "             <Description default=\"content1EnglishDesc\" " +
                "nlsid=\"content1EnglishDesc_NLSID\"/>\n" +
                "            <!-- NOTE: UIXPage contentType is DEPRECATED. Only ADFRegion will be supported in 11.2 -->\n" +
                "             <Content contentId=\"" + editURL + "\" " +
                "contentType=\"" + editContentType + "\"/>\n" +
                "           </ContentDescriptor>\n" +
                "           <ContentDescriptor>\n" +
                "             <DisplayName default=\"content2EnglishName\" " +
                "nlsid=\"content2EnglishName_NLSID\"/>\n" +
                "             <Description default=\"content2EnglishDesc\" " +
                "nlsid=\"content2EnglishDesc_NLSID\"/>\n" +
                "            <!-- NOTE: UIXPage contentType is DEPRECATED. Only ADFRegion will be supported in 11.2 -->\n" +
                "             <Content contentId=\"" + editURL + "\" " +
                "contentType=\"" + editContentType + "\"/>\n" +
                "           </ContentDescriptor>\n" +
                "         </Edit>\n" +
                "         <View>\n" +
                "           <ContentDescriptor>\n" +
                "             <DisplayName default=\"content1EnglishName\" " +
                "nlsid=\"content1EnglishName_NLSID\"/>\n" +
                "             <Description default=\"content1EnglishDesc\" " +
                "nlsid=\"content1EnglishDesc_NLSID\"/>\n" +
                "            <!-- NOTE: UIXPage contentType is DEPRECATED. Only ADFRegion will be supported in 11.2 -->\n" +
                "             <Content contentId=\"" + viewURL + "\" " +
                "contentType=\"" + viewContentType + "\"/>\n" +
                "           </ContentDescriptor>\n" +
                "           <ContentDescriptor>\n" +
                "             <DisplayName default=\"content2EnglishName\" " +
                "nlsid=\"content2EnglishName_NLSID\"/>\n" +
                "             <Description default=\"content2EnglishDesc\" " +
                "nlsid=\"content2EnglishDesc_NLSID\"/>\n" +
                "            <!-- NOTE: UIXPage contentType is DEPRECATED. Only ADFRegion will be supported in 11.2 -->\n" +
                "             <Content contentId=\"" + viewURL + "\" " +
                "contentType=\"" + viewContentType + "\"/>\n" +
                "           </ContentDescriptor>\n" +
                "         </View>\n" +
                "       </GenericUISpecification>\n";
        }
        else
        {
            // Component subtypes get a ComponentUISpecification. Here the URLs are used exactly as
            // passed and always tagged UIXPage. blocked is the negation of createOpAllowed, so
            // createOpAllowed false gives blocked="true".
            UISpecString = "      <ComponentUISpecification validationRequired=\"" + validationRequired + "\" supportsCustomProps=\"" + supportsCustomProps + "\">\n" +
                "        <Create blocked=\"" + !createOpAllowed + "\">\n" +
                "          <Config usageType=\"custom\" actionHandler=\"oracle.sysman.sample." +
                "functional.area.classname1\">\n" +
                "            <!-- NOTE: UIXPage contentType is DEPRECATED. Only ADFRegion will be " +
                "supported in 11.2 -->\n" +
                "            <Content contentId=\"" + editURL + "\" " +
                "contentType=\"UIXPage\"/>\n" +
                "          </Config>\n" +
                "          <Upload usageType=\"custom\" actionHandler=\"oracle.sysman.sample.functional.area.classname2\">\n" +
                "            <Content contentId=\"sample adf region name 1\" contentType=\"ADFRegion\"/>\n"+
                "          </Upload>\n" +
                "          <DirectiveRef usageType=\"none\"/>\n" +
                "        </Create>\n" +
                "        <View>\n" +
                "          <Config usageType=\"custom\" actionHandler=\"oracle.sysman.sample.functional.area.classname1\">\n" +
                "            <!-- NOTE: UIXPage contentType is DEPRECATED. Only ADFRegion will be " +
                "supported in 11.2 -->\n" +
                "            <Content contentId=\"" + viewURL + "\" " +
                "contentType=\"UIXPage\"/>\n" +
                "          </Config>\n" +
                "          <Upload usageType=\"custom\" actionHandler=\"oracle.sysman.sample.functional.area.classname2\">\n" +
                "            <Content contentId=\"sample adf region name 1\" contentType=\"ADFRegion\"/>\n" +
                "          </Upload>\n" +
                "          <DirectiveRef usageType=\"none\"/>\n" +
                "        </View>\n" +
                "      </ComponentUISpecification>\n";
        }

        // Order inside EntitySubtype: plugin info, entity dictionary file, subsystem, display
        // name, description, configuration dictionary file, UI specification, then References and
        // Payload.
        String result = preamble;
        result += "  <Subtypes>\n" +
            "    <EntitySubtype internalName=\"" + subtypeName + "\" type=\"" + typeName + "\" code=\"" + code + "\">\n" +
            "      <PluginUrn>sample_pluginurn</PluginUrn>\n" +
            "      <PluginType>SMP Addon</PluginType>\n" +
            "      <EntityProperties filename=\"" + subtypeEntPropDictFileName + "\"/>\n" +
            "      <Subsystem>sample_subsystem</Subsystem>\n" +
            "      <DisplayName default=\"" + EncodeUtil.escapeText(subtypeEnglishName) + "\" nlsid=\"" + subtypeNameNlsid + "\"/>\n" +
            "      <Description default=\"" + EncodeUtil.escapeText(subtypeEnglishDesc) + "\" nlsid=\"" + subtypeDescNlsid + "\"/>\n" +
            "      <ConfigurationProperties filename=\"" + subtypeConfPropDictFileName + "\"/>\n" +
            UISpecString +
            "      <References>\n";

        // Reset for each reference. It marks a reference whose name was changed to
        // REF_StageDirectives2, so its nlsid can be given a matching suffix.
        boolean replace = false;
        // Holds each name as actually written, including a renamed one, so that a repeat of
        // REF_StageDirectives can be detected.
        List<String> alreadyDumpedRefs = new ArrayList<String>();
        String refNameNlsid = "";
        if(refs != null)
        {
            for(int i=0; i<refs.length; i++)
            {
                replace = false;
                ReferenceDef ref = refs[i];
                ComponentType refedType = ref.getReferencedType();
                String refedTypeStr = "";
                ComponentSubtype refedSubtype = ref.getReferencedSubType();
                String refedSubtypeStr = "";
                if(refedType != null)
                {
                    refedTypeStr = "          <Type>" + refedType.getKey().toString() + "</Type>\n";
                }
                if(refedSubtype != null)
                {
                    refedSubtypeStr = "          <Subtype>" + refedSubtype.getKey().toString() + "</Subtype>";
                }

                String refInternalName = ref.getReferenceId();
                // a second REF_StageDirectives is renamed so both can be dumped
                if(alreadyDumpedRefs.contains(refInternalName))
                {
                    // Only REF_StageDirectives is renamed. Any other repeated id is written again
                    // under its own name.
                    if("REF_StageDirectives".equals(refInternalName))
                    {
                        System.out.println("# replacing REF_StageDirectives with REF_StageDirectives2");
                        refInternalName = "REF_StageDirectives2";
                        replace = true;
                    }
                }
                String refEnglishName = ref.getDisplayName(Locale.getDefault());
                ResourceKey refNameKey = ref.getDisplayNameKey();
                // Because this comes after the rename, a renamed reference without a key gets
                // "sample_REF_StageDirectives2_nlsid".
                refNameNlsid = "sample_" + refInternalName + "_nlsid";
                if(refNameKey != null)
                {
                    refNameNlsid =  MetadataUtil.getString(refNameKey);
                    if(replace)
                    {
                        // When a key exists, the rename shows up as a "2" suffix on the key's
                        // string, for example "ABC" becomes "ABC2".
                        refNameNlsid = refNameNlsid + "2";
                    }
                }

                // The same fallback to the English display name as for types. It runs after the
                // rename check, so a null id is never renamed.
                if(refInternalName == null)
                    refInternalName = refEnglishName;
                String xmlString = "        <Reference name=\"" + EncodeUtil.escapeText(refInternalName) + "\" mandatory=\"" + ref.isRequired() +
                    "\">\n          <DisplayName default=\"" + EncodeUtil.escapeText(refEnglishName) + "\" nlsid=\"" + refNameNlsid +
                    "\"/>\n          <Description default=\"" + EncodeUtil.escapeText(refInternalName) +
                    " Description\" nlsid=\"" + EncodeUtil.escapeText(refInternalName) + "_desc_nlsid\"/>\n" +
                    refedTypeStr + refedSubtypeStr + "        </Reference>\n";
                result += xmlString;
                // Records the written name so that later references are compared against it.
                alreadyDumpedRefs.add(refInternalName);
            }
        }

        String jobtypeString = "";
        // The jobtype attribute is left out both for null and for the text "null" in any letter
        // case, so "NULL" is dropped. A value like "MyJob" gives ` jobtype="MyJob"`.
        if(jobtype != null && !"null".equalsIgnoreCase(jobtype))
        {
            jobtypeString = " jobtype=\"" +jobtype+"\"";
        }
        // Payload carries the binary-upload code string and the upload-required flag, then
        // References, EntitySubtype, Subtypes and the root are closed.
        result += "      </References>\n" +
            "      <Payload binaryUploadSupportType=\"" + binaryUploadSupportType + "\" payloadRequired=\"" + uploadRequired + "\"" +jobtypeString+"/>\n" +
            "    </EntitySubtype>\n" +
            "  </Subtypes>\n" +
            endSwlib;

        try
        {
            // Same handling as the type descriptor: a failed write is only printed and logged.
            FileWriter exportedFile =
                new FileWriter(subtypesXmlFileName);
            exportedFile.write(result);
            exportedFile.close();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            LOGGER.error(ex.getMessage(), ex);
        }
    }
    
    /**
     * Builds the entity dictionary used for COMP_Component types: a new default dictionary plus
     * Vendor, Product and ProductVersion, all based on TYPE_String.
     */
    private String getDefaultEntPropsForComponent() throws PropertyException
    {
    	PropertyDictionary dict = PropertyDictionaryFactory.getInstance().getDefaultDictionary().newDictionary();
		PropertyType vendorPropType = dict.getType("TYPE_String");
		// setInitialValue returns a new PropertyType, and it is that returned type carrying the
		// fixed vendor string that gets registered as Vendor.
		vendorPropType = dict.setInitialValue(vendorPropType, "Oracle Corporation");
		dict.putType("Vendor", vendorPropType);
		
		PropertyType productPropType = dict.getType("TYPE_String");
		// Product is registered with the plain TYPE_String type and no initial value.
		dict.putType("Product", productPropType);
		
		dict.getType("TYPE_String");
		// ProductVersion is registered with the same type object used for Product.
		dict.putType("ProductVersion", productPropType);
		
		// Serializes the whole dictionary, including the three added entries, as the entity
		// property XML for the type.
		return dict.toXml();
    }
}
