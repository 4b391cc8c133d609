/*
 * Registers a receiver on the host activity in onCreate and unregisters it in onDestroy, passing
 * each matching intent to the subclass's onReceive. getBroadcastIntentFilter is read only once, in
 * onCreate.
 */
package ru.calvovo.www.pressindex.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * A fragment that hears getBroadcastIntentFilter() from create to destroy, also while its view is
 * gone or a detail screen covers it.
 */
public abstract class BaseReceiverFragment extends BaseFragment {

    private BroadcastReceiver mReceiver;

    protected abstract void onReceive(Intent pIntent);

    protected abstract IntentFilter getBroadcastIntentFilter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BaseReceiverFragment.this.onReceive(intent);
            }
        };
        // The receiver is registered on the activity, so the fragment must already be attached
        // when onCreate runs.
        getActivity().registerReceiver(mReceiver, getBroadcastIntentFilter());
    }

    @Override
    public void onDestroy() {
        // If the activity is already gone the unregister is skipped, but the field is cleared
        // either way.
        if (mReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
        mReceiver = null;
        super.onDestroy();
    }
}
