/*
 * Reuses the privacy policy page, pointing its inherited address at the terms_url string resource.
 */
package app.webpages;

import com.torrenix.whatsbulk.R;

/** The terms and conditions page, shown as the privacy policy is. */
public class TermsConditionsFragment extends PrivacyPolicyFragment {
    public TermsConditionsFragment() {
        address = R.string.terms_url;
    }
}
