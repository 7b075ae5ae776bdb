/*
 * Empty ItemModel subclass with no fields or behavior of its own.
 */
package net.telrario.salesapp.model;

public class AdItem extends ItemModel {

}
