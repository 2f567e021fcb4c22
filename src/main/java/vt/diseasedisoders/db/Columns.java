/*
 * Projection for the dictionary table; MainActivity relies on index 2 being Lang.
 */
package vt.diseasedisoders.db;

public class Columns {
    public static String[] columns={"_id", "Definition", "Lang", "Url" , "Name","Name4Search","is_favorites"};
}
