/*
 * Callback through which a view is handed a URL string.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

public interface LogInterface {

    void showUrl(String pUrl);

}
