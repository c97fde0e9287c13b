/*
 * Immutable wrapper around one Bluetooth SearchResult; getInstance is just a shortcut for the
 * constructor.
 */
package com.hj.carplay.bluetooth;

import com.inuker.bluetooth.library.search.SearchResult;

public class CmdSearchResultObject {
	public final SearchResult searchResult;
	public static CmdSearchResultObject getInstance(SearchResult result){
		return new CmdSearchResultObject(result);
	}
	public CmdSearchResultObject(SearchResult searchResult) {
		this.searchResult = searchResult;
	}
}
