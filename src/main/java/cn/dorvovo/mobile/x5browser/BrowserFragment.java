/*
 * Fragment that hosts a WebView, loads the URL given in its arguments and relays page events from
 * a WebViewHelper to the host activity as BrowserListener calls. Arguments are read in onCreate,
 * loading starts in onCreateView, and onAttach casts the activity to the listener. Errors and
 * finished events count only for the fragment's own URL unless redirect is set.
 */
package cn.dorvovo.mobile.x5browser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.dorvovo.mobile.R;

/**
 * 浏览器Fragment
 * 传值规则传入固定的url,title,position,刷新关闭标识,重定向标识
 */
public class BrowserFragment extends Fragment implements BrowserCallback {


    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_POSITION = "position";
    private static final String KEY_REFRESH_ON_CLOSE = "refresh_onclose";
    private static final String KEY_REDIRECT = "redirect";


    private String url;
    private String title;
    private int position;
    /**
     * refreshOnClose starts true, but onCreate reads it from the arguments with a false fallback,
     * so a bundle lacking the key turns it off.
     */
    private boolean refreshOnClose = true;
    private boolean redirect = false;

    /**
     * pageFinished marks a finished load of the tracked URL; errorReported holds back the next
     * finished report after an error.
     */
    private boolean pageFinished = false;
    private boolean errorReported = false;

    private WebView webView;
    private WebViewHelper browserHelper;
    private BrowserListener listener;


    private Context context;

    public BrowserFragment() {
    }

    /**
     * Factory for an indexed fragment: stores the position, always sets refresh on close, and
     * leaves redirect unset.
     */
    public static BrowserFragment newInstance(String title, String url, int position) {
        BrowserFragment fragment = new BrowserFragment();

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_URL, url);
        args.putInt(KEY_POSITION, position);
        args.putBoolean(KEY_REFRESH_ON_CLOSE, true);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Factory with position 0 that lets the caller choose refreshOnClose and redirect.
     */
    public static BrowserFragment newInstance(String title, String url, boolean refreshOnClose, boolean redirect) {
        BrowserFragment fragment = new BrowserFragment();

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_REFRESH_ON_CLOSE, refreshOnClose);
        args.putInt(KEY_POSITION, 0);
        args.putBoolean(KEY_REDIRECT, redirect);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay and url stays null, so onCreateView loads
        // nothing.
        if (getArguments() != null) {
            url = getArguments().getString(KEY_URL);
            title = getArguments().getString(KEY_TITLE);
            position = getArguments().getInt(KEY_POSITION);
            refreshOnClose = getArguments().getBoolean(KEY_REFRESH_ON_CLOSE);
            redirect = getArguments().getBoolean(KEY_REDIRECT, false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        webView = view.findViewById(R.id.fragment_webview_content);
        // The helper installs its own WebView and Chrome clients with this fragment as their
        // callback, so the BrowserCallback methods below are called from those clients.
        browserHelper = new WebViewHelper(getActivity(), webView, this);

        RelativeLayout layout = view.findViewById(R.id.empty_layout);

        if (url != null) {
            pageFinished = false;
            browserHelper.loadUrl(url);
        }

        return view;
    }

    /**
     * Changes only the stored arguments; the fields and the loaded page stay as they are, because
     * they are read only in onCreate.
     */
    public void updateArguments(String url, String title, int position) {

        if (getArguments() != null) {
            getArguments().putString(KEY_URL, url);
            getArguments().putString(KEY_TITLE, title);
            getArguments().putInt(KEY_POSITION, position);
            getArguments().putBoolean(KEY_REFRESH_ON_CLOSE, true);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        // The host activity must implement BrowserListener; otherwise attaching fails with a
        // ClassCastException that carries the activity's description.
        try {
            listener = (BrowserListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // The page is replaced on teardown only if it finished loading and refreshOnClose is set.
        if (pageFinished) {
            if (refreshOnClose) {
                webView.loadUrl("");
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        context = null;
    }


    @Override
    public boolean shouldOverrideUrl(String url) {
        //添加拦截逻辑
        if (listener != null) {
            return listener.shouldInterceptUrl(url);
        }
        return false;
    }

    @Override
    public void onUrlLoad(String url, ParsedUrl parsedUrl) {
        if (listener != null) {
            listener.onMailRequested(parsedUrl);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // Reports only errors on the fragment's own URL, or any URL when redirect is set, and only
        // while attached; the flag then keeps onPageFinished from also reporting success.
        if ((failingUrl.equals(url) || redirect) && getActivity() != null) {
            errorReported = true;
            if (listener != null) {
                listener.onLoadError(position, errorCode);
            }
        }
    }

    @Override
    public void onPageFinished(String url) {
        // A finished load after an error consumes the flag instead of reporting, so one error
        // suppresses exactly one success: an error followed by a finish yields only onLoadError.
        if (url.equals(this.url) || redirect) {
            pageFinished = true;
            if (!errorReported) {
                if (listener != null) {
                    listener.onLoadFinished(position);
                }
            } else {
                errorReported = false;
            }
        }
    }

    @Override
    public void onTitleReceived(String url, String title) {
        if (listener != null) {
            listener.onTitleReceived(url, title);
        }
    }

    public WebViewHelper getBrowserHelper() {
        return browserHelper;
    }
}
