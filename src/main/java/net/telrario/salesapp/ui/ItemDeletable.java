/*
 * Generic delete contract whose boolean result reports whether the deletion happened.
 */
package net.telrario.salesapp.ui;

public interface ItemDeletable<T> {
    boolean delete(T obj);
}
