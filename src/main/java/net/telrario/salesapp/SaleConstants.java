/*
 * Maps a tab's type number to its collection name; every type other than 1 and 2 falls through to
 * the app sales collection, so 0 and -5 both give "app_sale".
 */
package net.telrario.salesapp;

/** Names of the document store collections that hold each tab's list. */
public final class SaleConstants {

    private SaleConstants() {
    }

    /** type 1 is games, 2 free apps, any other value app sales. */
    public static String getSaleKey(int type) {
        if (type == 1) {
            return "game_sale";
        } else if (type == 2) {
            return "free";
        }
        return "app_sale";
    }
}
