/*
 * Holds SQL and PL/SQL text as string constants for patch plan lookups, together with int
 * constants that name the bind positions and result columns of some of them. Many lookups take the
 * plan GUID as a hex string and turn it back into a raw value with hextoraw before comparing.
 * GET_PATCH_TARGET_TYPES is a template, and its %ARU_PRODUCT_IDS% marker must be replaced before
 * the text is prepared. GET_SUBPATCH_INFO_EXTN is a fragment that is only meaningful when appended
 * to GET_SUBPATCH_INFO.
 */
package oracle.sysman.mos.patchauto.util;

import oracle.mos.patch.model.entities.enums.PatchInclusionReason;

public class EmPatchSQL
{
  public EmPatchSQL()
  {
    
  }
  
  /**
   * The plan is looked up by name, so a name that matches no plan gives no row.
   */
  public static final String GET_PLAN_GUID = "select hextoraw(plan_guid) from gc$em_pc_plans where name=? ";
  /**
   * These three lookups bind the plan GUID as a hex string. GET_PLAN_INFO returns the same three
   * columns in one row with a single bind.
   */
  public static final String GET_PLAN_IS_DEPLOYABLE = "select is_deployable from gc$em_pc_plans where plan_guid=hextoraw(?) ";
  public static final String GET_PLAN_TYPE = "select plan_type from gc$em_pc_plans where plan_guid=hextoraw(?) ";
  public static final String GET_PLAN_STATUS = "select plan_status from gc$em_pc_plans where plan_guid=hextoraw(?) ";
  
  
  /**
   * Query to get list of users which may be shared with the plan
   */
  public static final String ADD_PRIV_INFO =
    " with current_user as  " +
    " ( select GC$USER.get_current_em_user as cu_name, " +
    "           GC$USER.check_priv('SUPER_USER') as cu_is_super_user " +
    "      from dual)  " +
    "  select name, type , description, email " +
    "       from gc_pc_plan_users gu , current_user " +
    "   where is_super_user = 0 " +
    "       and is_oob_role = 'N' " +
    "       and name <> cu_name " +
    "       and (cu_is_super_user = 1 or name <> 'PUBLIC') " +
    " and not exists ( select 1 from TABLE(em_patch_central.get_plan_user_privs(:1)) up where up.name= gu.name) " +
    " and upper(name) like upper(:2) " +
    "order by name ";

  /**
   * Bind the patch type at GET_SUBPATCH_INFO_PARAM_TYPE and the hex plan GUID at
   * GET_SUBPATCH_INFO_PARAM_PLANID. DISTINCT collapses duplicate rows.
   */
  public static final String GET_SUBPATCH_INFO = "Select distinct " +
  "  hp.HIERARCHICAL_PATCH_ID,hp.PLAN_GUID ,hp.SYSTEM_PATCH_ID, name ,type, property_name_1, property_value_1, property_name_2, property_value_2, property_name_3, property_value_3 from GC_PC_HIERARCHICAL_PATCH HP " +
  "WHERE hp.TYPE = ? AND hp.plan_guid = hextoraw(?)";

  /**
   * Its ? becomes bind 3 (GET_SUBPATCH_INFO_EXTN_PARAM_SUBPATCH_ID), so it must come after the two
   * base binds and restricts rows to one parent patch.
   */
  public static final String GET_SUBPATCH_INFO_EXTN = " AND hp.parent_patch_id = ?";
  public static final int GET_SUBPATCH_INFO_PARAM_TYPE  = 1;
  public static final int GET_SUBPATCH_INFO_PARAM_PLANID = 2;
  public static final int GET_SUBPATCH_INFO_EXTN_PARAM_SUBPATCH_ID = 3;


  /**
   * These positions follow the select list of GET_SUBPATCH_INFO. HIERARCHICAL_PATCH_ID is column
   * 1, and the three property name/value pairs fill columns 6 to 11. Reordering the select list
   * means renumbering these constants.
   */
  public static final int GET_SUBPATCH_INFO_SUBPATCH_ID = 1;
  public static final int GET_SUBPATCH_INFO_PLAN_ID = 2;
  public static final int GET_SUBPATCH_INFO_SYSTEM_PATCH_ID = 3;
  public static final int GET_SUBPATCH_INFO_NAME = 4;
  public static final int GET_SUBPATCH_INFO_TYPE = 5;
  public static final int GET_SUBPATCH_INFO_PROPNAME_1 = 6;
  public static final int GET_SUBPATCH_INFO_PROPVAL_1 = 7;
  public static final int GET_SUBPATCH_INFO_PROPNAME_2 = 8;
  public static final int GET_SUBPATCH_INFO_PROPVAL_2 = 9;
  public static final int GET_SUBPATCH_INFO_PROPNAME_3 = 10;
  public static final int GET_SUBPATCH_INFO_PROPVAL_3 = 11;
  
  /**
   * Gives one row per property of the given hierarchical patch, each repeating the patch's
   * SYSTEM_PATCH_ID. The id is bound as-is, not through hextoraw.
   */
  public static final String GET_SUBPATCH_PROPS = "Select hp.SYSTEM_PATCH_ID, props.property_name ,props.property_value from EM_PC_HIERARCHICAL_PATCH HP, EM_PC_HIER_PATCH_PROPS props " +
  "WHERE props.hierarchical_patch_id = ? AND hp.HIERARCHICAL_PATCH_ID = props.HIERARCHICAL_PATCH_ID";

  /**
   * The inner join with mgmt$os_summary drops plan targets that have no OS summary row. Column 2,
   * indexed below as TARGET_NAME, holds the host.
   */
  public static final String GET_PATCHING_TARGETS = "select h.target_guid, h.host" +
  "  from em_pc_plan_targets pt, mgmt$os_summary h " +
  " where h.target_guid = pt.target_guid AND pt.plan_guid = hextoraw(?)";

  public static final int GET_PATCHING_TARGETS_PARAM_PLANID = 1;
  public static final int GET_PATCHING_TARGETS_TARGET_GUID = 1;
  public static final int GET_PATCHING_TARGETS_TARGET_NAME = 2;

  /**
   * Query to get the users and their privileges associated with a plan.
   */
  public static final String GET_PRIV_INFO =
    "  with up as ( select name , is_editable, is_full from TABLE(em_patch_central.get_plan_user_privs(?)))  " +
    ",  " +
    "plan_info as (select  " +
    "u.name, " +
    "u.type,  " +
    "u.description as description, " +
    "u.email as email, " +
    "u.is_super_user , " +
    "p.CREATED_BY " +
    "from  em_pc_plans p,gc_pc_plan_users u  " +
    "where  p.plan_guid = hextoraw(?)) " +
    "select  plan_info.name as name, " +
    "DECODE(plan_info.type, 'ADMIN', DECODE(plan_info.is_super_user, 1, 'SUPER_USER', 'ADMIN'), 'ROLE') as type,  " +
    "DECODE(is_full, 1, 'FULL_PATCH_PLAN' , 'VIEW_PATCH_PLAN') ,  " +
    "plan_info.description as description,  " +
    "plan_info.email as email,  " +
    "DECODE(is_editable, 1, 'TRUE', 'FALSE') as editable, " +
    "DECODE(plan_info.name, (select sys_context('userenv', 'session_user') from dual),'true',null) as is_logged_in, " +
    "DECODE(lower(plan_info.name), lower(plan_info.created_by), 'true', null) as is_owner " +
    " from plan_info, up " +
    " where up.name = plan_info.name " +
    "order by name";
  
   /**
    * The inner query sorts instances newest first, and the outer rownum = 1 keeps the first sorted
    * row. Putting rownum beside the order by in one query would pick a row before sorting.
    */
   public static final String GET_INSTANCE_STATUS =
     "select job_status from " +
    " (select job_status from GC_PC_EXECUTION_INSTANCES where plan_guid = hextoraw(?) order by created desc) where rownum = 1";

   /**
    * Query that stages a plan to be copied in to a new plan.
    * Also returns the new plan's id.
    */
   public static final String CREATE_FROM_PLAN = 
     "-- MOS:Patch\n" +
     "begin ? := em_pc_plan.create_from_plan( p_existing_plan_guid => ?, p_plan_name => ?, p_plan_type => ?, p_user_id => ?, p_user_name => ?, p_patch_list => ?, p_is_deployable => ?, p_new_plan_guid => ?); end;";
   
   /**
    * Query to get list of patches for a plan which will act as a template for a new one. 
    */ 
   public static final String TEMPLATE_PATCH_LIST =
     "-- MOS:Patch\n" +
     "select " +
       "p.patch_id \"patch_id\", " +
       "p.patch_upi \"request_id\", " +
       "nvl(p.patch_name, p.patch_id) \"patch_name\", " +
       "p.abstract \"abstract\", " +
       "p.patch_type \"patch_type\", " +
       "a1.platform_name as \"platform\", " +
       "p.platform_id \"platform_id\", " +
       "a2.release_name \"release\", " +
       "a2.rel_long_name as \"long_release\", " +
       "p.release_id \"release_id\", " +
       "a4.nls_language as \"language\", " +
       "p.language_id \"language_id\", " +
       "(case when p.product_id is not null then (select product_name from mgmt$aru_products where product_id = p.product_id) else null end) as \"product\", " +
       "p.product_id \"product_id\", " +
       "p.classification_id \"classification_id\", " +
       "case p.added_from when " +PatchInclusionReason.ADD_FROM_PLAN.getDbId() + " then '" + PatchInclusionReason.ADD_FROM_PLAN.getId() + "' " +
       " else '" + PatchInclusionReason.ADD_FROM_UNKNOWN.getId() + "' end as \"added_from\" " +
     "from " +
     "em_pc_plan_patches p, " +
     "mgmt$aru_platforms a1, " +
     "mgmt$aru_releases a2, " +
     "mgmt$aru_languages a4 " +
     "where p.plan_guid = hextoraw(?) " +
     "and p.removed = ? " +
     "and p.platform_id = a1.platform_id " +
     "and p.release_id = a2.release_id " +
     "and p.language_id = a4.language_id " +
     "";

   /**
    * Query to get the base release of an upgrade plan. 
    */
   public static final String GET_UPGRADE_PLAN_TO_RELEASE = 
     "-- MOS:Patch\n" +
     "select r.version  from em_pc_plans p, mgmt_aru_cert_release r where p.plan_guid = hextoraw(?) and p.plan_type = 'UPGRADE' and r.release_comp_id = p.to_release_cid"
     ;
   /**
    * Query to get the target types of the given patch products. 
    */
   public static final String GET_PATCH_TARGET_TYPES =
     "-- MOS:Patch \n" 
      + "with patch_product_ids as ( %ARU_PRODUCT_IDS% )"
      + ", product_tt_mapping as (select distinct p.product_id, r.target_type from  mgmt_aru_cert_product p, mgmt_aru_cert_release r where p.product_id is not null and   p.product_id > 0 and   r.target_type is not null and   r.target_type != 'UnKnown' and   r.product_comp_id = p.product_comp_id)"
      + ", target_types as (select  distinct pf.family_id as product_id, tt_map.target_type as target_type from   patch_product_ids patch, mgmt$aru_family_product_map pf, product_tt_mapping tt_map where  tt_map.product_id = pf.family_id and    not exists (select 1 from  product_tt_mapping tt_map where tt_map.product_id = pf.product_id) start with pf.product_id = patch.product_id connect by nocycle prior pf.family_id = pf.product_id UNION select patch.product_id as product_id, tt_map.target_type as target_type from   patch_product_ids patch, product_tt_mapping tt_map where  tt_map.product_id = patch.product_id)"
      + "select tt.target_type as \"id\", types.type_display_name as \"name\" from   target_types tt, mgmt_target_types types where  tt.target_type = types.target_type"     
   ;
   
   /**
    * The leading -- comment ends at the newline, which keeps the statement itself out of the
    * comment. The params CTE lets the single ? serve both union branches, which collect targets
    * tied to the plan directly or through its patches. UNION removes duplicates, and only active
    * targets are returned.
    */
   public static final String PLAN_ALL_TARGETS =
     "-- MOS:Patch\n" +
     "with params as ( " +
     "select hextoraw(?) as plan_guid from dual), plan_targets as ( " +
       "select pt.target_guid from params p, em_pc_plan_targets pt where pt.plan_guid = p.plan_guid " +
       "union " +
       "select pp.target_guid from params p, em_pc_plan_patches pp where pp.plan_guid = p.plan_guid " +
     ")" +
     "select t.target_guid from plan_targets pt, mgmt_targets t where t.target_guid = pt.target_guid and t.is_active = 1";

   /**
    * This marker is replaced in GET_PATCH_TARGET_TYPES by a query that yields a product_id column.
    * The template maps those products, and the families reached by walking
    * mgmt$aru_family_product_map upward, to target types.
    */
   public static final String ARU_PRODUCT_IDS_SQL_REPLACE_STR = "%ARU_PRODUCT_IDS%";
   /**
    * Substituting this gives a one-row product set from a single bind. to_number turns a string
    * bind into the numeric product_id.
    */
   public static final String ARU_PRODUCT_IDS_SQL_SINGLE = "select to_number(?) as product_id from dual";
   
   public static final String GET_PLAN_INFO = 
     "-- MOS:Patch\n" +
     "select plan_type, plan_status, is_deployable from em_pc_plans where plan_guid = hextoraw(?)";

   /**
    * Selecting from dual turns the get_execution_url function call into a one-row query.
    */
   public static final String GET_PLAN_EXECUTION_URL = "select em_intsdk_patch_central.get_execution_url(HEXTORAW(?)) from dual";
   
   /**
    * Binds in order are the parent plan name, the component type and the member plan name. If no
    * plan has the parent name, the scalar subquery yields no row and member_of becomes null.
    */
   public static final String INSERT_SYSTEM_PLAN_DETAILS = "update em_pc_plans set member_of = (select plan_guid from em_pc_plans where name = ?), component_type = ? where name = ?";
 
   /**
    * The bind is an array of plan GUIDs cast to MGMT_LONG_STRING_ARRAY. root_plans follows
    * member_of upward from each given plan and keeps the leaves of that walk, which are the tops
    * of their chains. member_plans walks back down from each top. Each returned plan was not
    * itself given, and it comes with a count of roots that are either its own root and among the
    * given plans, or equal to the plan itself.
    */
   public static final String GET_SYSTEM_PLAN_CLOSURE = 
     "with my_plans as (" +
     "select tb.column_value as plan_guid from (TABLE(CAST( ? AS MGMT_LONG_STRING_ARRAY))) tb)" +
     ", root_plans as (" +
    "select distinct p.plan_guid from em_pc_plans p, my_plans g where connect_by_isleaf = 1 start with p.plan_guid = g.plan_guid connect by p.plan_guid = PRIOR p.member_of" +
     "), member_plans as (" +
    "select distinct p.plan_guid as plan_guid, r.plan_guid root_plan_guid from em_pc_plans p, root_plans r start with p.plan_guid = r.plan_guid connect by prior p.plan_guid = p.member_of" +
   ") select n.plan_guid, (select count(1) from root_plans r, my_plans m where ((r.plan_guid = n.root_plan_guid and r.plan_guid = m.plan_guid) or r.plan_guid = n.plan_guid)) from member_plans n where n.plan_guid not in ( select plan_guid from my_plans) ";

}
