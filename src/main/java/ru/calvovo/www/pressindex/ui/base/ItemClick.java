package ru.calvovo.www.pressindex.ui.base;

/**
 * Callback for a tap on a list row.
 */
public interface ItemClick<T> {
    void onItemClick(T item);
}
