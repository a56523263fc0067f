/*
 * Shows the help page in a WebView. The page depends on the user type: "Family" users get the
 * family help URL and every other type gets the caregiver one. The facility id from HelpViewModel
 * is appended as a facility_id parameter before the page loads.
 */
package com.norvitor.benesse.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.common.viewmodel.HelpViewModel;
import com.norvitor.benesse.help.HttpUrl;
import com.norvitor.benesse.services.repositories.UserPreferencesRepositoryImpl;

public class HelpFragment extends Fragment {

    private HelpViewModel helpViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helpViewModel = ViewModelProviders.of(this).get(HelpViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_help, null, false);
        WebView webView = root.findViewById(R.id.webview_help);
        ProgressBar progressBar = root.findViewById(R.id.progressbar);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is switched on before loadUrl so the page's scripts run from the first load.
        webSettings.setJavaScriptEnabled(true);
        UserPreferencesRepositoryImpl userPreferencesRepository = new UserPreferencesRepositoryImpl(requireActivity());
        String helpUrl = (userPreferencesRepository.getUserType().equals("Family")) ? HttpUrl.INSTANCE.getFamilyHelpUrl() : HttpUrl.INSTANCE.getCaregiverHelpUrl();
        // Nothing is inserted between the base URL and the parameter, so the base URL has to end
        // with its own separator, such as ? or &.
        helpUrl += "facility_id=" + helpViewModel.getFacilityId();
        webView.loadUrl(helpUrl);
        webView.requestFocus();
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        return root;
    }
}
