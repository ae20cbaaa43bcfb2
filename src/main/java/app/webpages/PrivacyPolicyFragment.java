/*
 * Inflates the WebView layout and sets a client whose onPageFinished hides the progress bar. It
 * then shows the bar and loads the address read from the string resource. The client is set before
 * loadUrl so the finish callback cannot be missed, and having a client keeps link taps inside the
 * WebView. Changing address before the view is created loads a different page.
 */
package app.webpages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.FragmentWebviewBinding;

/** The privacy policy page in a WebView; the progress bar shows until the page has loaded. */
public class PrivacyPolicyFragment extends Fragment {
    /** String resource holding the page's address. */
    public int address = R.string.privacy_policy_url;
    public FragmentWebviewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebviewBinding.inflate(inflater);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webview.loadUrl(getString(address));
        return binding.getRoot();
    }
}
