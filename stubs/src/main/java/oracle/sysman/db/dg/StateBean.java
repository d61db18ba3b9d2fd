// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.dg;

public class StateBean {
    public StateBean() {}
    public static class StbyParamStruct {
        public java.lang.Object afoEMTarget;
        public oracle.sysman.db.dg.util.StandbyTargetInfo afoEMTargetInfo;
        public oracle.sysman.db.dg.util.DBInfo afoTargetInfo;
        public StbyParamStruct() {}
    }
}
