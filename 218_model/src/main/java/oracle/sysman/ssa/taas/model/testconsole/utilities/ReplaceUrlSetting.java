/*
 * Models one URL-replacement rule together with its flat text form origUrl|TYPE|newUrl, where TYPE
 * is a ReplacementType name. Instances come only from the two create factories: one parses the
 * text form, and the other builds it from parts. setNewUrl and setReplaceType recompose settingStr
 * from the current fields. setOrigUrl does not recompose it, and setSettingStr stores text without
 * reparsing it, so the text and the fields can differ until one of those two setters rebuilds it.
 */
package oracle.sysman.ssa.taas.model.testconsole.utilities;

import java.util.StringTokenizer;

public class ReplaceUrlSetting
{
    public enum ReplacementType
    {
        KEEP_SAME, FROM_APPLIANCE, SPECIFIED
    }

    private String settingStr;
    private String origUrl;
    private String newUrl;
    private ReplaceUrlSetting.ReplacementType replaceType;

    public void setOrigUrl(String origUrl)
    {
        this.origUrl = origUrl;
    }

    public String getOrigUrl()
    {
        return origUrl;
    }

    public void setNewUrl(String newUrl)
    {
        this.newUrl = newUrl;

        String tmp = newUrl == null ? "" : newUrl;
        // The replace type must already be set, since a null type makes .name() throw
        // NullPointerException. A null newUrl is written as empty: orig "u1", SPECIFIED and null
        // give "u1|SPECIFIED|".
        this.settingStr = this.origUrl + "|" + this.replaceType.name() + "|" + tmp;
    }

    public String getNewUrl()
    {
        return this.newUrl;
    }

    public void setSettingStr(String settingStr)
    {
        this.settingStr = settingStr;
    }

    public String getSettingStr()
    {
        // The text is built lazily only when none is stored. A stored string is returned as is,
        // even if fields changed after it was set.
        if (this.settingStr == null)
        {
            String tmp = (this.newUrl == null ? "" : this.newUrl);
            this.settingStr = this.origUrl + "|" + this.replaceType.name() + "|" + tmp;
        }
        return this.settingStr;
    }

    public String getReplaceType()
    {
        return this.replaceType.toString();
    }

    public void setReplaceType(String replaceType)
    {
        // valueOf needs the exact constant name. Any other name throws IllegalArgumentException,
        // and null throws NullPointerException.
        this.replaceType = ReplaceUrlSetting.ReplacementType.valueOf(replaceType);

        String tmp = (this.newUrl == null ? "" : this.newUrl);
        this.settingStr = this.origUrl + "|" + this.replaceType.name() + "|" + tmp;
    }

    private ReplaceUrlSetting()
    {
    }

    public static ReplaceUrlSetting create(String settingStr)
    {
        ReplaceUrlSetting urlSetting = new ReplaceUrlSetting();
        urlSetting.settingStr = settingStr;

        // StringTokenizer skips empty tokens, so "u1|SPECIFIED|" yields only two tokens and newUrl
        // stays null. Tokens after the third are ignored. An empty origUrl shifts the tokens: in
        // "|KEEP_SAME|u2", KEEP_SAME lands in origUrl and valueOf("u2") throws.
        StringTokenizer tokens = new StringTokenizer(settingStr, "|");
        int idx = 0;

        while (tokens.hasMoreTokens())
        {
            String token = tokens.nextToken();

            if (idx == 0) urlSetting.origUrl = token;
            else if (idx == 1) urlSetting.replaceType = ReplacementType.valueOf(token);
            else if (idx == 2) urlSetting.newUrl = token;

            idx++;
        }

        return urlSetting;
    }

    public static ReplaceUrlSetting create(String origUrl, String newUrl, ReplaceUrlSetting.ReplacementType replaceType)
    {
        ReplaceUrlSetting urlSetting = new ReplaceUrlSetting();

        urlSetting.origUrl = origUrl;
        urlSetting.newUrl = newUrl;
        urlSetting.replaceType = replaceType;
        // A null newUrl becomes empty in the text while the field itself stays null. A null
        // replaceType throws NullPointerException here.
        urlSetting.settingStr = origUrl + "|" + replaceType.name() + "|" + (newUrl == null ? "" : newUrl);

        return urlSetting;
    }
}
