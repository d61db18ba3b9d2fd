/*
 * Supplies the display strings for the Cisco IOS switch monitoring plug-in as a Java resource
 * bundle, holding only key-to-text pairs and no logic. The _ko suffix on the class name makes
 * ResourceBundle treat it as the Korean-locale variant of the oracle_si_switch_cisco_iosMsg
 * family. Any key missing here is looked up in the parent bundle of the family instead. The
 * entries cover metric group labels, column labels, their paired description keys, credential
 * field labels and alert message patterns. Several patterns carry numbered placeholders such as
 * {0} and {1}, which the caller fills in by index when it formats the message.
 */
package oracle.sysman.si.netswitch.cisco;

import java.util.ListResourceBundle;

/**
 * Builds on ListResourceBundle, so the only member it needs is getContents. The base class reads
 * the array on the first lookup and copies each key and value into an internal hash map. If a key
 * appears twice in the array, the later pair overwrites the earlier one, so the position of a key
 * decides which text wins. A null key or value makes that first lookup throw NullPointerException.
 * Every lookup after that goes to the map, so changes made to the array afterwards are never seen.
 */
public class oracle_si_switch_cisco_iosMsg_ko extends ListResourceBundle 
{
   /**
    * Each row must be a two-element array with the String key first and the text second, because
    * ListResourceBundle reads index 0 as the key and index 1 as the value. The keys have to match,
    * character for character, the keys used by the code and metadata that request them, because a
    * key with no match falls back to the parent bundle. Most groups pair a label key with a
    * description key, for example DlMTU with net_dl_tc_mtu_desc. In the patterns, the argument
    * index picks each value, not its place in the text. For example, port_down uses {0}, then {2},
    * then {1}, so for the arguments A, B, C the text shows A, then C, then B. If a pattern is
    * formatted with java.text.MessageFormat, a literal single quote has to be written as two
    * quotes, or the text after it is not substituted. The sw_Timeout_port_per_* patterns take four
    * arguments, {0} through {3}. The sw_network_*_rate patterns take three, {0} through {2}, and
    * also contain %Name%, which is not a numbered placeholder.
    */
   static final Object[][] contents = {
	   {"EMAGENT_DEFAULT_MESSAGE" , "{0}\uc758 \uac12\uc740 {1}\uc785\ub2c8\ub2e4."},
	   {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY" , "{1}\uc5d0 \ub300\ud55c {0}\uc758 \uac12\uc740 {2}\uc785\ub2c8\ub2e4."},
	   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE" , "{0}\uc758 \uacbd\ubcf4\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
	   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY" , "{1}\uc5d0 \ub300\ud55c {0}\uc758 \uacbd\ubcf4\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
       
       /* Oracle Cisco IOS Switch Scheme */
       {"oracle_si_switch_cisco_ios", "\uc2dc\uc2a4\ud15c \uae30\ubc18 \uad6c\uc870 Cisco Switch - IOS"},
       
       /* System [SI_Systems] : Systems
        /* Response Elements [SI_Responses] */
       {"response",              "\uc751\ub2f5"},
       /* status [SI_Status] */
       {"response_status",         "\uc0c1\ud0dc"},
       
       /* Standard Properties [Std] : Standard Properties
         / * String [Std_PrsentableString]: String */
       {"EM_SYS_STANDARD_STATUS_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
       /* Capabilities [SI_Capabilities] */
       {"Capabilities","\ub300\uc0c1 \uae30\ub2a5"},
       /* type [SI_CapabilitiesType] */
       {"capabilities_type",           "\uc720\ud615"},
       
       /* Standard Properties [Std] : Standard Properties
         / * String [Std_PrsentableString]: String */
        {"EM_SYS_STANDARD_COUNT_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
       /* name [SI_CapabilitiesName] */
       {"capabilities_name",           "\uc774\ub984"},
       /* Standard Properties [Std] : Standard Properties
         / * String[Std_String]: String */
       {"EM_SYS_STANDARD_NAME_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
       /* priority [SI_CapabilitiesPriority] */
       {"capabilities_priority",       "\uc6b0\uc120\uc21c\uc704"},
       /* disable_flag [SI_CapabilitiesDisableFlag] */
       {"capabilities_disable_flag",   "\uc0ac\uc6a9 \uc548\ud568"},
       /* Correlation Identifier [SI_CorrelationIdentifier] */
       {"correlation_identifier","\uc0c1\uad00 \uc2dd\ubcc4\uc790"},
       /* Correlation Key [SI_CorrelationKey] */
       {"correlation_key",           "\uc0c1\uad00 \ud0a4"},
       /* Correlation Value [SI_CorrelationValue] */
       {"correlation_value",           "\uc0c1\uad00 \uac12"},
       /* Standard Properties [Std] : Standard Properties
         / * String[Std_PrsentableString]: String */
       {"EM_SYS_STANDARD_PROPERTY_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
       
       /* component_info_config [SI_ComponentInformationConfig] */
       {"component_info_config",                       "\uad6c\uc131\uc694\uc18c \uad6c\uc131"},
       {"ComponentInfoConfigTargetComponentDescription" , "\uad6c\uc131\uc694\uc18c \uad6c\uc131"},
       /* id [SI_ComponentID] */
       {"component_info_config_compid",                "\uad6c\uc131\uc694\uc18c \uc2dd\ubcc4\uc790"},
       {"ComponentIdDescription", "\uad6c\uc131\uc694\uc18c \uc2dd\ubcc4\uc790"},
       /* Standard Properties [Std] : Standard Properties
       / * String[Std_String]: String */
       {"EM_SYS_STANDARD_NA_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
       /* parent_id [SI_ComponentParentID] */
       {"component_info_config_parent_compid",         "\uc0c1\uc704 \uad6c\uc131\uc694\uc18c \uc2dd\ubcc4\uc790"},
       {"ComponentParentIdDescription", "\uc0c1\uc704 \uad6c\uc131\uc694\uc18c \uc2dd\ubcc4\uc790"},
       /* serial [SI_SerialNumber] */
       {"component_info_config_serial",                "\uc77c\ub828 \ubc88\ud638"},
       {"SerialNumberDescription", "\uc77c\ub828 \ubc88\ud638"},
       /* part [SI_PartNumber] */
       {"component_info_config_part",                  "\ud30c\ud2b8 \ubc88\ud638"},
       {"PartNumberDescription", "\ud30c\ud2b8 \ubc88\ud638"},
       /* manufacturer [SI_Manufacturer] */
       {"component_info_config_manufacturer",          "\uc81c\uc870\uc5c5\uccb4"},
       {"ManufacturerDescription", "\uc81c\uc870\uc5c5\uccb4"},
       /* description [SI_ComponentInformationDescription] */
       {"component_info_config_description",           "\uc124\uba85"},
       {"DescriptionDescription", "\uc124\uba85"},
       /* version [SI_Version] */
       {"component_info_config_version",               "\ubc84\uc804"},
       {"VersionDescription", "\ubc84\uc804"},
       /* model [SI_Model] */
       {"component_info_config_model",                 "\ubaa8\ub378"},
       {"ModelDescription", "\ubaa8\ub378"},
       /* fru [SI_IsFRU] */
       {"component_info_config_fru",                   "FRU\uc784"},
       {"IsFRUDescription", "\uad6c\uc131\uc694\uc18c\uac00 FRU\uc784"},
       /* Standard Properties [Std] : Standard Properties
        / * Boolean [Std_Boolean]: Boolean */
       {"EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "\ubd80\uc6b8" },
       /* Physical Class [Phy_Class] */
       {"PhysicalClass", "\ubb3c\ub9ac\uc801 \ud074\ub798\uc2a4"},
	   {"PhysicalClassDescription", "\ubb3c\ub9ac\uc801 \ud074\ub798\uc2a4"},
	   /* Internal Location ID [Phy_InternalLocationId ] */
       {"component_info_config_internallocationid", "\ub0b4\ubd80 \uc704\uce58 \uc2dd\ubcc4\uc790"},
	   {"InternalLocationIdDescription", "\ub0b4\ubd80 \uc704\uce58 \uc2dd\ubcc4\uc790"},
       /* Physical Parent Relative Position  [Phy_ParentRelPos] */
	   {"PhysicalParentRelPos", "\ubb3c\ub9ac\uc801 \uc0c1\uc704 \uc0c1\ub300 \uc704\uce58"},
	   {"PhysicalParentRelPosDescription", "\ubb3c\ub9ac\uc801 \uc0c1\uc704 \uc0c1\ub300 \uc704\uce58"},
	   /* Physical Parent Relative Position Extended */
	   {"PhysicalParentRelPosExt", "\ubb3c\ub9ac\uc801 \uc0c1\uc704 \uc0c1\ub300 \uc704\uce58 \ud655\uc7a5"},
	   {"PhysicalParentRelPosExtDescription", "\ubb3c\ub9ac\uc801 \uc0c1\uc704 \uc0c1\ub300 \uc704\uce58 \ud655\uc7a5"},
	   
       /* component_state [SI_ComponentState] */
       {"component_state",                             "\uad6c\uc131\uc694\uc18c \uc0c1\ud0dc"},
       {"ComponentStateDescription", "\uad6c\uc131\uc694\uc18c \uc0c1\ud0dc"},
       /* state [SI_StateValue] */
       {"component_state_state",                       "\uad6c\uc131\uc694\uc18c \uc0c1\ud0dc"},
       /* error_detail [SI_ErrorDetail] */
       {"component_state_error_detail",                "\uc624\ub958 \uc138\ubd80\uc815\ubcf4" },
       {"ErrorDetailDescription", "\uc624\ub958 \uc138\ubd80\uc815\ubcf4"},
       
       /* component_summary_config [SI_ComponentSummaryConfig] */
       {"component_summary_config",                     "\uad6c\uc131\uc694\uc18c \uc694\uc57d \uad6c\uc131"},
       {"ComponentSummaryConfigDescription", "\uad6c\uc131\uc694\uc18c \uc694\uc57d \uad6c\uc131"},
       /* type [Phy_Class] */
       {"component_summary_config_type",                   "\uc720\ud615"},
       {"PhysicalClassTypeDescription", "\uc720\ud615"},
       /* maxcomponents [SI_MaxComponents] */
       {"component_summary_config_maxcomponents",          "\ucd5c\ub300 \uad6c\uc131\uc694\uc18c"},
       {"MaxComponentsDescription", "\ucd5c\ub300 \uad6c\uc131\uc694\uc18c \uc218"},
       /* installedcomps [SI_InstalledComponents] */
       {"component_summary_config_installedcomps",         "\uc124\uce58\ub41c \uad6c\uc131\uc694\uc18c"},
       {"InstalledComponentsDescription", "\uc124\uce58\ub41c \uad6c\uc131\uc694\uc18c \uc218"},
       
       /* System_status [SI_System_Status] */
       {"system_status",                 "\uc2a4\uc704\uce58 \uc9d1\uacc4 \uc2dc\uc2a4\ud15c \uc0c1\ud0dc"},
       {"sw_sys_status_desc",           "\uc9d1\uacc4 \uc2a4\uc704\uce58 \uc2dc\uc2a4\ud15c \uc0c1\ud0dc"},
       /* locator_light [SI_LocatorLight] */
       {"locator_light",                 "\uc704\uce58 \uc9c0\uc815\uc790 \ud45c\uc2dc\ub4f1"},
       {"sw_sys_status_ll_desc",        "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c \uc704\uce58 \uc9c0\uc815\uc790 \ud45c\uc2dc\ub4f1\uc758 \uc0c1\ud0dc"},
       /* health_status [SI_HealthStatus] */
       {"health_status",                 "\uac74\uc804\uc131 \uc0c1\ud0dc"},
       {"sw_sys_status_hlth_desc",      "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c \uc9d1\uacc4 \uac74\uc804\uc131 \uc0c1\ud0dc"},
       /* cable_state [SI_CableState] */
       {"cable_state",                      "\ucf00\uc774\ube14 \uc0c1\ud0dc"},
       {"sw_sys_status_cabl_hlth_desc",     "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c \ucf00\uc774\ube14 \uc0c1\ud0dc"},
       /* cable_state_change [SI_CableStateChange] */
       {"cable_state_change",               "\ucf00\uc774\ube14 \uc0c1\ud0dc \ubcc0\uacbd"},
       {"sw_sys_status_cabl_chg_desc",      "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c \ucf00\uc774\ube14 \uc0c1\ud0dc\uac00 \ubcc0\uacbd\ub418\uc5c8\uc74c\uc744 \ub098\ud0c0\ub0b4\ub294 \ud45c\uc2dc\uae30"},
       /* infiniband_state [SI_IBState] */
       {"infiniband_state",                 "InfiniBand \uc0c1\ud0dc"},
       {"sw_sys_status_ib_state_desc",      "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c InfiniBand \ud558\uc704 \uc2dc\uc2a4\ud15c \uc0c1\ud0dc"},
       /* power_state [SI_PowerState] */
       {"power_state",                      "\uc804\uc6d0 \uc0c1\ud0dc"},
       {"sw_sys_status_pwr_state_desc",     "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c InfiniBand \ud558\uc704 \uc2dc\uc2a4\ud15c \uc804\uc6d0 \uc0c1\ud0dc"},
       /* power_redundancy [SI_PowerRedundancy] */
       {"power_redundancy",                 "\uc804\uc6d0 \uc911\ubcf5\uc131"},
       {"sw_sys_status_pwr_redun_desc",     "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c \uc804\uc6d0 \uc911\ubcf5\uc131 \uc0c1\ud0dc"},
       /* voltage_state [SI_VoltageState] */
       {"voltage_state",                    "\uc804\uc555 \uc0c1\ud0dc"},
       {"sw_sys_status_volt_state_desc",    "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c \uc804\uc555 \uc0c1\ud0dc"},
       /* cooling_state [SI_CoolingState] */
       {"cooling_state",                     "\ub0c9\uac01 \uc0c1\ud0dc"},
       {"sw_sys_status_cool_state_desc",     "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c \ub0c9\uac01 \ud558\uc704 \uc2dc\uc2a4\ud15c \uc0c1\ud0dc"},
       {"cooling_redundancy",                "\ub0c9\uac01 \uc911\ubcf5\uc131"},
       {"sw_sys_status_cool_redun_desc",   "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c \ub0c9\uac01 \uc911\ubcf5\uc131 \uc0c1\ud0dc"},
       /* temperature_state [SI_TemperatureState] */
       {"temperature_state",                 "\uc628\ub3c4 \uc0c1\ud0dc"},
       {"sw_sys_status_temp_state_desc",   "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0 \ub300\ud55c \uc628\ub3c4 \uc0c1\ud0dc"},
       
       /* template_info_config [SI_TemplateInformationConfig] */
       {"template_info_config",                          "\ud15c\ud50c\ub9ac\ud2b8 \uad6c\uc131"},
       {"template_info_config_desc",                    "\ud15c\ud50c\ub9ac\ud2b8 \uad6c\uc131"},
       /* name [SI_TemplateName] */
       {"template_info_config_name",                    "\ud15c\ud50c\ub9ac\ud2b8 \uc774\ub984"},
       {"template_info_config_name_desc",               "\ud15c\ud50c\ub9ac\ud2b8 \uc774\ub984"},
       
       /* component_firmware_config [SI_FirmwareInformationConfig] */
       {"firmware_info_config",                         "\ud38c\uc6e8\uc5b4 \uc815\ubcf4"},
       {"FirmwareInfoConfigDescription" , "\ud38c\uc6e8\uc5b4 \uc815\ubcf4"},
       /* id [SI_ComponentID] */
       {"firmware_info_config_id",                      "\uad6c\uc131\uc694\uc18c \uc2dd\ubcc4\uc790"},
       {"FirmwareInfoConfigID" , "\uad6c\uc131\uc694\uc18c \uc2dd\ubcc4\uc790"},
       /* name [SI_Name] */
       {"firmware_component_name",                      "\ud38c\uc6e8\uc5b4 \uad6c\uc131\uc694\uc18c \uc774\ub984"},
       {"FirmwareComponentName" , "\ud38c\uc6e8\uc5b4 \uad6c\uc131\uc694\uc18c \uc774\ub984"},
       /* type [SI_FirmwareType] */
       {"firmware_info_config_type",                    "\uc720\ud615"},
       {"FwInfoConfTypeDescription" , "\uc720\ud615"},
       /* descriptor [SI_FirmwareDescriptor] */
       {"firmware_info_config_descriptor",              "\uc124\uba85"},
       /* version [SI_FirmwareVersion] */
       {"firmware_info_config_version",                 "\ubc84\uc804"},
       {"FwInfoConfVersionDescription" , "\ubc84\uc804"},
       /* installation_date [SI_InstallationDate] */
       {"firmware_info_config_installdate",             "\uc124\uce58 \ub0a0\uc9dc" },
       {"InstallationDateDescription" , "\uc124\uce58 \ub0a0\uc9dc"},
       /* provider [SI_Provider] */
       {"firmware_info_config_provider",                "\uc81c\uacf5\uc790"},
       {"ProviderDescription" , "\uc81c\uacf5\uc790"},
       /* partnumber [SI_partnumber] */
       {"firmware_info_config_part_number",             "\ud30c\ud2b8 \ubc88\ud638" },
       /* releasedate [SI_Releasedate] */
       {"firmware_info_config_release_date",            "\ub9b4\ub9ac\uc2a4 \ub0a0\uc9dc"},
       {"ReleaseDateDescription" , "\ub9b4\ub9ac\uc2a4 \ub0a0\uc9dc"},
       /* Standard Properties [Std] : Standard Properties
        / * Timestamp [Std_Timestamp]: Timestamp */
       {"EM_SYS_STANDARD_TIMESTAMP_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
           
       /* Hardware Sensor Information [SI_HardwareSensorInfo] */
       {"sensor_info_config",               "\uc13c\uc11c \uc815\ubcf4"},
       {"sens_info_desc",      "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c \uc815\ubcf4"},
       /* Hardware Sensor ID [SI_HardwareSensorID] */
       {"sensor_info_config_id", "\uc2dd\ubcc4\uc790" },
       {"sens_info_id_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c \uc2dd\ubcc4\uc790"},
       /* Component ID [SI_ComponentID] */
       {"sensor_info_config_comp_id", "\uad6c\uc131\uc694\uc18c \uc2dd\ubcc4\uc790" },
       {"sens_info_comp_id_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc640 \uc5f0\uad00\ub41c \uad6c\uc131\uc694\uc18c \uc2dd\ubcc4\uc790"},
       /* Hardware Sensor Type  [SI_HardwareSensorType] */
       {"sensor_info_config_type", "\uc720\ud615" },
       {"sens_info_type_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc758 \uc720\ud615"},
       /* Units [SI_ValueUnit] */
       {"sensor_info_config_units", "\ub2e8\uc704" },
       {"sens_info_unitsdesc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc758 \ub2e8\uc704"},
       
       /* Logical Sensor[SI_HardwareSensorInfo] */
       {"sensor_threshold_config",               "\uc13c\uc11c \uc784\uacc4\uac12"},
       {"SensorThresholdInfoDescription" , "\uc13c\uc11c \uc784\uacc4\uac12"},
       /* Sensor ID [SI_HardwareSensorID] */
       {"sensor_threshold_config_sensor_id", "\uc13c\uc11c \uc2dd\ubcc4\uc790" },
       {"sens_thr_sens_id_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc640 \uc5f0\uad00\ub41c \uc2dd\ubcc4\uc790"},
       /* Component ID [SI_ComponentID] */
       {"sens_thr_comp_id_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc640 \uc5f0\uad00\ub41c \uad6c\uc131\uc694\uc18c \uc2dd\ubcc4\uc790"},
       /* Lower Non-Recoverable Threshold [SI_LowerNonRecoverable_Threshold]*/
       {"sensor_threshold_config_lower_non_rec", "\ud558\ud55c \ubcf5\uad6c \ubd88\uac00\ub2a5" },
       {"sens_thr_lower_nonrec_desc", "\ubcf5\uad6c \ubd88\uac00\ub2a5 \uc624\ub958\uc5d0 \ub300\ud55c \ud558\ud55c \uc784\uacc4\uac12"},
       /* Lower Critical Threshold [SI_LowerCritical_Threshold] */
       {"sensor_threshold_config_lower_critical", "\ud558\ud55c \uc704\uae30" },
       {"sens_thr_lower_crit_desc", "\uc704\uae30 \uc624\ub958\uc5d0 \ub300\ud55c \ud558\ud55c \uc784\uacc4\uac12"},
       /* Lower Warning Threshold [SI_LowerWarning_Threshold] */
       {"sensor_threshold_config_lower_warning", "\ud558\ud55c \uacbd\uace0" },
       {"sens_thr_lower_warn_desc", "\uacbd\uace0 \uc624\ub958\uc5d0 \ub300\ud55c \ud558\ud55c \uc784\uacc4\uac12"},
       /* Upper Warning Threshold [SI_UpperWarning_Threshold] */
       {"sensor_threshold_config_upper_warning", "\uc0c1\ud55c \uacbd\uace0" },
       {"sens_thr_upper_warn_desc", "\uacbd\uace0 \uc624\ub958\uc5d0 \ub300\ud55c \uc0c1\ud55c \uc784\uacc4\uac12"},
       /* Upper Critical Threshold [SI_UpperCritical_Threshold] */
       {"sensor_threshold_config_upper_critical", "\uc0c1\ud55c \uc704\uae30" },
       {"sens_thr_upper_crit_desc", "\uc704\uae30 \uc624\ub958\uc5d0 \ub300\ud55c \uc0c1\ud55c \uc784\uacc4\uac12"},
       /* Upper Non-Recoverable Threshold [SI_UpperNonRecoverable_Threshold] */
       {"sensor_threshold_config_upper_non_rec", "\uc0c1\ud55c \ubcf5\uad6c \ubd88\uac00\ub2a5" },
       {"sens_thr_upper_nonrec_desc", "\ubcf5\uad6c \ubd88\uac00\ub2a5 \uc624\ub958\uc5d0 \ub300\ud55c \uc0c1\ud55c \uc784\uacc4\uac12"},
       
       /*  Sensor Status  [SI_SensorStatus] */
       {"sensor_status",               "\uc13c\uc11c \uc0c1\ud0dc"},
       {"sens_stat_desc",      "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c \uc0c1\ud0dc"},
       /* Sensor ID [SI_SensorID] */
       {"sensor_status_sensor_id", "\uc13c\uc11c \uc2dd\ubcc4\uc790" },
       {"sens_stat_id_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc5d0 \ub300\ud55c \uc2dd\ubcc4\uc790"},
       /* Component ID [SI_ComponentID] */
       {"sens_stat_compid_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc640 \uc5f0\uad00\ub41c \uad6c\uc131\uc694\uc18c\uc5d0 \ub300\ud55c \uc2dd\ubcc4\uc790"},
       /* Status Value [SI_StatusValue] */
       {"sensor_status_status", "\uc0c1\ud0dc" },
       {"sens_stat_status_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc758 \uc0c1\ud0dc"},
       /* Status Units [SI_StatusUnits] */
       {"sensor_status_unit", "\ub2e8\uc704" },
       {"sens_stat_unit_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc758 \ub2e8\uc704"},
       /* Sensor Value [SI_SensorValue] */
       {"sensor_status_value", "\uac12" },
       {"sens_stat_val_desc", "\uac12"},
       /* Sensor Value [SI_ReadValue] */
       {"sensor_status_read_value", "\uc77d\uae30 \uac12" },
       {"sens_stat_value_desc", "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c\uc5d0\uc11c \uc77d\uc740 \uac12"},
       
       
       /* Network Data Link Target Component [SI_NetworkDataLinkTargetComponent] */
       {"NetworkDataLinkTgtComp",               "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c"},
       {"net_dl_tc_desc",      "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c \ub300\uc0c1 \uad6c\uc131\uc694\uc18c"},
       /* Data Link Name [SI_DataLinkName] */
       {"DatalinkName", "\ub370\uc774\ud130 \ub9c1\ud06c \uc774\ub984" },
       {"net_dl_tc_name_desc", "\ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc774\ub984"},
       /* Data Link Description [SI_DataLinkDescription] */
       {"Description", "\ub370\uc774\ud130 \ub9c1\ud06c \uc124\uba85" },
       {"net_dl_tc_desc_desc", "\ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc124\uba85"},
       /* Physical Address [SI_DataLinkPhysicalAddress] */
       {"DlPhysicalAddress", "\ub370\uc774\ud130 \ub9c1\ud06c \ubb3c\ub9ac\uc801 \uc8fc\uc18c" },
       {"net_dl_tc_phys_addr_desc", "\uc774 \ub370\uc774\ud130 \ub9c1\ud06c\uc5d0\uc11c \uc804\uc1a1\ub41c \ud328\ud0b7\uc5d0 \uc788\ub294 \ubb3c\ub9ac\uc801 \uc8fc\uc18c"},
       /* Device Name [SI_DataLinkDeviceName] */
       {"DlDeviceName", "\uc7a5\uce58 \uc774\ub984" },
       {"net_dl_tc_dev_name_desc", "\ub370\uc774\ud130 \ub9c1\ud06c\uc640 \uc5f0\uad00\ub41c \uc7a5\uce58"},
       /* Device Path [SI_DataLinkDevicePath] */
       {"DlDevicePath", "\uc7a5\uce58 \uacbd\ub85c" },
       {"net_dl_tc_dev_path_desc", "\uc774 \ub370\uc774\ud130 \ub9c1\ud06c\uc640 \uc5f0\uad00\ub41c \uc7a5\uce58\uc758 \uacbd\ub85c"},
       /* Over [SI_DataLinkOver] */
       {"DlOver", "\uc704\uc5d0" },
       {"net_dl_tc_over_desc", "\ub2e4\ub978 \ub370\uc774\ud130 \ub9c1\ud06c \uc704\uc5d0\uc11c \uc0dd\uc131\ub41c \uacbd\uc6b0 \uc704\uc5d0 \ub370\uc774\ud130 \ub9c1\ud06c"},
       /* Status [SI_DataLinkStatus] */
       {"DlStatus", "\uc0c1\ud0dc" },
       {"net_dl_tc_status_desc", "\ub370\uc774\ud130 \ub9c1\ud06c \uc0c1\ud0dc"},
       /* MTU [SI_DataLinkMaxTransmissionUnit] */
       {"DlMTU", "\ub370\uc774\ud130 \ub9c1\ud06c MTU" },
       {"net_dl_tc_mtu_desc", "\uc804\ub2ec\ud560 \uc218 \uc788\ub294 \uac00\uc7a5 \ud070 PDU(\ud504\ub85c\ud1a0\ucf5c \ub370\uc774\ud130 \ub2e8\uc704)\uc758 \ud06c\uae30(\ubc14\uc774\ud2b8)"},
       /* Standard Properties [Std] : Standard Properties
        / * DataSize [Std_Datasize]: DataSize */
       {"EM_SYS_STANDARD_DATASIZE_BYTE", "\ubc14\uc774\ud2b8" },
       
       /* Data Link Class [Dl_Class] */
       {"DataLinkClass", "\ub370\uc774\ud130 \ub9c1\ud06c \ud074\ub798\uc2a4"},
       {"net_dl_tc_cls_desc", "\ub370\uc774\ud130 \ub9c1\ud06c\uc758 \ud074\ub798\uc2a4"},
       /* Standard Properties [Std] : Standard Properties
        / * Enum [Std_Enum]: Enum */
       {"EM_SYS_STANDARD_ENUM_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c"},
       /* Media Type [SI_DataLinkMediaType] */
       {"DlMediaType", "\ub9e4\uccb4 \uc720\ud615" },
       {"net_dl_tc_media_desc", "\ub370\uc774\ud130 \ub9c1\ud06c \ub9e4\uccb4 \uc720\ud615"},
       
       /* VLAN ID [SI_VLANID] */
       {"DlVLANId", "vLAN ID" },
       {"net_dl_tc_vlanid_desc", "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c vLAN ID"},
       /* Pkey [SI_Pkey] */
       {"DlPkey", "InfiniBand \ubd84\ud560 \uc601\uc5ed \ud0a4" },
       {"net_dl_tc_pkey_desc", "\ub370\uc774\ud130 \ub9c1\ud06c InfiniBand \ubd84\ud560\uc601\uc5ed \ud0a4"},
       /* Persist Across Reboot [SI_DataLinkPersistAcrossReboot] */
       {"DlPersistAcrossReboot", "\uc7ac\ubd80\ud2b8 \uc2dc \uc9c0\uc18d" },
       {"net_dl_tc_persist_desc", "\uc7ac\ubd80\ud305 \uc2dc \ub370\uc774\ud130 \ub9c1\ud06c \uad6c\uc131\uc774 \uc9c0\uc18d\ub418\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* Is GLDv3 Compliant [SI_DataLinkIsGLDv3Compliant] */
       {"DlIsGLDv3Compliant", "GLDv3 \uc900\uc218\uc784" },
       {"net_dl_tc_gldv3_desc", "\ub370\uc774\ud130 \ub9c1\ud06c\uac00 GLDv3 \uc900\uc218\uc778\uc9c0 \uc5ec\ubd80(Solaris\uc5d0\ub9cc \ud574\ub2f9)"},
       /* Is LAG/Aggregate Master [SI_DataLinkIsAggrMaster] */
       {"IsAggrMaster", "\uc9d1\uacc4 \ub9c8\uc2a4\ud130\uc784" },
       {"net_dl_tc_lag_master_desc", "\ub370\uc774\ud130 \ub9c1\ud06c\uac00 \uc9d1\uacc4 \ub9c8\uc2a4\ud130\uc778\uc9c0 \uc5ec\ubd80"},
       /* LAG/Aggregate Name [SI_DataLinkAggrName] */
       {"DlAggrName", "LAG \uc774\ub984" },
       {"net_dl_tc_lag_name_desc", "\uc778\uc2a4\ud134\uc2a4\uc5d0 \ub300\ud55c \ub370\uc774\ud130 \ub9c1\ud06c LAG \uc774\ub984"},
       /* Zone Name [SI_DataLinkZoneName] */
       {"DlZoneName", "\ucee8\ud14c\uc774\ub108 \uc774\ub984" },
       {"net_dl_tc_zone_name_desc", "\ub370\uc774\ud130 \ub9c1\ud06c\uac00 \uc18d\ud558\ub294 \uc601\uc5ed"},
       /* Duplex [SI_DataLinkDuplex] */
       {"DlDuplex", "\uc774\uc911" },
       {"net_dl_tc_duplex_desc", "\ub370\uc774\ud130 \ub9c1\ud06c \uc774\uc911"},
       /* Speed [SI_DataLinkSpeed] */
       {"DlSpeed", "\uc18d\ub3c4" },
       {"net_dl_tc_speed_desc", "\ub370\uc774\ud130 \ub9c1\ud06c \uc18d\ub3c4"},
       /* Standard Properties [Std] : Standard Properties
        / * Rate [Std_Rate]: Rate */
       {"EM_SYS_STANDARD_RATE_BPS", "BPS" },
       /* Speed Units [SI_DataLinkSpeedUnits] */
       {"DlSpeedUnits", "\uc18d\ub3c4 \ub2e8\uc704" },
       {"net_dl_tc_speed_units_desc", "\ub370\uc774\ud130 \ub9c1\ud06c \uc18d\ub3c4 \ub2e8\uc704"},
       
       /* Network Data Link LAG Configuration [SI_NetworkDataLinkLagConfig] */
       {"NetworkDataLinkLAGConfig",             "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c LAG"},
       {"net_dl_lag_desc",    "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c LAG(\ub9c1\ud06c \uc9d1\uacc4 \uadf8\ub8f9) \uad6c\uc131"},
       /* Name [SI_LagName] */
       {"LagName", "LAG \uc774\ub984" },
       {"net_dl_lag_name_desc", "\ub300\uc0c1\uc758 \ucee8\ud14d\uc2a4\ud2b8 \ub0b4\uc5d0\uc11c \uace0\uc720\ud55c LAG\uc758 \uc774\ub984"},
       /* MAC Address Auto-Assigned. [SI_LagMACAddressAuto] */
       {"MacAddrAutoAssigned", "MAC \uc8fc\uc18c \uc790\ub3d9 \uc9c0\uc815\uc784" },
       {"net_dl_lag_macaddr_auto_desc", "LAG MAC \uc8fc\uc18c\uac00 \uc790\ub3d9 \uc9c0\uc815\uc784"},
       /* Lag Type [SI_LagType] */
       {"LagType", "LAG \uc720\ud615" },
       {"net_dl_lag_type_desc", "LAG\uc758 \uc720\ud615(Linux\uc758 \uacbd\uc6b0 \uc5f0\uacb0 \ubaa8\ub4dc)"},
       /* Policy. Addressing policy (for some implementations). [SI_LagPolicy] */
       {"LagPolicy", "LAG \uc815\ucc45" },
       {"net_dl_lag_policy_desc", "LAG\uc758 \uc815\ucc45"},
       /* LACP Mode. Active or Passive(for some implementations). [SI_LagLacpMode] */
       {"LagLACPMode", "LACP \ubaa8\ub4dc" },
       {"net_dl_lag_lacpmode_desc", "LAG LACP \ubaa8\ub4dc(ACTIVE \ub610\ub294 PASSIVE)"},
       /* LACP Timer (for some implementations). [SI_LagLacpTimer] */
       {"LagLACPTimer", "LACP \ud0c0\uc774\uba38" },
       {"net_dl_lag_lacptimer_desc", "LAG LACP \ud0c0\uc774\uba38"},
       
       /* Network Data Link LAG Members  [SI_NetworkDataLinkLagMember] */
       {"NetworkLAGMembers",             "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c LAG \uba64\ubc84"},
       {"net_dl_lagmem_desc",    "LAG \uba64\ubc84\uc27d"},
       {"net_dl_lagmem_name_desc",    "LAG \uc774\ub984" },
       /* Member Name */
       {"LagMemberName",             "LAG \uba64\ubc84 \uc774\ub984"},
       {"net_dl_lagmem_mem_name_desc",    "\ub9c1\ud06c \uc9d1\uacc4 \uba64\ubc84 \uc774\ub984" },
       /* Primary/standby  . [SI_LagMemberIsPrimary] */
       {"LagPrimary", "\uae30\ubcf8\uc784" },
       {"net_dl_lagmem_primary_desc", "\uc774 \uba64\ubc84 \ub370\uc774\ud130 \ub9c1\ud06c\uac00 \uae30\ubcf8 \ub610\ub294 \uc2ac\ub808\uc774\ube0c\uc778\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       
       /* Network Data Link Bonding Configuration [SI_NetworkDataLinkBondingConfig] */
       {"NetworkDataLinkBondingConfig", "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c \uc5f0\uacb0 \uad6c\uc131"},
       {"net_dl_lagbnd_desc", "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c \uc5f0\uacb0\uc758 \uad6c\uc131"},
       {"net_dl_lagbnd_name_desc", "\uc5f0\uacb0 \ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc774\ub984"},
       /* Failover MAC Policy Option [SI_NetworkDataLinkBondingFailoverMAC] */
       {"FailoverMAC",   "\ubcf5\uad6c MAC \uc8fc\uc18c \uc815\ucc45"},
       {"net_dl_lagbnd_fover_mac_desc", "MAC \uc8fc\uc18c\uc5d0 \ub300\ud55c \ubcf5\uad6c \uc815\ucc45" },
       /* Gratuitous Address Resolution Protocol [SI_NetworkDataLinkBondingGratuitousARP] */
       {"GratuitousARP", "\ubcf5\uad6c \uc2dc \ubd88\ud544\uc694\ud55c ARP \uc218" },
       {"net_dl_lagbnd_grat_arp_desc", "\ubcf5\uad6c \uc774\ud6c4 \uc804\uc1a1\ud560 \ubd88\ud544\uc694\ud55c ARP \uc218"},
       /* Igmp v2 Membership Request Resend [SI_NetworkDataLinkBondingResendIGMP]*/
       {"ResendIGMP",   "\ubcf5\uad6c \uc2dc IGMP \uc7ac\uc804\uc1a1 \uc218" },
       {"net_dl_lagbnd_igmp_rsnd_desc", "\ubcf5\uad6c \uc774\ud6c4 \uc804\uc1a1\ud560 IGMP \uba64\ubc84\uc27d \ubcf4\uace0\uc11c \uc218"},
       /* IPv6 Advertisement Resend  [SI_NetworkDataLinkBondingIPv6AdvertisementResend] */
       {"UnsolicitedIPv6Neighbours",   "\uc694\uccad\ub418\uc9c0 \uc54a\uc740 IPv6 \uc774\uc6c3 \uc54c\ub9bc" },
       {"net_dl_lagbnd_ipv4_advrts_desc", "\ubcf5\uad6c \uc774\ud6c4 \uc804\uc1a1\ud560 IPv6 \uc774\uc6c3 \uc54c\ub9bc \uc218"},
       /* Use Carrier Detect  [SI_NetworkDataLinkBondingUseCarrier] */
       {"UseCarrier",   "MIIMON \ub9c1\ud06c \uc0c1\ud0dc \uac10\uc9c0 \ubc29\uc2dd" },
       {"net_dl_lagbnd_lnkstat_dtct_desc", "MIIMON \ub9c1\ud06c \uc0c1\ud0dc \uac10\uc9c0 \ubc29\uc2dd"},
       /* Down Delay  [SI_NetworkDataLinkBondingDownDelay] */
       {"DownDelay",   "\uc2ac\ub808\uc774\ube0c \uc0ac\uc6a9 \uc548\ud568 \uc9c0\uc5f0(ms)" },
       {"net_dl_lagbnd_slv_dly_time_desc", "\uc2ac\ub808\uc774\ube0c\ub97c \uc0ac\uc6a9 \uc548\ud568\uc73c\ub85c \uc124\uc815\ud558\uae30 \uc804 \uae30\ub2e4\ub9ac\ub294 \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
       /* Standard Properties [Std] : Standard Properties
        / * Time [Std_Time]: Time */
       {"EM_SYS_STANDARD_TIME_MILLISEC", "\ubc00\ub9ac\ucd08" },
       /* Up Delay  [SI_NetworkDataLinkBondingUpDelay] */
       {"UpDelay",   "\uc2ac\ub808\uc774\ube0c \uc0ac\uc6a9 \uc9c0\uc5f0(ms)" },
       {"net_dl_lagbnd_slv_enab_dly_time_desc", "\uc2ac\ub808\uc774\ube0c\ub97c \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ud558\uae30 \uc804 \uae30\ub2e4\ub9ac\ub294 \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
       /* Media Independent Interface monitoring  [SI_NetworkDataLinkBondingMIIMon] */
       {"MIIMon",   "MII \ubaa8\ub2c8\ud130\ub9c1 \ube48\ub3c4/\uac04\uaca9(\ubc00\ub9ac\ucd08)" },
       {"net_dl_lagbnd_miimon_ival_desc", "Media Independent Interface \ubaa8\ub2c8\ud130\ub9c1 \ube48\ub3c4/\uac04\uaca9(\ubc00\ub9ac\ucd08)"},
       
       /* Network Data Link Bridge Configuration [SI_NetworkDataLinkBridgeConfig] */
       {"NetworkDataLinkBridgeConfig", "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c \ube0c\ub9ac\uc9c0 \uad6c\uc131"},
       {"net_dl_brdg_desc", "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c \ube0c\ub9ac\uc9c0 \uad6c\uc131"},
       /* Name [SI_BridgeName]  */
       {"net_dl_brdg_name_desc", "\ub300\uc0c1\uc758 \ucee8\ud14d\uc2a4\ud2b8 \ub0b4\uc5d0\uc11c \uace0\uc720\ud55c \ube0c\ub9ac\uc9c0 \ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc774\ub984"},
       /* Address [SI_BridgeAddress]*/
       {"BrAddress", "\ube0c\ub9ac\uc9c0 \uc8fc\uc18c"},
       {"net_dl_brdg_adrs_desc", "\ube0c\ub9ac\uc9c0 \uc8fc\uc18c" },
       /* Id [SI_BridgeId]*/
       {"BridgeId", "\ube0c\ub9ac\uc9c0 ID"},
       {"net_dl_brdg_id_desc", "\ube0c\ub9ac\uc9c0 \uc2dd\ubcc4\uc790"},
       /* RootId [SI_BridgeRootId]*/
       {"BrRootId", "\ub8e8\ud2b8 ID" },
       {"net_dl_brdg_root_id_desc", "\ube0c\ub9ac\uc9c0 \ub8e8\ud2b8 \uc2dd\ubcc4\uc790"},
       /* State [SI_BridgeState] */
       {"BrState", "\uc0c1\ud0dc" },
       {"net_dl_brdg_state_desc", "\ube0c\ub9ac\uc9c0 \uc0c1\ud0dc"},
       /* Protection  [SI_BridgeProtection] */
       {"BrProtection", "\ubcf4\ud638 \ubc29\ubc95" },
       {"net_dl_brdg_prot_desc", "\ube0c\ub9ac\uc9c0 \ubcf4\ud638 \ubc29\ubc95(STP \ub610\ub294 TRILL)"},
       /* Priority [SI_BridgePriority]  */
       {"BrPriority", "STP \uc6b0\uc120\uc21c\uc704"},
       {"net_dl_brdg_stp_prio_desc", "\ube0c\ub9ac\uc9c0(\ud655\uc7a5 \ud2b8\ub9ac) \uc6b0\uc120\uc21c\uc704"},
       /* Max Age [SI_BridgeMaxAge] */
       {"BrMaxAge", "STP \ucd5c\ub300 \uc218\uba85" },
       {"net_dl_brdg_stp_max_age_desc", "\ube0c\ub9ac\uc9c0(\ud655\uc7a5 \ud2b8\ub9ac) \ucd5c\ub300 \uc218\uba85"},
       /* Hello Time [SI_BridgeHelloTime] */
       {"BrHelloTime", "STP \uc2dc\uc791 \uc2dc\uac04" },
       {"net_dl_brdg_stp_helo_time_desc", "\ube0c\ub9ac\uc9c0(\ud655\uc7a5 \ud2b8\ub9ac) \uc2dc\uc791 \uc2dc\uac04"},
       /* ForwardDelay [SI_BridgeForwardDelay] */
       {"BrForwardDelay", "\ube0c\ub9ac\uc9c0 STP \uc804\ub2ec \uc9c0\uc5f0" },
       {"net_dl_brdg_stp_fwd_delay_desc", "\ube0c\ub9ac\uc9c0(\ud655\uc7a5 \ud2b8\ub9ac) \uc804\ub2ec \uc9c0\uc5f0"},
       /* ForceProtocol [SI_BridgeForceProtocol] */
       {"BrForceProtocol", "STP \uac15\uc81c \ud504\ub85c\ud1a0\ucf5c" },
       {"net_dl_brdg_stp_force_desc", "\ube0c\ub9ac\uc9c0(\ud655\uc7a5 \ud2b8\ub9ac) \uac15\uc81c \ud504\ub85c\ud1a0\ucf5c"},
       /* RootCost [SI_BridgeRootCost] */
       {"BrRootCost", "STP \ub8e8\ud2b8 \ube44\uc6a9" },
       {"net_dl_brdg_stp_root_cost_desc", "\ube0c\ub9ac\uc9c0(\ud655\uc7a5 \ud2b8\ub9ac) \ub8e8\ud2b8 \ube44\uc6a9"},
                      
       /* Network Data Link Bridge members [SI_NetworkDataLinkBridgeMembers] */
       {"NetworkDataLinkBridgeMembers",             "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c \ube0c\ub9ac\uc9c0 \uba64\ubc84"},
       {"net_dl_brdg_mem_desc",    "\ube0c\ub9ac\uc9c0 \uba64\ubc84\uc27d"},
       {"net_dl_brdg_mem_name_desc",    "\ub300\uc0c1\uc758 \ucee8\ud14d\uc2a4\ud2b8 \ub0b4\uc5d0\uc11c \uace0\uc720\ud55c \ube0c\ub9ac\uc9c0 \ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc774\ub984" },
       /* Bridge Name [SI_BridgeMemberName] */
       {"BridgeMemberName",             "\ube0c\ub9ac\uc9c0 \uba64\ubc84 \uc774\ub984"},
       {"net_dl_brdg_mem_brid_desc",    "\ube0c\ub9ac\uc9c0 \uba64\ubc84 \uc774\ub984" },
       /* BridgeRootId [SI_BridgeMemberRootId] */
       {"BridgeMemberRootId",             "\ub8e8\ud2b8 ID"},
       {"net_dl_brdg_mem_rootid_desc",    "\ube0c\ub9ac\uc9c0\uc758 \ub8e8\ud2b8 \uc2dd\ubcc4\uc790" },
       /* BridgePortId [SI_BridgeMemberPortId] */
       {"BridgeMemberPortId",             "\uba64\ubc84 \ud3ec\ud2b8 ID"},
       {"net_dl_brdg_mem_portid_desc",    "\ube0c\ub9ac\uc9c0 \uba64\ubc84\uc758 \ud3ec\ud2b8 \uc2dd\ubcc4\uc790" },
       /* BridgeState [SI_BridgeMemberState] */
	   {"BridgeMemberState",             "\uba64\ubc84 \uc0c1\ud0dc"},
	   {"net_dl_brdg_mem_state_desc",    "\ube0c\ub9ac\uc9c0 \uba64\ubc84\uc758 \uc0c1\ud0dc" },
	   /* MessageAge Timer [SI_BridgeMemberMsgAgeTimer] */
	   {"BridgeMemberMsgAgeTimer",             "\uba64\ubc84 \uba54\uc2dc\uc9c0 \uc218\uba85 \ud0c0\uc774\uba38"},
	   {"net_dl_brdg_mem_msgage_timer_desc",    "\ube0c\ub9ac\uc9c0 \uba64\ubc84\uc758 \uba54\uc2dc\uc9c0 \uc218\uba85 \ud0c0\uc774\uba38" },
	   /* PathCost [SI_BridgeMemberPathCost] */
	   {"BridgeMemberPathCost",             "\uba64\ubc84 \uacbd\ub85c \ube44\uc6a9"},
	   {"net_dl_brdg_mem_path_cost_desc",    "\ube0c\ub9ac\uc9c0 \uba64\ubc84\uc758 \uacbd\ub85c \ube44\uc6a9" },
	   /* Priority [SI_BridgeMemberPriority] */
	   {"BridgeMemberPriority", "\uba64\ubc84 \uc6b0\uc120\uc21c\uc704"},
	   {"net_dl_brdg_mem_prio_desc", "\ube0c\ub9ac\uc9c0 \uba64\ubc84\uc758 \uc6b0\uc120\uc21c\uc704" },   
       
       /* Network Data Link Group Performance  [SI_NetworkDataLinkPerformance] */
       {"NetworkDataLinkPerformance",             "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c \uc131\ub2a5"},
       {"net_dl_perf_desc",    "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc131\ub2a5" },
       /* Name [SI_DataLinkPerformanceName] */
       {"net_dl_perf_name_desc",    "\ub300\uc0c1\uc758 \ucee8\ud14d\uc2a4\ud2b8 \ub0b4\uc5d0\uc11c \uace0\uc720\ud55c \ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc774\ub984" },
       /* Input octets [SI_DataLinkInOctets] */
       {"DlInOctets",   "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f" },
       {"net_dl_perf_inocts_desc", "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f \uc218"},
       /* Input packets [SI_DataLinkInPackets] */
       {"DllnPackets",   "\uc778\ubc14\uc6b4\ub4dc \ud328\ud0b7" },
       {"net_dl_perf_inpkts_desc", "\uc778\ubc14\uc6b4\ub4dc \ud328\ud0b7 \uc218"},
       /* Drop packets [SI_DataLinkInDrops] */
       {"DlInDrops",   "\uc778\ubc14\uc6b4\ub4dc \uc0ad\uc81c" },
       {"net_dl_perf_indrop_desc", "\uc778\ubc14\uc6b4\ub4dc \uc0ad\uc81c \uc218"},
       /* Drop octets [SI_DataLinkInDropOctets] */
       {"DlInDropOctets",   "\uc778\ubc14\uc6b4\ub4dc \uc0ad\uc81c\ub41c \uc625\ud15f" },
       {"net_dl_perf_indrop_oct_desc", "\uc778\ubc14\uc6b4\ub4dc \uc0ad\uc81c\ub41c \uc625\ud15f \uc218"},
       /* Broadcast packets [SI_DataLinkInBroadcasts] */
       {"DlInBroadcasts",   "\uc778\ubc14\uc6b4\ub4dc \ube0c\ub85c\ub4dc\uce90\uc2a4\ud2b8" },
       {"net_dl_perf_inbcast_desc", "\uc778\ubc14\uc6b4\ub4dc \ube0c\ub85c\ub4dc\uce90\uc2a4\ud2b8 \uc218"},
       /* Broadcast octets [SI_DataLinkInBcastOctets] */
       {"DlInBcastOctets",   "\uc778\ubc14\uc6b4\ub4dc \ube0c\ub85c\ub4dc\uce90\uc2a4\ud2b8 \uc625\ud15f" },
       {"net_dl_perf_inbcast_oct_desc", "\uc778\ubc14\uc6b4\ub4dc \ube0c\ub85c\ub4dc\uce90\uc2a4\ud2b8 \uc625\ud15f \uc218"},
       /* Multicast packets [SI_DataLinkInMulticasts] */
       {"DlInMcasts",   "\uc778\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8" },
       {"net_dl_perf_inmcast_desc", "\uc778\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8 \uc218"},
       /* Multicast octets [SI_DataLinkInMcastOctets] */
       {"DlInMcastOctets",   "\uc778\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8 \uc625\ud15f" },
       {"net_dl_perf_inmcast_oct_desc", "\uc778\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8 \uc625\ud15f \uc218"},
       /* Input error packet[SI_DataLinkInErrors] */
       {"DlInErrors",            "\uc778\ubc14\uc6b4\ub4dc \uc624\ub958" },
       {"net_dl_perf_inerrs_desc", "\uc778\ubc14\uc6b4\ub4dc \uc624\ub958 \uc218"},
       /* Out octets [SI_DataLinkOutOctets] */
       {"DlOutOctets",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f" },
       {"net_dl_perf_outocts_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f \uc218"},
       /* Out packets [SI_DataLinkOutPackets] */
       {"DlOutPackets",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ud328\ud0b7" },
       {"net_dl_perf_outpkts_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ud328\ud0b7 \uc218"},
       /* Drop packets [SI_DataLinkOutDrops] */
       {"DlOutDrops",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc0ad\uc81c" },
       {"net_dl_perf_outdrps_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc0ad\uc81c \uc218"},
       /* Drop octets [SI_DataLinkOutDropOctets] */
       {"DlOutDropOctets",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc0ad\uc81c\ub41c \uc625\ud15f" },
       {"net_dl_perf_outdrps_oct_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc0ad\uc81c\ub41c \uc625\ud15f \uc218"},
       /* Broadcast packets [SI_DataLinkOutBroadcasts] */
       {"DlOutBroadcasts",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ube0c\ub85c\ub4dc\uce90\uc2a4\ud2b8" },
       {"net_dl_perf_outbcast_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ube0c\ub85c\ub4dc\uce90\uc2a4\ud2b8 \uc218"},
       /* Broadcast octets [SI_DataLinkOutBcastOctets] */
       {"DlOutBcastOctets",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ube0c\ub85c\ub4dc\uce90\uc2a4\ud2b8 \uc625\ud15f" },
       {"net_dl_perf_outbcast_oct_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ube0c\ub85c\ub4dc\uce90\uc2a4\ud2b8 \uc625\ud15f \uc218"},
       /* Multicast packets [SI_DataLinkOutMulticasts] */
       {"DlOutMcasts",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8" },
       {"net_dl_perf_outmcast_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8 \uc218"},
       /* Multicast octets [SI_DataLinkOutMcastOctets] */
       {"DlOutMcastOctets",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8 \uc625\ud15f" },
       {"net_dl_perf_outmcast_oct_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8 \uc625\ud15f \uc218"},
       /* Output error packet[SI_DataLinkOutErrors] */
       {"DlOutErrors",            "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc624\ub958" },
       {"net_dl_perf_outerrs_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc624\ub958 \uc218"},
       /* Collisions [SI_DataLinkCollisions] */
       {"DlCollisions",   "\ucda9\ub3cc" },
       {"net_dl_perf_cols_desc", "\ucda9\ub3cc \uc218"},
       /* State [SI_DataLinkState] */
       {"DlState",   "\ub370\uc774\ud130 \ub9c1\ud06c \uc0c1\ud0dc" },
       {"net_dl_perf_state_desc", "\ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc0c1\ud0dc"},
       {"net_dl_perf_status_desc", "\ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc0c1\ud0dc"},
       /* Input octets rate [SI_DataLinkInOctetsRate] */
       {"DlInOctetsRate",   "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728" },
       {"net_dl_perf_inoctrate_desc", "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728"},
       /* Out octets rate [SI_DataLinkOutOctetsRate] */
       {"DlOutOctetsRate",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728" },
       {"net_dl_perf_outoctrate_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728"},
       
       /* Network Data Link Bandwidth [SI_NetworkDataLinkBandwidth] */
       {"NetworkDataLinkBandwidth",             "\ub124\ud2b8\uc6cc\ud06c \ub370\uc774\ud130 \ub9c1\ud06c \ub300\uc5ed\ud3ed"},
       {"net_dl_bw_desc",    "\ub370\uc774\ud130 \ub9c1\ud06c \ub300\uc5ed\ud3ed" },
       /* Name [SI_DataLinkBwName] */
       {"net_dl_bw_name_desc",    "\ub300\uc0c1\uc758 \ucee8\ud14d\uc2a4\ud2b8 \ub0b4\uc5d0\uc11c \uace0\uc720\ud55c \ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc774\ub984" },
       /* FlowName [SI_DataLinkBwFlowName] */
       {"FlowName",             "\ub370\uc774\ud130 \ub9c1\ud06c \ud50c\ub85c\uc6b0 \uc774\ub984"},
       {"net_dl_bw_flowname_desc",    "\ub370\uc774\ud130 \ub9c1\ud06c \ud50c\ub85c\uc6b0\uc758 \uc774\ub984" },
       /* MaxBandwidth [SI_DataLinkBwMaxBPS] */
       {"MaxBandwidth",             "\ub370\uc774\ud130 \ub9c1\ud06c \ucd5c\ub300 \ub300\uc5ed\ud3ed(Kbps)"},
       {"net_dl_bw_flow_maxbw_desc",    "\ub370\uc774\ud130 \ub9c1\ud06c\uc758 \ucd5c\ub300 \ub300\uc5ed\ud3ed(Kbps)" },
       /* Standard Properties [Std] : Standard Properties
        / * Rate [Std_Rate]: Rate */
       {"EM_SYS_STANDARD_RATE_KBPS", "Kbps" },
       /* Priority [SI_DataLinkBwPriority] */
       {"BandwidthPriority",             "\ub370\uc774\ud130 \ub9c1\ud06c \uc0c1\ub300 \ub300\uc5ed\ud3ed \uc6b0\uc120\uc21c\uc704"},
       {"net_dl_bw_prio_desc",    "\ub370\uc774\ud130 \ub9c1\ud06c\uc758 \uc0c1\ub300 \ub300\uc5ed\ud3ed \uc6b0\uc120\uc21c\uc704" },
       /* DSField [SI_DataLinkBwDSField] */
       {"DSField",             "\ub370\uc774\ud130 \ub9c1\ud06c \ucc28\ubcc4\ud654 \uc11c\ube44\uc2a4 \ud544\ub4dc"},
       {"net_dl_bw_ds_desc",    "\ub370\uc774\ud130 \ub9c1\ud06c\uc758 \ucc28\ubcc4\ud654 \uc11c\ube44\uc2a4 \ud544\ub4dc" },
       /* LocalPort [SI_DataLinkBwLocalPort] */
       {"DlBwLocalPort",             "\ub85c\uceec \ud3ec\ud2b8 \uc11c\ube44\uc2a4"},
       {"net_dl_bw_localport_desc",    "\ub85c\uceec \ud3ec\ud2b8\ub85c \uc9c0\uc815\ub41c \uc11c\ube44\uc2a4" },
       /* RemotePort [SI_DataLinkBwRemotePort] */
       {"DlBwRemotePort",             "\uc6d0\uaca9 \ud3ec\ud2b8 \uc11c\ube44\uc2a4"},
       {"net_dl_bw_rmtport_desc",    "\uc6d0\uaca9 \ud3ec\ud2b8\ub85c \uc9c0\uc815\ub41c \uc11c\ube44\uc2a4" },
       /* LocalAddr [SI_DataLinkBwLocalAddr] */
       {"DlBwLocalAddress",             "\ud50c\ub85c\uc6b0 \ub85c\uceec \uc8fc\uc18c"},
       {"net_dl_bw_loc_addr_desc",    "\ud50c\ub85c\uc6b0\uc640 \uc5f0\uad00\ub41c \ub85c\uceec \uc8fc\uc18c" },
       /* RemoteAddr [SI_DataLinkBwRemoteAddr] */
       {"DlBwRemoteAddress",             "\ud50c\ub85c\uc6b0 \uc6d0\uaca9 \uc8fc\uc18c"},
       {"net_dl_bw_rmt_addr_desc",    "\ud50c\ub85c\uc6b0\uc640 \uc5f0\uad00\ub41c \uc6d0\uaca9 \uc8fc\uc18c" },
       /* Transport [SI_DataLinkBwTransport] */
       {"DlBwTransport",             "\ub370\uc774\ud130 \ub9c1\ud06c \uc804\uc1a1 \ud504\ub85c\ud1a0\ucf5c"},
       {"net_dl_bw_transport_desc",    "\ub300\uc5ed\ud3ed \ud50c\ub85c\uc6b0\uc640 \uc5f0\uad00\ub41c \uc804\uc1a1 \ud504\ub85c\ud1a0\ucf5c" },
       
       /* Network Interface Target Components [SI_NetworkInterfaceTargetComponent] */
       {"NetworkInterfaceTgtComp",               "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4"},
       {"net_ifc_tc_desc",      "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 \ub300\uc0c1 \uad6c\uc131\uc694\uc18c"},
       /* Interface Name [SI_InterfaceName] */
       {"InterfaceName", "\uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984" },
       {"net_ifc_tc_name_desc", "\uc778\ud130\ud398\uc774\uc2a4\ub97c \uace0\uc720\ud558\uac8c \uc2dd\ubcc4\ud558\ub294 \ub370 \uc0ac\uc6a9\ub418\ub294 \uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984"},       
       /* Interface Flags [SI_InterfaceFlags] */
       {"IfFlags", "\uc778\ud130\ud398\uc774\uc2a4 \ud50c\ub798\uadf8" },
       {"net_ifc_tc_flags_desc", "\uc778\ud130\ud398\uc774\uc2a4\uc758 \ud50c\ub798\uadf8"},
       /* IP Address [SI_InterfaceIPAddress] */
       {"IfIPAddress", "IP \uc8fc\uc18c" },
       {"net_ifc_tc_ipaddr_desc", "\uc778\ud130\ud398\uc774\uc2a4\uc758 IP \uc8fc\uc18c"},
       /* Subnet Mask [SI_InterfaceSubnetMask] */
       {"IfSubnetMask", "\uc11c\ube0c\ub137 \ub9c8\uc2a4\ud06c" },
       {"net_ifc_tc_ipmask_desc", "\uc778\ud130\ud398\uc774\uc2a4\uc758 \uc11c\ube0c\ub137 \ub9c8\uc2a4\ud06c"},
       /* Is DHCP [SI_InterfaceIsDHCP] */
       {"IfIsDHCP", "DHCP\ub97c \ud1b5\ud574 \uad6c\uc131\ub428" },
       {"net_ifc_tc_isdhcp_desc", "\uc774 \uc778\ud130\ud398\uc774\uc2a4 IP \uc8fc\uc18c\uac00 DHCP\ub97c \ud1b5\ud574 \uad6c\uc131\ub418\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* Is IPMP Group Member [SI_InterfaceIsIPMPLink] */
       {"IfIsIPMPLink", "IPMP \uadf8\ub8f9\uc784" },
       {"net_ifc_tc_isipmp_desc", "\uc774 \uc778\ud130\ud398\uc774\uc2a4\uac00 IPMP \uadf8\ub8f9\uc778\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* Interface Zone Name [SI_InterfaceZoneName] */
       {"IfZoneName", "\uc5f0\uad00\ub41c \ucee8\ud14c\uc774\ub108" },
       {"net_ifc_tc_zone_desc", "\uc774 \uc778\ud130\ud398\uc774\uc2a4\uac00 \uc9c0\uc815\ub418\ub294 \uc601\uc5ed\uc758 \uc774\ub984(Solaris\uc5d0\ub9cc \ud574\ub2f9)"},
       /* State [SI_InterfaceState] */
       {"IfState", "\uc778\ud130\ud398\uc774\uc2a4 \uc0c1\ud0dc" },
       {"net_ifc_tc_state_desc", "\uc778\ud130\ud398\uc774\uc2a4 \uc0c1\ud0dc"},
       /* Is Failover Interface[SI_InterfaceIsFailover] */
       {"IfIsFailover", "\ubcf5\uad6c\uc784" },
       {"net_ifc_tc_fover_desc", "\ubcf5\uad6c \uc778\ud130\ud398\uc774\uc2a4\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* Is Standby Interface[SI_InterfaceIsStandby] */
       {"IfIsStandby", "\ub300\uae30\uc784" },
       {"net_ifc_tc_stdby_desc", "\ub300\uae30 \uc778\ud130\ud398\uc774\uc2a4\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* Is Deprecated Interface[SI_InterfaceIsDeprecated] */
       {"IfIsDeprecated", "\uc0ac\uc6a9\ub418\uc9c0 \uc54a\uc74c" },
       {"net_ifc_tc_deprecated_desc", "\uc0ac\uc6a9\ub418\uc9c0 \uc54a\ub294 \uc778\ud130\ud398\uc774\uc2a4\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* Logical Interface ID [SI_InterfaceLogicalID] */
       {"IfLogicalInterfaceID", "\ub17c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 ID" },
       {"net_ifc_tc_log_ifc_desc", "\ub17c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 ID (\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4\uc758 \uacbd\uc6b0 \ub110)"},
       /* Associated Interface [SI_InterfaceOverInterface] */
       {"IfOver", "\uc5f0\uad00\ub41c \uc2e4\uc81c \uc778\ud130\ud398\uc774\uc2a4" },
       {"net_ifc_tc_over_ifc_desc", "\ub17c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4\uc778 \uacbd\uc6b0 \uc575\ucee4 \ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4\uc758 \uc774\ub984\uc785\ub2c8\ub2e4"},
       /* Interface IPMP Group [SI_InterfaceIPMPGroup] */
       {"IfIPMPGroup", "IPMP \uadf8\ub8f9 \uc774\ub984" },
       {"net_ifc_tc_ipmp_desc", "\uc778\ud130\ud398\uc774\uc2a4\uac00 \uc18d\ud55c IPMP \uadf8\ub8f9\uc758 \uc774\ub984"},
       /* Persist Across Reboot [SI_InterfacePersistAcrossReboot] */
       {"IfPersistAcrossReboot", "\uc7ac\ubd80\ud2b8 \uc2dc \uad6c\uc131 \uc9c0\uc18d" },
       {"net_ifc_tc_persist_desc", "\uc7ac\ubd80\ud305 \uc2dc \uc778\ud130\ud398\uc774\uc2a4 \uad6c\uc131\uc774 \uc9c0\uc18d\ub418\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
              
       /* Network Interface IPv6 Address Config [SI_NetworkInterfaceIPv6AddrsConfig] */
       {"NetworkInterfaceIPv6AddrsConfig",             "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 IPv6 \uc8fc\uc18c"},
       {"net_ifc_ipv6_desc",    "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 IPv6 \uc8fc\uc18c \uad6c\uc131" },
       /* Name [SI_IPv6InterfaceName] */
       {"I6InterfaceName",   "\uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984" },
       {"net_ifc_ipv6_name_desc", "\uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984(\uc608: net0, e1000g0)"},
       /* Flags  [SI_IPv6InterfaceFlags] */
       {"I6Flags",   "\uc778\ud130\ud398\uc774\uc2a4 \ud50c\ub798\uadf8" },
       {"net_ifc_ipv6_flags_desc", "\uc778\ud130\ud398\uc774\uc2a4\uc640 \uc5f0\uad00\ub41c \ud50c\ub798\uadf8"},
       /* IpAddress  [SI_IPv6InterfaceAddress] */
       {"I6IPAddress",   "IP \uc8fc\uc18c" },
       {"net_ifc_ipv6_addrs_desc", "\uc778\ud130\ud398\uc774\uc2a4\uc640 \uc5f0\uad00\ub41c IPv6 \uc8fc\uc18c"},
       /* Standard Properties [Std] : Standard Properties
       / * IPv6Address [Std_IPv6Address]: IPv6Address */
       {"EM_SYS_STANDARD_IPV6_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
       /* Scope  [SI_IPv6InterfaceScope] */
       {"I6Scope",   "\uc8fc\uc18c \ubc94\uc704" },
       {"net_ifc_ipv6_scope_desc", "\uc8fc\uc18c\uc640 \uc5f0\uad00\ub41c IPv6 \ubc94\uc704"},
       
       /* Network Interface Multi-Path Data Address Configuration [SI_NetworkInterfaceMPDataAddrsConfig] */
       {"NetworkInterfaceMPDataAddrsConfig",             "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 \ub2e4\uc911 \uacbd\ub85c \uc9c0\uc815 \ub370\uc774\ud130 \uc8fc\uc18c"},
       {"net_ifc_mp_desc",    "\uc778\ud130\ud398\uc774\uc2a4 \ub2e4\uc911 \uacbd\ub85c \uc9c0\uc815 \uad6c\uc131" },
       /* IPMP Group Name [SI_IPMPGroupName] * */
       {"IPMPGroupName",   "\uadf8\ub8f9 \uc774\ub984" },
       {"net_ifc_mp_name_desc", "IPMP \uadf8\ub8f9 \uc774\ub984(\uc608: sc_grp0)"},
       /* Interface Name [SI_IPMPInterfaceName] * */
       {"IPMPInterfaceName",   "\uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984" },
       {"net_ifc_mp_ifcname_desc", "IPMP \uadf8\ub8f9\uc758 \uba64\ubc84\uc778 \uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984"},
       /* IP Address [SI_IPMPAddress] * */
       {"IPMPIPAddress",   "IP \uc8fc\uc18c" },
       {"net_ifc_mp_ipaddr_desc", "\uc778\ud130\ud398\uc774\uc2a4\uc640 \uc5f0\uad00\ub41c IP \uc8fc\uc18c"},
       
       /* Network Interface Bandwidth [SI_NetworkInterfaceBandwidth]* */
       {"NetworkInterfaceBandwidth",             "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 \ub300\uc5ed\ud3ed"},
       {"net_ifc_bw_desc",    "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 \ub300\uc5ed\ud3ed" },
       /* InterfaceName [SI_InterfaceBwName] */
       {"IfcBwInterfaceName",   "\uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984" },
       {"net_ifc_bw_name_desc", "\uc778\ud130\ud398\uc774\uc2a4\ub97c \uace0\uc720\ud558\uac8c \uc2dd\ubcc4\ud558\ub294 \ub370 \uc0ac\uc6a9\ub418\ub294 \uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984"},
       /* Speed [SI_InterfaceBwSpeed] */
       {"IfcBwSpeed",   "\ub300\uc5ed\ud3ed(kbps)" },
       {"net_ifc_bw_speed_desc", "\uc778\ud130\ud398\uc774\uc2a4 \uc18d\ub3c4(kbps)"},
       /* Input Average [SI_InterfaceInputAverage] */
       {"IfcBwInputAverage",   "10\ubd84 \uc785\ub825 \ud3c9\uade0" },
       {"net_ifc_bw_inavg_desc", "\ucd5c\uadfc 10\ubd84 \ub3d9\uc548 \ud3c9\uade0 \ub124\ud2b8\uc6cc\ud06c \uc785\ub825(KB/\ucd08)"},
       /* Output Average [SI_InterfaceOutputAverage] */
       {"IfcBwOutputAverage",   "10\ubd84 \ucd9c\ub825 \ud3c9\uade0" },
       {"net_ifc_bw_outavg_desc", "\ucd5c\uadfc 10\ubd84 \ub3d9\uc548 \ud3c9\uade0 \ub124\ud2b8\uc6cc\ud06c \ucd9c\ub825(KB/\ucd08)"},
       /* InputOutput Average [SI_InterfaceIOAverage] */
       {"IfcBwIOAverage",   "10\ubd84 \uc785/\ucd9c\ub825 \ud3c9\uade0" },
       {"net_ifc_bw_avg_desc", "\ucd5c\uadfc 10\ubd84 \ub3d9\uc548 \ub124\ud2b8\uc6cc\ud06c \uc785\ub825 \ubc0f \ucd9c\ub825 \ubaa8\ub450\uc5d0 \ub300\ud55c \ud3c9\uade0(KB/\ucd08)"},
       /* InputOutput Average Percentage [SI_InterfaceIOAveragePercentage] */
       {"IfcBwIOAveragePercentage",   "10\ubd84 \ubc31\ubd84\uc728 \uc791\uc5c5 \ud3c9\uade0" },
       {"net_ifc_bw_avg_pct_desc", "\ucd5c\uadfc 10\ubd84 \ub3d9\uc548 \ud3c9\uade0 \ub124\ud2b8\uc6cc\ud06c I/O \ub300\uc5ed\ud3ed \ubc31\ubd84\uc728"},
       /* Standard Properties [Std] : Standard Properties
        / * Percent [Std_Percent]: Percent */
       {"EM_SYS_STANDARD_PERCENT_PERCENT", "\ubc31\ubd84\uc728" },
       /*  InputOutput Error Percentage [SI_InterfaceIoErrorPercentage] */
       {"IfcBwIoErrorPercentage",   "\uc785/\ucd9c\ub825 \uc624\ub958 \ubc31\ubd84\uc728" },
       {"net_ifc_bw_err_pct_desc", "\uc785\ub825 \ubc0f \ucd9c\ub825 \uc778\ud130\ud398\uc774\uc2a4 \uc624\ub958\uc758 \ubc31\ubd84\uc728"},
       /* Input Error Percentage [SI_InterfaceInputErrorPercentage] ] */
       {"IfcBwInputErrorPercentage",   "\uc785\ub825 \uc624\ub958 \ubc31\ubd84\uc728" },
       {"net_ifc_bw_inerr_pct_desc", "\uc778\ud130\ud398\uc774\uc2a4 \uc785\ub825 \uc624\ub958\uc758 \ubc31\ubd84\uc728"},
       /* Output Error Percentage [SI_InterfaceOutputErrorPercentage] */
       {"IfcBwOutputErrorPercentage",   "\ucd9c\ub825 \uc624\ub958 \ubc31\ubd84\uc728" },
       {"net_ifc_bw_outerr_pct_desc", "\uc778\ud130\ud398\uc774\uc2a4 \ucd9c\ub825 \uc624\ub958\uc758 \ubc31\ubd84\uc728"},
       /* Collisions Percentage [SI_InterfaceCollisionsPercentage] */
       {"CollisionsPercentage",   "\ucda9\ub3cc \ubc31\ubd84\uc728" },
       {"net_ifc_bw_coll_pct_desc", "\uc778\ud130\ud398\uc774\uc2a4 \ucda9\ub3cc\uc758 \ubc31\ubd84\uc728"},
       
       /* Network Interface Performance [SI_NetworkInterfacePerformance] */
       {"NetworkInterfacePerformance",             "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 \uc131\ub2a5"},
       {"net_ifc_perf_desc",    "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 \uc131\ub2a5" },
       /* Name [SI_InterfacePerformanceName] */
       {"IfcInterfaceName",   "\uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984" },
       {"net_ifc_perf_name_desc", "\ub300\uc0c1\uc758 \ucee8\ud14d\uc2a4\ud2b8 \ub0b4\uc5d0\uc11c \uace0\uc720\ud55c \uc778\ud130\ud398\uc774\uc2a4\uc758 \uc774\ub984"},
       /* Input octets [SI_InterfaceInOctets] */
       {"IfcInOctets",   "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f" },
       {"net_ifc_perf_inocts_desc", "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f \uc218"},
       /* Input packets [SI_InterfaceInPackets] */
       {"IfcInPackets",   "\uc778\ubc14\uc6b4\ub4dc \ud328\ud0b7" },
       {"net_ifc_perf_inpkts_desc", "\uc778\ubc14\uc6b4\ub4dc \ud328\ud0b7 \uc218"},
       /* Input errors [SI_InterfaceInErrors] */
       {"IfcInErrors",   "\uc778\ubc14\uc6b4\ub4dc \uc624\ub958" },
       {"net_ifc_perf_inerrs_desc", "\uc778\ubc14\uc6b4\ub4dc \uc624\ub958 \uc218"},
       /* Inbound drops [SI_InterfaceInDrops] */
       {"IfcInDrops",  "\uc778\ubc14\uc6b4\ub4dc \uc0ad\uc81c" },
       {"net_ifc_perf_indrop_desc", "\uc778\ubc14\uc6b4\ub4dc \uc0ad\uc81c \uc218"},
       /* Input overruns [SI_InterfaceInOverruns] */
       {"IfcInOverruns",  "\uc778\ubc14\uc6b4\ub4dc \uc624\ubc84\ub7f0" },
       {"net_ifc_perf_inover_desc", "\uc778\ubc14\uc6b4\ub4dc \uc624\ubc84\ub7f0 \uc218"},
       /* Input frame errors [SI_InterfaceInFrame] */
       {"IfcInFrame",  "\ud504\ub808\uc784 \uc624\ub958" },
       {"net_ifc_perf_inframe_desc", "\uc778\ubc14\uc6b4\ub4dc \ud504\ub808\uc784 \uc624\ub958 \uc218"},
       /* Out octets [SI_InterfaceOutOctets] */
       {"IfcOutOctets",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f" },
       {"net_ifc_perf_outocts_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f \uc218"},
       /* Out packets [SI_InterfaceOutPackets] */
       {"IfcOutPackets",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ud328\ud0b7" },
       {"net_ifc_perf_outpkts_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ud328\ud0b7 \uc218"},
       /* Output errors [SI_InterfaceOutErrors] */
       {"IfcOutErrors",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc624\ub958" },
       {"net_ifc_perf_outerrs_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc624\ub958 \uc218"},
       /* Outbound drops [SI_InterfaceOutDrops] */
       {"IfcOutDrops",  "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc0ad\uc81c" },
       {"net_ifc_perf_outdrop_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc0ad\uc81c \uc218"},
       /* Output overruns [SI_InterfaceOutOverruns] */
       {"IfcOutOverruns",  "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc624\ubc84\ub7f0" },
       /* Output carrier errors [SI_ifcOutCarrier] */
       {"IfcOutCarrier",  "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uce90\ub9ac\uc5b4 \uc624\ub958" },
       {"net_ifc_perf_outcarr_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uce90\ub9ac\uc5b4 \uc624\ub958 \uc218"},
       /* Collisions [SI_InterfaceCollisions] */
       {"IfcCollisions",   "\ucda9\ub3cc" },
       {"net_ifc_perf_colls_desc", "\ucda9\ub3cc \uc218"},
       /* State [SI_InterfacePerformanceState] */
       {"IfcState",   "\uc0c1\ud0dc" },
       {"net_ifc_perf_state_desc", "\uc778\ud130\ud398\uc774\uc2a4 \uc0c1\ud0dc(UNKNOWN, OK, FAULTED, DEGRADED \ub4f1)"},
       /* Status  [SI_InterfacePerformanceStatus]  */
       {"IfcStatus",   "\uc0c1\ud0dc" },
       {"net_ifc_perf_status_desc", "\uc778\ud130\ud398\uc774\uc2a4 \uc0c1\ud0dc(UP, DOWN, STARTING, STOPPING, MAINTENANCE \ub4f1)"},
       /* Interface Up [SI_IfcUpEvent] */
       {"ifc_up",   "\uc778\ud130\ud398\uc774\uc2a4\uac00 \uc791\ub3d9 \uc911\uc784" },
       {"ifc_up_desc", "\uc778\ud130\ud398\uc774\uc2a4 \uc0c1\ud0dc\uac00 \uc791\ub3d9 \uc911\uc73c\ub85c \uc804\ud658\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
       /* Input octets rate[SI_InterfacePerformanceInOctetsRate] */
       {"IfcInOctetsRate",   "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728" },
       {"net_ifc_perf_inocts_rate_desc", "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728"},
       /* Out octets rate[SI_InterfacePerformanceOutOctetsRate] */
       {"IfcOutOctetsRate",   "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728" },
       {"net_ifc_perf_outocts_rate_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728"},
       
               /* Network Interface ARP Cache [SI_NetworkArpCache] */
       {"network_arp_cache",             "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 ARP \uce90\uc2dc"},
       {"arp_cache_desc",    "ARP \uce90\uc2dc" },
       /* InterfaceName [SI_ArpCacheInterfaceName] */
       {"arp_cache_interface_name",   "\uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984" },
       {"arp_cache_ifc_name_desc",   "\ud56d\ubaa9\uacfc \uc5f0\uad00\ub41c \uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984" },
       /* IpAddress [SI_ArpCacheIpAddress] */
       {"arp_cache_ip_address",   "IP \uc8fc\uc18c" },
       {"arp_cache_ip_addr_desc",   "\ud56d\ubaa9\uacfc \uc5f0\uad00\ub41c IP \uc8fc\uc18c" },
       /* PhysicalAddress [SI_ArpCachePhysicalAddress] */
       {"arp_cache_physical_address",   "\ubb3c\ub9ac\uc801 \uc8fc\uc18c" },
       {"arp_cache_phys_addr_desc",   "\ud56d\ubaa9\uacfc \uc5f0\uad00\ub41c \ubb3c\ub9ac\uc801 \uc8fc\uc18c" },
       /* Flags [SI_ArpCacheFlags] */
       {"arp_cache_flags",   "\ud50c\ub798\uadf8" },
       {"arp_cache_flags_desc",   "\ud56d\ubaa9\uacfc \uc5f0\uad00\ub41c \ud50c\ub798\uadf8" },
       
       /* Arp Check Dynamic Information [Si_ArpCheckDynamicInformation] */
       {"ArpCheck",             "IP\uc5d0 \ub300\ud574 ARP \ud655\uc778"},
       {"arp_check_desc",    "\uc2e4\uc2dc\uac04 ARP \ud655\uc778" },
       /* IpString  * */
       {"IpAddress",   "IP \uc8fc\uc18c" },
       {"arp_check_ip_addr_desc",   "IP \uc8fc\uc18c" },
        /* PhysAddrString  * */
       {"PhysAddr",   "\ubb3c\ub9ac\uc801 \uc8fc\uc18c" },
       {"arp_check_phys_addr_desc",   "\ubb3c\ub9ac\uc801 \uc8fc\uc18c" },
       /* Interface Name  * */
       {"Interface",   "\uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984" },
       {"arp_check_ifc_name_desc",   "\uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984" },
       /* Media Type * */
       {"MediaType",   "\ub9e4\uccb4 \uc720\ud615" },
       {"arp_check_media_desc",   "\ub9e4\uccb4 \uc720\ud615" },
       
       /* ARP Flags * */
       {"Flags",   "ARP \ud50c\ub798\uadf8" },
       {"arp_check_flags_desc",   "ARP \ud56d\ubaa9 \ud50c\ub798\uadf8" },
         
       /* Network Port Target Component [SI_NetworkPortTargetComponent] */
       {"network_ports_target_component",             "\ub124\ud2b8\uc6cc\ud06c \ud3ec\ud2b8"},
       {"net_port_tc_desc",    "\ub124\ud2b8\uc6cc\ud06c \ud3ec\ud2b8 \ub300\uc0c1 \uad6c\uc131\uc694\uc18c" },
       /* Id [SI_PortTplPortID] */
       {"port_id",   "\uc774\ub984" },
       {"net_port_tc_portid_desc", "\ub300\uc0c1(\uc2a4\uc704\uce58 \ub610\ub294 \ud638\uc2a4\ud2b8) \ub0b4\uc5d0\uc11c \uace0\uc720\ud55c \ud3ec\ud2b8\uc758 ID"},        
       /* Standard Properties [Std] : Standard Properties
        / * Port [Std_Port]: Port */
       {"EM_SYS_STANDARD_PORT_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
       /* port_address [SI_PortTplPortAddress] */
       {"network_port_address",             "\uc8fc\uc18c"},
       {"net_port_tc_physaddr_desc", "\ud3ec\ud2b8 \uc8fc\uc18c(\uc774\ub354\ub137\uc758 \uacbd\uc6b0 MAC \uc8fc\uc18c, InfiniBand\uc758 \uacbd\uc6b0 GUID)"},
       /* Address [SI_PortTplAddress] */
       {"port_phys_addr",             "\ud3ec\ud2b8 \uc8fc\uc18c"},
       {"net_port_tc_port_physaddr_desc", "\ud3ec\ud2b8\uc758 \ubb3c\ub9ac\uc801 \uc8fc\uc18c"},
       /* portnumber [SI_PortTplPortNumber] */
       {"network_port_number",             "\ud3ec\ud2b8 \ubc88\ud638/ID"},
       {"net_port_ext_portno_desc", "\ud3ec\ud2b8 \ubc88\ud638"},
       /* peer_physical_address [SI_PortTplPeerPortPhysAddress] */
       {"peer_phys_addr",             "\ud53c\uc5b4 \uc8fc\uc18c"},
       {"net_port_tc_peer_physaddr_desc", "\ud53c\uc5b4 \ud3ec\ud2b8\uc758 \ubb3c\ub9ac\uc801 \uc8fc\uc18c"},
       /* peer_port_address [SI_PortTplPeerPortAddress] */
       {"peer_port_addr",             "\ud53c\uc5b4 \ud3ec\ud2b8 \uc8fc\uc18c"},
       {"net_port_tc_peer_addr_desc", "\ud53c\uc5b4 \ud3ec\ud2b8\uc758 \ud3ec\ud2b8 \uc8fc\uc18c"},
       /* peer_port_number [SI_PortTplPeerPortNumber] */
       {"peer_port_number",             "\ud53c\uc5b4 \ud3ec\ud2b8 \ubc88\ud638"},
       {"net_port_tc_peer_portno_desc", "\ud53c\uc5b4 \ud3ec\ud2b8\uc758 \ud3ec\ud2b8 \ubc88\ud638"},
       /* port_type [SI_PortTplPeerPortType] */
       {"peer_port_type",             "\ud53c\uc5b4 \ud3ec\ud2b8 \uc720\ud615"},
       {"net_port_tc_lnk_recv_desc", "\ud53c\uc5b4 \ud3ec\ud2b8 \uc720\ud615"},
       /* description [SI_PortTplDescription] */
       {"port_description",             "\ud3ec\ud2b8 \uc124\uba85"},
       {"net_port_tc_desc_desc", "\ud3ec\ud2b8 \uc124\uba85"},
       /* Path [SI_PortTplDevicePath] */
       {"device_path",             "\uc7a5\uce58 \uacbd\ub85c"},
       {"net_port_tc_dev_path_desc", "\ud3ec\ud2b8\uc758 \uc7a5\uce58 \uacbd\ub85c"},
       /* Id [SI_PortTplDeviceId] */
       {"device_id",             "\uc7a5\uce58 ID"},
       {"net_port_tc_devid_desc", "\ud3ec\ud2b8\uc758 \uc7a5\uce58 ID"},
       /* Standard Properties [Std] : Standard Properties
        / * Location [Std_Location]: Location */
       {"port_location",             "\uc704\uce58"},
       {"net_port_tc_location_desc", "\ud3ec\ud2b8\uc758 \uc704\uce58"},
       /* mediatype [SI_PortTplMediaType] */
       {"port_media",             "\ub9e4\uccb4 \uc720\ud615"},
       {"net_port_tc_media_desc", "\ud3ec\ud2b8 \ub9e4\uccb4 \uc720\ud615"},
       /* porttype [SI_PortTplType] */
       {"port_type",             "\ud3ec\ud2b8 \uc720\ud615"},
       {"net_port_tc_type_desc", "\ud3ec\ud2b8 \uc720\ud615"},
       /* isManagement [SI_PortTplIsManagement] */
       {"is_management",             "\uad00\ub9ac \ud3ec\ud2b8?"},
       {"net_port_tc_is_mgmt_desc", "\uad00\ub9ac \ud3ec\ud2b8\uc778\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* controller_id [SI_PortTplControllerId] */
       {"controller_id",             "\uc7a5\uce58 ID \ud3ec\ud568"},
       {"net_port_tc_ctlr_id_desc", "\ud3ec\ud2b8 \ucee8\ud2b8\ub864\ub7ec ID"},
       /* role [SI_PortTplRole] */
       {"port_role",             "\ub864(\ubb3c\ub9ac\uc801/\ub17c\ub9ac\uc801)"},
       {"net_port_tc_role", "\ud3ec\ud2b8\uc758 \ub864"},
       /* serialnumber [SI_PortTplSerialNumber] */
       {"serial_number",             "\uc77c\ub828 \ubc88\ud638"},
       {"net_port_tc_serial_desc", "\ud3ec\ud2b8 \uc77c\ub828 \ubc88\ud638"},
       
       /* Extended Network Ports Group [SI_PortExtGroup] */
       {"extended_network_port_group",             "\ub124\ud2b8\uc6cc\ud06c \ud3ec\ud2b8 \ud655\uc7a5 \uc815\ubcf4"},
       {"net_port_ext_desc", "\ud655\uc7a5 \ud3ec\ud2b8 \uc815\ubcf4"},
       /* PortId [SI_PortExtPortID] * */
       {"net_port_ext_portid_desc", "\ub300\uc0c1(\uc2a4\uc704\uce58 \ub610\ub294 \ud638\uc2a4\ud2b8) \ub0b4\uc5d0\uc11c \uace0\uc720\ud55c \ud3ec\ud2b8\uc5d0 \ub300\ud55c \uc2dd\ubcc4\uc790"},        
       /* PortVersion [SI_PortExtPortVersion] * */
       {"network_port_version",             "\ud3ec\ud2b8 \ubc84\uc804"},
       {"net_port_ext_version_desc", "\ud3ec\ud2b8 \ubc84\uc804"},
       /* LocalIPAddress [SI_PortExtLocalIPAddress] * */
       {"network_port_local_ip_address",             "\ub85c\uceec IP \uc8fc\uc18c"},
       {"net_port_ext_lcl_ipaddr_desc", "\ub85c\uceec \ud3ec\ud2b8\uc640 \uc5f0\uad00\ub41c IP \uc8fc\uc18c"},
       /* LocalSubnetMask [SI_PortExtLocalSubnetMask] * */
       {"network_port_local_subnetmask",             "\ub85c\uceec \uc11c\ube0c\ub137 \ub9c8\uc2a4\ud06c"},
       {"net_port_ext_lcl_mask_desc", "\ub85c\uceec \ud3ec\ud2b8\uc640 \uc5f0\uad00\ub41c \uc11c\ube0c\ub137 \ub9c8\uc2a4\ud06c"},
       /* RemoteIPAddress [SI_PortExtRemoteIPAddress] * */
       {"network_port_remote_ip_address",             "\uc6d0\uaca9 IP \uc8fc\uc18c"},
       {"net_port_ext_rmt_ipaddr_desc", "\uc6d0\uaca9 \ud3ec\ud2b8\uc640 \uc5f0\uad00\ub41c IP \uc8fc\uc18c"},
       /* PortNumber [SI_PortExtPeerPortNumber] * */
       {"network_port_peer_port_number",             "\ud53c\uc5b4 \ud3ec\ud2b8 \ubc88\ud638"},
       {"net_port_ext_peer_portno_desc", "\uc811\uc18d\ub41c \ud53c\uc5b4\uc758 \ud3ec\ud2b8 \ubc88\ud638"},
       /* LocalDnsName [SI_PortExtLocalDnsName] * */
       {"network_port_local_dns",             "\ub85c\uceec DNS"},
       {"net_port_ext_lcl_dns_desc", "\ub85c\uceec \ud3ec\ud2b8\uc640 \uc5f0\uad00\ub41c \uc790\uc0b0\uc758 DNS \uc774\ub984\uc785\ub2c8\ub2e4."},
       /* RemoteDnsName [SI_PortExtRemoteDnsName] * */
       {"network_port_remote_dns",             "\uc6d0\uaca9 DNS"},
       {"net_port_ext_rmt_dns_desc", "\uc6d0\uaca9 \ud3ec\ud2b8\uc640 \uc5f0\uad00\ub41c \uc790\uc0b0\uc758 DNS \uc774\ub984\uc785\ub2c8\ub2e4."},
       /* ConnectorType [SI_PortExtConnectorType] * */
       {"connector_type",             "\ucee4\ub125\ud130 \uc720\ud615"},
       {"net_port_ext_conn_type_desc", "\ud3ec\ud2b8 \ucee4\ub125\ud130 \uc720\ud615"},
       /* ConnectorId [SI_PortExtConnectorId] * */
       {"connector_id",             "\ucee4\ub125\ud130 ID"},
       {"net_port_ext_conn_id_desc", "\ud3ec\ud2b8 \ucee4\ub125\ud130 ID"},
       /* ConnectorPosition [SI_PortExtConnectorPosition] * */
       {"connector_pos",             "\ucee4\ub125\ud130 \uc704\uce58"},
       {"net_port_ext_conn_pos_desc", "\ud3ec\ud2b8 \ucee4\ub125\ud130 \uc704\uce58"},
       /* ConnectorDescription [SI_PortExtConnectorDescription] * */
       {"connector_desc",             "\ucee4\ub125\ud130 \uc124\uba85"},
       {"net_port_ext_conn_desc", "\ud3ec\ud2b8 \ucee4\ub125\ud130 \uc124\uba85"},
       
       /* Network Port Performance Group [SI_PortPerfGroup] */
       {"network_port_performance",             "\ub124\ud2b8\uc6cc\ud06c \ud3ec\ud2b8 \uc131\ub2a5"},
       {"net_port_prf_desc", "\ub124\ud2b8\uc6cc\ud06c \ud3ec\ud2b8\uc5d0 \ub300\ud55c \uc131\ub2a5"},
       /* PortId [SI_PortPerfPortID] * */
       {"net_port_prf_portid_desc", "\ub300\uc0c1(\uc2a4\uc704\uce58 \ub610\ub294 \ud638\uc2a4\ud2b8) \ub0b4\uc5d0\uc11c \uace0\uc720\ud55c \ud3ec\ud2b8\uc5d0 \ub300\ud55c \ud3ec\ud2b8 \uc2dd\ubcc4\uc790"},
       
       /* InDiscard [SI_PortPerfInDiscard] * */
       {"network_port_in_discard",             "\ud3d0\uae30\ub41c \ud328\ud0b7"},
       {"net_port_prf_disc_desc", "\ud3d0\uae30\ub41c \ud328\ud0b7 \uc218"},
       /* InErrors [SI_PortPerfInErrors] * */
       {"network_port_in_errors",             "\uc778\ubc14\uc6b4\ub4dc \uc624\ub958"},
       {"net_port_prf_inerrs_desc", "\uc218\uc2e0 \uc624\ub958 \uc218"},
       /* InOctets [SI_PortPerfInOctets] * */
       {"network_port_in_octets",             "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f"},
       {"net_port_prf_inocts_desc", "\uc218\uc2e0 \uc625\ud15f \uc218"},
       /* InMulticastPackets [SI_PortPerfInMulticastPackets] * */
       {"network_port_in_nucast",             "\uc778\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8 \ud328\ud0b7"},
       {"net_port_prf_in_nucast_desc", "\uc218\uc2e0 \ube44\uc720\ub2c8\uce90\uc2a4\ud2b8 \ud328\ud0b7 \uc218"},
       /* InUnicastPackets [SI_PortPerfInUnicastPackets] * */
       {"network_port_in_ucast",             "\uc778\ubc14\uc6b4\ub4dc \uc720\ub2c8\uce90\uc2a4\ud2b8 \ud328\ud0b7"},
       {"net_port_prf_in_ucast_desc", "\uc218\uc2e0 \uc720\ub2c8\uce90\uc2a4\ud2b8 \ud328\ud0b7 \uc218"},
       /* InUnknownProtocolError [SI_PortPerfInUnknownProtocolError] * */
       {"network_port_in_unknow_proto",             "\uc778\ubc14\uc6b4\ub4dc \uc54c \uc218 \uc5c6\ub294 \ud504\ub85c\ud1a0\ucf5c \uc624\ub958"},
       {"net_port_prf_in_unknown_desc", "\uc218\uc2e0 \uc54c \uc218 \uc5c6\ub294 \ud504\ub85c\ud1a0\ucf5c \uc624\ub958 \uc218"},
       /* InOctetsPerSecond [SI_PortPerfInOctetsPerSecond] * */
       {"network_port_in_octet_rate",             "\uc778\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728"},
       {"net_port_prf_in_rate_desc", "\ucd1d \uc218\uc2e0 \uc625\ud15f \ube44\uc728"},
       /* OutDiscard [SI_PortPerfOutDiscard] * */
       {"network_port_out_discard",             "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ud3d0\uae30"},
       {"net_port_prf_out_disc_desc", "\ubc1c\uc1a1 \ud3d0\uae30 \uc218"},
       /* OutErrors [SI_PortPerfOutErrors] * */
       {"network_port_out_error",             "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc624\ub958"},
       {"net_port_prf_outerrs_desc", "\ubc1c\uc1a1 \uc624\ub958 \uc218"},
       /* OutOctets [SI_PortPerfOutOctets] * */
       {"network_port_out_octets",             "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f"},
       {"net_port_prf_outocts_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f \uc218"},
       /* OutMulticastPackets [SI_PortPerfOutMulticastPackets] * */
       {"network_port_out_nucast_packets",             "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uba40\ud2f0\uce90\uc2a4\ud2b8 \ud328\ud0b7"},
       {"net_port_prf_out_nucast_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \ube44\uc720\ub2c8\uce90\uc2a4\ud2b8 \ud328\ud0b7 \uc218"},
       /* OutUnicastPackets [SI_PortPerfOutUnicastPackets] * */
       {"network_port_out_ucast_packets",             "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc720\ub2c8\uce90\uc2a4\ud2b8 \ud328\ud0b7"},
       {"net_port_prf_out_ucast_desc", "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc720\ub2c8\uce90\uc2a4\ud2b8 \ud328\ud0b7 \uc218"},
       /* OutOctetsPerSecond [SI_PortPerfOutOctetsPerSecond] * */
       {"network_port_out_octets_rate",             "\uc544\uc6c3\ubc14\uc6b4\ub4dc \uc625\ud15f \ube44\uc728"},
       {"net_port_prf_out_rate_desc", "\ucd1d \ubc1c\uc1a1 \uc625\ud15f \ube44\uc728"},
       /* TotalOctetsPerSecond [SI_PortPerfTotalOctetsPerSecond] * */
       {"network_port_total_octets",             "\ucd1d \uc625\ud15f \ube44\uc728"},
       {"net_port_prf_tot_rate_desc", "\ucd1d \uc625\ud15f \ube44\uc728(\uc218\uc2e0, \ubc1c\uc1a1)"},
       
       /* OperationalStatus [SI_PortPerfOperStatus] * */
       {"network_port_oper_status",             "\uc791\uc5c5 \uc0c1\ud0dc"},
       {"net_port_prf_opstat_desc", "\ud3ec\ud2b8\uc758 \uc791\uc5c5 \uc0c1\ud0dc(UNKNOWN, UP, DOWN, TESTING, UNCONNECTED \ub4f1)"},
       
       /* port_status_down-[SI_PortDown] */
       {"port_status_down" , "\ud3ec\ud2b8\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub428"},
       {"port_status_down_desc" , "\ud3ec\ud2b8 \uc0c1\ud0dc\uac00 \uc791\ub3d9 \uc911\uc9c0\ub85c \uc804\ud658\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
       
       /* AdministrativeState [SI_PortPerfAdministrativeState] * */
       {"administrative_state",             "\uad00\ub9ac \uc0c1\ud0dc"},
       {"net_port_prf_adm_state_desc", "\uad00\ub9ac \uc0c1\ud0dc(UP, DOWN, TESTING \ub4f1)"},
       
       /* Speed [SI_PortPerfSpeed] * */
       {"network_port_speed",             "\ud3ec\ud2b8 \uc18d\ub3c4"},
       {"net_port_prf_spd_desc", "\ud3ec\ud2b8\uc758 \uc2e4\uc81c \uc18d\ub3c4"},
       /* SpeedUnits [SI_PortPerfSpeedUnits] * */
       {"network_port_speed_units",             "\uc18d\ub3c4 \ub2e8\uc704"},
       {"net_port_prf_spd_unit_desc", "\ud3ec\ud2b8 \uc18d\ub3c4\uc758 \ub2e8\uc704(b/\ucd08, Kb/\ucd08, Mb/\ucd08, Gb/\ucd08, Tb/\ucd08 \ub4f1)"},
       /* MTU [SI_PortPerfMTU] * */
       {"network_port_mtu",             "MTU"},
       {"net_port_prf_mtu_desc", "\uc2e4\uc81c \ubb3c\ub9ac\uc801 MTU\uc785\ub2c8\ub2e4."},
       /* Mode [SI_PortPerfMode] * */
       {"network_port_mode",             "\uc774\uc911 \ubaa8\ub4dc"},
       {"net_port_prf_mode_desc", "\ud3ec\ud2b8\uc758 \uc2e4\uc81c \ubaa8\ub4dc(Full \ub610\ub294 Half)"},
       /* Pkeys [SI_PortPerfPkeys] * */
       {"network_port_partition_keys",             "\ubd84\ud560 \uc601\uc5ed \ud0a4"},
       {"net_port_prf_pkeys_desc", "\ud3ec\ud2b8\uac00 \uc18d\ud55c \ubd84\ud560\uc601\uc5ed \ud0a4 \ubaa9\ub85d"},
       /* Ids [SI_PortPerfVlanIds] * */
       {"network_port_vlan_ids",             "vLAN ID"},
       {"net_port_prf_vids_desc", "\ud3ec\ud2b8\uac00 \uc18d\ud55c Vlan ID \ubaa9\ub85d"},
       
       /* Aggregate Switch Port Statistics [SI_AggregateSwitchPortStatistics] */
       {"Aggregate_Switch_Port_Statistics",             "\uc2a4\uc704\uce58 \ud3ec\ud2b8 \ud1b5\uacc4"},
       {"sw_port_stats_desc",    "\uc9d1\uacc4 \uc2a4\uc704\uce58 \ud3ec\ud2b8 \ud1b5\uacc4" },
       /* ReceiveErrorRate [SI_ASPSReceiveErrorRate] */
       {"RcvErrorRate",   "\uc218\uc2e0 \uc624\ub958 \ube44\uc728" },
       {"sw_port_stats_inerr_rate_desc", "\uc218\uc2e0 \uc624\ub958 \ube44\uc728"},
       /* Standard Properties [Std] : Standard Properties
        / * Rate [Std_Rate]: Rate */
       {"EM_SYS_STANDARD_RATE_SEC", "\ucd08" },
       /* ReceiveThroughput [SI_ASPSReceiveThroughput] */
       {"RcvThroughput",   "\uc218\uc2e0 \ucc98\ub9ac\ub7c9" },
       {"sw_port_stats_inthput_desc", "\uc218\uc2e0 \uc9d1\uacc4 \ucc98\ub9ac\ub7c9"},
       /* TotalReceiveError [SI_ASPSTotalReceiveError] */
       {"TotalRcvErrors",   "\uc218\uc2e0 \uc624\ub958" },
       {"sw_port_stats_inerrs_desc", "\ucd1d \uc218\uc2e0 \uc624\ub958 \uc218"},
       /* TotalReceiveOctets [SI_ASPSTotalReceiveOctets] */
       {"TotalRcvOctets",   "\uc218\uc2e0 \uc625\ud15f" },
       {"sw_port_stats_inocts_desc", "\ucd1d \uc218\uc2e0 \uc625\ud15f \uc218"},
       /* TotalTransmitError [SI_ASPSTotalTransmitError] */
       {"TotalXmitErrors",   "\ubc1c\uc1a1 \uc624\ub958" },
       {"sw_port_stats_outerrs_desc", "\ucd1d \ubc1c\uc1a1 \uc624\ub958 \uc218"},
       /* TotalTransmitOctets [SI_ASPSTotalTransmitOctets] */
       {"TotalXmitOctets",   "\ubc1c\uc1a1 \uc625\ud15f" },
       {"sw_port_stats_outocts_desc", "\ucd1d \ubc1c\uc1a1 \uc625\ud15f \uc218"},
       /* TransmitError [SI_ASPSTransmitError] */
       {"XmitErrorRate",   "\ubc1c\uc1a1 \uc624\ub958 \ube44\uc728" },
       {"sw_port_stats_outrate_desc", "\ubc1c\uc1a1 \uc624\ub958 \ube44\uc728"},
       /* TransmitThroughput [SI_ASPSTransmitThroughput] */
       {"XmitThroughput",   "\ubc1c\uc1a1 \ucc98\ub9ac\ub7c9" },
       {"sw_port_stats_out_tput_desc", "\ubc1c\uc1a1 \uc9d1\uacc4 \ucc98\ub9ac\ub7c9"},
       
       {"ibswitch_port_config_monitor", "\uc2a4\uc704\uce58 \ud3ec\ud2b8 \uad6c\uc131 \ubaa8\ub2c8\ud130"},
       {"ibswitch_port_cfg_mon", "\uc2a4\uc704\uce58 \ud3ec\ud2b8 \uad6c\uc131 \ubaa8\ub2c8\ud130"},
       
       /* peer_address [SI_IbswitchPortPeerPortAddress] * */
       {"net_port_peer_addr_desc", "\ud53c\uc5b4 \ud3ec\ud2b8\uc758 \uc8fc\uc18c\uc785\ub2c8\ub2e4."},
       /* peer_port_number [SI_IbswitchPortPeerPortNumber] * */
       {"net_port_peer_portno_desc", "\ud53c\uc5b4 \ud3ec\ud2b8\uc758 \ud3ec\ud2b8 \ubc88\ud638"},
       /* peer_port_type [SI_IbswitchPortPeerPortType] * */
       {"net_port_peer_type_desc", "\ud53c\uc5b4 \ud3ec\ud2b8 \uc720\ud615"},
       
       /* peer_ip_address [SI_IbswitchPortPeerIpAddress] * */
       {"peer_ip_addr",   "\ud53c\uc5b4 IP \uc8fc\uc18c" },
       {"net_port_peer_ip_addr_desc", "\ud53c\uc5b4\uc758 IP \uc8fc\uc18c\uc785\ub2c8\ub2e4."},
       /* peer_dns_name [SI_IbswitchPortPeerDnsName] * */
       {"peer_dns_name",   "\ud53c\uc5b4 DNS \uc774\ub984" },
       {"net_port_peer_dns_name_desc", "\ud53c\uc5b4\uc758 DNS \uc774\ub984\uc785\ub2c8\ub2e4."},
       
       /* type_disconnected_from [SI_IbswitchPortDisconnectedFrom] * */
       {"port_disc_from",   "\uc774\uc804\uc5d0 \uc811\uc18d\ub41c \uc5d4\ud2f0\ud2f0 \uc720\ud615" },
       {"net_disc_from_desc", "\uc774 \uc811\uc18d \ud574\uc81c\ub41c \ud3ec\ud2b8\uac00 \uc811\uc18d\ub41c \uc5d4\ud2f0\ud2f0\uc758 \uc720\ud615"},
                      
       /* Eth Port [SI_EthPort] */
       {"eth_ports", "\uc774\ub354\ub137 \ud3ec\ud2b8 \ud1b5\uacc4"},
       {"eth_port_stats_desc", "\uc2a4\uc704\uce58 \uc774\ub354\ub137 \ud3ec\ud2b8 \ud1b5\uacc4\uc785\ub2c8\ub2e4."},
       /* bandwidth [SI_EthPortBandwidth] * */
       {"bandwidth",   "\ub300\uc5ed\ud3ed(Mb/\ucd08)" },
       {"eth_port_bwidth", "\ub300\uc5ed\ud3ed(Mb/\ucd08)"},
       /* admin_status [SI_EthPortState] * */
       {"admin_status",   "\uad00\ub9ac \uc0c1\ud0dc" },
       {"eth_port_adm_stat", "\uad00\ub9ac \uc0c1\ud0dc"},
       /* oper_status [SI_EthPortStatus] * */
       {"oper_status",   "\uc791\uc5c5 \uc0c1\ud0dc" },
       {"eth_port_oper_stat", "\uc791\ub3d9 \uc0c1\ud0dc"},
       /* state [SI_EthPortErrorMsg] * */
       {"eth_port_status_error",   "\uc774\ub354\ub137 \ud3ec\ud2b8 \uc0c1\ud0dc" },
       {"eth_port_stat_err_desc", "\uc774\ub354\ub137 \ud3ec\ud2b8 \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},   
       /* recd_rate [SI_EthPortRecRate] * */
       {"recd_rate",   "\uc218\uc2e0 \ud2b8\ub798\ud53d(Kb/\ucd08)" },
       {"recd_rate_desc", "\uc218\uc2e0 \ud2b8\ub798\ud53d(Kb/\ucd08)\uc785\ub2c8\ub2e4."},   
       /* gbps_percent_bandwidth_usedInc [SI_EthPortRecUtilInc] * */
       {"gbps_percent_bandwidth_usedInc",   "\uc0ac\uc6a9\ub41c \uc218\uc2e0 \ub300\uc5ed\ud3ed(%)" },
       {"bw_used_in_desc", "\uc0ac\uc6a9\ub41c \uc218\uc2e0 \ub300\uc5ed\ud3ed(%)\uc785\ub2c8\ub2e4."},   
       /* Standard Properties [Std] : Standard Properties
        / * Percentage [Std_Percentage]: Percentage */
       {"EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "\ubc31\ubd84\uc728" },
       /* sent_rate [SI_EthPortSentRate] * */
       {"sent_rate",   "\uc1a1\uc2e0 \ud2b8\ub798\ud53d(Kb/\ucd08)" },
       {"sent_rate_desc", "\uc1a1\uc2e0 \ud2b8\ub798\ud53d(Kb/\ucd08)"},   
       /* gbps_percent_bandwidth_usedOut [SI_EthPortSentUtil] * */
       {"gbps_percent_bandwidth_usedOut",   "\uc0ac\uc6a9\ub41c \uc1a1\uc2e0 \ub300\uc5ed\ud3ed(%)" },
       {"bw_used_out_desc", "\uc0ac\uc6a9\ub41c \uc1a1\uc2e0 \ub300\uc5ed\ud3ed(%)\uc785\ub2c8\ub2e4."},   
       /* percent_discards_in [SI_EthPortPercDiscIn] * */
       {"percent_discards_in",   "\uc218\uc2e0 \ud3d0\uae30(%)" },
       /* percent_discards_out [SI_EthPortPercDiscOut] * */
       {"percent_discards_out",   "\ubc1c\uc1a1 \ud3d0\uae30(%)" },
       /* percent_errors_in [SI_EthPortPercErrIn] * */
       {"percent_errors_in",   "\uc218\uc2e0 \uc624\ub958(%)" },
       /* percent_errors_out [SI_EthPortPercErrOut] * */
       {"percent_errors_out",   "\ubc1c\uc1a1 \uc624\ub958(%)" },
       
       /* Switch Config [SI_SwitchConfig] */
       {"SwitchConfig",             "\uc2a4\uc704\uce58 \uad6c\uc131"},
       {"sw_cfg_desc",    "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58 \uad6c\uc131" },
       /* SwitchId [SI_ConfigSwitchId] */
       {"SwitchId",   "\uc2a4\uc704\uce58 ID" },
       {"sw_cfg_swid_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58 \uc778\uc2a4\ud134\uc2a4\uc5d0 \ub300\ud55c \uace0\uc720 \uc2dd\ubcc4\uc790"},
       /* Manufacturer [SI_ConfigSwitchManufacturer] */
       {"Manufacturer",   "\uc81c\uc870\uc5c5\uccb4" },
       {"sw_cfg_manuf_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \uc81c\uc870\uc5c5\uccb4"},
       /* Model [SI_ConfigSwitchModel] */
       {"Model",   "\ubaa8\ub378" },
       {"sw_cfg_model_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \ubaa8\ub378"},
       /* SerialNumber [SI_ConfigSwitchSerial] */
       {"SerialNumber",   "\uc77c\ub828 \ubc88\ud638" },
       {"sw_cfg_serial_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \uc77c\ub828 \ubc88\ud638"},
       /* MgmtIpAddress [SI_ConfigSwitchIPAddress] */
       {"MgmtIPAddress",   "\uad00\ub9ac IP \uc8fc\uc18c" },
       {"sw_cfg_ipaddr_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \uad00\ub9ac IP \uc8fc\uc18c"},
       /* MgmtMacAddress [SI_ConfigSwitchMACAddress] */
       {"MACAddress",   "MAC \uc8fc\uc18c" },
       {"sw_cfg_macaddr_desc", "\uad00\ub9ac \uc778\ud130\ud398\uc774\uc2a4 \ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 MAC \uc8fc\uc18c"},
       /* PartNumber [SI_ConfigSwitchPartNumber] */
       {"PartNumber",   "\ud30c\ud2b8 \ubc88\ud638" },
       {"sw_cfg_partno_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc640 \uc5f0\uad00\ub41c \ud30c\ud2b8 \ubc88\ud638"},
       /* Version [SI_ConfigSwitchVersion] */
       {"Version",   "\ubc84\uc804" },
       {"sw_cfg_version_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \ubc84\uc804"},
       /* Architecture [SI_ConfigSwitchArch] */
       {"Architecture",   "\uc2a4\uc704\uce58 \uad6c\uc870" },
       {"sw_cfg_arch_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \uad6c\uc870(ETHERNET, INFINIBAND \ub4f1)"},
       /* IsGatewaySwitch [SI_ConfigSwitchIsGateway] */
       {"IsGatewaySwitch",   "\uac8c\uc774\ud2b8\uc6e8\uc774 \uc2a4\uc704\uce58\uc784" },
       {"sw_cfg_is_gw_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uac00 \uac8c\uc774\ud2b8\uc6e8\uc774 \uc2a4\uc704\uce58\uc778\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* IsSensorNotifEnabled [SI_ConfigSwitchIsSensorNotifEnabled] */
       {"isSensorNotifEnabled",   "\ud558\ub4dc\uc6e8\uc5b4 \uc13c\uc11c \ud1b5\uc9c0 \uc0ac\uc6a9" },
       {"sw_cfg_is_sn_enabled_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uac00 \uc13c\uc11c \ud1b5\uc9c0\uc5d0 \ub300\ud574 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ub418\uc5c8\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* MachineHwClass [SI_ConfigSwitchMachineHwClass] */
       {"MachineHardwareClass",   "\uc2dc\uc2a4\ud15c \ud558\ub4dc\uc6e8\uc5b4 \ud074\ub798\uc2a4" },
       {"sw_cfg_mach_hw_cls_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \uc2dc\uc2a4\ud15c \ud558\ub4dc\uc6e8\uc5b4 \ud074\ub798\uc2a4"},
       /* ProductName [SI_ConfigSwitchProductName] */
       {"ProductName",   "\uc81c\ud488 \uc774\ub984" },
       {"sw_cfg_prod_name_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \uacf5\uae09\uc790 \uc9c0\uc815 \uc81c\ud488 \uc774\ub984"},
       /* ProductURN [SI_ConfigSwitchProductURN] */
       {"ProductURN",   "\uc81c\ud488 URN" },
       {"sw_cfg_prod_urn_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \uacf5\uae09\uc790 \uc9c0\uc815 \uc81c\ud488 URN"},
       /* IsFirmwareUpdateEnabled [SI_ConfigSwitchIsFirmwareUpdateEnabled] */
       {"IsFirmwareUpdateEnabled",   "\ud38c\uc6e8\uc5b4 \uc5c5\ub370\uc774\ud2b8 \uc0ac\uc6a9" },
       {"sw_cfg_is_fw_enabled_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uac00 \ud38c\uc6e8\uc5b4 \uc5c5\ub370\uc774\ud2b8\uc5d0 \ub300\ud574 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ub418\uc5c8\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* NumNetworkDevices [SI_ConfigSwitchNumNetworkDevices] */
       {"NumNetworkDevices",   "\ub124\ud2b8\uc6cc\ud06c \uc7a5\uce58 \uc218" },
       {"sw_cfg_non_netdev_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \ub124\ud2b8\uc6cc\ud06c \uc7a5\uce58 \uc218"},
       /* MaxNumNetworkDeviceSlots [SI_ConfigSwitchMaxNumNetworkDeviceSlots] */
       {"MaxNumNetworkDeviceSlots",   "\ucd5c\ub300 \ub124\ud2b8\uc6cc\ud06c \uc7a5\uce58 \uc2ac\ub86f \uc218" },
       {"sw_cfg_non_netdev_slots_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc758 \ub124\ud2b8\uc6cc\ud06c \uc7a5\uce58 \uc2ac\ub86f \uc218"},
       /* MaxNumRealPorts [SI_ConfigSwitchMaxNumRealPorts] */
       {"MaxNumRealPorts",   "\ucd5c\ub300 \uc2e4\uc81c \ud3ec\ud2b8" },
       {"sw_cfg_max_no_real_port_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0\uc11c \uc9c0\uc6d0\ub418\ub294 \ucd5c\ub300 \uc2e4\uc81c \ud3ec\ud2b8 \uc218"},
       /* MaxNumVirtualPorts [SI_ConfigSwitchMaxNumVirtualPorts] */
       {"MaxNumVirtualPorts",   "\ucd5c\ub300 \uac00\uc0c1 \ud3ec\ud2b8" },
       {"sw_cfg_max_no_virt_port_desc", "\ub124\ud2b8\uc6cc\ud06c \uc2a4\uc704\uce58\uc5d0\uc11c \uc9c0\uc6d0\ub418\ub294 \ucd5c\ub300 \uac00\uc0c1 \ud3ec\ud2b8 \uc218"},
       /* VirtualType [SI_ConfigSwitchVirtualType] */
       {"VirtSwitchType",   "\uac00\uc0c1 \uc2a4\uc704\uce58 \uc720\ud615" },
       {"sw_cfg_virt_sw_type_desc", "\uc5f0\uad00\ub41c \uac00\uc0c1 \uc2a4\uc704\uce58\uc758 \uc720\ud615(\uac00\uc0c1 \uc2a4\uc704\uce58\uac00 \uc544\ub2cc \uacbd\uc6b0 \ub110)"},
       /* VirtualContainer [SI_ConfigSwitchVirtualContainer] */
       {"VirtSwitchContainer",   "\uac00\uc0c1 \uc2a4\uc704\uce58 \ucee8\ud14c\uc774\ub108" },
       {"sw_cfg_virt_sw_cont_desc", "\uc5f0\uad00\ub41c \uac00\uc0c1 \uc2a4\uc704\uce58\uc758 \ucee8\ud14c\uc774\ub108(\uac00\uc0c1 \uc2a4\uc704\uce58\uac00 \uc544\ub2cc \uacbd\uc6b0 \ub110)"},
       
       /* Switch Console Configuration [SI_ConfigSwitchConsoleConfig] */
       {"SwitchConsoleConfig",             "\uc2a4\uc704\uce58 \ucf58\uc194 \uad6c\uc131"},
       {"sw_cons_cfg_desc",    "\uc2a4\uc704\uce58 \ucf58\uc194 \uad6c\uc131" },
       /* Url [SI_ConfigSwitchConsoleUrl] */
       {"ConsoleURL",   "\ucf58\uc194 URL" },
       {"sw_cons_cfg_url_desc", "\ucf58\uc194\uc758 URL"},
       
       /* Switch Location Configuration [SI_ConfigSwitchLocationConfig] */
       {"SwitchLocationConfig",             "\uc2a4\uc704\uce58 \uc704\uce58 \uad6c\uc131"},
       {"sw_loc_cfg_desc",    "\uc2a4\uc704\uce58 \uc704\uce58" },
       /* Location [SI_ConfigSwitchLocation] */
       {"Location",   "\uc704\uce58" },
       {"sw_loc_loc_desc", "\uc704\uce58"},
       /* SensorNode [SI_ConfigSwitchSensorNode] */
       {"ChassisPosition",   "\uc100\uc2dc \uc704\uce58" },
       {"sw_loc_chs_desc", "\uc100\uc2dc \uc704\uce58"},
       /* RackX [SI_ConfigSwitchRackX] */
       {"RackXPosition",   "\ub799 X \uc704\uce58" },
       {"sw_loc_x_desc", "X \uc88c\ud45c \uc704\uce58"},
       /* RackY [SI_ConfigSwitchRackY] */
       {"RackYPosition",   "\ub799 Y \uc704\uce58" },
       {"sw_loc_y_desc", "Y \uc88c\ud45c \uc704\uce58"},
       /* RackZ [SI_ConfigSwitchRackZ] */
       {"RackZPosition",   "\ub799 Z \uc704\uce58" },
       {"sw_loc_z_desc", "Z \uc88c\ud45c \uc704\uce58"},
       
       /* Switch Status [SI_StatusSwitchStatus] */
       {"SwitchStatus",             "\uc2a4\uc704\uce58 \uae30\ubcf8 \uc0c1\ud0dc"},
       {"sw_status_desc",     "\uc2a4\uc704\uce58 \uc9d1\uacc4 \uc0c1\ud0dc"},
       /* Status [SI_SwitchStatusStatus] */
       {"Status",    "\uc0c1\ud0dc"},
       {"sw_status_status_desc",     "\uc2a4\uc704\uce58 \uc0c1\ud0dc"},
       /* IsPoweredOn [SI_SwitchStatusIsPoweredOn] */
       {"IsPoweredOn",   "\uc804\uc6d0 \ucf1c\uc9d0" },
       {"sw_status_powered_desc", "\uc2a4\uc704\uce58\uc758 \uc804\uc6d0\uc774 \ucf1c\uc838 \uc788\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* IsBooted [SI_SwitchStatusIsBooted] */
       {"BootedOn",   "\ubd80\ud305\ub428" },
       {"sw_status_booted_desc", "\uc2a4\uc704\uce58\uac00 \ubd80\ud305\ub418\uc5c8\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
       /* IsLocatorLightOn [SI_SwitchStatusIsLocatorLightOn] */
       {"IsLocatorLightOn",   "\uc704\uce58 \uc9c0\uc815\uc790 \ud45c\uc2dc\ub4f1 \ucf1c\uc9d0" },
       {"sw_status_llight_desc", "\uc704\uce58 \uc9c0\uc815\uc790 \ud45c\uc2dc\ub4f1\uc774 \ucf1c\uc838 \uc788\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
                     
       /* Power Supply State [SI_SwitchPowerSupplyState] */
       {"power_supply",             "\uc804\uc6d0 \uacf5\uae09\uae30 \uc0c1\ud0dc"},
       {"ps_desc", "\uc804\uc6d0 \uacf5\uae09\uae30 \uc0c1\ud0dc"},
       /* Name [SI_PowerSupplyName] */
       {"ps_name",   "\uc804\uc6d0 \uacf5\uae09\uae30 \uc774\ub984" },
       {"ps_name_desc", "\uc804\uc6d0 \uacf5\uae09\uae30 \uace0\uc720 \uc2dd\ubcc4\uc790\uc785\ub2c8\ub2e4."},
       /* Status [SI_PowerSupplyStatus] */
       {"ps_status",   "\uc804\uc6d0 \uacf5\uae09\uae30 \uc0c1\ud0dc" },
       {"ps_status_desc", "\uc804\uc6d0 \uacf5\uae09\uae30 \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
       /* State [SI_PowerSupplyState] */
       {"ps_value",   "\uc804\uc6d0 \uacf5\uae09\uae30 \uc13c\uc11c \uac12" },
       {"ps_state_desc", "\uc804\uc6d0 \uacf5\uae09\uae30 \uc13c\uc11c \uac12\uc785\ub2c8\ub2e4."},
       /* Units [SI_PowderSupplyUnits] */
       {"ps_unit",  "\uc13c\uc11c \uac12 \ub2e8\uc704" },
       {"ps_units_desc", "\uc804\uc6d0 \uacf5\uae09\uae30 \uc13c\uc11c\uc758 \uac12 \ub2e8\uc704\uc785\ub2c8\ub2e4."},
       
       // Publish Data for Fabric Info Group [SI_FabricInfo]
       
       {"FabricInfo", "\ud328\ube0c\ub9ad \uae30\ubcf8 \uc815\ubcf4"},
       
       // Basic Fabric Info 
       /* Name [SI_FabricName] */
       {"fabric_name", "\ud328\ube0c\ub9ad \uc774\ub984"},
       /* Description [SI_FabricDescription] */
       {"fabric_desc", "\ud328\ube0c\ub9ad \uc124\uba85"},
       /* Fabric Type [SI_FabricType] */
       {"fabric_type", "\ud328\ube0c\ub9ad \uc720\ud615"},
       /* Topology [SI_FabricTopology] */
       {"fabric_topology", "\ud328\ube0c\ub9ad \ud1a0\ud3f4\ub85c\uc9c0"},
       
      
       /* Fabric Element [SI_FabricElement] */
       {"FabricElement", "\ud328\ube0c\ub9ad \uc694\uc18c"},
       
       /* Name [SI_FabricElementName] */
       {"fabric_elem_name", "\uc774\ub984"},
       /* Index [SI_FabricElementIndex] */
       {"fabric_elem_index", "\uc778\ub371\uc2a4"},
       /* Type [SI_FabricElementType] */
       {"fabric_elem_type", "\uc720\ud615"},
       /* Id [SI_FabricElementId] */
       {"fabric_elem_id", "\ud328\ube0c\ub9ad \ub0b4 \uc694\uc18c \uc2dd\ubcc4\uc790"},
       /* Description [SI_FabricElementDescription] */
       {"fabric_elem_desc", "\ud328\ube0c\ub9ad \uba64\ubc84 \uc124\uba85"},
       /* IpAddress [SI_FabricElementIpAddress] */
       {"fabric_elem_ip_address", "IP \uc8fc\uc18c"},
       /* Standard Properties [Std] : Standard Properties
        / * IPv4Address [Std_IPv4Address]: IPv4Address */
       {"EM_SYS_STANDARD_IPV4_NA", "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },
       /* NumExtPorts [SI_FabricElementNumExtPorts] */
       {"fabric_elem_num_ext_ports", "\uc678\ubd80 \ud3ec\ud2b8 \uc218"},
       /* Presence [SI_FabricElementPresence] */
       {"fabric_elem_presence", "\uc694\uc18c \ud504\ub808\uc98c\uc2a4"},
       /* Expected [SI_FabricElementExpected] */
       {"fabric_elem_expected", "\ud544\uc694\ud568"},
       /* OperStatus [SI_FabricElementOperStatus] */
       {"fabric_elem_oper_status", "\uc791\uc5c5 \uc0c1\ud0dc"},
       
             
       /* Hosts, Switches, Gateways Common [SI_FabricHostGatewaySwitch] */
       /* UnknownRole [SI__FabricHostGatewaySwitchUnknownRole] */
       {"fabric_elem_unknown_role", "\uc54c \uc218 \uc5c6\ub294 \ub864"},
       /* LeafSwitch [SI__FabricHostGatewaySwitchLeafSwitch] */
       {"fabric_elem_leaf_switch", "\ub9ac\ud504 \uc2a4\uc704\uce58\uc784"},
       /* SpineSwitch [SI__FabricHostGatewaySwitchSpineSwitch] */
       {"fabric_elem_spine_switch", "\uc2a4\ud30c\uc778 \uc2a4\uc704\uce58\uc784"},
       /* SmActive [SI__FabricHostGatewaySwitchSmActive] */
       {"fabric_elem_sm_active", "\ud65c\uc131 \uc11c\ube0c\ub137 \uad00\ub9ac\uc790\uc784"},
       /* SmStandby [SI__FabricHostGatewaySwitchSmStandby] */
       {"fabric_elem_sm_stby", "\ub300\uae30 \uc11c\ube0c\ub137 \uad00\ub9ac\uc790\uc784"},
       /* GatewayRole [SI__FabricHostGatewaySwitchGatewayRole] */
       {"fabric_elem_gateway", "\uac8c\uc774\ud2b8\uc6e8\uc774\uc784"},
       /* HostRole [SI__FabricHostGatewaySwitchHostRole] */
       {"fabric_elem_host", "\ud638\uc2a4\ud2b8\uc784"},
       
       
       // End of [SI_FabricHostGatewaySwitch]
       
       // Switch Specific Info [SI_FabricHostGatewaySwitchSwitch] 
       /* RackPositionX [SI_FabricHostGatewaySwitchSwitchRackPositionX] */
       {"fabric_elem_rack_position_x", "\ub799 \uc704\uce58 X"},
       /* RackPositionY [SI_FabricHostGatewaySwitchSwitchRackPositionY] */
       {"fabric_elem_rack_position_y", "\ub799 \uc704\uce58 Y"},
       /* RackPositionZ [SI_FabricHostGatewaySwitchSwitchRackPositionZ] */
       {"fabric_elem_rack_position_z", "\ub799 \uc704\uce58 Z"},
       // End of [SI_FabricHostGatewaySwitchSwitch]
       

       // Chassis Specific Info [SI_FabricHostGatewaySwitchChassis]  
       /* ChassismgrAddr [SI_FabricHostGatewaySwitchChassisChassismgrAddr] */
       {"fabric_elem_chassis_mgr_addr", "\uc100\uc2dc \uad00\ub9ac\uc790 \uc8fc\uc18c"},
       /* ChassisPosition [SI_FabricHostGatewaySwitchChassisChassisPosition] */
       {"fabric_elem_chassis_pos", "\uc100\uc2dc \uc704\uce58"},
       
       // End of [SI_FabricHostGatewaySwitchChassis]
       // End of [SI_FabricHostGatewaySwitch]
       
       
       /*FabricNonSwitchElement [SI_FabricNonSwitchElement] */
       {"FabricExtElement", "\ud328\ube0c\ub9ad \ube44\uc2a4\uc704\uce58 \uc694\uc18c"},
       
       /* Fabric Name [SI_FabricNonSwitchElementFabricName] */
       {"fabric_ext_elem_name", "\ud328\ube0c\ub9ad \uc774\ub984"},
       
       /* Fabric Index [SI_FabricNonSwitchElementFabricIndex] */
       {"fabric_ext_elem_index", "\ud328\ube0c\ub9ad \uc778\ub371\uc2a4"},
       
       /* Id [SI_FabricNonSwitchElementId] */
       {"fabric_ext_elem_id", "\ud328\ube0c\ub9ad \uc2dd\ubcc4\uc790"},
       
       /* Description [SI_FabricNonSwitchElementDescription] */
       {"fabric_ext_elem_descr", "\ud328\ube0c\ub9ad \uc124\uba85"},
       
       /* PhysAddress [SI_FabricNonSwitchElementPhysAddress] */
       {"fabric_ext_elem_phys_address", "\ubb3c\ub9ac\uc801 \uc8fc\uc18c"},
       
       
       //Gateways Elements [SI_FabricMgmtGateway] 
       {"FabricMgmtGateway", "\ud328\ube0c\ub9ad \uac8c\uc774\ud2b8\uc6e8\uc774 \uc694\uc18c"},
      
       /* Fabric gateway name [SI_FabricMgmtGatewayFabricName] */
       {"fabric_gw_elem_name", "\ud328\ube0c\ub9ad \uac8c\uc774\ud2b8\uc6e8\uc774 \uc694\uc18c \uc774\ub984"},
       
       /* Fabric gateway index [SI_FabricMgmtGatewayFabricIndex] */
       {"fabric_gw_index", "\ud328\ube0c\ub9ad \uac8c\uc774\ud2b8\uc6e8\uc774 \uc694\uc18c \uc778\ub371\uc2a4"},
       
       /* Id [SI_FabricMgmtGatewayId] */
       {"fabric_gw_id", "\ud328\ube0c\ub9ad \uac8c\uc774\ud2b8\uc6e8\uc774 \uc694\uc18c \uc2dd\ubcc4\uc790"},
       
       /* Element Id [SI_FabricMgmtGatewayElementId] */
       {"fabric_gw_elem_id", "\ud328\ube0c\ub9ad \uc694\uc18c \uc2dd\ubcc4\uc790"},
       
       /* Type [SI_FabricMgmtGatewayType] */
       {"gw_type", "\ud328\ube0c\ub9ad \uac8c\uc774\ud2b8\uc6e8\uc774 \uc694\uc18c \uc720\ud615"},
       
       /* FabricLink [SI_FabricLink] */
       {"FabricLink", "\ud328\ube0c\ub9ad \ub9c1\ud06c"},
       
       /* Fabric link name [SI_FabricLinkFabricName] */
       {"fabric_link_name", "\ub9c1\ud06c \uc774\ub984"},
       
       /* Fabric link index [SI_FabricLinkFabricIndex] */
       {"fabric_link_index", "\ub9c1\ud06c \uc778\ub371\uc2a4"},
       
       /* Description [SI_FabricLinkDescription] */
       {"fabric_link_descr", "\ub9c1\ud06c \uc124\uba85"},
       
       /* Id [SI_FabricLinkId] */
       {"fabric_link_id", "\ub9c1\ud06c \uc2dd\ubcc4\uc790"},
       
       /* Presence [SI_FabricLinkPresence] */
       {"fabric_link_present", "\ub9c1\ud06c \uc788\uc74c"},
       
       /* OperStatus [SI_FabricLinkOperStatus] */
       {"fabric_link_oper_status", "\ub9c1\ud06c \uc791\ub3d9 \uc0c1\ud0dc"},
       
       /* Type [SI_FabricLinkType] */
       {"fabric_link_type", "\ub9c1\ud06c \uc720\ud615"},
       
       /* NetworkType [SI_FabricLinkNetworkType] */
       {"fabric_link_net_type", "\ub9c1\ud06c \ub124\ud2b8\uc6cc\ud06c \uc720\ud615"},
       
       /* End1Type [SI_FabricLinkEnd1Type] */
       {"fabric_link_end_1_type", "\ub9c1\ud06c \uc885\ub2e8 1 \uc720\ud615"},
       
       /* ElementId [SI_FabricLinkEnd1ElementId] */
       {"fabric_link_end_1_elem_id", "\ub9c1\ud06c \uc885\ub2e8 1 \uc694\uc18c \uc2dd\ubcc4\uc790"},
       
       /* Port  [SI_FabricLinkEnd1Port] */
       {"fabric_link_end_1_port", "\ub9c1\ud06c \uc885\ub2e8 1 \ud3ec\ud2b8"},
       
       /* Address [SI_FabricLinkEnd1Address] */
       {"fabric_link_end_1_address", "\ub9c1\ud06c \uc885\ub2e8 1 \uc8fc\uc18c"},
       
       /* End2Type [SI_FabricLinkEnd2Type] */
       {"fabric_link_end_2_type", "\ub9c1\ud06c \uc885\ub2e8 2 \uc720\ud615"},
       
       /* ElementId [SI_FabricLinkEnd2ElementId] */
       {"fabric_link_end_2_elem_id", "\ub9c1\ud06c \uc885\ub2e8 2 \uc694\uc18c \uc2dd\ubcc4\uc790"},
       
       /* Port  [SI_FabricLinkEnd2Port] */
       {"fabric_link_end_2_port", "\ub9c1\ud06c \uc885\ub2e8 2 \ud3ec\ud2b8"},
       
       /* Address [SI_FabricLinkEnd2Address] */
       {"fabric_link_end_2_address", "\ub9c1\ud06c \uc885\ub2e8 2 \uc8fc\uc18c"},
       
       
       /* FabricLogicalPort [SI_FabricLogicalPort] */
       {"FabricPort", "\ud328\ube0c\ub9ad \ub17c\ub9ac\uc801 \ud3ec\ud2b8"},
       
       /* Fabric port name [SI_FabricLogicalPortFabricName] */
       {"fabric_port_name", "\ud3ec\ud2b8 \uc774\ub984"},
       
       /* Id [SI_FabricLogicalPortId] */
       {"fabric_port_id", "\ud3ec\ud2b8 ID"},
       
       /* Fabric port index [SI_FabricLogicalPortFabricIndex] */
       {"fabric_port_index", "\ud3ec\ud2b8 \uc778\ub371\uc2a4"},
        
       /* OperStatus [SI_FabricLogicalPortOperStatus] */
       {"fabric_port_oper_status", "\ud3ec\ud2b8 \uc791\ub3d9 \uc0c1\ud0dc"},
       
       /* LocalAddress [SI_FabricLogicalPortLocalAddress] */
       {"fabric_port_local_address", "\ud3ec\ud2b8 \ub85c\uceec \uc8fc\uc18c"},
       
       /* RemoteAddress [SI_FabricLogicalPortRemoteAddress] */
       {"fabric_port_remote_address", "\ud3ec\ud2b8 \uc6d0\uaca9 \uc8fc\uc18c"},
       
       /* ConnElementId [SI_FabricLogicalPortConnElementId] */
       {"fabric_port_conn_id", "\ud3ec\ud2b8 \uc811\uc18d ID"},
       
       /* ConnElementPos [SI_FabricLogicalPortConnElementPos] */
       {"fabric_port_conn_pos", "\ud3ec\ud2b8 \uc811\uc18d \uc704\uce58"},

       {"EthernetSwitchPortFabricTagBinding", "\uc2a4\uc704\uce58 \ud3ec\ud2b8 VLAN \ubc14\uc778\ub529"},

       {"sw_eth_port_fabtags_desc", "\uc2a4\uc704\uce58 \ud3ec\ud2b8 vLAN \ubc14\uc778\ub529"},

       {"EthSwPortId", "\ud3ec\ud2b8 ID"},

       {"sw_eth_port_fabtags_portid_desc", "vLAN ID\uc5d0 \uc5f0\uad00\ub41c \ud3ec\ud2b8\uc758 ID"},

       {"EthSwVlanId", "vLAN ID"},

       {"sw_eth_port_fabtags_vlanid_desc", "vLAN ID"},

       {"EthSwForbidden", "vLAN\uc5d0\uc11c \ud3ec\ud2b8 \uae08\uc9c0\ub428"},

       {"sw_eth_port_fabtags_forbid_desc", "vLAN\uc5d0\uc11c \ud3ec\ud2b8\uac00 \uae08\uc9c0\ub418\uc5c8\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},

       {"EthSwTrunkOrAccess", "\uc561\uc138\uc2a4/\ud2b8\ub801\ud06c"},

       {"sw_eth_port_fabtags_trunk_acc_desc", "\ud3ec\ud2b8\uac00 \ud2b8\ub801\ud06c \ub610\ub294 \uc561\uc138\uc2a4 \ud3ec\ud2b8\uc778\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},

       {"EthSwVlanStatus", "vLAN \uc0c1\ud0dc"},

       {"sw_eth_port_fabtags_status_desc", "vLAN\uc758 \uc0c1\ud0dc"},

       {"EthSwVlanType", "vLAN \uc720\ud615"},

       {"sw_eth_port_fabtags_type_desc", "vLAN\uc758 \uc720\ud615"},

       {"ethernet_switch_PVID_binding", "\uc2a4\uc704\uce58 \ud3ec\ud2b8 VID \ubc14\uc778\ub529"},

       {"sw_pvid_binding_desc", "\ud3ec\ud2b8\uc640 vLAN ID \ubc14\uc778\ub529"},

       {"PortId", "\ud3ec\ud2b8 ID"},

       {"sw_pvid_portid_desc", "vLAN ID\uc640 \uc5f0\uad00\ub41c \ud3ec\ud2b8\uc758 ID"},

       {"VlanId", "vLAN ID"},

       {"sw_pvid_vlanid_desc", "vLAN ID"},

       /* SNMP Configuration [SI_SnmpConfig] */
       {"SnmpConfig", "SNMP \uad6c\uc131"},

       {"snmp_config", "SNMP \uad6c\uc131"},

       /* AgentUri [SI_SnmpAgentUrl] */
       {"AgentUri", "\uc5d0\uc774\uc804\ud2b8 URI"},

       {"snmp_agent_uri", "\uc5d0\uc774\uc804\ud2b8 URI"},

       /* AgentIp [SI_SnmpAgentIP] */
       {"AgentIP", "\uc5d0\uc774\uc804\ud2b8 IP"},

       {"snmp_agent_ip", "\uc5d0\uc774\uc804\ud2b8 IP \uc8fc\uc18c"},

       /* SnmpEnabled [SI_SnmpEnableFlag] */
       {"SnmpEnabled", "SNMP\uac00 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ub428"},

       {"snmp_enabled", "SNMP \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ub418\uc5c8\ub294\uc9c0 \uc5ec\ubd80\uc785\ub2c8\ub2e4."},

       /* SnmpTrapEnabled [SI_SnmpTrapEnableFlag] */
       {"SnmpTrapEnabled", "SNMP \ud2b8\ub7a9\uc774 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ub428"},

       {"snmp_traps_enabled", "SNMP \ud2b8\ub7a9\uc774 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ub418\ub294\uc9c0 \uc5ec\ubd80\ub97c \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},

       /* Switch IB Port Map Configuration [SI_SileIbPortMap] */
       {"SwitchIBPortMapConfig", "\uc2a4\uc704\uce58 InfiniBand \ud3ec\ud2b8 \ub9f5"},

       {"sw_ib_port_map_desc", "\ud3ec\ud2b8\uc5d0 \ub300\ud55c \ud3ec\ud2b8 ID\uc640 SNMP \uac1d\uccb4 ID \uc778\ub371\uc2a4 \uac04\uc758 \ub9e4\ud551"},

       /* PortAddr [SI_SileIbPortPortId] */
       {"sw_ib_port_port_id_desc", "\uace0\uc720\ud55c \ud3ec\ud2b8 \uc2dd\ubcc4\uc790(\ub300\uc0c1 \ub0b4\uc5d0\uc11c \uace0\uc720)"},

       /* oidIndex [SI_SileIbPortOidIndex] */
       {"network_port_oid_index", "\ud3ec\ud2b8 OID \uc778\ub371\uc2a4"},

       {"sw_ib_port_oid_idx_desc", "\ud3ec\ud2b8\uc758 SNMP \uac1d\uccb4 ID \uc778\ub371\uc2a4"},

       /* Switch Eth Port Map Configuration [SI_SileEthPortMap] */
       {"SwitchETHPortMapConfig", "\uc2a4\uc704\uce58 \uc774\ub354\ub137 \ud3ec\ud2b8 \ub9f5"},

       {"eth_port_map_desc", "\ud3ec\ud2b8 ID\uc640 SNMP \uac1d\uccb4 ID \uac04\uc758 \uc77c\uce58"},

       /* PortId [SI_SileEthPortId] */
       {"eth_port_map_portid_desc", "\ud3ec\ud2b8 \uc2dd\ubcc4\uc790"},

       /* oidIndex [SI_SileEthPortOid] */
       {"eth_port_map_oid_desc", "\ubaa8\ub4e0 \uc774\ub354\ub137 \ud3ec\ud2b8\uc640 \uc5f0\uad00\ub41c SNMP \uac1d\uccb4 ID \uc778\ub371\uc2a4"},

       {"CONNECT_TEST", "\uc811\uc18d \ud14c\uc2a4\ud2b8"},

       {"RESP_STATUS", "\uc0c1\ud0dc"},

       {"ciscoIosCreds", "Cisco Switch IOS \uc778\uc99d\uc11c"},

       {"cisco_creds_ios_desc", "Cisco IOS \uc778\uc99d\uc11c \uc815\uc758"},

       {"cisco_username", "\ub85c\uadf8\uc778 \uc0ac\uc6a9\uc790 \uc774\ub984"},

       {"cisco_creds_ios_user_desc", "Cisco IOS CLI\uc5d0 \ub85c\uadf8\uc628\ud560 \uc0ac\uc6a9\uc790\uc758 \uc774\ub984"},

       {"cisco_password", "\uc0ac\uc6a9\uc790 \ube44\ubc00\ubc88\ud638"},

       {"cisco_creds_ios_pass_desc", "Cisco IOS CLI\uc5d0 \ub85c\uadf8\uc628\ud560 \uc0ac\uc6a9\uc790\uc640 \uc5f0\uad00\ub41c \ube44\ubc00\ubc88\ud638"},

       {"cisco_privileged_exec_password", "\uad8c\ud55c\uc774 \ubd80\uc5ec\ub41c EXEC \ube44\ubc00\ubc88\ud638"},

       {"cisco_creds_ios_execpass_desc", "Cisco IOS CLI\uc758 \uad8c\ud55c\uc774 \ubd80\uc5ec\ub41c \uc2e4\ud589 \uc0ac\uc6a9\uc790\uc640 \uc5f0\uad00\ub41c \ube44\ubc00\ubc88\ud638"},

       {"ciscoIosKeyAuthCreds", "Cisco Switch IOS \ud0a4 \uc778\uc99d \uc778\uc99d\uc11c"},

       {"cisco_creds_auth_key_desc", "\uc2a4\uc704\uce58\uc5d0 \ub300\ud55c SSH \uc561\uc138\uc2a4\ub97c \uc704\ud55c \uc778\uc99d \uc778\uc99d\uc11c"},

       {"cisco_key_auth_username", "\ub85c\uadf8\uc778 \uc0ac\uc6a9\uc790 \uc774\ub984"},

       {"cisco_creds_key_auth_user_desc", "SNMP \uc561\uc138\uc2a4\ub97c \uc704\ud55c \uc778\uc99d\uc11c\uc640 \uc5f0\uad00\ub41c \uc8fc\uccb4"},

       {"cisco_key_auth_keyfile", "SSH \uc804\uc6a9 \ud0a4 \ud30c\uc77c"},

       {"cisco_creds_key_auth_file_desc", "SSH \ube44\ubc00\ubc88\ud638 \uc5c6\ub294 \uc778\uc99d \ud0a4\uac00 \uc788\ub294 \ud30c\uc77c\uc5d0 \ub300\ud55c \uacbd\ub85c"},

       {"cisco_key_auth_passphrase", "SSH \uc804\uc6a9 \ud0a4 \ubb38\uc7a5\uc554\ud638"},

       {"cisco_key_auth_proxyhost", "\ud504\ub85d\uc2dc \uc11c\ubc84 \ud638\uc2a4\ud2b8 \uc774\ub984"},

       {"cisco_key_auth_proxyport", "\ud504\ub85d\uc2dc \uc11c\ubc84 \ud3ec\ud2b8"},

       {"cisco_creds_key_passphr_desc", "SSH \ube44\ubc00\ubc88\ud638 \uc5c6\ub294 \uc778\uc99d \ud0a4\uac00 \uc788\ub294 \ud30c\uc77c\uc5d0 \uc561\uc138\uc2a4\ud558\ub294 \ubb38\uc7a5\uc554\ud638"},

       {"cisco_key_auth_privileged_exec_password", "\uad8c\ud55c\uc774 \ubd80\uc5ec\ub41c EXEC \ube44\ubc00\ubc88\ud638"},

       {"cisco_creds_key_priv_exec_pass_desc", "\uad8c\ud55c\uc774 \ubd80\uc5ec\ub41c \uc2e4\ud589\uc5d0 \ub300\ud55c \ube44\ubc00\ubc88\ud638"},

       {"CREDS_SNMPV1_V2", "SNMP V1/V2 \uc778\uc99d\uc11c"},

       {"COMMUNITY", "\ucee4\ubba4\ub2c8\ud2f0 \ubb38\uc790\uc5f4"},

       {"CREDS_SNMPV3", "SNMP V3 \uc778\uc99d\uc11c"},

       {"CREDS_SNMPV3_USERNAME", "\uc0ac\uc6a9\uc790 \uc774\ub984"},

       {"CREDS_SNMPV3_AUTHPASSWORD", "\uad8c\ud55c \ubd80\uc5ec \ube44\ubc00\ubc88\ud638"},

       {"CREDS_SNMPV3_AUTHPROTOCOL", "\uad8c\ud55c \ubd80\uc5ec \ud504\ub85c\ud1a0\ucf5c"},

       {"CREDS_SNMPV3_PRIVPASSWORD", "\uac1c\uc778 \ube44\ubc00\ubc88\ud638"},

       {"ciscoIosMonitoringCreds", "Cisco Switch IOS \ubaa8\ub2c8\ud130\ub9c1 \uc778\uc99d\uc11c"},

       {"cisco_creds_set_desc", "IOS \uae30\ubc18 Cisco \uc2a4\uc704\uce58 \ubaa8\ub2c8\ud130\ub9c1\uc744 \uc704\ud55c \uc778\uc99d\uc11c"},

       {"ciscoIosAdminCreds", "Cisco Switch IOS \uad00\ub9ac \uc778\uc99d\uc11c"},

       {"cisco_creds_admin_set_desc", "IOS \uae30\ubc18 Cisco \uc2a4\uc704\uce58 \uad00\ub9ac\uc790 \uad00\ub9ac\ub97c \uc704\ud55c \uc778\uc99d\uc11c"},

       {"credential_set_snmp_v1v2_v3", "SNMP V1/V2 \ub610\ub294 V3 \ubaa8\ub2c8\ud130\ub9c1 \uc778\uc99d\uc11c"},

       {"snmp_port", "SNMP \ud3ec\ud2b8(\uae30\ubcf8\uac12: 161)"},

       {"snmp_timeout", "SNMP \uc2dc\uac04 \ucd08\uacfc(\uae30\ubcf8\uac12: 5\ucd08)"},

       {"snmp_version", "SNMP \ubc84\uc804(SNMPV1Creds \uc2dc)"},

       {"skip_enable_shell", "\ud558\uc704 \uc178 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815 \uac74\ub108\ub6f0\uae30"},

       {"dispatch_url", "\ud560\ub2f9 URL"},

       {"oracle_si_group_name_hint", "\uadf8\ub8f9 \ud3ec\ud568 \ud78c\ud2b8"},

       {"response_target_status_down", "{0}\uc774(\uac00) \uc791\ub3d9 \uc911\uc9c0\ub428"},

       {"response_target_status_clear", "{0}\uc774(\uac00) \uc791\ub3d9 \uc911\uc784"},

       {"component_fault_alert", "{0} \uad6c\uc131\uc694\uc18c\uc5d0\uc11c \uacb0\ud568\uc774 \ubc1c\uacac\ub428"},

       {"component_fault_alert_cleared", "{0} \uad6c\uc131\uc694\uc18c\uc5d0\uc11c \uacb0\ud568\uc774 \ud574\uacb0\ub428"},

       {"sensor_status_fault_alert", "{0} \uc13c\uc11c\uc5d0\uc11c \uacb0\ud568\uc774 \ubc1c\uacac\ub428"},

       {"sensor_status_fault_alert_cleared", "{0} \uc13c\uc11c\uc5d0\uc11c \uacb0\ud568\uc774 \ud574\uacb0\ub428"},

       {"sw_health_status_alert", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uccb4 \uc0c1\ud0dc\uac00 \uacb0\ud568 \ubc1c\uc0dd\uc785\ub2c8\ub2e4. \uc13c\uc11c \uce21\uc815\ud56d\ubaa9\uc744 \uac80\uc0ac\ud558\uc5ec \uc0c1\ud0dc\uc5d0 \ubb38\uc81c\uac00 \uc788\ub294 \ud56d\ubaa9\uc744 \uc2dd\ubcc4\ud558\uc2ed\uc2dc\uc624. InfiniBand \uc2a4\uc704\uce58\uc758 \uacbd\uc6b0 \uc2a4\uc704\uce58 CLI\uc5d0\uc11c showunhealthy \uba85\ub839\uc758 \ucd9c\ub825\uc744 \uc870\uc0ac\ud558\uc5ec \uc6d0\uc778\uc744 \ud655\uc778\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},

       {"sw_health_status_clear", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_cable_state_alert", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uccb4 \ucf00\uc774\ube14 \uc0c1\ud0dc\uac00 \uacb0\ud568 \ubc1c\uc0dd\uc785\ub2c8\ub2e4."},

       {"sw_cable_state_clear", "{0} \uc2dc\uc2a4\ud15c\uc758 \ucf00\uc774\ube14 \uc5f0\uacb0 \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_cable_state_change_alert", "{0} \uc2dc\uc2a4\ud15c\uc758 \ucf00\uc774\ube14 \uc5f0\uacb0 \ubcc0\uacbd \uc0c1\ud0dc\uac00 \uacb0\ud568 \ubc1c\uc0dd\uc785\ub2c8\ub2e4."},

       {"sw_cable_state_change_clear", "{0} \uc2dc\uc2a4\ud15c\uc758 \ucf00\uc774\ube14 \uc5f0\uacb0 \ubcc0\uacbd \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_ib_state_alert", "{0} \uc2dc\uc2a4\ud15c\uc758 InfiniBand \ubaa8\ub4c8 \uc0c1\ud0dc\uac00 \uacb0\ud568 \ubc1c\uc0dd\uc785\ub2c8\ub2e4."},

       {"sw_ib_state_clear", "{0} \uc2dc\uc2a4\ud15c\uc758 InfiniBand \ubaa8\ub4c8 \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_power_alert", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uccb4 \uc804\uc6d0 \uc0c1\ud0dc\uac00 \uacb0\ud568 \ubc1c\uc0dd\uc785\ub2c8\ub2e4."},

       {"sw_power_clear", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uccb4 \uc804\uc6d0 \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_power_redun_alert", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uc6d0 \uc911\ubcf5\uc131 \uc0c1\ud0dc\uac00 \uacb0\ud568 \ubc1c\uc0dd\uc785\ub2c8\ub2e4."},

       {"sw_power_redun_clear", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uc6d0 \uc911\ubcf5\uc131 \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_cooling_alert", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uccb4 \ub0c9\uac01 \uc0c1\ud0dc\uac00 \uacb0\ud568 \ubc1c\uc0dd\uc785\ub2c8\ub2e4."},

       {"sw_cooling_clear", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uccb4 \ub0c9\uac01 \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_cooling_redun_alert", "{0} \uc2dc\uc2a4\ud15c\uc758 \ub0c9\uac01 \uc911\ubcf5\uc131 \uc0c1\ud0dc\uac00 \uacb0\ud568 \ubc1c\uc0dd\uc785\ub2c8\ub2e4."},

       {"sw_cooling_redun_clear", "{0} \uc2dc\uc2a4\ud15c\uc758 \ub0c9\uac01 \uc911\ubcf5\uc131 \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_temperature_alert", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uccb4 \uc628\ub3c4 \uc0c1\ud0dc\uac00 \uacb0\ud568 \ubc1c\uc0dd\uc785\ub2c8\ub2e4."},

       {"sw_temperature_clear", "{0} \uc2dc\uc2a4\ud15c\uc758 \uc804\uccb4 \uc628\ub3c4 \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_power_supply_status_alert", "\uc804\uc6d0 \uacf5\uae09\uae30 {0}\uc758 \uc0c1\ud0dc\uac00 \uacbd\uace0 \ub610\ub294 \uc704\uae30\uc785\ub2c8\ub2e4. \ud604\uc7ac \uc0c1\ud0dc \ucf54\ub4dc\ub294 {1}\uc785\ub2c8\ub2e4. \uc0c1\ud0dc \ucf54\ub4dc \uac12 \ub9e4\ud551: 1=normal,2=warning,3=critical,4=shutdown,5=notPresent,6=notFunctioning"},

       {"sw_power_supply_status_clear", "\uc804\uc6d0 \uacf5\uae09\uae30 {0}\uc758 \uc0c1\ud0dc\uac00 \uc0c1\ud0dc \ucf54\ub4dc \uac12 {1}(\uc73c)\ub85c \uc815\uc0c1\uc774 \ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"ifc_state_no_longer_up", "\uc778\ud130\ud398\uc774\uc2a4 {0}\uc758 \uc0c1\ud0dc\uac00 \ud604\uc7ac {1}\uc785\ub2c8\ub2e4. \uc774\uc804\uc5d0\ub294 {2}\uc600\uc2b5\ub2c8\ub2e4."},

       {"ifc_state_restored_to_up", "\uc778\ud130\ud398\uc774\uc2a4 {0}\uc758 \uc0c1\ud0dc\uac00 \ub2e4\uc2dc \uc791\ub3d9 \uc911\uc785\ub2c8\ub2e4."},

       {"port_down", "\ud3ec\ud2b8 {0} \uc0c1\ud0dc\uac00 {2}\uc5d0\uc11c {1}(\uc73c)\ub85c \uc804\ud658\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"port_back_up", "\ud3ec\ud2b8 {0} \uc0c1\ud0dc\uac00 {1}(\uc73c)\ub85c \ubcf5\uc6d0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"disconnected_from_port", "{1} \ud3ec\ud2b8 {2}\uc5d0\uc11c {0} \ud3ec\ud2b8\uc758 \uc811\uc18d\uc774 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"disconnected_from_clear", "{0} \ud3ec\ud2b8\uc640 {2}\uc758 {1} \ud3ec\ud2b8\uac00 \uc9c0\uae08 \uc811\uc18d\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_int_stat_admin_cond", "\ud3ec\ud2b8 {0} AdminStatus\uac00 {1}\uc785\ub2c8\ub2e4."},

       {"sw_Timeout_port_int_stat_admin_clear", "\ud3ec\ud2b8 {0} AdminStatus\uac00 \ubcf5\uad6c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_int_stat_oper_cond", "\ud3ec\ud2b8 {0} OperStatus\uac00 {1}\uc785\ub2c8\ub2e4."},

       {"sw_Timeout_port_int_stat_oper_clear", "\ud3ec\ud2b8 {0} OperStatus\uac00 \ubcf5\uad6c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_int_stat_error_cond", "{0} \ud3ec\ud2b8\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_int_stat_error_clear", "{0} \ud3ec\ud2b8\uac00 \ubcf5\uad6c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_per_discards_in_cond", "{0} \ud3ec\ud2b8\uc5d0\uc11c \uc190\uc2e4\ub41c \uc778\ubc14\uc6b4\ub4dc \ud328\ud0b7\uc758 \ubc31\ubd84\uc728\uc774 {1}%\uc785\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_per_discards_in_clear", "{0} \ud3ec\ud2b8\uc5d0\uc11c \uc190\uc2e4\ub41c \uc778\ubc14\uc6b4\ub4dc \ud328\ud0b7\uc758 \ubc31\ubd84\uc728\uc774 {1}%\uc785\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_per_errors_in_cond", "{0} \ud3ec\ud2b8\uc5d0\uc11c \uc778\ubc14\uc6b4\ub4dc \ud328\ud0b7 \uc624\ub958\uc758 \ubc31\ubd84\uc728\uc774 {1}%\uc785\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_per_errors_in_clear", "{0} \ud3ec\ud2b8\uc5d0\uc11c \uc778\ubc14\uc6b4\ub4dc \ud328\ud0b7 \uc624\ub958\uc758 \ubc31\ubd84\uc728\uc774 {1}%\uc785\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_per_discards_out_cond", "{0} \ud3ec\ud2b8\uc5d0\uc11c \uc190\uc2e4\ub41c \uc544\uc6c3\ubc14\uc6b4\ub4dc \ud328\ud0b7\uc758 \ubc31\ubd84\uc728\uc774 {1}%\uc785\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_per_discards_out_clear", "{0} \ud3ec\ud2b8\uc5d0\uc11c \uc190\uc2e4\ub41c \uc544\uc6c3\ubc14\uc6b4\ub4dc \ud328\ud0b7\uc758 \ubc31\ubd84\uc728\uc774 {1}%\uc785\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_per_errors_out_cond", "{0} \ud3ec\ud2b8\uc5d0\uc11c \uc544\uc6c3\ubc14\uc6b4\ub4dc \ud328\ud0b7 \uc624\ub958\uc758 \ubc31\ubd84\uc728\uc774 {1}%\uc785\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."},

       {"sw_Timeout_port_per_errors_out_clear", "{0} \ud3ec\ud2b8\uc5d0\uc11c \uc544\uc6c3\ubc14\uc6b4\ub4dc \ud328\ud0b7 \uc624\ub958\uc758 \ubc31\ubd84\uc728\uc774 {1}%\uc785\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."},

       {"sw_stats_per_bandwidth_used_in_cond", "{0} \ud3ec\ud2b8\uac00 \ud574\ub2f9 \ub300\uc5ed\ud3ed\uc758 {1}%\ub97c \uc0ac\uc6a9\ud588\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."},

       {"sw_stats_per_bandwidth_used_in_clear", "{0} \ud3ec\ud2b8\uac00 \ud574\ub2f9 \ub300\uc5ed\ud3ed\uc758 {1}%\ub97c \uc0ac\uc6a9\ud588\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."},

       {"sw_stats_per_bandwidth_used_out_cond", "{0} \ud3ec\ud2b8\uac00 \ud574\ub2f9 \ub300\uc5ed\ud3ed\uc758 {1}%\ub97c \uc0ac\uc6a9\ud588\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."},

       {"sw_stats_per_bandwidth_used_out_clear", "{0} \ud3ec\ud2b8\uac00 \ud574\ub2f9 \ub300\uc5ed\ud3ed\uc758 {1}%\ub97c \uc0ac\uc6a9\ud588\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}%) \ub610\ub294 \uc704\uae30({3}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."},

       {"sw_network_recd_rate_cond", "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 %Name%\uc5d0 \ub300\ud55c \uc218\uc2e0 \ud2b8\ub798\ud53d \uc18d\ub3c4\uac00 {0}\ud0ac\ub85c\ube44\ud2b8/\ucd08\uc785\ub2c8\ub2e4. \uacbd\uace0({1}%) \ub610\ub294 \uc704\uae30({2}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."},

       {"sw_network_recd_rate_clear", "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 %Name%\uc5d0 \ub300\ud55c \uc218\uc2e0 \ud2b8\ub798\ud53d \uc18d\ub3c4\uac00 {0}\ud0ac\ub85c\ube44\ud2b8/\ucd08\uc785\ub2c8\ub2e4. \uacbd\uace0({1}%) \ub610\ub294 \uc704\uae30({2}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."},

       {"sw_network_sent_rate_cond", "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 %Name%\uc5d0 \ub300\ud55c \uc1a1\uc2e0 \ud2b8\ub798\ud53d \uc18d\ub3c4\uac00 {0}\ud0ac\ub85c\ube44\ud2b8/\ucd08\uc785\ub2c8\ub2e4. \uacbd\uace0({1}%) \ub610\ub294 \uc704\uae30({2}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."},

       {"sw_network_sent_rate_clear", "\ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4 %Name%\uc5d0 \ub300\ud55c \uc1a1\uc2e0 \ud2b8\ub798\ud53d \uc18d\ub3c4\uac00 {0}\ud0ac\ub85c\ube44\ud2b8/\ucd08\uc785\ub2c8\ub2e4. \uacbd\uace0({1}%) \ub610\ub294 \uc704\uae30({2}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."},


   };
   
   /**
    * Returns the static contents array itself rather than a copy. The base class builds its lookup
    * map from this array once, on the first request for a string.
    */
   @Override
   public Object[][] getContents() {return contents;}


  }
