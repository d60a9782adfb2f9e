/*
 * Shared base for list screens. It inflates a recycler with loading, error, empty and login
 * overlays, and owns an account session for read-only YouTube access. Subclasses say whether login
 * is required, and loadData is the hook that runs a load. loadData is called on first view
 * creation, by the empty view's retry, by the login action and on session login. isCacheValid and
 * resetLoadTime keep a three-minute reload window around lastLoadTime. The session receiver is
 * added per created view and removed in onDestroyView, and the session is released in onDestroy.
 */
package com.cydera.flytube.subscriptions.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydera.flytube.R;
import com.cydera.flytube.account.AccountLogin;
import com.cydera.flytube.account.AccountReceiver;
import com.cydera.flytube.view.Info;
import com.cydera.flytube.view.Load;
import com.cydera.ui.activity.BaseActivity;
import com.cydera.ui.style.Coloring;

public abstract class BaseListFragment extends Fragment {

    public RecyclerView recyclerView;

    public Info authView, emptyView, errorView;

    public Load loadingView;

    public AccountLogin session;

    /**
     * Created once with the fragment and reused when the view is recreated, so each addReceiver
     * and removeReceiver pair refers to the same object.
     */
    protected AccountReceiver sessionCallback = new SessionListener(this);

    protected Coloring coloring;

    /**
     * Time of the last permitted load in milliseconds; 0 means none is recorded, so the next
     * isCacheValid check lets a load start.
     */
    protected long lastLoadTime;

    public abstract int getSpanCount();

    public abstract boolean requiresLogin();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity; any other host makes this cast throw.
        coloring = ((BaseActivity) getActivity()).coloring;
        session = new AccountLogin(getActivity(), "https://www.googleapis.com/auth/youtube.readonly");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater themedInflater = LayoutInflater.from(getContext());
        View rootView = themedInflater.inflate(R.layout.fragment_recycler, container, false);

        loadingView = (Load) rootView.findViewById(R.id.load);
        // Every overlay starts hidden; the load task and SessionListener later decide which one is
        // visible.
        loadingView.setVisibility(View.GONE);
        errorView = (Info) rootView.findViewById(R.id.error);
        errorView.setVisibility(View.GONE);
        emptyView = (Info) rootView.findViewById(R.id.empty);
        emptyView.setImageResource(R.mipmap.ic_sentiment_dissatisfied_white_36dp);
        emptyView.setTitleResource(R.string.empty);
        emptyView.setSubtitleResource(R.string.empty_description);
        emptyView.setActionTextResource(R.string.action_retry);
        emptyView.setOnActionListener(new EmptyRetryAction(this));
        emptyView.setVisibility(View.GONE);
        authView = (Info) rootView.findViewById(R.id.auth);
        authView.setImageResource(R.mipmap.ic_lock_white_36dp);
        authView.setActionTextResource(R.string.action_login);
        authView.setOnActionListener(new LoginAction(this));
        authView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);

        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(createLayoutManager());

        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Paired with removeReceiver in onDestroyView, so each created view registers it once.
        session.addReceiver(sessionCallback);
        // Only a fresh creation starts a load here; after a state restore this call is skipped.
        if (savedInstanceState == null) {
            loadData();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        session.removeReceiver(sessionCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on each resume: the login view is visible only when this screen requires
        // login and the session is not signed in.
        authView.setVisibility(requiresLogin() && !session.isSignedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the session, so it can handle results of the account
        // flows it starts.
        session.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        session.release();
    }

    /**
     * Empty in this class, so the retry, login and session triggers load nothing unless a subclass
     * overrides this method.
     */
    public void loadData() {

    }

    // Returns false and records the load time when a load may start; true while the last
    // load is under three minutes old or a required login is missing.
    public boolean isCacheValid() {
        // Example: when signed in and lastLoadTime is 0, the difference is far above 180000, so
        // the current time is stored and false is returned; a call 60000 ms later sees 60000 <
        // 180000 and returns true.
        if ((!requiresLogin() || session.isSignedIn())
                && System.currentTimeMillis() - lastLoadTime >= 180000L) {
            lastLoadTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

    public void resetLoadTime() {
        lastLoadTime = 0;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // The resource flags are checked in order: the w820 flag gives 3 columns, the w600 or
        // landscape flag gives 2, and otherwise the list is a single linear column.
        if (getResources().getBoolean(R.bool.w820)) {
            return new GridLayoutManager(getContext(), 3);
        } else if (getResources().getBoolean(R.bool.w600)) {
            return new GridLayoutManager(getContext(), 2);
        } else if (getResources().getBoolean(R.bool.landscape)) {
            return new GridLayoutManager(getContext(), 2);
        }
        return new LinearLayoutManager(getContext());
    }

}
