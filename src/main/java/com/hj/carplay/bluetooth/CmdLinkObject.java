/*
 * Immutable pair of a link outcome flag and the SearchResult it concerns; getInstance simply calls
 * the constructor.
 */
package com.hj.carplay.bluetooth;

import com.inuker.bluetooth.library.search.SearchResult;

public class CmdLinkObject {
	public final boolean linkResult;
	public final SearchResult searchResult;
	public static CmdLinkObject getInstance(boolean link, SearchResult result){
		return new CmdLinkObject(link,result);
	}
	public CmdLinkObject(boolean linkResult, SearchResult result) {
		this.linkResult = linkResult;
		this.searchResult = result; 
	}
}
