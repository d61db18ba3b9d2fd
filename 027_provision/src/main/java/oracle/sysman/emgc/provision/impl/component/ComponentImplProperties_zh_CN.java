package oracle.sysman.emgc.provision.impl.component;

import java.util.ListResourceBundle;

/**
 * The class name's _zh_CN suffix is what lets ResourceBundle.getBundle pick this bundle for the
 * Simplified Chinese (China) locale. Renaming it or moving it out of this package breaks that
 * lookup. Any key missing here falls back to the parent bundle for the same base name.
 */
@Deprecated
public class ComponentImplProperties_zh_CN extends ListResourceBundle  {

    private static final Object[][] CONTENTS = new Object[][] {
            // -----------------------------------------------------------------------
            //                           Fields
            // -----------------------------------------------------------------------
            
            {"FLD_CompType"   , "\u7ec4\u4ef6\u7c7b\u578b"    }, //"Component type"
            {"FLD_CompSubType", "\u7ec4\u4ef6\u5b50\u7c7b\u578b"  }, //"Component subtype"
            {"FLD_Guid"       , "\u5e93 GUID" }, //"Library GUID"
            {"FLD_Version"    , "\u5e93\u7248\u672c" }, //"Library version"
            {"none"           , "\u65e0"            }, //"none"
            
            // ---------------------------------------------------------------
            //                           Errors.
            // ---------------------------------------------------------------
            
            {"ERR_UpdatedComponent"        , "\u5df2\u5728\u8f6f\u4ef6\u5e93\u7684\u76ee\u5f55 ''{1}'' \u4e2d\u66f4\u65b0\u4e86\u7ec4\u4ef6 ''{0}''\u3002" }, //"Updated the component ''{0}'' in the directory ''{1}'' of the software library."
            {"ERR_CreatedNewComponent"     , "\u5df2\u5728\u8f6f\u4ef6\u5e93\u7684\u76ee\u5f55 ''{1}'' \u4e2d\u521b\u5efa\u4e86\u65b0\u7ec4\u4ef6 ''{0}''\u3002" }, // "Created the new component ''{0}'' in the directory ''{1}'' of the software library."
            {"ERR_SavedComponent"          , "\u5df2\u5728\u8f6f\u4ef6\u5e93\u7684\u76ee\u5f55 ''{1}'' \u4e2d\u4fdd\u5b58\u4e86\u7ec4\u4ef6 ''{0}''\u3002" }, //"Saved the component ''{0}'' in the directory ''{1}'' of the software library."
            {"ERR_PurgedComponents"        , "\u5220\u9664\u7684\u7ec4\u4ef6\u5df2\u4ece\u8f6f\u4ef6\u5e93\u4e2d\u6e05\u9664\u3002" }, //"The deleted components were purged from the software library."
            {"ERR_DeletedComponent"        , "\u5df2\u4ece\u8f6f\u4ef6\u5e93\u7684\u76ee\u5f55 ''{1}'' \u4e2d\u5220\u9664\u4e86\u7ec4\u4ef6 ''{0}''\u3002" }, //"Deleted the component ''{0}'' from the directory ''{1}'' of the software library."
            {"ERR_SavedDirectory"          , "\u5df2\u5728\u8f6f\u4ef6\u5e93\u4e2d\u4fdd\u5b58\u4e86\u76ee\u5f55 ''{0}''\u3002" }, //"Saved the directory ''{0}'' in the software library."
            {"ERR_DeletedDirectory"        , "\u5df2\u4ece\u8f6f\u4ef6\u5e93\u4e2d\u5220\u9664\u4e86 URN \u4e3a ''{0}'' \u7684\u76ee\u5f55\u3002" }, // "Deleted the directory with URN ''{0}'' from the software library."
            {"ERR_CannotAddChildToLibEntry", "\u53ea\u80fd\u5411\u5e93\u5b9e\u4f53\u6dfb\u52a0\u7c7b\u522b, \u800c\u4e0d\u80fd\u6dfb\u52a0\u5b50\u7ea7\u3002" }, //"Can only add categories to library entities, not children."
            {"ERR_EntityMustHaveName"      , "\u65e0\u6cd5\u521b\u5efa\u6ca1\u6709\u540d\u79f0\u7684\u5e93\u5b9e\u4f53\u3002" }, //"Cannot create a library entity that has no name."
            {"ERR_EntityMustHaveParent"    , "\u65e0\u6cd5\u521b\u5efa\u5e93\u5b9e\u4f53 ''{0}'', \u56e0\u4e3a\u60a8\u5c1a\u672a\u6307\u5b9a\u7236\u7c7b\u522b\u3002" }, // "Cannot create library entity ''{0}'' because you have not specified a parent category."
            {"ERR_EntityMustHaveOwner"     , "\u65e0\u6cd5\u521b\u5efa\u5e93\u5b9e\u4f53 ''{0}'', \u56e0\u4e3a\u6ca1\u6709\u6307\u5b9a\u6240\u6709\u8005\u3002" }, //"Cannot create library entity ''{0}'' because it has no owner specified."
            {"ERR_UnexpectedUrn"           , "\u6240\u9700\u7684 URN \u4e3a ''{0}'', \u4f46\u6536\u5230\u7684\u5374\u662f ''{1}''" }, //"Was expecting URN ''{0}'' but got ''{1}''"
            {"ERR_NullUrn"                 , "URN \u4e3a\u7a7a\u503c\u3002" }, //"The URN is null."
            {"ERR_CompNotFound"            , "\u5728 URN ''{0}'' \u7684\u5e93\u4e2d\u672a\u627e\u5230\u4efb\u4f55\u7ec4\u4ef6\u3002" }, //"No component found in the library at URN ''{0}''."
            {"ERR_InvalidPath"             , "\u6307\u5b9a\u7684\u5b57\u6bb5\u8def\u5f84 ''{0}'' \u4e0d\u6b63\u786e\u3002" }, //"The specified field path, ''{0}'', is invalid."
            {"ERR_FolderNotEmpty"          , "\u7531\u4e8e\u6587\u4ef6\u5939 ''{0}'' \u4e0d\u4e3a\u7a7a, \u56e0\u6b64\u65e0\u6cd5\u5220\u9664\u3002" }, //"The folder ''{0}'' cannot be deleted because it is not empty."
            {"ERR_ComponentStillReferenced", "\u65e0\u6cd5\u5220\u9664\u7ec4\u4ef6 ''{0}'', \u56e0\u4e3a\u5176\u4ed6\u7ec4\u4ef6\u6b63\u5728\u5f15\u7528\u5b83\u3002" }, //"Cannot delete the component ''{0}'' because other components still refer to it."
            {"ERR_DeleteTopLevelCat"       , "\u65e0\u6cd5\u5220\u9664\u9876\u7ea7\u6587\u4ef6\u5939\u3002" }, //"Can't delete top-level categories."
            {"ERR_MissingDocument"         , "\u7ec4\u4ef6 ''{0}'' \u5728\u5e93\u4e2d\u65e0\u6548\u3002\u5b83\u6ca1\u6709\u540d\u4e3a ''{1}'' \u7684\u6587\u6863\u3002" }, //"The component ''{0}'' is invalid in the library. It has no document named ''{1}''."
            {"ERR_NoSuchReference"         , "\u7ec4\u4ef6 ''{0}'' \u6ca1\u6709 ID \u4e3a ''{1}'' \u7684\u5f15\u7528\u3002" }, //"The component ''{0}'' has no reference with the ID ''{1}''."
            {"ERR_InvalidRefType"          , "\u5f15\u7528 ''{0}'' \u8bbe\u7f6e\u7684\u7ec4\u4ef6\u7c7b\u578b\u4e3a ''{2}'', \u4f46\u8be5\u5f15\u7528\u9700\u8981\u7684\u7ec4\u4ef6\u7c7b\u578b\u4e3a ''{1}''\u3002" }, //"The reference ''{0}'' is for the type ''{2}'', but it should be for the type ''{1}''."
            {"ERR_InvalidRefSubtype"       , "\u5f15\u7528 ''{0}'' \u8bbe\u7f6e\u7684\u7ec4\u4ef6\u5b50\u7c7b\u578b\u4e3a ''{2}'', \u4f46\u8be5\u5f15\u7528\u9700\u8981\u7684\u7ec4\u4ef6\u5b50\u7c7b\u578b\u4e3a ''{1}''\u3002" }, //"The reference ''{0}'' is for the subtype ''{2}'', but it should be for the subtype ''{1}''."
            
            // ---------------------------------------------------------------
            //                    Software Library Binary Data.
            // ---------------------------------------------------------------

            {
                "ERR_RetrievingComponent"  ,   
                    "\u4ece\u8f6f\u4ef6\u5e93\u4e2d\u68c0\u7d22\u7531 ''{0}'' \u6807\u8bc6\u7684\u9879\u65f6\u51fa\u9519\u3002\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002\u53ef\u4ee5\u5728 ORACLE_HOME/sysman/log/emoms.log \u5904\u7684\u65e5\u5fd7\u6587\u4ef6\u4e2d\u627e\u5230\u8be6\u7ec6\u62a5\u544a\u3002"
            }, //"Problem retrieving the item identified by ''{0}'' from the software library. Please contact your administrator. See the log file at ORACLE_HOME/sysman/log/emoms.log for detailed reporting."

            {
                "ERR_RetrievingBinaryData",
                "\u4ece\u8f6f\u4ef6\u5e93\u4e2d\u68c0\u7d22\u7531 ''{0}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6570\u636e\u65f6\u51fa\u9519\u3002\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002\u53ef\u4ee5\u5728 ORACLE_HOME/sysman/log/emoms.log \u5904\u7684\u65e5\u5fd7\u6587\u4ef6\u4e2d\u627e\u5230\u8be6\u7ec6\u62a5\u544a\u3002"
            }, //"Problem retrieving binary data for the item identified by ''{0}'' from the software library. Please contact your administrator. See the log file at ORACLE_HOME/sysman/log/emoms.log for detailed reporting."

            {
                "ERR_RetrievingBinaryData2",
                "\u4ece\u8f6f\u4ef6\u5e93\u4e2d\u68c0\u7d22\u7531 ''{0}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6570\u636e\u65f6\u51fa\u9519\u3002\u68c0\u67e5\u7528\u6237\u5728\u7ba1\u7406\u9875\u4e2d\u8bbe\u7f6e\u7684\u8f6f\u4ef6\u5e93\u4f4d\u7f6e\u7684\u6743\u9650\u3002\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002\u53ef\u4ee5\u5728\u8def\u5f84 ORACLE_HOME/sysman/log/emoms.log \u5904\u7684\u65e5\u5fd7\u6587\u4ef6\u4e2d\u627e\u5230\u8be6\u7ec6\u62a5\u544a\u3002"
            }, //"Problem retrieving binary data for the item identified by ''{0}'' from the software library. Examine the permissions on the location of the software library set by the user in the administration page. Please contact your administrator. See the log file at the path ORACLE_HOME/sysman/log/emoms.log for detailed reporting."

            {
                "ERR_SavingBinaryData", 
                "\u5728\u8f6f\u4ef6\u5e93\u4e2d\u4fdd\u5b58\u7531 ''{0}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6570\u636e\u65f6\u51fa\u9519\u3002\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002\u8be6\u7ec6\u4fe1\u606f\u89c1 ORACLE_HOME/sysman/log/emoms.log \u5904\u7684\u65e5\u5fd7\u6587\u4ef6\u3002"
            }, //"Problem saving binary data for the item identified by ''{0}'' in the software library. Please contact your administrator. See the log file at ORACLE_HOME/sysman/log/emoms.log for detailed reporting."
            
            {
                "ERR_SavingBinaryData2",
"\u5e93\u7684\u6587\u4ef6\u7cfb\u7edf\u53ef\u80fd\u672a\u6b63\u786e\u914d\u7f6e\u3002\u5728\u8f6f\u4ef6\u5e93\u4e2d\u4fdd\u5b58\u7531 ''{0}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6570\u636e\u65f6\u51fa\u9519\u3002\u8bf7\u4e0e\u60a8\u7684\u7ba1\u7406\u5458\u8054\u7cfb\u3002\u8be6\u7ec6\u4fe1\u606f\u89c1\u8def\u5f84 ORACLE_HOME/sysman/log/emoms.log \u5904\u7684\u65e5\u5fd7\u6587\u4ef6\u3002" 
            }, //"The file system of the library may be improperly configured. Problem saving the binary data for the item identified by ''{0}'' in the software library. Please contact your administrator. See the log file at the path ORACLE_HOME/sysman/log/emoms.log for detailed reporting."
            
            {
                "ERR_ClearingBinaryData",
                "\u6e05\u9664\u6570\u636e\u5e93\u4e2d\u7531 ''{0}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6570\u636e\u4fe1\u606f\u65f6\u51fa\u9519\u3002" 
            }, //"Problem clearing the binary data information in the database for the item identified by ''{0}''."
            
            {
                "ERR_NoArchiveSet",
                "\u5c1a\u672a\u914d\u7f6e\u8f6f\u4ef6\u5e93\u76ee\u5f55\u4f4d\u7f6e\u3002\u65e0\u6cd5\u4fdd\u5b58\u7531 ''{0}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6570\u636e\u3002" 
            }, //"No software library directory location is configured. Cannot save the binary data for the item identified by ''{0}''."
            
            {
                "ERR_NoSpage",
                "\u4efb\u4f55\u5df2\u914d\u7f6e\u7684\u8f6f\u4ef6\u5e93\u76ee\u5f55\u4f4d\u7f6e\u90fd\u6ca1\u6709\u5269\u4f59\u7a7a\u95f4\u3002\u65e0\u6cd5\u4fdd\u5b58\u7531 ''{0}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6570\u636e\u3002" 
            }, //"None of the configured software library directory locations has any space remaining. Cannot save binary data for the item identified by ''{0}''. "

            {
                "ERR_SavingComponent",
                "\u5728\u8f6f\u4ef6\u5e93\u4e2d\u7684 ''{1}'' \u4e0b\u4fdd\u5b58 ''{0}'' \u65f6\u51fa\u9519\u3002\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002\u53ef\u4ee5\u5728 ORACLE_HOME/sysman/log/emoms.log \u5904\u7684\u65e5\u5fd7\u6587\u4ef6\u4e2d\u627e\u5230\u8be6\u7ec6\u62a5\u544a\u3002" 
            }, //"Problem saving ''{0}'' in the software library under ''{1}''. Please contact your administrator. See the log file at ORACLE_HOME/sysman/log/emoms.log for detailed reporting." 
            
            {
                "ERR_DeletingComponent",
                "\u5728\u8f6f\u4ef6\u5e93\u4e2d\u7684 ''{1}'' \u4e0b\u5220\u9664 ''{0}'' \u65f6\u51fa\u9519\u3002\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002\u53ef\u4ee5\u5728 ORACLE_HOME/sysman/log/emoms.log \u5904\u7684\u65e5\u5fd7\u6587\u4ef6\u4e2d\u627e\u5230\u8be6\u7ec6\u62a5\u544a\u3002" 
            }, //"Problem deleting ''{0}'' from the software library under ''{1}''. Please contact your administrator. See the log file at ORACLE_HOME/sysman/log/emoms.log for detailed reporting." 
            
            {
                "ERR_SettingDocument",
                "\u521b\u5efa\u8981\u5728\u8f6f\u4ef6\u5e93\u4e2d\u8bbe\u7f6e\u7684 XML \u6587\u6863 ''{0}'' \u65f6\u51fa\u9519\u3002" 
            }, //"Problem creating the XML document to be set, ''{0}'', in the software library."
            
            {
                "ERR_ComponentsNotAllowedInRoot",
                "\u65e0\u6cd5\u5728\u6839\u6587\u4ef6\u5939\u4e0b\u76f4\u63a5\u521b\u5efa\u7ec4\u4ef6\u3002\u8bf7\u5728 ''{2}'' \u9876\u7ea7\u7c7b\u522b\u4e0b\u521b\u5efa ''{0}'' ''{1}''\u3002" 
            }, //"Can't create components under the root folder directly. Create a ''{0}'' ''{1}'' under the ''{2}'' top level category."

            {
                "ERR_CreatingFullDictionary",
                "\u4e3a ''{0}'' \u521b\u5efa\u5168\u5c5e\u6027\u5b57\u5178\u65f6\u51fa\u9519\u3002" 
            }, //"Problem creating full dictionary for ''{0}''."

            {
                "ERR_CreatingFullProperties",
                "\u4e3a ''{0}'' \u521b\u5efa\u914d\u7f6e\u5c5e\u6027\u5168\u96c6\u65f6\u51fa\u9519\u3002" 
            }, //"Problem creating full set of configuration properties for ''{0}''."  

            {
                "ERR_swlibLocNotAccessible",
                "\u68c0\u7d22\u7531 ''{1}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6587\u4ef6 ''{0}'' \u65f6\u51fa\u9519\u3002\u65e0\u6cd5\u4ece Oracle Management Service (OMS) \u8bbf\u95ee\u8f6f\u4ef6\u5e93\u76ee\u5f55\u4f4d\u7f6e\u3002\u5728\u5b89\u88c5\u4e86\u591a\u4e2a Oracle Management Service \u7684\u60c5\u51b5\u4e0b, \u8bf7\u786e\u4fdd\u53ef\u4ee5\u4ece\u6240\u6709\u8fd0\u884c OMS \u7684\u4e3b\u673a\u8bbf\u95ee\u914d\u7f6e\u7684\u8f6f\u4ef6\u5e93\u76ee\u5f55\u4f4d\u7f6e\u3002" 
            }, //"Problem retrieving binary file ''{0}'' for the item identified by ''{1}''. The software library directory location is not accessible from the Oracle Management Service. In case of multiple Oracle Management Services, ensure that the configured software library directory location is accessible from all the hosts where the OMS is running."
     
            {
                "ERR_binaryFileNotAccessibleo",
                "\u68c0\u7d22\u7531 ''{1}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6587\u4ef6 ''{0}'' \u65f6\u51fa\u9519\u3002\u65e0\u6cd5\u8bfb\u53d6\u4e8c\u8fdb\u5236\u6587\u4ef6\u3002\u8bf7\u786e\u4fdd\u6240\u6709\u914d\u7f6e\u7684\u8f6f\u4ef6\u5e93\u76ee\u5f55\u4f4d\u7f6e\u5747\u5177\u6709\u6b63\u786e\u7684\u8bfb\u53d6\u6743\u9650\u3002" 
            }, //"Problem retrieving binary file ''{0}'' for the item identified by ''{1}''. Cannot read the binary files. Ensure that all the configured software library directory locations have correct read permissions."
            
            {
                "ERR_binaryFileNotPresent",
                "\u68c0\u7d22\u7531 ''{1}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u6587\u4ef6 ''{0}'' \u65f6\u51fa\u9519\u3002\u8f6f\u4ef6\u5e93\u76ee\u5f55\u4f4d\u7f6e\u4e2d\u4e0d\u5b58\u5728\u6587\u4ef6\u3002\u8bf7\u68c0\u67e5\u7531 ''{2}'' \u6807\u8bc6\u7684\u9879\u7684\u4e0a\u8f7d\u72b6\u6001\u3002" 
            }, //"Problem retrieving binary file ''{0}'' for the item identified by ''{1}''. The file is not present in the software library directory locations. Check the upload status for the item identified by ''{2}''."
            
            {
                "ERR_imageNotDeletableAssignmentsReferring",
"\u5220\u9664\u6620\u50cf ''{0}'' \u65f6\u51fa\u9519\u3002\u5f15\u7528\u6b64\u6620\u50cf\u7684\u4ee5\u4e0b\u5206\u914d\u53ef\u80fd\u672a\u88ab\u53d6\u6d88, \u6216\u8005\u9700\u8981\u7528\u6237\u624b\u52a8\u5c06\u5176\u53d6\u6d88: ''{1}''\u3002"
            }

            , //"Problem deleting the image ''{0}''. The following assignments referring to this image might not have been cancelled, or require manual cancellation by the user: ''{1}''."
            
            {
                "ERR_savingDirectory",
                "\u4fdd\u5b58\u76ee\u5f55 ''{0}'' \u65f6\u51fa\u9519\u3002"
            }, //"Problem saving the directory ''{0}''."
            
            {
                "ERR_deletingDirectory",
                "\u5220\u9664 URN \u4e3a ''{0}'' \u7684\u76ee\u5f55\u65f6\u51fa\u9519\u3002"
            }, //"Problem deleting the directory with URN ''{0}''."
            
            {
                "ERR_purgingSwlib",
                "\u65e0\u6cd5\u5728\u8f6f\u4ef6\u5e93\u4e2d\u6e05\u9664\u6240\u6709\u5df2\u5220\u9664\u7684\u9879\u3002"
            }, //"Problem purging all deleted entities in the software library."
            
            {
                "ERR_RetrievingBinarySize",
                "\u4ece\u8f6f\u4ef6\u5e93\u4e2d\u68c0\u7d22\u7531 ''{0}'' \u6807\u8bc6\u7684\u9879\u7684\u4e8c\u8fdb\u5236\u5927\u5c0f\u65f6\u51fa\u9519\u3002\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002\u53ef\u4ee5\u5728 ORACLE_HOME/sysman/log/emoms.log \u5904\u7684\u65e5\u5fd7\u6587\u4ef6\u4e2d\u627e\u5230\u8be6\u7ec6\u62a5\u544a\u3002"
            }, //"Problem with retrieving binary size for the item identified by ''{0}'' from the software library. Contact your administrator. See the log file at ORACLE_HOME/sysman/log/emoms.log for detailed reporting."
            
            {
                "ERR_purgingSwlib",
                "\u65e0\u6cd5\u5728\u8f6f\u4ef6\u5e93\u4e2d\u6e05\u9664\u6240\u6709\u5df2\u5220\u9664\u7684\u9879\u3002"
            }, //"Problem purging all deleted entities in the software library."
          
            {
                "ERR_retrievingClearText", 
"\u68c0\u7d22\u52a0\u5bc6\u5bc6\u94a5\u7684\u660e\u6587\u503c\u65f6\u51fa\u9519\u3002\u53ef\u4ee5\u5728 ORACLE_HOME/sysman/log/emoms.log \u5904\u7684\u65e5\u5fd7\u6587\u4ef6\u4e2d\u627e\u5230\u8be6\u7ec6\u62a5\u544a\u3002"
            }, //"Problem retrieving the clear text value of an encrypted key. See the log file at ORACLE_HOME/sysman/log/emoms.log for detailed reporting."
            
            {
                "ERR_encryptedValNull",
                "\u7ed9\u5b9a\u7684\u52a0\u5bc6\u503c\u4e3a\u7a7a\u503c\u3002"
            }, //"Encrypted value was null."
            
            {
                "ERR_entityNotExist",
                "\u65e0\u6cd5\u4ece\u8f6f\u4ef6\u5e93\u68c0\u7d22\u7528 ''{0}'' URN \u6807\u8bc6\u7684\u5e93\u5b9e\u4f53\u3002"
            }, //"Unable to retrieve the library entity from the software library, identified by URN ''{0}''."

            {
                "ERR_exportEntities",
                "\u5bfc\u51fa\u8f6f\u4ef6\u5e93\u5b9e\u4f53\u65f6\u51fa\u9519\u3002"
            }, //"Problem exporting the software library entities."
            
            {
                "ERR_daoContext",
                "\u65e0\u6cd5\u67e5\u8be2\u8d44\u6599\u6863\u6848\u5e93\u3002\u4e0a\u4e0b\u6587\u4e3a\u7a7a\u503c\u3002"
            }, //"Unable to query the repository; the context is null."
            
            {
                "ERR_fetchingTypeRegClasses",
                "\u4ece\u8d44\u6599\u6863\u6848\u5e93\u63d0\u53d6\u7c7b\u578b\u6ce8\u518c\u8868\u7c7b\u65f6\u51fa\u9519\u3002"
            }, //"Problem fetching the type registration classes from the repository."
            
            {
                "ERR_connFromContext",
                "\u4ece\u9884\u914d\u4e0a\u4e0b\u6587\u63d0\u53d6\u8d44\u6599\u6863\u6848\u5e93\u8fde\u63a5\u65f6\u51fa\u9519\u3002"
            }, // "Problem getting the repository connection from the preconfigured context."

            {
                "ERR_delete_network_delete_assignment",
                "\u65e0\u6cd5\u5220\u9664\u7f51\u7edc\u3002\u5728\u5220\u9664\u4e4b\u524d, \u8bf7\u5148\u5220\u9664\u4e0e\u6b64\u7f51\u7edc\u76f8\u5173\u8054\u7684\u6240\u6709\u5206\u914d\u3002"    
            } //"Network could not be deleted. Delete all assignments associated with this network before deletion."
    };
    
    /**
     * ListResourceBundle calls this once, on its first lookup, and copies the pairs into its own
     * map. It hands back the shared static array itself, not a copy. Changing its rows at run time
     * has no effect on a bundle already loaded, but it would affect any bundle instance loaded
     * after that.
     */
    @Override
    public Object[][] getContents() { return CONTENTS; }
}
