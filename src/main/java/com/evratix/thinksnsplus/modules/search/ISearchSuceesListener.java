/*
 * Lets a search page call back its container after a successful search.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * Told by a search page after a search answered, with the keyword it used.
 */
public interface ISearchSuceesListener {
    void onSearchSucees(String keyword);
}
