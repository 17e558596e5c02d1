/*
 * Login screen for the MyTV Ultra NL server type that shows nothing itself: once its view exists,
 * it hides its header, buttons, profile list and version text, then navigates to the MyTV Ultra
 * login fragment. It reports a fixed server type and the horizontal list type to the base class,
 * and it clears its profile cache whenever the view is destroyed.
 */
package com.jalvavia.mytv.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.manage.ServerType;

import java.util.LinkedHashMap;

import databinding.FragmentLoginBinding;

import navigation.NavigationUtils;

public final class LoginFragment extends Hilt_LoginFragment {

    /**
     * Insertion-ordered cache emptied by clearEntries; nothing shown here adds to it.
     */
    public LinkedHashMap profileCache = new LinkedHashMap<>();

    @NonNull
    @Override
    public final ListViewType getListViewType() {
        // Returns the field below, HORIZONTAL unless changed, which LoginDispatchObserver uses to
        // choose the profile adapter.
        return listViewType;
    }

    @NonNull
    @Override
    public final ServerType getServerType() {
        return serverType;
    }

    /**
     * Defaults read by the getters above; both fields are public and mutable.
     */
    public ServerType serverType = ServerType.MYTV_ULTRA_NL;

    public ListViewType listViewType = ListViewType.HORIZONTAL;

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void onProfileSelected() {

    }

    @Override
    public final void onSettingsClicked() {

    }

    @Override
    public final void onLoginComplete() {

    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onDeviceChange() {

    }

    public final void setupViews() {

    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base class's binding is cast to this screen's generated binding class.
        FragmentLoginBinding binding = (FragmentLoginBinding) this.binding;

        AppCompatTextView header = binding.header;
        header.setVisibility(View.GONE);

        MaterialButton addPortal = binding.addPortal;
        addPortal.setVisibility(View.GONE);

        MaterialButton code = binding.code;
        code.setVisibility(View.GONE);

        MaterialButton backup = binding.backupButton;
        backup.setVisibility(View.GONE);

        MaterialButton button = binding.web;
        button.setVisibility(View.GONE);

        RecyclerView profileList = binding.profileList;
        profileList.setVisibility(View.GONE);

        AppCompatTextView appVersion = binding.versionText;
        appVersion.setVisibility(View.GONE);

        MaterialButton stalkerIdSetting = binding.stalkerIdSetting;
        stalkerIdSetting.setVisibility(View.GONE);

        // This screen only hides its own views and moves straight on to the MyTV Ultra login.
        NavigationUtils.navigate(this, com.pro.general.R.id.action_loginFragment_to_myTvUltraLoginFragment);
    }


    @Override
    public final void refresh() {

    }

    @Override
    public final void clearEntries() {
        profileCache.clear();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the cache is emptied each time the view is torn down.
        clearEntries();
    }


}
