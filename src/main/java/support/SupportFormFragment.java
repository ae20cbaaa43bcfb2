/*
 * Builds the contact form from a view binding, fills the query-type spinner from a string array
 * and keeps the chosen type in queryType, which starts at the first entry before any selection
 * arrives. Submitting goes to a separate click handler, and the server's answer comes back through
 * SubmitCallback, which touches only the fragment's binding. The progress bar starts hidden, and
 * the callback hides it and re-enables the submit button on every outcome, success or failure.
 */
package support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.ActivityContactUsBinding;

import app.ui.dialogs.ClickHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact us (drawer) and the support form are one screen: name, e-mail, number with country, query type
 * and the query, checked and sent to the app's support endpoint by ClickHandler kind 1.
 */
public class SupportFormFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    public ActivityContactUsBinding binding;
    public String queryType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityContactUsBinding.inflate(inflater);
        String[] types = getResources().getStringArray(R.array.query_types);
        // Defaulting to the first type means queryType is never null, even if the spinner never
        // reports a selection.
        queryType = types[0];
        binding.spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, types));
        binding.spinner.setOnItemSelectedListener(this);
        binding.progressBar.setVisibility(View.GONE);
        binding.submitButton.setOnClickListener(new ClickHandler(this, 1));
        return binding.rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds the string array, so every item is a String.
        queryType = (String) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** The server's answer: its message on success (the query is cleared), an error otherwise. */
    public static final class SubmitCallback implements Callback<JsonObject> {
        public final SupportFormFragment fragment;

        public SubmitCallback(SupportFormFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            JsonObject body = response.body();
            // A failed HTTP status or an empty body gives null, which show treats as failure; for
            // example, a 500 response leaves the typed query in place and shows the generic
            // message.
            show(response.isSuccessful() && body != null ? body.get("message").getAsString() : null);
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // Network failures take the same path as a rejected response.
            show(null);
        }

        /** On the main thread: hides the progress, clears the query once taken, says how it went. */
        private void show(final String message) {
            final ActivityContactUsBinding binding = fragment.binding;
            // Posting to the root view runs the changes on the main thread, whatever thread
            // delivers the callback.
            binding.rootView.post(() -> {
                binding.progressBar.setVisibility(View.GONE);
                // The button is enabled again on every outcome, so the user can send once more.
                binding.submitButton.setEnabled(true);
                if (message != null) {
                    // Only the query text is cleared; name, e-mail and number stay for the next
                    // query.
                    binding.detailInput.setText("");
                }
                Toast.makeText(binding.rootView.getContext(), message != null ? message
                        : "Could not submit your query, please try again", Toast.LENGTH_LONG).show();
            });
        }
    }
}
