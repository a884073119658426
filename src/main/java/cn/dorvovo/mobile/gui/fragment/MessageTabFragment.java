package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.base.BaseFragment;

/**
 * Base of the message centre's tabs (replies, likes, system messages); each tab keeps its own list
 * and clears its unread badge once it is visible and loaded.
 */
public abstract class MessageTabFragment extends BaseFragment {
}
