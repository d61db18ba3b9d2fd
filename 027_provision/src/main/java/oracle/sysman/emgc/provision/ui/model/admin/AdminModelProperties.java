/*
 * Supplies the English display text for a provisioning administration UI: table captions, page
 * titles, button labels, tooltips, instructions, success and warning messages and error texts,
 * each looked up by a string key. All of the text sits in one static two-column array. The only
 * behaviour is handing that array to the ListResourceBundle machinery, which turns it into a
 * key-to-string map on the first lookup. Keys are grouped by MSG_, LBL_ or ERR_ prefixes, and many
 * values hold numbered slots such as {0} and {1} that callers fill in when they format the
 * message.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass with the implicit public no-argument constructor, this class
 * can be loaded by ResourceBundle.getBundle using its fully qualified name as the base name. A
 * sibling class whose name adds a locale suffix such as _fr would be tried first for that locale.
 * This class would then serve as its parent, supplying any key the localized class lacks.
 */
public class AdminModelProperties extends ListResourceBundle {

    /**
     * Each row is a two-element {key, value} pair, and the key must be a String because
     * ListResourceBundle casts the first element when it builds its map. A null key or value in
     * any row makes that build fail with a NullPointerException. Rows are put into the map in
     * array order, so when a key appears in more than one row, lookups return the value from the
     * row nearest the end. Values with {n} slots follow MessageFormat pattern syntax, where ''
     * stands for one literal quote. For example, ERR_parFileExt formatted with "a.zip" reads: PAR
     * filename, 'a.zip', does not have .par extension.
     */
    private static final Object[][] CONTENTS = {
            //Tables names

            //AdminModel Tables
            { "MSG_stageConfigTable", "Stage Configuration Table" },
            { "MSG_rpmReposTable", "Rpm Repository Table" },
            { "MSG_bootServerTable", "Boot Server Table" },
            { "MSG_networkConfigurationTable", "Network Configuration Table" },

            { "MSG_softwareLibDirTable", "Software Library Directory Location Table" },

            //Net Storage instructions
            { "MSG_NetworkStorageInstruction",
                    "Specify the network storage used to stage Images that will be provisioned to Hardware Servers." },

            //BootServer instructions
            { "MSG_BootServerInstruction",
                    "Specify the full host name and Boot configuration directory for Boot servers." },
            //DhcpServer instructions
            { "MSG_DhcpServerInstruction",
                    "Specify the full host name and DHCP configuration file path for DHCP servers." },

            //SoftwareLib instructions
            { "MSG_SoftwareLibInstruction",
                    "Manage the directory paths that the Software Library uses to store binary data. "
                            + "All directory paths should be accessible from all Oracle Management "
                            + "Servers. Use 'Check Accessibility' to verify if the Software Library "
                            + "locations are accessible. Use 'Purge' to free up space in the Software "
                            + "Library by purging the deleted entities." },

            //SoftwareLib instructions2
            { "MSG_SoftwareLibInstruction2",
                    "Manage the directory paths that the software library uses to store binary data. "
                            + "All directory paths should be accessible from all Oracle Management "
                            + "Servers. Use 'Check Accessibility' to verify if the software library "
                            + "locations are accessible. Use 'Purge' to free up space in the software "
                            + "library by purging the deleted entities. Use the Export/Import "
                            + "functionalities to export entities present in the Software Library and "
                            + "import PAR file into the Software Library." },

            //SoftwareLib Success messages
            { "MSG_SuccessSoftwareLibEdit", "Successfully edited Software Library directory {0} " },
            { "MSG_WarningSoftwareLibEdit",
                    "Edited Software Library directory {0}. However, Oracle Management "
                            + "Service (OMS) running on following host(s) are down: {1}. Ensure that the "
                            + "new directory location is accessible from the host when respective OMS "
                            + "is up." },

            { "MSG_SuccessSoftwareLibDelete", "Successfully deleted Software Library directory {0} " },

            { "MSG_InvalidSoftwareLibDelete",
                    "Software Library must contain at least one directory. "
                            + "Cannot delete the last directory : {0} " },

            { "MSG_SuccessSoftwareLibAdd2", "Successfully added Software Library directory : {0} " },
            { "MSG_WarningSoftwareLibAdd2",
                    "Successfully added Software Library directory : {0}. However, Oracle Management "
                            + "Service (OMS) running on following host(s) are down: {1}. Ensure that the "
                            + "new directory location is accessible from the host when respective OMS "
                            + "is up. " },

            { "MSG_SuccessSoftwareLibAddParSuccess2",
                    "Successfully added Software Library directory : {0} and  uploaded PAR files." },
            { "MSG_WarningSoftwareLibAddParSuccess2",
                    "Successfully added Software Library directory : {0} and  uploaded PAR files. However," + " Oracle "
                            + "Management Service (OMS) running on following host(s) are down: {1}. Ensure that the new directory " + "location "
                            + "is accessible from the host when respective OMS is up." },
            { "MSG_SuccessSoftwareLibAddParFailure2",
                    "Successfully added Software Library directory : {0}, but PAR files upload failed" },
            { "MSG_WarningSoftwareLibAddParFailure2",
                    "Successfully added Software Library directory : {0}, however, Oracle Management "
                            + "Service (OMS) running on following host(s) are down: {1}. Ensure that the "
                            + "new directory location is accessible from the host when respective OMS "
                            + "is up. Also, PAR files upload failed. " },
            { "MSG_SuccessSoftwareLibAddParSuccess2",
                    "Successfully added Software Library directory : {0} and  deployed  Par files." },
            { "MSG_WarningSoftwareLibAddParSuccess2",
                    "Successfully added Software Library directory : {0} and  deployed  Par files. However," + " Oracle "
                            + "Management Service (OMS) running on following host(s) are down: {1}. Ensure that the new directory " + "location "
                            + "is accessible from the host when respective OMS is up." },
            { "MSG_SuccessSoftwareLibAddParFailure2",
                    "Successfully added Software Library directory : {0}, but Par files deployment failed" },
            { "MSG_WarningSoftwareLibAddParFailure2",
                    "Successfully added Software Library directory : {0}, however," + " Oracle "
                            + "Management Service (OMS) running on following host(s) are down: {1}. Ensure that the new directory " + "location "
                            + "is accessible from the host when respective OMS is up. Also, Par files deployment failed. " },
            { "MSG_SuccessSoftwareLibAdd", "Successfully added Software Library directory {0} " },
            { "MSG_WarningSoftwareLibAdd",
                    "Successfully added Software Library directory {0}. However, Oracle Management "
                            + "Service (OMS) running on following host(s) is down: {1}. Ensure that the "
                            + "new directory location is accessible from host(s) when respective OMS is up. " },

            { "MSG_SuccessSoftwareLibAddParSuccess",
                    "Successfully added Software Library directory {0} and  uploaded PAR files." },
            { "MSG_WarningSoftwareLibAddParSuccess",
                    "Successfully added Software Library directory {0} and  uploaded PAR files. However," + " Oracle "
                            + "Management Service (OMS) running on following host(s) are down: {1}. Ensure that the new directory " + "location "
                            + "is accessible from the host when respective OMS is up." },
            { "MSG_SuccessSoftwareLibAddParFailure",
                    "Successfully added Software Library directory {0}, but PAR files upload failed" },
            { "MSG_WarningSoftwareLibAddParFailure",
                    "Successfully added Software Library directory {0}, however, Oracle Management "
                            + "Service (OMS) running on following host(s) are down: {1}. Ensure that the "
                            + "new directory location is accessible from the host when respective OMS "
                            + "is up. Also, PAR files upload failed. " },
            { "MSG_SuccessSoftwareLibAddParSuccess",
                    "Successfully added Software Library directory {0} and  deployed  PAR files." },
            { "MSG_WarningSoftwareLibAddParSuccess",
                    "Successfully added Software Library directory {0} and  deployed  PAR files. However," + " Oracle "
                            + "Management Service (OMS) running on following host(s) are down: {1}. Ensure that the new directory " + "location "
                            + "is accessible from the host when respective OMS is up." },
            { "MSG_SuccessSoftwareLibAddParFailure",
                    "Successfully added Software Library directory {0}, but PAR files deployment failed" },
            { "MSG_WarningSoftwareLibAddParFailure",
                    "Successfully added Software Library directory {0}, however," + " Oracle "
                            + "Management Service (OMS) running on following host(s) are down: {1}. Ensure that the new directory " + "location "
                            + "is accessible from the host when respective OMS is up. Also, PAR files deployment failed. " },

            { "MSG_RequiredParamsMissing", "Missing required parameter(s)." },
            { "MSG_AtLeastOneComp", "Select at least one Software Library entity." },

            //Default image configurations
            { "MSG_ImagesInstruction", "Specify the Images to be provisioned to newly discovered Hardware Servers." },

            //RPM Repository configurations
            { "MSG_RpmReposInstruction", "Specify the name and full directory path for RPM repositories." },

            //Network Configuration configurations
            { "MSG_NetConfigInstruction",
                    "Specify the network configuration to be used in network "
                            + "profile for provisioning." },

            //OperationStatus
            { "MSG_SuccessRpmEdit", "The RPM Repository has been successfully edited: {0} " },
            { "MSG_SuccessRpmDelete", "The RPM Repository has been successfully deleted: {0} " },
            { "MSG_SuccessRpmAdd", "The RPM Repository has been successfully added: {0} " },

            { "MSG_SuccessBootEdit", "The Boot Server has been successfully edited: {0} " },
            { "MSG_SuccessBootDelete", "The Boot Server has been successfully deleted: {0} " },
            { "MSG_SuccessBootAdd", "The Boot Server has been successfully added: {0} " },

            { "MSG_SuccessDhcpEdit", "The DHCP Server has been successfully edited: {0} " },
            { "MSG_SuccessDhcpDelete", "The DHCP Server has been successfully deleted: {0} " },
            { "MSG_SuccessDhcpAdd", "The DHCP Server has been successfully added: {0} " },

            { "MSG_SuccessImageEdit", "The Default Image configuration has been successfully edited for: {0} " },
            { "MSG_SuccessImageDelete",
                    "The Default Image configuration using Image {0}, has been successfully deleted "
                            + "for : {1} " },
            { "MSG_SuccessImageAdd", "The Default Image configuration has been successfully added for: {0}. " },

            { "MSG_assignmentName", "The assignment, {0}, has been created. " },
            { "MSG_viewAssignment", "View Staging Job: {0} " },

            { "MSG_SuccessStageDirEdit", "Successfully edited staging storage configuration to directory : {0} " },
            { "MSG_SuccessStageDirDelete", "Successfully deleted staging storage configuration directory : {0} " },
            { "MSG_SuccessStageDirAdd", "Successfully added staging storage configuration directory : {0} " },

            { "MSG_SuccessStageServerDelete", "The staging server has been successfully deleted: {0} " },
            { "MSG_SuccessStageServerAdd", "The staging server has been successfully added: {0} " },

            // Messages
            { "MSG_SucDefImageStage", "Staging of Default Image successfully started." },
            { "MSG_SuccessNetConfigAdd", "Successfully added Network Configuration : {0}" },
            { "MSG_SuccessNetConfigEdit", "Successfully edited Network Configuration : {0}" },
            { "MSG_SuccessNetConfigDelete", "Successfully deleted Network Configuration : {0}" },

            { "MSG_NoBootServer", "You have not selected a boot server for the Default Image." },
            { "MSG_BootServerChooserTable", "Boot Server Chooser Table" },
            { "MSG_DhcpServerChooserTable", "DHCP Server Chooser Table" },
            { "MSG_ChooseBootServer", "You must select one boot server for the Default Image. " },

            { "MSG_InstrUploadParFiles",
                    "Provisioning Archives(PAR) located at $OMS_ORACLE_HOME/sysman/prov/PAF "
                            + "will be uploaded" },

            { "MSG_InstrUploadParFiles2",
                    "You are adding a Software Library location for the first time.  Provisioning "
                            + "Archive (PAR) files in the directories $OMS_ORACLE_HOME/sysman/prov/paf "
                            + "and $OMS_ORACLE_HOME/sysman/admin/deploymentprocedures will be uploaded." },

            { "MSG_parDeploymentStep", "PAR files upload in progress." },
            { "MSG_parDeploymentHeader", "PAR Files Upload" },
            { "MSG_parDeploymentMsg",
                    "PAR files are being uploaded into the Software Library. This happens when the "
                            + "location of the Software Library is first added and may take some time." },

            { "MSG_InstrUploadParFiles",
                    "Provisioning Archives(par) located at $OMS_ORACLE_HOME/sysman/prov/PAF "
                            + "will be uploaded" },
            { "MSG_parDeploymentMsg2",
                    "PAR files are being uploaded to the Software Library. This happens when a "
                            + "Software Library location is added for the first time. The upload process "
                            + "may take some time." },
            { "LBL_PAR_FILE_UPLOAD_KEY", "Uploading ''{0}''." },
            { "LBL_NO_PAR_FILES_FOUND_KEY", "There are no PAR files in $OMS_ORACLE_HOME/sysman/prov/paf to be uploaded." },

            { "MSG_ExportJob", "Successfully submitted a job to export entities from Software Library." },
            { "MSG_ImportJob", "Successfully submitted a job to import entities into Software Library." },
            { "MSG_jobName", "View job: ''{0}''." },
            //Labels
            { "LBL_SoftwareLibHeader", "Software Library Configuration" },
            { "LBL_AddSoftwareLibDesc", "Add a new Software Library directory location" },
            { "LBL_EditSoftwareLibDesc", "Edit selected Software Library directory location" },
            { "LBL_RemoveSoftwareLibDesc", "Remove selected Software Library directory location" },
            { "LBL_ValidateSoftwareLibDesc",
                    "Validate all Software Library locations are accessible on Oracle Management "
                            + "Servers (OMS). Normal preferred credentials must be set for all OMS." },
            { "LBL_ValidateSoftwareLib", "Check Accessibility" },
            { "LBL_RefreshSoftwareLib", "Refresh" },
            { "LBL_RefreshSoftwareLibDesc", "Refresh space usage on all locations" },
            { "LBL_PurgeSoftwareLibLocsDesc",
                    "Purge all the deleted Components, Directives, Networks, Images and Suites." },
            { "LBL_PurgeSoftwareLibLocs", "Purge" },

            { "LBL_exportInf",
                    "Export entities present in the Software Library as a Provisioning Archive (PAR) "
                            + "file on the Oracle Management Server file system. The PAR file can be "
                            + "used for recreating the entities on an Enterprise Manager with a different "
                            + "repository." },
            { "LBL_IMPORT_SINGLE_PAR_FILE_KEY", "Import single PAR file" },
            { "LBL_IMPORT_ALL_PAR_FILES_IN_DIR_KEY", "Import all PAR files present in a directory" },

            { "LBL_USE_SAME_PASSWD_KEY", "Use same Oracle Wallet password for all PAR files" },
            { "LBL_USE_DIFF_PASSWD_KEY", "Use different Oracle Wallet password for each PAR file" },

            { "LBL_importInf", "Import a Provisioning Archive (PAR) file from the Oracle Management Server file system." },
            { "LBL_IMPORT_PAR_IN_DIR_INF_TEXT_KEY",
                    "Import all Provisioning Archive (PAR) files present in a directory. The directory should be accessible from the Oracle Management Server file system." },

            { "LBL_exportTip", "Export entities present in the Software Library" },
            { "LBL_expImpMesg",
                    "Use Export/Import functionalities to export entities present in the Software "
                            + "Library and import PAR file in the Software Library." },
            { "LBL_importTip", "Import a PAR file into the Software Library" },

            { "LBL_exportTip2", "Export entities present in the Software Library" },
            { "LBL_expImpMesg2",
                    "Use the Export/Import functionalities to export entities present in the Software "
                            + "Library and import PAR file into the Software Library." },

            { "LBL_exportDirName", "Directory Location" },
            { "LBL_exportDirNameTip",
                    "Specify a directory location accessible to the Oracle Management Server for "
                            + "storing the generated Provisioning Archive (PAR) file." },
            { "LBL_exportParFileName", "PAR Filename" },
            { "LBL_exportParFileNameTip", "Name of the PAR file (with .par extension) generated during export." },
            { "LBL_exportAllComps", "All Entities" },
            { "LBL_exportSelComps", "Selected Entities" },

            { "LBL_removeCompTip", "Remove selected Software Library Entities" },
            { "LBL_exportTableSum", "Software Library entities to be exported" },

            { "LBL_oracleWalletPasswd", "Oracle Wallet Password" },
            { "LBL_oracleWalletPasswdTip",
                    "Secret property values of an entity are stored in an Oracle Wallet inside the "
                            + "generated PAR file, secured by this password. Specify the same password while "
                            + "importing the PAR file to an Enterprise Manager with a different repository." },

            { "LBL_metadataExport", "Exclude File" },
            { "LBL_metadataExportTip",
                    "File, binary/script etc., associated with an entity is excluded during export." },

            { "LBL_parFile", "PAR File Location" },
            { "LBL_oracleWalletPasswdImpTip",
                    "Specify the password used to secure the secret property values during export of "
                            + "the PAR file." },
            { "LBL_forceImport", "Force New Revision" },
            { "LBL_forceImportTip",
                    "Create a new revision for an entity if the entity being imported already exists "
                            + "in the Software Library." },
            { "LBL_CompName", "Name" },
            { "LBL_CompDirLoc", "Directory" },
            { "LBL_Revision", "Revision" },
            { "LBL_Description", "Description" },
            { "LBL_SoftwareLibDir", "Directory Location" },
            { "LBL_NotComputed", "Pending Refresh" },
            { "LBL_NA", "N/A" },
            { "LBL_FreeSpace", "Free Space (KB)" },
            { "LBL_UsedSpace", "Used Space (KB)" },
            { "LBL_UsedSpaceByDeletedEntities", "Used Space By Deleted Entities (KB)" },
            { "LBL_LastComputed", "Last Computed" },

            { "LBL_InstrAddSoftwareLibDir",
                    "Add a new Software Library by specifying directory location. In case of multiple "
                            + "Oracle Management Service (OMS) setup, specify normal preferred credentials for "
                            + "each host running OMS." },
            { "LBL_InstrRemoveAddSoftwareLibDir",
                    "Are you sure you want to remove the Software Library directory location \"{0}\"?" },
            { "LBL_InstrEditSoftwareLibDir",
                    "Edit this Software Library directory location. In case of multiple Oracle "
                            + "Management Service (OMS) setup, specify normal preferred credentials for each "
                            + "host running OMS." },

            { "LBL_EntrySoftwareLibDir", "Software Library directory location. " },

            { "LBL_EntrySoftwareLibDir2", "Software Library Directory Location " },

            { "LBL_importPage", "Import Software Library Entities" },
            { "LBL_exportPage", "Export Software Library Entities" },
            { "LBL_editSoftwareLibPage", "Edit Software Library Location" },
            { "LBL_purgeSoftwareLibPage", "Confirm Software Library Purge" },
            { "LBL_addSoftwareLibPage", "Add Software Library Location" },
            { "LBL_deleteSoftwareLibPage", "Delete Software Library Location" },
            { "LBL_SofwareLibInvalid", " Invalid Software Library directory specified " },
            { "LBL_SofwareLibInvalid2",
                    " Invalid Software Library directory specified. Software Library directory is "
                            + "not accessible from all OMS " },
            { "LBL_wrongCred",
                    " Error Details: Unable to access the specified directory using normal "
                            + "preferred credentials from the Oracle Management Service running on the "
                            + "following host(s): {0}. Verify that the directory exists on the host and "
                            + "follow Preferences > Preferred Credentials > Set Credentials (Host) "
                            + "links to set normal preferred credentials." },
            { "LBL_setCredPage", " Set Host Normal Preferred Credentials" },

            { "LBL_agent", " Error Details: The following Oracle Management Agent(s) are down: {0}." },

            { "LBL_credsNotSet",
                    " Error Details: Normal preferred credentials are not set for following host(s): "
                            + "{0}. Follow Preferences > Preferred Credentials > Set Credentials (Host) "
                            + "links to set normal preferred credentials." },

            { "LBL_credsNotSetAndAgent",
                    " Error Details: The following Oracle Management Agent(s) are down: {0}. "
                            + "Normal preferred credentials are not set for following host(s): "
                            + "{1}. Follow Preferences > Preferred Credentials > Set Credentials (Host) "
                            + "links to set normal preferred credentials." },
            { "LBL_credsNotSetAndWrongCreds",
                    " Error Details: Normal preferred credentials are not set for following host(s): "
                            + "{0}. Unable to access the specified directory using normal preferred "
                            + "credentials from the Oracle Management Service running on the following "
                            + "host(s): {1}. Verify that the directory exists on the host and follow "
                            + "Preferences > Preferred Credentials > Set Credentials (Host) links to "
                            + "set normal preferred credentials." },
            { "LBL_wrongCredsAndAgent",
                    " Error Details: The following Oracle Management Agent(s) are down: {0}. Unable "
                            + "to access the specified directory using normal preferred credentials from "
                            + "the Oracle Management Service running on the following host(s): {1}. "
                            + "Verify that the directory exists on the host and follow Preferences > "
                            + "Preferred Credentials > Set Credentials (Host) links to set normal "
                            + "preferred credentials." },
            { "LBL_credsNotSetAndWrongCredsAndAgent",
                    " Error Details: The following Oracle Management Agent(s) are down: {0}. Normal "
                            + "preferred credentials are not set for following host(s): {1}. Unable "
                            + "to access the specified directory using normal preferred credentials "
                            + "from the Oracle Management Service running on the following host(s): {2}. "
                            + "Verify that the directory exists on the host and follow Preferences > "
                            + "Preferred Credentials > Set Credentials (Host) links to set normal "
                            + "preferred credentials." },
            { "LBL_SofwareLibInvalid3", " Software Library directory is not accessible from following host(s): {0} " },
            { "LBL_SofwareLibInvalid4",
                    " Software Library directory, {0}, is not accessible from following host(s): {1} " },

            { "LBL_EditImageConfig", "Edit Config Properties" },

            { "LBL_CancelButton", "Cancel" },
            { "LBL_CancelDesc", "Cancel the operation" },

            { "LBL_StagingHeader", "Staging Server Configuration" },
            { "LBL_AddServerStage", "Add server" },
            { "LBL_RemoveServerStage", "Remove server" },
            { "LBL_AddDirectoryStage", "Add directory" },
            { "LBL_RemoveDirectoryStage", "Remove" },
            { "LBL_ViewDirectoryStage", "View" },
            { "LBL_EditDirectoryStage", "Edit" },

            { "LBL_StagingServers", "Staging Servers" },
            { "LBL_Sizelimit", "Size Limit (MB)" },
            { "LBL_CurrentSize", "Current Size (MB)" },
            { "LBL_BaseURL", "Base URL" },

            { "LBL_BootServerHeader", "Boot Server Configuration" },
            { "LBL_TFTPServerName", "Boot Server Hostname" },
            { "LBL_BootConfigDir", "Network Install Directory" },

            { "LBL_DhcpServerHeader", "DHCP Server Configuration" },
            { "LBL_DHCPServerName", "DHCP Server Hostname" },
            { "LBL_DhcpConfigDir", "DHCP Configuration File" },

            { "LBL_RpmReposHeader", "RPM Repository Configuration" },
            { "LBL_ReposName", "Name" },
            { "LBL_DirPath", "Repository URL" },

            { "LBL_NetConfigHeader", "Network Configuration" },
            { "LBL_NetConfigName", "Name" },
            { "LBL_NetConfigDomain", "Domain Name" },
            { "LBL_NetSubnetMask", "Subnet Mask" },

            { "LBL_DefaultImagesHeader", "Default Images" },
            { "LBL_IPAddrPrefix", "IP Address Prefix" },
            { "LBL_DefaultImageVersion", "Version" },

            { "LBL_DefaultImage", "Default Image" },
            { "LBL_Stage", "Stage" },
            { "LBL_StageDefImageTitle", "Stage Default Image" },

            { "LBL_editBoot", "Edit" },
            { "LBL_addBoot", "Add" },
            { "LBL_deleteBoot", "Delete" },

            { "LBL_editDhcp", "Edit" },
            { "LBL_addDhcp", "Add" },
            { "LBL_deleteDhcp", "Delete" },

            { "LBL_editRpm", "Edit" },
            { "LBL_addRpm", "Add" },
            { "LBL_deleteRpm", "Delete" },

            { "LBL_addImage", "Add" },
            { "LBL_editImage", "Edit" },
            { "LBL_deleteImage", "Delete" },

            { "LBL_Ok", "OK" },
            { "LBL_Yes", "Yes" },
            { "LBL_No", "No" },
            { "LBL_Export", "Export" },
            { "LBL_Import", "Import" },
            { "LBL_Edit", "Edit" },

            { "LBL_ManageBootServer", "Boot Server Configuration Management" },

            { "LBL_InstrAddBootServer",
                    "Add new boot server specifying hostname and network install directory." },
            { "LBL_InstrEditBootServer", "Edit this boot server configuration." },
            { "LBL_InstrRemoveBootServer", "Are you sure you want to remove the boot server \"{0}\"?" },

            { "LBL_EntryTFTPHostname", "Boot Server Hostname" },
            { "LBL_EntryBootDir", "TFTP Boot path" },
            { "LBL_EntryBootDirShortDesc",
                    "Enter the TFTP Boot directory, like \"/tftpboot/linux-install\", "
                            + "where boot file will be copied to" },

            { "LBL_ManageDhcpServer", "DHCP Server Configuration Management" },

            { "LBL_InstrAddDhcpServer", "Add new DHCP server specifying hostname and configuration file path." },
            { "LBL_InstrEditDhcpServer", "Edit this DHCP server configuration." },
            { "LBL_InstrRemoveDhcpServer", "Are you sure you want to remove the DHCP server \"{0}\"?" },

            { "LBL_EntryDHCPHostname", "DHCP Server Hostname" },
            { "LBL_EntryDhcpDir", "DHCP Configuration File" },
            { "LBL_EntryDhcpDirShortDesc", "Enter the DHCP configuration file path, like \"/etc/dhcpd.conf\"" },

            { "LBL_ManageRpmRepos", "RPM Repository Configuration Management" },

            { "LBL_InstrAddRpmRepos", "Add new RPM repository specifying its name and the URL to access it." },
            { "LBL_InstrEditRpmRepos", "Edit this RPM repository configuration." },
            { "LBL_InstrRemoveRpmRepos", "Are you sure you want to remove the RPM repository \"{0}\"?" },

            { "LBL_EntryReposName", "Repository Name" },
            { "LBL_EntryDirPath", "Complete URL" },
            { "LBL_EntryDirPathTip", "e.g. http://<hostname>/<directory>" },

            { "LBL_ManageDefaultImage", "Default Image Configuration Management" },

            { "LBL_InstrAddDefaultImage",
                    "Specify a new Default Image configuration. All the fields are necessary." },
            { "LBL_InstrEditDefaultImage",
                    "Edit existing Default Image configuration. The IP address prefix and Image cannot be " + "changed. " },
            { "LBL_InstrEditDefaultImageMac",
                    "Edit existing Default Image configuration. The MAC address and Image cannot be " + "changed. " },
            { "LBL_InstrViewDefaultImage", "List of properties the for selected Default Image configuration." },
            { "LBL_InstrRemoveDefaultImage",
                    "Are you sure you want to remove Default Image \"{0}\" assigned to \"{1}\"?" },

            { "LBL_EntryIPAddrPrefix", "IP Address Prefix" },
            { "LBL_EntryDefaultImage", "Image" },

            { "LBL_ManageStagingServer", "Manage Staging Configuration" },

            { "LBL_InstrAddStagingServer",
                    "Add a new staging server. Specify the staging server name and a storage "
                            + "configuration for it. All fields are required." },
            { "LBL_InstrRemoveStagingServer", "Are you sure you want to remove the staging server \"{0}\" ?" },
            { "LBL_AddInstrRemoveStagingServer", "All the staging storages within the server will be deleted. " },
            { "LBL_InstrAddStagingDir",
                    "Add new staging storage configuration. Specify its full path, maximum size"
                            + " limit on storage in this directory, and its URL." },
            { "LBL_InstrEditStagingDir", "Edit the staging storage configuration." },
            { "LBL_InstrRemoveStagingDir",
                    "Are you sure you want to remove staging storage directory \"{0}\" from staging "
                            + "server \"{1}\"?" },

            { "LBL_InstrViewStagingDir", "Details for the staging storage configuration are listed below." },
            { "LBL_EntryStagingServer", "Staging Server Hostname" },
            { "LBL_EntryStagingDir", "Full Directory Path" },
            { "LBL_EntryStagingDirSizeLimit", "Maximum Size Limit (MB)" },
            { "LBL_EntryStagingBaseUrl", "Base URL" },
            { "LBL_EntryStagingBaseUrlShortDesc",
                    "Enter the URL through which staged files can be accessed by the provisioning "
                            + "targets as \"file://<storage ip-address/hostname>/<storage exposed path>\"" },
            { "LBL_UnusedStorage", "n/a" },

            { "LBL_InstrAddNetConfig",
                    "Add new network configuration. Specify its name, subnet mask, domain name, gateway "
                            + "addresses, DNS servers individual IP addresses and IP address ranges. "
                            + "Only IPv4 addresses can be entered. All fields are required. At least one "
                            + "entry among single IP address table and IP address range table must be present." },
            { "MSG_InstrAddNetConfigIpRange",
                    "Hostname pattern must not have any space and can contain only alphabets, numerals "
                            + "and hyphen. Use \"{<0>*}\" to indicate the placeholder for the incrementing "
                            + "integer used to generate actual hostnames. E.g., abc-{000} as hostname "
                            + "could produce a hostname abc-001. Leading zeros can be omitted." },
            { "LBL_InstrEditNetConfig", "Edit the network configuration." },
            { "LBL_InstrRemoveNetConfig", "Are you sure you want to remove network configuration \"{0}\"? " },
            { "LBL_InstrViewNetConfig", "Details for the network configuration are listed below." },

            { "LBL_EntryNetConfigName", "Name" },
            { "LBL_EntryNetConfigDomainName", "Domain Name" },
            { "LBL_EntryNetConfigSubnetMask", "Subnet Mask" },
            { "LBL_EntryNetConfigGatewayAddrs", "Gateway Addresses" },
            { "LBL_EntryNetConfigDnsServers", "DNS Servers" },
            { "LBL_EntryNetConfigIpRanges", "IP Address Ranges" },
            { "LBL_EntryNetConfigHostPattern", "Current Hostname Pattern" },

            { "LBL_Network", "Network Profile" },
            { "LBL_Image", "Image" },

            { "LBL_IPAddrPrefixTip",
                    "Enter IP Prefix/Subnet; only octet aligned subnets are supported by PXE Boot. "
                            + "For example, 120.35.68.0/24 or 120.35.0.0/16 are valid IP prefixes but "
                            + "120.35.68.0/22 is not valid supported IP Prefix as the subnet is not octet aligned" },

            { "LBL_NetConfigGatewayAddrsTip", "use semi-colon \";\" to separate addresses" },
            { "LBL_NetConfigDnsServersTip", "use semi-colon \";\" to separate addresses" },
            { "LBL_NetConfigIpAddrRangesTip",
                    "use semi-colon \";\" to separate address ranges and \"-\" to separate addresses " + "within a range" },

            { "LBL_BootServerPulldown", "Boot Server" },
            { "LBL_DhcpServerPulldown", "DHCP Server" },
            { "LBL_StagingStoragePulldown", "Staging Storage" },

            { "LBL_BootChooserTitle", "Select Boot Server" },
            { "LBL_DhcpChooserTitle", "Select DHCP Server" },
            { "LBL_FieldReqdIndicator", " Indicates required field." },

            { "LBL_InactiveState", "Inactive" },
            { "LBL_ReadyState", "Ready" },
            { "LBL_InUseState", "In Use" },
            { "LBL_RemoveIPAddress", "Remove" },
            { "LBL_RemoveIPAddressRange", "Remove" },
            { "LBL_IpAddressHostname", "Hostname" },
            { "LBL_IPAddress", "IP Address" },
            { "LBL_IPAddressState", "State" },
            { "LBL_IpRangePattern", "Hostname Pattern" },
            { "LBL_FirstIPAddress", "First IP Address" },
            { "LBL_LastIPAddress", "Last IP Address" },
            { "LBL_StartValue", "Start Value" },
            { "LBL_IPRangeState", "State" },

            { "LBL_EntryNetConfigIpRanges", "IP Address Ranges" },
            { "LBL_EntryNetConfigIpAddresses", "Individual IP Addresses" },
            { "LBL_StagingCredentials", "Staging Server Credentials" },

            { "LBL_UsePrefCredential", "Use Preferred Credentials" },
            { "LBL_OverridePrefCredential", "Override Preferred Credentials" },

            { "LBL_StagingUsername", "Staging Username" },
            { "LBL_StagingPassword", "Staging Password" },
            { "LBL_StagingPasswordConf", "Confirm Staging Password" },
            { "LBL_RegPassword", "Agent Registration Password" },
            { "LBL_RegPasswordConf", "Confirm Agent Registration Password" },
            { "LBL_RegPasswordMismatch", "The passwords do not match" },

            //Errors
            { "ERR_CannotGetConn", "An error occurred while connecting to the repository. Contact your administrator." },
            { "ERR_SofwareLibMissing", "Following fields are required: {0} {1} {2}" },

            { "ERR_SoftLibDirRead", "Software Library directory, ''{0}'', does not have read permission." },
            { "ERR_SoftLibDirWrite", "Software Library directory, ''{0}'', does not have write permission." },

            { "ERR_NullAdminManager", "An error has occurred while retrieving data. See the log file for more details." },
            { "ERR_AdminException", "An error has occurred while processing data. See the log file for more detail." },
            { "ERR_NullComponentManager",
                    "An error has occurred while retrieving data. See the log file for more details." },

            { "ERR_DeletingComponent",
                    "There was an error deleting the selected Image in the Software Library. "
                            + " Contact your administrator.  You can find a detailed report in the log file at oracle/sysman/log/emoms.trc." },

            { "ERR_imageNotDeletableAssignmentsReferring",
                    "Error deleting the Image. Some assignments that refer to this Image, could not "
                            + "be canceled and the user needs to cancel them manually." },

            { "ERR_CompNotFound", "No component was found in the library for URN, ''{0}''." },

            { "ERR_NullUrn", "The URN is null." },

            { "ERR_ComponentException", "An error has occurred while processing data. See the log file for more details." },
            { "ERR_NoSelection", "An error has occurred. No selection found." },
            { "ERR_UnknownButton", "The selection button clicked could not be identified." },
            { "ERR_DataUnavailable", "An error has occurred. Unable to process further. Details are in log file." },
            { "ERR_ConflictException", "Data has changed since you last viewed it. Do you want to continue?" },
            { "ERR_WrongSelection", "Invalid Selection." },
            { "ERR_StagingException", "An error has occurred. Unable to process further. See the log file for more details." },

            { "ERR_MalformedUrlException",
                    "Invalid URL. Enter the URL in valid format. <protocol>://<hostname>/<path>"
                            + " Where <protocol> can be file or HTTP" },

            { "ERR_RpmDataMissing", "Following fields are required: {0} {1} {2}" },
            { "ERR_WrongRpmData", "The value for the following fields is wrong: {0} " },
            { "ERR_BootDataMissing", "Following fields are required: {0} {1} {2}" },
            { "ERR_DhcpDataMissing", "Following fields are required: {0} {1} {2}" },
            { "ERR_ImageDataMissing", "Following fields are required: {0} {1} {2} {3} {4} {5} {6} {7} {8}" },
            { "ERR_StageDataMissing", "Following fields are missing: {0}. Note that all fields are required." },
            { "ERR_InvalidItemEntered", "Invalid value entered for {0}." },

            { "ERR_NetConfigDataMissing",
                    "Following fields are empty : {0}. At least one of IP Address "
                            + "Table or IP Address Range Table should be non-empty. All fields are required." },

            { "ERR_NullAssgnState", "An error has occurred. Unable to find the Image for the Default Image." },

            { "ERR_NetConfigInvalidItemEntered", "Invalid value entered for {0}." },
            { "ERR_NetConfigWrongNoIpRanges",
                    "Invalid number of IP address ranges entered. Number of ranges cannot be changed." },

            { "ERR_IPAddrInvalid", "Certain entries in IP Address Table are invalid." },
            { "ERR_IPAddrRangeInvalid",
                    "Certain entries in IP Address Range Table are invalid. Note that start value for each "
                            + "range must be positive and the first address cannot be greater than last. "
                            + "Check if hostname pattern contains the \"{}\" placeholder." },

            { "ERR_IPAddrMissing",
                    "Required fields found empty in IP Address Range Table. Note that only positive "
                            + "values are allowed for start value." },
            { "ERR_IPAddrRangeMissing", "Required fields found empty in IP Address Table." },

            { "ERR_DuplicateError", "Duplicate detected. This entry already exists." },

            { "ERR_InvalidImagePrefix", "The IP address prefix entered is invalid." },
            { "ERR_InvalidMAC", "The MAC address entered is invalid." },
            { "ERR_InvalidMACCount", "The MAC address entry count exceeds 10." },
            { "ERR_Error_found_range_overlap",
                    "Potential IP address range overlap conflict detected with existing addresses in other "
                            + "Network Configurations or among the given addresses. Please recheck the IP "
                            + "addresses and IP address ranges entered." },
            { "ERR_Error_credentials_missing", "Required credential data missing." },
            { "ERR_Error_staging_password_conflict", "The passwords do not match." },

            { "ERR_Error_duplicate_storage", "Duplicate found. Storage directory {0} already exists for the specified URL" },
            { "ERR_Error_Fetch_Mutiple_oms", "Error fetching multiple OMS information from repository." },
            { "ERR_Error_Staging_Directory_Invalid_Chars",
                    "Characters ('&' , ' ' and ';') are not allowed for staging directory location." },
            { "ERR_SUBMITTING_PURGE_JOB",
                    "The purge job could not be submitted. You can try again "
                            + "or contact your System Administrator." },
            { "ERR_SUBMITTING_EXPORT_JOB",
                    "The export job could not be submitted. You can try again "
                            + "or contact your System Administrator. See $OMS_ORACLE_HOME/sysman/log/emoms.log "
                            + "file for more details." },
            { "ERR_SUBMITTING_IMPORT_JOB",
                    "The import job could not be submitted. You can try again "
                            + "or contact your System Administrator. See $OMS_ORACLE_HOME/sysman/log/emoms.log "
                            + "file for more details." },

            { "ERR_parFileNotExists", "PAR file, ''{0}'', cannot be accessed on Oracle Management Server file system." },
            { "ERR_parFileIsDir", "Specified PAR file, ''{0}'', exists as a directory on Oracle Management Server file system." },
            { "ERR_parFileRead", "Specified PAR file, ''{0}'', does not have read permission." },
            { "ERR_dirNotExists", "Directory location, ''{0}'', cannot be accessed on Oracle Management Server file system." },
            { "ERR_parFileExt", "PAR filename, ''{0}'', does not have .par extension." },
            { "ERR_didntAddEntities", "Following entities have already been added: {0}" },
            { "LBL_RemoveServerStageDesc", "Remove selected staging server" },

            { "ERR_NO_SOFTWARE_LIB_LOC_SET", "Software Library location is not configured." },
            { "ERR_computingFreeSpace",
                    "Error occurred while computing free space in the ''{0}'' directory. Check Oracle "
                            + "Management Server log files for more details." },
            { "ERR_freeSpaceNotSuff",
                    "Sufficient free space is not available in the ''{0}'' directory to upload PAR files. "
                            + "Increase free space or choose another location." },

            { "ERR_EDIT_NOT_ALLOWED_KEY",
                    "Unable to edit the directory location ''{0}''. The directory location is currently "
                            + "used by one or more entities." },

            { "ERR_REMOVE_NOT_ALLOWED_KEY",
                    "Unable to remove the directory location ''{0}''. The directory location is currently "
                            + "used by one or more entities." },

            //Tips
            { "LBL_AddServerStageDesc", "Add new staging server" },
            { "LBL_AddDirectoryStageDesc", "Add new staging storage directory to selected server" },
            { "LBL_RemoveDirectoryStageDesc", "Remove selected staging storage directory" },
            { "LBL_ViewDirectoryStageDesc", "View details of selected storage directory" },
            { "LBL_EditDirectoryStageDesc", "Edit properties of selected storage directory" },

            { "LBL_EditRpmDesc", "Edit properties of selected RPM repository" },
            { "LBL_AddRpmDesc", "Add a new RPM repository" },
            { "LBL_RemoveRpmDesc", "Remove selected RPM repository" },

            { "LBL_EditBootDesc", "Edit properties of selected boot server" },
            { "LBL_AddBootDesc", "Add a new boot server" },
            { "LBL_ExportDesc", "Start export process" },
            { "LBL_ImportDesc", "Start import process" },
            { "LBL_RemoveBootDesc", "Remove selected boot server" },

            { "LBL_EditDhcpDesc", "Edit properties of selected DHCP server" },
            { "LBL_AddDhcpDesc", "Add a new DHCP server" },
            { "LBL_RemoveDhcpDesc", "Remove selected DHCP server" },

            { "LBL_StageImageDesc", "Stage selected Default Image" },
            { "LBL_EditImageDesc", "Edit basic properties for selected Default Image" },
            { "LBL_ViewImageDesc", "View the properties for selected Default Image" },
            { "LBL_EditImageConfigDesc", "Edit configuration properties for selected Default Image" },
            { "LBL_RemoveImageDesc", "Remove selected Default Image" },
            { "LBL_AddImageDesc", "Add a new Default Image configuration" },

            { "LBL_AddBootForImgDesc", "Add the boot server for Image" },
            { "LBL_RemoveBootFrmImgDesc", "Remove the current boot server" },
            { "LBL_SelectImgForImgDesc", "Select Image from currently existing list" },
            { "LBL_SelectNetwForImgDesc", "Select network profile from currently existing list" },
            { "LBL_OkDesc", "Proceed with the operation" },
            { "LBL_YesDesc", "Proceed with the operation" },
            { "LBL_EditDesc", "Edit the properties" },
            { "LBL_NoDesc", "Abort the operation" },

            { "LBL_EditNetConfigDesc", "Edit properties of selected network configuration" },
            { "LBL_RemoveNetConfigDesc", "Remove selected network configuration" },
            { "LBL_AddNetConfigDesc", "Add new network configuration" },
            { "LBL_ViewNetConfigDesc", "View all details of the selected network configuration" },
            { "LBL_RemoveAddrAndAddrRanges", "Remove selected entry" },

            { "LBL_AddCompsTip", "Add Software Library Entities (Components/Directives/Networks/Images/Suites)" },

            { "LBL_addStageServerPage", "Add Staging Server" },
            { "LBL_removeStageServerPage", "Remove Staging Server" },
            { "LBL_addStageDirPage", "Add Staging Storage" },
            { "LBL_removeStageDirPage", "Remove Staging Storage" },
            { "LBL_viewStageDirPage", "View Staging Storage" },
            { "LBL_editStageDirPage", "Edit Staging Storage" },
            { "LBL_editRpmPage", "Edit RPM Repository" },
            { "LBL_addRpmPage", "Add RPM Repository" },
            { "LBL_deleteRpmPage", "Delete RPM Repository" },
            { "LBL_editBootPage", "Edit Boot Server" },
            { "LBL_addBootPage", "Add Boot Server" },
            { "LBL_deleteBootPage", "Delete Boot Server" },
            { "LBL_editDhcpPage", "Edit DHCP Server" },
            { "LBL_addDhcpPage", "Add DHCP Server" },
            { "LBL_deleteDhcpPage", "Delete DHCP Server" },
            { "LBL_editImageConfigPage", "Edit Default Image Configuration" },
            { "LBL_editAdvPropsPage", "Edit Advanced Properties" },
            { "LBL_editImagePage", "Edit Default Image" },
            { "LBL_addImagePage", "Add Default Image" },
            { "LBL_viewImagePage", "View Default Image" },
            { "LBL_deleteImagePage", "Delete Default Image" },
            { "LBL_confirmationPage", "Confirmation" },
            { "LBL_editNetConfigPage", "Edit Network Configuration" },
            { "LBL_addNetConfigPage", "Add Network Configuration" },
            { "LBL_deleteNetConfigPage", "Delete Network Configuration" },
            { "LBL_viewNetConfigPage", "View Network Configuration" },

            //Post section labels/Tips
            { "EditAdvProperty", "Edit Advanced Properties" },
            { "EditAdvPropertyDesc", "Edit advanced configuration properties like Mount point,kernel parameters.. " },

            { "LBL_Selinux", "SELinux" },
            { "LBL_Enforcing", "Enforcing" },
            { "LBL_Disabled", "Disabled" },
            { "LBL_Permissive", "Permissive" },
            { "LBL_SelinuxTip", "This will enable selinux" },
            { "MSG_NoSelinux", "No SELINUX Setting was found. " },

            { "LBL_Postsection", "Post Section Scripts" },
            { "LBL_OracleHomePath", "Oracle Central Inventory" },

            { "LBL_PostsectionTip", "These entries will be added to the post section of the Kick Start file" },
            { "LBL_OracleHomePathTip", "Enter a location like /u01/oraInventory under which the inventory will be created" },
            { "MSG_NoPostsection", "No Post Section Scripts were found. " },

            { "LBL_Inittab", "Security Parameter Settings" },
            { "LBL_InittabTip", "These entries will be added to /etc/inittab file" },
            { "MSG_NoInittab", "No INITTAB Setting was found. " },

            { "LBL_NumNICs", "Number of NICs" },
            { "LBL_NumNICsTip", "Number of Network Interface Cards in the target machine." },

            { "LBL_DiskHeader", "Disk Partition Settings" },
            { "LBL_Disk", "Disk partition commands" },
            { "LBL_DiskTip",
                    "These entries are picked up from the reference anaconda installation file available "
                            + "at /root/anaconda-ks.cfg on the reference host. You can modify these entries to "
                            + "suit the disk partition requirements of the target machines being provisioned.i "
                            + "Refer to the official Linux distribution documentation for details. " },

            { "LBL_Nfs", "Mount Points Settings" },
            { "LBL_NfsTip", "These entries will be added to the /etc/fstab file" },
            { "MSG_NoNfs", "No NFS Setting was found. " },
            { "LBL_Ntp", "NTP Settings" },
            { "LBL_NtpTip", "These entries will be added to the /etc/ntp.conf file" },
            { "MSG_NoNtp", "No NTP Setting was found. " },

            { "LBL_Sysctl", "Kernel Parameter Settings " },
            { "LBL_SysctlTip", "These entries will be added to the /etc/sysctl.conf file" },
            { "MSG_NoSysctl", "No SYSCTL.conf Setting was found. " },
            { "LBL_EnableSudo", "Require tty" },
            { "LBL_EnableSudoTip", "If unchecked, /etc/sudoers file is modified so that sudo does not require "
                    + "logging into a real terminal." },
            { "LBL_AgtInsUsr", "Agent Install User" },
            { "LBL_OVSPkg", "Packages To Be Installed" },
            { "LBL_BootProp", "Bootable Network Device" },
            { "LBL_OVSFW", "Firewall Settings" },
            { "LBL_OVSDM", "Dom0 Memory(MB)" },
            { "LBL_AgtInsGrp", "Agent Install Group" },

            { "LBL_AgtInsLoc", "Agent Base Installation Directory" },
            { "LBL_AgtInsRPMPath", "Agent RPM location URL" },
            { "LBL_AgtInsUsrTip", "Agent will be installed with this user" },
            { "LBL_OVSPkgTip", "These packages will be installed as part of OVS provisioning." },
            { "LBL_OVSFWTip", "These firewall setting will be applied on the target." },
            { "LBL_OVSDMTip", "Dom0 memory in MB" },
            { "LBL_BootPropTip", "Enter the network device (name of the network interface card like eth0 "
                    + "or its MAC address or options like bootif and link). Refer to the official Linux "
                    + "distribution documentation for details." },
            { "LBL_AgtInsGrpTip", "Agent will be installed with this group permissions" },
            { "LBL_AgtInsLocTip", "A directory called agent10g will be created under the base installation directory" },
            { "LBL_AgtInsRPMPathTip",
                    "< file/http>://<hostname>/<complete path including rpm name>. Agent RPM to "
                            + "be installed will be picked from this URL location. If not specified, then "
                            + "Agent RPM will be picked from stage location" },
            { "LBL_Nis", "NIS Settings" },
            { "LBL_NisTip", "These entries will be added to the /etc/yp.conf file" },
            { "MSG_NoNis", "No NIS Setting was found. " },
            { "LBL_TargetType", "Target Type" },
            { "LBL_IPAddress", "IP Address" },
            { "LBL_MACAddress", "MAC Address" },
            { "LBL_LatestVersion", "Higher version for this Image is available" },
            { "LBL_EntryMacAddr", "MAC Address" },
            { "LBL_EntryDefImgDesc", "Description" },
            { "LBL_MacAddrTip", "Example: 11:22:33:AA:BB:CC (Maximum 10 MAC addresses can be added separated by commas)" },
            { "LBL_AgentHeader", "Agent Settings" },
            { "LBL_KernelHeader", "Kernel Settings" },
            { "LBL_SecurityHeader", "Security Settings" },
            { "LBL_NFSHeader", "Mount Point Settings" },
            { "LBL_NISHeader", "NIS Settings" },
            { "LBL_NTPHeader", "NTP Settings" },
            { "LBL_POSTSECTIONHeader", "Post Section" },
            { "LBL_OVSPKGSECTIONHeader", "Package Section" },
            { "LBL_BOOTSECTIONHeader", "Boot Configuration Settings" },
            { "MSG_PurgeJobSubmitted",
                    "A job has been submitted to purge the deleted entities in the Software Library. "
                            + "Click on the 'Refresh' button to see an increase in 'Free Space' size "
                            + "after completion of the job." },
            { "MSG_jobExecId", "The job execution id is {0}" },
            { "MSG_None", "None" },

            { "MSG_InitiateStagingDefaultImage", "This will initiate staging of the Default Image." },

            { "LBL_AcpiOn", "ACPI On" },
            { "MSG_AcpiOnTip", "Set the value of ACPI to On if required." },
            { "LBL_DefaultImageTable", "Default Image Table" },
            { "LBL_DhcpServerTable", "DHCP Server Table" },
    };

    /**
     * ListResourceBundle calls this when it first needs its lookup table, not on every getString,
     * and builds the key map from the rows returned here. Every string this bundle serves
     * therefore comes only from CONTENTS.
     */
    @Override
    public Object[][] getContents() {

        // Returns the single static array itself rather than building a new one per call, so every
        // instance of this bundle reads the same rows.
        return CONTENTS;
    }

}
