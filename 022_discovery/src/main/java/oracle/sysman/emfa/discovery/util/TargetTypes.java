/*
 * Defines the string names of Fusion Apps target types, two fixed sets that group them, and two
 * prefix tests that classify a name. Family names begin with "fusion_apps_pf_" and are collected
 * in PF_TARGET_TYPES. Product names begin with "fusion_apps_product_" and are collected in
 * PRODUCT_TARGET_TYPES, which getAllProductTargetTypes returns. The tests isProductTargetType and
 * isProductFamilyTargetType look only at the leading text, so they can accept names that neither
 * set holds. All fields are final and both sets are unmodifiable, so nothing changes after class
 * initialization and no call order is needed.
 */
package oracle.sysman.emfa.discovery.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Set of Target Types supported by Fusion Apps
 */
public final class TargetTypes {

  /**
   * Being private, the constructor keeps other classes from creating an instance, and the class is
   * final, so it cannot be subclassed either. Its members are used only as static constants and
   * static methods.
   */
  private TargetTypes() {
    // make sure this is never created.
  }

  /**
   * These public names belong to neither set here. "fusion_apps_instance" begins with
   * "fusion_apps_" but not with "fusion_apps_p", so both prefix tests return false for it, and the
   * same holds for the two constants below.
   */
  public static final String FUSION_APPS_INSTANCE = "fusion_apps_instance";

  public static final String FUSION_APPS_SWBREPO = "fusion_apps_swbrepo";

  public static final String FUSION_APPS_ELASTIC_SEARCH = "fusion_apps_elastic_search";
  
  /**
   * Unlike the other names this value is upper case, and String.startsWith is case sensitive. It
   * can never match the lower-case prefixes tested at the end of the class, so both tests return
   * false for it.
   */
  public static final String INTERNAL_FA_HOST_TYPE = "INTERNAL_FA_HOST_TYPE";

  /**
   * Lacks the "fusion_apps_" start altogether, so both prefix tests reject it. It is kept here
   * only as a shared name for comparisons elsewhere.
   */
  public static final String ORACLE_GOP_SERVER = "oracle_gop_server"; 

  /**
   * Each of these thirteen family names appears in PF_TARGET_TYPES and begins with
   * "fusion_apps_pf_", so isProductFamilyTargetType returns true for every one of them. A new
   * family name needs both the prefix and an entry in the set below, or the two ways of checking
   * will disagree.
   */
  public static final String FUSION_APPS_PF_FINANCIALS = "fusion_apps_pf_financials";
  public static final String FUSION_APPS_PF_CRM = "fusion_apps_pf_crm";
  public static final String FUSION_APPS_PF_HCM = "fusion_apps_pf_hcm";
  public static final String FUSION_APPS_PF_SCM = "fusion_apps_pf_scm";
  public static final String FUSION_APPS_PF_PROCUREMENT = "fusion_apps_pf_procurement";
  public static final String FUSION_APPS_PF_PROJECTS = "fusion_apps_pf_projects";
  public static final String FUSION_APPS_PF_SETUP = "fusion_apps_pf_setup";
  public static final String FUSION_APPS_PF_COMMON = "fusion_apps_pf_common";
  public static final String FUSION_APPS_PF_IC = "fusion_apps_pf_ic";
  public static final String FUSION_APPS_PF_ATF = "fusion_apps_pf_atf";
  public static final String FUSION_APPS_PF_GRC = "fusion_apps_pf_grc";
  public static final String FUSION_APPS_PF_FSCM = "fusion_apps_pf_fscm";
  public static final String FUSION_APPS_PF_HED = "fusion_apps_pf_hed";

  /**
   * The names are copied into a HashSet and then wrapped read-only, so add or remove on the result
   * throws UnsupportedOperationException. Iteration order is the hash order, not the order written
   * here, which is why SETUP and COMMON being swapped relative to their declarations has no
   * effect. contains() compares whole strings with equals().
   */
  @SuppressWarnings("serial")
  public static final Set<String> PF_TARGET_TYPES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
          FUSION_APPS_PF_FINANCIALS,
          FUSION_APPS_PF_CRM,
          FUSION_APPS_PF_HCM,
          FUSION_APPS_PF_SCM,
          FUSION_APPS_PF_PROCUREMENT,
          FUSION_APPS_PF_PROJECTS,
          FUSION_APPS_PF_COMMON,
          FUSION_APPS_PF_SETUP,
          FUSION_APPS_PF_IC,
          FUSION_APPS_PF_ATF,
          FUSION_APPS_PF_GRC,
          FUSION_APPS_PF_FSCM,
          FUSION_APPS_PF_HED)));

  /**
   * Starts "fusion_apps_p" like both tested prefixes, but the next letter is 'i', where the tests
   * expect 'r' or 'f'. Neither test accepts it, and it sits in neither set.
   */
  public static final String FUSION_APPS_PILLAR_REPLICATION = "fusion_apps_pillar_repl";
  /**
   * Neither this name nor the j2ee one below begins with "fusion_apps_p", so both prefix tests
   * return false and neither set contains them.
   */
  public static final String FUSION_APPS_CLUSTER_APP = "fusion_apps_cluster_app";
  public static final String FUSION_APPS_J2EE_APP = "fusion_apps_j2ee_app";
  /**
   * The only public product-level name: it is an element of PRODUCT_TARGET_TYPES and passes
   * isProductTargetType. Every other product name is private and reaches callers only as an
   * element of that set.
   */
  public static final String FUSION_APPS_PRODUCT_GENERAL = "fusion_apps_product_general";

  /**
   * Private product names from here on exist to fill PRODUCT_TARGET_TYPES. Outside code cannot
   * refer to these fields, only to the string values they put in the set, so lookups must use the
   * literal text.
   */
  private static final String FUSION_APPS_PRODUCT_ATF_ATK = "fusion_apps_product_atf_atk";
  private static final String FUSION_APPS_PRODUCT_ATF_MSA = "fusion_apps_product_atf_msa";
  private static final String FUSION_APPS_PRODUCT_ATF_VFA = "fusion_apps_product_atf_vfa";

  private static final String FUSION_APPS_PRODUCT_COMMON_AFH = "fusion_apps_product_common_afh";

  /**
   * Where a constant is declared does not matter. Only whether it is listed in the
   * PRODUCT_TARGET_TYPES initializer decides membership. An example is the ZPM constant, which is
   * declared further down and still listed there.
   */
  private static final String FUSION_APPS_PRODUCT_CRM_MKW = "fusion_apps_product_crm_mkw";
  private static final String FUSION_APPS_PRODUCT_CRM_ZMM = "fusion_apps_product_crm_zmm";
  private static final String FUSION_APPS_PRODUCT_CRM_ZCX = "fusion_apps_product_crm_zcx";
  private static final String FUSION_APPS_PRODUCT_CRM_ZOE = "fusion_apps_product_crm_zoe";
  private static final String FUSION_APPS_PRODUCT_CRM_ZCA = "fusion_apps_product_crm_zca";
  private static final String FUSION_APPS_PRODUCT_CRM_ZCC = "fusion_apps_product_crm_zcc";
  private static final String FUSION_APPS_PRODUCT_CRM_ZCM = "fusion_apps_product_crm_zcm";
  private static final String FUSION_APPS_PRODUCT_CRM_EWM = "fusion_apps_product_crm_ewm";
  private static final String FUSION_APPS_PRODUCT_CRM_OKC = "fusion_apps_product_crm_okc";
  private static final String FUSION_APPS_PRODUCT_CRM_MCT = "fusion_apps_product_crm_mct";
  private static final String FUSION_APPS_PRODUCT_CRM_MKL = "fusion_apps_product_crm_mkl";
  private static final String FUSION_APPS_PRODUCT_CRM_MKT = "fusion_apps_product_crm_mkt";
  private static final String FUSION_APPS_PRODUCT_CRM_ZMC = "fusion_apps_product_crm_zmc";
  private static final String FUSION_APPS_PRODUCT_CRM_ZMS = "fusion_apps_product_crm_zms";
  private static final String FUSION_APPS_PRODUCT_CRM_MOO = "fusion_apps_product_crm_moo";
  private static final String FUSION_APPS_PRODUCT_CRM_ZOC = "fusion_apps_product_crm_zoc";
  private static final String FUSION_APPS_PRODUCT_CRM_MOP = "fusion_apps_product_crm_mop";
  private static final String FUSION_APPS_PRODUCT_CRM_ZBS = "fusion_apps_product_crm_zbs";
  private static final String FUSION_APPS_PRODUCT_CRM_QOC = "fusion_apps_product_crm_qoc";
  private static final String FUSION_APPS_PRODUCT_CRM_QSC = "fusion_apps_product_crm_qsc";
  private static final String FUSION_APPS_PRODUCT_CRM_SVC = "fusion_apps_product_crm_svc";
  private static final String FUSION_APPS_PRODUCT_CRM_ZSF = "fusion_apps_product_crm_zsf";
  private static final String FUSION_APPS_PRODUCT_CRM_ZSP = "fusion_apps_product_crm_zsp";
  private static final String FUSION_APPS_PRODUCT_CRM_MKS = "fusion_apps_product_crm_mks";
  private static final String FUSION_APPS_PRODUCT_CRM_MOT = "fusion_apps_product_crm_mot";
  private static final String FUSION_APPS_PRODUCT_CRM_ZCQ = "fusion_apps_product_crm_zcq";
  private static final String FUSION_APPS_PRODUCT_CRM_ZCH = "fusion_apps_product_crm_zch";
  private static final String FUSION_APPS_PRODUCT_CRM_HZ = "fusion_apps_product_crm_hz";
  private static final String FUSION_APPS_PRODUCT_CRM_ZCP = "fusion_apps_product_crm_zcp";
  private static final String FUSION_APPS_PRODUCT_CRM_MOW = "fusion_apps_product_crm_mow";
  private static final String FUSION_APPS_PRODUCT_CRM_CSY = "fusion_apps_product_crm_csy";
  private static final String FUSION_APPS_PRODUCT_CRM_EMK = "fusion_apps_product_crm_emk";
  private static final String FUSION_APPS_PRODUCT_CRM_FOD = "fusion_apps_product_crm_fod";
  private static final String FUSION_APPS_PRODUCT_CRM_VFC = "fusion_apps_product_crm_vfc";
  private static final String FUSION_APPS_PRODUCT_CRM_ZSO = "fusion_apps_product_crm_zso";
  private static final String FUSION_APPS_PRODUCT_CRM_ACM = "fusion_apps_product_crm_acm";
  private static final String FUSION_APPS_PRODUCT_CRM_ZVC = "fusion_apps_product_crm_zvc";
  private static final String FUSION_APPS_PRODUCT_CRM_CSO = "fusion_apps_product_crm_cso";

  /**
   * The mixed-case part of these field names affects only Java identifiers. The string values stay
   * all lower case, matching the lower-case prefix tests.
   */
  private static final String FUSION_APPS_PRODUCT_Common_FND = "fusion_apps_product_common_fnd";
  private static final String FUSION_APPS_PRODUCT_Common_FTA = "fusion_apps_product_common_fta";

  /**
   * Each of these values still begins with "fusion_apps_product_", so the prefix test accepts them
   * whether or not they are listed in the set. Listing is what getAllProductTargetTypes callers
   * see.
   */
  private static final String FUSION_APPS_PRODUCT_Financials_XLH = "fusion_apps_product_financials_xlh";
  private static final String FUSION_APPS_PRODUCT_Financials_IEX = "fusion_apps_product_financials_iex";
  private static final String FUSION_APPS_PRODUCT_Financials_FA = "fusion_apps_product_financials_fa";
  private static final String FUSION_APPS_PRODUCT_Financials_CE = "fusion_apps_product_financials_ce";
  private static final String FUSION_APPS_PRODUCT_Financials_XCC = "fusion_apps_product_financials_xcc";
  private static final String FUSION_APPS_PRODUCT_Financials_EXM = "fusion_apps_product_financials_exm";
  private static final String FUSION_APPS_PRODUCT_Financials_FUN = "fusion_apps_product_financials_fun";
  private static final String FUSION_APPS_PRODUCT_Financials_JE = "fusion_apps_product_financials_je";
  private static final String FUSION_APPS_PRODUCT_Financials_GL = "fusion_apps_product_financials_gl";
  private static final String FUSION_APPS_PRODUCT_Financials_XLE = "fusion_apps_product_financials_xle";
  private static final String FUSION_APPS_PRODUCT_Financials_AP = "fusion_apps_product_financials_ap";
  private static final String FUSION_APPS_PRODUCT_Financials_IBY = "fusion_apps_product_financials_iby";
  private static final String FUSION_APPS_PRODUCT_Financials_AR = "fusion_apps_product_financials_ar";
  private static final String FUSION_APPS_PRODUCT_Financials_XLA = "fusion_apps_product_financials_xla";
  private static final String FUSION_APPS_PRODUCT_Financials_ZX = "fusion_apps_product_financials_zx";
  private static final String FUSION_APPS_PRODUCT_Financials_JA = "fusion_apps_product_financials_ja";
  private static final String FUSION_APPS_PRODUCT_Financials_JG = "fusion_apps_product_financials_jg";
  private static final String FUSION_APPS_PRODUCT_Financials_JL = "fusion_apps_product_financials_jl";
  private static final String FUSION_APPS_PRODUCT_Financials_VRM = "fusion_apps_product_financials_vrm";

  /**
   * This GRC block is split, and GRA is declared much further down. All three sit in the same
   * unordered set, so the split is only a matter of layout.
   */
  private static final String FUSION_APPS_PRODUCT_GRC_ASE = "fusion_apps_product_grc_ase";

  private static final String FUSION_APPS_PRODUCT_GRC_GRC = "fusion_apps_product_grc_grc";
  private static final String FUSION_APPS_PRODUCT_GRC_GTG = "fusion_apps_product_grc_gtg";

  private static final String FUSION_APPS_PRODUCT_HCM_BEN = "fusion_apps_product_hcm_ben";
  private static final String FUSION_APPS_PRODUCT_HCM_CMP = "fusion_apps_product_hcm_cmp";
  private static final String FUSION_APPS_PRODUCT_HCM_FF = "fusion_apps_product_hcm_ff";
  private static final String FUSION_APPS_PRODUCT_HCM_CMM = "fusion_apps_product_hcm_cmm";
  private static final String FUSION_APPS_PRODUCT_HCM_HRD = "fusion_apps_product_hcm_hrd";
  private static final String FUSION_APPS_PRODUCT_HCM_HTS = "fusion_apps_product_hcm_hts";
  private static final String FUSION_APPS_PRODUCT_HCM_HRG = "fusion_apps_product_hcm_hrg";
  private static final String FUSION_APPS_PRODUCT_HCM_HRC = "fusion_apps_product_hcm_hrc";
  private static final String FUSION_APPS_PRODUCT_HCM_HRW = "fusion_apps_product_hcm_hrw";
  private static final String FUSION_APPS_PRODUCT_HCM_HRX = "fusion_apps_product_hcm_hrx";
  private static final String FUSION_APPS_PRODUCT_HCM_PER = "fusion_apps_product_hcm_per";
  private static final String FUSION_APPS_PRODUCT_HCM_PAY = "fusion_apps_product_hcm_pay";
  private static final String FUSION_APPS_PRODUCT_HCM_PYT = "fusion_apps_product_hcm_pyt";
  private static final String FUSION_APPS_PRODUCT_HCM_HRA = "fusion_apps_product_hcm_hra";
  private static final String FUSION_APPS_PRODUCT_HCM_HRT = "fusion_apps_product_hcm_hrt";
  private static final String FUSION_APPS_PRODUCT_HCM_HRS = "fusion_apps_product_hcm_hrs";
  private static final String FUSION_APPS_PRODUCT_HCM_CMS = "fusion_apps_product_hcm_cms";
  private static final String FUSION_APPS_PRODUCT_HCM_WLM = "fusion_apps_product_hcm_wlm";
  private static final String FUSION_APPS_PRODUCT_HCM_ANC = "fusion_apps_product_hcm_anc";
  private static final String FUSION_APPS_PRODUCT_HCM_HBM = "fusion_apps_product_hcm_hbm";
  private static final String FUSION_APPS_PRODUCT_HCM_HLR = "fusion_apps_product_hcm_hlr";
  private static final String FUSION_APPS_PRODUCT_HCM_HMO = "fusion_apps_product_hcm_hmo";
  private static final String FUSION_APPS_PRODUCT_HCM_HRL = "fusion_apps_product_hcm_hrl";
  private static final String FUSION_APPS_PRODUCT_HCM_HRM = "fusion_apps_product_hcm_hrm";
  private static final String FUSION_APPS_PRODUCT_HCM_HRQ = "fusion_apps_product_hcm_hrq";
  private static final String FUSION_APPS_PRODUCT_HCM_HRR = "fusion_apps_product_hcm_hrr";
  private static final String FUSION_APPS_PRODUCT_HCM_HWA = "fusion_apps_product_hcm_hwa";
  private static final String FUSION_APPS_PRODUCT_HCM_HWM = "fusion_apps_product_hcm_hwm";
  private static final String FUSION_APPS_PRODUCT_HCM_HWP = "fusion_apps_product_hcm_hwp";
  private static final String FUSION_APPS_PRODUCT_HCM_HWR = "fusion_apps_product_hcm_hwr";
  private static final String FUSION_APPS_PRODUCT_HCM_HXT = "fusion_apps_product_hcm_hxt";

  /**
   * The family-level counterpart "fusion_apps_pf_ic" is declared above. The two strings differ
   * from their first prefix letter on, so a product name is never mistaken for a family name.
   */
  private static final String FUSION_APPS_PRODUCT_IC_CN = "fusion_apps_product_ic_cn";

  /**
   * No "fusion_apps_pf_" constant in this class uses this group's family text, so these names have
   * no counterpart in PF_TARGET_TYPES. They are still product names by prefix and by set
   * membership.
   */
  private static final String FUSION_APPS_PRODUCT_LCM_AD = "fusion_apps_product_lcm_ad";
  private static final String FUSION_APPS_PRODUCT_LCM_ADM = "fusion_apps_product_lcm_adm";
  private static final String FUSION_APPS_PRODUCT_LCM_AU = "fusion_apps_product_lcm_au";
  private static final String FUSION_APPS_PRODUCT_LCM_FUF = "fusion_apps_product_lcm_fuf";

  private static final String FUSION_APPS_PRODUCT_Procurement_PO = "fusion_apps_product_procurement_po";
  private static final String FUSION_APPS_PRODUCT_Procurement_POR = "fusion_apps_product_procurement_por";
  private static final String FUSION_APPS_PRODUCT_Procurement_PON = "fusion_apps_product_procurement_pon";
  private static final String FUSION_APPS_PRODUCT_Procurement_POZ = "fusion_apps_product_procurement_poz";
  private static final String FUSION_APPS_PRODUCT_Procurement_POS = "fusion_apps_product_procurement_pos";

  private static final String FUSION_APPS_PRODUCT_Projects_GMS = "fusion_apps_product_projects_gms";
  private static final String FUSION_APPS_PRODUCT_Projects_PJE = "fusion_apps_product_projects_pje";
  private static final String FUSION_APPS_PRODUCT_Projects_PJL = "fusion_apps_product_projects_pjl";
  private static final String FUSION_APPS_PRODUCT_Projects_PJR = "fusion_apps_product_projects_pjr";
  private static final String FUSION_APPS_PRODUCT_Projects_PJT = "fusion_apps_product_projects_pjt";
  private static final String FUSION_APPS_PRODUCT_Projects_PJB = "fusion_apps_product_projects_pjb";
  private static final String FUSION_APPS_PRODUCT_Projects_PJO = "fusion_apps_product_projects_pjo";
  private static final String FUSION_APPS_PRODUCT_Projects_PJC = "fusion_apps_product_projects_pjc";
  private static final String FUSION_APPS_PRODUCT_Projects_PJF = "fusion_apps_product_projects_pjf";
  private static final String FUSION_APPS_PRODUCT_Projects_PJS = "fusion_apps_product_projects_pjs";

  private static final String FUSION_APPS_PRODUCT_SCM_MSC = "fusion_apps_product_scm_msc";
  private static final String FUSION_APPS_PRODUCT_SCM_CSE = "fusion_apps_product_scm_cse";
  private static final String FUSION_APPS_PRODUCT_SCM_CST = "fusion_apps_product_scm_cst";
  private static final String FUSION_APPS_PRODUCT_SCM_DOO = "fusion_apps_product_scm_doo";
  private static final String FUSION_APPS_PRODUCT_SCM_MSP = "fusion_apps_product_scm_msp";
  private static final String FUSION_APPS_PRODUCT_SCM_CSI = "fusion_apps_product_scm_csi";
  private static final String FUSION_APPS_PRODUCT_SCM_INV = "fusion_apps_product_scm_inv";
  private static final String FUSION_APPS_PRODUCT_SCM_QP = "fusion_apps_product_scm_qp";
  private static final String FUSION_APPS_PRODUCT_SCM_EGI = "fusion_apps_product_scm_egi";
  private static final String FUSION_APPS_PRODUCT_SCM_EGP = "fusion_apps_product_scm_egp";
  private static final String FUSION_APPS_PRODUCT_SCM_EGO = "fusion_apps_product_scm_ego";
  private static final String FUSION_APPS_PRODUCT_SCM_CMR = "fusion_apps_product_scm_cmr";
  private static final String FUSION_APPS_PRODUCT_SCM_RCV = "fusion_apps_product_scm_rcv";
  private static final String FUSION_APPS_PRODUCT_SCM_WSH = "fusion_apps_product_scm_wsh";
  private static final String FUSION_APPS_PRODUCT_SCM_GBL = "fusion_apps_product_scm_gbl";
  private static final String FUSION_APPS_PRODUCT_SCM_JMF = "fusion_apps_product_scm_jmf";
  /**
   * These setup names follow the SCM block with no gap, but their values put them in the setup
   * group. Grouping here is only a matter of layout, and the set does not record it.
   */
  private static final String FUSION_APPS_PRODUCT_SETUP_ASK = "fusion_apps_product_setup_ask";
  private static final String FUSION_APPS_PRODUCT_SETUP_ASM = "fusion_apps_product_setup_asm";
  private static final String FUSION_APPS_PRODUCT_SETUP_ATM = "fusion_apps_product_setup_atm";

  /**
   * This value is built from two literals joined with "+". The result is exactly the text of both
   * pieces in order, with nothing added between them. The constant is that joined
   * text, and any check against it compares the whole string.
   */
  private static final String FUSION_APPS_PRODUCT_FSCM_FCS = "fusion_apps_prod"
      + "uct_fscm_fcs";
  /**
   * Like the FCS constant above, the joined value begins with "fusion_apps_product_", so
   * isProductTargetType returns true for it and it is found by contains() in PRODUCT_TARGET_TYPES.
   */
  private static final String FUSION_APPS_PRODUCT_FSCM_FCA = "fusion_apps_prod"
      + "uct_fscm_fca";
  private static final String FUSION_APPS_PRODUCT_FSCM_FCJ = "fusion_apps_prod"
      + "uct_fscm_fcj";

  private static final String FUSION_APPS_PRODUCT_CRM_ZPM = "fusion_apps_product_crm_zpm";
  
  /**
   * Declared apart from the earlier common names, these are listed near the end of the set
   * initializer. Declaration spot and list spot do not change membership.
   */
  private static final String FUSION_APPS_PRODUCT_COMMON_ACR = "fusion_apps_product_common_acr";
  private static final String FUSION_APPS_PRODUCT_COMMON_SETID = "fusion_apps_product_common_setid";
  private static final String FUSION_APPS_PRODUCT_COMMON_SYSADMIN = "fusion_apps_product_common_sysadmin";

  private static final String FUSION_APPS_PRODUCT_FSCM_ACH = "fusion_apps_product_fscm_ach";
  private static final String FUSION_APPS_PRODUCT_FSCM_ACJ = "fusion_apps_product_fscm_acj";
  private static final String FUSION_APPS_PRODUCT_FSCM_ACL = "fusion_apps_product_fscm_acl";

  private static final String FUSION_APPS_PRODUCT_GRC_GRA = "fusion_apps_product_grc_gra";

  private static final String FUSION_APPS_PRODUCT_Projects_PJG = "fusion_apps_product_projects_pjg";

  private static final String FUSION_APPS_PRODUCT_SCM_RCS = "fusion_apps_product_scm_rcs";

  /**
   * These share the "hed" family text with FUSION_APPS_PF_HED. Even so, only the family constant
   * passes isProductFamilyTargetType and only these pass isProductTargetType.
   */
  private static final String FUSION_APPS_PRODUCT_HED_HEA = "fusion_apps_product_hed_hea";
  private static final String FUSION_APPS_PRODUCT_HED_HEF = "fusion_apps_product_hed_hef";
  private static final String FUSION_APPS_PRODUCT_HED_HER = "fusion_apps_product_hed_her";
  private static final String FUSION_APPS_PRODUCT_HED_HES = "fusion_apps_product_hed_hes";
  private static final String FUSION_APPS_PRODUCT_HED_HEY = "fusion_apps_product_hed_hey";

  /**
   * Returns the same read-only instance on every call, so callers share one set and any attempt to
   * change it throws. Calling this static method first completes class initialization, so the
   * field declared below is already assigned when the body runs, despite appearing later in the
   * source.
   */
  public static Set<String> getAllProductTargetTypes() {
    return PRODUCT_TARGET_TYPES;
  }
  
  /**
   * Arrays.asList feeds a HashSet, so any name written more than once in this list is stored once.
   * size() therefore counts distinct names, not list lines. The set is fixed at class load, and
   * entries added only as constants above are not members until they are also listed here.
   */
  @SuppressWarnings("serial")
  public static final Set<String> PRODUCT_TARGET_TYPES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
          FUSION_APPS_PRODUCT_GENERAL,
          FUSION_APPS_PRODUCT_ATF_ATK,
          FUSION_APPS_PRODUCT_ATF_MSA,
          FUSION_APPS_PRODUCT_ATF_VFA,
          FUSION_APPS_PRODUCT_COMMON_AFH,
          FUSION_APPS_PRODUCT_CRM_MKW,
          FUSION_APPS_PRODUCT_CRM_ZMM,
          FUSION_APPS_PRODUCT_CRM_ZCX,
          FUSION_APPS_PRODUCT_CRM_ZOE,
          FUSION_APPS_PRODUCT_CRM_ZCA,
          FUSION_APPS_PRODUCT_CRM_ZCC,
          FUSION_APPS_PRODUCT_CRM_ZCM,
          FUSION_APPS_PRODUCT_CRM_EWM,
          FUSION_APPS_PRODUCT_CRM_OKC,
          FUSION_APPS_PRODUCT_CRM_MCT,
          FUSION_APPS_PRODUCT_CRM_MKL,
          FUSION_APPS_PRODUCT_CRM_MKT,
          FUSION_APPS_PRODUCT_CRM_ZMC,
          FUSION_APPS_PRODUCT_CRM_ZMS,
          FUSION_APPS_PRODUCT_CRM_MOO,
          FUSION_APPS_PRODUCT_CRM_ZOC,
          FUSION_APPS_PRODUCT_CRM_MOP,
          FUSION_APPS_PRODUCT_CRM_ZBS,
          FUSION_APPS_PRODUCT_CRM_QOC,
          FUSION_APPS_PRODUCT_CRM_QSC,
          FUSION_APPS_PRODUCT_CRM_ZSF,
          FUSION_APPS_PRODUCT_CRM_ZSP,
          FUSION_APPS_PRODUCT_CRM_MKS,
          FUSION_APPS_PRODUCT_CRM_MOT,
          FUSION_APPS_PRODUCT_CRM_ZCQ,
          FUSION_APPS_PRODUCT_CRM_ZCH,
          FUSION_APPS_PRODUCT_CRM_HZ,
          FUSION_APPS_PRODUCT_CRM_ZCP,
          FUSION_APPS_PRODUCT_CRM_MOW,
          FUSION_APPS_PRODUCT_CRM_CSY,
          FUSION_APPS_PRODUCT_CRM_EMK,
          FUSION_APPS_PRODUCT_CRM_ZVC,
          FUSION_APPS_PRODUCT_CRM_CSO,
          FUSION_APPS_PRODUCT_CRM_FOD,
          FUSION_APPS_PRODUCT_CRM_VFC,
          FUSION_APPS_PRODUCT_CRM_ZSO,
          FUSION_APPS_PRODUCT_CRM_ACM,
          FUSION_APPS_PRODUCT_CRM_SVC,
          FUSION_APPS_PRODUCT_Common_FND,
          FUSION_APPS_PRODUCT_Common_FTA,
          FUSION_APPS_PRODUCT_Financials_XLH,
          FUSION_APPS_PRODUCT_Financials_IEX,
          FUSION_APPS_PRODUCT_Financials_FA,
          FUSION_APPS_PRODUCT_Financials_CE,
          FUSION_APPS_PRODUCT_Financials_XCC,
          FUSION_APPS_PRODUCT_Financials_EXM,
          FUSION_APPS_PRODUCT_Financials_FUN,
          FUSION_APPS_PRODUCT_Financials_JE,
          FUSION_APPS_PRODUCT_Financials_GL,
          FUSION_APPS_PRODUCT_Financials_XLE,
          FUSION_APPS_PRODUCT_Financials_AP,
          FUSION_APPS_PRODUCT_Financials_IBY,
          FUSION_APPS_PRODUCT_Financials_AR,
          FUSION_APPS_PRODUCT_Financials_XLA,
          FUSION_APPS_PRODUCT_Financials_ZX,
          FUSION_APPS_PRODUCT_Financials_JA,
          FUSION_APPS_PRODUCT_Financials_JG,
          FUSION_APPS_PRODUCT_Financials_JL,
          FUSION_APPS_PRODUCT_Financials_VRM,
          FUSION_APPS_PRODUCT_GRC_ASE,
          FUSION_APPS_PRODUCT_GRC_GRC,
          FUSION_APPS_PRODUCT_GRC_GTG,
          FUSION_APPS_PRODUCT_HCM_BEN,
          FUSION_APPS_PRODUCT_HCM_CMP,
          FUSION_APPS_PRODUCT_HCM_CMM,
          FUSION_APPS_PRODUCT_HCM_FF,
          FUSION_APPS_PRODUCT_HCM_HRD,
          FUSION_APPS_PRODUCT_HCM_HRG,
          FUSION_APPS_PRODUCT_HCM_HRC,
          FUSION_APPS_PRODUCT_HCM_HRW,          
          FUSION_APPS_PRODUCT_HCM_HRX,
          FUSION_APPS_PRODUCT_HCM_HTS,
          FUSION_APPS_PRODUCT_HCM_PER,
          FUSION_APPS_PRODUCT_HCM_PAY,
          FUSION_APPS_PRODUCT_HCM_PYT,
          FUSION_APPS_PRODUCT_HCM_HRA,
          FUSION_APPS_PRODUCT_HCM_HRT,
          FUSION_APPS_PRODUCT_HCM_HRS,          
          FUSION_APPS_PRODUCT_HCM_CMS,
          FUSION_APPS_PRODUCT_HCM_WLM,
          FUSION_APPS_PRODUCT_HCM_ANC,
          FUSION_APPS_PRODUCT_HCM_HBM,
          FUSION_APPS_PRODUCT_HCM_HLR,
          FUSION_APPS_PRODUCT_HCM_HMO,
          FUSION_APPS_PRODUCT_HCM_HRL,
          FUSION_APPS_PRODUCT_HCM_HRM,
          FUSION_APPS_PRODUCT_HCM_HRQ,
          FUSION_APPS_PRODUCT_HCM_HRR,
          FUSION_APPS_PRODUCT_HCM_HWA,
          FUSION_APPS_PRODUCT_HCM_HWM,
          FUSION_APPS_PRODUCT_HCM_HWP,
          FUSION_APPS_PRODUCT_HCM_HWR,
          FUSION_APPS_PRODUCT_HCM_HXT,
          FUSION_APPS_PRODUCT_IC_CN,
          FUSION_APPS_PRODUCT_LCM_AD,
          FUSION_APPS_PRODUCT_LCM_ADM,
          FUSION_APPS_PRODUCT_LCM_AU,
          FUSION_APPS_PRODUCT_LCM_FUF,
          FUSION_APPS_PRODUCT_Procurement_PO,
          FUSION_APPS_PRODUCT_Procurement_POR,
          FUSION_APPS_PRODUCT_Procurement_PON,
          FUSION_APPS_PRODUCT_Procurement_POZ,
          FUSION_APPS_PRODUCT_Procurement_POS,
          FUSION_APPS_PRODUCT_Projects_GMS, 
          FUSION_APPS_PRODUCT_Projects_PJE,
          FUSION_APPS_PRODUCT_Projects_PJL,
          FUSION_APPS_PRODUCT_Projects_PJR,
          FUSION_APPS_PRODUCT_Projects_PJT,
          FUSION_APPS_PRODUCT_Projects_PJB,
          FUSION_APPS_PRODUCT_Projects_PJO,
          FUSION_APPS_PRODUCT_Projects_PJC,
          FUSION_APPS_PRODUCT_Projects_PJF,
          FUSION_APPS_PRODUCT_Projects_PJS,
          FUSION_APPS_PRODUCT_SCM_MSC,
          FUSION_APPS_PRODUCT_SCM_CSE,
          FUSION_APPS_PRODUCT_SCM_CST,
          FUSION_APPS_PRODUCT_SCM_DOO,
          FUSION_APPS_PRODUCT_SCM_MSP,
          FUSION_APPS_PRODUCT_SCM_CSI,
          FUSION_APPS_PRODUCT_SCM_INV,
          FUSION_APPS_PRODUCT_SCM_QP,
          FUSION_APPS_PRODUCT_SCM_EGI,
          FUSION_APPS_PRODUCT_SCM_EGP,
          FUSION_APPS_PRODUCT_SCM_EGP,
          FUSION_APPS_PRODUCT_SCM_EGO,
          FUSION_APPS_PRODUCT_SCM_CMR,
          FUSION_APPS_PRODUCT_SCM_RCV,
          FUSION_APPS_PRODUCT_SCM_WSH,
          FUSION_APPS_PRODUCT_SCM_GBL,
          FUSION_APPS_PRODUCT_SCM_JMF,
	  FUSION_APPS_PRODUCT_SETUP_ASK,
	  FUSION_APPS_PRODUCT_SETUP_ASM,
	  FUSION_APPS_PRODUCT_SETUP_ATM,
	  FUSION_APPS_PRODUCT_FSCM_FCS,
	  FUSION_APPS_PRODUCT_FSCM_FCA,
	  FUSION_APPS_PRODUCT_FSCM_FCJ, 
          FUSION_APPS_PRODUCT_CRM_ZPM,
          FUSION_APPS_PRODUCT_COMMON_ACR,
          FUSION_APPS_PRODUCT_COMMON_SETID,
          FUSION_APPS_PRODUCT_COMMON_SYSADMIN,
          FUSION_APPS_PRODUCT_FSCM_ACH,
          FUSION_APPS_PRODUCT_FSCM_ACJ,
          FUSION_APPS_PRODUCT_FSCM_ACL,
          FUSION_APPS_PRODUCT_GRC_GRA,
          FUSION_APPS_PRODUCT_Projects_PJG,
          FUSION_APPS_PRODUCT_SCM_RCS,
          FUSION_APPS_PRODUCT_HED_HEA,
          FUSION_APPS_PRODUCT_HED_HEF,
          FUSION_APPS_PRODUCT_HED_HER,
          FUSION_APPS_PRODUCT_HED_HES,
          FUSION_APPS_PRODUCT_HED_HEY
          )));

  /**
   * Lacks the "fusion_apps_" start, so both prefix tests return false, and it belongs to neither
   * set.
   */
  public static final String TARGET_TYPE_ORACLE_ECSF = "oracle_ecsf";

  /**
   * Classifies by leading text only, not by lookup in PRODUCT_TARGET_TYPES. For example,
   * "fusion_apps_product_xyz" returns true although no constant holds it, and
   * "FUSION_APPS_PRODUCT_GL" returns false because startsWith is case sensitive. Callers that need
   * the listed names only should use contains() on the set instead.
   */
  public static final boolean isProductTargetType(String aTargetType) {

    // A null name is treated as not a product, so callers get false instead of the
    // NullPointerException that calling startsWith on null would raise.
    if (null == aTargetType) {
      return false;
    } else {
      // Every product constant in this class begins with this text, so each element of
      // PRODUCT_TARGET_TYPES passes. No family name passes: after the shared "fusion_apps_p" a
      // family name has 'f' where this prefix has 'r'.
      return aTargetType.startsWith("fusion_apps_product_");
    }
  }
  
  /**
   * Mirrors isProductTargetType with the family prefix. It checks text, not PF_TARGET_TYPES, so
   * "fusion_apps_pf_other" returns true although no constant holds it.
   */
  public static final boolean isProductFamilyTargetType(String aTargetType) {
      
      // Null gives false, as in the product test, rather than throwing from startsWith.
      if (null == aTargetType) {
          return false;
      } else {
          // All thirteen family constants begin with this prefix. "fusion_apps_pillar_repl" does
          // not, because it continues with "illar" after "fusion_apps_p". Because the two prefixes
          // part at that same letter, no name can satisfy both tests at once.
          return aTargetType.startsWith("fusion_apps_pf_");
      }
    }
}
