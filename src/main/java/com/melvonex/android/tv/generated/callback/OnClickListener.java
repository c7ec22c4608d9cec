package com.melvonex.android.tv.generated.callback;

/**
 * Click callback of data-binding layouts: forwards a click to the binding with the id of the view
 * expression it came from.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, android.view.View callbackArg_0);
    }
}
