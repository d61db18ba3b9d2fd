package oracle.sysman.si.action.ui.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the up to five parameters chosen for an admin command, in the order of the command's
 * "$USER_PARAM$" placeholders. Parameters left unset stay null.
 */
public class IBAdminSelectedParameters {
     private String param1 = null;
     private String param2 = null;
     private String param3 = null;
     private String param4 = null;
     private String param5 = null;

     public void setParam1(String param1) {
         this.param1 = param1;
     }

     public String getParam1() {
         return param1;
     }

     public void setParam2(String param2) {
         this.param2 = param2;
     }

     public String getParam2() {
         return param2;
     }

     public void setParam3(String param3) {
         this.param3 = param3;
     }

     public String getParam3() {
         return param3;
     }

     public void setParam4(String param4) {
         this.param4 = param4;
     }

     public String getParam4() {
         return param4;
     }

     public void setParam5(String param5) {
         this.param5 = param5;
     }

     public String getParam5() {
         return param5;
     }

     /**
      * The parameters that are set, in order from the first to the fifth; an unset one is left
      * out, so the list is empty when none is set.
      */
     public List<String> obtainSelectedParamList() {
         List<String> selected = new ArrayList<String>();
         for (String param : new String[] { param1, param2, param3, param4, param5 }) {
             if (param != null) {
                 selected.add(param);
             }
         }
         return selected;
     }
}
