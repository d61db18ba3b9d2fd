/*
 * ScheduleBean subclass whose constructor only runs the inherited schedule initialisation.
 */
package oracle.sysman.mos.patchauto.bean.model;

public class ScheduleAnalyzeBean extends ScheduleBean
{
    public ScheduleAnalyzeBean()
    {
        initScheduleAnalyzeBean();

    }


    public void initScheduleAnalyzeBean()
    {
      super.initScheduleBean();
    }
}
