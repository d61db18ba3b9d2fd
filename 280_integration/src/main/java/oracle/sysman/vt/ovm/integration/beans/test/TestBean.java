package oracle.sysman.vt.ovm.integration.beans.test;

import java.io.Serializable;

/**
 * the purpose of this class is to test the serialization/deserialization in the oracle.sysman.vt.ovm.integration.beans package
 * 
 */
public class TestBean implements Serializable {
  private static final long serialVersionUID = -1540074505324597568L;
  
  /**
   * Stringval
   */
  private String memberStr;
  /**
   * Longval
   */
  private Long memberLng;
  
  public String getMemberStr() {
    return memberStr;
  }
  public void setMemberStr(String memberStr) {
    this.memberStr = memberStr;
  }
  public Long getMemberLng() {
    return memberLng;
  }
  public void setMemberLng(Long memberLng) {
    this.memberLng = memberLng;
  }  
}
