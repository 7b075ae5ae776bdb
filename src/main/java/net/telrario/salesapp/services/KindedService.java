/*
 * Holds the kind number that subclasses set and read; it starts at 0, the apps list.
 */
package net.telrario.salesapp.services;

/** Base of the services bound to one kind of list (0 apps, 1 games, 2 free). */
public class KindedService {
    protected int kind;
}
