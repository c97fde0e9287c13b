/*
 * EventBus event carrying the SearchResult of the device whose connection dropped; getInstance
 * builds a new event on each call.
 */
package com.hj.carplay.bluetooth;

import com.inuker.bluetooth.library.search.SearchResult;

public class CmdBreakLinkObject {
    public final SearchResult searchResult;

    public static CmdBreakLinkObject getInstance(SearchResult searchResult) {
        return new CmdBreakLinkObject(searchResult);
    }

    public CmdBreakLinkObject(SearchResult searchResult) {
        this.searchResult = searchResult;
    }
}
