/*
 * Builds the provisioning type metadata that this RegisterType contributes: three top-level
 * component types (swretemplate, gvtemplate, iso), an OVS subtype of ComponentType.COMPONENT and
 * an OVS default-image subtype of ComponentType.IMAGE. initialize stores the default property
 * dictionary in the dict field. initializeVirtualizationTypes then derives a fresh dictionary per
 * type from it, has one ComponentSubtypeManager build each metadata object, and collects
 * everything in a single DynamicTypeSubtypeData. One OVS dictionary is shared by both subtypes. It
 * holds preset string values, a time zone enumeration, a hidden user list and a dynamic type that
 * putDynamicType builds.
 */
package oracle.sysman.emgc.provision.impl.component.metadata.copy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.component.BinaryUploadSupportType;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.properties.DynamicType;
import oracle.sysman.emgc.provision.component.properties.NamedChildType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionaryFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyPurposeType;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.component.properties.PropertyType;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory;
import oracle.sysman.emgc.provision.component.spi.DynamicTypeSubtypeData;
import oracle.sysman.emgc.provision.component.spi.ExtensionMetadata;
import oracle.sysman.emgc.provision.component.spi.RegisterType;

/**
 * Metadata definition of the virtualization component, template and image types
 * and their properties.
 */

public class GVMComponentsDefinition
implements RegisterType
{
   /**
    * Stays null until initialize runs; every newDictionary and getType call in
    * initializeVirtualizationTypes goes through it, so that method must not run first.
    */
   private PropertyDictionary             dict     = null;

   /**
    * Entry point for registration; its return value carries every type and subtype defined below.
    */
   @Override
   public DynamicTypeSubtypeData initialize() throws ComponentException,
            PropertyException
   {
   	
      // Must be assigned before the call on the next line, which reads the field.
      dict = PropertyDictionaryFactory.getInstance().getDefaultDictionary();
      return initializeVirtualizationTypes();
   }
   
   /**
    * Initialize template and image types
    */

   private DynamicTypeSubtypeData initializeVirtualizationTypes() throws ComponentException,
            PropertyException
   {
      // A local alias for the same dictionary object as the field; later lines use both
      // interchangeably.
      final PropertyDictionary dict = this.dict;

      // Works on a clone of TYPE_String rather than the instance the dictionary returns, and flags
      // it hidden; this one instance backs every hidden name below.
      final PropertyType hiddenPropType = (PropertyType) dict.getType("TYPE_String").clone();
      hiddenPropType.setUiHintHidden(true);

      // swr templates
		@SuppressWarnings("static-access")
		ComponentSubtypeManagerFactory SUBTYPE_FACTORY = ComponentSubtypeManagerFactory
         .getInstance();
		
      // A single manager creates all five metadata objects in this method.
      @SuppressWarnings("static-access")
      ComponentSubtypeManager subTypeMgr = SUBTYPE_FACTORY.getSubtypeManager();
      // Each top-level type gets its own dictionary derived from the default one; this one
      // registers only NAME_Type.
      @SuppressWarnings("static-access")
      PropertyDictionary swrecompPropDict = this.dict.newDictionary();
      swrecompPropDict.putType("NAME_Type", hiddenPropType);

      final ComponentType swretemplateType = new ComponentType(
               VirtualizationRsrc.COMP_SWRECOMP, 
               VirtualizationRsrc.PL_COMP_SWRECOMP,
               VirtualizationRsrc.COMP_SWRECOMP_DESC);

      // No subtype, no configure or view page and no references are given; only the upload tab
      // support is set.
      final ComponentTypeMetadata swrecompTypeMetadata = subTypeMgr.createComponentTypeMetadata(
               swretemplateType, null, null, null, swrecompPropDict,
               null, 
               false,
               BinaryUploadSupportType.getUploadUITabType(),
               false,
               null, null, false);
      // Accumulates the types in the order they are added and is the method's result.
      final DynamicTypeSubtypeData data = new DynamicTypeSubtypeData();

      data.addTopLevelType(swretemplateType, swrecompTypeMetadata);

      // Eleven names, all mapped to the same hidden string type.
      @SuppressWarnings("static-access")
      final PropertyDictionary gvmPropDict = this.dict.newDictionary();
      gvmPropDict.putType("NAME_Type", hiddenPropType);
      gvmPropDict.putType("NAME_OSType", hiddenPropType);
      gvmPropDict.putType("NAME_OSName", hiddenPropType);
      gvmPropDict.putType("NAME_VTType", hiddenPropType);
      gvmPropDict.putType("NAME_UploadType", hiddenPropType);
      gvmPropDict.putType("NAME_UploadHostName", hiddenPropType);
      gvmPropDict.putType("NAME_UploadFileName", hiddenPropType);
      gvmPropDict.putType("NAME_ExternalLoc", hiddenPropType);
      gvmPropDict.putType("NAME_ServerPoolName", hiddenPropType);
      gvmPropDict.putType("NAME_VirtualMachineName", hiddenPropType);
      gvmPropDict.putType("NAME_LocationOnServerPool", hiddenPropType);
      

      final ComponentType gvtemplateType = new ComponentType(
    		  VirtualizationRsrc.COMP_GVTEMPLATECOMP, 
    		  VirtualizationRsrc.PL_COMP_GVTEMPLATECOMP, 
    		  VirtualizationRsrc.COMP_GVTEMPLATECOMP_DESC);
      
      // Points at swretemplateType, so that type has to be constructed before this array.
      final ReferenceDef[] GVMTEMPLATE_REFS = new ReferenceDef[] {
               new ReferenceDef(null, swretemplateType, null), };

      // Same shape as the swretemplate metadata except that it carries the reference array.
      final ComponentTypeMetadata gvmTemplateTypeMetadata = subTypeMgr.createComponentTypeMetadata(
               gvtemplateType, null, null, null, gvmPropDict,
               null, 
               false,
               BinaryUploadSupportType.getUploadUITabType(),
               false,
               GVMTEMPLATE_REFS, null, false);
      
     
      data.addTopLevelType(gvtemplateType, gvmTemplateTypeMetadata);

     // Seven of the gvtemplate names; NAME_Type and the three server pool and virtual machine
     // names are left out.
     @SuppressWarnings("static-access")
	final PropertyDictionary isoPropDict = this.dict.newDictionary();
      isoPropDict.putType("NAME_OSType", hiddenPropType);
      isoPropDict.putType("NAME_OSName", hiddenPropType);
      isoPropDict.putType("NAME_VTType", hiddenPropType);
      isoPropDict.putType("NAME_UploadType", hiddenPropType);
      isoPropDict.putType("NAME_UploadHostName", hiddenPropType);
      isoPropDict.putType("NAME_UploadFileName", hiddenPropType);
      isoPropDict.putType("NAME_ExternalLoc", hiddenPropType);

      final ComponentType isoType = new ComponentType(VirtualizationRsrc.COMP_ISOCOMP,
              VirtualizationRsrc.PL_COMP_ISOCOMP,
              VirtualizationRsrc.COMP_ISOCOMP_DESC);
      
      final ComponentTypeMetadata isoTypeMetadata = subTypeMgr.createComponentTypeMetadata(
               isoType, null, null, null, isoPropDict,
               null, 
               false,
               BinaryUploadSupportType.getUploadUITabType(),
               false,
               null, null, false);
      data.addTopLevelType(isoType, isoTypeMetadata);

      // Another alias of the same default dictionary.
      @SuppressWarnings("static-access")
	final PropertyDictionary dict2 = this.dict;
      // Only the secret flag is set on this clone; the UI hidden hint is left as TYPE_String has
      // it.
      final PropertyType secretHiddenStringType = (PropertyType) dict2.getType("TYPE_String")
               .clone();
      secretHiddenStringType.setSecret(true);

     
      // OVS Default Image type
      final PropertyDictionary ovsDefImagePropDict = this.dict.newDictionary();
      // This dictionary is passed to both the OVS component subtype and the OVS image subtype, so
      // any name added here shows up in both.
      ovsDefImagePropDict.putType("NAME_RpmRepository", hiddenPropType);
      ovsDefImagePropDict.putType("NAME_RootPassword", secretHiddenStringType);
      ovsDefImagePropDict.putType("NAME_RootPasswordConf", secretHiddenStringType);
      ovsDefImagePropDict.putType("NAME_OVS_PASSWD", secretHiddenStringType);
      ovsDefImagePropDict.putType("NAME_OVS_PASSWD_CONF", secretHiddenStringType);

      ovsDefImagePropDict.putType("NAME_INTG_NW_OVS_SXP", hiddenPropType);

      // setInitialValue returns the type to register, so each call's result is reassigned before
      // putType; here the preset is the string "false".
      PropertyType falseType = dict.getType("TYPE_String");
      falseType = this.dict.setInitialValue(falseType, String.valueOf(false));
      ovsDefImagePropDict.putType("NAME_INTG_IS_OMS_PASSWORD_REQ", falseType);

      PropertyType mandatoryType = dict.getType("TYPE_String");
      // Semicolon-separated names, each of which is declared earlier in this dictionary.
      mandatoryType = this.dict.setInitialValue(
               mandatoryType,
               "NAME_RootPassword;NAME_RpmRepository;NAME_RootPasswordConf;NAME_OVS_PASSWD;NAME_OVS_PASSWD_CONF");
      ovsDefImagePropDict.putType("NAME_INTG_MANDATORY_PROPS",
               mandatoryType);

      PropertyType passType = dict.getType("TYPE_String");
      // Each entry pairs a password name with its confirmation name using '='; there are two
      // pairs.
      passType = this.dict.setInitialValue(passType,
               "NAME_RootPassword=NAME_RootPasswordConf;NAME_OVS_PASSWD=NAME_OVS_PASSWD_CONF");
      ovsDefImagePropDict.putType("NAME_INTG_PASSWORD_PROPS", passType);

      PropertyType advUrlType = dict.getType("TYPE_String");
      advUrlType = this.dict.setInitialValue(advUrlType,
               "/virtualization/provision/ovs/OVSAdvancedPropertyBody.jsp");
      // A page path rather than a property value, stored as the initial string.
      ovsDefImagePropDict.putType("NAME_INTG_EDIT_ADV_PROP_URL", advUrlType);

      PropertyType fwType = dict.getType("TYPE_String");
      // A single-line firewall directive with the allowed ports and port ranges.
      fwType = this.dict.setInitialValue(
               fwType,
               "firewall --enabled --port=21:tcp --port=22:tcp --port=53:udp --port=53:tcp --port=80:tcp --port=2049:tcp --port=5900-5950:tcp --port=8002:tcp --port=8899:tcp");
      ovsDefImagePropDict.putType("NAME_INTG_NW_OVS_FW", fwType);
      
      PropertyType diskType = dict.getType("TYPE_String");
      // Newline-separated partition directives for one drive, kept as one string.
      diskType = this.dict.setInitialValue(
               diskType,
               "clearpart --all --drives=sda\npart /boot --fstype ext3 --size=100 --ondisk=sda\npart / --fstype ext3 --size=3072 --ondisk=sda\npart /OVS --fstype ocfs2 --size=1024 --grow --ondisk=sda\npart swap --size=1024 --ondisk=sda");
      ovsDefImagePropDict.putType("NAME_INTG_NW_OVS_DISK", diskType);

      PropertyType dmType = dict.getType("TYPE_String");
      // Stored as the string "512", not a number, since the base type is TYPE_String.
      dmType = this.dict.setInitialValue(dmType, "512");
      ovsDefImagePropDict.putType("NAME_INTG_OVS_DM", dmType);

      PropertyType pkgType = dict.getType("TYPE_String");
      // Newline-separated package group names, one per line.
      pkgType = this.dict
               .setInitialValue(
                        pkgType,
                        "@admin-tools\n@base\n@base-x\n@core\n@dialup\n@graphics\n@ovs-virtualization\n@sound-and-video\n@text-internet");
      ovsDefImagePropDict.putType("NAME_INTG_NW_OVS_PKG", pkgType);
      
      PropertyType rscBdlType = dict.getType("TYPE_String");
      // A fully qualified class name stored as plain text.
      rscBdlType = this.dict
               .setInitialValue(
                        rscBdlType,
                        "oracle.sysman.pp.virtualization.ui.provision.ovm.rsc.VirtualizationProvisionRsrcProperties");
      ovsDefImagePropDict.putType("NAME_INTG_RSC_BDL_PATH", rscBdlType);

      PropertyType imgDirLocType = dict.getType("TYPE_String");
      // The two directive folder paths below differ only in their last segment.
      imgDirLocType = this.dict
               .setInitialValue(
                        imgDirLocType,
                        "Directives/Oracle Directives/Baremetal Provisioning/Default Image/OVS/Image Staging");
      ovsDefImagePropDict.putType("NAME_INTG_IMG_DIR_LOC", imgDirLocType);

      PropertyType cmpDirLocType = dict.getType("TYPE_String");
      cmpDirLocType = this.dict
               .setInitialValue(
                        cmpDirLocType,
                        "Directives/Oracle Directives/Baremetal Provisioning/Default Image/OVS/OVS Staging");
      ovsDefImagePropDict.putType("NAME_INTG_CMP_DIR_LOC", cmpDirLocType);

      PropertyType imgDirNameType = dict.getType("TYPE_String");
      // Display names paired with the two directive folder paths above.
      imgDirNameType = this.dict
               .setInitialValue(imgDirNameType,
                        "Default Image Stage Directives");
      ovsDefImagePropDict.putType("NAME_INTG_IMG_DIR_NAME", imgDirNameType);

      PropertyType cmpDirNameType = dict.getType("TYPE_String");
      cmpDirNameType = this.dict.setInitialValue(cmpDirNameType,
               "Default OVS Stage Directives");
      ovsDefImagePropDict.putType("NAME_INTG_CMP_DIR_NAME", cmpDirNameType);

      // The allowed values are exactly the time zone id keys that TimeZoneRsrc returns.
      String[] timeZoneIds = TimeZoneRsrc.getTimeZoneIdKeys();
      PropertyType timeZoneType = ovsDefImagePropDict.declareEnumeration(timeZoneIds);
      ovsDefImagePropDict.putType("NAME_TimeZone", timeZoneType);

      // User list
      // creates list types for user list
      final Class listClass = ArrayList.class;
      final Class mapClass = HashMap.class;
      // Fields of one user entry; both password fields use the secret type, the other three use
      // plain TYPE_String.
      final NamedChildType[] types = new NamedChildType[5];
      types[0] = new NamedChildType("NAME_UserName", dict.getType("TYPE_String"));

      types[1] = new NamedChildType("NAME_UserGroup", dict.getType("TYPE_String"));

      types[2] = new NamedChildType("NAME_UserPassword",
               secretHiddenStringType);
      types[3] = new NamedChildType("NAME_UserPasswordConfirm",
               secretHiddenStringType);
      types[4] = new NamedChildType("NAME_Sudoer", dict.getType("TYPE_String"));

      // A list whose elements are maps built from the five fields, hidden as a whole.
      final PropertyType userListType = ovsDefImagePropDict.declareList(listClass,
               ovsDefImagePropDict.declareMap(mapClass, types));    
      userListType.setUiHintHidden(true);
      ovsDefImagePropDict.putType("NAME_UserList", userListType);

      // NAME_UserListEntry refers to NAME_UserListRef, which the next line registers as an empty
      // shared map; its real contents come from the dynamic type registered below.
      ovsDefImagePropDict.putType("NAME_UserListEntry", ovsDefImagePropDict.declareReference("NAME_UserListRef"));
      ovsDefImagePropDict.putType("NAME_UserListRef", ovsDefImagePropDict.declareMap(HashMap.class, new NamedChildType[] { }), PropertyPurposeType.SHARED_TYPE);
      // Binds NAME_UserListRef to DynamicUserListMap by class name, with that class's own
      // configuration type.
      ExtensionMetadata metadata = new ExtensionMetadata("NAME_UserListRef", DynamicUserListMap.class.getName(), DynamicUserListMap.getConfigurationDataType(dict), null);
      // The pairs tell the dynamic type which list to read, which field identifies an element, and
      // how each Dyn name maps to a user list field.
      putDynamicType(ovsDefImagePropDict, metadata, new String[][] {
               {"NAME_DynamicTypeDictRefId", "NAME_UserListRef"},
               {"NAME_DynamicListPath", "NAME_UserList"},
               {"NAME_DynamicElementPath", "NAME_UserName"},
               {"NAME_DynUserName", "NAME_UserName"},
               {"NAME_DynUserGroup", "NAME_UserGroup"},
               {"NAME_DynUserPassword", "NAME_UserPassword"},
               {"NAME_DynUserPasswordConfirm", "NAME_UserPasswordConfirm"},
               {"NAME_DynSudoer", "NAME_Sudoer"},
      });

      // Define REFS
      final ReferenceDef[] OVS_REFS = new ReferenceDef[] {
               new ReferenceDef(ReferenceDef.REF_STAGE_DIRECTIVES, ComponentType.DIRECTIVES,
                         null), };
      
      // Component subtype number 50, which the image references below depend on.
      final ComponentSubtype ovsSubType = new ComponentSubtype(ComponentType.COMPONENT, 50,
               VirtualizationRsrc.COMP_OVSCOMP);
				
      // Unlike the top-level types, this has configure and view pages, no upload UI, and one stage
      // directives reference.
      final ComponentTypeMetadata ovstypeMetadata = subTypeMgr.createComponentTypeMetadata(
               ComponentType.COMPONENT, ovsSubType, "/virtualization/provision/ovs/configure.jsp",
               "/virtualization/provision/ovs/view_configure.jsp", ovsDefImagePropDict, null, 
               false,
               BinaryUploadSupportType.getUploadUINoneType(),
               false,
               OVS_REFS, null, false);
      // Added as a subtype of an existing type, not as a top-level type.
      data.addSubtype(ComponentType.COMPONENT, ovstypeMetadata);

      // Define Refs
      final ReferenceDef[] OVS_DEF_IMAGE_REFS = new ReferenceDef[] {
               new ReferenceDef(ReferenceDef.REF_STAGE_DIRECTIVES, ComponentType.DIRECTIVES,
                         null),
               new ReferenceDef(ReferenceDef.REF_STAGE_DIRECTIVES2, ComponentType.DIRECTIVES,
                         null), new ReferenceDef(ReferenceDef.REF_OS_COMPONENT,
                 ComponentType.COMPONENT, ovsSubType), };
     
      // Image subtype number 51; its OS component reference above is limited to ovsSubType, so
      // that subtype must exist first.
      final ComponentSubtype ovsDefSubType = new ComponentSubtype(ComponentType.IMAGE, 51,
               VirtualizationRsrc.COMP_OVSDEF);
      // The only call here that passes a non-null name in that position.
      final ComponentTypeMetadata ovsDeftypeMetadata = subTypeMgr.createComponentTypeMetadata(
               ComponentType.IMAGE, ovsDefSubType, "/virtualization/provision/ovs/configure.jsp",
               "/virtualization/provision/ovs/view_configure.jsp", ovsDefImagePropDict, null, 
               false,
               BinaryUploadSupportType.getUploadUINoneType(),
               false,
               OVS_DEF_IMAGE_REFS, "CreateOVSDefaultImage", false);
      data.addSubtype(ComponentType.IMAGE, ovsDeftypeMetadata);

      // Holds three top-level types and two subtypes.
      return data;
   }
   
   /**
	 * Helper method to put dynamic types into the types dictionary.
	 * 
	 * @throws PropertyException
	 */
	public static void putDynamicType(PropertyDictionary dict, ExtensionMetadata metadata, String[][] props)
		throws PropertyException {
		// The configuration type comes from the metadata, and a new property instance of it
		// receives the values.
		PropertyType type = metadata.getConfigurationTypeDefinition(dict);
		PropertySetter config = type.newProperty();
		// Entries whose names have no bracketed index make no list nodes, so for names like
		// NAME_DynamicListPath, as in all eight pairs passed above, nothing is extended.
		TreeNodeHelper.extendLists(props, config);
		// Sets the values in array order, each first column naming a configuration property and
		// each second column its value.
		for (int i = 0; null != props && i < props.length; i++) {
			config.setFromString(props[i][0], props[i][1]);
		}
		DynamicType dynamicType = null;
		try {
			// Loads the named class with this class's loader and initializes it; newInstance needs
			// a public no-argument constructor.
			Class cls = Class.forName(metadata.getClassname(), true, GVMComponentsDefinition.class.getClassLoader());
			dynamicType = (DynamicType)cls.newInstance();
		}
		catch (Exception err) {
			throw new PropertyException(VirtualizationRsrc.ERR_CREATING_EXTENSION,
					new Object[]{ metadata.getClassname() }, err);
		}
		// The filled configuration is handed over as a Map, and the instance is registered only
		// after initialize returns.
		dynamicType.initialize(metadata, (Map)config.get());
		dict.putDynamicType(metadata, dynamicType);
	}
   
   
}
