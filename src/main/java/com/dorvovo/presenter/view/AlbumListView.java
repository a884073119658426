/*
 * Receives Album lists through showAlbums for a first load and appendAlbums for later ones.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Album;

import java.util.List;

public interface AlbumListView extends BaseView{
    void showAlbums(List<Album> data);
    void appendAlbums(List<Album> data);
}
