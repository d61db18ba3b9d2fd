package oracle.sysman.emmos.mos.patch.da;

import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.sysman.emmos.mos.patch.sql.EmMosPatchSQL;

/*
 * Builds the SQL text for the deployable issues of a plan, replacing placeholder tokens with
 * the SQL fragments for online or offline analysis.
 */
public class EmPlanDao extends PlanDaoCommon
{
    /**
     * Produces one SQL statement with a single bind variable, the plan GUID in hex, which hextoraw
     * turns into the RAW plan_guid. Placeholder tokens in the template are swapped for fragments
     * chosen by online mode and by whether patch analysis is required. Every fragment references
     * the CTEs defined earlier in the WITH clause, so the token a fragment replaces decides which
     * views it can see.
     */
    private String getDeployablePlanIssues(String planId, PlanType planType) throws Exception {
        // Read once so that every fragment below is picked from the same mode. Mixing an online
        // fragment with offline views would reference CTEs that are not defined.
        boolean isOnline = isOnlineMode();
        String sql = "";

        // The result has two row sources joined by union all. The first is plan homes that have an
        // issue, a non-INFO message or a failed prerequisite (prereq_status = 1). The second is
        // non-plan homes that have a failed prerequisite. Each row is one homeGroup XML element.
        sql = "-- MOS:Patch\n" +
                "with params as ( select hextoraw(?) as plan_guid from dual ), " +
                "plan_homes as ( %PLAN_HOMES_SQL% ), " +
                "non_plan_homes as ( " +
                // homes with analysis results for the plan that are not among the plan's own homes
                                   "select distinct p.plan_guid, ar.oracle_home_path as oracle_home, ar.host_name, 0 as org_id " +
                                   "from params p, " +
                                   "gc_pc_plan_analysis_rs ar " +
                                   "where ar.plan_guid = p.plan_guid " +
                                   "and not exists (select 1 from plan_homes h " +
                                   "where h.plan_guid = ar.plan_guid " +
                                   "and h.oracle_home = ar.oracle_home_path " +
                                   "and h.host_name = ar.host_name)" +
                "), " +
                // distinct patches of the plan, paired with each non plan home below
                "distinct_plan_patches as (" +
                    "select distinct pp.patch_id, pp.patch_name as patch_name, pp.abstract, pp.platform_id, a1.platform_name as platform, " +
                    "pp.release_id, a2.release_name as release, a2.rel_long_name as long_release " +
                    "from params p, " +
                    "em_pc_plan_patches pp, " +
                    "mgmt$aru_platforms a1, " +
                    "mgmt$aru_releases a2 " +
                    "where pp.plan_guid = p.plan_guid " +
                    "and a1.platform_id = pp.platform_id " +
                    "and a2.release_id = pp.release_id" +
                "), " +
                "plan_home_patches as (" +
                                  // patches of the plan mapped to the home of their target
                                  "select distinct t.host_name, oh.property_value as home_location, pp.patch_id as patch_id, " +
                                  "pp.patch_name, pp.abstract, pp.platform_id, a1.platform_name as platform, " +
                                  "pp.release_id, a2.release_name as release, a2.rel_long_name as long_release " +
                                  "from params p, " +
                                  "em_pc_plan_patches pp, " +
                                  "mgmt_targets t, " +
                                  "mgmt_target_properties oh, " +
                                  "mgmt$aru_platforms a1, " +
                                  "mgmt$aru_releases a2 " +
                                  "where pp.plan_guid = p.plan_guid " +
                                  "and t.target_guid = pp.target_guid " +
                                  "and oh.target_guid = t.target_guid " +
                                  "and oh.property_name = 'OracleHome' " +
                                  "and oh.property_type = 'INSTANCE' " +
                                  "and a1.platform_id = pp.platform_id " +
                                  "and a2.release_id = pp.release_id" +
                "), " +
                "non_plan_home_patches as (" +
                                   "select distinct nph.host_name, nph.oracle_home as home_location, " +
                                   "pp.patch_id, pp.patch_name, pp.abstract, pp.platform_id, pp.platform, " +
                                   "pp.release_id, pp.release, pp.long_release " +
                                   "from non_plan_homes nph, " +
                                   "distinct_plan_patches pp" +
                "), " +
                "all_plan_home_patches as (" +
                                   "select host_name, home_location, patch_id, patch_name, abstract, platform_id, platform, release_id, release, long_release " +
                                   "from plan_home_patches " +
                                   "union all " +
                                   "select host_name, home_location, patch_id, patch_name, abstract, platform_id, platform, release_id, release, long_release " +
                                   "from non_plan_home_patches" +
                "), " +
                "%VIEWS_REQUIRED_FOR_CONFLICT_SET% " +
                // fill the conflict_set into homeGroup clob from plan_homes
                "select xmlagg(xmlelement(\"homeGroup\", " +
                       "xmlattributes(" +
                       "h.oracle_home as \"oracle_home\", " +
                       "h.host_name as \"host_name\", " +
                       "h.org_id as \"org_id\")" +
                       // fill the conflict_set into conflictSetList clob
                       ", " +
                       "(select xmlagg(xmlelement(\"conflictSetList\" %CONFLICT_SETS% " +
                       ")) from dual " +
                       "), " +
                       // fill the check_applicability into checkApplicabilityList clob
                       "(select xmlagg(xmlelement(\"checkApplicabilityList\" %CHECK_APPLICABILITY%" +
                       ")) from dual " +
                       "), " +
                       // fill the backportRequestList clob
                       "(select xmlagg(xmlelement(\"backportRequestList\"" +
                       ")) " +
                       "from dual" +
                       ")," +
                       // fill the messageList clob
                       "(select xmlagg(xmlelement(\"messageList\" %PATCH_ANALYSIS_MESSAGE% %TARGET_ANALYSIS_MESSAGE% " +
                       ")) from dual " +
                       ")" +
                       ")" +
                       ") " +
                "from plan_homes h " +
                "where exists " +
                    "(select 1 from em_pc_plan_issues i " +
                    "where i.plan_guid = h.plan_guid " +
                    "and i.oracle_home = h.oracle_home " +
                    "and i.host_name = h.host_name " +
                    "and i.org_id = h.org_id " +
                    "union all " +
                    "select 1 from em_pc_plan_messages m " +
                    "where m.plan_guid = h.plan_guid " +
                    "and m.oracle_home = h.oracle_home " +
                    "and m.host_name = h.host_name " +
                    "and m.org_id = h.org_id " +
                    "  and m.severity != 'INFO' " +
                    "union all " +
                    "select 1 from gc_pc_plan_analysis_rs ar " +
                    "where ar.plan_guid = h.plan_guid " +
                    "and ar.oracle_home_path = h.oracle_home " +
                    "and ar.host_name = h.host_name " +
                    "and ar.prereq_status = 1) " +
                "union all " +

                // homes that have analysis results but are not plan homes; the same oracle_home path can be
                // registered on more than one host, so host_name is matched together with the home location
                "select xmlagg(xmlelement(\"homeGroup\", " +
                       "xmlattributes(" +
                       "h.oracle_home as \"oracle_home\", " +
                       "h.host_name as \"host_name\", " +
                       "h.org_id as \"org_id\")" +
                       // fill the conflict_set into conflictSetList clob
                       ", " +
                       "(select xmlagg(xmlelement(\"conflictSetList\" %CONFLICT_SETS_OFFLINE% " +
                       ")) from dual " +
                       "), " +
                       // fill the check_applicability into checkApplicabilityList clob
                       "(select xmlagg(xmlelement(\"checkApplicabilityList\" %CHECK_APPLICABILITY%" +
                       ")) from dual " +
                       "), " +
                       // fill the backportRequestList clob
                       "(select xmlagg(xmlelement(\"backportRequestList\"" +
                       ")) " +
                       " from dual" +
                       ")," +
                       // fill the messageList clob
                       "(select xmlagg(xmlelement(\"messageList\" %TARGET_ANALYSIS_MESSAGE_OFFLINE% %CONFLICT_MESSAGE_ON_NON_PLAN_HOME% " +
                       ")) from dual " +
                       ")" +
                       ")" +
                       ") " +
                "from non_plan_homes h " +
                "where exists " +
                "(select 1 from gc_pc_plan_analysis_rs ar " +
                "where ar.plan_guid = h.plan_guid " +
                "and ar.oracle_home_path = h.oracle_home " +
                "and ar.host_name = h.host_name " +
                "and ar.prereq_status = 1) ";


        getPatchSQL();

        // Plan homes come from the targets of the plan's patches. A target that is not an
        // oracle_home takes its home from its OracleHome instance property, and an oracle_home
        // target takes it from mgmt$oh_home_info. If neither gives a value, the home becomes 'Not
        // Available', so the row is kept rather than dropped by a null key.
        String exp =  "%PLAN_HOMES_SQL%";
        String replacement = "select distinct p.plan_guid, " +
                             "nvl((case when t.target_type != 'oracle_home' then (select tp.property_value " +
                             "from mgmt_target_properties tp " +
                             "where tp.target_guid = t.target_guid " +
                             " and tp.property_name = 'OracleHome' " +
                             "and tp.property_type = 'INSTANCE'" +
                             ") " +
                             " else (select h.home_location from mgmt$oh_home_info h where h.target_guid = t.target_guid) " +
                             "end), 'Not Available') oracle_home, t.host_name, t.org_id " +
                             "from params p, " +
                             "em_pc_plan_patches pp, " +
                             "mgmt_targets t " +
                             " where pp.plan_guid = p.plan_guid " +
                             "and t.target_guid = pp.target_guid";

        // The online conflict fragment is used only when this is true and the mode is online.
        // Every other combination falls back to the views built from analysis results.
        boolean isanalysisRequired = isPatchAnalysisRequired(planId);

        sql = specialReplaceAll(sql, exp, replacement);

        // The online branch defines only distinct_conflicting_patches. The other branch defines
        // the all_plan_home_* views that the analysis-result conflict fragments read. Keep this
        // condition identical to the one at %CONFLICT_SETS%, or the query will name views that do
        // not exist. Neither branch may end with a comma, because the template puts the final
        // select directly after this token.
        exp =  "%VIEWS_REQUIRED_FOR_CONFLICT_SET%";
        // In the fallback branch, all_plan_home_platform outer-joins mgmt$oh_home_info and
        // mgmt$aru_platforms, so a home with no inventory row still appears with a null platform.
        // all_plan_home_all_patches tags plan patches 'CANDIDATE' and installed patches 'TARGET'.
        // It skips an installed patch whose id, compared as text through to_char, is already a
        // candidate for that same host and home, so no patch is listed twice per home.
        replacement = isOnline && isanalysisRequired ?
                "distinct_conflicting_patches as ( " +
                "select distinct cp.issue_guid, cp.patch_id, cp.patch_name, cp.platform_id, cp.release_id, cp.abstract " +
                "from plan_homes h, " +
                "em_pc_plan_issues s, " +
                "em_pc_issue_patches cp " +
                "where s.plan_guid = h.plan_guid " +
                "and cp.issue_guid = s.issue_guid " +
                ") " : /* used when offline or when patch analysis is not required */
                "plan_home_release as (select distinct host_name, home_location, release_id, release, long_release from plan_home_patches), " +
                "plan_release as (select distinct release_id, release, long_release from plan_home_patches), " +
                "non_plan_home_release as (select nph.host_name, nph.oracle_home as home_location, pr.release_id, pr.release, pr.long_release from non_plan_homes nph, plan_release pr), " +
                "all_plan_home_release as (select host_name, home_location, release_id, release, long_release from plan_home_release union all " +
                "select host_name, home_location, release_id, release, long_release from non_plan_home_release), " +
                "all_plan_home_platform as (select ph.host_name, ph.oracle_home as home_location, a1.platform_id, a1.platform_name as platform from " +
                "(select host_name, oracle_home from plan_homes union all select host_name, oracle_home from non_plan_homes) ph, " +
                "mgmt$oh_home_info h, mgmt$aru_platforms a1 " +
                "where h.host_name(+) = ph.host_name and h.home_location(+) = ph.oracle_home " +
                "and a1.platform_id(+) = h.aru_id " +
                "), " +
                "all_plan_home_applied_patches as (select distinct ohp.host_name, ohp.home_location, ohp.patch_id, ohp.patch_id as patch_name, ohp.description as abstract, " +
                "php.platform_id, php.platform, phr.release_id, phr.release, phr.long_release " +
                "from mgmt$oh_patch ohp, " +
                "all_plan_home_platform php, " +
                "all_plan_home_release phr " +
                "where ohp.host_name = php.host_name and ohp.home_location = php.home_location " +
                "and ohp.host_name = phr.host_name and ohp.home_location = phr.home_location), " +
                "all_plan_home_all_patches as (select host_name, home_location, to_char(patch_id) as patch_id, patch_name, abstract, platform_id, platform, release_id, release, long_release, 'CANDIDATE' as added_from from all_plan_home_patches union all " +
                "select host_name, home_location, patch_id, patch_name, abstract, platform_id, platform, release_id, release, long_release, 'TARGET' as added_from from all_plan_home_applied_patches aap where patch_id not in (select distinct to_char(patch_id) from all_plan_home_patches where host_name = aap.host_name and home_location = aap.home_location)) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // Conflict analysis is a special one, giving all applied patches(income and outcome) if there's a conflict
        exp = "%CONFLICT_SETS%";
        // A patch in the fallback fragment falls back to the remedy detail's patch_id and to the
        // home's platform and release whenever it is not in all_plan_home_all_patches. Because of
        // the outer join on p, that patch is still listed and marked 'TARGET'. Only remedy_type 3
        // rows for a failed 'CheckConflictAgainstOH' are used. The leading ", " is needed because
        // the fragment becomes another child argument of xmlelement("conflictSetList").
        replacement = isOnline && isanalysisRequired ? EmMosPatchSQL.CONFLICT_SETS_ONLINE : ", (select xmlagg(xmlelement(\"conflictSet\", xmlattributes(ar.analysis_result_id as \"issue_guid\", 'NOT_REQUESTED' as \"request_status\", '' as \"requested_date\", '' as \"requested_date_ms\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(NVL(p.patch_id, rd.patch_id) as \"patch_id\", NVL(p.patch_name, rd.patch_id) as \"patch_name\", p.abstract as \"abstract\", NVL(p.platform_id, php.platform_id) as \"platform_id\", NVL(p.platform, php.platform) as \"platform\", NVL(p.release_id, phr.release_id) as \"release_id\", NVL(p.release, phr.release) as \"release\", NVL(p.long_release, phr.long_release) as \"long_release\", NVL(p.added_from, 'TARGET') as \"from\"))) from gc_pc_plan_remedy_details rd, all_plan_home_platform php, all_plan_home_release phr, all_plan_home_all_patches p where rd.plan_guid = ar.plan_guid and rd.analysis_result_id = ar.analysis_result_id and rd.remedy_type = 3 and php.host_name = ar.host_name and php.home_location = ar.oracle_home_path and phr.host_name = ar.host_name and phr.home_location = ar.oracle_home_path and p.host_name(+) = ar.host_name and p.home_location(+) = ar.oracle_home_path and rd.patch_id = p.patch_id(+)))) from dual), (select xmlagg(xmlelement(\"resolutionPatchList\")) from dual), (select xmlagg(xmlelement(\"resolutionMessageList\")) from dual )))  from gc_pc_plan_analysis_rs ar where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name = 'CheckConflictAgainstOH' and ar.prereq_status = 1 ) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // conflict sets for non plan homes, only when offline
        exp = "%CONFLICT_SETS_OFFLINE%";
        // Offline mode shows analysis-result conflicts for non-plan homes. Online mode empties the
        // token, which leaves conflictSetList without children rather than removing the element.
        replacement = isOnline ? "" : ", (select xmlagg(xmlelement(\"conflictSet\", xmlattributes(ar.analysis_result_id as \"issue_guid\", 'NOT_REQUESTED' as \"request_status\", '' as \"requested_date\", '' as \"requested_date_ms\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(NVL(p.patch_id, rd.patch_id) as \"patch_id\", NVL(p.patch_name, rd.patch_id) as \"patch_name\", p.abstract as \"abstract\", NVL(p.platform_id, php.platform_id) as \"platform_id\", NVL(p.platform, php.platform) as \"platform\", NVL(p.release_id, phr.release_id) as \"release_id\", NVL(p.release, phr.release) as \"release\", NVL(p.long_release, phr.long_release) as \"long_release\", NVL(p.added_from, 'TARGET') as \"from\"))) from gc_pc_plan_remedy_details rd, all_plan_home_platform php, all_plan_home_release phr, all_plan_home_all_patches p where rd.plan_guid = ar.plan_guid and rd.analysis_result_id = ar.analysis_result_id and rd.remedy_type = 3 and php.host_name = ar.host_name and php.home_location = ar.oracle_home_path and phr.host_name = ar.host_name and phr.home_location = ar.oracle_home_path and p.host_name(+) = ar.host_name and p.home_location(+) = ar.oracle_home_path and rd.patch_id = p.patch_id(+)))) from dual), (select xmlagg(xmlelement(\"resolutionPatchList\")) from dual), (select xmlagg(xmlelement(\"resolutionMessageList\")) from dual )))  from gc_pc_plan_analysis_rs ar where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name = 'CheckConflictAgainstOH' and ar.prereq_status = 1 ) ";

        // "%CONFLICT_SETS%" does not match inside "%CONFLICT_SETS_OFFLINE%", because "_" follows
        // SETS rather than "%". The two tokens are therefore replaced independently.
        sql = specialReplaceAll(sql, exp, replacement);

        // conflict message against on non plan homes
        exp = "%CONFLICT_MESSAGE_ON_NON_PLAN_HOME%";
        // Online mode gives a non-plan home only a generic ERROR message, which points the user to
        // the detailed results, in place of the conflict set. Offline mode empties the token,
        // because the conflict set is shown instead.
        replacement = isOnline ?
                ", (select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", 'ERROR' as \"severity\", 'Patch Conflict have been found, For more details follow the ''Show Detailed Results'' link in the message box.' as \"text\", '' as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\")) from dual ))) from gc_pc_plan_analysis_rs ar where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name = 'CheckConflictAgainstOH' and ar.prereq_status = 1) " : "";

        // replaceFirst reads the token as a regular expression and the replacement as text in
        // which '$' and '\' are special. This works because the token has no metacharacters, the
        // fragment has neither character, and the token appears once in the template.
        sql = sql.replaceFirst(exp, replacement);

        // The token appears in both homeGroup branches, so every occurrence must be replaced.
        exp = "%CHECK_APPLICABILITY%";
        // request_status is 'COMPLETED' only when is_taken = 1. Any other value maps to
        // 'NOT_REQUESTED'. requested_date_ms counts milliseconds since the epoch from a DATE
        // difference in days. For example, one day after the epoch gives 1 * 24 * 60 * 60 * 1000 =
        // 86,400,000. The cast to DATE drops fractional seconds. Patches are linked to a result
        // only when their id appears somewhere inside error_msg, so one id that is a substring of
        // another matches both.
        replacement = ", (select xmlagg(xmlelement(\"checkApplicability\", xmlattributes(ar.analysis_result_id as \"issue_guid\", decode(r.is_taken, 0, 'NOT_REQUESTED', 1, 'COMPLETED', 'NOT_REQUESTED') as \"request_status\", r.taken_on as \"requested_date\", (cast(r.taken_on as DATE) - TO_DATE('1970-01-01 00:00','YYYY-MM-DD HH24:MI')) * 24 * 60 * 60 * 1000 as \"requested_date_ms\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", abstract as \"abstract\", platform_id as \"platform_id\", platform as \"platform\", release_id as \"release_id\", release as \"release\", long_release as \"long_release\"))) from all_plan_home_patches where host_name = ar.host_name and home_location = ar.oracle_home_path and ar.error_msg like '%' || patch_id || '%'))) from dual ))) from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name = 'CheckApplicable' and ar.prereq_status = 1 and r.plan_guid = ar.plan_guid and r.analysis_result_id = ar.analysis_result_id and r.remedy_type = 2) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // Stored plan messages exist only for online analysis. Offline mode empties the token, so
        // messageList holds only the target-analysis messages.
        exp = "%PATCH_ANALYSIS_MESSAGE%";
        replacement = isOnline ?
                ", (select xmlagg(xmlelement(\"message\", xmlattributes(m.message_id as \"message_id\", m.severity as \"severity\", m.text as \"text\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(mp.patch_id as \"patch_id\", mp.patch_id as \"patch_name\", mp.abstract as \"abstract\", mp.platform_id as \"platform_id\", a1.platform_name as \"platform\", mp.release_id as \"release_id\", a2.release_name \"release\", a2.rel_long_name as \"long_release\" ))) from em_pc_plan_msg_patches mp, mgmt$aru_platforms a1, mgmt$aru_releases a2 where mp.plan_guid = m.plan_guid and mp.oracle_home = m.oracle_home and mp.host_name = m.host_name and mp.org_id = m.org_id and mp.message_id = m.message_id and a1.platform_id = mp.platform_id and a2.release_id = mp.release_id ))) from dual ))) from em_pc_plan_messages m where m.plan_guid = h.plan_guid and m.oracle_home = h.oracle_home and m.host_name = h.host_name and m.org_id = h.org_id and m.severity != 'INFO') " : "";
        sql = specialReplaceAll(sql, exp, replacement);

        // Both branches report failed prerequisites other than applicability and conflict, with
        // any remedy_type 1 message outer-joined. Online mode also hides a failed
        // 'CheckPatchApplyDependents' when the home already has the stored ERROR message '10-045',
        // so the same problem is not reported twice.
        exp = "%TARGET_ANALYSIS_MESSAGE%";
        // "%TARGET_ANALYSIS_MESSAGE%" must stay distinct from "%TARGET_ANALYSIS_MESSAGE_OFFLINE%".
        // The closing "%" right after MESSAGE keeps them apart.
        replacement = isOnline ?
                ", (select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", 'ERROR' as \"severity\", ar.error_msg as \"text\", r.remedy_msg as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", abstract as \"abstract\", platform_id as \"platform_id\", platform as \"platform\", release_id as \"release_id\", release as \"release\", long_release as \"long_release\"))) from all_plan_home_patches where host_name = ar.host_name and home_location = ar.oracle_home_path and ar.error_msg like '%' || patch_id || '%'))) from dual ))) from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name != 'CheckApplicable' and ar.prereq_name != 'CheckConflictAgainstOH' and (ar.prereq_name != 'CheckPatchApplyDependents' or (not exists (select 1 from em_pc_plan_messages m where m.plan_guid = h.plan_guid and m.oracle_home = h.oracle_home and m.host_name = h.host_name and m.org_id = h.org_id and m.message_id = '10-045' and m.severity = 'ERROR'))) and ar.prereq_status = 1 and r.plan_guid(+) = ar.plan_guid and r.analysis_result_id(+) = ar.analysis_result_id and r.remedy_type(+) = 1 ) "
                : ", (select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", 'ERROR' as \"severity\", ar.error_msg as \"text\", r.remedy_msg as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", abstract as \"abstract\", platform_id as \"platform_id\", platform as \"platform\", release_id as \"release_id\", release as \"release\", long_release as \"long_release\"))) from all_plan_home_patches where host_name = ar.host_name and home_location = ar.oracle_home_path and ar.error_msg like '%' || patch_id || '%'))) from dual ))) from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name != 'CheckApplicable' and ar.prereq_name != 'CheckConflictAgainstOH' and ar.prereq_status = 1 and r.plan_guid(+) = ar.plan_guid and r.analysis_result_id(+) = ar.analysis_result_id and r.remedy_type(+) = 1 ) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // Used only in the non-plan-home branch, and identical in both modes.
        exp = "%TARGET_ANALYSIS_MESSAGE_OFFLINE%";
        replacement = ", (select xmlagg(xmlelement(\"message\", xmlattributes('100-01' as \"message_id\", 'ERROR' as \"severity\", ar.error_msg as \"text\", r.remedy_msg as \"resolution_text\"), (select xmlagg(xmlelement(\"patchList\", (select xmlagg(xmlelement(\"patch\", xmlforest(patch_id as \"patch_id\", patch_name as \"patch_name\", abstract as \"abstract\", platform_id as \"platform_id\", platform as \"platform\", release_id as \"release_id\", release as \"release\", long_release as \"long_release\"))) from all_plan_home_patches where host_name = ar.host_name and home_location = ar.oracle_home_path and ar.error_msg like '%' || patch_id || '%'))) from dual ))) from gc_pc_plan_analysis_rs ar, gc_pc_plan_remedy r where ar.plan_guid = h.plan_guid and ar.oracle_home_path = h.oracle_home and ar.host_name = h.host_name and ar.prereq_name != 'CheckApplicable' and ar.prereq_name != 'CheckConflictAgainstOH' and ar.prereq_status = 1 and r.plan_guid(+) = ar.plan_guid and r.analysis_result_id(+) = ar.analysis_result_id and r.remedy_type(+) = 1 ) ";

        sql = specialReplaceAll(sql, exp, replacement);

        // Tokens that the template no longer holds are simply not found. Any token left unreplaced
        // stays in the SQL as literal text.
        return sql;
    }
}
