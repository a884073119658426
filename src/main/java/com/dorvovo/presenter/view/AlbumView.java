/*
 * Receives a single Album to display through showAlbum.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Album;

public interface AlbumView extends BaseView{
    void showAlbum(Album album);
}
