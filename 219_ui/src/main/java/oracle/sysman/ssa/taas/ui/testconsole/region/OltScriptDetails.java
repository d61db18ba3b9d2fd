/*
 * Holds one script's details as plain strings, each read and written through a matching getter and
 * setter with no checks, parsing or defaults, so every field stays null until set.
 */
package oracle.sysman.ssa.taas.ui.testconsole.region;

public class OltScriptDetails {
	 private String sName;
	 private String Vucount;
	 private String itDelay;
	 private String pacing;
	 private String sFilename;
	 private String VuParacount;
	 
	 public void setName(String sName) {
	       this.sName = sName;
	 }
	 public String getName() {
	       return sName;
	 }
	 
	 public void setVucount(String Vucount) {
		 this.Vucount = Vucount;
	 }
	 public String getVucount() {
		 return Vucount;
	 }
	 
	 public void setItDelay(String itDelay) {
		 this.itDelay = itDelay;
	 }
	 public String getItDelay() {
		 return itDelay;
	 }
	 
	 public void setPacing(String pacing) {
		 this.pacing = pacing;
	 }
	 public String getPacing() {
		 return pacing;
	 }
	 
	 
	 public void setFilename(String sFilename) {
		 this.sFilename = sFilename;
	 }
	 public String getFilename() {
		 return sFilename;
	 }
	 /**
	  * The accessor names make the bean property vuparacount, not vuParacount, so bindings must
	  * use that spelling.
	  */
	 public void setVuparacount(String VuParacount) {
		 this.VuParacount = VuParacount;
	 }
	 public String getVuparacount() {
		 return VuParacount;
	 }
	 
}
