/*
 * Wraps a list of channel data as a result object; the list starts empty unless one is passed in
 * or set.
 */
package oracle.sysman.mos.patchauto.model.results;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.mos.patchauto.model.entities.ChannelData;

public class ChannelInfoResult {
    private List<ChannelData> channels = new ArrayList<ChannelData>();

    public ChannelInfoResult() {
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, so later changes to that list
     * show here.
     */
    public ChannelInfoResult(List<ChannelData> channels) {
        this.channels = channels;
    }

    public void setChannels(List<ChannelData> channels) {
        this.channels = channels;
    }

    public List<ChannelData> getChannels() {
        return channels;
    }
}
