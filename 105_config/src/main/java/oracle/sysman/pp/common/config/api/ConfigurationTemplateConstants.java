package oracle.sysman.pp.common.config.api;

/**
 * This class holds all the constants used by the configuration
 * templates 
 */
public class ConfigurationTemplateConstants 
{
    /**
     * Package holding the sample XML definitions
     */       
    public static final String XML_SAMPLES_DEF_PACKAGE ="oracle/sysman/pp/common/config/xml";    
           
    
    /**
     * Private constructor - the class is only for constants
     */
    private ConfigurationTemplateConstants()
    {       
    }
    
    /**
     * Files related to image types that can be
     * referenced by a configuration 
     */
    public static enum IMAGE_TYPE
    {
    	/**
    	 * Constant names are spelled as the enum names because the *_TYPE strings below come from
    	 * toString(); renaming a constant changes those strings.
    	 */
    	GoldImage,
        ShipHome,
        Patch,
        Template,
        Response
    } 
    
    /**
     * Types of locations which can be associated with the 
     * images in a configuration 
     */
    public static enum IMAGE_LOC_TYPE
    {
    	/**
    	 * A location on the file system
    	 */
    	FS, 
    	/**
    	 * The software library
    	 */
    	SWLIB 
    }
    
    
    /**
     * The types of configuration that can be handled by the product
     */
    public static enum CONFIG_TMPL_TYPES
    {
    	/**
    	 * RACPROV_TYPE and DBMCPROV_TYPE are derived from these names, so a rename changes the
    	 * stored configuration type strings.
    	 */
    	RACPROV,
    	DBMCPROV
    }
    
    /**
     * The type associated with RAC provisioning configurations
     */
    public static final String RACPROV_TYPE = ConfigurationTemplateConstants.CONFIG_TMPL_TYPES.RACPROV.toString(); 
    
    /**
     * The type associated with DBM provisioning configurations
     */
    public static final String DBMCPROV_TYPE = ConfigurationTemplateConstants.CONFIG_TMPL_TYPES.DBMCPROV.toString(); 
    
    /**
     * The type associated with files present on the FS
     */
    public static final String FS_TYPE = ConfigurationTemplateConstants.IMAGE_LOC_TYPE.FS.toString();
    
    /**
     * The type associated with files present on the software library
     */
    public static final String SWLIB_TYPE = ConfigurationTemplateConstants.IMAGE_LOC_TYPE.SWLIB.toString(); 
    
    /**
     * The component patch folder version
     */
    public static final String CONFIG_COMP_PDT_VERSION_FOLDER = "11.2.0.1.0"; 
    
    
    /**
     * The platform type 
     */
    public static final String CONFIG_COMP_PTFORM_FOLDER  = "Linux x86_64 Bit";
    
    /**
     * Component Folder prefix
     */
    public static final String COMP_PREFIX = "Components";
    /**
     * The patch component folder
     */
    public static final String PATCH_COMP_FOLDER_PATH  =  COMP_PREFIX+"/Oracle Software Updates/Database Machine Provisioning/";
    /**
     * The configuration component folder
     */
    public static final String CONFIG_COMP_FOLDER_PATH  =  COMP_PREFIX+"/Configuration Templates/Database Machine Provisioning/";
    
    /**
     * The Gold Image  component folder
     */
    public static final String GOLDIMAGE_COMP_FOLDER_PATH  =   COMP_PREFIX+"/Oracle Components/Database Machine Provisioning/";
    
    
    /**
     * The file types folders under the top level component folder
     */
    public static final String GOLDIMAGE_TYPE = IMAGE_TYPE.GoldImage.toString();
    /**
     * Each value equals its enum constant's name, for example SHIPHOME_TYPE is "ShipHome" and
     * RESP_TYPE is "Response".
     */
    public static final String SHIPHOME_TYPE = IMAGE_TYPE.ShipHome.toString();
    public static final String PATCH_TYPE = IMAGE_TYPE.Patch.toString();
    public static final String TEMPLATE_TYPE = IMAGE_TYPE.Template.toString() ;
    public static final String RESP_TYPE = IMAGE_TYPE.Response.toString() ;
    
    /**
     * Software staging location
     */
    public static final String SOFTWARE_STAGE_LOCATION = "SOFTWARE_STAGE_LOCATION";
                       
    /**
     * main method for testing this class 
     */
    public static void main(String[]args)
    {
        // Prints the derived strings, for example "RACPROV_TYPE: RACPROV" and "FS_TYPE: FS".
        System.out.println("RACPROV_TYPE: " + RACPROV_TYPE);
        System.out.println("DBMCPROV_TYPE: " + DBMCPROV_TYPE);
        System.out.println("FS_TYPE: " + FS_TYPE);
        System.out.println("SWLIB_TYPE: "+SWLIB_TYPE);
    }
    
}
