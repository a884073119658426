/*
 * Presenter for a video list: updates an item's state and the playback progress, shows an empty
 * state from an HTTP code, and defines the list types.
 */
package com.dorvovo.presenter.presenter;

public interface ShowVideoListPresenter extends BasePresenter{

	public enum VideoListType{
		left,init,right,none,
	}

	@Deprecated
	void onVideoSelected(int selected);

	/**
	 * 更新事件
	 * @param position 要更新的listView的item位置
	 */
	void updateItemState(int position, boolean click);

	void updateProgress(long position, long duration);

	void showEmptyState(int httpcode);
}
