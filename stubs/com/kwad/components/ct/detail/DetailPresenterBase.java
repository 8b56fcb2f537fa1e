// Stand-in for the Kuaishou content SDK's detail presenter base (not served by any registry): a presenter tree that is
// created on the page's root view and bound to the page's caller context.
package com.kwad.components.ct.detail;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class DetailPresenterBase {
    public DetailCallerContext callerContext;
    protected View mRootView;
    private final List<DetailPresenterBase> presenters = new ArrayList<>();

    public void addPresenter(DetailPresenterBase presenter) {
        presenters.add(presenter);
    }

    public final void create(View rootView) {
        mRootView = rootView;
        onCreate();
        for (DetailPresenterBase presenter : presenters) {
            presenter.create(rootView);
        }
    }

    public final void bind(DetailCallerContext context) {
        callerContext = context;
        onBind();
        for (DetailPresenterBase presenter : presenters) {
            presenter.bind(context);
        }
    }

    public final void unbind() {
        for (DetailPresenterBase presenter : presenters) {
            presenter.unbind();
        }
        onUnbind();
    }

    public final void destroy() {
        for (DetailPresenterBase presenter : presenters) {
            presenter.destroy();
        }
        onDestroy();
    }

    protected void onCreate() {
    }

    protected void onBind() {
    }

    protected void onUnbind() {
    }

    protected void onDestroy() {
    }

    public Context getContext() {
        return mRootView == null ? null : mRootView.getContext();
    }

    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }
}
