package net.telrario.salesapp.model;

/**
 * Empty common base for list entries such as AppItem and AdItem.
 */
public class ItemModel {
}
