/*
 * Hosts a single AboutAuthorWithBlurbsView inside a FrameLayout and loads it from the
 * RatingsService singleton. setupProfileView reuses a view already in the fragment's layout, found
 * by a fixed id, and otherwise builds a new one. After an OK result for request 1, the frame is
 * emptied, and a fresh profile view is built, added and loaded.
 */
package com.appspot.swisscodemonkeys.pickup.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.AboutAuthorWithBlurbsView;

public class MyProfileFragment extends Fragment {
    
    private AboutAuthorWithBlurbsView profileView;
 
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupProfileView();
        profileView.load(RatingsService.getInstance());
    }
    
    /**
     * Initialize or restore the profile view.
     */
    private void setupProfileView() {
        final FragmentActivity activity = getActivity();
        // The fixed id lets a later setupProfileView call find the view it placed in the frame.
        final int PROFILE_VIEW_ID = 54321;
        
        // if we already have a fragment that contains the profile view, let's recycle the existing
        // profile view.
        
        if (getView() != null) {
            // In onCreateView getView is still null, so a new view is made. In onActivityCreated
            // the frame exists, so that same view is found here and reused before it is loaded.
            profileView = (AboutAuthorWithBlurbsView) getView().findViewById(PROFILE_VIEW_ID);
        }
        if (getView() == null || profileView == null) {
            profileView = new AboutAuthorWithBlurbsView(activity);
        }
        
        // The listener and id are reapplied to both a reused and a new view.
        profileView.setEditProfileListener(new EditProfileHandler(this, activity));
        profileView.setId(PROFILE_VIEW_ID);
    }
    
    public final void refreshProfile() {
        if (profileView != null) {
            profileView.refresh();
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        setupProfileView();
        
        // the profile view is wrapped in a frame so it can be swapped later.
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.addView(profileView);
        return frameLayout;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // rebuild the profile view and reload it.
                if (profileView != null) {
                    FrameLayout frameLayout = (FrameLayout) getView();
                    // With the old view removed first, the id lookup in setupProfileView finds
                    // nothing, so a new view replaces it.
                    frameLayout.removeAllViews();
                    setupProfileView();
                    frameLayout.addView(profileView);
                    profileView.load(RatingsService.getInstance());
                }
            }
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }
}
