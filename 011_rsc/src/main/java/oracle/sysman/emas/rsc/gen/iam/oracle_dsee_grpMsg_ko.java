/*
 * Korean variant of the Directory Server group bundle, which ResourceBundle.getBundle finds by the
 * _ko suffix on the class name.
 */
package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

public class oracle_dsee_grpMsg_ko extends ListResourceBundle
{
    /**
     * The two condition keys hold the alert text for the group going down and coming back up, and
     * values must stay Strings for callers that use getString.
     */
    static final Object[][] contents = {
        {"oracle_dsee_grp_type", "Directory Server 그룹"},
        {"oracle_dsee_grp_response", "응답"},
        {"oracle_dsee_grp_status", "상태"},
        {"oracle_dsee_grp_summary", "Directory Server 그룹 요약"},
        {"totalconnectionspersec", "초당 총 접속(시작 이후)"},
        {"deltatotalconnectionspersec", "초당 총 접속"},
        {"totalopscompletedpersec", "초당 총 완료된 LDAP 작업(시작 이후)"},
        {"deltatotalopscompletedpersec", "초당 총 완료된 LDAP 작업"},
        {"etimeperoper", "작업당 평균 경과 시간(시작 이후)"},
        {"deltaetimeperoper", "작업당 평균 경과 시간"},
        {"ldap_dsee_grp_down_cond", "Directory Server 그룹의 작동이 중지되었습니다."},
        {"ldap_dsee_grp_down_cond_clear", "Directory Server 그룹이 작동 중입니다."},
    };

    /**
     * Source of every entry this bundle serves.
     */
    public Object[][] getContents() 
    {
        return contents;
    }

}
