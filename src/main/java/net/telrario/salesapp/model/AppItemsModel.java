package net.telrario.salesapp.model;

import java.util.ArrayList;

public class AppItemsModel {

    public String title;
    /**
     * Starts as an empty list so callers can append without a null check.
     */
    public ArrayList<AppItem> items = new ArrayList<AppItem>();
}
