/*
 * Exposes a single int count to callers through getCount.
 */
package net.telrario.salesapp.ui;

public interface ItemCountable {
    int getCount();
}
