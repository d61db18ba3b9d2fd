/*
 * Supplies the Korean text for the same user-interface labels, prompts and status messages, under
 * the same keys and in the same order as the Japanese bundle. ResourceBundle.getBundle selects
 * this class by its _ko suffix when the locale is Korean. ListResourceBundle turns the pairs
 * returned by getContents into the map that getString searches. A key added to only one language
 * table sends the other locales to their parent bundle for that key.
 */
package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * Lookups follow the same rules as the Japanese bundle. Keys are case-sensitive, a key missing
 * here is searched for in the parent bundle, and a key missing from every bundle ends in
 * MissingResourceException.
 */
public class DiscoveryMsg_ko extends ListResourceBundle
{
  /**
   * Each inner array pairs a key with its value, and only the values are localized. The keys are
   * plain ASCII identifiers shared with the other bundles. Six values, among them
   * PLUGIN_NOT_DEPLOYED and DELETE_DSEE_ENT_INFO, hold a {0} slot that MessageFormat fills from
   * the first argument. If one of these patterns gains an apostrophe, MessageFormat needs it
   * doubled, because a single quote starts quoted text there. In REFRESH_DSEE_MSG, each \" is a
   * Java escape that puts a literal double quote into the text and does not end the string.
   */
  static final Object[][] contents = {
    {
    "DSEE",
    "Oracle Directory Server Enterprise Edition"
    }
    ,
    {
    "ADD_DSEE_FIND_TGTS",
    "Oracle Directory Server Enterprise Edition \uCD94\uAC00: \uB300\uC0C1 \uCC3E\uAE30"
    }
    ,
    {
    "ADD_DSEE_ADD_TGTS",
    "Oracle Directory Server Enterprise Edition \uCD94\uAC00: \uB300\uC0C1 \uCD94\uAC00"
    }
    ,
    {
    "REFRESH_DSEE_ADD_TGTS",
    "Oracle Directory Server Enterprise Edition \uC0C8\uB85C\uACE0\uCE68: \uB300\uC0C1 \uCD94\uAC00"
    }
    ,
    {
    "CONTINUE",
    "\uACC4\uC18D"
    }
    ,
    {
    "CANCEL",
    "\uCDE8\uC18C"
    }
    ,
    {
    "DSEE_DISCOVERY_ADD_HELP",
    "ODSEE(Oracle Directory Server Enterprise Edition)\uB97C \uCD94\uAC00\uB85C \uAD00\uB9AC\uD558\uB3C4\uB85D Enterprise Manager\uB97C \uAD6C\uC131\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4. Oracle Directory Server Enterprise Edition \uB808\uC9C0\uC2A4\uD2B8\uB9AC\uAC00 \uC704\uCE58\uD55C \uD638\uC2A4\uD2B8\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624. \uB85C\uCEEC EM \uC5D0\uC774\uC804\uD2B8\uB97C \uC124\uCE58\uD558\uACE0 \uC62C\uBC14\uB974\uAC8C \uAD6C\uC131\uD574\uC57C \uD569\uB2C8\uB2E4."
    }
    ,
    {
    "DSCC_REGISTRY_HOST",
    "Oracle Directory Server Enterprise Edition \uB808\uC9C0\uC2A4\uD2B8\uB9AC \uD638\uC2A4\uD2B8"
    }
    ,
    {
    "DSCC_REGISTRY_HOST_SEARCH_DSEC",
    "Oracle Directory Server Enterprise Edition \uB808\uC9C0\uC2A4\uD2B8\uB9AC\uAC00 \uC704\uCE58\uD55C \uD638\uC2A4\uD2B8\uB97C \uC120\uD0DD\uD558\uC2ED\uC2DC\uC624."
    }
    ,
    {
    "DSCC_REGISTRY_PORT",
    "Oracle Directory Server Enterprise Edition \uB808\uC9C0\uC2A4\uD2B8\uB9AC \uD3EC\uD2B8"
    }
    ,
    {
    "SSL_ENABLED",
    "SSL \uC0AC\uC6A9"
    }
    ,
    {
    "CERT_LOC",
    "\uC778\uC99D\uC11C \uC704\uCE58"
    }
    ,
    {
    "DEFAULT_DN",
    "\uB514\uB809\uD1A0\uB9AC \uC11C\uBC84 \uC0AC\uC6A9\uC790 \uC774\uB984"
    }
    ,
    {
    "DEFAULT_DN_PWD",
    "\uB514\uB809\uD1A0\uB9AC \uC11C\uBC84 \uC0AC\uC6A9\uC790 \uBE44\uBC00\uBC88\uD638"
    }
    ,
    {
    "HOST_USERNAME",
    "\uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uC774\uB984"
    }
    ,
    {
    "HOST_PWD",
    "\uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uBE44\uBC00\uBC88\uD638"
    }
    ,
    {
    "HOST",
    "\uD638\uC2A4\uD2B8"
    }
    ,
    {
    "STATUS",
    "\uC0C1\uD0DC"
    }
    ,
    {
    "NAME",
    "\uC774\uB984"
    }
    ,
    {
    "VERSION",
    "\uBC84\uC804"
    }
    ,
    {
    "SECURE_PORT",
    "\uBCF4\uC548 \uD3EC\uD2B8"
    }
    ,
    {
    "EM_AGENT",
    "EM \uC5D0\uC774\uC804\uD2B8"
    }
    ,
    {
    "DSEE_HOME",
    "Oracle Directory Server Enterprise Edition \uC124\uCE58 \uD648"
    }
    ,
    {
    "MEMBERS",
    "\uBA64\uBC84"
    }
    ,
    {
    "DISCOVERY_FAILED",
    "Oracle Directory Server Enterprise Edition \uAC80\uC0C9\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC6D0\uC778: {0}"
    }
    ,
    {
    "DISCOVERY_SAVE_FAILED",
    "\uB300\uC0C1\uC744 \uC800\uC7A5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC6D0\uC778: {0}"
    }
    ,
    {
    "TGTS_FOUND",
    "\uB300\uC0C1 \uBC1C\uACAC"
    }
    ,
    {
    "PORT",
    "\uD3EC\uD2B8"
    }
    ,
    {
    "AGENT",
    "\uAD6C\uC131\uB41C \uC5D0\uC774\uC804\uD2B8"
    }
    ,
    {
    "UNIQUE_DEP",
    "\uACE0\uC720 \uBC30\uCE58 \uC2DD\uBCC4\uC790"
    }
    ,
    {
    "PLUGIN_NOT_DEPLOYED",
    "oracle.sysman.emas \uAC80\uC0C9 \uD50C\uB7EC\uADF8\uC778\uC774 {0} \uC5D0\uC774\uC804\uD2B8\uC5D0 \uBC30\uCE58\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."
    }
    ,
    {
    "REFRESH_DEPLOYMENT",
    "\uBC30\uCE58 \uC0C8\uB85C\uACE0\uCE68"
    }
    ,
    {
    "REFRESH_DSEE",
    "Oracle Directory Server Enterprise Edition \uC0C8\uB85C\uACE0\uCE68"
    }
    ,
    {
    "REFRESH_DSEE_MSG",
    "[Oracle Directory Server Enterprise Edition \uC0C8\uB85C\uACE0\uCE68]\uC740 \uBC30\uCE58 \uBCC0\uACBD\uC0AC\uD56D\uC5D0 \uB530\uB77C \uB300\uC0C1\uC744 \uCD94\uAC00\uD558\uAC70\uB098 \uAE30\uC874 \uB300\uC0C1\uC744 \uC5C5\uB370\uC774\uD2B8\uD569\uB2C8\uB2E4. \uB300\uC0C1\uC774 \uBC30\uCE58\uC5D0\uC11C \uC81C\uAC70\uB420 \uACBD\uC6B0 \"\uBAA8\uB4E0 \uB300\uC0C1\"\uB610\uB294 \uC5D0\uC774\uC804\uD2B8 \uD398\uC774\uC9C0\uC5D0\uC11C \uB300\uC0C1\uC744 \uC0AD\uC81C\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4."
    }
    ,
    {
    "TARGET_NEW",
    "\uC0C8 \uB300\uC0C1"
    }
    ,
    {
    "TARGET_EXISTS",
    "\uB300\uC0C1 \uC874\uC7AC"
    }
    ,
    {
    "TARGET_MODIFIED",
    "\uC218\uC815\uB41C \uB300\uC0C1\uC774 \uBC1C\uACAC\uB428"
    }
    ,
    {
    "DELETE_DSEE_ENT",
    "Oracle Directory Server Enterprise Edition \uC81C\uAC70"
    }
    ,
    {
    "DELETE_DSEE_ENT_CONFIRM",
    "{0}(Directory Server Enterprise)\uC744(\uB97C) \uC81C\uAC70\uD558\uB3C4\uB85D \uC120\uD0DD\uD588\uC2B5\uB2C8\uB2E4. \uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"
    }
    ,
    {
    "DELETE_DSEE_ENT_DSEC",
    "Directory Server Enterprise\uB97C Cloud Control\uC5D0\uC11C \uC81C\uAC70\uD558\uBA74 \uC5F0\uAD00\uB41C \uBAA8\uB4E0 \uB300\uC0C1\uB3C4 \uC81C\uAC70\uB429\uB2C8\uB2E4."
    }
    ,
    {
    "DELETE_DSEE_ENT_INFO",
    "{0} \uB300\uC0C1(Directory Server Enterprise) \uBC0F \uC5F0\uAD00\uB41C \uBAA8\uB4E0 \uB300\uC0C1\uC774 \uC0AD\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."
    }
    ,
    {
    "DELETE_DSEE_ENT_FAILED",
    "{0} \uB300\uC0C1(Directory Server Enterprise) \uBC0F \uC5F0\uAD00\uB41C \uBAA8\uB4E0 \uB300\uC0C1 \uC0AD\uC81C\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uC790\uC138\uD55C \uB0B4\uC6A9\uC740 \uB85C\uADF8\uB97C \uD655\uC778\uD558\uC2ED\uC2DC\uC624."
    }

  };

  /**
   * ListResourceBundle calls this the first time its lookup map is needed and keeps that map.
   * Later getString calls on the same instance therefore never come back here.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the static table directly. Its keys are the ones this bundle exposes through
    // keySet and getKeys, along with any keys inherited from a parent.
    return contents;
  }

}
