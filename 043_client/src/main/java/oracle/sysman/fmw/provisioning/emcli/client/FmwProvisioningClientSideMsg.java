/*
 * Supplies the English text for a command-line client's provisioning verbs as a Java resource
 * bundle: short error messages with numbered placeholders, help-group titles, one-line summaries
 * and long usage pages. All text sits in one two-column table held by an instance field, and the
 * bundle's only method hands that table to ListResourceBundle. The base class reads the table on
 * the first key lookup and answers later lookups from its own map. Keys pair up by verb: each one
 * ending in _SUMMARY has a matching _USAGE key, except that the profile-provisioning usage key is
 * spelled PROVISION_ROFILE_USAGE.
 */
package oracle.sysman.fmw.provisioning.emcli.client;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work, so this class only has to supply key/value pairs.
 * Because the class name has no locale suffix, ResourceBundle.getBundle treats it as the base
 * bundle: it is the fallback when no locale-specific variant is found. The value column holds
 * plain Strings, so a caller can read any entry with getString as well as getObject.
 * ListResourceBundle rejects a null key or value with a NullPointerException when it loads the
 * table, so every row must have two non-null entries.
 */
public class FmwProvisioningClientSideMsg extends ListResourceBundle
{
 
    /**
     * ListResourceBundle calls this lazily, on the first getObject or getKeys call, not from its
     * own constructor. By that time the instance field below has been set, so the returned table
     * is never null even though the field is declared after this method.
     */
    @Override
    public Object[][] getContents()
    {
        // The field itself is returned, not a copy. ListResourceBundle copies each pair into its
        // own lookup map, so changes to this array after the first lookup never reach the bundle's
        // answers. Entries containing {0} or {1} use java.text.MessageFormat argument syntax: for
        // example, HOST_AND_CRED_SIZE_MISMATCH formatted with 3 and 1 reads "The size of hosts (3)
        // and credentials (1) do not match." The usage pages also contain literal braces, such as
        // {java timezone ID}.
        return (messages);
    }

    //@formatter:off

    private final Object[][] messages = {
        { "EMPTY_ARGUMENT_ERR",
          "Error(s) : Argument {0} must be specified with a non-empty value." },

        { "PRODUCT_FILE_ABSENT",
          "Error(s) : No files provided for the product {0}." },

        { "OBSOLETE",
          "Error(s) : Files should be provided for at least one of SOA or OSB" },

        { "OBSOLETE",
          "Error(s) : Invalid product - {0}." },
        
        { "INVALID_SOURCE_TYPE",
        "Error(s) : Invalid Source Type - {0}." },

        { "HOST_AND_CRED_SIZE_MISMATCH",
        "Error(s) : The size of hosts ({0}) and credentials ({1}) do not match." },

        { "FMWPROV_HELP_GROUP",
          "Fusion Middleware Provisioning Verbs" },
     
        { "GENERIC_PROV_HELP_GROUP",
          "Generic Middleware Provisioning Verbs" },
        
        { "JVMD_HELP_GROUP",
        "JVMD Verbs" },
      
        { "PROVISION_PROFILE_SUMMARY",
         "\t  -- Provision a Generic Middleware Provisioning Profile " },
    
        { "PROVISION_ROFILE_USAGE",
          "  Usage: \n" +
          "    emcli provision_mw_profile \n" +
          "        -profile=\"Profile Location\" \n" +
          "        -hosts=\"List of Hosts\" \n" +
          "        -credentials=\"List of Credentials\" \n" +
          "        [-input_file=parameters:\"Provisioning Parameters\"] \n" + 
          "        [-input_file=host_qualifiers:\"Host Qualifiers\"] \n" +
          "        [-action=\"Provisioning Action\"] \n" +
          "        [-work_dir=\"Working Directory\"] \n" + 
          "        [-analyze] \n" + 
          "        [-schedule= \n" + 
          "              start_time:yyyy/MM/dd HH:mm; \n" + 
          "              [tz:{java timezone ID}]; \n" + 
          "              [grace_period:xxx]; \n" + 
          "        ] \n" + 
          "    [ ] indicates that the parameter is optional. \n" +
          "\n" +
          "  Description: \n" +
          "    Provisions a Generic Middleware Provisioning Profile. \n" +
          "\n" +
          "  Options: \n" +
          "    -profile \n" +
          "        Complete Software Library location of the profile. \n" +
          "    -hosts \n" +
          "        List of comma separated hosts where the profile will be provisioned. \n" +
          "    -credentials \n" +
          "        List of comma separated named credentials used to access the hosts. \n" + 
          "        To pass one credential parameter, enter a name:value pair in the following format: \n" +
          "           credential_name:credential_owner. \n" +
          "           Where, \n" +
          "             Credential_name is the name of the named credential. \n" +
          "             Credential_owner is the credentials of the Oracle home owner on the Administration Server host. \n" +
          "        Either a single credential should be provided or the number of credentials should match the number of hosts. \n" +
          "        If a single credential is provided then it will be used for all the hosts. \n" +
          "    -input_file:properties \n" + 
          "        A properties file listing values for all the parameters required by the commands listed in the profile properties. \n" +
          "        This is an optional parameter if the commands listed in the profile properties do not require any external parameters. \n" +
          "    -input_file:host_qualifiers \n" + 
          "        A plain text file having details about the hosts that are provided for provisioning. \n" +
          "        This is an optional parameter if the commands listed in the profile properties do not need any host qualifiers. \n" +
          "    -action \n" +
          "        One of the provisioning actions as described in the profile properties. \n" +
          "        This is an optional parameter. If no value is provided then the default action mentioned in the profile properties will be used. \n" +
          "    -work_dir \n" +
          "        A temporary working directory for the provisioning process. It will be cleaned up by the procedure at the end. \n" +
          "        This is an optional parameter. If no value is provided then the agent's working directory will be used. \n" +
          "    -analyze \n" +
          "        Use this flag to specify whether to run the procedure in analyze mode. \n" +
          "        If this parameter is passed, then the procedure will pause after the prerequisites for manual intervention. \n" +
          "    -schedule \n" + 
          "         Specify when to run the deployment procedure. If no value is entered, by default, the procedure runs immediately. To schedule a procedure, provide: \n" + 
          "          - start_time: when the procedure should start. \n" + 
          "          - tz: the timezone ID. \n" + 
          "          - grace_period: grace period in minutes. \n" + 
          "  Examples: \n" +
          "    1. A profile named MyProfile1 is provisioned on two hosts using a single credential at the specified schedule. \n" +
          "       emcli provision_mw_profile \n" +
          "              -profile=\"Middleware Provisioning/Generic Profile/MyProfile1\" \n" +
          "              -hosts=\"myhost1.mycompany.com,myhost2.mycompany.com\" \n" +
          "              -credentials=\"MYHOSTCRED:SYSMAN\" \n" +
          "              -input_file=parameters:\"/tmp/MyProfile1Input.properties\" \n" +
          "              -input_file=host_qualifiers:\"/tmp/host_details.txt\" \n" +
          "              -schedule=\"start_time:2015/6/21 21:23;tz:America/New_York;grace_period:60\" \n" +
          "    2. A profile named MyProfile2 is provisioned on two hosts using individual credentials. \n" +
          "      The procedure would run the steps specified in the action named 'clone' in the profile properties \n" +
          "      The provided working directory will be used by procedure and it will run in analyze mode. \n" +
          "       emcli provision_mw_profile \n" +
          "              -profile=\"Middleware Provisioning/Generic Profile/MyProfile2\" \n" +
          "              -hosts=\"myhost1.mycompany.com,myhost2.mycompany.com\" \n" +
          "              -credentials=\"MYHOST1CRED:SYSMAN,MYHOST2CRED:SYSMAN\" \n" +
          "              -input_file=parameters:\"/tmp/MyProfile2Input.properties\" \n" +
          "              -input_file=host_qualifiers:\"/tmp/host_details.xml\" \n" +
          "              -action=\"clone\" \n" +
          "              -work_dir=\"/tmp/mytmpdir\" \n" +
          "              -analyze \n"
        },

        { "LIST_GENERIC_PROFILES_SUMMARY",
          "\t\t  -- List Available Generic Middleware Provisioning Profiles " },

        { "LIST_GENERIC_PROFILES_USAGE",
          "  Usage: \n" +
          "    emcli list_mw_profiles \n" +
          "\n" +
          "  Description: \n" +
          "    Lists All Available Generic Middleware Provisioning Profiles from Software Library. \n" +
          "\n" +
          "  Examples: \n" +
          "    1. emcli list_mw_profiles \n" +
          "       All generic profiles will be listed \n"
        },
        
        { "DELETE_GENERIC_PROFILE_SUMMARY",
          "\t\t  -- Delete Generic Middleware Provisioning Profile " },

        { "DELETE_GENERIC_PROFILE_USAGE",
          "  Usage: \n" +
          "    emcli delete_mw_profile \n" +
          "        -location=\"Profile Location\" \n" +
          "\n" +
          "  Description: \n" +
          "    Deletes a Generic Middleware Provisioning Profile from Software Library. \n" +
          "\n" +
          "  Options: \n" +
          "    -location \n" +
          "        Complete Software Library path to the Profile. \n" +
          "        Use list_mw_profiles to know the complete path. \n" +
          "\n" +
          "  Examples: \n" +
          "    1. emcli delete_mw_profile \n" +
          "              -location=\"Middleware Provisioning/Generic Profiles/MyProfile\" \n" +
          "       The profile 'MyProfile' will be deleted \n"
        },
        
        { "LIST_PARAMETERS_SUMMARY",
          "\t  -- List parameters used to provision a Generic Middleware Provisioning Profile " },

        { "LIST_PARAMETERS_USAGE",
          "  Usage: \n" +
          "    emcli list_prov_parameters \n" +
          "        -profile=\"Profile Location\" \n" +
          "        [-action=\"Provisioning Action\"] \n" +
          "    [ ] indicates that the parameter is optional. \n" +
          "\n" +
          "  Description: \n" +
          "    Lists parameters used by the actions to provision a Generic Middleware Provisioning Profile. \n" +
          "\n" +
          "  Options: \n" +
          "    -profile \n" +
          "        Complete Software Library location of the profile. \n" +
          "    -action \n" +
          "        One of the provisioning actions as described in the profile properties. \n" +
          "        This is an optional parameter. If no value is provided then the default action mentioned in the profile properties will be used. \n" +
          "  Examples: \n" +
          "    1. All the parameters used in the action 'clone' of a profile MyProfile1 will be listed. \n" +
          "       emcli list_prov_parameters \n" +
          "              -profile=\"Middleware Provisioning/Generic Profile/MyProfile1\" \n" +
          "              -action=\"clone\" \n"
        },
        
        
        { "LIST_FMWPROFILES_SUMMARY",
          "\t\t  -- List Available Fusion Middleware Provisioning Profiles " },

        { "LIST_FMWPROFILES_USAGE",
          "  Usage: \n" +
          "    emcli list_fmw_profiles \n" +
          "        [-source_type=\"Profile Source\"] \n" +
          "\n" +
          "  Description: \n" +
          "    Lists All Available Fusion Middleware Provisioning Profiles from Software Library. \n" +
          "\n" +
          "  Options: \n" +
          "    -source_type \n" +
          "        Valid values: weblogic_domain, oracle_home or install_media. \n" +
          "        Profiles of only this type as source will be shown. \n" +
          "\n" +
          "  Examples: \n" +
          "    1. emcli list_fmw_profiles \n" +
          "              -source_type=\"weblogic_domain\" \n" +
          "       All domain profiles will be listed \n"
        },
        
        { "DELETE_FMWPROFILE_SUMMARY",
          "\t\t  -- Delete Fusion Middleware Provisioning Profile " },

        { "DELETE_FMWPROFILE_USAGE",
          "  Usage: \n" +
          "    emcli delete_fmw_profile \n" +
          "        -location=\"Profile Location\" \n" +
          "\n" +
          "  Description: \n" +
          "    Deletes a Fusion Middleware Provisioning Profile from Software Library. \n" +
          "\n" +
          "  Options: \n" +
          "    -location \n" +
          "        Complete Software Library path to the Profile. \n" +
          "        Use list_fmw_profiles to know the complete path. \n" +
          "\n" +
          "  Examples: \n" +
          "    1. emcli delete_fmw_profile \n" +
          "              -location=\"Fusion Middleware Provisioning/Profiles/MyProfile\" \n" +
          "       The profile 'MyProfile' will be deleted \n"
        },

        { "DESCRIBE_FMWPROFILE_SUMMARY",
          "\t  -- Describe Fusion Middleware Provisioning Profile " },

        { "DESCRIBE_FMWPROFILE_USAGE",
          "  Usage: \n" +
          "    emcli describe_fmw_profile \n" +
          "        -location=\"Profile Location\" \n" +
          "\n" +
          "  Description: \n" +
          "    Describes a Fusion Middleware Provisioning Profile from Software Library. \n" +
          "\n" +
          "  Options: \n" +
          "    -location \n" +
          "        Complete Software Library path to the Profile. \n" +
          "        Use list_fmw_profiles to know the complete path. \n" +
          "\n" +
          "  Examples: \n" +
          "    1. emcli describe_fmw_profile \n" +
          "              -location=\"Fusion Middleware Provisioning/Profiles/MyProfile\" \n" +
          "       A textual representation of the profile viewer will be shown \n"
        },

        { "CREATE_FMWPROFILE_SUMMARY",
          "\t\t  -- Create a Generic Middleware Provisioning Profile using the provided archive(s) and properties " },

        { "CREATE_FMWPROFILE_USAGE",
          "  Usage: \n" +
          "    emcli create_mw_profile \n" +
          "        -input_file=propertiesXml:\"Properties XML\" \n" +
          "        -host=\"Host Target Name\" \n" +
          "        [-host_cred=\"Host Credentials\"] \n" +
          "        [-location=\"Software Library Location\"] \n" +
          "        [-input_file=parameters:\"Provisioning Parameters\"] \n" +
          "        -files= \n" + 
          "              Archive1, \n" +
          "              Archive2, \n" +
          "              Script1, \n" +
          "              Script2 \n" +
          "    [ ] indicates that the parameter is optional. \n" +
          "\n" +
          "  Description: \n" +
          "    Create a Generic Middleware Provisioning Profile using the provided archive(s) and properties. \n" +
          "\n" +
          "  Options: \n" +
          "    -input_file \n" +
          "        An XML file describing the characteristics of the profile. \n" +
          "        It would also have a list of commands that can be executed to provision from the profile. \n" +
          "    -host \n" + 
          "        Name of the host target where all files are stored including \n" + 
          "        the archive(s) and, if required, any scripts required during provisioning. \n" + 
          "    -host_cred \n" + 
          "        Named credentials used to access the reference host. This is an optional parameter. \n" +
          "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
          "           credential_name:credential_owner. \n" +
          "           Where,\n" +
          "             Credential_name is the name of the named credential. \n" +
          "             Credential_owner is the credentials of the user on the host.\n" +
          "        If no named credential is provided, the preferred host credential for the host target will be used. \n" +
          "    -location \n" +
          "        The Software Library location for the profile. This is an optional parameter. \n" +
          "        The default is: Middleware Provisioning/Generic Profiles. \n" + 
          "    -input_file:properties \n" + 
          "        A properties file listing values for all the parameters required by the commands listed in the profile properties. \n" +
          "        This is an optional parameter as the same can be provided during provisioning as well. \n" +
          "    -files \n" +
          "        List of files that have to be uploaded to Software Library. These files are passed in the format file1,file2. \n" +
          "        All the files necessary for provisioning from this profile should be provided. \n" +
          "\n" +
          "  Examples: \n" +
          "    1. Upload the archives and the provisioning scripts to the Software Library from the host myhost.example.com. \n" +
          "      The profile is created using the named credentials specified. \n" +
          "       emcli create_mw_profile \n" +
          "              -input_file=propertiesXml:\"/u11/myprofile/properties.xml\" \n" +
          "              -host=\"myhost.mycompany.com\" \n" +
          "              -host_cred=\"MY_HOST_CRED:SYSMAN\" \n" +
          "              -location=\"My Stuff/Profiles/Middleware\" \n" +
          "              -files=\"/u11/myprofile/binaries.zip,/u11/myprofile/configuration.zip,/u11/myprofile/cloneBinaries.sh,/u11/myprofile/cloneConfig.sh\" \n"
        },

        { "CREATE_FMW_DOMAIN_PROFILE_SUMMARY",
          "\t  -- Create a Fusion Middleware Provisioning Profile from a WebLogic Domain " },

        { "CREATE_FMW_DOMAIN_PROFILE_USAGE",
          "  Usage: \n" +
          "    emcli create_fmw_domain_profile \n" +
          "        -name=\"Profile Name\" \n" +
          "        -ref_target=\"Reference Target Name\" \n" +
          "        [-description=\"Profile Description\"] \n" +
          "        [-oh_cred=\"Oracle Home Owner Credentials\"] \n" +          
          "        [-wls_cred=\"WebLogic Administrator Credentials\"] \n" +
          "        [-includeOh] \n" +
          "        [-includeMds] \n" +
          "        [-schedule= \n" + 
          "              start_time:yyyy/MM/dd HH:mm; \n" + 
          "              [tz:{java timezone ID}]; \n" + 
          "              [grace_period:xxx]; \n" + 
          "        ] \n" +
          "        [-workDir=\"Working Directory Location\"] \n" +          
          "    [ ] indicates that the parameter is optional. \n" +
          "\n" +
          "  Description: \n" +
          "    Create a Fusion Middleware Provisioning Profile from a WebLogic Domain. \n" +
          "\n" +
          "  Options: \n" +
          "    -name \n" +
          "        Name of the WebLogic Domain Profile. \n" +
          "    -ref_target \n" +
          "        Name of the reference target used to create the Weblogic Domain profile. \n" +
          "    -description \n" +
          "        A short description for the WebLogic Domain profile you create. \n" +          
          "    -oh_cred \n" + 
          "        Named credential used to access the reference host. This is an optional parameter. \n" +
          "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
          "           credential_name:credential_owner. \n" +
          "           Where, \n" +
          "             Credential_name is the name of the named credential. \n" +
          "             Credential_owner is the credentials of the Oracle home owner on the Administration Server host. \n" +
          "        Note that all the operations will be performed on the Administration Server host. \n" + 
          "        If no named credential is provided, the preferred host credentials for the Oracle home target will be used. \n" +
          "    -wls_cred \n" + 
          "        Named credential used to access the Administration Server. This is an optional parameter. \n" +
          "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
          "           credential_name:credential_owner. \n" +
          "           Where, \n" +
          "             Credential_name is the name of the named credential. \n" +
          "             Credential_owner is the credentials of the Administrator of the WebLogic Domain. \n" +
          "        All operations are performed in online mode (using T2P) in case of a Fusion Middleware domain. \n" +
          "        If no named credential is provided, the preferred administrator credentials for the domain target will be used. \n" + 
          "    -includeOh \n" +  
          "        Use this flag to specify whether or not to include the Oracle home binaries in the profile. \n" + 
          "        If this parameter is passed, then the Oracle home is included in the WebLogic Domain profile. \n" +          
          "    -includeMds \n" +  
          "        Use this flag to specify whether or not include application MDS metadata and Oracle Platform Security Services (OPSS) data, if available. \n" + 
          "        If this parameter is passed, then the MDS metadata and OPSS data are included in the WebLogic Domain profile. \n" +
          "    -schedule \n" + 
          "         Specify when to run the deployment procedure. If no value is entered, by default, the procedure runs immediately. To schedule a procedure, provide: \n" + 
          "          - start_time: when the procedure should start. \n" + 
          "          - tz: the timezone ID. \n" + 
          "          - grace_period: grace period in minutes. \n" +
          "    -workDir \n" +
          "         Specify the working directory to be used. This is an optional parameter. \n" +
          "  Examples: \n" +
          "    1. A WebLogic Domain profile called BitlessDomainProfile is created using the reference target /Farm01_base_domain/base_domain at the specified schedule. \n" +
          "      Since the Oracle home parameter is not passed, a plain WebLogic domain profile without the Oracle home binaries is created. \n" +
          "      Also, since the Oracle home credentials haven't been specified, the preferred host credentials for the target home is used. \n" +
          "       emcli create_fmw_domain_profile \n" +
          "              -name=\"BitlessDomainProfile\" \n" +
          "              -ref_target=\"/Farm01_base_domain/base_domain\" \n" +
          "              -description=\"A domain profile without software bits\" \n" +
          "              -schedule=\"start_time:2014/6/21 21:23;tz:America/New_York;grace_period:60\" \n" +
          "              -workDir=\"/u01/mytemp\" \n" +
          "    2. A WebLogic Domain profile along with Oracle home binaries called DomainProfilewithBits is created immediately. \n" +
          "      This profile is created from the reference target /Farm01_base_domain/base_domain using the specified named credentials. \n" +
          "       emcli create_fmw_domain_profile \n" +
          "              -name=\"DomainProfileWithBits\" \n" +
          "              -ref_target=\"/Farm01_base_domain/base_domain\" \n" +
          "              -oh_cred=\"MY_HOST_CRED:SYSMAN\" \n" +
          "              -wls_cred=\"MY_WLS_CRED:SYSMAN\" \n" +
          "              -includeOh \n" +
          "              -workDir=\"/u01/mytemp\" \n"
        },

        { "CREATE_FMW_HOME_PROFILE_SUMMARY",
          "\t  -- Create a Fusion Middleware Provisioning Profile from an Oracle Home " },

        { "CREATE_FMW_HOME_PROFILE_USAGE",
          "  Usage: \n" +
          "    emcli create_fmw_home_profile \n" +
          "        -name=\"Profile Name\" \n" +
          "        -ref_target=\"Reference Target Name\" \n" +
          "        [-description=\"Profile Description\"] \n" +
          "        [-oh_cred=\"Oracle Home Owner Credentials\"] \n" +                    
          "        [-schedule= \n" + 
          "              start_time:yyyy/MM/dd HH:mm; \n" + 
          "              [tz:{java timezone ID}]; \n" + 
          "              [grace_period:xxx]; \n" + 
          "        ] \n" +
          "        [-workDir=\"Working Directory Location\"] \n" +          
          "    [ ] indicates that the parameter is optional. \n" +
          "\n" +
          "  Description: \n" +
          "    Create a Fusion Middleware Provisioning Profile from an Oracle Home target. \n" +
          "\n" +
          "  Options: \n" +
          "    -name \n" +
          "        Name of Oracle home profile. \n" +
          "    -ref_target \n" +
          "        Name of the Oracle Home target used as reference to create the profile. \n" +
          "    -description \n" +
          "        A short description for the Oracle home profile you create. \n" +         
          "    -oh_cred \n" + 
          "        Named credentials used to access the reference host. This is an optional parameter. \n" +
          "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
          "           credential_name:credential_owner. \n" +
          "           Where, \n" +
          "             Credential_name is the name of the named credential.\n" +
          "             Credential_owner is the credentials of the Oracle home owner on the host.\n" +
          "        If no named credential is provided, the preferred host credential for the Oracle home target will be used.\n" +
          "    -schedule \n" + 
          "         Specify when to run the deployment procedure. If no value is entered, by default, the procedure runs immediately. To schedule a procedure, provide: \n" + 
          "          - start_time: when the procedure should start. \n" + 
          "          - tz: the timezone ID. \n" + 
          "          - grace_period: grace period in minutes. \n" +
          "    -workDir \n" +
          "         Specify the working directory to be used. This is an optional parameter. \n" +
          "\n" +          
          "  Examples: \n" +
          "    1. An Oracle home profile called OhProfile1 is created using the reference Oracle home target at the specified schedule using preferred credentials. \n" +
          "       emcli create_fmw_home_profile \n" +
          "              -name=\"OhProfile1\" \n" +
          "              -ref_target=\"WebLogicServer_10.3.6.0_myhost.example.com_5033\" \n" +
          "              -description=\"An Oracle Home profile\" \n" +
          "              -schedule=\"start_time:2014/6/21 21:23;tz:America/New_York;grace_period:60\" \n" +
          "              -workDir=\"/u01/mytemp\" \n" +
        "    2. An Oracle home profile named OhProfile2 is created immediately from the reference host target using named credentials. \n" +
          "       emcli create_fmw_home_profile \n" +
          "              -name=\"OhProfile2\" \n" +
          "              -ref_target=\"WebLogicServer_10.3.6.0_myhost.mycompany.com_5033\" \n" +
          "              -oh_cred=\"MY_HOST_CRED:SYSMAN\" \n" +
          "              -workDir=\"/u01/mytemp\" \n"
        },
        
        { "CREATE_INST_MEDIA_PROFILE_SUMMARY",
          "\t  -- Create a Fusion Middleware Provisioning Profile from Installation Media " },

        { "CREATE_INST_MEDIA_PROFILE_USAGE",
          "  Usage: \n" +
          "    emcli create_inst_media_profile \n" +
          "        -name=\"Profile Name\" \n" +
          "        -host=\"Host Target Name\" \n" +
          "        -version=\"Product Version\" \n" +
          "        [-description=\"Profile Description\"] \n" +
          "        [-host_cred=\"Host Credentials\"] \n" +
          "        -files= \n" + 
          "              WebLogic:WLSFile1; \n" +
          "              SOA:SOAFile1,SOAFile2; \n" +
          "              OSB:OSBFile; \n" +
          "              RCU:RCUFile; \n" +
          "    [ ] indicates that the parameter is optional. \n" +
          "\n" +
          "  Description: \n" +
          "    Create a Fusion Middleware Provisioning Profile from Installation Media. \n" +
          "\n" +
          "  Options: \n" +
          "    -name \n" +
          "        Name of the installation media profile.\n" +
          "    -host \n" + 
          "        Name of the host target where the installation media files are stored. \n" + 
          "    -description \n" +
          "        A short description for the installation media profile. \n" +          
          "    -host_cred \n" + 
          "        Named credentials used to access the reference host. This is an optional parameter. \n" +
          "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
          "           credential_name:credential_owner. \n" +
          "           Where,\n" +
          "             Credential_name is the name of the named credential. \n" +
          "             Credential_owner is the credentials of the user on the host.\n" +
          "        If no named credential is provided, the preferred host credential for the host target will be used. \n" +
          "    -version \n" +
          "        Version of the installation media files. \n" +
          "    -files \n" +
          "        List of files that have to be uploaded to Software Library. These files are passed in the format product:file1,file2. \n" +
          "        The Installation Media profile supports the following products: \n" +
          "            WebLogic, SOA, OSB, WCP, WCC and RCU. \n" +
          "        Note that, to create any of these profiles, you must upload the WebLogic media file except for an RCU only profile. \n" +
          "\n" +
          "  Examples: \n" +
          "    1. Upload an installation media profile named WebLogic1036Installer containing WebLogic jar file called wls1036_generic.jar \n" +
          "      to the Software Library from the host myhost.example.com. \n" +
          "      Additionally, ou must provide the version details for the installation media file. \n" +
          "      Since you have not passed any credential as a parameter, the preferred host credentials will be used to access the WebLogic jar file. \n" +
          "       emcli create_inst_media_profile \n" +
          "              -name=\"WebLogic1036Installer\" \n" +
          "              -host=\"myhost.mycompany.com\" \n" +
          "              -description=\"WebLogic Server 10.3.6.0 installer\" \n" +
          "              -version=\"10.3.6.0\" \n" +
          "              -files=\"WebLogic:/u01/media/weblogic/wls1036_generic.jar\" \n" +
          "    2. Upload the SOA and WLS installation media files to the Software Library from the host myhost.example.com. \n" +
          "      Additionally, you must provide the version details for the installation media file. \n" +
          "      The profile called SOA+WLSInstaller is created using the named credentials specified. \n" +
          "       emcli create_inst_media_profile \n" +
          "              -name=\"SOA+WLSInstaller\" \n" +
          "              -host=\"myhost.mycompany.com\" \n" +
          "              -description=\"SOA 11.1.1.7.0 and WebLogic Server 10.3.6.0 installer\" \n" +
          "              -version=\"11.1.1.7.0\" \n" +
          "              -host_cred=\"MY_HOST_CRED:SYSMAN\" \n" +
          "              -files=\"WebLogic:/u01/media/weblogic/wls1036_generic.jar;SOA:/u01/media/soa/soa1.zip,/u01/media/soa/soa2.zip\" \n"
        },

        { "DOMAIN_SCALEDOWN_SUMMARY",
            "\t -- Scale Down WebLogic Domain"},

        { "DOMAIN_SCALEDOWN_USAGE",
            "  Usage: \n" +
            "    emcli scaledown_domain \n" +
            "        -domain_target=\"Domain Target Name\" \n" + 
            "        -server_list=\"Server List\" \n" +
            "        [-host_cred=\"Host Credentials\"] \n" +      
            "        [-wls_cred=\"WebLogic Administrator Credentials\"] \n" +   
            "        [-schedule= \n" + 
            "              start_time:yyyy/MM/dd HH:mm; \n" + 
            "              [tz:{java timezone ID}]; \n" + 
            "              [grace_period:xxx]; \n" + 
            "        ] \n" +
            "    [ ] indicates that the parameter is optional. \n" +
            "\n" +
            "  Description: \n" +
            "    Remove specified managed servers from a WebLogic Domain. \n" +  
            "\n" +            
            "  Options: \n" +
            "    -domain_target \n" +
            "        Name of the WebLogic domain target. \n" +
            "    -server_list \n" +
            "        Comma separated list of the managed servers names to be removed. \n" +
            "    -host_cred \n" + 
            "        Named credential list for OS user that has write permission on the managed servers domain homes. \n" +
            "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
            "           credential_name:credential_owner. \n" +
            "           Where, \n" +
            "             Credential_name is the name of the named credential. \n" +
            "             Credential_owner is the credentials of the Oracle home owner on the Administration Server host. \n" +
            "        Note that all the operations will be performed with the same credential if only one is provided, if each managed server \n" +
            "        requires a different credential, then a list of comma separated credentials will be matched against the list of managed servers. \n" +
            "        If no named credential is provided, the preferred host credentials will be used. \n" +
            "    -wls_cred \n" + 
            "        Named credential used to access the Administration Server. This is an optional parameter. \n" +
            "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
            "           credential_name:credential_owner. \n" +
            "           Where, \n" +
            "             Credential_name is the name of the named credential. \n" +
            "             Credential_owner is the credentials of the Administrator of the WebLogic Domain. \n" +
            "        If no named credential is provided, the preferred administrator credentials for the domain target will be used. \n" +           
            "    -schedule \n" + 
            "         Specify when to run the deployment procedure. If no value is entered, by default, the procedure runs immediately. To schedule a procedure, provide: \n" + 
            "          - start_time: when the procedure should start. \n" + 
            "          - tz: the timezone ID. \n" + 
            "          - grace_period: grace period in minutes. \n" +
            "\n" +
            "  Examples: \n" +
            "    1. A single Managed Server named mServer needs to be removed from the WebLogic Domain target /Farm01_base_domain/base_domain at the specified schedule. \n" +
            "       Since the Managed Server host credentials haven't been specified, the preferred credentials for the target host and domain target are used. \n" +
            "       emcli scaledown_domain \n" +
            "              -domain_target=\"/Farm01_base_domain/base_domain\" \n" +
            "              -server_list=\"mServer\" \n" +
            "              -schedule=\"start_time:2014/6/21 21:23;tz:America/New_York;grace_period:60\" \n" +
            "\n"
        },
          
        { "CREATE_PARTITION_PROFILE_SUMMARY",
            "\t  -- Create a WebLogic Domain Partition Profile " },

        { "CREATE_PARTITION_PROFILE_USAGE",
            "  Usage: \n" +
            "    emcli create_partition_profile \n" +
            "        -name=\"Profile Name\" \n" +
            "        -ref_target=\"Reference Target Name\" \n" +
            "        -partition_name=\"Partition Name\" \n" +
            "        [-oh_cred=\"Oracle Home Owner Credentials\"] \n" +
            "        [-wls_cred=\"WebLogic Administrator Credentials\"] \n" +
            "        [-schedule= \n" +
            "              start_time:yyyy/MM/dd HH:mm; \n" +
            "              [tz:{java timezone ID}]; \n" +
            "              [grace_period:xxx]; \n" +
            "        ] \n" +
            "        [-workDir=\"Working Directory Location\"] \n" +
            "    [ ] indicates that the parameter is optional. \n" +
            "\n" +
            "  Description: \n" +
            "    Create a WebLogic Domain Partition Profile. \n" +
            "\n" +
            "  Options: \n" +
            "    -name \n" +
            "        Name of the WebLogic Domain Partition Profile. \n" +
            "    -ref_target \n" +
            "        Name of the reference WebLogic Domain target from which the partition will be exported. \n" +
            "    -partition_name \n" +
            "        Name of the partition from which the profile will be created. \n" +
            "    -oh_cred \n" +
            "        Named credential used to access the reference host. This is an optional parameter. \n" +
            "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
            "           credential_name:credential_owner. \n" +
            "           Where, \n" +
            "             Credential_name is the name of the named credential. \n" +
            "             Credential_owner is the credentials of the Oracle home owner on the Administration Server host. \n" +
            "        Note that all the operations will be performed on the Administration Server host. \n" +
            "        If no named credential is provided, the preferred host credentials for the Oracle home target will be used. \n" +
            "    -wls_cred \n" +
            "        Named credential used to access the Administration Server. This is an optional parameter. \n" +
            "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
            "           credential_name:credential_owner. \n" +
            "           Where, \n" +
            "             Credential_name is the name of the named credential. \n" +
            "             Credential_owner is the credentials of the Administrator of the WebLogic Domain. \n" +
            "        If no named credential is provided, the preferred administrator credentials for the domain target will be used. \n" +
            "    -schedule \n" +
            "         Specify when to run the deployment procedure. If no value is entered, by default, the procedure runs immediately. To schedule a procedure, provide: \n" +
            "          - start_time: when the procedure should start. \n" +
            "          - tz: the timezone ID. \n" +
            "          - grace_period: grace period in minutes. \n" +
            "    -workDir \n" +
            "         Specify the working directory to be used. This is an optional parameter. \n" +
            "  Examples: \n" +
            "    1. A WebLogic Domain Partition profile called HRPartitionProfile is created using the partition HRPartition from the domain base_domain at the specified schedule. \n" +
            "      Also, since the credentials haven't been specified, the preferred credentials for the target are used. \n" +
            "       emcli create_fmw_domain_profile \n" +
            "              -name=\"HRPartitionProfile\" \n" +
            "              -ref_target=\"/Farm01_base_domain/base_domain\" \n" +
            "              -partition_name=\"HRPartition\" \n" +
            "              -description=\"A partition profile for human resources\" \n" +
            "              -schedule=\"start_time:2016/6/21 21:23;tz:America/New_York;grace_period:60\" \n" +
            "              -workDir=\"/u01/mytemp\" \n"
         },
         
        { "DEPLOY_JVMD_SUMMARY",
            "\t  -- Deploy JVMD agent " },

        { "DEPLOY_JVMD_USAGE",
            "  Usage: \n" +
            "    emcli deploy_jvmd \n" +
            "        -domain_name=\"Domain Target Name\" \n" +
            "        [-engine=\"JVMD Engine URL\"] \n" +
            "        [-clusters=\"Clusters Name\"] \n" +
            "        [-servers=\"Servers Name\"] \n" +
            "        [-host_cred=\"Oracle Home Owner Credentials\"] \n" +
            "        [-wls_cred=\"WebLogic Administrator Credentials\"] \n" +
            "        [-deploy_mode=\"Deploy Mode\"] \n" +
            "        [-java_args=\"Client java arguments\"] \n" +
            "        [-schedule= \n" +
            "              start_time:yyyy/MM/dd HH:mm; \n" +
            "              [tz:{java timezone ID}]; \n" +
            "              [grace_period:xxx]; \n" +
            "        ] \n" +
            "        [-workDir=\"Working Directory Location\"] \n" + 
            "        [-libDir=\"Libraries Directory Location\"] \n" +
            "        [-enableMonit=\"Agent Monitoring Enabled\"] \n" +
            "        [-customTrustKeystore=\"The source of the custom trust keystore\"] \n" +
            "    [ ] indicates that the parameter is optional. \n" +
            "\n" +
            "  Description: \n" +
            "    Deploy JVMD agent in a WebLogic Domain. \n" +
            "\n" +
            "  Options: \n" +
            "    -domain_name \n" +
            "        Name of the WebLogic Domain Target where the agent will be deployed. \n" +
            "    -engine \n" +
            "        JVMD Engine URL the agent will communicate to. \n" +
            "    -clusters \n" +
            "        Name of the cluster(s) the JVMD agent will be targeted. \n" +
            "    -servers \n" +
            "        Name of the server(s) the JVMD agent will be targeted. \n" +
            "    -host_cred \n" +
            "        Named credential used to access the reference host. This is an optional parameter. \n" +
            "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
            "           credential_name:credential_owner. \n" +
            "           Where, \n" +
            "             Credential_name is the name of the named credential. \n" +
            "             Credential_owner is the credentials of the Oracle home owner on the Administration Server host. \n" +
            "        Note that all the operations will be performed on the Administration Server host. \n" +
            "        If no named credential is provided, the preferred host credentials for the Oracle home target will be used. \n" +
            "    -wls_cred \n" +
            "        Named credential used to access the Administration Server. This is an optional parameter. \n" +
            "        To pass the credential parameter, enter a name:value pair in the following format: \n" +
            "           credential_name:credential_owner. \n" +
            "           Where, \n" +
            "             Credential_name is the name of the named credential. \n" +
            "             Credential_owner is the credentials of the Administrator of the WebLogic Domain. \n" +
            "        If no named credential is provided, the preferred administrator credentials for the domain target will be used. \n" +
            "    -deploy_mode \n" +
            "        Deployment mode of the JVMD agent. This is an optional parameter. \n" +
            "        The valid modes are deploy, redeploy and undeploy. \n" +
            "        If no mode is provided, the 'deploy' mode will be used by default. \n" +
            "    -java_args \n" +
            "        Client java arguments that will be used to connect to the Administration Server. This is an optional parameter. \n" +
            "    -schedule \n" +
            "         Specify when to run the deployment procedure. If no value is entered, by default, the procedure runs immediately. To schedule a procedure, provide: \n" +
            "          - start_time: when the procedure should start. \n" +
            "          - tz: the timezone ID. \n" +
            "          - grace_period: grace period in minutes. \n" +
            "    -workDir \n" +
            "         Specify the working directory to be used. This is an optional parameter. \n" +
            "    -libDir \n" +
            "         Default directory for extracting native libraries. This is an optional parameter. \n" +
            "    -enableMonit \n" +
            "         Deploy agent in monitoring enabled/disabled mode. This is an optional parameter. \n" +
            "         Valid values are true/false, where, \n" +
            "           true: Monitoring enabled. \n" +
            "           false: Monitoring disabled. \n" +
            "    -customTrustKeystore \n" +
            "         Specify the source of the custom trust keystore, the source is the path and file name on Weblogic domain Admin server host. This is an optional parameter. \n" +
            "  Examples: \n" +
            "    1. A JVMD agent is deployed in the domain base_domain at the specified schedule and targeted to two clusters. \n" +
            "      Also, since the credentials haven't been specified, the preferred credentials for the target are used. \n" +
            "       emcli deploy_jvmd \n" +
            "              -domain_name=\"/Farm01_base_domain/base_domain\" \n" +
            "              -engine=\"protocol://myhost.mycompany.com:port\" \n" +
            "              -clusters=\"Cluster1,Cluster2\" \n" +
            "              -schedule=\"start_time:2016/6/21 21:23;tz:America/New_York;grace_period:60\" \n" +
            "              -customTrustKeystore=\"/home/user/security/Trust.jks\" \n" +
            "              -workDir=\"/u01/mytemp\" \n"
        }
    };

    //@formatter:on
}
