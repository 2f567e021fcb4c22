/*
 * Callbacks from list cards, for opening a definition and toggling a favorite.
 */
package vt.diseasedisoders.listeners;

public interface ItemListener {

    public void onWordSelected(String word);


    public void onFavoriteToggle(int id,int currentFavoriteState);

}
