/*
 * Holds one store app entry in public fields that callers fill in directly. @Keep stops code
 * shrinking from removing or renaming the class. This matters because Gson, which SaleService uses
 * to cache these items, matches JSON keys to field names.
 */
package net.telrario.salesapp.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class AppItem extends ItemModel {

    public int type;
    public String id;
    public String name;
    public String logoUrl;
    public String fullPrice;
    /**
     * Numeric price that the price comparators sort on, while fullPrice stays text. It is 0.00
     * until it is set.
     */
    public float displayPrice = 0.00f;
    public float rating;
    public String ratingCount;
    public String contentRating;
    public String category;
    public String subCategory;
    public String publisher;
    public String publisherId;
    public String publisherUrl;

    /**
     * Factory returning an instance with every field at its default.
     */
    public static AppItem newInstance() {
        return new AppItem();
    }

    @Override
    @NonNull
    public String toString() {
        return "AppItem{" +
                "type=" + type +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", fullPrice='" + fullPrice + '\'' +
                ", displayPrice=" + displayPrice +
                ", rating=" + rating +
                ", ratingCount='" + ratingCount + '\'' +
                ", contentRating='" + contentRating + '\'' +
                ", category='" + category + '\'' +
                ", subCategory='" + subCategory + '\'' +
                ", publisher='" + publisher + '\'' +
                ", publisherId='" + publisherId + '\'' +
                ", publisherUrl='" + publisherUrl + '\'' +
                '}';
    }

}
