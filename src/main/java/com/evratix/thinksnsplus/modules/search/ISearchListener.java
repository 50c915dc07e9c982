/*
 * Lets the search container push keyword edits to any page that implements it.
 */
package com.evratix.thinksnsplus.modules.search;

/**
 * A search page: the search container hands it every edit of the keyword field.
 */
public interface ISearchListener {
    void onEditChanged(String keyword);
}
